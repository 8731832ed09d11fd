/*
 * Loads a splash ad into a container supplied by the caller. loadAd requests the ad id from the
 * shared AdManager loader and hands the reply to handleResult or handleError. loadAdFromConfig
 * builds the platform BaseSplashAd for one config and starts it by calling show with the activity
 * and container, with no separate load call. The wrapper callback reports each event on the
 * platform ad, forwards it to the app's MainSplashAdCallBack at most once per flag, and binds the
 * platform ad on the first load.
 */
package com.yk.e.view;

import android.app.Activity;
import android.view.ViewGroup;

import com.yk.e.AdManager;
import com.yk.e.splash.BaseSplashAd;
import com.yk.e.splash.FiioSplashAdLoader;
import com.yk.e.splash.GdtSplashAd;
import com.yk.e.splash.KsSplashAd;
import com.yk.e.splash.TtSplashAd;
import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.request.AdRequestHelper;

import org.json.JSONObject;

/**
 * 开屏广告view
 */

public class SplashAd extends AdViewBase {

    /**
     * The container is stored as given and passed to the platform ad's show call.
     */
    public ViewGroup container;
    public MainSplashAdCallBack splashCallBack;

    /**
     * The adType 1 and the name reach each platform ad through setup.
     */
    public SplashAd(Activity activity, String adId, ViewGroup adContainer, MainSplashAdCallBack callBack) {
        adName = "开屏";
        this.activity = activity;
        this.codeId = adId;
        container = adContainer;
        splashCallBack = callBack;
        adType = 1;
    }

    @Override
    public final void loadAdFromConfig(JSONObject adInfo) {
        BaseSplashAd splashAd = null;
        switch (getPlatform(adInfo)) {
            case "gdt":
                splashAd = new GdtSplashAd();
                break;

            case "ks":
                splashAd = new KsSplashAd();
                break;

            case "tt":
                splashAd = new TtSplashAd();
                break;

            case "fiio":
                splashAd = new FiioSplashAdLoader();
                break;

            default:
                break;
        }
        // For an unknown platform the method returns with no callback, so the app hears neither a
        // load nor a failure from this config.
        if (splashAd == null) return;
        splashAd.setup(adInfo, adType, adName, codeId, scene);
        final BaseSplashAd next = splashAd;
        // Unlike the other wrappers, this one starts the platform ad with show. Its onAdLoaded
        // callback is what marks loading as finished.
        splashAd.show(activity, container, new MainSplashAdCallBack() {
            @Override
            public void onAdLoaded() {
                // This is reported before the guard, so a repeat is still reported. Only the first
                // call sets isLoaded, clears loading and binds the ad.
                next.reportEvent(8);
                next.reportLoadResult(1);
                if (isLoaded) return;
                isLoaded = true;
                loading = false;
                bindAd(next);
                next.logError("onAdLoaded");
                if (splashCallBack != null) {
                    splashCallBack.onAdLoaded();
                }
            }

            @Override
            public void onAdFail(String msg) {
                next.logError("onAdFail = " + msg);
                next.reportEvent(4);
                next.reportLoadResult(0);
                // A failure after a load is reported but not forwarded to failAd.
                if (isLoaded) return;
                failAd(msg, splashCallBack);
            }

            @Override
            public void onAdShow() {
                if (isShown) return;
                isShown = true;
                next.logError("onAdShow");
                next.reportEvent(0);
                if (splashCallBack != null) {
                    splashCallBack.onAdShow();
                }
            }

            @Override
            public void onAdClick() {
                if (isClicked) return;
                isClicked = true;
                next.logError("onAdClick");
                next.reportEvent(2);
                if (splashCallBack != null) {
                    splashCallBack.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if (isClosed) return;
                isClosed = true;
                next.logError("onAdClose");
                next.reportEvent(5);
                if (splashCallBack != null) {
                    splashCallBack.onAdClose();
                }
            }

            @Override
            public void onAdSkipped() {
                // Skip and complete each have their own flag and event code, so one session can
                // report both.
                if (isSkipped) return;
                isSkipped = true;
                next.logError("onAdSkipped");
                next.reportEvent(3);
                if (splashCallBack != null) {
                    splashCallBack.onAdSkipped();
                }
            }

            @Override
            public void onAdComplete() {
                if (isCompleted) return;
                isCompleted = true;
                next.logError("onAdComplete");
                next.reportEvent(1);
                if (splashCallBack != null) {
                    splashCallBack.onAdComplete();
                }
            }
        });
    }

    @Override
    public void loadAd() {
        super.loadAd();
        // Only the activity and ad id are sent; this request carries no size or orientation.
        AdManager.getInstance().adLoader.loadSplashAd(activity, codeId, new AdRequestHelper.LoadCallback() {
            @Override
            public void onSuccess(Object... arg) {
                handleResult(arg);
            }

            @Override
            public void onError(String msg) {
                handleError(msg, splashCallBack);
            }
        });
    }
}
