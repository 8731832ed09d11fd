/*
 * Adds nothing to MainInterstitialAdCallBack; InterstitialAdLoader takes it under this name.
 */
package com.telrizo.sdk.callBack;

import com.yk.e.callBack.MainInterstitialAdCallBack;

public interface InterstitialAdCallBack extends MainInterstitialAdCallBack {
}
