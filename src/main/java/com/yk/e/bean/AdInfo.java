/*
 * Plain field holder: the detail page reads imageUrl, title and summary, and the native loader
 * takes the video path whenever videoUrl is non-empty.
 */
package com.yk.e.bean;

/**
 * 自有广告（fiio）的素材信息，由 AdTracker.setup 填写
 */
public class AdInfo {
    public String platform;
    public String adId;
    public String sourceId;
    public String logoUrl;
    public String title;
    public String name;
    public String summary;
    public int actionType;   // 0：网页 1：下载应用 2：deeplink
    public String targetUrl;
    public String webUrl;
    public String packageName;
    public String imageUrl;
    public String videoUrl;
    public int countDownTime;
    public int skipTime;
}
