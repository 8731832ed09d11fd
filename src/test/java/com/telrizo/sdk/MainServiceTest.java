/*
 * Tests the apk download that AppDetailActivity's download button starts. download() registers an
 * ad holder, opens the detail page with the apk URL, clicks its last view and captures the service
 * intent. Robolectric does not start services on its own, so the test then creates MainService
 * with that intent and starts it. The tests check that a good download ends in an installer intent
 * and a missing file in the failure toast.
 */
package com.telrizo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.yk.e.activity.AppDetailActivity;
import com.yk.e.bean.AdHolder;
import com.yk.e.bean.AdInfo;
import com.yk.e.service.MainService;
import com.yk.e.util.AdCache;
import com.yk.e.util.AdMaterial;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import adserver.AdServer;

public class MainServiceTest extends AdTestBase {

    /** Starts the service with the intent that the app detail page's download button sends. */
    private void download(String apkUrl) {
        // The key "a1" must match the adID extra below so that the page finds its ad holder in
        // AdCache.
        AdCache.adHolderMap.put("a1", new AdHolder(new AdInfo(), "1575"));
        Intent page = new Intent(activity, AppDetailActivity.class).putExtra("adID", "a1").putExtra("apkUrl", apkUrl);
        AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class, page).setup().get();
        LinearLayout layout = (LinearLayout) ((android.view.ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        // Relies on the download button being the last child of the page's root LinearLayout.
        layout.getChildAt(layout.getChildCount() - 1).performClick();
        Intent start = shadowOf(detail).getNextStartedService();
        assertEquals(MainService.class.getName(), start.getComponent().getClassName());
        // Runs onCreate, then onStartCommand with flags 0 and start id 1, which is where the
        // download begins.
        Robolectric.buildService(MainService.class, start).create().startCommand(0, 1);
    }

    @Test
    public void theDownloadedApkIsHandedToTheSystemInstaller() throws Exception {
        download(AdServer.base + "files/app.apk");
        // The test computes the file's expected location with the same AdMaterial.getFilePath the
        // SDK uses for this URL.
        File apk = new File(AdMaterial.getFilePath(activity, AdServer.base + "files/app.apk"));
        Intent[] install = new Intent[1];
        // The installer is started through the application, not the detail activity, so its shadow
        // is polled. The one-element array carries the intent out of the lambda.
        waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertTrue(apk.length() > 0);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The installer gets a content URI whose path equals the downloaded file's path, not a
        // file URI.
        assertEquals("content", install[0].getData().getScheme());
        assertEquals(apk.getPath(), install[0].getData().getPath());
    }

    @Test
    public void aFailedDownloadShowsTheFailureToast() throws Exception {
        download(AdServer.base + "files/none.apk");
        // Waits until any toast appears, since the failure is reported from the download's
        // background work.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast text is compared with the SDK's failure message as written.
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
    }
}
