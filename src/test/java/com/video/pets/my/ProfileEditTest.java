/*
 * Tests profile editing: sex and name, avatar upload, region picking and the reaction to a stale
 * token. Each screen is driven by Robolectric while the stub server holds the account. Most tests
 * make a change on a screen and then wait until the user object returned by Me.newUser shows that
 * change. The hint helper reads the value shown on the right of a profile row.
 */
package com.video.pets.my;

import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvarix.gallery.GalleryActivity;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.my.view.activity.LocationActivity;
import com.video.pets.my.view.activity.SettingNameActivity;
import com.video.pets.my.view.activity.SettingPhotoActivity;
import com.video.pets.my.view.activity.UserInfoActivity;
import com.video.pets.view.CommFuctionEntryBar;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(AppTestRunner.class)
public class ProfileEditTest {

    /**
     * Reads the hint text of a CommFuctionEntryBar row, which is where the profile shows each
     * field's current value.
     */
    private static String hint(Activity screen, int row) {
        return ((CommFuctionEntryBar) screen.findViewById(row)).getTvHintMessage().getText().toString();
    }

    @Test
    public void userInfoShowsTheProfileAndSavesSexAndNameThroughTheServer() {
        JsonObject me = Me.newUser("资料测试");
        // The phone is set on the account after sign-in but before the screen opens, so the screen
        // loads it.
        me.addProperty("mobile", "13912345678");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor("the profile", () -> "资料测试".contentEquals(((TextView) info.findViewById(R.id.user_name)).getText()));
        // The profile masks the middle of the phone: 13912345678 is shown as 139****5678, keeping
        // the first three and last four digits.
        assertEquals("139****5678", hint(info, R.id.bind_phone));
        assertEquals("去添加", hint(info, R.id.sex));

        info.findViewById(R.id.sex).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Idling lets the bottom sheet lay out its options before they are searched for by text.
        ShadowLooper.idleMainLooper();
        Me.clickable(sheet.getWindow().getDecorView(), "女").performClick();
        // Picking that option is expected to store sex 2 on the server's account, after which the
        // row shows it.
        waitFor("the sex saved", () -> me.get("sex").getAsInt() == 2);
        assertEquals("女", hint(info, R.id.sex));

        info.findViewById(R.id.user_name).performClick();
        Intent rename = shadowOf(info).getNextStartedActivity();
        assertEquals(SettingNameActivity.class.getName(), rename.getComponent().getClassName());
        SettingNameActivity name = Robolectric.buildActivity(SettingNameActivity.class, rename).setup().get();
        TextView save = ((CommTitleBarView) name.findViewById(R.id.comm_title_bar)).getMenuView();
        EditText edit = name.findViewById(R.id.name_edit);
        assertEquals("资料测试", edit.getText().toString());
        // a blank name can't be saved
        edit.setText("  ");
        assertFalse(save.isEnabled());
        edit.setText("新名字");
        save.performClick();
        waitFor("the name saved", name::isFinishing);
        assertEquals("新名字", me.get("nickName").getAsString());
    }

    @Test
    public void anAvatarPickedOnTheProfileIsUploadedAndSaved() throws IOException {
        JsonObject me = Me.newUser("头像测试");
        // The upload needs the storage settings loaded, so the test waits for them before the
        // avatar screen opens.
        waitFor("the storage settings", () -> TigerApplication.getOssInfoBean() != null);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        info.findViewById(R.id.user_avatar).performClick();
        SettingPhotoActivity photo = Robolectric.buildActivity(SettingPhotoActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        photo.findViewById(R.id.select_tv).performClick();
        // 3000 bytes from a Random seeded with 7, so every run writes the same file.
        byte[] bytes = new byte[3000];
        new Random(7).nextBytes(bytes);
        File picked = new File(photo.getCacheDir(), "avatar.png");
        Files.write(picked.toPath(), bytes);
        // Answers the gallery request as a picker would, with a one-item PHOTOS list holding the
        // file path.
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(GalleryActivity.PHOTOS, new ArrayList<>(List.of(picked.getPath()))));
        ((CommTitleBarView) photo.findViewById(R.id.comm_title_bar)).getMenuView().performClick();
        waitFor("the avatar saved", photo::isFinishing);
        // After the save, the account's avatar is expected to be a fetchable URL whose bytes equal
        // the picked file byte for byte.
        try (InputStream in = new URL(me.get("avatar").getAsString()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void theRegionPickerWalksCountryProvinceCityAndTheProfileKeepsThemInOrder() {
        JsonObject me = Me.newUser("地区测试");
        LocationActivity picker = Robolectric.buildActivity(LocationActivity.class).setup().get();
        // Each level of the picker is waited for because every list loads from the server after
        // the previous tap.
        waitFor("the region list", () -> Me.clickable(picker.getWindow().getDecorView(), "中国") != null);
        Me.clickable(picker.getWindow().getDecorView(), "中国").performClick();
        waitFor("the provinces", () -> Me.clickable(picker.getWindow().getDecorView(), "广东") != null);
        Me.clickable(picker.getWindow().getDecorView(), "广东").performClick();
        waitFor("the cities", () -> Me.clickable(picker.getWindow().getDecorView(), "深圳市") != null);
        Me.clickable(picker.getWindow().getDecorView(), "深圳市").performClick();
        // Choosing a city finishes the picker at once, with the three names in pick order in the
        // result intent.
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        ArrayList<String> place = result.getStringArrayListExtra(LocationActivity.KEY_LIST_LOCATION);
        assertEquals(Arrays.asList("中国", "广东", "深圳市"), place);

        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        waitFor("the profile", () -> "地区测试".contentEquals(((TextView) info.findViewById(R.id.user_name)).getText()));
        info.findViewById(R.id.district).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        // The picker's own result intent is handed back to the profile, and the result code passed
        // is 0.
        shadowOf(info).receiveResult(pick, 0, result);
        waitFor("the region saved", () -> me.has("city") && me.get("city").getAsString().equals("深圳市"));
        assertEquals("广东", me.get("province").getAsString());
        // shown again from the server, the region reads as it was picked
        UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Reopened and loaded from the server, the three parts are joined with "-" in country,
        // province, city order.
        waitFor("the region", () -> "中国-广东-深圳市".equals(hint(again, R.id.district)));
    }

    @Test
    public void aStaleTokenOnTheProfileClearsItAndLeadsToTheLogin() {
        // A token is planted without any account behind it, so the profile request is expected to
        // fail authentication.
        SPUtils.getInstance().put("token", "stale");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // peek waits without consuming the intent, so the next line can still take it.
        waitFor("the login screen", () -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SPUtils.getInstance().getString("token"));
    }
}
