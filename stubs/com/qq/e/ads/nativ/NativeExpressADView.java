// Stand-in for the GDT ad SDK (an ad service, not rebuilt here):
// an express ad: a coloured view with a label and a "×" close button.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final NativeExpressAD.NativeExpressADListener listener;
    private final int patternType;
    private NativeExpressMediaListener mediaListener;

    NativeExpressADView(Context context, ADSize size, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        patternType = posId.contains("video") ? 2 : 1;
        setLayoutParams(new LayoutParams(size.width, size.height));
        setBackgroundColor(0xFF3A7BD5);
        TextView label = new TextView(context);
        label.setText("GDT ad " + posId);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("×");
        close.setOnClickListener(v -> listener.onADClosed(this));
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public AdData getBoundData() {
        return () -> patternType;
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    // Render success, exposure, then (video only) start and complete, each posted in turn.
    public void render() {
        // Success is always reported here, while the real SDK can answer with onRenderFail
        // instead.
        main.post(() -> listener.onRenderSuccess(this));
        main.post(() -> listener.onADExposure(this));
        if (patternType == 2) {
            main.post(() -> {
                if (mediaListener != null) mediaListener.onVideoStart(this);
            });
            main.post(() -> {
                if (mediaListener != null) mediaListener.onVideoComplete(this);
            });
        }
    }

    // Drops the events not yet delivered.
    public void destroy() {
        main.removeCallbacksAndMessages(null);
        removeAllViews();
    }
}
