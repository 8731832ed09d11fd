/*
 * Abstract splash ad contract: subclasses load an ad into a container and report events through
 * one callback.
 */
package com.yk.e.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.view.AdTracker;

public abstract class BaseSplashAd extends AdTracker {
    public abstract void show(Activity activity, ViewGroup container, MainSplashAdCallBack callBack);
}
