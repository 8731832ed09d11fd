/*
 * Base for native ad loaders: each subclass implements load with an activity, requested size and
 * callback.
 */
package com.yk.e.ad.nativead;

import android.app.Activity;

import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.view.AdTracker;

public abstract class NativeAdBase extends AdTracker {

    public abstract void load(Activity activity, int width, int height, MainNativeAdCallBack callBack);

}
