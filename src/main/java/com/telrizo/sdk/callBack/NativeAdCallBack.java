/*
 * Adds nothing to MainNativeAdCallBack; NativeLoader takes it under this package's name.
 */
package com.telrizo.sdk.callBack;

import com.yk.e.callBack.MainNativeAdCallBack;

public interface NativeAdCallBack extends MainNativeAdCallBack {
}
