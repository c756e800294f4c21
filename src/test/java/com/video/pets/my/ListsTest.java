/*
 * Tests the want list, the two-step report flow with a picture attachment, and the received-hearts
 * list, all through Robolectric screens backed by the stub server's database. A small
 * ContentProvider stands in for the system picture store, so that a picked content URI resolves to
 * a file path that the report then sends. The tests seed rows straight into the database, drive
 * clicks, follow started intents with getNextStartedActivity, and check the database or adapter
 * data afterwards.
 */
package com.video.pets.my;

import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.video.pets.AppTest;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.my.model.BixinItem;
import com.video.pets.my.model.ReportSubmitBean;
import com.video.pets.my.model.WantListItem;
import com.video.pets.my.view.activity.MyBixinActivity;
import com.video.pets.my.view.activity.MyWantListActivity;
import com.video.pets.my.view.activity.ReportActivity;
import com.video.pets.my.view.activity.ReportSubmitActivity;
import com.video.pets.main.view.activity.ExploreTypeVideoActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubserver.Db;

@RunWith(AppTestRunner.class)
public class ListsTest {
    private static final Db DB = AppTest.server().db;

    /** The system picture picker's answer: one picture at a file path. */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{"/sdcard/DCIM/" + uri.getLastPathSegment() + ".jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Every screen in this class shows its list in comm_rv, and the cast assumes that list uses a
     * BaseQuickAdapter.
     */
    private static List<?> rows(Activity screen) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.comm_rv)).getAdapter()).getData();
    }

    @Test
    public void theWantListShowsTheWishedTitlesAndOpensOne() {
        JsonObject me = Me.newUser("想看测试");
        // One wish row pointing at videoNameId 1 is added for the signed-in user, so the list is
        // expected to hold exactly one item.
        DB.insert("wishes", Me.row("userId", String.valueOf(Me.id(me)), "videoNameId", "1"));
        MyWantListActivity wants = Robolectric.buildActivity(MyWantListActivity.class).setup().get();
        waitFor("the want list", () -> rows(wants).size() == 1);
        WantListItem title = (WantListItem) rows(wants).get(0);
        assertEquals(1, title.getVideoNameId());
        assertEquals(3, title.getRelationVideoCnt());
        ((RecyclerView) wants.findViewById(R.id.comm_rv)).getChildAt(0).performClick();
        // getNextStartedActivity also consumes the intent the row click started, so a later call
        // would not see it again.
        Intent open = shadowOf(wants).getNextStartedActivity();
        assertEquals(ExploreTypeVideoActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void aReportNeedsACategoryAndAPictureThenReachesTheServer() {
        JsonObject me = Me.newUser("举报测试");
        // Has to run before the report screen needs a picture, so that the picked URI below can be
        // resolved.
        Robolectric.setupContentProvider(Pictures.class, "media");
        Intent video = new Intent().putExtra("videoId", 101L).putExtra(ReportSubmitActivity.ReportType, ReportSubmitBean.ReportVideo);
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, video).setup().get();
        waitFor("the categories", () -> Me.clickable(report.getWindow().getDecorView(), "虐待动物") != null);
        Me.clickable(report.getWindow().getDecorView(), "虐待动物").performClick();
        // The category click starts the submit step, and its intent carries the category id (2 for
        // this row). That same intent is then used to build the submit screen.
        Intent category = shadowOf(report).getNextStartedActivity();
        assertEquals(2, category.getIntExtra("id", 0));

        ReportSubmitActivity submit = Robolectric.buildActivity(ReportSubmitActivity.class, category).setup().get();
        View send = submit.findViewById(R.id.submit);
        ((EditText) submit.findViewById(R.id.desc_et)).setText("虐猫");
        // an empty report (no picture) can't be sent
        assertFalse(send.isEnabled());
        // The photo button has to fire an ACTION_PICK intent, which the next lines answer as the
        // picker would.
        submit.findViewById(R.id.add_photo).performClick();
        Intent pick = shadowOf(submit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivering RESULT_OK with a content URI makes the screen query Pictures, which returns
        // /sdcard/DCIM/7.jpg as the picture. Only then does the send button become enabled.
        shadowOf(submit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/7")));
        assertTrue(send.isEnabled());
        // Counting the report rows first lets the check below read the row this test adds at index
        // "before". That index only works if inserts are appended in order.
        int before = DB.rows("reports", r -> true).size();
        send.performClick();
        waitFor("the report sent", submit::isFinishing);
        JsonObject sent = DB.rows("reports", r -> true).get(before);
        assertEquals(Me.id(me), sent.get("userId").getAsLong());
        assertEquals(2, sent.get("categoryId").getAsInt());
        assertEquals(101, sent.get("objectId").getAsLong());
        // ReportSubmitBean.ReportVideo is expected to reach the server as "VIDEO", with the
        // videoId extra as objectId.
        assertEquals("VIDEO", sent.get("reportType").getAsString());
        assertEquals("/sdcard/DCIM/7.jpg", sent.getAsJsonArray("pics").get(0).getAsString());
    }

    @Test
    public void aPictureThePickerGivesAsAFileDoesNotCrashTheReport() {
        Me.newUser("举报文件图");
        // Builds the submit screen directly, with the category id already in the intent, skipping
        // the category screen.
        Intent category = new Intent().putExtra("videoId", 101L).putExtra("id", 2).putExtra(ReportSubmitActivity.ReportType, ReportSubmitBean.ReportVideo);
        ReportSubmitActivity submit = Robolectric.buildActivity(ReportSubmitActivity.class, category).setup().get();
        submit.findViewById(R.id.add_photo).performClick();
        // A file URI is handed back instead of a content URI. The screen must survive it and add
        // no picture, so the picture list stays at zero items.
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/8.jpg")));
        assertEquals(0, ((RecyclerView) submit.findViewById(R.id.pic_rv)).getAdapter().getItemCount());
    }

    @Test
    public void receivedHeartsShowWhoIsNotHeartedBackYetAndHeartingBackMakesItMutual() {
        JsonObject fan = Me.newUser("比心甲");
        JsonObject friend = Me.newUser("比心乙");
        JsonObject me = Me.newUser("比心测试");
        for (long[] heart : new long[][]{{Me.id(friend), Me.id(me)}, {Me.id(me), Me.id(friend)}, {Me.id(fan), Me.id(me)}}) {
            JsonObject row = Me.row("userId", String.valueOf(heart[0]), "targetUserId", String.valueOf(heart[1]));
            row.addProperty("bixinTime", "2027-01-02 10:00:00");
            DB.insert("bixins", row);
        }
        MyBixinActivity hearts = Robolectric.buildActivity(MyBixinActivity.class).setup().get();
        waitFor("the hearts", () -> rows(hearts).size() == 2);
        BixinItem first = (BixinItem) rows(hearts).get(0);
        // The one-way fan comes first with value 20, and the mutual friend follows with 10.
        assertEquals("比心甲", first.getNickName());
        assertEquals(20, first.getBixin());
        assertEquals(10, ((BixinItem) rows(hearts).get(1)).getBixin());
        // Child 0 is taken to be the row for data item 0, which holds while the list is laid out
        // from the top.
        View row = ((RecyclerView) hearts.findViewById(R.id.comm_rv)).getChildAt(0);
        row.findViewById(R.id.bixin_layout).performClick();
        // After hearting the fan back, the fan's row is expected to change from 20 to the mutual
        // value 10.
        waitFor("the heart back", () -> ((BixinItem) rows(hearts).get(0)).getBixin() == 10);
        // Exactly one me→fan row has to exist, so hearting back adds a single row and no
        // duplicate.
        assertEquals(1, DB.rows("bixins", b -> b.get("userId").getAsLong() == Me.id(me) && b.get("targetUserId").getAsLong() == Me.id(fan)).size());
    }
}
