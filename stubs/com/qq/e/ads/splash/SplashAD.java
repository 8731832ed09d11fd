// Stand-in for the GDT ad SDK (an ad service, not rebuilt here):
// a splash shown in the app's container that counts down 5 s, or ends early on "skip".
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private boolean ended;

    // fetchDelayMs is the fetch timeout; the stand-in answers at once, so it is unused.
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelayMs) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        if (TextUtils.isEmpty(posId)) {
            main.post(() -> listener.onNoAD(new AdError(40001, "empty position id")));
            return;
        }
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(0xFF2E8B57);
        view.setOnClickListener(v -> listener.onADClicked());
        TextView label = new TextView(context);
        label.setText("GDT ad " + posId);
        view.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView skip = new TextView(context);
        skip.setText("skip");
        skip.setOnClickListener(v -> end());
        view.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The ad stays valid for 30 minutes (wall-clock expiry time).
        long expireTimestamp = System.currentTimeMillis() + 30 * 60 * 1000;
        main.post(() -> listener.onADLoaded(expireTimestamp));
        main.post(listener::onADPresent);
        main.post(listener::onADExposure);
        main.post(() -> tick(5000));
    }

    // Ticks 5000, 4000, ... 0 a second apart, then ends.
    private void tick(long left) {
        listener.onADTick(left);
        if (left > 0) {
            main.postDelayed(() -> tick(left - 1000), 1000);
        } else {
            main.post(this::end);
        }
    }

    // Ends once, by skip or after the last tick; pending events are dropped.
    private void end() {
        if (ended) return;
        ended = true;
        main.removeCallbacksAndMessages(null);
        listener.onADDismissed();
    }
}
