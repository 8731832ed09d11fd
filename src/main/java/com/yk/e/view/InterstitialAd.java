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
    public BaseInterstitialAd interstitialAd;

    public InterstitialAd(Activity activity, String codeId, MainInterstitialAdCallBack callback) {
        adName = "插屏";
        this.activity = activity;
        this.codeId = codeId;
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
        if (adapter == null) return;

        adapter.setup(obj, adType, adName, codeId, scene);
        final BaseInterstitialAd adapter1 = adapter;
        adapter.loadAd(activity, new MainInterstitialAdCallBack() {
            @Override
            public void onAdShow() {
                if (!isShown) {
                    isShown = true;
                    adapter1.logError("onAdShow");
                    adapter1.reportEvent(0);
                    if (callback != null) callback.onAdShow();
                }
            }

            @Override
            public void onAdVideoStart() {
                if (!isVideoStarted) {
                    isVideoStarted = true;
                    adapter1.logError("onAdVideoStart");
                    if (callback != null) callback.onAdVideoStart();
                }
            }

            @Override
            public void onAdClick() {
                if (!isClicked) {
                    isClicked = true;
                    adapter1.logError("onAdClick");
                    adapter1.reportEvent(2);
                    if (callback != null) callback.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if (!isClosed) {
                    isClosed = true;
                    adapter1.logError("onAdClose");
                    adapter1.reportEvent(5);
                    if (callback != null) callback.onAdClose();
                }
            }

            @Override
            public void onAdVideoComplete() {
                if (!isVideoComplete) {
                    isVideoComplete = true;
                    adapter1.logError("onAdVideoComplete");
                    adapter1.reportEvent(1);
                    if (callback != null) callback.onAdVideoComplete();
                }
            }

            @Override
            public void onAdLoaded() {
                adapter1.reportEvent(8);
                adapter1.reportLoadResult(1);
                if (!isLoaded) {
                    isLoaded = true;
                    adapter1.logError("onAdLoaded");
                    loading = false;
                    bindAd(adapter1);
                    interstitialAd = adapter1;
                    if (callback != null) callback.onAdLoaded();
                }
            }

            @Override
            public void onAdFail(String msg) {
                adapter1.logError("onAdFail = " + msg);
                adapter1.reportEvent(4);
                adapter1.reportLoadResult(0);
                if (!isLoaded) failAd(msg, callback);
            }
        });
    }

    @Override
    public void loadAd() {
        super.loadAd();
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
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }
}
