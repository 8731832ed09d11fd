// Stand-in for the GDT ad SDK (an ad service, not rebuilt here):
// what an express ad view is bound to.
package com.qq.e.comm.pi;

public interface AdData {
    // 2 = video, 1 = image
    int getAdPatternType();
}
