/*
 * Exercises login flows against the AppTest server: SMS-code login, password login,
 * platform-account login, upload of the push device token, and request signing. Shared helpers
 * build screens, type into fields and read the server's rows. codeSent and signedInByCode chain
 * these helpers so a test can start from a sent code or a signed-in user. Results are checked in
 * SPUtils, db rows, toasts, logs and the next started activity, and asynchronous steps go through
 * waitFor.
 */
package com.video.pets.login;

import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.video.pets.AppTest;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.databinding.ActivityLoginBinding;
import com.video.pets.login.model.LoginServices;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.login.view.activity.LoginPasswordActivity;
import com.video.pets.login.view.activity.SetPasswordActivity;
import com.video.pets.login.view.activity.VerificationActivity;
import com.video.pets.main.view.activity.MainActivity;
import com.video.pets.utils.AppUtils;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class LoginTest {

    static String newPhone() {
        // Builds 139 followed by eight zero-padded digits, so nextInt 4521 gives 13900004521. The
        // numbers stay apart from the fixed 138 accounts, and repeats between tests are unlikely.
        return "139" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /** The SMS code the server last sent to the phone and has not had used, or null. */
    static String sentCode(String phone) {
        // Reads the server's smsCodes rows directly and takes the first match. An empty list gives
        // null, which the callers treat as no code sent yet.
        List<JsonObject> rows = AppTest.server().db.rows("smsCodes", r -> r.get("phoneNo").getAsString().equals(phone));
        return rows.isEmpty() ? null : rows.get(0).get("code").getAsString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String nextScreen(Activity activity) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the next started screen or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Types the phone on the code-login screen and has the server send it a code. */
    static LoginActivity codeSent(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        login.findViewById(R.id.tv_verification).performClick();
        // The click sends the request, and waitFor blocks until the server has stored a code, so
        // callers can read it with sentCode right away.
        waitFor("the SMS code", () -> sentCode(phone) != null);
        return login;
    }

    /** Signs the phone in through the code-login screen with the code the server sent it. */
    static LoginActivity signedInByCode(String phone) {
        LoginActivity login = codeSent(phone);
        type(login, R.id.et_verification, sentCode(phone));
        login.findViewById(R.id.login).performClick();
        // Success here means a non-empty saved token rather than a particular next screen.
        waitFor("the login", () -> !SPUtils.getInstance().getString("token").isEmpty());
        return login;
    }

    private static DialogFragment loginSheet(AppCompatActivity host) {
        // Calling AppUtils.isLogin while logged out is what the helper relies on to show the
        // sheet. Idling the main looper lets the fragment commit, so the sheet can be found under
        // the CommonDialog tag.
        assertFalse(AppUtils.isLogin(host));
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("CommonDialog");
    }

    @Test
    public void loginSheetOpensThePhoneLogin() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DialogFragment sheet = loginSheet(host);
        sheet.getDialog().findViewById(R.id.phone_login).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(host));
    }

    @Test
    public void phoneCodeLoginSavesTokenAndUserLogsIntoImAndOpensMain() {
        // This fixed phone is expected to map to user_id 2 and IM account acc2 below.
        LoginActivity login = codeSent("13800000002");
        TextView getCode = login.findViewById(R.id.tv_verification);
        // The get-code view is disabled while its countdown runs, and the login button is enabled
        // once a code is typed.
        waitFor("the countdown", () -> !getCode.isEnabled());
        type(login, R.id.et_verification, sentCode("13800000002"));
        assertTrue(login.findViewById(R.id.login).isEnabled());
        login.findViewById(R.id.login).performClick();
        waitFor("the login", login::isFinishing);

        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        assertEquals(2, SPUtils.getInstance().getLong("user_id"));
        assertEquals("acc2", SPUtils.getInstance().getString("acc_id"));
        assertEquals(MainActivity.class.getName(), nextScreen(login));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The IM login is confirmed only through the message logged under the NimLogin tag.
        assertTrue(ShadowLog.getLogsForTag("NimLogin").stream().anyMatch(l -> l.msg.equals("IM login ok acc2")));
    }

    @Test
    public void aWrongOrUsedCodeIsRefused() {
        String phone = newPhone();
        LoginActivity login = codeSent(phone);
        String code = sentCode(phone);
        // Picks a wrong code that cannot equal the real one: 000000, or 111111 if the server
        // happened to send 000000.
        type(login, R.id.et_verification, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.login).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SPUtils.getInstance().getString("token"));

        type(login, R.id.et_verification, code);
        login.findViewById(R.id.login).performClick();
        waitFor("the login", () -> !SPUtils.getInstance().getString("token").isEmpty());
        // Clearing the token lets the next check tell a new login from the first. Resubmitting the
        // now used code must bring the same refusal and leave the token empty.
        SPUtils.getInstance().put("token", "");
        login.findViewById(R.id.login).performClick();
        waitFor("the second refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    @Test
    public void aClearedPhoneIsRefusedByTheScreenWithoutARequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "1390000");
        // The partial number is cleared with the delete icon, and the get-code view stays enabled.
        // The click therefore reaches the screen's own empty-phone check, which shows phone_tips.
        login.findViewById(R.id.img_delete).performClick();
        assertTrue(login.findViewById(R.id.tv_verification).isEnabled());
        login.findViewById(R.id.tv_verification).performClick();
        assertEquals(login.getString(R.string.phone_tips), ShadowToast.getTextOfLatestToast());
        // No smsCodes row with an empty phone means no request was sent.
        assertTrue(AppTest.server().db.rows("smsCodes", r -> r.get("phoneNo").getAsString().isEmpty()).isEmpty());
    }

    @Test
    public void verificationScreenResendsAfterItsCountdownAndLogsInAtSixDigits() {
        String phone = newPhone();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerificationActivity.class)
                .putExtra("phone_number", phone).putExtra("country_code", "86");
        VerificationActivity screen = Robolectric.buildActivity(VerificationActivity.class, intent).setup().get();
        View resend = screen.findViewById(R.id.tv_verification);
        // Advancing the main looper 61 seconds runs past the countdown, so the resend view is
        // enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        resend.performClick();
        waitFor("the SMS code", () -> sentCode(phone) != null);
        // No login click follows: typing the full code is expected to start the login, so the test
        // waits on the token.
        type(screen, R.id.et_verification, sentCode(phone));
        waitFor("the login", () -> !SPUtils.getInstance().getString("token").isEmpty());
        assertEquals(phone, SPUtils.getInstance().getString("mobile"));
        // A new phone is sent on to SetPasswordActivity rather than the main screen.
        assertEquals(SetPasswordActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void passwordLoginSavesTokenAndPasswordAndOpensMain() {
        LoginPasswordActivity screen = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        type(screen, R.id.et_phone, "13800000003");
        type(screen, R.id.password, "pass999");
        screen.findViewById(R.id.phone_login).performClick();
        // tips_tv is looked up on each poll because it exists only after the refusal. pass999 is
        // refused for 13800000003, and pass9999 is accepted next.
        waitFor("the refusal", () -> screen.findViewById(R.id.tips_tv) != null);
        assertEquals("密码输入错误", ((TextView) screen.findViewById(R.id.tips_tv)).getText().toString());
        assertEquals("", SPUtils.getInstance().getString("token"));

        type(screen, R.id.password, "pass9999");
        screen.findViewById(R.id.phone_login).performClick();
        waitFor("the login", screen::isFinishing);
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        assertEquals(3, SPUtils.getInstance().getLong("user_id"));
        // The password is expected not to be kept in user_password. login_type 3 goes with
        // password login here, and 2 with the qq login further down.
        assertEquals("", SPUtils.getInstance().getString("user_password"));
        assertEquals(3, SPUtils.getInstance().getInt("login_type"));
        assertEquals(MainActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void signingInSendsThePushDeviceTokenWhichTheServerKeepsOnTheUser() {
        String phone = newPhone();
        signedInByCode(phone);
        JsonObject user = AppTest.server().db.find("users", "userId", SPUtils.getInstance().getLong("user_id"));
        // The user row is found once and then watched through waitFor until it has a deviceToken
        // field.
        waitFor("the device token on the server", () -> user.has("deviceToken"));
        assertFalse(user.get("deviceToken").getAsString().isEmpty());
    }

    @Test
    public void wechatFromTheSheetAndQqFromTheLoginScreenSignInThePlatformAccounts() {
        // Both platform packages are installed first, the same way ShareUtilsTest makes a package
        // count as installed.
        for (String pkg : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        loginSheet(host).getDialog().findViewById(R.id.wechat_login).performClick();
        waitFor("the WeChat login", () -> !SPUtils.getInstance().getString("token").isEmpty());
        long wechatUser = SPUtils.getInstance().getLong("user_id");
        // The wechat flag of 1 here, and qq of 1 later, record which platform signed in.
        assertEquals(1, SPUtils.getInstance().getInt("wechat"));
        // the sheet marks the way used last
        SPUtils.getInstance().put("token", "");
        TextView wechat = loginSheet(host).getDialog().findViewById(R.id.wechat_login);
        assertEquals("微信登录\n（上次使用）", wechat.getText().toString());
        // the same WeChat authorisation signs into the same account
        wechat.performClick();
        waitFor("the second WeChat login", () -> !SPUtils.getInstance().getString("token").isEmpty());
        assertEquals(wechatUser, SPUtils.getInstance().getLong("user_id"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The qq button is reached through the screen's data binding, which is found from the
        // login view, rather than by its id.
        ActivityLoginBinding binding = DataBindingUtil.findBinding(login.findViewById(R.id.login));
        binding.qqLogin.performClick();
        waitFor("the QQ login", login::isFinishing);
        assertEquals(2, SPUtils.getInstance().getInt("login_type"));
        assertEquals(1, SPUtils.getInstance().getInt("qq"));
        // A different user_id shows that the qq sign-in got its own account, not the earlier
        // wechat one.
        assertFalse(SPUtils.getInstance().getLong("user_id") == wechatUser);
        assertEquals(MainActivity.class.getName(), nextScreen(login));
    }

    @Test
    public void aRequestChangedAfterSigningIsRefused() {
        String phone = newPhone();
        // Fields are signed for one phone, and the phone is swapped after signing. The server must
        // answer 4001 and store no code for the swapped phone.
        Map<String, String> fields = SignUtils.getQueryMap(Map.of("phoneNo", newPhone(), "countryCode", "86"));
        fields.put("phoneNo", phone);
        RequestBody body = RequestBody.create(null, new JSONObject(fields).toString());
        // blockingFirst waits for the response on the test thread, so no waitFor is needed here.
        assertEquals(4001, NetWorkRequestClient.getInstance().create(LoginServices.class).getPhoneSendMsg(body).blockingFirst().getCode());
        assertNull(sentCode(phone));
    }
}
