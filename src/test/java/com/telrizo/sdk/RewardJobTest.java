/*
 * Tests rewarded video ads. load() sets a user id, an extra message and vertical orientation,
 * calls loadAd and waits for onAdVideoCache. The tests show each platform's ad and check the
 * reward data, show from inside the cache callback, play the own video in RewardVideoActivity
 * through playOwnVideo, and check that an early showAd does nothing and that a missing video falls
 * through.
 */
package com.telrizo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrizo.sdk.callBack.RewardVideoAdCallBack;
import com.telrizo.sdk.view.RewardVideoLoader;
import com.yk.e.activity.RewardVideoActivity;
import com.yk.e.ad.reward.GdtRewardVideoAd;

import org.junit.Test;

import java.util.Arrays;

public class RewardJobTest extends AdTestBase {

    private RewardVideoLoader load(String codeId) throws Exception {
        calls.clear();
        RewardVideoLoader loader = new RewardVideoLoader(activity, codeId, callback(RewardVideoAdCallBack.class));
        loader.setUserID("user1");
        loader.setExtraMsg("extra");
        loader.setOrientation(RewardVideoLoader.VERTICAL);
        loader.loadAd();
        // Rewarded loads are ready at onAdVideoCache, not onAdLoaded, so that is the call awaited.
        waitFor("onAdVideoCache");
        return loader;
    }

    @Test
    public void eachPlatformCachesThenShowsAndRewardsWithTheServersAnswer() throws Exception {
        for (String codeId : new String[]{"2181", "2182", "2183"}) {
            load(codeId).showAd();
            // Close and reward may arrive in either order, so both are awaited together.
            waitFor(() -> called("onAdClose") && called("onReward"));
            // The reward call is recorded as "onReward:" plus its first argument. It must carry
            // the codeId and rewardId that AdServer's reward record copies from event 10.
            String reward = calls.stream().filter(call -> call.startsWith("onReward:")).findFirst().get();
            assertTrue(reward, reward.contains("\"codeId\":\"" + codeId + "\"") && reward.contains("rewardId"));
        }
    }

    @Test
    public void showAdInsideOnAdVideoCacheShowsTheKsAd() throws Exception {
        RewardVideoLoader loader = new RewardVideoLoader(activity, "2183", callback(RewardVideoAdCallBack.class));
        // showAd runs inside onAdVideoCache, before loadAd's caller regains control.
        whenReady = loader::showAd;
        loader.loadAd();
        waitFor("onAdClose");
    }

    @Test
    public void theOwnAdPlaysItsDownloadedVideoInTheSdksActivity() throws Exception {
        load("218").showAd();
        // For the own ad, showAd starts RewardVideoActivity. Robolectric only records that, so
        // playOwnVideo builds the activity from the intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(RewardVideoActivity.class.getName(), intent.getComponent().getClassName());
        playOwnVideo(intent);
        // The first three calls must come in this exact order. Close and reward come later, reward
        // only after the server has answered the reward event.
        assertEquals(Arrays.asList("onAdVideoCache", "onAdShow", "onAdVideoComplete"), calls.subList(0, 3));
        assertTrue(called("onAdClose"));
        waitFor("onReward");
        // Each of the five events, 10 being the reward event, has to reach the server exactly
        // once.
        for (int event : new int[]{8, 0, 1, 10, 5}) waitFor(() -> events("218", event) == 1);
    }

    @Test
    public void aMissingVideoFallsThroughAndShowWaitsForTheCache() throws Exception {
        RewardVideoLoader early = new RewardVideoLoader(activity, "218", callback(RewardVideoAdCallBack.class));
        // showAd before any loadAd gives no callback and starts no activity.
        early.showAd();
        assertTrue(calls.isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());

        RewardVideoLoader loader = load("2189");
        // For 2189 the video source fails, and the bound ad ends up as a GdtRewardVideoAd.
        assertTrue(loader.boundAd instanceof GdtRewardVideoAd);
        waitFor(() -> events("2189", 4) == 1);
    }
}
