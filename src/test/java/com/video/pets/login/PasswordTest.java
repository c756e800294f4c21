/*
 * Drives the registration, forgotten-password and set-password screens under Robolectric against
 * the stub server, then checks the server's users table and the shared preferences. account and
 * password read a user row back by its mobile number, and setPassword completes whichever
 * set-password screen an earlier screen started. Each test takes a number from newPhone, types
 * into the screens, and uses waitFor to poll until the asynchronous server reply has shown up (a
 * finishing activity or a toast) before asserting.
 */
package com.video.pets.login;

import static com.video.pets.AppTest.waitFor;
import static com.video.pets.login.LoginTest.signedInByCode;
import static com.video.pets.login.LoginTest.newPhone;
import static com.video.pets.login.LoginTest.nextScreen;
import static com.video.pets.login.LoginTest.sentCode;
import static com.video.pets.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.video.pets.AppTest;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.databinding.ActivityLoginPasswordBinding;
import com.video.pets.login.view.activity.FindPasswordActivity;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.login.view.activity.LoginPasswordActivity;
import com.video.pets.login.view.activity.RegisterActivity;
import com.video.pets.login.view.activity.SetPasswordActivity;
import com.video.pets.main.view.activity.MainActivity;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

@RunWith(AppTestRunner.class)
public class PasswordTest {


    private static JsonObject account(String phone) {
        // Takes the first users row whose mobile equals phone; rows without a mobile are skipped
        // before getAsString is called, and an empty match list makes get(0) throw, failing the
        // test.
        return AppTest.server().db.rows("users", u -> u.has("mobile") && u.get("mobile").getAsString().equals(phone)).get(0);
    }

    private static String password(String phone) {
        // An account created by a code login holds the empty string here until a password is set,
        // as the third test asserts.
        return account(phone).get("password").getAsString();
    }

    /** Types both password fields of the set-password screen and confirms. */
    private static SetPasswordActivity setPassword(Intent intent, String password) {
        // setup() drives the activity to resumed, so its views exist before typing; the intent
        // must come from the previous screen, because it carries the flow's extras.
        SetPasswordActivity screen = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        type(screen, R.id.password, password);
        type(screen, R.id.password_confirm, password);
        // The confirm button has the id phone_login on this screen; the submission is
        // asynchronous, so callers wait on isFinishing or a toast rather than asserting at once.
        screen.findViewById(R.id.phone_login).performClick();
        return screen;
    }

    @Test
    public void registerMakesTheAccountThenSignsInButNotTwiceForOnePhone() {
        String phone = newPhone();
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(screen, R.id.phone, phone);
        screen.findViewById(R.id.get_verification_code).performClick();
        // The code button turning disabled is the sign that the request went out, so sentCode can
        // be read after this.
        waitFor("the countdown", () -> !screen.findViewById(R.id.get_verification_code).isEnabled());
        type(screen, R.id.verification_code, sentCode(phone));
        type(screen, R.id.password, "secret1");
        screen.findViewById(R.id.phone_register).performClick();
        waitFor("the login", screen::isFinishing);
        assertEquals("secret1", password(phone));
        assertEquals(account(phone).get("userId").getAsLong(), SPUtils.getInstance().getLong("user_id"));
        // Registration leaves the user_password preference empty.
        assertEquals("", SPUtils.getInstance().getString("user_password"));
        assertEquals(MainActivity.class.getName(), nextScreen(screen));

        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(again, R.id.phone, phone);
        // No code is requested for the second attempt; the test expects the toast refusing an
        // already registered phone and the first password left unchanged.
        type(again, R.id.verification_code, "123456");
        type(again, R.id.password, "secret2");
        again.findViewById(R.id.phone_register).performClick();
        waitFor("the refusal", () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("secret1", password(phone));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeOnly() {
        String phone = newPhone();
        Db db = AppTest.server().db;
        // The user is seeded straight into the stub database with a known password, so the reset
        // can be seen as a change from oldpass1.
        JsonObject user = new JsonObject();
        user.addProperty("userId", db.nextId());
        user.addProperty("mobile", phone);
        user.addProperty("password", "oldpass1");
        db.insert("users", user);

        LoginPasswordActivity login = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        ActivityLoginPasswordBinding binding = DataBindingUtil.findBinding(login.findViewById(R.id.phone_login));
        binding.forgetPassword.performClick();
        Intent find = shadowOf(login).getNextStartedActivity();
        FindPasswordActivity screen = Robolectric.buildActivity(FindPasswordActivity.class, find).setup().get();
        type(screen, R.id.et_phone, phone);
        screen.findViewById(R.id.tv_verification).performClick();
        waitFor("the SMS code", () -> sentCode(phone) != null);

        // Picks a code sure to differ from the sent one: 111111 if the sent code is 000000,
        // otherwise 000000.
        type(screen, R.id.et_verification, sentCode(phone).equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.next_tv).performClick();
        // The wrong code is only refused once the new password is submitted, so the set-password
        // screen opens, shows the error toast and finishes.
        SetPasswordActivity wrong = setPassword(shadowOf(screen).getNextStartedActivity(), "newpass1");
        waitFor("the refusal", wrong::isFinishing);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("oldpass1", password(phone));

        // The same find-password screen is reused with the real code; the rejected attempt must
        // not have consumed it.
        type(screen, R.id.et_verification, sentCode(phone));
        screen.findViewById(R.id.next_tv).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // getIntExtra falls back to 0, so this fails if the reset flow does not put position 2.
        assertEquals(2, next.getIntExtra("position", 0));
        SetPasswordActivity reset = setPassword(next, "newpass1");
        waitFor("the reset", reset::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        // A successful reset also finishes the find-password screen, not just the set-password
        // one.
        assertEquals(true, screen.isFinishing());
        assertEquals("newpass1", password(phone));
    }

    @Test
    public void firstCodeLoginLeadsToSettingAPasswordWhichIsSetOnce() {
        String phone = newPhone();
        // A first login by code for a phone with no password leads to the set-password screen as
        // the next started activity.
        LoginActivity login = signedInByCode(phone);
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("", password(phone));

        SetPasswordActivity screen = setPassword(intent, "first12");
        waitFor("the password", screen::isFinishing);
        assertEquals("first12", password(phone));
        assertEquals("", SPUtils.getInstance().getString("user_password"));
        assertEquals(MainActivity.class.getName(), nextScreen(screen));

        // The same intent is reused for a second set-password screen; the server refuses it with
        // the already-set toast and keeps first12.
        SetPasswordActivity again = setPassword(intent, "other12");
        waitFor("the refusal", () -> "密码已设置".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("first12", password(phone));
    }

    @Test
    public void aPasswordChangedAfterItsConfirmationCannotBeSentWithTheOldOne() {
        String phone = newPhone();
        LoginActivity login = signedInByCode(phone);
        SetPasswordActivity screen = Robolectric.buildActivity(SetPasswordActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(screen, R.id.password, "first12");
        type(screen, R.id.password_confirm, "first12");
        // Changing the first field after the two fields have matched makes them differ, so the
        // confirm button must turn disabled and cannot submit with the old confirmation.
        type(screen, R.id.password, "other12");
        assertFalse(screen.findViewById(R.id.phone_login).isEnabled());
    }
}
