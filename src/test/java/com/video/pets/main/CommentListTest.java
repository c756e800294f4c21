/*
 * Exercises a video's comment list under Robolectric against the stub server: posting, replying,
 * liking, expanding long threads, the long-press menu and the signed-out case. open builds the
 * list for a video id, send waits for the input dialog fragment and submits text through it, and
 * rows and row read the adapter's data and its view holders. insert writes comments straight into
 * the server database, and comment looks one up by its content, so each test can set up threads
 * and then compare what the screen shows with what the server holds. Contents carry nanoTime
 * suffixes to keep them distinct from rows left by other tests.
 */
package com.video.pets.main;

import static com.video.pets.AppTest.server;
import static com.video.pets.AppTest.signIn;
import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.main.model.CommentBean;
import com.video.pets.main.view.CommentInputLayoutDialog;
import com.video.pets.main.view.activity.CommentListActivity;
import com.video.pets.my.view.activity.ReportActivity;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.BaseDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

/** A video's comment list: post, reply, like a comment, threads, delete own. */
@RunWith(AppTestRunner.class)
public class CommentListTest {

    /**
     * The video id travels under the VIDEO_ID extra; setup() resumes the activity so it starts
     * loading comments at once.
     */
    static CommentListActivity open(long videoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentListActivity.class)
                .putExtra(CommentListActivity.VIDEO_ID, videoId);
        return Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
    }

    /**
     * Reads the adapter's data on each call, so polling lambdas see the list as it currently is.
     */
    static List<CommentBean> rows(CommentListActivity list) {
        RecyclerView rv = list.findViewById(R.id.comment_rv);
        return ((com.video.pets.main.view.adapter.CommentListAdapter) rv.getAdapter()).getData();
    }

    static RecyclerView.ViewHolder row(CommentListActivity list, int position) {
        RecyclerView rv = list.findViewById(R.id.comment_rv);
        // A view holder exists only for a laid-out row, so the list is scrolled to the position
        // and polled until the holder appears.
        rv.scrollToPosition(position);
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /** Types into the open comment input and sends it. */
    static void send(CommentListActivity list, String text) {
        // The input is a dialog fragment whose view appears asynchronously after the comment
        // action, so typing has to wait for it.
        waitFor("the comment input", () -> list.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CommentInputLayoutDialog && f.getView() != null));
        // reduce keeps the last matching fragment the manager lists, so when an earlier input
        // dialog is still attached the latest one is used.
        Fragment input = list.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommentInputLayoutDialog).reduce((a, b) -> b).get();
        ((EditText) input.getView().findViewById(R.id.input_comment_et)).setText(text);
        input.getView().findViewById(R.id.commit_btn).performClick();
    }

    static JsonObject comment(String content) {
        // Returns the first comment with exactly this content, or null when none matches.
        List<JsonObject> found = server().db.rows("comments", m -> m.get("content").getAsString().equals(content));
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Writes a comment row straight into the stub database and returns what insert gives back;
     * rootId copies parentId, so a direct reply roots at its parent and a top-level comment
     * (parentId 0) has rootId 0, while parentUserId is 2 for every inserted row.
     */
    static JsonObject insert(long videoId, long userId, String content, long parentId) {
        Db db = server().db;
        JsonObject m = new JsonObject();
        m.addProperty("commentId", db.nextId());
        m.addProperty("videoId", videoId);
        m.addProperty("userId", userId);
        m.addProperty("content", content);
        m.addProperty("parentId", parentId);
        m.addProperty("rootId", parentId);
        m.addProperty("parentUserId", 2);
        return db.insert("comments", m);
    }

    @Test
    public void postReplyAndLikeAComment() {
        signIn(2);
        CommentListActivity list = open(103);
        // The suffix is nanoTime modulo 10000, at most four digits, enough to keep this comment
        // apart from others on video 103.
        String text = "团子好能吃" + System.nanoTime() % 10000;
        send(list, text);
        // A newly posted comment is expected at index 0 of the list.
        waitFor("the new comment at the top", () -> !rows(list).isEmpty() && rows(list).get(0).getContent().equals(text));
        JsonObject posted = comment(text);
        assertEquals(2, posted.get("userId").getAsLong());
        assertEquals(0, posted.get("parentId").getAsLong());

        // Clicking a top-level comment's body opens the input as a reply to that comment, so the
        // next send posts a reply with its id as parentId.
        row(list, 0).itemView.findViewById(R.id.group_comment_layout).performClick();
        send(list, "同意" + text);
        waitFor("the reply below it", () -> rows(list).size() > 1 && rows(list).get(1).getContent().equals("同意" + text));
        JsonObject reply = comment("同意" + text);
        assertEquals(posted.get("commentId").getAsLong(), reply.get("parentId").getAsLong());
        // Layout type 1 is a reply row, shown right below its parent.
        assertEquals(1, rows(list).get(1).getCommentLayoutType());

        long id = posted.get("commentId").getAsLong();
        row(list, 0).itemView.findViewById(R.id.group_zan_layout).performClick();
        // Each click on the like area toggles one commentLikes row for this comment: the first
        // creates it and the count shown becomes 1, the second removes it.
        waitFor("the comment like", () -> server().db.rows("commentLikes", l -> l.get("commentId").getAsLong() == id).size() == 1);
        assertEquals(1, rows(list).get(0).getLikesCount());
        row(list, 0).itemView.findViewById(R.id.group_zan_layout).performClick();
        waitFor("the like taken back", () -> server().db.rows("commentLikes", l -> l.get("commentId").getAsLong() == id).isEmpty());

        // a reopened list shows the thread as the server keeps it
        CommentListActivity again = open(103);
        waitFor("the list", () -> rows(again).size() > 1);
        assertEquals(text, rows(again).get(0).getContent());
        assertEquals("同意" + text, rows(again).get(1).getContent());
        // The reply's parent user info names the author of the comment it answers, loaded from the
        // server on the reopened list.
        assertEquals("柯基小短腿", rows(again).get(1).getParentUserInfo().getNickName());
    }

    @Test
    public void aCommentFromTheBottomBarAfterAReplyIsATopLevelComment() {
        signIn(2);
        JsonObject top = insert(104, 3, "楼主" + System.nanoTime(), 0);
        CommentListActivity list = open(104);
        waitFor("the comment", () -> !rows(list).isEmpty() && rows(list).get(0).getContent().equals(top.get("content").getAsString()));
        row(list, 0).itemView.findViewById(R.id.group_comment_layout).performClick();
        send(list, "回一句" + top.get("content").getAsString());
        waitFor("the reply", () -> rows(list).size() > 1 && rows(list).get(1).getContent().startsWith("回一句"));

        String text = "新的一条" + System.nanoTime() % 10000;
        // The bottom bar's comment area drops the earlier reply target, so this text becomes a
        // top-level comment (layout type 0) at the top.
        list.findViewById(R.id.comment_layout).performClick();
        send(list, text);
        waitFor("the new comment at the top", () -> rows(list).get(0).getContent().equals(text));
        assertEquals(0, rows(list).get(0).getCommentLayoutType());
    }

    @Test
    public void aLongThreadShowsThreeRepliesAndExpandsToTheRest() {
        signIn(1);
        JsonObject top = insert(105, 3, "长长的楼" + System.nanoTime(), 0);
        long topId = top.get("commentId").getAsLong();
        // Five replies to one top comment, more than the three a thread shows before collapsing.
        for (int i = 1; i <= 5; i++) {
            insert(105, 1, "第" + i + "楼", topId);
        }
        CommentListActivity list = open(105);
        waitFor("the thread", () -> rows(list).size() >= 5);
        assertEquals(top.get("content").getAsString(), rows(list).get(0).getContent());
        // Expected layout: row 0 the top comment, rows 1 to 3 the first three replies, row 4 an
        // expand row of layout type 2.
        assertEquals("第3楼", rows(list).get(3).getContent());
        assertEquals(2, rows(list).get(4).getCommentLayoutType());

        // Clicking the expand row loads the rest: row 4 becomes the fourth reply (type 1) and row
        // 5 the fifth.
        row(list, 4).itemView.findViewById(R.id.action_comment_layout).performClick();
        waitFor("the rest of the thread", () -> rows(list).get(4).getCommentLayoutType() == 1);
        assertEquals("第4楼", rows(list).get(4).getContent());
        assertEquals("第5楼", rows(list).get(5).getContent());
        // After the thread the list either ends at six rows or continues with another top-level
        // comment of type 0.
        assertTrue(rows(list).size() == 6 || rows(list).get(6).getCommentLayoutType() == 0);
    }

    @Test
    public void ownCommentIsDeletedWithItsThreadOthersOnlyReported() {
        signIn(3);
        JsonObject mine = insert(106, 3, "我的评论" + System.nanoTime(), 0);
        JsonObject reply = insert(106, 1, "回复我的", mine.get("commentId").getAsLong());
        CommentListActivity list = open(106);
        waitFor("my comment", () -> !rows(list).isEmpty() && rows(list).get(0).getContent().equals(mine.get("content").getAsString()));

        // Long-pressing a reply by user 1 while signed in as user 3 shows a two-item menu whose
        // second item is the report action.
        row(list, 1).itemView.findViewById(R.id.child_comment_layout).performLongClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        RecyclerView items = menu.findViewById(R.id.comm_recycler_view_dialog);
        waitFor("the menu", () -> items.getChildCount() == 2);
        assertEquals("举报", ((android.widget.TextView) firstText(items.getChildAt(1))).getText().toString());
        items.getChildAt(1).performClick();
        Intent report = shadowOf(list).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen receives the reply's comment id under the VIDEO_ID key.
        assertEquals(reply.get("commentId").getAsLong(), report.getLongExtra(CommentListActivity.VIDEO_ID, 0));

        // On the user's own comment the second menu item deletes; the server removes the comment
        // together with its direct replies, and no row of its group stays in the list.
        row(list, 0).itemView.findViewById(R.id.group_comment_layout).performLongClick();
        Dialog mineMenu = ShadowDialog.getLatestDialog();
        RecyclerView mineItems = mineMenu.findViewById(R.id.comm_recycler_view_dialog);
        waitFor("the menu", () -> mineItems.getChildCount() == 2);
        mineItems.getChildAt(1).performClick();
        long id = mine.get("commentId").getAsLong();
        waitFor("the thread removed", () -> "评论已删除".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server().db.rows("comments", m -> m.get("commentId").getAsLong() == id
                || m.get("parentId").getAsLong() == id).isEmpty());
        assertFalse(rows(list).stream().anyMatch(b -> b.getGroupId() == id));
    }

    @Test
    public void withoutATokenTheListAsksForALoginInsteadOfTheInput() {
        // No signIn here, so the list opens a login sheet, recognised by its phone_login view,
        // instead of the comment input, and still loads the comments.
        CommentListActivity list = open(101);
        waitFor("the login sheet", () -> list.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BaseDialog && f.getView() != null && f.getView().findViewById(R.id.phone_login) != null));
        assertFalse(list.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommentInputLayoutDialog));
        waitFor("the comments", () -> !rows(list).isEmpty());
    }

    /**
     * Depth-first search for the first TextView under v; each non-TextView passed in is cast to
     * ViewGroup, and null comes back when no TextView is found.
     */
    static android.view.View firstText(android.view.View v) {
        if (v instanceof android.widget.TextView) {
            return v;
        }
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            android.view.View t = firstText(g.getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
