/*
 * Stand-in for the TT ad SDK (an ad service, not rebuilt here): a reward video ad that, once
 * shown, plays through, grants the slot's reward and closes by itself.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errCode, String errMsg);

        void onSkippedVideo();
    }

    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity is ignored, no player opens and the reward always verifies, whereas the SDK
     * plays the video over that activity.
     */
    public void showRewardVideoAd(Activity activity) {
        TTAdNative.post(() -> {
            if (listener != null) listener.onAdShow();
        });
        TTAdNative.post(() -> {
            if (listener != null) listener.onVideoComplete();
        });
        TTAdNative.post(() -> {
            if (listener != null) {
                listener.onRewardVerify(true, slot.getRewardAmount(), slot.getRewardName(), 0, "");
            }
        });
        TTAdNative.post(() -> {
            if (listener != null) listener.onAdClose();
        });
    }
}
