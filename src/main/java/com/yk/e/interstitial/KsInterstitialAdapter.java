/*
 * Adapts the KsAdSDK interstitial to MainInterstitialAdCallBack. loadAd initializes the SDK with
 * the app id, requests an ad by the numeric position id, keeps the first ad returned and wires its
 * interaction events to callBack. show then displays that ad with sound off and a landscape flag
 * that matches the activity. Request errors, empty results and video play errors all arrive as
 * onAdFail.
 */
package com.yk.e.interstitial;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.yk.e.AdSdkInitializer;
import com.yk.e.callBack.MainInterstitialAdCallBack;

import java.util.List;

/**
 * 插屏的快手适配器
 */
public final class KsInterstitialAdapter extends BaseInterstitialAd {
    /**
     * Stays null until a non-empty list arrives, and show does nothing while it is null.
     */
    public KsInterstitialAd ksAd;
    public Activity activity;
    public MainInterstitialAdCallBack callBack;

    @Override
    public void loadAd(Activity activity, MainInterstitialAdCallBack adCallBack) {
        this.activity = activity;
        this.callBack = adCallBack;
        // The SDK is initialized before the load manager is used.
        AdSdkInitializer.initKs(activity, thirdPartyInfo.appId);
        // posId must be numeric; for example "123" becomes 123L, while a non-numeric value throws
        // NumberFormatException out of loadAd before any callback.
        KsAdSDK.getLoadManager().loadInterstitialAd(new KsScene.Builder(Long.parseLong(thirdPartyInfo.posId)).build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                // For example, code 1 with msg "x" is reported as "code=1,msg=x".
                callBack.onAdFail("code=" + code + ",msg=" + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {

            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> adList) {
                // Only the first ad is used and any others are dropped; a null or empty list
                // reports "no ad".
                if (adList != null && adList.size() > 0) {
                    ksAd = adList.get(0);
                    // onAdLoaded is reported after the interaction listener is attached, so
                    // show() may be called from it.
                    if (ksAd != null) {
                        ksAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                callBack.onAdClick();
                            }

                            @Override
                            public void onAdShow() {
                                callBack.onAdShow();
                            }

                            @Override
                            public void onAdClosed() {
                                callBack.onAdClose();
                            }

                            @Override
                            public void onPageDismiss() {
                            }

                            @Override
                            public void onSkippedAd() {
                            }

                            @Override
                            public void onVideoPlayError(int code, int extra) {
                                // Play errors arrive after loading, so a caller can receive
                                // onAdFail after onAdLoaded.
                                callBack.onAdFail("code=" + code + ",extra=" + extra);
                            }

                            @Override
                            public void onVideoPlayStart() {
                                callBack.onAdVideoStart();
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                callBack.onAdVideoComplete();
                            }
                        });
                    }
                    callBack.onAdLoaded();
                } else {
                    callBack.onAdFail("no ad");
                }
            }
        });
    }

    @Override
    public void show() {
        // A show before a successful load is ignored.
        if (ksAd != null) {
            // Landscape is requested only when the activity's requested orientation is exactly
            // SCREEN_ORIENTATION_LANDSCAPE; any other value, including sensor landscape, is shown
            // as portrait.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(false).showLandscape(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE).build();
            ksAd.showInterstitialAd(activity, videoPlayConfig);
        }
    }
}
