/*
 * Loads and shows a rewarded video. loadAd clears currentAd and requests the ad id, with the
 * orientation, from the shared AdManager loader. loadAdFromConfig builds the platform RewardBaseAd
 * for one config, copies userId and extraMsg onto it and loads it. When the video caches, the
 * platform ad becomes currentAd, which showAd plays later; showAd does nothing until a cache
 * callback has arrived. Each event passes a once-only flag before it reaches the app's
 * MainRewardVideoAdCallBack, and the reward is forwarded only after a status report finishes.
 */
package com.yk.e.view;

import android.app.Activity;

import com.yk.e.AdManager;
import com.yk.e.ad.reward.GdtRewardVideoAd;
import com.yk.e.ad.reward.KsRewardVideoAd2;
import com.yk.e.ad.reward.LocalRewardVideoAd;
import com.yk.e.ad.reward.RewardBaseAd;
import com.yk.e.ad.reward.TtRewardVideoAd;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.request.AdRequestHelper;

import org.json.JSONObject;

/**
 * 激励视频
 */

public class RewardVideoAd extends AdViewBase {

    /**
     * These start as empty strings rather than null and are copied onto each platform ad before
     * its load. Their setters must run before loading to take effect.
     */
    public String userId = "";
    public String extraMsg = "";
    /**
     * The default is 1. The value goes both to the config request in loadAd and to the platform
     * load.
     */
    public int orientation = 1;
    public MainRewardVideoAdCallBack rewardCallBack;
    /**
     * This is set only in onAdVideoCache and is cleared at the start of each loadAd.
     */
    public RewardBaseAd currentAd;

    /**
     * This constructor uses the base activity field, unlike the feed ad wrapper. The adType 3 is
     * forwarded through setup.
     */
    public RewardVideoAd(Activity activity, String adId, MainRewardVideoAdCallBack callBack) {
        adName = "激励视频";
        this.activity = activity;
        this.codeId = adId;
        rewardCallBack = callBack;
        adType = 3;
    }

    public void setOrientation(int ori) {
        orientation = ori;
    }

    public void setExtraMsg(String msg) {
        extraMsg = msg;
    }

    public void setUserID(String id) {
        userId = id;
    }

    @Override
    public final void loadAdFromConfig(JSONObject adInfo) {
        RewardBaseAd ad = null;
        switch (getPlatform(adInfo)) {
            case "gdt":
                ad = new GdtRewardVideoAd();
                break;

            case "ks":
                ad = new KsRewardVideoAd2();
                break;

            case "tt":
                ad = new TtRewardVideoAd();
                break;

            case "fiio":
                ad = new LocalRewardVideoAd();
                break;

            default:
                break;
        }
        // For an unknown platform the method returns silently, so neither a cache nor a failure
        // reaches the app from this config.
        if (ad == null) return;
        ad.setup(adInfo, adType, adName, codeId, scene);
        ad.userId = userId;
        ad.extraMsg = extraMsg;
        final RewardBaseAd next = ad;
        ad.load(activity, orientation, new MainRewardVideoAdCallBack() {
            @Override
            public void onAdVideoCache() {
                next.reportEvent(8);
                next.reportLoadResult(1);
                // The cache callback is this ad's success signal. Reporting comes before the
                // guard, and isCached also stops a later onAdFail from being forwarded.
                if (isCached) return;
                isCached = true;
                next.logError("onAdVideoCache");
                loading = false;
                // currentAd is assigned before binding, so showAd can play the ad from this point
                // on.
                bindAd(currentAd = next);
                if (rewardCallBack != null) {
                    rewardCallBack.onAdVideoCache();
                }
            }

            @Override
            public void onReward(String rewardInfo) {
                if (isRewarded) return;
                isRewarded = true;
                next.logError("onReward");
                // The app's onReward waits for this status report. On success, the first returned
                // value becomes the reward text: arg = {42} gives "42", and a null first value
                // gives "null". With no values, or on error, the app gets an empty string. The
                // platform's rewardInfo is not passed along.
                next.reportStatus(10, new AdRequestHelper.LoadCallback() {

                    @Override
                    public void onSuccess(Object... arg) {
                        String info = "";
                        if (arg.length > 0) info = "" + arg[0];
                        if (rewardCallBack != null) {
                            rewardCallBack.onReward(info);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (rewardCallBack != null) {
                            rewardCallBack.onReward("");
                        }
                    }
                });
            }

            @Override
            public void onAdVideoComplete() {
                if (isVideoComplete) return;
                isVideoComplete = true;
                next.logError("onAdVideoComplete");
                // Unlike the feed ad, this wrapper reports video completion.
                next.reportEvent(1);
                if (rewardCallBack != null) {
                    rewardCallBack.onAdVideoComplete();
                }
            }

            @Override
            public void onAdFail(String msg) {
                next.logError("onAdFail = " + msg);
                next.reportEvent(4);
                next.reportLoadResult(0);
                // A failure after caching is reported but not forwarded to failAd.
                if (isCached) return;
                failAd(msg, rewardCallBack);
            }

            @Override
            public void onAdShow() {
                if (isShown) return;
                isShown = true;
                next.logError("onAdShow");
                next.reportEvent(0);
                if (rewardCallBack != null) {
                    rewardCallBack.onAdShow();
                }
            }

            @Override
            public void onAdClick() {
                if (isClicked) return;
                isClicked = true;
                next.logError("onAdClick");
                next.reportEvent(2);
                if (rewardCallBack != null) {
                    rewardCallBack.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if (isClosed) return;
                isClosed = true;
                next.logError("onAdClose");
                next.reportEvent(5);
                if (rewardCallBack != null) {
                    rewardCallBack.onAdClose();
                }
            }
        });
    }

    @Override
    public void loadAd() {
        super.loadAd();
        // This is cleared before the request, so showAd cannot play the previous ad while the new
        // one is pending.
        currentAd = null;
        AdManager.getInstance().adLoader.loadRewardVideoAd(activity, codeId, orientation, new AdRequestHelper.LoadCallback() {
            @Override
            public void onSuccess(Object... arg) {
                handleResult(arg);
            }

            @Override
            public void onError(String msg) {
                handleError(msg, rewardCallBack);
            }
        });
    }

    /**
     * currentAd is not cleared here, so repeated calls invoke show on the same platform ad.
     */
    public void showAd() {
        if (currentAd != null) {
            currentAd.show();
        }
    }
}
