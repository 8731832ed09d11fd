/*
 * Adapts the TTAdSdk full-screen video ad as an interstitial. loadAd initializes the SDK with the
 * app id and requests a vertical full-screen video for posId only inside the init success
 * callback. The ad is kept and reported as loaded once its video is cached, not when it first
 * loads. show plays the held ad once and then drops it, so each loadAd supports a single show.
 */
package com.yk.e.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yk.e.AdSdkInitializer;
import com.yk.e.callBack.MainInterstitialAdCallBack;

/**
 * 插屏的头条适配器
 */
public final class TTInterstitialAdapter extends BaseInterstitialAd {
    /**
     * Set when the video is cached and cleared by show.
     */
    public TTFullScreenVideoAd fullScreenAd;
    public Activity activity;
    public MainInterstitialAdCallBack callBack;

    @Override
    public void loadAd(Activity adActivity, MainInterstitialAdCallBack adCallBack) {
        this.activity = adActivity;
        this.callBack = adCallBack;
        // The ad is requested only inside the init success callback, so nothing loads until SDK
        // init completes. Init failure is reported through onAdFail.
        AdSdkInitializer.initTt(adActivity, thirdPartyInfo.appId, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                TTAdManager manager = TTAdSdk.getAdManager();
                // createAdNative uses the activity stored above; the slot asks for code id posId,
                // allows deep links, and uses a 1280 by 720 express size in vertical orientation.
                manager.createAdNative(activity).loadFullScreenVideoAd(new AdSlot.Builder()
                        .setCodeId(thirdPartyInfo.posId)
                        .setSupportDeepLink(true)
                        .setExpressViewAcceptedSize(1280, 720)
                        .setOrientation(TTAdConstant.VERTICAL)
                        .build(), new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        // Request errors use the same "code=...,message=..." format as init
                        // failures.
                        callBack.onAdFail("code=" + code + ",message=" + msg);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                        // onAdLoaded fires after fullScreenAd and its listener are set, so a
                        // show() made inside onAdLoaded shows the ad.
                        fullScreenAd = ad;
                        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                callBack.onAdShow();
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                callBack.onAdClick();
                            }

                            @Override
                            public void onAdClose() {
                                callBack.onAdClose();
                            }

                            @Override
                            public void onVideoComplete() {
                                callBack.onAdVideoComplete();
                            }

                            @Override
                            public void onSkippedVideo() {
                            }
                        });
                        callBack.onAdLoaded();
                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
                // An init failure ends the load, because the ad request exists only in success.
                callBack.onAdFail("code=" + code + ",message=" + msg);
            }
        });
    }

    @Override
    public void show() {
        if (fullScreenAd != null) {
            // Shown with the GAME_GIFT_BONUS scene and no custom scene name.
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // Clearing the reference means a second show without a new load does nothing.
            fullScreenAd = null;
        }
    }
}
