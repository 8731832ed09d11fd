/*
 * Shared handling for ads built from the SDK's own material. loadImage turns a failed image load
 * into onAdFail, so its caller only ever receives a real bitmap. bind wires a view so that
 * attaching it to a window reports onAdShow and a click reports onAdClick and then runs open. open
 * picks the destination from actionType. The web and app-detail paths store an AdHolder in
 * AdCache.adHolderMap under the ad id that goes into the intent, so the started activity can find
 * the ad and its code id.
 */
package com.yk.e.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.yk.e.AdManager;
import com.yk.e.activity.AppDetailActivity;
import com.yk.e.activity.WebActivity;
import com.yk.e.bean.AdHolder;
import com.yk.e.bean.AdInfo;
import com.yk.e.bean.AdReportEvent;
import com.yk.e.callBack.MainAdCallBack;

/**
 * 自有素材（fiio）广告共用的部分：加载广告图片、展示和点击
 */
public class FiioAdHelper {

    /**
     * 加载广告图片，失败时回调 onAdFail
     */
    public static void loadImage(final Context context, AdInfo adInfo, final MainAdCallBack callBack, final ImageLoader.ImageLoadCallback onLoaded) {
        // ImageLoader calls back on the main thread, so onAdFail and onLoaded also run there.
        new ImageLoader().load(context, adInfo.imageUrl, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap == null) {
                    // The message is the string resource named main_load_data_fail, looked up by
                    // name in the app's package.
                    callBack.onAdFail(ResourceUtil.getString(context, "main_load_data_fail"));
                } else {
                    onLoaded.onBitmapLoaded(bitmap);
                }
            }
        });
    }

    /**
     * actionType 0 opens targetUrl in WebActivity. 1 launches the installed app or opens
     * AppDetailActivity with targetUrl as the apk URL. 2 tries a deep link and falls back to
     * webUrl. Other values do nothing.
     */
    public static void open(Activity activity, AdInfo adInfo, String codeId) {
        switch (adInfo.actionType) {
            case 0:
                openWeb(activity, adInfo, codeId, adInfo.targetUrl);
                break;
            case 1:
                // isInstalled returns false for an empty packageName, so such ads always go to
                // AppDetailActivity.
                if (AppInstallUtil.isInstalled(activity, adInfo.packageName)) {
                    AppInstallUtil.launchApp(activity, adInfo.packageName);
                } else {
                    Intent intent = new Intent(activity, AppDetailActivity.class);
                    AdHolder holder = new AdHolder(adInfo, codeId);
                    // The holder is cached under adInfo.adId, the same value passed as the
                    // adID extra.
                    AdCache.adHolderMap.put(adInfo.adId, holder);
                    intent.putExtra("adID", adInfo.adId);
                    intent.putExtra("apkUrl", adInfo.targetUrl);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                break;
            case 2:
                if (AppInstallUtil.openDeepLink(activity, adInfo.targetUrl)) {
                    // Only a deep link that opens is reported, as event type 6 with source
                    // type 7. The web fallback sends no such event.
                    AdReportEvent event = new AdReportEvent();
                    event.codeId = codeId;
                    event.eventType = 6;
                    event.adId = adInfo.adId;
                    event.sourceType = 7;
                    AdManager.getInstance().report(event);
                } else {
                    openWeb(activity, adInfo, codeId, adInfo.webUrl);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens url in WebActivity and caches the holder under adId, the same way as the app detail
     * path.
     */
    public static void openWeb(Activity activity, AdInfo adInfo, String codeId, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        AdHolder holder = new AdHolder(adInfo, codeId);
        // A later open for the same adId replaces the earlier holder in the shared map.
        AdCache.adHolderMap.put(adInfo.adId, holder);
        intent.putExtra("adID", adInfo.adId);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 广告view显示到窗口时回调onAdShow，点击时回调onAdClick并打开广告
     */
    public static void bind(View view, final Activity activity, final AdInfo adInfo, final String codeId, final MainAdCallBack callBack) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // This runs on every attach, so a view that is detached and attached again reports
                // onAdShow again.
                callBack.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onAdClick is reported before open, even for actionType values that open nothing.
                callBack.onAdClick();
                open(activity, adInfo, codeId);
            }
        });
    }
}
