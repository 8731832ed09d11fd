/*
 * Stand-in for the TT ad SDK (an ad service, not rebuilt here): the init entry and the ad manager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static boolean initialized;
    private static String appId;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        String id = config == null ? null : config.getAppId();
        if (id == null || id.isEmpty()) {
            TTAdNative.post(() -> callback.fail(4000, "empty app id"));
            return;
        }
        appId = id;
        initialized = true;
        TTAdNative.post(callback::success);
    }

    public static boolean isInitSuccess() {
        return initialized;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
