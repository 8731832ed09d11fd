/*
 * Adapts UnifiedInterstitialAD to MainInterstitialAdCallBack. loadAd initializes the SDK, builds
 * an AdConfig from thirdPartyInfo with fullScreen taken from optInt, creates the ad with a
 * listener that maps receive, exposure, click, close and no-ad to the callback, then loads in
 * either normal or full-screen mode. show reads the same config.fullScreen, so the display call
 * always matches how the ad was loaded. adObject and config are set only in loadAd, so show does
 * nothing before it.
 */
package com.yk.e.interstitial;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.yk.e.AdSdkInitializer;
import com.yk.e.bean.AdConfig;
import com.yk.e.callBack.MainInterstitialAdCallBack;

/**
 * 插屏的广点通适配器
 */
public final class UnifiedInterstitialAdapter extends BaseInterstitialAd {
    /**
     * Created in loadAd; show checks it for null, which also keeps config from being read before
     * it is set.
     */
    public UnifiedInterstitialAD adObject;
    public AdConfig config;
    public Activity activity;
    public MainInterstitialAdCallBack callBack;

    @Override
    public void loadAd(Activity activity, MainInterstitialAdCallBack adCallBack) {
        this.activity = activity;
        this.callBack = adCallBack;
        AdSdkInitializer.initGdt(activity, thirdPartyInfo.appId);
        config = new AdConfig(thirdPartyInfo);
        // Any value other than 1, for example 0 or 2, selects the full-screen load and show.
        config.fullScreen = optInt("fullScreen");
        adObject = new UnifiedInterstitialAD(activity, thirdPartyInfo.posId, new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // Loading is reported on receipt, before any media listener is attached or any
                // render result arrives.
                callBack.onAdLoaded();
                // 2：视频类型
                if (adObject.getAdPatternType() == 2) {
                    // This is the only path that relays onAdVideoStart and onAdVideoComplete;
                    // other pattern types produce no video callbacks.
                    adObject.setMediaListener(new UnifiedInterstitialMediaListener() {
                        @Override
                        public void onVideoInit() {
                        }

                        @Override
                        public void onVideoLoading() {
                        }

                        @Override
                        public void onVideoReady(long duration) {
                        }

                        @Override
                        public void onVideoStart() {
                            callBack.onAdVideoStart();
                        }

                        @Override
                        public void onVideoPause() {
                        }

                        @Override
                        public void onVideoComplete() {
                            callBack.onAdVideoComplete();
                        }

                        @Override
                        public void onVideoError(AdError adError) {

                        }

                        @Override
                        public void onVideoPageOpen() {
                        }

                        @Override
                        public void onVideoPageClose() {
                        }
                    });
                }
            }

            @Override
            public void onADExposure() {
                // Exposure, not onADOpened, is what reports onAdShow.
                callBack.onAdShow();
            }

            @Override
            public void onADClicked() {
                callBack.onAdClick();
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADClosed() {
                callBack.onAdClose();
            }

            @Override
            public void onNoAD(AdError adError) {
                // For example, error code 5004 with message "no fill" becomes
                // "code=5004,message=no fill".
                callBack.onAdFail("code=" + adError.getErrorCode() + ",message=" + adError.getErrorMsg());
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        });
        // 1：普通插屏，其余：全屏插屏
        if (config.fullScreen == 1) {
            adObject.loadAD();
        } else {
            adObject.loadFullScreenAD();
        }
    }

    @Override
    public void show() {
        if (adObject != null) {
            // The same fullScreen test as in loadAd chooses between the normal and full-screen
            // display calls.
            if (config.fullScreen == 1) {
                adObject.show(activity);
            } else {
                adObject.showFullScreenAD(activity);
            }
        }
    }
}
