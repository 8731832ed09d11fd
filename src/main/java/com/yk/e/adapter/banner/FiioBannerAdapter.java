/*
 * Self-served banner: once ImageLoader supplies the bitmap, it becomes an ImageView of the
 * requested size with click handling, passed to onAdLoaded.
 */
package com.yk.e.adapter.banner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.util.FiioAdHelper;
import com.yk.e.util.ImageLoader;
import com.yk.e.util.ViewUtils;

/**
 * 自有素材的横幅：广告图片放在ImageView里
 */
public final class FiioBannerAdapter extends BannerAdapter {

    @Override
    public void loadAd(final Activity activity, final int width, final int height, final MainBannerCallBack callBack) {
        // Nothing is reported until the bitmap arrives; callBack is also passed into loadImage
        // itself.
        FiioAdHelper.loadImage(activity, adInfo, callBack, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                ImageView imageView = ViewUtils.imageView(activity, bitmap, width, height);
                FiioAdHelper.bind(imageView, activity, adInfo, codeId, callBack);
                callBack.onAdLoaded(imageView);
            }
        });
    }
}
