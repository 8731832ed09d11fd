/*
 * Stand-in for the TT ad SDK (an ad service, not rebuilt here): orientation and scene constants.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int HORIZONTAL = 2;
    int VERTICAL = 1;

    enum RitScenes {
        GAME_GIFT_BONUS, HOME_OPEN_BONUS
    }
}
