/*
 * Downloads an image on a new thread, decodes it with BitmapFactory and posts the result to the
 * main thread. Every outcome, success or failure, ends in exactly one onBitmapLoaded call.
 */
package com.yk.e.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

/**
 * 在后台线程下载并解码图片，在主线程回调
 */
public class ImageLoader {

    public interface ImageLoadCallback {
        /**
         * 加载失败时bitmap为null
         */
        void onBitmapLoaded(Bitmap bitmap);
    }

    public void load(Context context, final String url, final ImageLoadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = new URL(url).openStream()) {
                    // decodeStream returns null for data it can't decode, without throwing, so
                    // that case reaches the callback the same way as a network error.
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    Logger.printException(e);
                }
                // Copied into a final local because the anonymous Runnable can only capture
                // effectively final variables, and bitmap is reassigned.
                final Bitmap result = bitmap;
                // Posting to the main looper puts the callback on the UI thread, where callers
                // such as FiioSplashAdLoader build views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onBitmapLoaded(result);
                    }
                });
            }
        }).start();
    }
}
