/*
 * FiioNativeAdLoader fires the video events only for video material.
 */
package com.yk.e.callBack;

import android.view.View;

public interface MainNativeAdCallBack extends MainAdCallBack {
    void onAdLoaded(View view);

    void onAdVideoStart();

    void onAdVideoComplete();
}
