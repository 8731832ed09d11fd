/*
 * The banner adapters start their SDK with appId and load posId.
 */
package com.yk.e.bean;

/**
 * 第三方平台（tt / gdt / ks）的广告源信息
 */
public class ThirdPartyAdInfo {
    public String platform;
    public String adId;
    public String sourceId;
    public String appId;  // 平台的应用id
    public String posId;  // 平台的广告位id
}
