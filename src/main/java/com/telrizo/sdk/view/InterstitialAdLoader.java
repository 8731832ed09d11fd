package com.telrizo.sdk.view;

import android.app.Activity;

import com.telrizo.sdk.callBack.InterstitialAdCallBack;
import com.yk.e.view.InterstitialAd;

/**
 * Exposes the parent interstitial ad in this package. The constructor and showAd only delegate.
 */
public class InterstitialAdLoader  extends InterstitialAd {
    /**
     * 插屏广告
     * @param activity 对应的activity
     * @param adunitId AdID
     * @param callBack 回调
     */
    public InterstitialAdLoader(Activity activity, String adunitId, InterstitialAdCallBack callBack) {
        super(activity,adunitId,callBack);
    }
    /**
     * 展示插屏广告
     */
    @Override
    public void showAd() {
        super.showAd();
    }
}
