/*
 * Starts each third-party ad SDK at most once per process, however many adapters ask for it.
 */
package com.yk.e;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.qq.e.comm.managers.GDTAdSdk;

/**
 * 第三方平台SDK的初始化，每个平台只初始化一次
 */
public class AdSdkInitializer {
    private static boolean gdtInited;
    private static boolean ksInited;

    public static void initTt(Context context, String appId, TTAdSdk.InitCallback callback) {
        // If TTAdSdk is already up, success is called at once, on the caller's thread.
        if (TTAdSdk.isInitSuccess()) {
            callback.success();
        } else {
            TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).build(), callback);
        }
    }

    public static synchronized void initGdt(Context context, String appId) {
        if (gdtInited) return;
        // The flag is set under the class lock and before GDTAdSdk.init. So concurrent or repeated
        // callers run it once, and a throwing init is not retried; initKs works the same way.
        gdtInited = true;
        GDTAdSdk.init(context, appId);
    }

    public static synchronized void initKs(Context context, String appId) {
        if (ksInited) return;
        ksInited = true;
        KsAdSDK.init(context, new SdkConfig.Builder().appId(appId).build());
    }
}
