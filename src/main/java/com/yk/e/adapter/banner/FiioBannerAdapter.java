package com.yk.e.adapter.banner;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.yk.e.callBack.MainBannerCallBack;
import com.yk.e.util.AdClickHelper;
import com.yk.e.util.ImageLoader;
import com.yk.e.util.ResourceUtil;
import com.yk.e.util.ViewUtils;

/**
 * 自有素材的横幅：广告图片放在ImageView里
 */
public final class FiioBannerAdapter extends BannerAdapter {

    @Override
    public void loadAd(final Activity activity, final int width, final int height, final MainBannerCallBack callBack) {
        new ImageLoader().load(activity, adInfo.imageUrl, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap == null) {
                    callBack.onAdFail(ResourceUtil.getString(activity, "main_load_data_fail"));
                    return;
                }
                ImageView imageView = ViewUtils.imageView(activity, bitmap, width, height);
                AdClickHelper.bind(imageView, activity, adInfo, codeId, callBack);
                callBack.onAdLoaded(imageView);
            }
        });
    }
}
