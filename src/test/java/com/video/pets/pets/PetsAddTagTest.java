/*
 * Tests the tag-adding screen against the stub server's "characters" table. Names typed into the
 * field and submitted with the IME next action are stored per user, and empty or duplicate names
 * are refused with a toast. A long press marks a tag for deletion, and the title-bar menu returns
 * the chosen tags as the activity result. Each test creates its user before opening the screen, so
 * the screen loads that user's tags; the helpers submit a name and read the user's rows back from
 * the database.
 */
package com.video.pets.pets;

import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.video.pets.AppTest;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.main.QuestionTest;
import com.video.pets.pets.model.TagBean;
import com.video.pets.pets.view.activity.PetsAddTagActivity;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class PetsAddTagTest {

    private static List<JsonObject> tags(long user) {
        // Reads the user's tag rows straight from the stub database, in the insertion order that
        // the index-based assertions expect.
        return AppTest.server().db.rows("characters", t -> t.get("userId").getAsLong() == user);
    }

    private static void type(PetsAddTagActivity a, String name) {
        EditText field = a.findViewById(R.id.add_tag_et);
        field.setText(name);
        // The IME next action is what submits the name; waiting for the result is left to the
        // caller.
        field.onEditorAction(EditorInfo.IME_ACTION_NEXT);
    }

    private static PetsAddTagActivity open(int tags) {
        PetsAddTagActivity a = Robolectric.buildActivity(PetsAddTagActivity.class).setup().get();
        RecyclerView mine = a.findViewById(R.id.my_tag_rv);
        // The expected count must equal the rows the current user already has, or this wait fails.
        waitFor("my tags", () -> mine.getAdapter().getItemCount() == tags);
        return a;
    }

    @Test
    public void tagsAreAddedDeletedAndTheChosenOnesReturned() {
        long user = QuestionTest.newUser();
        PetsAddTagActivity a = open(0);
        RecyclerView mine = a.findViewById(R.id.my_tag_rv);
        type(a, "贪吃");
        waitFor("the first tag", () -> mine.getAdapter().getItemCount() == 1);
        type(a, "粘人");
        // Waits on both the adapter count and the laid-out children, because the long click below
        // needs the first child view.
        waitFor("the added tags", () -> mine.getAdapter().getItemCount() == 2 && mine.getChildCount() == 2);
        assertEquals(2, tags(user).size());

        // A long click shows the row's delete mark. Clicking the mark removes the first tag, "贪吃",
        // leaving only "粘人" stored.
        mine.getChildAt(0).performLongClick();
        waitFor("the delete mark", () -> mine.getChildAt(0).findViewById(R.id.del_iv).isShown());
        mine.getChildAt(0).findViewById(R.id.del_iv).performClick();
        waitFor("the deletion", () -> tags(user).size() == 1);
        assertEquals("粘人", tags(user).get(0).get("characterName").getAsString());

        ((CommTitleBarView) a.findViewById(R.id.comm_title_bar)).getMenuView().performClick();
        // The title-bar menu finishes with RESULT_OK and a serialized list of TagBean under "tag".
        // The returned id must equal the stored row's id.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        @SuppressWarnings("unchecked")
        List<TagBean> chosen = (List<TagBean>) shadowOf(a).getResultIntent().getSerializableExtra("tag");
        assertEquals(1, chosen.size());
        assertEquals("粘人", chosen.get(0).getCharacterName());
        assertEquals(tags(user).get(0).get("id").getAsLong(), chosen.get(0).getId());
    }

    @Test
    public void emptyAndDuplicateNamesAreRefused() {
        long user = QuestionTest.newUser();
        JsonObject tag = new JsonObject();
        tag.addProperty("id", AppTest.server().db.nextId());
        tag.addProperty("userId", user);
        tag.addProperty("characterName", "高冷");
        AppTest.server().db.insert("characters", tag);
        PetsAddTagActivity a = open(1);
        // Both the empty name and a duplicate of the seeded "高冷" are refused. After "好动" exactly
        // two rows exist, with the new one second.
        type(a, "");
        type(a, "高冷");
        assertEquals("我的标签中已有此标签", ShadowToast.getTextOfLatestToast());
        type(a, "好动");
        waitFor("the next tag", () -> tags(user).size() == 2);
        assertEquals("好动", tags(user).get(1).get("characterName").getAsString());
    }

    @Test
    public void aHeldFingerMarksTheTagForDeletionAndLeavesItChosen() {
        QuestionTest.newUser();
        PetsAddTagActivity a = open(0);
        RecyclerView mine = a.findViewById(R.id.my_tag_rv);
        type(a, "贪吃");
        waitFor("the tag", () -> mine.getChildCount() == 1);
        View tag = mine.getChildAt(0);
        // Hand-built down and up events, with the main looper idled 100 ms past the long-press
        // timeout, stand for a held finger instead of performLongClick.
        long down = SystemClock.uptimeMillis();
        tag.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        tag.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The held press shows the delete mark, yet the tag stays in the selected list, which
        // still holds one item.
        assertTrue(mine.getChildAt(0).findViewById(R.id.del_iv).isShown());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.tag_select_rv)).getAdapter().getItemCount());
    }
}
