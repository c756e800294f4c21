/*
 * Tests the My tab and the screens it leads to: the profile card, signed-out and signed-in
 * layouts, feedback, settings and the share card. MyFragment is hosted either in a bare
 * AppCompatActivity through a committed transaction, or inside MainActivity after its tab is
 * tapped. Server replies are awaited with waitFor, started screens are read from Robolectric's
 * shadow of the activity or application, and results are checked in the stub database, in SPUtils
 * preferences and in toasts.
 */
package com.video.pets.my;

import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.feedback.impl.FeedbackActivity;
import com.google.gson.JsonObject;
import com.video.pets.AppTest;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.comm.base.CommWebActivity;
import com.video.pets.main.view.activity.MainActivity;
import com.video.pets.my.view.activity.MyAttentionFansActivity;
import com.video.pets.my.view.activity.SettingActivity;
import com.video.pets.my.view.activity.ShareAppActivity;
import com.video.pets.my.view.fragment.MyFragment;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.FileUtils;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class MyTabTest {

    /**
     * Returns the class name of the next started activity, or null if none was started. Reading it
     * consumes that intent.
     */
    private static String next(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void myTabShowsTheSignedInUserAndTheExperienceOfficerAndLeadsToTheScreens() {
        JsonObject me = Me.newUser("我的页测试");
        // Gives me one follower and no follows, so the card is expected to show fans 1 and follow
        // 0.
        AppTest.server().db.insert("follows", Me.row("userId", "2", "targetId", String.valueOf(Me.id(me))));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views can be found right after
        // this line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        TextView name = host.findViewById(R.id.user_name_tv);
        waitFor("the user's card", () -> "我的页测试".contentEquals(name.getText()));
        assertEquals("1", ((TextView) host.findViewById(R.id.fans)).getText().toString());
        assertEquals("0", ((TextView) host.findViewById(R.id.follow)).getText().toString());
        // The officer line is waited for on its own, after the card has loaded.
        waitFor("the experience officer", () -> ((TextView) host.findViewById(R.id.qq_tv)).getText().toString().contains("123456"));

        host.findViewById(R.id.fans_layout).performClick();
        Intent fans = shadowOf(host).getNextStartedActivity();
        assertEquals(MyAttentionFansActivity.class.getName(), fans.getComponent().getClassName());
        // The fans row passes the user id as a String extra and position 1, which is what
        // FollowsTest opens the lists with.
        assertEquals(String.valueOf(Me.id(me)), fans.getStringExtra("userId"));
        assertEquals(1, fans.getIntExtra("position", 0));
        host.findViewById(R.id.setting_bar).performClick();
        assertEquals(SettingActivity.class.getName(), next(host));
    }

    /** The My tab as MainActivity shows it, once its tab is tapped. */
    private static View myTab(MainActivity main) {
        // After the click, the main looper is idled so the fragment transaction runs before the
        // fragments are searched.
        main.findViewById(R.id.my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // get() throws if no MyFragment was added, and requireView throws if its view was never
        // created.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyFragment).findFirst().get().requireView();
    }

    @Test
    public void signedOutTheMyTabOffersTheLoginSheetInsteadOfTheProfile() {
        // No account is created in this test, so the tab should show its signed-out state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = myTab(main);
        assertFalse(tab.findViewById(R.id.profile).isShown());
        TextView login = tab.findViewById(R.id.login_tv);
        assertTrue(login.isShown());
        assertEquals("登录/注册", login.getText().toString());
        login.performClick();
        // The login sheet is recognized as any DialogFragment whose view contains phone_login.
        waitFor("the login sheet", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogFragment && f.getView() != null && f.getView().findViewById(R.id.phone_login) != null));
    }

    @Test
    public void signedInTheMyTabShowsTheProfileAndTitledRows() {
        Me.newUser("行标题");
        View tab = myTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitFor("the user's card", () -> "行标题".contentEquals(((TextView) tab.findViewById(R.id.user_name_tv)).getText()));
        assertTrue(tab.findViewById(R.id.profile).isShown());
        assertFalse(tab.findViewById(R.id.login_tv).isShown());
        // Each check finds the innermost clickable view that shows the title and expects it to be
        // that row's id, so a title shown on the wrong row fails.
        assertEquals(R.id.my_video_bar, Me.clickable(tab, "我的视频").getId());
        assertEquals(R.id.want_see_bar, Me.clickable(tab, "想看清单").getId());
        assertEquals(R.id.upload_bar, Me.clickable(tab, "发布").getId());
        assertEquals(R.id.setting_bar, Me.clickable(tab, "设置").getId());
        assertEquals(R.id.help_bar, Me.clickable(tab, "帮助与反馈").getId());
        assertEquals(R.id.cooperation_bar, Me.clickable(tab, "内容合作").getId());
    }

    @Test
    public void helpRowOpensTheFeedbackScreenWhichRefusesEmptyTextAndSendsToTheServer() {
        Me.newUser("反馈测试");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        // The help row is clicked only once it has a click listener, which shows up some time
        // after the view itself exists.
        waitFor("the help row", () -> host.findViewById(R.id.help_bar).hasOnClickListeners());
        host.findViewById(R.id.help_bar).performClick();
        // The feedback screen is started through the application's context, so its intent is read
        // from the application's shadow rather than the host's.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), open.getComponent().getClassName());
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
        // The form's first child is taken as the text field and its second child as the send
        // button, located by position.
        ViewGroup form = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // Sending with empty text has to show the prompt toast and leave the screen open.
        form.getChildAt(1).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // The nanoTime suffix makes the text unique, so the count of 1 below finds only this
        // test's feedback row.
        String said = "播放页卡顿 " + System.nanoTime();
        ((EditText) form.getChildAt(0)).setText(said);
        form.getChildAt(1).performClick();
        waitFor("the screen to close", screen::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppTest.server().db.rows("feedbackMessages", r -> r.get("content").getAsString().equals(said)).size());
    }

    @Test
    public void settingsClearTheCacheOpenTheProtocolAndLogOutClearingTheToken() {
        Me.newUser("设置测试");
        // A stored avatar is planted so that the logout can be shown to clear it along with the
        // token.
        SPUtils.getInstance().put("user_avatar", "a.png");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Me.clickable(settings.getWindow().getDecorView(), "清除缓存").performClick();
        assertEquals(settings.getString(R.string.clear_cache_tips), ShadowToast.getTextOfLatestToast());
        Me.clickable(settings.getWindow().getDecorView(), "用户协议").performClick();
        Intent protocol = shadowOf(settings).getNextStartedActivity();
        assertEquals(CommWebActivity.class.getName(), protocol.getComponent().getClassName());

        Me.clickable(settings.getWindow().getDecorView(), "退出登录").performClick();
        // Logging out is waited for until the token preference is empty. After that, the avatar,
        // the toast and the finishing screen are checked.
        waitFor("the logout", () -> SPUtils.getInstance().getString("token").isEmpty());
        assertEquals("", SPUtils.getInstance().getString("user_avatar"));
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void shareAppDrawsTheQrCardAsThePictureToShare() {
        // Only the name preference is set here. The share screen reads the name from it, and no
        // account is created.
        SPUtils.getInstance().put("user_name", "分享者");
        ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        assertEquals("分享者", ((TextView) share.findViewById(R.id.user_name)).getText().toString());
        assertNotNull(((ImageView) share.findViewById(R.id.qr_code_iv)).getDrawable());
        RecyclerView options = share.findViewById(R.id.share_rv);
        // The card file is deleted first, so a non-zero length afterwards proves this click wrote
        // it.
        File card = new File(FileUtils.getSavePicDirectory());
        card.delete();
        options.getChildAt(0).performClick();
        // Advances the main looper by 200 ms, so delayed work posted by the share click gets to
        // run before the file is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(card.length() > 0);
    }
}
