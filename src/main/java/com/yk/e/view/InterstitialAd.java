/*
 * Interstitial ad controller. loadAd clears any held ad and asks AdManager's adLoader for the
 * interstitial configuration. The outcome goes to the inherited handleResult or handleError.
 * loadAdFromConfig maps "gdt", "tt", "ks" and "fiio" to adapters, sets one up and loads it with a
 * wrapping callback. That callback logs, reports and forwards show, video, click, close, load and
 * failure events, each guarded by flags on this object. The first adapter to load is kept in
 * interstitialAd, so the caller must wait for onAdLoaded before calling showAd.
 */
package com.yk.e.view;

import android.app.Activity;

import com.yk.e.AdManager;
import com.yk.e.interstitial.BaseInterstitialAd;
import com.yk.e.interstitial.DialogInterstitialAdapter;
import com.yk.e.interstitial.KsInterstitialAdapter;
import com.yk.e.interstitial.TTInterstitialAdapter;
import com.yk.e.interstitial.UnifiedInterstitialAdapter;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.request.AdRequestHelper;

import org.json.JSONObject;

/**
 * 插屏广告
 */
public class InterstitialAd extends AdViewBase {
    public MainInterstitialAdCallBack callback;
    /**
     * The adapter that loaded first; null until then and cleared by every loadAd.
     */
    public BaseInterstitialAd interstitialAd;

    public InterstitialAd(Activity activity, String codeId, MainInterstitialAdCallBack callback) {
        adName = "插屏";
        this.activity = activity;
        this.codeId = codeId;
        // 6 becomes the slotType of every event this ad's adapters report.
        this.adType = 6;
        this.callback = callback;
    }

    @Override
    public final void loadAdFromConfig(JSONObject obj) {
        BaseInterstitialAd adapter = null;
        String platform = getPlatform(obj);
        switch (platform) {
            case "gdt":
                adapter = new UnifiedInterstitialAdapter();
                break;
            case "tt":
                adapter = new TTInterstitialAdapter();
                break;
            case "ks":
                adapter = new KsInterstitialAdapter();
                break;
            case "fiio":
                adapter = new DialogInterstitialAdapter();
                break;
        }
        // An unrecognised platform returns silently, without failing the load or notifying the
        // callback.
        if (adapter == null) return;

        adapter.setup(obj, adType, adName, codeId, scene);
        final BaseInterstitialAd next = adapter;
        adapter.loadAd(activity, new MainInterstitialAdCallBack() {
            @Override
            public void onAdShow() {
                if (!isShown) {
                    isShown = true;
                    next.logError("onAdShow");
                    next.reportEvent(0);
                    if (callback != null) callback.onAdShow();
                }
            }

            @Override
            public void onAdVideoStart() {
                // Video start is only logged and forwarded; no event code is reported for it.
                if (!isVideoStarted) {
                    isVideoStarted = true;
                    next.logError("onAdVideoStart");
                    if (callback != null) callback.onAdVideoStart();
                }
            }

            @Override
            public void onAdClick() {
                if (!isClicked) {
                    isClicked = true;
                    next.logError("onAdClick");
                    next.reportEvent(2);
                    if (callback != null) callback.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if (!isClosed) {
                    isClosed = true;
                    next.logError("onAdClose");
                    next.reportEvent(5);
                    if (callback != null) callback.onAdClose();
                }
            }

            @Override
            public void onAdVideoComplete() {
                // Video completion reports event 1 once and notifies the caller once.
                if (!isVideoComplete) {
                    isVideoComplete = true;
                    next.logError("onAdVideoComplete");
                    next.reportEvent(1);
                    if (callback != null) callback.onAdVideoComplete();
                }
            }

            @Override
            public void onAdLoaded() {
                // The loaded event and the load result are reported for every adapter that loads.
                // Only the first one is bound and stored, so showAd always plays that one.
                next.reportEvent(8);
                next.reportLoadResult(1);
                if (!isLoaded) {
                    isLoaded = true;
                    next.logError("onAdLoaded");
                    loading = false;
                    bindAd(next);
                    interstitialAd = next;
                    if (callback != null) callback.onAdLoaded();
                }
            }

            @Override
            public void onAdFail(String msg) {
                next.logError("onAdFail = " + msg);
                next.reportEvent(4);
                next.reportLoadResult(0);
                // After a successful load, failures from other adapters are reported but never
                // reach the caller.
                if (!isLoaded) failAd(msg, callback);
            }
        });
    }

    @Override
    public void loadAd() {
        super.loadAd();
        // Cleared before the new request, so showAd does nothing until a fresh adapter loads, even
        // if an earlier ad had loaded.
        interstitialAd = null;
        AdManager.getInstance().adLoader.loadInterstitialAd(activity, codeId, new AdRequestHelper.LoadCallback() {
            @Override
            public void onSuccess(Object... object) {
                handleResult(object);
            }

            @Override
            public void onError(String error) {
                handleError(error, callback);
            }
        });
    }

    public void showAd() {
        // When nothing has loaded, the call does nothing and the caller is not notified.
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }
}
