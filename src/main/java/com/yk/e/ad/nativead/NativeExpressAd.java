/*
 * Loads one express-rendered native ad. load stores the activity and callback, initialises the
 * SDK, and on success builds an AdSlot and passes the result to NativeExpressLoadListener, which
 * attaches the listeners and calls render. The public fields are shared with those listener
 * classes, so callBack and activity must be set before any SDK callback runs.
 */
package com.yk.e.ad.nativead;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yk.e.AdSdkInitializer;
import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.util.AppInstallUtil;

public final class NativeExpressAd extends NativeAdBase {

    public Activity activity;
    public MainNativeAdCallBack callBack;
    public TTNativeExpressAd expressAd;

    @Override
    public void load(final Activity ctx, final int viewWidth, final int viewHeight, final MainNativeAdCallBack callBack) {
        this.activity = ctx;
        this.callBack = callBack;

        AdSdkInitializer.initTt(ctx, thirdPartyInfo.appId, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
                // A width or height of 0 is passed to the slot unchanged. Any other value is taken
                // as dp and converted to pixels before it is used as the accepted express view
                // size.
                int width = viewWidth;
                if (width != 0)
                    width = AppInstallUtil.dpToPx(activity, width); //dp to px
                int height = viewHeight;
                if (height != 0)
                    height = AppInstallUtil.dpToPx(activity, height);
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(thirdPartyInfo.posId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(width, height)
                        .build();
                adNative.loadNativeExpressAd(adSlot, new NativeExpressLoadListener(NativeExpressAd.this));
            }

            @Override
            public void fail(int code, String msg) {
                // An init failure is reported as a "code=...,message=..." string, and no ad
                // request is made.
                callBack.onAdFail("code=" + code + ",message=" + msg);
            }
        });
    }

}
