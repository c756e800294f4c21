/*
 * Exercises the follow and like screens of the My area against the stub server's database, using
 * Robolectric activities. Each test seeds users, videos, follows or likes straight into the
 * database, opens a screen with Intent extras, and then polls with waitFor until the screen's
 * adapter data or a database row shows the expected state. Clicks on the screen are checked by
 * querying the database afterwards. The helpers read a list's adapter data, test whether one user
 * follows another, and insert follow or like rows.
 */
package com.video.pets.my;

import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.video.pets.AppTest;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.my.model.FollowBean;
import com.video.pets.my.view.activity.MyAttentionFansActivity;
import com.video.pets.my.view.activity.MyLikeActivity;
import com.video.pets.my.view.activity.MyPraiseActivity;
import com.video.pets.my.view.activity.MyVideoActivity;
import com.video.pets.my.view.activity.OtherNewActivity;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.Db;

@RunWith(AppTestRunner.class)
public class FollowsTest {
    private static final Db DB = AppTest.server().db;

    /**
     * Returns the data list of the adapter behind the RecyclerView with the given id. It casts
     * that adapter to BaseQuickAdapter, so it fails with a ClassCastException on any other adapter
     * type.
     */
    private static List<?> rows(Activity screen, int list) {
        RecyclerView rv = screen.findViewById(list);
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /**
     * True when at least one follows row has both this userId and this targetId. A follow in one
     * direction says nothing about the other.
     */
    private static boolean follows(long user, long target) {
        return !DB.rows("follows", f -> f.get("userId").getAsLong() == user && f.get("targetId").getAsLong() == target).isEmpty();
    }

    /**
     * The ids go through String.valueOf because Me.row takes string pairs and parses each value
     * back into a long.
     */
    private static void follow(long user, long target) {
        DB.insert("follows", Me.row("userId", String.valueOf(user), "targetId", String.valueOf(target)));
    }

    private static void like(long user, long video) {
        DB.insert("likes", Me.row("userId", String.valueOf(user), "videoId", String.valueOf(video)));
    }

    @Test
    public void anotherUsersProfileShowsTheirVideosAndIsFollowedAndUnfollowed() {
        // The author is created before the visitor because each newUser signs in the account it
        // creates. That leaves the visitor as the signed-in user who clicks the follow button.
        JsonObject author = Me.newUser("别人主页");
        Me.video(Me.id(author), "别人的视频");
        JsonObject me = Me.newUser("访客");
        // This screen gets userId as a long extra, while the lists and liked screens further down
        // get it as a String.
        Intent open = new Intent().putExtra("userId", Me.id(author));
        OtherNewActivity profile = Robolectric.buildActivity(OtherNewActivity.class, open).setup().get();
        waitFor("the profile", () -> "别人主页".contentEquals(((TextView) profile.findViewById(R.id.user_name_tv)).getText()));
        waitFor("the videos", () -> rows(profile, R.id.publish_rv).size() == 1);
        // The same button toggles. This first click should add a visitor→author row, and the
        // second click further down should remove it again.
        profile.findViewById(R.id.follow_status).performClick();
        waitFor("the follow", () -> follows(Me.id(me), Me.id(author)));
        ImageView button = profile.findViewById(R.id.follow_status);
        // Compares the resource id the shown drawable was inflated from, so the check passes only
        // once the icon has been swapped to my_followed.
        waitFor("the followed icon", () -> shadowOf(button.getDrawable()).getCreatedFromResId() == R.mipmap.my_followed);
        profile.findViewById(R.id.follow_status).performClick();
        waitFor("the unfollow", () -> !follows(Me.id(me), Me.id(author)));
    }

    @Test
    public void anotherUsersProfileLeavesMyOwnPhoneAndWeChatBindingAsTheyWere() {
        JsonObject author = Me.newUser("已绑定的作者");
        // The author's phone and WeChat are set after both accounts exist. The visitor (signed in
        // last) has neither, and the local "wechat" preference is set to 0 to match.
        author.addProperty("mobile", "13700001111");
        author.addProperty("wechat", 1);
        Me.newUser("未绑定的访客");
        SPUtils.getInstance().put("wechat", 0);
        OtherNewActivity profile = Robolectric.buildActivity(OtherNewActivity.class, new Intent().putExtra("userId", Me.id(author))).setup().get();
        waitFor("the profile", () -> "已绑定的作者".contentEquals(((TextView) profile.findViewById(R.id.user_name_tv)).getText()));
        // Loading someone else's profile must not copy that profile's phone or WeChat flag into
        // the signed-in user's local preferences.
        assertEquals("", SPUtils.getInstance().getString("mobile"));
        assertEquals(0, SPUtils.getInstance().getInt("wechat"));
    }

    @Test
    public void followsAndFansListsShowTheMutualFollowAndFollowBackAndUnfollowFromTheRows() {
        JsonObject fan = Me.newUser("粉丝");
        JsonObject friend = Me.newUser("好友");
        JsonObject me = Me.newUser("关注粉丝测试");
        follow(Me.id(fan), Me.id(me));
        follow(Me.id(friend), Me.id(me));
        follow(Me.id(me), Me.id(friend));
        // Position 1 is the value the My tab's fans row sends (see MyTabTest).
        Intent open = new Intent().putExtra("userId", String.valueOf(Me.id(me))).putExtra("position", 1);
        MyAttentionFansActivity lists = Robolectric.buildActivity(MyAttentionFansActivity.class, open).setup().get();
        // Both buttons have to be present before going on, because the two lists fill in from
        // separate server replies.
        waitFor("both lists", () -> Me.clickable(lists.getWindow().getDecorView(), "+关注") != null
                && Me.clickable(lists.getWindow().getDecorView(), "互相关注") != null);
        // Climbs from the button to its row and from the row to the RecyclerView. This assumes the
        // button sits directly inside the row's root view.
        RecyclerView fans = (RecyclerView) Me.clickable(lists.getWindow().getDecorView(), "+关注").getParent().getParent();
        List<String> flags = ((BaseQuickAdapter<FollowBean, ?>) fans.getAdapter()).getData().stream()
                .map(f -> f.getNickName() + " " + f.getFollowFlag()).collect(Collectors.toList());
        // The list shows the friend first. The mutual follower carries flag 30 and the one-way fan
        // carries 20.
        assertEquals(List.of("好友 30", "粉丝 20"), flags);

        // Only the fan's row shows "+关注", so this click should create a me→fan follow.
        Me.clickable(lists.getWindow().getDecorView(), "+关注").performClick();
        waitFor("the follow back", () -> follows(Me.id(me), Me.id(fan)));
        // Clicking the mutual button removes my follow of the friend. The next assertion checks
        // that the friend's follow of me is kept.
        Me.clickable(lists.getWindow().getDecorView(), "互相关注").performClick();
        waitFor("the unfollow", () -> !follows(Me.id(me), Me.id(friend)));
        assertTrue(follows(Me.id(friend), Me.id(me)));
    }

    @Test
    public void likedVideosPraiseRecordsAndMyVideos() {
        JsonObject liker = Me.newUser("点赞者");
        JsonObject me = Me.newUser("作品测试");
        // Created in this order, the older video gets the lower id and the earlier createTime in
        // Me.video.
        long older = Me.video(Me.id(me), "旧作品");
        long newer = Me.video(Me.id(me), "新作品");
        like(Me.id(liker), older);
        like(Me.id(liker), newer);
        // This like belongs to me, not the liker, so it must not appear on the liker's liked list.
        like(Me.id(me), 102);

        Intent likes = new Intent().putExtra("userId", String.valueOf(Me.id(liker)));
        MyLikeActivity liked = Robolectric.buildActivity(MyLikeActivity.class, likes).setup().get();
        // The liker liked two videos, so the list is expected to hold two rows.
        waitFor("the liked videos", () -> rows(liked, R.id.comm_rv).size() == 2);

        Intent praise = new Intent().putExtra("userId", Me.id(me));
        MyPraiseActivity praised = Robolectric.buildActivity(MyPraiseActivity.class, praise).setup().get();
        // The liker liked both of my videos, yet the praise list is expected to hold a single row
        // naming that liker.
        waitFor("who liked my videos", () -> rows(praised, R.id.comm_rv).size() == 1);
        assertEquals("点赞者", ((FollowBean) rows(praised, R.id.comm_rv).get(0)).getNickName());

        // Built without extras, this screen is expected to show the signed-in user's videos, who
        // is "me" because that account was created last.
        MyVideoActivity mine = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        waitFor("my videos", () -> rows(mine, R.id.rv).size() == 2);
        // The newer video is expected first. Its content equals its title because Me.video writes
        // the same text to both fields.
        assertEquals("新作品", ((com.video.pets.main.model.VideoBean) rows(mine, R.id.rv).get(0)).getContent());
    }
}
