/*
 * Loads a feed-style native ad for a host Activity. loadAd asks the shared AdManager loader for
 * this ad id and hands the reply to handleResult or handleError. loadAdFromConfig builds a
 * NativeAdBase for one platform config, sets it up and loads it at the stored width and height.
 * The wrapper callback reports each event on the platform ad, then passes it to the app's
 * MainNativeAdCallBack at most once per flag, and binds the ad on the first success. setExpressWH
 * must run before the platform load, because the size is read when that load is issued.
 */
package com.yk.e.view;

import android.app.Activity;
import android.view.View;

import com.yk.e.AdManager;
import com.yk.e.ad.nativead.FiioNativeAdLoader;
import com.yk.e.ad.nativead.GdtNativeAd;
import com.yk.e.ad.nativead.KsNativeAd2;
import com.yk.e.ad.nativead.NativeAdBase;
import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.request.AdRequestHelper;

import org.json.JSONObject;

/**
 * 信息流广告view
 */

public class NativeExpressAd extends AdViewBase {

    /**
     * These fields give the size passed to the platform load. Both stay 0 unless setExpressWH runs
     * first.
     */
    public int expressHeight;
    public int expressWidth;

    // 信息流广告使用自己的Activity，不写入基类的activity
    public Activity hostActivity;

    public MainNativeAdCallBack nativeAdCallBack;

    /**
     * The adType 4 and the name set here are passed to every platform ad through setup.
     */
    public NativeExpressAd(Activity activity, String adId, MainNativeAdCallBack callBack) {
        adName = "信息流";
        this.hostActivity = activity;
        this.codeId = adId;
        nativeAdCallBack = callBack;
        adType = 4;
    }

    /**
     * The argument order is width, then height. The fields are read only when loadAdFromConfig
     * issues the load, so a later call does not change an ad that is already loading.
     */
    public void setExpressWH(int width, int height) {
        expressHeight = height;
        expressWidth = width;
    }

    @Override
    public final void loadAdFromConfig(JSONObject adInfo) {
        NativeAdBase nativeAd = null;
        // An unrecognised platform leaves nativeAd null. The method then returns without loading,
        // so this config gives the app neither a success nor a failure callback.
        switch (getPlatform(adInfo)) {
            case "gdt":
                nativeAd = new GdtNativeAd();
                break;

            case "ks":
                nativeAd = new KsNativeAd2();
                break;

            case "tt":
                // This name is fully qualified because the wrapper class has the same simple name,
                // NativeExpressAd.
                nativeAd = new com.yk.e.ad.nativead.NativeExpressAd();
                break;

            case "fiio":
                nativeAd = new FiioNativeAdLoader();
                break;

            default:
                break;
        }
        if (nativeAd == null) return;
        nativeAd.setup(adInfo, adType, adName, codeId, scene);
        // This final copy lets the anonymous callback reach the platform ad.
        final NativeAdBase next = nativeAd;
        nativeAd.load(hostActivity, expressWidth, expressHeight, new MainNativeAdCallBack() {
            @Override
            public void onAdLoaded(View view) {
                // Reporting runs before the isLoaded guard. A repeated load callback is therefore
                // still reported, while the app is told only once.
                next.reportEvent(8);
                next.reportLoadResult(1);
                if (isLoaded) return;
                isLoaded = true;
                loading = false;
                next.logError("onAdLoaded");
                bindAd(next);
                if (nativeAdCallBack != null) {
                    nativeAdCallBack.onAdLoaded(view);
                }
            }

            @Override
            public void onAdFail(String msg) {
                next.logError("onAdFail = " + msg);
                next.reportEvent(4);
                next.reportLoadResult(0);
                // A failure that arrives after a success is still reported, but it is not
                // forwarded to failAd.
                if (isLoaded) return;
                failAd(msg, nativeAdCallBack);
            }

            @Override
            public void onAdShow() {
                if (isShown) return;
                isShown = true;
                next.logError("onAdShow");
                next.reportEvent(0);
                if (nativeAdCallBack != null) {
                    nativeAdCallBack.onAdShow();
                }
            }

            @Override
            public void onAdClick() {
                if (isClicked) return;
                isClicked = true;
                next.logError("onAdClick");
                next.reportEvent(2);
                if (nativeAdCallBack != null) {
                    nativeAdCallBack.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if (isClosed) return;
                isClosed = true;
                next.logError("onAdClose");
                next.reportEvent(5);
                if (nativeAdCallBack != null) {
                    nativeAdCallBack.onAdClose();
                }
            }

            // The video events only log and forward. No reportEvent call is made for them here.
            @Override
            public void onAdVideoStart() {
                if (isVideoStarted) return;
                isVideoStarted = true;
                next.logError("onAdVideoStart");
                if (nativeAdCallBack != null) {
                    nativeAdCallBack.onAdVideoStart();
                }
            }

            @Override
            public void onAdVideoComplete() {
                if (isVideoComplete) return;
                isVideoComplete = true;
                next.logError("onAdVideoComplete");
                if (nativeAdCallBack != null) {
                    nativeAdCallBack.onAdVideoComplete();
                }
            }
        });
    }

    @Override
    public void loadAd() {
        super.loadAd();
        // Both outcomes go to base-class helpers. handleError gets the app callback along with the
        // message.
        AdManager.getInstance().adLoader.loadNativeAd(hostActivity, codeId, new AdRequestHelper.LoadCallback() {
            @Override
            public void onSuccess(Object... arg) {
                handleResult(arg);
            }

            @Override
            public void onError(String msg) {
                handleError(msg, nativeAdCallBack);
            }
        });
    }
}
