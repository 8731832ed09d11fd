/*
 * onAdLoaded carries no view; the splash fills the container passed to SplashAd.
 */
package com.yk.e.callBack;

public interface MainSplashAdCallBack extends MainAdCallBack {
    void onAdLoaded();

    void onAdSkipped();

    void onAdComplete();
}
