/*
 * Wraps one source's info with the display flags chosen for it.
 */
package com.yk.e.bean;

/**
 * 广告源的展示方式
 */
public class AdConfig {
    public final ThirdPartyAdInfo info;
    public int isCustom;    // 信息流：0 模板渲染，其余自渲染
    public int fullScreen;  // 插屏：1 普通插屏，其余全屏

    public AdConfig(ThirdPartyAdInfo info) {
        this.info = info;
    }
}
