/*
 * Plays video into a TextureView with one reused MediaPlayer. bindTextureView registers the
 * listener and the surface callbacks. Once the texture is available, a Surface is made and
 * onSurfaceReady fires; play can then attach that Surface and prepare asynchronously, and
 * onPrepared starts playback. Completion and errors are passed to the listener, and destroying the
 * texture releases both player and Surface through stop.
 */
package com.yk.e.util;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

/**
 * 用MediaPlayer在TextureView上播放视频
 */
public class VideoPlayer implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public interface VideoPlayerListener {
        /**
         * TextureView可以显示画面了，此时可以play
         */
        void onSurfaceReady();

        void onVideoStart();

        void onVideoComplete();

        default void onError() {
        }
    }

    private MediaPlayer player;
    private Surface surface;
    private VideoPlayerListener listener;

    public VideoPlayer(Context context) {
    }

    public void bindTextureView(TextureView textureView, VideoPlayerListener listener) {
        this.listener = listener;
        textureView.setSurfaceTextureListener(this);
        // A texture that is already available won't trigger the callback again, so it is called
        // directly.
        if (textureView.isAvailable()) {
            onSurfaceTextureAvailable(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight());
        }
    }

    /**
     * @param path 本地文件路径或网络地址
     */
    public void play(String path) {
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setOnPreparedListener(this);
                player.setOnCompletionListener(this);
                player.setOnErrorListener(this);
            }
            // reset returns a reused player to its idle state, so setDataSource can be called
            // again with a new path.
            player.reset();
            // play needs onSurfaceReady to have run first; before that, surface is still null.
            player.setSurface(surface);
            player.setDataSource(path);
            // prepareAsync returns at once; playback begins in onPrepared.
            player.prepareAsync();
        } catch (Exception e) {
            Logger.printException(e);
            // Failures from setDataSource or prepare reach the listener the same way as playback
            // errors.
            listener.onError();
        }
    }

    /**
     * 停止当前的播放，播放器可以再次play
     */
    public void reset() {
        if (player != null) player.reset();
    }

    /**
     * 停止播放并释放播放器和画面
     */
    public void stop() {
        if (player != null) {
            player.release();
            // Nulled so that a later play builds a fresh player.
            player = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        listener.onVideoStart();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        listener.onVideoComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Logger.log("video error what = " + what + ", extra = " + extra);
        listener.onError();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        surface = new Surface(surfaceTexture);
        listener.onSurfaceReady();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        stop();
        // Returning true tells TextureView it may release the SurfaceTexture; stop has already
        // dropped the Surface made from it.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
