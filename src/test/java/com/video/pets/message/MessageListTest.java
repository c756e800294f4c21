/*
 * Robolectric tests of the notification list screens and the message tab, working on rows of the
 * server Db's "messages" table that are added through MessageApi.notify. Each test first calls
 * newUser, which inserts a users row under db.nextId() and signs it in, so the lists and unread
 * counts see only rows addressed to that user. The list helper waits until a list has both adapter
 * items and laid-out children before rows are read, and next removes and names the next started
 * activity. The tests cover where row clicks lead, following back from the fans list, unread
 * badges on the message tab, paging that marks read, and a rejected token leading to login.
 */
package com.video.pets.message;

import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.video.pets.AppTest;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.comm.CommViewModel;
import com.video.pets.comm.base.CommRouterActivity;
import com.video.pets.databinding.ActivityMainBinding;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.main.view.activity.CommentListActivity;
import com.video.pets.main.view.activity.MainActivity;
import com.video.pets.message.view.activity.MessageCoinActivity;
import com.video.pets.message.view.activity.MessageCommentActivity;
import com.video.pets.message.view.activity.MessageFansActivity;
import com.video.pets.message.view.activity.MessageLikeActivity;
import com.video.pets.message.view.activity.MessageSystemActivity;
import com.video.pets.nim.NimLogin;
import com.video.pets.my.view.activity.OtherNewActivity;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Db;
import stubserver.MessageApi;

/** The notification lists and the message tab, against the stub server's `messages`. */
@RunWith(AppTestRunner.class)
public class MessageListTest {

    /**
     * Each test instance reads the Db from AppTest.server(), so every test and the app under test
     * work on the same tables.
     */
    private final Db db = AppTest.server().db;

    /** A fresh signed-in user, so that no other test's notifications are seen. */
    private long newUser() {
        JsonObject user = new JsonObject();
        // nextId gives an id not used before, and the nickname and avatar path are derived from
        // it: id 57 gives 用户57 and /media/avatar-57.png.
        long id = db.nextId();
        user.addProperty("userId", id);
        user.addProperty("nickName", "用户" + id);
        user.addProperty("avatar", "/media/avatar-" + id + ".png");
        db.insert("users", user);
        AppTest.signIn(id);
        return id;
    }

    /**
     * Counts the rows addressed to the user, of the given type, whose read flag is still false.
     * This shows which notifications opening a list has marked read.
     */
    private long unread(long user, String type) {
        return db.rows("messages", m -> m.get("toUserId").getAsLong() == user && m.get("type").getAsString().equals(type)
                && !m.get("read").getAsBoolean()).size();
    }

    private static RecyclerView list(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.comm_rv);
        // Both conditions are needed: the adapter can hold items before layout has created child
        // views, and callers read getChildAt(0).
        waitFor("the list", () -> rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
        return rv;
    }

    private static String next(Activity screen) {
        // The intent is removed as it is read. If the screen started nothing, the intent is null
        // and this throws NullPointerException.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void commentAndSystemListsShowWhatHappenedAndLeadOn() {
        long me = newUser();
        // The test expects this type "40" row, from user 2 about video 101, to show a comment
        // whose row click opens CommentListActivity for video 101 and whose avatar opens user 2's
        // profile.
        MessageApi.notify(db, me, "40", 2, null, 101, 1);
        Activity comments = Robolectric.buildActivity(MessageCommentActivity.class).setup().get();
        View row = list(comments).getChildAt(0);
        assertEquals("太可爱了", ((TextView) row.findViewById(R.id.desc_tv)).getText().toString());
        row.performClick();
        Intent toComments = shadowOf(comments).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), toComments.getComponent().getClassName());
        assertEquals(101L, toComments.getLongExtra(CommentListActivity.VIDEO_ID, 0));
        // The avatar is a separate click target from the row, so the row and the avatar each start
        // their own screen.
        row.findViewById(R.id.avater).performClick();
        Intent toProfile = shadowOf(comments).getNextStartedActivity();
        assertEquals(OtherNewActivity.class.getName(), toProfile.getComponent().getClassName());
        assertEquals(2L, toProfile.getLongExtra("userId", 0));

        // A jumpUrl is added to the object that notify returns. Clicking the system row is then
        // expected to start CommRouterActivity with that URL as its data string.
        MessageApi.notify(db, me, "10", 0, "30", 0, 0).addProperty("jumpUrl", CommRouterActivity.SCHEME_WANT_LIST);
        Activity system = Robolectric.buildActivity(MessageSystemActivity.class).setup().get();
        list(system).getChildAt(0).performClick();
        Intent routed = shadowOf(system).getNextStartedActivity();
        assertEquals(CommRouterActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals(CommRouterActivity.SCHEME_WANT_LIST, routed.getDataString());
    }

    @Test
    public void aNewFanIsListedAndFollowedBackFromTheFansList() {
        long me = newUser();
        // Signing in as user 2 before the follow request makes user 2 the fan of the new user. The
        // test then signs back in as the new user before opening the fans list.
        AppTest.signIn(2);
        CommViewModel fan = new CommViewModel(RuntimeEnvironment.getApplication());
        fan.requestFollowAdd(1, me);
        waitFor("the follow", () -> fan.getFollowAddMutableLiveData().getValue() != null);
        AppTest.signIn(me);
        Activity fans = Robolectric.buildActivity(MessageFansActivity.class).setup().get();
        TextView follow = list(fans).getChildAt(0).findViewById(R.id.follow);
        assertEquals("+关注", follow.getText().toString());
        // A follow back is expected to add one type "20" message for user 2, so that type's count
        // is taken as a baseline first.
        long before = db.rows("messages", m -> m.get("toUserId").getAsLong() == 2 && m.get("type").getAsString().equals("20")).size();
        follow.performClick();
        // Each poll reads the first row's follow view again from the RecyclerView instead of
        // reusing the view found before the click.
        waitFor("the follow back", () -> "已关注".equals(((TextView) ((RecyclerView) fans.findViewById(R.id.comm_rv))
                .getChildAt(0).findViewById(R.id.follow)).getText().toString()));
        assertEquals(before + 1, db.rows("messages", m -> m.get("toUserId").getAsLong() == 2 && m.get("type").getAsString().equals("20")).size());
    }

    @Test
    public void messageTabCountsUnreadOnItsEntriesAndTheyFallOnceListed() {
        long me = newUser();
        // Likes of type "30" from users 2 and 3 and a fan of type "20" from user 2 should give
        // badges of 2 and 1. With no type "40" row, the comment badge stays hidden.
        MessageApi.notify(db, me, "30", 2, "10", 101, 0);
        MessageApi.notify(db, me, "30", 3, "10", 101, 0);
        MessageApi.notify(db, me, "20", 2, null, 0, 0);
        MessageApi.notify(db, me, "30", me, "10", 101, 0); // one's own like makes no notification
        NimLogin.login("acc" + me, "im-token");
        // The IM text to acc2 makes a recent chat, which the recent list and the hasMessage
        // indicator are expected to show.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage("acc2", SessionTypeEnum.P2P, "晚上一起看"), false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The data binding is looked up from the root_view that MainActivity inflated, giving
        // access to the message tab and its indicator.
        ActivityMainBinding binding = DataBindingUtil.getBinding(main.get().findViewById(R.id.root_view));
        binding.message.performClick();
        TextView likes = main.get().findViewById(R.id.like_count_tv);
        waitFor("the unread counts", () -> likes.getVisibility() == View.VISIBLE);
        assertEquals("2", likes.getText().toString());
        assertEquals("1", ((TextView) main.get().findViewById(R.id.fans_count_tv)).getText().toString());
        assertEquals(View.GONE, main.get().findViewById(R.id.comment_count_tv).getVisibility());
        assertEquals(View.VISIBLE, binding.hasMessage.getVisibility());
        RecyclerView recent = main.get().findViewById(R.id.recent_rv);
        waitFor("the recent chat", () -> recent.getChildCount() > 0);
        assertEquals("晚上一起看", ((TextView) recent.getChildAt(0).findViewById(R.id.content_tv)).getText().toString());

        main.get().findViewById(R.id.like_layout).performClick();
        assertEquals(MessageLikeActivity.class.getName(), next(main.get()));
        // Robolectric does not launch started intents, so the like list is built here by hand
        // after checking that it was the screen requested.
        Activity likeList = Robolectric.buildActivity(MessageLikeActivity.class).setup().get();
        assertEquals(2, list(likeList).getAdapter().getItemCount());
        // Listing the two likes must have marked every unread type "30" row of this user as read.
        assertEquals(0, unread(me, "30"));
        // Pausing and resuming the main screen makes it fetch the counts again. The like badge
        // then goes while the fans badge stays at 1, because the fans list was never opened.
        main.pause().resume();
        waitFor("the like count to go", () -> likes.getVisibility() == View.GONE);
        assertEquals("1", ((TextView) main.get().findViewById(R.id.fans_count_tv)).getText().toString());
        assertEquals(View.VISIBLE, binding.hasMessage.getVisibility());
    }

    @Test
    public void pagingMarksOnlyTheListedPageReadAndStopsAtTheTotal() {
        long me = newUser();
        // Twenty-five type "50" rows are added with titles numbered 0 to 24.
        for (int i = 0; i < 25; i++) {
            MessageApi.notify(db, me, "50", 0, null, 0, 0).addProperty("title", "邀请好友成功，" + i + "金币已到账");
        }
        Activity coins = Robolectric.buildActivity(MessageCoinActivity.class).setup().get();
        RecyclerView rv = list(coins);
        SmartRefreshLayout refresh = coins.findViewById(R.id.refresh_layout);
        // The first page holds 20 rows, newest first, so row 0 shows number 24 and the 5 oldest
        // stay unread: 25 − 20 = 5.
        assertEquals(20, rv.getAdapter().getItemCount());
        assertEquals("邀请好友成功，24金币已到账", ((TextView) rv.getChildAt(0).findViewById(R.id.title_tv)).getText().toString());
        assertEquals(5, unread(me, "50"));

        // Scrolling far past the end loads the next page, which brings the last 5 rows and marks
        // them read.
        rv.scrollBy(0, 100_000);
        waitFor("the last page", () -> rv.getAdapter().getItemCount() == 25);
        assertEquals(0, unread(me, "50"));
        // Scrolling up and then down again asks for more once the total has been reached. The
        // refresh layout stays in RefreshState.None, so no further load is running.
        rv.scrollBy(0, -100);
        rv.scrollBy(0, 100_000);
        assertEquals(RefreshState.None, refresh.getState());
    }

    @Test
    public void aListWithoutAValidTokenSendsTheUserToLogin() {
        SPUtils.getInstance().put("token", "expired");
        Activity system = Robolectric.buildActivity(MessageSystemActivity.class).setup().get();
        waitFor("the login screen", () -> {
            // peekNextStartedActivity leaves the intent in place across polls, where
            // getNextStartedActivity would remove it on the first check.
            Intent next = shadowOf(system).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        // The rejected token is cleared to an empty string as the user is sent to login.
        assertEquals("", SPUtils.getInstance().getString("token"));
    }
}
