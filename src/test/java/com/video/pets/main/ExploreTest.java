/*
 * Checks the explore page and the type pages it opens under Robolectric against the stub server.
 * explore reaches the page as a user does, through the main screen's action tab and the finder's
 * second tab; open builds the type page straight from extras that select a label, title, star or
 * person. follows and labelVideos count rows in the server database, so the tests compare what the
 * screens show with the stored follows and videos. Follow buttons are toggled twice to check both
 * directions, and the signed-out case checks that no follow row is written.
 */
package com.video.pets.main;

import com.google.gson.JsonObject;

import static com.video.pets.AppTest.server;
import static com.video.pets.AppTest.signIn;
import static com.video.pets.AppTest.waitFor;
import static com.video.pets.main.TopicTest.row;
import static com.video.pets.main.TopicTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.main.model.FollowCommItem;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.view.activity.ExploreTypeListActivity;
import com.video.pets.main.view.activity.ExploreTypeVideoActivity;
import com.video.pets.main.view.activity.MainActivity;
import com.video.pets.main.view.fragment.AttentionFragment;
import com.video.pets.main.view.adapter.VideoContentAdapter;
import com.video.pets.main.view.fragment.ExploreFragment;
import com.video.pets.main.view.fragment.FinderFragment;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class ExploreTest {
    /**
     * The application context builds the explicit intents in open.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private static long follows(long user, int type, long target) {
        // Follow rows live in one table per type, follows plus the type number; the tests use 2
        // for stars and 3 for labels, and this counts rows for one user and target pair.
        return server().db.rows("follows" + type, r -> r.get("userId").getAsLong() == user && r.get("targetId").getAsLong() == target).size();
    }

    /** The videos in the topics of a label. */
    private static int labelVideos(long label) {
        // A video counts when it has a topicId and that topic exists with the given labelId;
        // videos without a topic, or with an unknown one, do not count.
        return server().db.rows("videos", v -> {
            JsonObject topic = v.has("topicId") ? server().db.find("topics", "topicId", v.get("topicId").getAsLong()) : null;
            return topic != null && topic.get("labelId").getAsLong() == label;
        }).size();
    }

    /** The explore page as a user reaches it: the main screen's action tab, then its 发现 tab after 关注. */
    private static ExploreFragment explore() {
        // The preference is put before MainActivity is built, so it is already present during the
        // activity's setup.
        SPUtils.getInstance().put("First_private_protocol", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.action).performClick();
        Fragment finder = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FinderFragment).findFirst().get();
        ViewPager pages = finder.getView().findViewById(R.id.viewPager);
        // The tab layout's first child holds the tab views, so child 0 is the 关注 tab and child 1
        // the page under test.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) finder.getView().findViewById(R.id.sliding_tabLayout)).getChildAt(0);
        assertEquals("关注", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertTrue(((FragmentStatePagerAdapter) pages.getAdapter()).getItem(0) instanceof AttentionFragment);
        tabs.getChildAt(1).performClick();
        waitFor("the 发现 page", () -> pages.getCurrentItem() == 1);
        // Page 1 of the pager adapter is expected to be the ExploreFragment.
        return (ExploreFragment) ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(1);
    }

    @Test
    public void exploreTabShowsHotStarsLabelsAndTodaysPicksAndFollowsAStarBothWays() {
        signIn(1);
        ExploreFragment explore = explore();
        RecyclerView stars = explore.getView().findViewById(R.id.star_rv);
        RecyclerView labels = explore.getView().findViewById(R.id.topic_rv);
        RecyclerView picks = explore.getView().findViewById(R.id.selected_rv);
        // The seeded data gives two hot stars, three labels and five picks; polling waits until
        // all three lists have loaded.
        waitFor("the three sections", () -> stars.getAdapter().getItemCount() == 2 && labels.getAdapter().getItemCount() == 3
                && picks.getAdapter().getItemCount() == 5);
        assertEquals("阿黄", text(row(stars, 0), R.id.name_tv));
        // The label's tip text is built from the video count, for example 共4条视频 when four videos
        // fall under label 1.
        assertEquals("共" + labelVideos(1) + "条视频", text(row(labels, 0), R.id.tip_tv));

        assertEquals("+关注", text(row(stars, 0), R.id.follow_tv));
        row(stars, 0).findViewById(R.id.follow_tv).performClick();
        waitFor("followed", () -> text(row(stars, 0), R.id.follow_tv).equals("已关注"));
        // Following star 11 as user 1 writes exactly one follows2 row, and unfollowing removes it.
        assertEquals(1, follows(1, 2, 11));
        row(stars, 0).findViewById(R.id.follow_tv).performClick();
        waitFor("unfollowed", () -> text(row(stars, 0), R.id.follow_tv).equals("+关注"));
        assertEquals(0, follows(1, 2, 11));

        row(labels, 1).performClick();
        Intent next = shadowOf(explore.getActivity()).getNextStartedActivity();
        assertEquals(ExploreTypeVideoActivity.class.getName(), next.getComponent().getClassName());
        // A label row opens the type video page, handing the label over as a serialized
        // FollowCommItem.
        assertEquals("狗狗", ((FollowCommItem) next.getSerializableExtra("attentionCommItem")).getLabelName());
    }

    @Test
    public void followingWithoutASignInOpensTheLoginSheetInstead() {
        ExploreFragment explore = explore();
        RecyclerView labels = explore.getView().findViewById(R.id.topic_rv);
        waitFor("the labels", () -> labels.getAdapter().getItemCount() == 3);
        // The follows3 size is taken before the click so the test can show that nothing was
        // written without a sign-in.
        long before = server().db.table("follows3").size();
        row(labels, 0).findViewById(R.id.follow_tv).performClick();
        // Idling the main looper lets the login dialog be shown before it is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.phone_login));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("+关注", text(row(labels, 0), R.id.follow_tv));
        assertEquals(before, server().db.table("follows3").size());
    }

    @Test
    public void moreStarsListsEveryStarAndFollowsOne() {
        signIn(2);
        ExploreFragment explore = explore();
        explore.getView().findViewById(R.id.star_more_tv).performClick();
        Intent intent = shadowOf(explore.getActivity()).getNextStartedActivity();
        ExploreTypeListActivity list = Robolectric.buildActivity(ExploreTypeListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.comm_rv);
        // The more-stars list must list as many rows as the stars table holds.
        waitFor("the stars", () -> rv.getAdapter().getItemCount() == server().db.table("stars").size());
        assertEquals("更多明星", text(list, R.id.title_tv));
        assertEquals("团子", text(row(rv, 2), R.id.name_tv));

        row(rv, 2).findViewById(R.id.follow_tv).performClick();
        waitFor("followed", () -> text(row(rv, 2), R.id.follow_tv).equals("已关注"));
        assertEquals(1, follows(2, 2, 13));
        row(rv, 2).findViewById(R.id.follow_tv).performClick();
        waitFor("unfollowed", () -> text(row(rv, 2), R.id.follow_tv).equals("+关注"));
        assertEquals(0, follows(2, 2, 13));
    }

    /** The video list that the type page hosts. */
    private static RecyclerView videos(ExploreTypeVideoActivity page) {
        // The type page hosts its video list in a fragment added under the tag AllVideoActivity.
        return page.getSupportFragmentManager().findFragmentByTag("AllVideoActivity").getView().findViewById(R.id.comm_rv);
    }

    /**
     * followType chooses the kind of page: 3 a label, 4 a title, 5 a person with star_type naming
     * the role, and 2 a star; STAR_NAME is only used for the person page.
     */
    private ExploreTypeVideoActivity open(int followId, int followType, int starType, String name) {
        Intent intent = new Intent(app, ExploreTypeVideoActivity.class).putExtra("followId", followId)
                .putExtra("followType", followType).putExtra("star_type", starType).putExtra(ExploreTypeVideoActivity.STAR_NAME, name);
        return Robolectric.buildActivity(ExploreTypeVideoActivity.class, intent).setup().get();
    }

    @Test
    public void typePageLoadsTheHeaderAndVideosOfALabelTitleOrPersonById() {
        ExploreTypeVideoActivity label = open(2, 3, 0, null);
        waitFor("the label's header", () -> text(label, R.id.name_tv).equals("狗狗"));
        assertEquals("共" + labelVideos(2) + "条视频", text(label, R.id.tip_tv));
        waitFor("its videos", () -> videos(label).getAdapter().getItemCount() == labelVideos(2));

        ExploreTypeVideoActivity title = open(1, 4, 0, null);
        waitFor("the title's header", () -> text(title, R.id.name_tv).equals("橘猫阿黄的一天"));
        waitFor("its videos", () -> videos(title).getAdapter().getItemCount() == 3);

        // a person in one role: only the videos of that role, and nothing to follow
        ExploreTypeVideoActivity person = open(21, 5, 2, "橘猫阿黄");
        // A person page hides its follow button.
        assertEquals(View.GONE, person.findViewById(R.id.follow_tv).getVisibility());
        waitFor("the videos of that role", () -> videos(person).getAdapter().getItemCount() == 3);
    }

    @Test
    public void typePageOfAStarFollowsItAndUnfollows() {
        signIn(3);
        ExploreTypeVideoActivity star = open(12, 2, 0, null);
        waitFor("the star's header", () -> text(star, R.id.name_tv).equals("柯基豆豆"));
        waitFor("its videos", () -> videos(star).getAdapter().getItemCount() == 3);
        star.findViewById(R.id.follow_tv).performClick();
        waitFor("followed", () -> text(star, R.id.follow_tv).equals("已关注"));
        assertEquals(1, follows(3, 2, 12));
        star.findViewById(R.id.follow_tv).performClick();
        waitFor("unfollowed", () -> text(star, R.id.follow_tv).equals("+关注"));
        assertEquals(0, follows(3, 2, 12));
    }

    @Test
    public void aVideoOfALabelPageIsLikedInItsList() {
        signIn(3);
        ExploreTypeVideoActivity label = open(2, 3, 0, null);
        waitFor("its videos", () -> videos(label).findViewHolderForAdapterPosition(0) != null);
        VideoBean first = ((VideoContentAdapter) videos(label).getAdapter()).getData().get(0);
        // Whatever the current like state, one click on the praise icon must flip it, both in the
        // server's likes and in the bean's likeFlag and like users; the bean taken from the
        // adapter is expected to change in place.
        boolean before = HomeCardsTest.liked(3, first.getId());
        videos(label).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.praise_iv).performClick();
        waitFor("the like to change", () -> first.isLikeFlag() != before);
        assertEquals(!before, HomeCardsTest.liked(3, first.getId()));
        assertEquals(!before, first.getLikeUsers().stream().anyMatch(u -> u.getUserId() == 3));
    }
}
