/*
 * Finishes an image ad load once its first image arrives: it sizes and shows the bitmap, then
 * reports the view as loaded, or reports failure on null.
 */
package com.yk.e.ad.nativead;

import android.graphics.Bitmap;

import com.yk.e.util.ImageLoader;

final class KsImageLoadListener implements ImageLoader.ImageLoadCallback {

    public final KsLoadListener loadListener;

    public KsImageLoadListener(KsLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // onAdLoaded is called only after showBitmap has sized the container.
        if (bitmap != null) {
            KsNativeAd2.showBitmap(loadListener.outer, bitmap);
            loadListener.outer.callBack.onAdLoaded(loadListener.outer.adView);
        } else {
            loadListener.outer.callBack.onAdFail("广告加载失败");
        }
    }
}
