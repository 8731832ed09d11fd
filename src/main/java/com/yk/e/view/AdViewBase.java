/*
 * Base for ad views that try a server-supplied list of ad sources in order. handleResult stores
 * the list and loads the first entry through loadAdFromConfig. Each failure reported through
 * failAd moves on to the next entry, and only when none are left does handleError send onAdFail.
 * loadAd must run at the start of each request to reset the forwarded-callback flags and the
 * source list.
 */
package com.yk.e.view;

import android.app.Activity;

import com.yk.e.callBack.MainAdCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 五种广告view的父类：按顺序加载服务器返回的广告源，一个失败就加载下一个，
 * 全部失败才回调 onAdFail
 */
public abstract class AdViewBase {
    public Activity activity;
    public String codeId;
    public String scene;
    public String adName;   // 代码位广告类型名
    public int adType;      // 代码位广告类型

    // 每次loadAd后每个回调只转发一次
    public boolean isShown, isClicked, isClosed, isLoaded, isSkipped, isCompleted;
    public boolean isVideoStarted, isVideoComplete, isCached, isRewarded;
    public boolean loading;
    public AdTracker boundAd;   // 加载成功的广告源

    private JSONArray sources;
    private int nextSource;

    public static String getPlatform(JSONObject adInfo) {
        return adInfo.optString("platform");
    }

    public void loadAd() {
        isShown = isClicked = isClosed = isLoaded = isSkipped = isCompleted = false;
        isVideoStarted = isVideoComplete = isCached = isRewarded = false;
        loading = true;
        boundAd = null;
        // With sources cleared, a failAd before handleResult goes straight to handleError.
        sources = null;
    }

    /**
     * 广告请求成功，arg[0] 是广告源列表
     */
    public void handleResult(Object... arg) {
        sources = (JSONArray) arg[0];
        // nextSource is the index of the next untried source, since source 0 loads now. With three
        // sources, failures load index 1 and then 2; the third failure finds nextSource 3, equal
        // to the length, and reports onAdFail.
        nextSource = 1;
        // An empty list gives optJSONObject(0) null, which is passed on to loadAdFromConfig as it
        // is.
        loadAdFromConfig(sources.optJSONObject(0));
    }

    /**
     * 一个广告源加载失败：还有广告源就加载下一个，否则回调失败
     */
    public void failAd(String msg, MainAdCallBack callBack) {
        if (sources != null && nextSource < sources.length()) {
            loadAdFromConfig(sources.optJSONObject(nextSource++));
            return;
        }
        handleError(msg, callBack);
    }

    /**
     * 广告请求失败
     */
    public void handleError(String msg, MainAdCallBack callBack) {
        loading = false;
        // loading is cleared even when there is no callback to notify.
        if (callBack != null) callBack.onAdFail(msg);
    }

    public void bindAd(AdTracker ad) {
        boundAd = ad;
    }

    public abstract void loadAdFromConfig(JSONObject adInfo);
}
