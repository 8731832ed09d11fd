/*
 * Loads a splash ad through the bytedance open ad SDK. show stores its arguments and starts SDK
 * initialization asynchronously. Only when initialization succeeds does it build an ad slot for
 * the position id and start a load, whose results are handled by TtSplashAdListener. If
 * initialization fails, the error goes straight to onAdFail.
 */
package com.yk.e.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yk.e.AdSdkInitializer;
import com.yk.e.callBack.MainSplashAdCallBack;

public final class TtSplashAd extends BaseSplashAd {

    public Activity activity;
    public ViewGroup container;
    public MainSplashAdCallBack callBack;

    @Override
    public final void show(Activity activity, ViewGroup container, final MainSplashAdCallBack callBack) {
        // These fields must be set before loading because TtSplashAdListener reads callBack and
        // container from this object, not from captured parameters.
        this.activity = activity;
        this.container = container;
        this.callBack = callBack;
        AdSdkInitializer.initTt(activity, thirdPartyInfo.appId, new TTAdSdk.InitCallback() {
            @Override
            public final void success() {
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(TtSplashAd.this.activity);
                // The slot requests deep-link support and images sized for 1080x1920 portrait.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(thirdPartyInfo.posId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .build();
                // 5 * 1000 gives a 5000 ms load timeout, which the listener reports as "time out".
                adNative.loadSplashAd(adSlot, new TtSplashAdListener(TtSplashAd.this), 5 * 1000);
            }

            @Override
            public final void fail(int code, String msg) {
                callBack.onAdFail("code=" + code + ",message=" + msg);
            }
        });
    }
}
