package com.video.pets.main;

import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.video.pets.AppTest;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.main.view.activity.QuestionActivity;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class QuestionTest {

    /** A new user of the server, signed in, so its questionnaire, interests and tags start empty. */
    public static long newUser() {
        // SPUtils keeps the SharedPreferences of an earlier test's application: start from none
        SPUtils.getInstance().put("question_jump_time", 0);
        SPUtils.getInstance().put("question_complete", false);
        long id = AppTest.server().db.nextId();
        JsonObject user = new JsonObject();
        user.addProperty("userId", id);
        user.addProperty("nickName", "用户" + id);
        AppTest.server().db.insert("users", user);
        AppTest.signIn(id);
        return id;
    }

    private static View item(QuestionActivity a, int rv, int position) {
        RecyclerView list = a.findViewById(rv);
        waitFor("the options of the list", () -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    @Test
    public void answeringBothStepsSavesTheAnswersAndCompletesTheQuestionnaire() {
        long user = newUser();
        QuestionActivity a = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        View stepOne = a.findViewById(R.id.step_one_enter_iv);
        View stepTwo = a.findViewById(R.id.step_two_enter_iv);
        item(a, R.id.age_rv, 1).performClick();
        item(a, R.id.job_rv, 0).performClick();
        assertFalse("no sex chosen yet", stepOne.isEnabled());
        a.findViewById(R.id.girl_tv).performClick();
        assertTrue(stepOne.isEnabled());
        stepOne.performClick();

        item(a, R.id.content_rv, 0).performClick();
        item(a, R.id.content_rv, 0).performClick();
        assertFalse("no content chosen", stepTwo.isEnabled());
        item(a, R.id.content_rv, 0).performClick();
        item(a, R.id.content_rv, 2).performClick();
        assertTrue(stepTwo.isEnabled());
        stepTwo.performClick();

        waitFor("the answers saved", a::isFinishing);
        assertTrue(SPUtils.getInstance().getBoolean("question_complete"));
        JsonObject row = AppTest.server().db.find("answers", "userId", user);
        assertFalse(row.get("skipped").getAsBoolean());
        assertEquals(JsonParser.parseString("[2,12,21,31,33]"), row.get("optionIds"));
    }

    @Test
    public void skippingIsRecordedAndTheSecondSkipCountsAsComplete() {
        long user = newUser();
        QuestionActivity first = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        first.findViewById(R.id.jump_tv).performClick();
        waitFor("the first skip", first::isFinishing);
        JsonObject row = AppTest.server().db.find("answers", "userId", user);
        assertTrue(row.get("skipped").getAsBoolean());
        assertFalse(SPUtils.getInstance().getBoolean("question_complete"));

        QuestionActivity second = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        second.onBackPressed();
        waitFor("the second skip", second::isFinishing);
        assertEquals(2, row.get("skips").getAsInt());
        assertTrue(SPUtils.getInstance().getBoolean("question_complete"));
    }

    @Test
    public void twoBacksBeforeTheSkipReplyCountOneSkip() {
        newUser();
        QuestionActivity a = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        a.onBackPressed();
        a.onBackPressed();
        waitFor("the skip", a::isFinishing);
        assertEquals(1, SPUtils.getInstance().getInt("question_jump_time"));
        assertFalse(SPUtils.getInstance().getBoolean("question_complete"));
    }
}
