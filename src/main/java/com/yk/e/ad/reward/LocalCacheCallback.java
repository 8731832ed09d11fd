/*
 * Handles the end of a video download started by LocalRewardVideoAd. If the file at the given path
 * exists, the owner's callback is told the video is cached and cacheTime is stamped. Otherwise a
 * localized load failure is reported. Both callback calls are skipped when the callback is null.
 */
package com.yk.e.ad.reward;

import com.yk.e.util.AdMaterial;
import com.yk.e.util.ResourceUtil;

import java.io.File;

final class LocalCacheCallback implements AdMaterial.DownloadListener {
    private final LocalRewardVideoAd owner;

    LocalCacheCallback(LocalRewardVideoAd owner) {
        this.owner = owner;
    }

    @Override
    public void onFileReady(String path) {
        owner.loaded = false;
        File file = new File(path);
        if (file.exists()) {
            if (owner.callBack != null)
                owner.callBack.onAdVideoCache();
            owner.cacheTime = System.currentTimeMillis();
        } else if (owner.callBack != null) {
            owner.callBack.onAdFail(ResourceUtil.getString(owner.activity, "main_load_data_fail"));
        }
    }
}
