// Stand-in for the GDT ad SDK (an ad service, not rebuilt here):
// the size an express ad is requested with.
package com.qq.e.ads.nativ;

public class ADSize {
    // Pixels; -1 / -2 are the LayoutParams MATCH_PARENT / WRAP_CONTENT values and pass straight through.
    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
