/*
 * Loads one template banner through TTAdSdk, waiting for SDK init before building the request. The
 * ad is reported loaded only once it has rendered. Load, render and init failures all go to
 * onAdFail with a code and message. A dislike choice is reported as a close.
 */
package com.yk.e.adapter.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yk.e.AdSdkInitializer;
import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.util.ViewUtils;

import java.util.List;

/**
 * 横幅的头条适配器：模板渲染的banner
 */
public final class TtBannerAdapter extends BannerAdapter {
    public TTNativeExpressAd expressAd;

    @Override
    public void loadAd(final Activity activity, final int width, final int height, final MainBannerCallBack callBack) {
        AdSdkInitializer.initTt(activity, thirdPartyInfo.appId, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                // The requested width and height become the accepted express size, and only one ad
                // is asked for.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(thirdPartyInfo.posId)
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(width, height)
                        .build();
                TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        callBack.onAdFail("code=" + code + ",message=" + msg);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                        // A null or empty list counts as a failure with the message no ad.
                        if (list == null || list.isEmpty()) {
                            callBack.onAdFail("no ad");
                            return;
                        }
                        // Only the first ad is kept; the field holds on to it after this callback
                        // returns.
                        expressAd = list.get(0);
                        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                                callBack.onAdClick();
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                                callBack.onAdShow();
                            }

                            @Override
                            public void onRenderFail(View view, String msg, int code) {
                                callBack.onAdFail("code=" + code + ",message=" + msg);
                            }

                            @Override
                            public void onRenderSuccess(View view, float width, float height) {
                                // The width and height here are the rendered size and shadow the
                                // requested ones. The view is detached from any parent first,
                                // because the host adds it to its own container and a view can
                                // have only one parent.
                                ViewUtils.removeFromParent(view);
                                callBack.onAdLoaded(view);
                            }
                        });
                        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                // Any dislike selection ends the banner as a close; cancelling the
                                // dislike dialog changes nothing.
                                callBack.onAdClose();
                            }

                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onShow() {
                            }
                        });
                        // render() comes last, so both listeners are in place before any render
                        // result arrives.
                        expressAd.render();
                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
                // Init failure uses the same code=,message= format as load errors.
                callBack.onAdFail("code=" + code + ",message=" + msg);
            }
        });
    }
}
