/*
 * Shows an interstitial built from the ad's own image or video inside an AlertDialog. loadAd first
 * rejects the ad when its package is already installed, then either fetches the video through
 * AdCache and AdMaterial or loads the image bitmap, and reports onAdLoaded or onAdFail. show
 * inflates the layout and picks the ImageView or the TextureView by the same videoUrl test. It
 * routes the back key, the close button and body taps through videoPlayer.stop and the callback.
 * loadAd must come before show, since show uses the activity, callBack, videoPlayer and bitmap
 * that loadAd sets.
 */
package com.yk.e.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.util.AdCache;
import com.yk.e.util.FiioAdHelper;
import com.yk.e.util.AdMaterial;
import com.yk.e.util.AppInstallUtil;
import com.yk.e.util.ImageLoader;
import com.yk.e.util.Logger;
import com.yk.e.util.ResourceUtil;
import com.yk.e.util.VideoPlayer;

import java.io.File;

/**
 *  自有素材插屏，以对话框弹出展示
 */
public final class DialogInterstitialAdapter extends BaseInterstitialAd {

    /**
     * Created only in show; clickListener checks it for null because that listener is a field that
     * can run independently of show.
     */
    public AlertDialog dialog;
    public VideoPlayer videoPlayer;
    public Activity activity;
    public MainInterstitialAdCallBack callBack;
    public ImageView imageView;
    /**
     * Set only on the image path, and drawn by show when videoUrl is empty.
     */
    public Bitmap bitmap;
    public TextureView textureView;

    @Override
    public void loadAd(Activity activity, final MainInterstitialAdCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        // Each loadAd makes a new player, which show and every close path then use.
        videoPlayer = new VideoPlayer(activity);
        try {
            // An already installed target app ends the load with a fixed message rather than the
            // localized failure string.
            if (AppInstallUtil.isInstalled(activity, adInfo.packageName)) {
                callBack.onAdFail("ad app has installed");
                return;
            }
            // A non-empty videoUrl selects video and an empty or null one selects the image; show
            // repeats this test, so loading and display always take the same branch.
            if (!TextUtils.isEmpty(adInfo.videoUrl)) {
                AdMaterial material = AdCache.get(adInfo.videoUrl);
                material.addListener(new AdMaterial.DownloadListener() {
                    @Override
                    public void onFileReady(String path) {
                        // The file at the reported path is checked again, so a ready notice for a
                        // missing file becomes a load failure instead of onAdLoaded.
                        File file = new File(path);
                        if (file.exists()) {
                            Logger.log("zhazha", "path文件存在 = " + path);
                            callBack.onAdLoaded();
                        } else {
                            onLoadFailed();
                        }
                    }
                });
                material.start(activity);
            } else {
                new ImageLoader().load(activity, adInfo.imageUrl, new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        // A null bitmap counts as a failed load.
                        if (bitmap != null) {
                            DialogInterstitialAdapter.this.bitmap = bitmap;
                            callBack.onAdLoaded();
                        } else {
                            onLoadFailed();
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions thrown while the install check, cache lookup or loader start run here
            // become the same failure report as the asynchronous paths.
            Logger.printStackTrace(e);
            onLoadFailed();
        }
    }

    /**
     * Shared failure path for both branches, using the localized "main_load_data_fail" string.
     */
    public void onLoadFailed() {
        callBack.onAdFail(ResourceUtil.getString(activity, "main_load_data_fail"));
    }

    @Override
    public void show() {
        View layout = LayoutInflater.from(activity).inflate(ResourceUtil.getLayout(activity, "main_layout_interstitial"), null);
        imageView = layout.findViewById(ResourceUtil.getId(activity, "main_img_interstitial"));
        textureView = layout.findViewById(ResourceUtil.getId(activity, "main_textureview_interstitial"));
        ImageView closeView = layout.findViewById(ResourceUtil.getId(activity, "main_img_close"));
        // The theme is looked up by name in the host package; if it is missing, getIdentifier
        // returns 0 and the Builder falls back to the default alert dialog theme.
        int themeId = activity.getResources().getIdentifier("DialogTheme", "style", activity.getPackageName());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, themeId);
        builder.setView(layout);
        dialog = builder.show();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key stops playback, reports the close and dismisses; returning true
                // consumes it, while other keys return false and keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    videoPlayer.stop();
                    callBack.onAdClose();
                    DialogInterstitialAdapter.this.dialog.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.stop();
                callBack.onAdClose();
                DialogInterstitialAdapter.this.dialog.dismiss();
            }
        });
        // Taps on the layout body go to clickListener, while the close button keeps its own
        // listener, so closing is never reported as a click.
        layout.setOnClickListener(clickListener);
        // onAdShow fires as soon as the dialog is up, before any video starts.
        callBack.onAdShow();
        if (!TextUtils.isEmpty(adInfo.videoUrl)) {
            imageView.setVisibility(View.GONE);
            textureView.setVisibility(View.VISIBLE);
            // The player is reset before binding, and play waits for onSurfaceReady because the
            // TextureView has no surface to render into until then.
            videoPlayer.reset();
            videoPlayer.bindTextureView(textureView, new VideoPlayer.VideoPlayerListener() {
                @Override
                public void onSurfaceReady() {
                    // The path is derived from the same videoUrl whose file loadAd confirmed.
                    String path = AdMaterial.getFilePath(activity, adInfo.videoUrl);
                    videoPlayer.play(path);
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
        } else {
            imageView.setVisibility(View.VISIBLE);
            textureView.setVisibility(View.GONE);
            // The bitmap kept by loadAd becomes the image background.
            imageView.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
        }
    }

    /**
     * The dialog is dismissed only if show created one; codeId is passed through to FiioAdHelper.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The click is reported and the dialog closed before FiioAdHelper opens the ad.
            callBack.onAdClick();
            videoPlayer.stop();
            if (dialog != null) {
                dialog.dismiss();
            }
            FiioAdHelper.open(activity, adInfo, codeId);
        }
    };
}
