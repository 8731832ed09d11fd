// Stand-in for the KS ad SDK (an ad service, not rebuilt here): the SDK entry point, which
// records initialization and hands out the load manager.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    public static boolean initialized;
    static SdkConfig config;
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        initialized = true;
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
