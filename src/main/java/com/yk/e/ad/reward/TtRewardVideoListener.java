/*
 * Receives the reward-video load result for TtRewardVideoAd. It stores the ad in owner.ttAd and
 * attaches an interaction listener that maps show, bar click, close, completion, video errors and
 * verified rewards to the owner's callback. Readiness is reported from the cached callback that
 * carries the ad, not from the load callback.
 */
package com.yk.e.ad.reward;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

final class TtRewardVideoListener implements TTAdNative.RewardVideoAdListener {

    private final TtRewardVideoAd owner;

    TtRewardVideoListener(TtRewardVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String message) {
        // Only the message is forwarded, without the error code.
        owner.callBack.onAdFail(message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        owner.ttAd = ad;
        owner.ttAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                owner.callBack.onAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
                owner.callBack.onAdClick();
            }

            @Override
            public void onAdClose() {
                owner.callBack.onAdClose();
            }

            //视频播放完成回调
            @Override
            public void onVideoComplete() {
                owner.callBack.onAdVideoComplete();
            }

            @Override
            public void onVideoError() {
                owner.callBack.onAdFail("onVideoError");
            }

            //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errCode, String errMsg) {
                // A reward is reported only when verification succeeds. The amount, name and error
                // details are discarded, and an empty string is sent.
                if (rewardVerify) {
                    owner.callBack.onReward("");
                }
            }

            @Override
            public void onSkippedVideo() {

            }

        });
    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
        owner.callBack.onAdVideoCache();
    }

}
