// Stand-in for the GDT ad SDK (an ad service, not rebuilt here):
// video events of a unified ad's media view.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoLoaded(int duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoClicked();

    void onVideoCompleted();

    void onVideoError(AdError error);

    void onVideoStop();

    void onVideoReady();
}
