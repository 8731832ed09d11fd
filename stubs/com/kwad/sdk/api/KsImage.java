// Stand-in for the KS ad SDK (an ad service, not rebuilt here): an image of an ad's material.
package com.kwad.sdk.api;

import android.text.TextUtils;

public class KsImage {
    private final String url;

    KsImage(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return url;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(url);
    }
}
