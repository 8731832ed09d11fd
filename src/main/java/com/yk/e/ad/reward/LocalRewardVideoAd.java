/*
 * Loads a self-served reward video. load fails early if the advertised app is already installed.
 * Otherwise it either reports readiness at once for online play or downloads the video through
 * AdMaterial, with LocalCacheCallback reporting the result. show passes the ad data to
 * RewardVideoActivity through AdCache.adHolderMap keyed by adId, because only the id travels in
 * the Intent.
 */
package com.yk.e.ad.reward;

import android.app.Activity;
import android.content.Intent;

import com.yk.e.activity.RewardVideoActivity;
import com.yk.e.bean.AdHolder;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.util.AdCache;
import com.yk.e.util.AdMaterial;
import com.yk.e.util.AppInstallUtil;
import com.yk.e.util.Logger;
import com.yk.e.util.ResourceUtil;

import java.io.File;

public final class LocalRewardVideoAd extends RewardBaseAd {

    public Activity activity;
    public int orientation;
    public MainRewardVideoAdCallBack callBack;

    public boolean loaded = false;
    /**
     * The flag defaults to false, so a missing file leads to a download unless it is set before
     * load.
     */
    public boolean onlinePlay = false;//如果视频还没有缓存是否进行在线播放
    /**
     * Set to System.currentTimeMillis() each time readiness is reported, whether here or in
     * LocalCacheCallback.
     */
    public long cacheTime;

    @Override
    public void load(Activity activity, int orientation, MainRewardVideoAdCallBack callBack) {
        this.activity = activity;
        this.orientation = orientation;
        this.callBack = callBack;

        try {
            if (AppInstallUtil.isInstalled(activity, adInfo.packageName)) {
                this.callBack.onAdFail("ad app has installed");
                return;
            }
            String filePath = AdMaterial.getFilePath(activity, adInfo.videoUrl);
            File file = new File(filePath);
            // Only a missing file with online play enabled skips the download. An existing file
            // still goes through AdMaterial, and LocalCacheCallback reports the result.
            if (!file.exists() && onlinePlay) {
                Logger.log("zhazha", "视频文件不存在,而且选择了在线播放");
                loaded = false;
                if (callBack != null)
                    callBack.onAdVideoCache();
                cacheTime = System.currentTimeMillis();
                return;
            }
            AdMaterial adMaterial = AdCache.get(adInfo.videoUrl);
            adMaterial.addListener(new LocalCacheCallback(this));
            adMaterial.start(activity);
        } catch (Exception e) {
            Logger.log(e);
            if (this.callBack != null)
                this.callBack.onAdFail(ResourceUtil.getString(activity, "main_load_data_fail"));
        }
    }

    @Override
    public void show() {
        Intent i = new Intent(activity, RewardVideoActivity.class);
        AdHolder holder = new AdHolder(adInfo, codeId, orientation, callBack);
        AdCache.adHolderMap.put(adInfo.adId, holder);//为了ativity传值方便
        i.putExtra("adID", adInfo.adId);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(i);
    }

}
