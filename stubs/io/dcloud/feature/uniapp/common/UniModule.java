// Stand-in for the uni-app / Weex runtime that loads the plug-in (a host program, not rebuilt
// here): the base class of a plug-in module.
package io.dcloud.feature.uniapp.common;

import android.content.Intent;

import com.taobao.weex.WXSDKInstance;

public class UniModule {
    public WXSDKInstance mWXSDKInstance;

    // The host's default ignores activity results.
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
