/*
 * Requests a splash ad through the kwad SDK and puts its view into the caller's container. show
 * records its arguments, initializes the SDK with the app id, and turns the position id into a
 * scene before starting an asynchronous load. When an ad arrives, the container is made visible,
 * onAdLoaded fires, and a full-size view is added. That view's interaction listener turns start,
 * click, end, skip and show-error events into the shared callback. Load errors go straight to
 * onAdFail.
 */
package com.yk.e.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.yk.e.AdSdkInitializer;
import com.yk.e.callBack.MainSplashAdCallBack;

public final class KsSplashAd extends BaseSplashAd {

    public Activity activity;
    public ViewGroup container;
    public MainSplashAdCallBack callBack;

    @Override
    public final void show(final Activity activity, final ViewGroup container, final MainSplashAdCallBack callBack) {
        this.activity = activity;
        this.container = container;
        this.callBack = callBack;
        AdSdkInitializer.initKs(activity, thirdPartyInfo.appId);
        // Long.parseLong throws NumberFormatException if posId is not a decimal long, so show
        // aborts before any request; "12345" becomes scene id 12345, while "abc" throws.
        KsScene scene = new KsScene.Builder(Long.parseLong(thirdPartyInfo.posId)).build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {

            @Override
            public final void onError(int code, String msg) {
                callBack.onAdFail("code=" + code + ",msg=" + msg);
            }

            // The ad count is ignored; success is signalled only through onSplashScreenAdLoad.
            @Override
            public final void onRequestResult(int adNumber) {
            }

            @Override
            public final void onSplashScreenAdLoad(final KsSplashScreenAd ad) {
                // The container is made visible only once an ad exists, so on a load error it
                // keeps whatever visibility it had.
                container.setVisibility(View.VISIBLE);
                callBack.onAdLoaded();
                View view = ad.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {

                    @Override
                    public final void onAdClicked() {
                        callBack.onAdClick();
                    }

                    // A natural finish reports complete and then close, while a skip reports
                    // skipped and then close.
                    @Override
                    public final void onAdShowEnd() {
                        callBack.onAdComplete();
                        callBack.onAdClose();
                    }

                    @Override
                    public final void onAdShowError(int code, String msg) {
                        // Display errors come after onAdLoaded has fired, so a caller can see
                        // loaded followed by fail.
                        callBack.onAdFail("code=" + code + ",etra=" + msg);
                    }

                    @Override
                    public final void onAdShowStart() {
                        callBack.onAdShow();
                    }

                    // Download tip dialog events are not forwarded to the callback.
                    @Override
                    public final void onDownloadTipsDialogShow() {
                    }

                    @Override
                    public final void onDownloadTipsDialogDismiss() {
                    }

                    @Override
                    public final void onDownloadTipsDialogCancel() {
                    }

                    @Override
                    public final void onSkippedAd() {
                        callBack.onAdSkipped();
                        callBack.onAdClose();
                    }
                });
                // MATCH_PARENT in both directions makes the ad view fill the container.
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                container.addView(view);
            }
        });
    }
}
