/*
 * Sent by uploadLoadResult with no callback, with its field names as JSON keys.
 */
package com.yk.e.bean;

/**
 * 上报的广告源加载结果
 */
public class ReportData {
    public String adId;
    public String codeId;
    public String sourceId;
    public String platform;
    public long requestDuration;
    public long loadDuration;
    public int status;  // 1：成功 0：失败
    public String scene;
}
