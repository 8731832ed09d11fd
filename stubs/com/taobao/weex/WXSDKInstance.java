// Stand-in for the uni-app / Weex runtime that loads the plug-in (a host program, not rebuilt
// here): the page instance a module belongs to.
package com.taobao.weex;

import android.content.Context;

public class WXSDKInstance {
    private final Context context;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
