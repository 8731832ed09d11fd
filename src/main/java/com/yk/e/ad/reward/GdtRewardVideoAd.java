/*
 * Loads and shows a reward video through RewardVideoAD. load initialises the SDK, then builds the
 * ad with an anonymous listener that maps its events to the MainRewardVideoAdCallBack, and then
 * starts loading. show plays the ad in the stored activity. Readiness reaches the caller only as
 * onAdVideoCache from onVideoCached, because onADLoad and onADExpose are ignored.
 */
package com.yk.e.ad.reward;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.yk.e.AdSdkInitializer;
import com.yk.e.callBack.MainRewardVideoAdCallBack;

import java.util.Map;

public final class GdtRewardVideoAd extends RewardBaseAd {

    public Activity activity;
    public MainRewardVideoAdCallBack callBack;
    public RewardVideoAD rewardVideoAd;

    @Override
    public void load(Activity activity, int orientation, final MainRewardVideoAdCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // initGdt takes no completion callback, so the ad object is created as soon as the call
        // returns.
        AdSdkInitializer.initGdt(activity, thirdPartyInfo.appId);
        rewardVideoAd = new RewardVideoAD(activity, thirdPartyInfo.posId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {

            }

            @Override
            public void onVideoCached() {
                callBack.onAdVideoCache();
            }

            @Override
            public void onADShow() {
                callBack.onAdShow();
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
                // The reward map is discarded, and an empty string is reported as the reward
                // value.
                callBack.onReward("");
            }

            @Override
            public void onADClick() {
                callBack.onAdClick();
            }

            @Override
            public void onVideoComplete() {
                callBack.onAdVideoComplete();
            }

            @Override
            public void onADClose() {
                callBack.onAdClose();
            }

            @Override
            public void onError(AdError e) {
                callBack.onAdFail("code=" + e.getErrorCode() + ",message=" + e.getErrorMsg());
            }
        });
        rewardVideoAd.loadAD();
    }

    @Override
    public void show() {
        // Calling show before load does nothing because rewardVideoAd is still null. The ad is not
        // cleared after it is shown.
        if (rewardVideoAd != null)
            rewardVideoAd.showAD(activity);
    }

}
