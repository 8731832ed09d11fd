/*
 * Builds a native ad view from self-served material, hands it over through onAdLoaded and wires
 * clicks with FiioAdHelper.bind. Video material gets a TextureView with its own VideoPlayer. Other
 * material waits for the image and wraps it in an ImageView of the requested size.
 */
package com.yk.e.ad.nativead;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.TextureView;
import android.widget.ImageView;

import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.util.FiioAdHelper;
import com.yk.e.util.ImageLoader;
import com.yk.e.util.VideoPlayer;
import com.yk.e.util.ViewUtils;

/**
 * 自有素材的信息流：有videoUrl时在TextureView上播放视频，否则显示广告图片
 */
public final class FiioNativeAdLoader extends NativeAdBase {

    /**
     * Set only on the video path.
     */
    public VideoPlayer videoPlayer;

    @Override
    public void load(final Activity activity, final int width, final int height, final MainNativeAdCallBack callBack) {
        if (!TextUtils.isEmpty(adInfo.videoUrl)) {
            TextureView textureView = new TextureView(activity);
            textureView.setLayoutParams(ViewUtils.layoutParams(activity, width, height));
            videoPlayer = new VideoPlayer(activity);
            videoPlayer.bindTextureView(textureView, new VideoPlayer.VideoPlayerListener() {
                @Override
                public void onSurfaceReady() {
                    // The remote videoUrl is played directly, unlike the reward activity, which
                    // plays a local path.
                    videoPlayer.play(adInfo.videoUrl);
                }

                @Override
                public void onVideoStart() {
                    callBack.onAdVideoStart();
                }

                @Override
                public void onVideoComplete() {
                    callBack.onAdVideoComplete();
                }
            });
            FiioAdHelper.bind(textureView, activity, adInfo, codeId, callBack);
            // The view is reported at once; playback begins later, when the surface is ready.
            callBack.onAdLoaded(textureView);
            // Returning here keeps video ads from also loading the image.
            return;
        }
        // onAdLoaded is reported only once the bitmap exists.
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
