/*
 * Stand-in for the TT ad SDK (an ad service, not rebuilt here): a full-screen video ad that, once
 * shown, plays through to close by itself.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity and scenes are ignored and no player opens; the SDK plays the video over that
     * activity.
     */
    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene) {
        TTAdNative.post(() -> {
            if (listener != null) listener.onAdShow();
        });
        TTAdNative.post(() -> {
            if (listener != null) listener.onVideoComplete();
        });
        TTAdNative.post(() -> {
            if (listener != null) listener.onAdClose();
        });
    }
}
