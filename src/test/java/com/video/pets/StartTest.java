package com.video.pets;

import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.video.pets.login.view.activity.SplashActivity;
import com.video.pets.main.view.activity.MainNewActivity;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void splashShowsTheBootAdThenItsTimerOpensTheNewMainScreen() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor("the boot ad", () -> splash.get().findViewById(R.id.ad_layout).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void newMainScreenLogsTheDeviceInAnonymouslyAndLoadsItsTabs() {
        assertEquals("", SPUtils.getInstance().getString("token"));
        ActivityController<MainNewActivity> main = Robolectric.buildActivity(MainNewActivity.class).setup();
        waitFor("the anonymous login", () -> !SPUtils.getInstance().getString("token").isEmpty());
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        waitFor("the two tabs", () -> main.get().getSupportFragmentManager().getFragments().size() >= 1);
    }
}
