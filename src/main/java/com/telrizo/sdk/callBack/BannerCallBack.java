/*
 * Adds nothing to MainBannerCallBack; BannerAd takes it under this package's name.
 */
package com.telrizo.sdk.callBack;

import com.yk.e.callBack.MainBannerCallBack;

public interface BannerCallBack extends MainBannerCallBack {
}
