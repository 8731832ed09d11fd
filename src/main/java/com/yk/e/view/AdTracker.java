/*
 * Holds per-ad-source state and uploads reporting data for it. setup must run first: it stores the
 * source JSON, creates the reported-status list, fills either AdInfo (platform "fiio") or
 * ThirdPartyAdInfo (any other platform), records the start time and reports event 9. reportStatus
 * and reportEvent then upload each status code at most once per setup, through AdRequestHelper.
 * reportLoadResult uploads the load timing measured from setup's start time.
 */
package com.yk.e.view;

import android.util.Log;

import com.yk.e.bean.AdInfo;
import com.yk.e.bean.AdReportEvent;
import com.yk.e.bean.ReportData;
import com.yk.e.bean.ThirdPartyAdInfo;
import com.yk.e.util.AdCache;
import com.yk.e.request.AdRequestHelper;
import com.yk.e.util.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志上报
 */
public abstract class AdTracker {
    /**
     * Status codes already uploaded. The list is created by setup, so reportStatus cannot be
     * called before setup.
     */
    public List<Integer> reportedStatuses;
    public int slotType;
    public AdInfo adInfo;
    public ThirdPartyAdInfo thirdPartyInfo;
    /**
     * Source JSON read by optString and optInt; those helpers need setup to have assigned it
     * first.
     */
    public JSONObject json;
    public long startTime;
    public long endTime;
    /**
     * Copied unchanged into ReportData by reportLoadResult; this class never sets it.
     */
    public long requestDuration;
    public String adType;
    public String platform;
    public String adId;
    public String sourceId;
    public String scene;    //上报场景名
    public String codeId;  // 代码位Id
    /**
     * reqId and reqType are copied into every AdReportEvent but are not assigned in this class.
     */
    public String reqId;   // 请求Id
    public String reqType; // 请求类型

    /**
     * 初始化某些变量值
     *
     * @param json     广告源数据
     * @param slotType 代码位广告类型
     * @param adType   代码位广告类型名
     * @param codeId   代码位id
     * @param scene    场景名
     */
    public final void setup(JSONObject json, int slotType, String adType, String codeId, String scene) {
        // Each call replaces adInfo and the reported list, so a reused tracker can report the same
        // status codes again.
        this.adInfo = new AdInfo();
        this.slotType = slotType;
        this.adType = adType;
        this.codeId = codeId;
        this.scene = scene;
        this.reportedStatuses = new ArrayList<>();
        try {
            this.json = json;
            platform = optString("platform");
            adId = optString("adID");
            sourceId = optString("sourceID");
            // Any platform other than "fiio", including "" when the key is absent, takes the
            // third-party branch, which keeps only the third-party app and position ids. Missing
            // keys become "" or 0.
            if ("fiio".equals(platform)) {
                adInfo.platform = platform;
                adInfo.adId = adId;
                adInfo.sourceId = sourceId;
                adInfo.logoUrl = optString("logoUrl");
                adInfo.title = optString("title");
                adInfo.name = optString("name");
                adInfo.summary = optString("summary");
                adInfo.actionType = optInt("type");
                adInfo.targetUrl = optString("clickUrl");
                adInfo.webUrl = optString("webUrl");
                adInfo.packageName = optString("packageName");
                adInfo.imageUrl = optString("imgUrl");
                adInfo.videoUrl = optString("videoUrl");
                adInfo.countDownTime = optInt("countDownTime");
                adInfo.skipTime = optInt("skipTime");
            } else {
                thirdPartyInfo = new ThirdPartyAdInfo();
                thirdPartyInfo.platform = platform;
                thirdPartyInfo.adId = adId;
                thirdPartyInfo.sourceId = sourceId;
                thirdPartyInfo.appId = optString("thirdAppID");
                thirdPartyInfo.posId = optString("thirdPosID");
            }
            Logger.info(AdCache.TAG, adType + " platform = " + platform + " , 开始加载广告");
            // The start time is taken just before the start event, so loadDuration counts from
            // here.
            startTime = new Date().getTime();
            // 上报【开始加载广告】事件
            reportEvent(9);
        } catch (Exception e) {
            // If json is null, json.has throws inside optString; that exception is not a
            // JSONException, so it lands here. The remaining fields stay unset and event 9 is not
            // sent.
            Logger.printException(e);
        }
    }

    /**
     * Same once-per-code rule as reportStatus, with no result callback.
     */
    public final void reportEvent(int adEventType) {
        reportStatus(adEventType, null);
    }

    public final void reportLoadResult(int status) {
        // Duration is endTime minus startTime: setup at 1000 ms and a result at 1350 ms give
        // loadDuration 350. Status 1 logs "成功" and any other value logs "失败". Unlike events, every
        // call uploads.
        endTime = new Date().getTime();
        long duration = endTime - startTime;
        String msg = status == 1 ? "成功" : "失败";
        Logger.log(adType + " platform = " + platform + "," + msg + "：加载sdk内容耗时 = " + duration + "ms");
        ReportData reportData = new ReportData();
        reportData.adId = adId;
        reportData.codeId = codeId;
        reportData.sourceId = sourceId;
        reportData.platform = platform;
        reportData.requestDuration = requestDuration;
        reportData.loadDuration = duration;
        reportData.status = status;
        reportData.scene = scene;
        AdRequestHelper.getInstance().uploadLoadResult(reportData);
    }

    public final void logError(String msg) {
        // Logged at error level under AdCache.TAG with the adType and platform prefix. Callers use
        // it for normal lifecycle messages as well as failures.
        Log.e(AdCache.TAG, adType + " platform = " + platform + " , " + msg);
    }

    public final void reportStatus(int status, AdRequestHelper.LoadCallback callback) {
        // The code is recorded before the upload, so it counts as reported even if the upload
        // fails. A repeated call with the same code does nothing and never invokes its callback.
        if (!reportedStatuses.contains(status)) {
            reportedStatuses.add(status);
            AdReportEvent event = new AdReportEvent();
            event.codeId = codeId;
            event.platform = platform;
            event.sourceId = sourceId;
            event.slotType = slotType;
            event.adId = adId;
            event.eventType = status;
            event.reqId = reqId;
            event.reqType = reqType;
            event.scene = scene;
            // The upload result is forwarded to the optional callback; a null callback makes the
            // upload fire-and-forget.
            AdRequestHelper.getInstance().uploadEvent(event, new AdRequestHelper.LoadCallback() {
                @Override
                public void onError(String msg) {
                    if (callback != null) {
                        callback.onError(msg);
                    }
                }

                @Override
                public void onSuccess(Object... object) {
                    if (callback != null) {
                        callback.onSuccess(object);
                    }
                }
            });
        }
    }

    private String optString(String key) {
        try {
            if (json.has(key)) {
                return json.getString(key);
            }
        } catch (JSONException e) {
            Logger.printException(e);
        }
        // An absent key or a JSONException both yield "", so an absent key cannot be told apart
        // from an empty value.
        return "";
    }

    public final int optInt(String key) {
        try {
            if (json.has(key)) {
                return json.getInt(key);
            }
        } catch (JSONException e) {
            Logger.printException(e);
        }
        // An absent key or a value not readable as an int yields 0, which is indistinguishable
        // from an explicit 0.
        return 0;
    }
}
