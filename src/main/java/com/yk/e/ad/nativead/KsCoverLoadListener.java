/*
 * Finishes a video ad load once its cover image arrives: it sizes and shows the bitmap, then
 * reports the view as loaded, or reports failure on null.
 */
package com.yk.e.ad.nativead;

import android.graphics.Bitmap;

import com.yk.e.util.ImageLoader;

final class KsCoverLoadListener implements ImageLoader.ImageLoadCallback {

    public final KsLoadListener loadListener;

    public KsCoverLoadListener(KsLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap means the cover failed to load, so nothing is shown.
        if (bitmap != null) {
            KsNativeAd2.showBitmap(loadListener.outer, bitmap);
            loadListener.outer.callBack.onAdLoaded(loadListener.outer.adView);
        } else {
            loadListener.outer.callBack.onAdFail("广告加载失败");
        }
    }
}
