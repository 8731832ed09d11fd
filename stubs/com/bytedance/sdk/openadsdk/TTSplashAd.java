/*
 * Stand-in for the TT ad SDK (an ad service, not rebuilt here): a splash ad whose view counts down
 * 5 seconds once the interaction listener is set, or ends early through its "skip" child.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private static final long COUNTDOWN_MS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout view;
    private AdInteractionListener listener;
    private boolean ended;
    private final Runnable timeOver = () -> {
        if (end()) listener.onAdTimeOver();
    };

    TTSplashAd(Context context, AdSlot slot) {
        view = TTAdNative.adFrame(context, slot, slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setOnClickListener(v -> {
            if (listener != null && !ended) listener.onAdClicked(view, 1);
        });
        TTAdNative.corner(view, "skip", "skip").setOnClickListener(v -> {
            if (end()) listener.onAdSkip();
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        handler.removeCallbacks(timeOver);
        handler.post(() -> {
            if (!ended) this.listener.onAdShow(view, 1);
        });
        handler.postDelayed(timeOver, COUNTDOWN_MS);
    }

    // Ends the splash once; true when this call ended it and a listener is there to hear it.
    private boolean end() {
        if (ended || listener == null) return false;
        ended = true;
        handler.removeCallbacks(timeOver);
        return true;
    }
}
