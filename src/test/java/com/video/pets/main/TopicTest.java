/*
 * Robolectric tests of the topic tab and the topic detail screen, checked against the test
 * server's database tables through the AppTest helpers. The first test opens MainNewActivity and
 * moves the pager to page 1. It waits until the vertical tab strip has one tab per row of
 * "labels", selects the second tab and clicks its single topic row, expecting TopicDetailActivity
 * to be started for topic 12. The second test signs in user 3 and opens topic 13, comparing the
 * header and video list with counts taken from the server's rows. It then collects and uncollects,
 * checking that the topicFollows count rises by one and falls back.
 */
package com.video.pets.main;

import static com.video.pets.AppTest.server;
import static com.video.pets.AppTest.signIn;
import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.main.view.activity.MainNewActivity;
import com.video.pets.main.view.activity.TopicDetailActivity;
import com.video.pets.main.view.fragment.TopicFragment;
import com.video.pets.main.view.fragment.TopicSubFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import q.rorbin.verticaltablayout.VerticalTabLayout;

@RunWith(AppTestRunner.class)
public class TopicTest {

    /** Row i of a list, laid out as on a phone screen. */
    public static View row(RecyclerView rv, int i) {
        // Measuring at an exact width of 1080 px with unbounded height, then laying out at the
        // measured height, makes the RecyclerView bind its rows without a real screen. If row i
        // still has no view holder, findViewHolderForAdapterPosition returns null and the next
        // line throws NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * The cast assumes the id names a TextView; another view type throws ClassCastException, and a
     * missing id throws NullPointerException.
     */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(android.app.Activity activity, int id) {
        // Searching from the window's decor view finds text views anywhere in the activity,
        // including inside attached fragments.
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void topicTabHasATabPerLabelListingItsTopicsAndATopicOpensItsDetail() {
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // The fragment list is read only after this wait has seen a TopicFragment attached, so the
        // findFirst().get() below cannot fail on an empty stream.
        waitFor("the topic tab", () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TopicFragment));
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        TopicFragment topics = (TopicFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TopicFragment).findFirst().get();
        VerticalTabLayout tabs = topics.getView().findViewById(R.id.tablayout);
        // The expected tab count is read from the server's labels table on every poll, so the
        // check holds for whatever labels the server holds.
        waitFor("a tab per label", () -> tabs.getTabCount() == server().db.table("labels").size());
        assertEquals("狗狗", tabs.getTabAt(1).getTitle().getContent());

        // the tab strip is set up again when the labels answer twice: select label 2 on the pages in place
        java.util.function.Supplier<RecyclerView> dogs = () -> topics.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TopicSubFragment && f.isAdded() && f.getView() != null && f.getArguments().getInt("labelId") == 2)
                .map(f -> (RecyclerView) f.getView().findViewById(R.id.comm_rv)).findFirst().orElse(null);
        // Selecting inside the polling condition applies the selection again on every poll. The
        // supplier keeps only an added TopicSubFragment with a view and labelId 2, so pages that
        // are detached or not yet created are skipped.
        waitFor("the label's topics", () -> {
            tabs.setTabSelected(1);
            return dogs.get() != null && dogs.get().getAdapter().getItemCount() > 0;
        });
        RecyclerView rv = dogs.get();
        // The server's data is expected to hold exactly one topic under label 2.
        assertEquals(1, rv.getAdapter().getItemCount());
        row(rv, 0).performClick();
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // checked only once.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes the assertion fail if the intent carries no topicId extra.
        assertEquals(12L, detail.getLongExtra("topicId", 0));
    }

    @Test
    public void topicDetailShowsItsVideosAndCollectingThenUncollectingChangesTheServer() {
        signIn(3);
        // The follow count is taken as a baseline before opening the screen, so the assertions
        // hold whatever follows are already stored for topic 13.
        long before = server().db.rows("topicFollows", r -> r.get("topicId").getAsLong() == 13).size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class).putExtra("topicId", 13L);
        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        waitFor("the header", () -> activity.findViewById(R.id.collect_tv) != null);
        assertEquals("第一次洗澡", text(activity, R.id.topic_name_tv));
        // With four topicFollows rows for topic 13, for example, the expected text is 已有4人收藏.
        assertEquals("已有" + before + "人收藏", text(activity, R.id.collect_count_tv));
        RecyclerView videos = activity.findViewById(R.id.video_rv);
        int inTopic = server().db.rows("videos", v -> v.get("topicId").getAsLong() == 13).size();
        // The adapter holds one header item plus one item per video of the topic: three videos in
        // the table give an expected count of 4.
        waitFor("the header and the topic's videos", () -> videos.getAdapter().getItemCount() == 1 + inTopic);

        // The same collect view toggles both ways: the first click collects and the click below
        // uncollects, and each is checked on its label and in the server's rows.
        activity.findViewById(R.id.collect_tv).performClick();
        waitFor("collected", () -> text(activity, R.id.collect_tv).equals("已收藏"));
        assertEquals(before + 1, server().db.rows("topicFollows", r -> r.get("topicId").getAsLong() == 13).size());
        assertEquals("已有" + (before + 1) + "人收藏", text(activity, R.id.collect_count_tv));

        activity.findViewById(R.id.collect_tv).performClick();
        waitFor("uncollected", () -> text(activity, R.id.collect_tv).equals("收藏"));
        // After the uncollect, the row count must match the baseline again, so the follow row
        // added by the first click has been removed.
        assertEquals(before, server().db.rows("topicFollows", r -> r.get("topicId").getAsLong() == 13).size());
    }
}
