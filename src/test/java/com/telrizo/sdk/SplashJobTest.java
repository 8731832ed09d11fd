package com.telrizo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.myapplication.UNIF9600C7.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashJobTest extends AdTestBase {

    @Test
    public void splashActivityShowsTheConfiguredSplashAndFinishesAfterClose() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        waitFor(() -> splash.container.getChildCount() > 0);
        advance(6);
        assertTrue(splash.isFinishing());
        waitFor(() -> events("216", 5) == 1);
        assertEquals(1, events("216", 0));
        assertEquals(1, events("216", 1));
    }
}
