/*
 * A download task for one URL, whose file goes into the app's cache directory under a name derived
 * from the URL. Callers register DownloadListeners and then call start. If the file already
 * exists, the listeners are notified at once on the calling thread; otherwise a background thread
 * downloads it and they are notified on the main thread. finish gives each pending listener the
 * path once and clears the list, and the lock-guarded downloading flag stops overlapping start
 * calls from launching a second download.
 */
package com.yk.e.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告素材（视频、apk）的下载任务，文件保存在应用的缓存目录
 */
public class AdMaterial {

    public interface DownloadListener {
        /**
         * 下载结束时调用，下载失败时path指向的文件不存在
         */
        void onFileReady(String path);
    }

    public final String url;
    private final List<DownloadListener> listeners = new ArrayList<>();
    private boolean downloading;

    public AdMaterial(String url) {
        this.url = url;
    }

    public static String getFilePath(Context context, String url) {
        // The name is the hex hash of the whole URL plus its last path segment, so files with the
        // same name from different URLs are kept under different names.
        return new File(context.getCacheDir(), Integer.toHexString(url.hashCode()) + "_" + new File(url).getName()).getPath();
    }

    public synchronized void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    /**
     * 文件已下载时马上回调，否则开始下载（已在下载时只等待结果）
     */
    public void start(Context context) {
        final String path = getFilePath(context, url);
        synchronized (this) {
            // A start during a running download returns here; listeners added meanwhile are served
            // by that download's finish.
            if (downloading) return;
            downloading = !new File(path).exists();
        }
        if (!downloading) {
            finish(path);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(path);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        finish(path);
                    }
                });
            }
        }).start();
    }

    private void download(String path) {
        // Data goes to a .tmp file that is renamed only after a full read, so the final path
        // exists only for completed downloads, which start's exists check relies on.
        File temp = new File(path + ".tmp");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            temp.renameTo(new File(path));
        } catch (Exception e) {
            Logger.printException(e);
            // After a failure the partial file is deleted, so finish reports a path with no file
            // behind it, as DownloadListener describes.
            temp.delete();
        }
    }

    private void finish(String path) {
        List<DownloadListener> ready;
        synchronized (this) {
            downloading = false;
            // Listeners are copied and cleared under the lock and then called outside it; a
            // listener added during a callback waits for the next finish.
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (DownloadListener listener : ready) listener.onFileReady(path);
    }
}
