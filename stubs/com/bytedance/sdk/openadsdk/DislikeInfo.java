/*
 * Stand-in for the TT ad SDK (an ad service, not rebuilt here): the filter words a user can pick
 * to dismiss an express ad.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public final class DislikeInfo {

    private final List<String> filterWords;

    DislikeInfo(List<String> filterWords) {
        this.filterWords = filterWords;
    }

    public List<String> getFilterWords() {
        return filterWords;
    }
}
