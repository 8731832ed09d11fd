/*
 * Plays a self-served reward video full screen on a TextureView, with a close label on top. It
 * reports progress to the reward callback kept in the ad's holder. Tapping the video reports a
 * click and opens the ad's target. onAdClose is reported when the activity ends, whether by the
 * close label or otherwise.
 */
package com.yk.e.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yk.e.bean.AdHolder;
import com.yk.e.util.AdCache;
import com.yk.e.util.FiioAdHelper;
import com.yk.e.util.AdMaterial;
import com.yk.e.util.VideoPlayer;

/**
 * 自有素材的激励视频：播放 adID extra 对应广告已下载的视频，播完发奖励
 */
public class RewardVideoActivity extends Activity {
    /**
     * Looked up once in onCreate; its callBack and orientation must be set, because every event
     * and the screen orientation read them.
     */
    public AdHolder holder;
    public VideoPlayer videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        holder = AdCache.adHolderMap.get(getIntent().getStringExtra("adID"));
        // RewardVideoLoader.HORIZONTAL (0) plays in landscape, any other value in portrait.
        setRequestedOrientation(holder.orientation == 0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FrameLayout layout = new FrameLayout(this);
        layout.setBackgroundColor(Color.BLACK);
        TextureView textureView = new TextureView(this);
        layout.addView(textureView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView close = new TextView(this);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 12, 24, 12);
        layout.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(layout);
        // The click is reported to the callback before the target is opened.
        textureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.callBack.onAdClick();
                FiioAdHelper.open(RewardVideoActivity.this, holder.adInfo, holder.codeId);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        videoPlayer = new VideoPlayer(this);
        videoPlayer.bindTextureView(textureView, new VideoPlayer.VideoPlayerListener() {
            @Override
            public void onSurfaceReady() {
                // Playback waits for the surface and plays the local path that AdMaterial maps
                // from videoUrl, not the URL itself.
                videoPlayer.play(AdMaterial.getFilePath(RewardVideoActivity.this, holder.adInfo.videoUrl));
            }

            @Override
            public void onVideoStart() {
                holder.callBack.onAdShow();
            }

            @Override
            public void onVideoComplete() {
                holder.callBack.onAdVideoComplete();
                // The reward follows completion directly, with an empty reward string; leaving
                // early gives onAdClose without onReward.
                holder.callBack.onReward("");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stopping the player comes before the close event, which fires here however the activity
        // ends.
        videoPlayer.stop();
        holder.callBack.onAdClose();
        super.onDestroy();
    }
}
