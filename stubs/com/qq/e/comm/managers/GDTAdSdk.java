// Stand-in for the GDT ad SDK (an ad service, not rebuilt here):
// the init entry, which only records that it ran.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static boolean initialized;

    public static void init(Context context, String appId) {
        initialized = true;
    }
}
