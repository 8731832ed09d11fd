/*
 * onAdLoaded carries no view; the ad is shown later through the loader.
 */
package com.yk.e.callBack;

public interface MainInterstitialAdCallBack extends MainAdCallBack {
    void onAdLoaded();

    void onAdVideoStart();

    void onAdVideoComplete();
}
