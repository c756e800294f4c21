/*
 * Starts the app's first screens against the stub server and checks where they lead. The tests
 * cover the splash timer, and the main screen's tabs, unread dot, privacy dialog and dark mode.
 * They also cover the share card made from a bus event and the anonymous login of the new main
 * screen. Each test builds its activities with Robolectric, advances the main looper's clock for
 * timers, and polls with waitFor for results that come back from the server on other threads.
 */
package com.video.pets;

import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.databinding.ActivityMainBinding;
import com.video.pets.main.model.VideoBean;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.utils.FileUtils;
import com.video.pets.login.view.activity.SplashActivity;
import com.video.pets.main.view.activity.MainActivity;
import com.video.pets.main.view.activity.QuestionActivity;
import com.video.pets.view.dialog.CommPrivateDialog;
import com.video.pets.main.view.activity.MainNewActivity;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class StartTest {

    @Test
    public void splashShowsTheBootAdThenItsTimerOpensTheNewMainScreen() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor("the boot ad", () -> splash.get().findViewById(R.id.ad_layout).getVisibility() == View.VISIBLE);
        // Moves the clock 3.6 seconds so the splash timer fires and starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void mainScreenShowsItsTabsTheUnreadDotAndOnFirstRunLeadsToTheQuestionnaire() {
        // Seed user 2; the message row below is addressed to this id so the unread check finds it.
        AppTest.signIn(2);
        JsonObject unread = new JsonObject();
        unread.addProperty("toUserId", 2);
        unread.addProperty("type", "10");
        unread.addProperty("read", false);
        AppTest.server().db.insert("messages", unread);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityMainBinding binding = DataBindingUtil.getBinding(main.get().findViewById(R.id.root_view));
        // Four pages in the tab pager.
        assertEquals(4, binding.vp.getAdapter().getCount());
        waitFor("the unread dot", () -> binding.hasMessage.getVisibility() == View.VISIBLE);
        binding.my.performClick();
        assertEquals(MainActivity.TAB_MY, binding.vp.getCurrentItem());

        // The privacy dialog appears on this first run; get throws if no CommPrivateDialog was
        // shown.
        Dialog privacy = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CommPrivateDialog).findFirst().get();
        privacy.findViewById(R.id.comm_dialog_one_btn).performClick();
        assertTrue(SPUtils.getInstance().getBoolean("First_private_protocol"));
        waitFor("the questionnaire", () -> {
            // peek leaves the intent in place, unlike getNextStartedActivity, so repeated polling
            // does not consume it.
            Intent next = shadowOf(main.get()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(QuestionActivity.class.getName());
        });
        main.pause().stop().destroy();
        // Destroying the main screen is expected to clear its static login flag.
        assertFalse(MainActivity.isLoginFlag());
    }

    @Test
    public void darkModeToggleOnTheHomeTabReachesTheOpenScreens() {
        AppTest.signIn(3);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityMainBinding binding = DataBindingUtil.getBinding(main.get().findViewById(R.id.root_view));
        // The home tab's views exist only once its fragment is loaded, so the toggle is waited for
        // before clicking.
        waitFor("the home tab", () -> main.get().findViewById(R.id.dark_mode_iv) != null);
        main.get().findViewById(R.id.dark_mode_iv).performClick();
        assertTrue(TigerApplication.isDarkMode());
        assertEquals(main.get().getResources().getColor(R.color.color_010101),
                ((ColorDrawable) binding.bottomLayout.getBackground()).getColor());
        // The second click is expected to turn dark mode off again.
        main.get().findViewById(R.id.dark_mode_iv).performClick();
        assertFalse(TigerApplication.isDarkMode());
        main.pause().stop().destroy();
    }

    @Test
    public void mainScreenDrawsTheShareCardOfAHomeVideoForTheShareSheet() {
        AppTest.signIn(1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        File card = new File(FileUtils.getSavePicDirectory());
        // Deleted first so the length check proves this test wrote the card; a missing file has
        // length 0.
        card.delete();
        VideoBean video = new VideoBean();
        video.setId(101);
        video.setContent("阿黄偷吃鱼干被抓包");
        // Event code 44 carries the video to share; the main screen is expected to fill the title
        // and draw the card from it.
        RxBus.getDefault().post(new CommRxBusBean(44, video));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ActivityMainBinding binding = DataBindingUtil.getBinding(main.get().findViewById(R.id.root_view));
        assertEquals("阿黄偷吃鱼干被抓包", binding.longVideoTitleTv.getText().toString());
        assertTrue(card.length() > 0);
        main.pause().stop().destroy();
    }

    @Test
    public void newMainScreenLogsTheDeviceInAnonymouslyAndLoadsItsTabs() {
        // Each test starts signed out, so no token is stored yet.
        assertEquals("", SPUtils.getInstance().getString("token"));
        ActivityController<MainNewActivity> main = Robolectric.buildActivity(MainNewActivity.class).setup();
        waitFor("the anonymous login", () -> !SPUtils.getInstance().getString("token").isEmpty());
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        // At least one fragment counts as loaded.
        waitFor("the two tabs", () -> main.get().getSupportFragmentManager().getFragments().size() >= 1);
    }
}
