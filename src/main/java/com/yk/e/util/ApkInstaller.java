/*
 * Hands a downloaded APK to the system package installer. install builds a content URI under the
 * authority "<package>.apkprovider" whose path is the file's path, sets the read-grant flag and
 * starts an ACTION_VIEW activity. Provider turns that URI back into the file by its path and opens
 * it read-only. Provider's other operations are stubs that return null or 0.
 */
package com.yk.e.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 把下载好的apk交给系统的安装程序
 */
public class ApkInstaller {
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    public static void install(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The installer reads the file through Provider: Android 7+ refuses file:// URIs in intents.
        intent.setDataAndType(Uri.parse("content://" + context.getPackageName() + ".apkprovider" + Uri.fromFile(new File(path)).getEncodedPath()), APK_TYPE);
        // NEW_TASK lets a non-Activity context start the installer; the grant flag lets the
        // installer read this one URI through Provider.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * 只读地提供install给出的apk文件（不导出，只有拿到授权的安装程序能读）
     */
    public static class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // uri.getPath decodes what install encoded, so this opens the same file; the requested
            // mode is ignored and access is always read-only.
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the APK MIME type, matching the type set in install.
            return APK_TYPE;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
