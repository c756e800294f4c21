/*
 * Starts screens under the app's test runner and checks what a started screen takes from saved
 * state. The language saved in SPUtils sets the resource locale, and the display density comes out
 * as the pixel width divided by 375. A saved token the server rejects is expected to be wiped and
 * the login screen started.
 */
package com.video.pets.comm.base;

import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.video.pets.AppTestRunner;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.login.view.activity.SplashActivity;
import com.video.pets.my.view.activity.UserInfoActivity;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class BaseActivityTest {

    @Test
    public void everyScreenTakesTheSavedLanguageAndA375dpWideDensity() {
        // The preference is written before the activity is built, because the locale and density
        // are checked right after setup.
        SPUtils.getInstance().put("language", "en");
        SplashActivity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("en", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // 375 dp spans the full width: 1080 px, for example, gives 1080 / 375 = 2.88, matched
        // within 0.01.
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels / 375f,
                screen.getResources().getDisplayMetrics().density, 0.01f);
    }

    @Test
    public void aTokenTheServerNoLongerKnowsIsClearedAndLoginOpens() {
        SPUtils.getInstance().put("token", "expired-token");
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The check goes through waitFor because the login screen is expected only once the
        // rejected request has come back. peekNextStartedActivity leaves the intent queued.
        waitFor("the login screen", () -> {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        assertEquals("", SPUtils.getInstance().getString("token"));
    }
}
