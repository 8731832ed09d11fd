/*
 * Adds nothing to MainSplashAdCallBack; SplashAd takes it under this package's name.
 */
package com.telrizo.sdk.callBack;

import com.yk.e.callBack.MainSplashAdCallBack;

public interface SplashAdCallBack extends MainSplashAdCallBack {
}
