/*
 * Robolectric tests of the phone, WeChat and QQ binding screens. After each step, the tests read
 * the user JsonObjects they created to see what the server changed. Phone numbers are random
 * numbers starting with 137, and the SMS code is read back from the server's smsCodes table by
 * sentCode. Each flow goes from screen to screen by building the next activity from the intent
 * that the previous one started, which next removes. The Auth listener keeps the map handed back
 * by the Umeng sign-in call, so the WeChat test can compare its openid with the stored one.
 */
package com.video.pets.my;

import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.video.pets.AppTest;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.my.view.activity.BindingPhoneActivity;
import com.video.pets.my.view.activity.ChangeBindingPhoneActivity;
import com.video.pets.my.view.activity.ExchangePhoneActivity;
import com.video.pets.my.view.activity.UnBindingQQActivity;
import com.video.pets.my.view.activity.UserInfoActivity;
import com.video.pets.my.view.activity.WechatLoginBindingPhoneActivity;
import com.video.pets.view.CommFuctionEntryBar;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class BindingTest {

    private static String newPhone() {
        // Zero-padding the random value to 8 digits always gives an 11-digit number: 4567 becomes
        // 13700004567.
        return "137" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    private static String sentCode(String phone) {
        List<JsonObject> rows = AppTest.server().db.rows("smsCodes", r -> r.get("phoneNo").getAsString().equals(phone));
        // Returns the first code stored for the phone, or null when none has been sent yet, which
        // lets waitFor poll until the SMS request has reached the server.
        return rows.isEmpty() ? null : rows.get(0).get("code").getAsString();
    }

    /**
     * Casts the view to EditText, so an id naming another view type throws ClassCastException.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static Intent next(Activity screen) {
        // Returns and removes the next started intent, or null when the screen started nothing,
        // which is what assertNull relies on.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** What the platform's sign-in handed out. */
    private static class Auth implements UMAuthListener {
        /**
         * Stays null until onComplete runs; the other callbacks leave it untouched.
         */
        Map<String, String> data;

        public void onStart(SHARE_MEDIA media) {
        }

        public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
            this.data = data;
        }

        public void onError(SHARE_MEDIA media, int action, Throwable t) {
        }

        public void onCancel(SHARE_MEDIA media, int action) {
        }
    }

    @Test
    public void changingThePhoneChecksThePasswordThenAPhoneBoundElsewhereIsMovedByTheForceBind() {
        // The number is first bound to a different user, so that moving it later has to go through
        // the bound-elsewhere question and the force bind.
        String taken = newPhone();
        JsonObject other = Me.newUser("手机原主");
        other.addProperty("mobile", taken);
        JsonObject me = Me.newUser("换绑测试");
        me.addProperty("mobile", newPhone());
        // The app's local record of the mobile is set to match the current user's number before
        // the binding screen is opened.
        SPUtils.getInstance().put("mobile", me.get("mobile").getAsString());
        BindingPhoneActivity bound = Robolectric.buildActivity(BindingPhoneActivity.class).setup().get();
        bound.findViewById(R.id.tv_change).performClick();
        Intent check = next(bound);
        assertEquals(ChangeBindingPhoneActivity.class.getName(), check.getComponent().getClassName());

        ChangeBindingPhoneActivity password = Robolectric.buildActivity(ChangeBindingPhoneActivity.class, check).setup().get();
        // A wrong password must raise a toast and start no screen; only the accepted password on
        // the lines below leads on to ExchangePhoneActivity.
        type(password, R.id.tv_password, "wrong12");
        password.findViewById(R.id.sv_next).performClick();
        waitFor("the wrong password", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(password));
        type(password, R.id.tv_password, "secret1");
        password.findViewById(R.id.sv_next).performClick();
        waitFor("the password checked", () -> shadowOf(password).peekNextStartedActivity() != null);
        Intent exchange = next(password);
        assertEquals(ExchangePhoneActivity.class.getName(), exchange.getComponent().getClassName());

        ExchangePhoneActivity phone = Robolectric.buildActivity(ExchangePhoneActivity.class, exchange).setup().get();
        type(phone, R.id.et_phone, taken);
        phone.findViewById(R.id.tv_verification).performClick();
        waitFor("the SMS code", () -> sentCode(taken) != null);
        // The typed code must differ from the one sent: a sent 000000 gives 111111, and any other
        // sent code gives 000000.
        type(phone, R.id.et_verification_code, sentCode(taken).equals("000000") ? "111111" : "000000");
        // No button is clicked here: the test expects the screen to check the code as it is typed
        // and show the error in sv_phone_num.
        waitFor("the wrong code", () -> "验证码输入错误".contentEquals(((TextView) phone.findViewById(R.id.sv_phone_num)).getText()));
        type(phone, R.id.et_verification_code, sentCode(taken));
        waitFor("the bound-elsewhere question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog's second button confirms the force bind, which moves the number from the
        // other user to this one.
        ask.findViewById(R.id.comm_dialog_two_btn).performClick();
        waitFor("the force bind", phone::isFinishing);
        // After the move, the current user holds the number, the former owner's mobile is empty,
        // and the app's local record shows the new number.
        assertEquals(taken, me.get("mobile").getAsString());
        assertEquals("", other.get("mobile").getAsString());
        assertEquals(taken, SPUtils.getInstance().getString("mobile"));
    }

    @Test
    public void anAccountWithoutPhoneBindsOneWithItsPasswordAndTheForceBindNeedsABoundElsewhereAttempt() {
        JsonObject me = Me.newUser("绑定手机测试");
        String number = newPhone();
        WechatLoginBindingPhoneActivity screen = Robolectric.buildActivity(WechatLoginBindingPhoneActivity.class).setup().get();
        type(screen, R.id.phone, number);
        screen.findViewById(R.id.get_verification_code).performClick();
        waitFor("the SMS code", () -> sentCode(number) != null);
        type(screen, R.id.verification_code, sentCode(number));
        type(screen, R.id.password, "newpass1");
        // The binding button must be enabled once phone, code and password have all been filled
        // in.
        assertTrue(screen.findViewById(R.id.phone_binding).isEnabled());
        screen.findViewById(R.id.phone_binding).performClick();
        waitFor("the phone bound", screen::isFinishing);
        assertEquals(number, me.get("mobile").getAsString());
        assertEquals("newpass1", me.get("password").getAsString());

        // with nothing bound elsewhere to move, a force bind is refused
        ExchangePhoneActivity phone = Robolectric.buildActivity(ExchangePhoneActivity.class).setup().get();
        // The force bind is called straight on a new view model, with no bound-elsewhere attempt
        // before it. The test expects a refusal toast, an open screen and an unchanged mobile.
        new com.video.pets.my.viewmodel.ExchangePhoneViewModel(phone).requestPhoneForceBindNetWork("13700000000");
        waitFor("the refusal", () -> "没有待绑定的账号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());
        assertEquals(number, me.get("mobile").getAsString());
    }

    @Test
    public void wechatBindsAndAnotherAccountTakesItOverByTheForceBindThenQqIsReleased() {
        // Installing a package named com.tencent.mm into Robolectric's package manager lets the
        // app find WeChat installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        JsonObject first = Me.newUser("微信甲");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // a fresh authorisation: an openid nobody has bound yet
        UMShareAPI.get(info).deleteOauth(info, SHARE_MEDIA.WEIXIN, new Auth());
        waitFor("the profile", () -> "微信甲".contentEquals(((TextView) info.findViewById(R.id.user_name)).getText()));
        info.findViewById(R.id.bind_weixin).performClick();
        // Three separate waits check the server row's wechat flag, the local wechat value and the
        // row's hint text, since the test does not rely on them updating together.
        waitFor("the WeChat bound", () -> first.get("wechat").getAsInt() == 1);
        waitFor("the app's record", () -> SPUtils.getInstance().getInt("wechat") == 1);
        waitFor("the row", () -> info.getString(R.string.binded).contentEquals(((CommFuctionEntryBar) info.findViewById(R.id.bind_weixin)).getTvHintMessage().getText()));

        JsonObject second = Me.newUser("微信乙");
        UserInfoActivity other = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor("the profile", () -> "微信乙".contentEquals(((TextView) other.findViewById(R.id.user_name)).getText()));
        other.findViewById(R.id.bind_weixin).performClick();
        // The second account's bind attempt meets the openid already bound by the first, so the
        // question dialog appears and second's flag stays 0 until it is confirmed.
        waitFor("the bound-elsewhere question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, second.get("wechat").getAsInt());
        ShadowDialog.getLatestDialog().findViewById(R.id.comm_dialog_two_btn).performClick();
        waitFor("the WeChat moved", () -> second.get("wechat").getAsInt() == 1);
        assertEquals(0, first.get("wechat").getAsInt());
        // the account is the one WeChat signs in with: the openid of the authorisation
        Auth auth = new Auth();
        // auth.data is read right after this call, so the assertion depends on onComplete having
        // run before doOauthVerify returns.
        UMShareAPI.get(other).doOauthVerify(other, SHARE_MEDIA.WEIXIN, auth);
        assertEquals(auth.data.get("openid"), second.get("wechatOpenId").getAsString());

        // QQ is marked bound on the row directly, with an openid built from the user's id, so the
        // unbinding screen has something to release.
        second.addProperty("qq", 1);
        second.addProperty("qqOpenId", "qq-of-" + Me.id(second));
        UnBindingQQActivity qq = Robolectric.buildActivity(UnBindingQQActivity.class).setup().get();
        qq.findViewById(R.id.binding_relieve).performClick();
        waitFor("the QQ released", qq::isFinishing);
        assertEquals(0, second.get("qq").getAsInt());
        // Releasing QQ sets the flag to 0, removes the qqOpenId key and sets the local qq value to
        // 0.
        assertFalse(second.has("qqOpenId"));
        assertEquals(0, SPUtils.getInstance().getInt("qq"));
    }
}
