/*
 * The loaded banner arrives as a View for the host to place.
 */
package com.yk.e.callBack;

import android.view.View;

public interface MainBannerCallBack extends MainAdCallBack {
    void onAdLoaded(View view);
}
