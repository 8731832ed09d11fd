/*
 * Loads one native ad from the com.kwad SDK and shows it in an inflated layout with an image view
 * and a TextureView video player. load builds the view and the player, then requests one ad;
 * KsLoadListener and its image callbacks fill the view. showBitmap then sizes the container from
 * the bitmap's aspect ratio within screen bounds. As SDK listener, this class forwards click, show
 * and video events to the callback.
 */
package com.yk.e.ad.nativead;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.yk.e.AdSdkInitializer;
import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.util.Logger;
import com.yk.e.util.ResourceUtil;
import com.yk.e.util.ScreenUtil;
import com.yk.e.util.VideoPlayer;

public final class KsNativeAd2 extends NativeAdBase implements KsNativeAd.AdInteractionListener, KsNativeAd.VideoPlayListener {

    public Activity activity;
    public MainNativeAdCallBack callBack;
    public View adView;
    public KsNativeAd ksAd;
    public TextureView videoView;
    /**
     * Start as the caller's requested size and are overwritten by showBitmap with the final
     * container size.
     */
    public int width, height;
    public VideoPlayer videoPlayer;
    public String videoUrl;
    public FrameLayout container;
    public ImageView imageView;

    @Override
    public void load(Activity activity, int width, int height, MainNativeAdCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        this.width = width;
        this.height = height;
        AdSdkInitializer.initKs(activity, thirdPartyInfo.appId);
        // Views are looked up by resource name, so the host app must supply these layout and id
        // names.
        adView = LayoutInflater.from(activity).inflate(ResourceUtil.getLayout(activity, "main_activity_custom_ks_native"), null, false);
        container = adView.findViewById(ResourceUtil.getId(activity, "main_ks_layout_container"));
        imageView = adView.findViewById(ResourceUtil.getId(activity, "main_ks_imageView"));
        videoView = adView.findViewById(ResourceUtil.getId(activity, "main_ks_textureView"));
        videoPlayer = new VideoPlayer(activity);
        // Playback starts when the surface is ready, using the videoUrl that KsLoadListener
        // stores.
        videoPlayer.bindTextureView(videoView, new VideoPlayer.VideoPlayerListener() {
            @Override
            public void onSurfaceReady() {
                videoPlayer.play(videoUrl);
            }

            @Override
            public void onVideoStart() {
                // Start and end of playback through this player are reported back to the SDK ad.
                ksAd.reportAdVideoPlayStart();
            }

            @Override
            public void onVideoComplete() {
                ksAd.reportAdVideoPlayEnd();
                // After playback the texture view is hidden.
                videoView.setVisibility(View.GONE);
            }

            @Override
            public void onError() {

            }
        });
        // posId must be numeric; Long.parseLong throws NumberFormatException otherwise.
        KsScene scene = new KsScene.Builder(Long.parseLong(thirdPartyInfo.posId))
                .width(this.width)
                .height(this.height)
                .adNum(1)
                .build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadListener(this));
    }

    @Override
    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
        callBack.onAdClick();
    }

    @Override
    public void onAdShow(KsNativeAd ksNativeAd) {
        callBack.onAdShow();
    }

    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }

    /**
     * Returning false leaves the download dialog to the SDK.
     */
    @Override
    public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        return false;
    }


    @Override
    public void onVideoPlayStart() {
        callBack.onAdVideoStart();
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        // A playback error is reported as a load failure.
        callBack.onAdFail("code=" + code + ",extra=" + extra);
    }

    @Override
    public void onVideoPlayComplete() {
        callBack.onAdVideoComplete();
    }

    // Sizes the container to the bitmap's aspect ratio, limited to the screen size
    public static void showBitmap(KsNativeAd2 owner, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // With no width, e.g. height 200 and a 1280x720 bitmap, width becomes 200*1280/720 = 355.
        if (owner.width == 0) {
            owner.width = owner.height * width / height;
            Logger.log("自动适应的宽度 = " + owner.width);
        } else {
            if (owner.height == 0) {
                owner.height = owner.width * height / width;
                Logger.log("自动适应的高度 = " + owner.height);
            } else {
                // When both sides are set, height is kept and width follows the bitmap ratio, e.g.
                // height 300 with 1280x720 gives 533.
                owner.width = (int) (width * ((float) owner.height / height));
            }
        }
        int screenWidth = ScreenUtil.getScreenWidth(owner.activity);
        // Both sides end up 0 only when neither was given; the screen width is used, so 1080 with
        // 1280x720 gives height 607.
        if (owner.width == 0 && owner.height == 0) {
            owner.width = screenWidth;
            owner.height = owner.width * height / width;
        }
        Logger.log("ScreenWidth = " + screenWidth);
        // Too wide: width is clamped to the screen, and height is recomputed at the same ratio.
        if (owner.width >= screenWidth) {
            owner.width = screenWidth;
            Logger.log("宽度太宽，适应之后宽度 = " + owner.width);
            owner.height = owner.width * height / width;
            Logger.log("宽度太宽，适应之后高度 = " + owner.height);
        }
        int screenHeight = ScreenUtil.getScreenHeight(owner.activity);
        Logger.log("ScreenHeight = " + screenHeight);
        // The height check runs after the width clamp and can shrink width again.
        if (owner.height >= screenHeight) {
            owner.height = screenHeight;
            owner.width = owner.height * width / height;
            Logger.log("高度太高，适应之后宽度 = " + owner.width);
            Logger.log("高度太高，适应之后高度 = " + owner.height);
        }
        owner.imageView.setImageBitmap(bitmap);
        // The container gets the final size; the container's size governs the layout.
        owner.container.getLayoutParams().width = owner.width;
        owner.container.getLayoutParams().height = owner.height;
    }

}
