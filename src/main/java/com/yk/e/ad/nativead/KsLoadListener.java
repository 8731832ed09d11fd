/*
 * Handles the native ad load result from the com.kwad SDK for KsNativeAd2. It keeps the first ad,
 * registers the container for clicks, and then loads either the video cover or the first image
 * through ImageLoader. The cover and image listeners finish by sizing the view and reporting
 * success.
 */
package com.yk.e.ad.nativead;

import android.view.View;

import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.yk.e.util.ImageLoader;
import com.yk.e.util.Logger;

import java.util.ArrayList;
import java.util.List;

final class KsLoadListener implements KsLoadManager.NativeAdListener {

    public final KsNativeAd2 outer;

    public KsLoadListener(KsNativeAd2 outer) {
        this.outer = outer;
    }

    @Override
    public void onError(int code, String msg) {
        outer.callBack.onAdFail("code=" + code + ",msg=" + msg);
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> list) {
        // An empty or null list is reported as a failure.
        if (list == null || list.size() == 0) {
            outer.callBack.onAdFail("no ad");
            return;
        }
        // Only the first ad is kept, matching adNum(1) in the scene.
        outer.ksAd = list.get(0);
        List<View> clickViews = new ArrayList<>();
        clickViews.add(outer.container);
        // The owner acts as the interaction listener, so SDK click and show events reach the
        // callback through KsNativeAd2.
        outer.ksAd.registerViewForInteraction(outer.container, clickViews, outer);

        // Material type 1 is a video ad
        if (outer.ksAd.getMaterialType() == 1) {
            // Saved for the video player's onSurfaceReady, which plays this URL.
            outer.videoUrl = outer.ksAd.getVideoUrl();
            Logger.log("视频广告 videoUrl = " + outer.videoUrl);
            KsImage videoCoverImage = outer.ksAd.getVideoCoverImage();
            // Success is reported only after the cover bitmap loads.
            new ImageLoader().load(outer.activity, videoCoverImage.getImageUrl(), new KsCoverLoadListener(this));
            outer.videoView.setVisibility(View.VISIBLE);
        } else {
            outer.videoView.setVisibility(View.GONE);
            // When there is no valid first image, the load fails.
            if (outer.ksAd.getImageList() != null && !outer.ksAd.getImageList().isEmpty()) {
                KsImage imageInfo = outer.ksAd.getImageList().get(0);
                if (imageInfo != null && imageInfo.isValid()) {
                    new ImageLoader().load(outer.activity, imageInfo.getImageUrl(), new KsImageLoadListener(this));
                    return;
                }
            }
            // Reached when the image list is null or empty, or when its first entry is null or not
            // valid.
            outer.callBack.onAdFail("广告加载失败");
        }
    }
}
