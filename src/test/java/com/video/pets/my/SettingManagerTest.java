/*
 * Drives the interest settings screen against the stub server. It seeds one stored answer set for
 * a fresh user and opens the screen. It then waits for the user's own list and the recommended
 * list, edits through the title-bar menu, saves, and checks that the stored option ids changed.
 */
package com.video.pets.my;

import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.pets.AppTest;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.main.QuestionTest;
import com.video.pets.my.view.activity.SettingManagerActivity;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class SettingManagerTest {

    @Test
    public void interestsShowTheAnswersAndEditsAreSaved() {
        long user = QuestionTest.newUser();
        // The answer row is inserted before the activity is built, so the screen's first load sees
        // it. The final assertion reads the saved ids back from this same object, not from a new
        // query.
        JsonObject answers = new JsonObject();
        answers.addProperty("userId", user);
        answers.addProperty("skipped", false);
        answers.addProperty("skips", 0);
        answers.add("optionIds", JsonParser.parseString("[1,12,22,31]"));
        AppTest.server().db.insert("answers", answers);

        SettingManagerActivity a = Robolectric.buildActivity(SettingManagerActivity.class).setup().get();
        RecyclerView mine = a.findViewById(R.id.interest_rv);
        RecyclerView recommend = a.findViewById(R.id.recommend_rv);
        // Waits on laid-out child counts rather than adapter counts, because the steps below call
        // getChildAt on these rows.
        waitFor("both lists", () -> mine.getChildCount() == 1 && recommend.getChildCount() == 5);
        assertEquals("猫咪", ((TextView) mine.getChildAt(0).findViewById(R.id.interest_tv)).getText().toString());
        TextView menu = ((CommTitleBarView) a.findViewById(R.id.comm_title_bar)).getMenuView();

        // Tapping a recommendation switches the menu to "完成" and adds a row to the user's list.
        // Tapping the first own row and then the menu saves, and the expected ids differ from the
        // seeded ones only in the last entry, 31 becoming 32.
        recommend.getChildAt(0).performClick();
        assertEquals("完成", menu.getText().toString());
        waitFor("the added interest", () -> mine.getChildCount() == 2);
        mine.getChildAt(0).performClick();
        menu.performClick();
        // Success is seen through the toast, after which the menu reads "编辑" again.
        waitFor("the save", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("编辑", menu.getText().toString());
        assertEquals(JsonParser.parseString("[1,12,22,32]"), answers.get("optionIds"));
    }
}
