// Stand-in for the GDT ad SDK (an ad service, not rebuilt here):
// a banner view that fills itself with a label and a "×" close button when loaded.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    // Exposure is posted right after the receive, without waiting for the view to be attached.
    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            main.post(() -> listener.onNoAD(new AdError(40001, "empty position id")));
            return;
        }
        main.post(() -> {
            removeAllViews();
            setBackgroundColor(0xFFE8A33D);
            TextView label = new TextView(getContext());
            label.setText("GDT ad " + posId);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            TextView close = new TextView(getContext());
            close.setText("×");
            close.setOnClickListener(v -> listener.onADClosed());
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            setOnClickListener(v -> listener.onADClicked());
            listener.onADReceive();
        });
        main.post(listener::onADExposure);
    }

    // Drops the events not yet delivered.
    public void destroy() {
        main.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
