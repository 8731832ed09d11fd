package com.yk.e.view;

import android.app.Activity;

import com.yk.e.AdManager;
import com.yk.e.interstitial.BaseInterstitialAd;
import com.yk.e.interstitial.DialogInterstitialAdapter;
import com.yk.e.adapter.interstitial.GdtInterstitialAdapter;
import com.yk.e.interstitial.KsInterstitialAdapter;
import com.yk.e.interstitial.TTInterstitialAdapter;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.util.AdRequestHelper;

import org.json.JSONObject;

/**
 * 插屏广告
 */
public class InterstitialAd extends AdViewBase {
    public MainInterstitialAdCallBack callback;
    public BaseInterstitialAd interstitialAd;

    public InterstitialAd(Activity activity, String codeId, MainInterstitialAdCallBack callback) {
        adTypeName = "插屏";
        this.activity = activity;
        this.codeId = codeId;
        this.slotType = 6;
        this.callback = callback;
    }

    @Override
    public final void loadAdData(JSONObject obj) {
        BaseInterstitialAd adapter = null;
        String platform = getPlatform(obj);
        switch (platform) {
            case "gdt":
                adapter = new GdtInterstitialAdapter();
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

        adapter.setup(obj, 6, adTypeName, codeId, scene);
        final BaseInterstitialAd adapter1 = adapter;
        adapter.loadAd(activity, new MainInterstitialAdCallBack() {
            @Override
            public void onAdShow() {
                if (!hasShown) {
                    hasShown = true;
                    adapter1.logError("onAdShow");
                    adapter1.reportEvent(0);
                    if (callback != null) callback.onAdShow();
                }
            }

            @Override
            public void onAdVideoStart() {
                if (!hasVideoStarted) {
                    hasVideoStarted = true;
                    adapter1.logError("onAdVideoStart");
                    if (callback != null) callback.onAdVideoStart();
                }
            }

            @Override
            public void onAdClick() {
                if (!hasClicked) {
                    hasClicked = true;
                    adapter1.logError("onAdClick");
                    adapter1.reportEvent(2);
                    if (callback != null) callback.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if (!hasClosed) {
                    hasClosed = true;
                    adapter1.logError("onAdClose");
                    adapter1.reportEvent(5);
                    if (callback != null) callback.onAdClose();
                }
            }

            @Override
            public void onAdVideoComplete() {
                if (!hasVideoCompleted) {
                    hasVideoCompleted = true;
                    adapter1.logError("onAdVideoComplete");
                    adapter1.reportEvent(1);
                    if (callback != null) callback.onAdVideoComplete();
                }
            }

            @Override
            public void onAdLoaded() {
                adapter1.reportEvent(8);
                adapter1.reportLoadResult(1);
                if (!hasLoaded) {
                    hasLoaded = true;
                    adapter1.logError("onAdLoaded");
                    isLoading = false;
                    setLoadedAdapter(adapter1);
                    interstitialAd = adapter1;
                    if (callback != null) callback.onAdLoaded();
                }
            }

            @Override
            public void onAdFail(String msg) {
                adapter1.logError("onAdFail = " + msg);
                adapter1.reportEvent(4);
                adapter1.reportLoadResult(0);
                if (!hasLoaded) handleLoadFail(msg, callback);
            }
        });
    }

    @Override
    public void loadAd() {
        super.loadAd();
        interstitialAd = null;
        AdManager.getInstance().adRequester.requestInterstitialAd(activity, codeId, new AdRequestHelper.LoadCallback() {
            @Override
            public void onSuccess(Object... object) {
                handleAdConfigs(object);
            }

            @Override
            public void onFail(String error) {
                handleRequestFail(error, callback);
            }
        });
    }

    public void showAd() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }
}
