package com.yk.e.ad.reward;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.yk.e.AdSdkInitializer;
import com.yk.e.callBack.MainRewardVideoAdCallBack;

import java.util.List;

/**
 * Reward video loaded through KsLoadManager. Events are mapped onto MainRewardVideoAdCallBack.
 */
public final class KsRewardVideoAd2 extends RewardBaseAd {

    public Activity activity;
    public MainRewardVideoAdCallBack callBack;
    public KsRewardVideoAd ksAd;
    /**
     * Holds the orientation given to load. In show, 0 means landscape playback.
     */
    public int orientation;

    @Override
    public void load(Activity activity, int orientation, final MainRewardVideoAdCallBack callBack) {
        this.activity = activity;
        this.orientation = orientation;
        this.callBack = callBack;
        AdSdkInitializer.initKs(activity, thirdPartyInfo.appId);
        // posId must parse as a long. A non-numeric id makes load throw NumberFormatException.
        KsScene scene = new KsScene.Builder(Long.parseLong(thirdPartyInfo.posId)).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                callBack.onAdFail("code=" + code + ",msg=" + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                // A null or empty list is reported as a failure.
                if (list != null && list.size() > 0) {
                    // The first ad is kept for show, and readiness is reported as a cache event
                    // once its listener is set, so show() may be called from onAdVideoCache.
                    ksAd = list.get(0);
                    ksAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            callBack.onAdClick();
                        }

                        @Override
                        public void onPageDismiss() {
                            callBack.onAdClose();
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            callBack.onAdFail("code=" + code + ",extra=" + extra);
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            callBack.onAdVideoComplete();
                        }

                        @Override
                        public void onVideoSkipToEnd(long playDuration) {

                        }

                        @Override
                        public void onVideoPlayStart() {
                            // The start of playback is reported as the show event.
                            callBack.onAdShow();
                        }

                        @Override
                        public void onRewardVerify() {
                            callBack.onReward("");
                        }

                        @Override
                        public void onRewardStepVerify(int taskType, int currentTaskStatus) {

                        }
                    });
                    callBack.onAdVideoCache();
                } else {
                    callBack.onAdFail("no ad");
                }
            }
        });
    }

    @Override
    public void show() {
        // Calling show before a successful load does nothing.
        if (ksAd != null) {
            // An orientation of 0 selects landscape; any other value plays in portrait.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(orientation == 0)//设置横竖屏
                    .build();
            ksAd.showRewardVideoAd(activity, videoPlayConfig);
        }
    }

}
