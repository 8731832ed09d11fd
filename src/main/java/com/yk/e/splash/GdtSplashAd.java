/*
 * Shows a splash ad from the GDT SDK. show stores its arguments, initializes that SDK with the app
 * id from thirdPartyInfo, and builds a SplashAD for the position id. The SplashAD's listener maps
 * each SDK event onto the caller's MainSplashAdCallBack. The ad is then fetched and rendered
 * straight into the container.
 */
package com.yk.e.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.yk.e.AdSdkInitializer;
import com.yk.e.callBack.MainSplashAdCallBack;

public final class GdtSplashAd extends BaseSplashAd {

    /**
     * These fields are kept from show; the listener below uses the captured parameters, not these
     * fields.
     */
    public Activity activity;
    public ViewGroup container;
    public MainSplashAdCallBack callBack;

    @Override
    public final void show(Activity activity, ViewGroup container, final MainSplashAdCallBack callBack) {
        this.activity = activity;
        this.container = container;
        this.callBack = callBack;
        // This runs before the SplashAD is built, so the SDK is set up with the app id before the
        // request starts.
        AdSdkInitializer.initGdt(activity, thirdPartyInfo.appId);
        SplashAD splashAd = new SplashAD(activity, thirdPartyInfo.posId, new SplashADListener() {

            @Override
            public final void onADClicked() {
                callBack.onAdClick();
            }

            @Override
            public final void onADDismissed() {
                callBack.onAdClose();
            }

            @Override
            public final void onADLoaded(long expireTimestamp) {
                callBack.onAdLoaded();
            }

            // Exposure is not forwarded; onAdShow is raised from onADPresent instead.
            @Override
            public final void onADExposure() {}

            @Override
            public final void onADPresent() {
                callBack.onAdShow();
            }

            // If more than one tick arrives below 1000 ms, onAdComplete is raised once for each of
            // those ticks.
            @Override
            public final void onADTick(long millisUntilFinished) {
                // Less than one second left on the countdown counts as completion
                if (millisUntilFinished < 1000) callBack.onAdComplete();
            }

            @Override
            public final void onNoAD(AdError adError) {
                // For example, error code 1 with message x gives "code=1,message=x".
                callBack.onAdFail("code=" + adError.getErrorCode() + ",message=" + adError.getErrorMsg());
            }
        }, 5 * 1000);
        // Nothing loads until this call; the third constructor argument above is a 5000 ms fetch
        // timeout.
        splashAd.fetchAndShowIn(container);
    }
}
