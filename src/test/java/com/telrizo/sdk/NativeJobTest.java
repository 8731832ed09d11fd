/*
 * Tests native ads. load() sets the express width and height, where 0 leaves that side to the SDK,
 * then waits for onAdLoaded. The tests cover each code id's view and server counts, video playback
 * through a TextureView, the sizes GdtNativeAd derives in dp and its resume forwarding, and
 * KsNativeAd2's bitmap sizing, which is called directly with fields filled in by hand.
 */
package com.telrizo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.myapplication.UNIF9600C7.R;
import com.telrizo.sdk.callBack.NativeAdCallBack;
import com.telrizo.sdk.view.NativeLoader;
import com.yk.e.ad.nativead.GdtNativeAd;
import com.yk.e.ad.nativead.KsNativeAd2;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class NativeJobTest extends AdTestBase {

    private NativeLoader load(String codeId, int width, int height) throws Exception {
        calls.clear();
        NativeLoader loader = new NativeLoader(activity, codeId, callback(NativeAdCallBack.class));
        loader.setExpressWH(width, height);
        loader.loadAd();
        waitFor("onAdLoaded");
        return loader;
    }

    @Test
    public void eachPlatformHandsANativeViewToOnAdLoaded() throws Exception {
        for (String codeId : new String[]{"217", "2170", "2171", "2172", "2173", "2174", "2175"}) {
            load(codeId, 300, 0);
            // Each loaded view becomes the activity's content before the server counts for its
            // code id are checked.
            activity.setContentView(view);
            waitFor(() -> events(codeId, 0) == 1);
            assertEquals(codeId, 1, events(codeId, 8));
        }
    }

    @Test
    public void ksVideoPlaysOnTheTextureViewAndHidesItAtTheEnd() throws Exception {
        NativeLoader loader = load("2175", 0, 180);
        // For 2175, loaded with only a height, the video TextureView is visible before playback.
        TextureView video = view.findViewById(R.id.main_ks_textureView);
        assertEquals(View.VISIBLE, video.getVisibility());
        surfaceReady(video);
        KsNativeAd2 ad = (KsNativeAd2) loader.boundAd;
        // The report counters live on the ad's ksAd. Start is awaited because it follows the
        // surface becoming available.
        waitFor(() -> ad.ksAd.videoPlayStartReports == 1);
        // Two seconds pass the 1000 ms media duration, so the end is reported once and the
        // TextureView is hidden.
        advance(2);
        assertEquals(1, ad.ksAd.videoPlayEndReports);
        assertEquals(View.GONE, video.getVisibility());
    }

    @Test
    public void fiioVideoPlaysThroughTheVideoPlayer() throws Exception {
        load("2170", 0, 0);
        // For 2170 the loaded view is itself the TextureView.
        surfaceReady((TextureView) view);
        waitFor("onAdVideoStart");
        advance(2);
        assertTrue(called("onAdVideoComplete"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void gdtUnifiedDerivesMissingSizesAtSixteenByNineInDpAndResumesWithTheActivity() throws Exception {
        // Rows hold width, height, expected px width, expected px height. With {0, 180} the width
        // comes out as 180 * 16 / 9 = 320 dp, i.e. 640 px. With {320, 0} the height is 320 * 9 /
        // 16 = 180 dp, i.e. 360 px. With {0, 0} both sides come out as 320x180 dp.
        int[][] cases = {{0, 180, 640, 360}, {320, 0, 640, 360}, {0, 0, 640, 360}};
        for (int[] c : cases) {
            load("2173", c[0], c[1]);
            ViewGroup.LayoutParams params = view.findViewById(R.id.main_gdt_nativeAdContainer).getLayoutParams();
            assertEquals(c[2], params.width);
            assertEquals(c[3], params.height);
        }
        GdtNativeAd ad = (GdtNativeAd) load("2173", 0, 0).boundAd;
        // One pause-resume cycle of the host activity must reach unifiedData exactly once.
        controller.pause().resume();
        assertEquals(1, ad.unifiedData.resumeCount);
    }

    @Test
    public void ksBitmapSizingFollowsTheBitmapRatioWithinTheScreen() {
        // {width, height, bitmap width, bitmap height, expected width, expected height}; screen 320x470
        int[][] cases = {{0, 100, 1280, 720, 177, 100}, {150, 0, 1280, 720, 150, 84}, {300, 90, 1280, 720, 160, 90},
                {0, 0, 1280, 720, 320, 180}, {0, 0, 100, 1000, 47, 470}};
        for (int[] c : cases) {
            KsNativeAd2 owner = new KsNativeAd2();
            owner.activity = activity;
            owner.width = c[0];
            owner.height = c[1];
            owner.imageView = new ImageView(activity);
            owner.container = new FrameLayout(activity);
            // The container gets LayoutParams first, and the expected sizes are read back from
            // them after showBitmap.
            owner.container.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
            KsNativeAd2.showBitmap(owner, Bitmap.createBitmap(c[2], c[3], Bitmap.Config.ARGB_8888));
            assertEquals(c[4], owner.container.getLayoutParams().width);
            assertEquals(c[5], owner.container.getLayoutParams().height);
        }
    }
}
