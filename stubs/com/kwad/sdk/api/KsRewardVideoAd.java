// Stand-in for the KS ad SDK (an ad service, not rebuilt here): a reward video ad that, when
// shown, plays through, rewards and closes by itself, each event posted on the main looper.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The activity and config are ignored and no player opens; the SDK plays the video over that
     * activity.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        KsLoadManager.post(l::onVideoPlayStart);
        KsLoadManager.post(l::onVideoPlayEnd);
        KsLoadManager.post(l::onRewardVerify);
        KsLoadManager.post(l::onPageDismiss);
    }
}
