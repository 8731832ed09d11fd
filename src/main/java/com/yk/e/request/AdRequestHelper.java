/*
 * All traffic with the ad server goes through post. Each call turns a JSON body into one HTTP
 * POST, run on a pooled thread, and the outcome goes back to the main looper. The load methods
 * differ only in slot type and orientation. loadAd turns a missing or empty data array into a
 * failure.
 */
package com.yk.e.request;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yk.e.AdManager;
import com.yk.e.bean.AdReportEvent;
import com.yk.e.bean.ReportData;
import com.yk.e.util.Logger;
import com.yk.e.util.ResourceUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 和广告服务器通信：请求代码位的广告源，上报事件和加载结果。
 * 请求在后台线程执行，回调在主线程。服务器地址是字符串资源 main_server_url。
 */
public class AdRequestHelper {

    /**
     * onSuccess gets the response's data as its only element, or no elements when the response has
     * none.
     */
    public interface LoadCallback {
        void onSuccess(Object... data);

        void onError(String msg);
    }

    private static final AdRequestHelper instance = new AdRequestHelper();
    /**
     * A cached pool gives each request its own thread, so requests run side by side and their
     * callbacks may arrive out of order.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static AdRequestHelper getInstance() {
        return instance;
    }

    public void loadSplashAd(Activity activity, String codeId, LoadCallback callback) {
        // Splash, reward video, native, interstitial and banner send slot types 1, 3, 4, 6 and 7.
        // Only reward video passes an orientation; the rest send 0.
        loadAd(codeId, 1, 0, callback);
    }

    public void loadRewardVideoAd(Activity activity, String codeId, int orientation, LoadCallback callback) {
        loadAd(codeId, 3, orientation, callback);
    }

    public void loadNativeAd(Activity activity, String codeId, LoadCallback callback) {
        loadAd(codeId, 4, 0, callback);
    }

    public void loadInterstitialAd(Activity activity, String codeId, LoadCallback callback) {
        loadAd(codeId, 6, 0, callback);
    }

    public void loadBannerAd(Activity activity, String codeId, LoadCallback callback) {
        loadAd(codeId, 7, 0, callback);
    }

    /**
     * 成功时回调代码位的广告源列表（JSONArray），按顺序尝试
     */
    private void loadAd(String codeId, int slotType, int orientation, final LoadCallback callback) {
        AdManager manager = AdManager.getInstance();
        JSONObject body = new JSONObject();
        try {
            body.put("appId", manager.appId).put("appKey", manager.appKey).put("codeId", codeId)
                    .put("slotType", slotType).put("orientation", orientation);
        } catch (Exception e) {
            // A failure while building the body is only logged, and the request is still sent.
            Logger.printException(e);
        }
        post("ad", body, new LoadCallback() {
            @Override
            public void onSuccess(Object... data) {
                // For example, {"code":0,"data":[]} and a data field that is an object both end in
                // onError("no ad").
                if (data.length == 0 || !(data[0] instanceof JSONArray) || ((JSONArray) data[0]).length() == 0) {
                    callback.onError("no ad");
                } else {
                    callback.onSuccess(data[0]);
                }
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * 上报事件，成功时回调服务器返回的数据（如奖励记录）
     */
    public void uploadEvent(AdReportEvent event, LoadCallback callback) {
        post("event", toJson(event), callback);
    }

    public void uploadLoadResult(ReportData data) {
        post("result", toJson(data), null);
    }

    private static JSONObject toJson(Object bean) {
        JSONObject json = new JSONObject();
        try {
            // getFields returns public fields, inherited ones included; org.json drops a key whose
            // value is null.
            for (Field field : bean.getClass().getFields()) json.put(field.getName(), field.get(bean));
        } catch (Exception e) {
            Logger.printException(e);
        }
        return json;
    }

    private void post(final String path, final JSONObject body, final LoadCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Object[] data = null;
                String error = null;
                try {
                    // The path is appended to the main_server_url string as it is, so the resource
                    // supplies any separator before ad, event or result.
                    String url = ResourceUtil.getString(AdManager.getInstance().context, "main_server_url") + path;
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Connect and read each get 10000 ms; a slow server ends in a
                    // SocketTimeoutException, which is reported as an error.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    // Any status but 200 fails; for example, a 500 is reported as
                    // java.io.IOException: HTTP 500.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + conn.getResponseCode());
                    }
                    JSONObject answer;
                    try (InputStream in = conn.getInputStream()) {
                        answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    }
                    // A JSON body without code reads as -1, so only an explicit code 0 counts as
                    // success; msg becomes the error text.
                    if (answer.optInt("code", -1) != 0) throw new IOException(answer.optString("msg"));
                    // data becomes a one-element array, or an empty one when the answer has no
                    // data key.
                    data = answer.has("data") ? new Object[]{answer.get("data")} : new Object[0];
                } catch (Exception e) {
                    Logger.printException(e);
                    error = e.toString();
                }
                deliver(callback, data, error);
            }
        });
    }

    private static void deliver(final LoadCallback callback, final Object[] data, final String error) {
        if (callback == null) return;
        // Each delivery posts to a new main-looper Handler, so callbacks always run on the main
        // thread, after run returns; a null callback gets nothing.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    callback.onError(error);
                } else {
                    callback.onSuccess(data);
                }
            }
        });
    }
}
