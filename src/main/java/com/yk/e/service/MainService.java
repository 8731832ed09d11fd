/*
 * Downloads and installs APK files in the background. startDownload puts a URL into an "apkUrl"
 * extra and starts the service. onStartCommand then takes the AdMaterial for that URL from
 * AdCache, registers a listener and starts it. When the listener receives a usable file path, the
 * file goes to ApkInstaller; otherwise a failure toast is shown. An intent carrying
 * "downloadFilePath" instead skips the download and installs the existing file directly.
 */
package com.yk.e.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.yk.e.util.AdCache;
import com.yk.e.util.AdMaterial;
import com.yk.e.util.ApkInstaller;
import com.yk.e.util.Logger;
import com.yk.e.util.ResourceUtil;

import java.io.File;

/**
 * 下载并安装apk的服务
 */
public class MainService extends Service {

    /**
     * Static entry point for callers. Any exception thrown while starting the service is caught
     * and logged, so the caller never sees it.
     */
    public static void startDownload(Context context, String url) {
        try {
            Intent intent = new Intent(context, MainService.class);
            intent.putExtra("apkUrl", url);
            context.startService(intent);
        } catch (Exception e) {
            Logger.printException(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // "apkUrl" is checked first, so an intent carrying both extras only takes the download
            // branch.
            if (intent.hasExtra("apkUrl")) {
                String apkUrl = intent.getStringExtra("apkUrl");
                AdMaterial adMaterial = AdCache.get(apkUrl);
                // The listener is attached before start(this) so that it is in place when the
                // material reports its file.
                adMaterial.addListener(new AdMaterial.DownloadListener() {
                    @Override
                    public void onFileReady(String filePath) {
                        // An empty path or a file that no longer exists ends in a long toast with
                        // the "main_downLoad_fail" string instead of an install.
                        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                            ApkInstaller.install(MainService.this, filePath);
                        } else {
                            Toast.makeText(MainService.this, ResourceUtil.getString(MainService.this, "main_downLoad_fail"), Toast.LENGTH_LONG).show();
                        }
                    }
                });
                adMaterial.start(this);
            } else if (intent.hasExtra("downloadFilePath")) {
                String downloadFilePath = intent.getStringExtra("downloadFilePath");
                // Unlike the download branch, a missing file here is ignored without any message.
                if (!TextUtils.isEmpty(downloadFilePath) && new File(downloadFilePath).exists()) {
                    ApkInstaller.install(this, downloadFilePath);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
