/*
 * Receives unified native ad data and builds the custom view for it. It inflates a layout, sizes
 * its container to the pixel width and height given by GdtNativeAd, and shows either a media view
 * or an image view depending on the ad's pattern type. It binds the ad data to that view, attaches
 * event and video listeners, stores the data on GdtNativeAd for lifecycle resumes, and hands the
 * view to the callback.
 */
package com.yk.e.ad.nativead;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.yk.e.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

final class GdtUnifiedListener implements NativeADUnifiedListener {

    public final GdtNativeAd outer;
    /**
     * Already in pixels; they are written directly into the container's layout params.
     */
    public final int width;
    public final int height;

    public GdtUnifiedListener(GdtNativeAd outer, int width, int height) {
        this.outer = outer;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onNoAD(AdError adError) {
        outer.callBack.onAdFail("code=" + adError.getErrorCode() + ",message=" + adError.getErrorMsg());
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> datas) {
        // An empty or null result is reported as a failure.
        if (datas == null || datas.size() == 0) {
            outer.callBack.onAdFail("no ad");
            return;
        }

        // Layout and view ids are looked up by resource name, so these names must exist in the
        // host app's resources.
        View view = LayoutInflater.from(outer.activity).inflate(ResourceUtil.getLayout(outer.activity, "main_activity_custom_gdt_native"), null, false);
        NativeAdContainer container = view.findViewById(ResourceUtil.getId(outer.activity, "main_gdt_nativeAdContainer"));
        ImageView imageView = view.findViewById(ResourceUtil.getId(outer.activity, "main_gdt_imageView"));
        MediaView mediaView = view.findViewById(ResourceUtil.getId(outer.activity, "main_gdt_mMediaView"));
        // These sizes are already in pixels: GdtNativeAd converts the caller's dp values.
        container.getLayoutParams().width = width;
        container.getLayoutParams().height = height;

        List<View> clickableViews = new ArrayList<>();
        List<ImageView> imageViews = new ArrayList<>();
        // Stored on the owner so GdtLifecycleListener can resume it; only the first ad is used.
        outer.unifiedData = datas.get(0);
        // Pattern type 2 shows the media view; every other type shows the image view, and the
        // shown view is the one that takes clicks.
        if (outer.unifiedData.getAdPatternType() == 2) {
            mediaView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            clickableViews.add(mediaView);
        } else {
            mediaView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageViews.add(imageView);
            clickableViews.add(imageView);
        }
        outer.unifiedData.bindAdToView(outer.activity, container, null, clickableViews);

        // imageViews is filled only in the non-video branch, so this repeats the pattern choice
        // above.
        if (imageViews.size() > 0) {
            outer.unifiedData.bindImageViews(imageViews, 0);
        } else {
            // Video plays muted and always autoplays; GdtVideoListener forwards start and
            // completion.
            outer.unifiedData.bindMediaView(mediaView, new VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(VideoOption.AutoPlayPolicy.ALWAYS).build(), new GdtVideoListener(this));
        }
        outer.unifiedData.setNativeAdEventListener(new GdtEventListener(this));

        // Reported right after binding, without waiting for images or video to load.
        outer.callBack.onAdLoaded(view);
    }
}
