/*
 * Public fields only, because AdRequestHelper.toJson turns each public field into a JSON key of
 * the same name.
 */
package com.yk.e.bean;

/**
 * 上报的广告事件
 */
public class AdReportEvent {
    public String codeId;
    public String platform;
    public String sourceId;
    public int slotType;
    public String adId;
    public int eventType;
    public String reqId;
    public String reqType;
    public String scene;
    public int sourceType;
}
