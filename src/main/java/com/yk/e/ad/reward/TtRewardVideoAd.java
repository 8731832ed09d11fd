/*
 * Loads a reward video through TTAdSdk. load stores its arguments, initialises the SDK, and on
 * success requests an ad with a fixed 1080×1920 slot. TtRewardVideoListener stores the loaded ad
 * in ttAd. show plays that ad once and clears it, so each load allows a single show.
 */
package com.yk.e.ad.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.yk.e.AdSdkInitializer;
import com.yk.e.callBack.MainRewardVideoAdCallBack;

public final class TtRewardVideoAd extends RewardBaseAd {

    public Activity activity;
    public int orientation;
    public MainRewardVideoAdCallBack callBack;
    public TTRewardVideoAd ttAd;

    @Override
    public void load(Activity activity, int orientation, MainRewardVideoAdCallBack callBack) {
        this.activity = activity;
        this.orientation = orientation;
        this.callBack = callBack;

        // The ad request is built only inside success. fail reports the init code and message to
        // the callback and makes no request.
        AdSdkInitializer.initTt(activity, thirdPartyInfo.appId, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(TtRewardVideoAd.this.activity);
                // An orientation of 1 maps to VERTICAL; every other value maps to HORIZONTAL.
                int ttOrientation = TtRewardVideoAd.this.orientation == 1 ? TTAdConstant.VERTICAL : TTAdConstant.HORIZONTAL;
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(thirdPartyInfo.posId)
                        .setSupportDeepLink(true)
                        .setExpressViewAcceptedSize(1080f, 1920f)
                        .setImageAcceptedSize(1080, 1920)
                        .setRewardName("金币") //奖励的名称
                        .setRewardAmount(10)  //奖励的数量
                        .setUserID("") //用户id,必传参数
                        .setMediaExtra("") //附加参数，可选
                        .setOrientation(ttOrientation) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                        .build();
                // The listener writes the loaded ad back into ttAd, which show reads.
                adNative.loadRewardVideoAd(adSlot, new TtRewardVideoListener(TtRewardVideoAd.this));
            }

            @Override
            public void fail(int code, String msg) {
                callBack.onAdFail("code=" + code + ",message=" + msg);
            }
        });
    }

    @Override
    public void show() {
        if (ttAd != null) {
            ttAd.showRewardVideoAd(activity);
            // Clearing ttAd makes a second show do nothing until a new load delivers another ad. A
            // show before the ad arrives also does nothing.
            ttAd = null;
        }
    }

}
