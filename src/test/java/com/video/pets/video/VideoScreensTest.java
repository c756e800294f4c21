/*
 * Drives the swipe player, the long-video detail and its panel, the all-parts list and the
 * following feed against the stub server, then reads back what those screens show or write. Static
 * helpers build each screen and wait until it shows data. player opens VideoActivity on one video,
 * and detailPanel hosts a VideoDetailFragment for a row that title copied into videoNames. cardIds
 * returns the video ids of the first VideoContentFragment in a fragment manager. Tests that write
 * first take a count or snapshot of the table, then wait for the change.
 */
package com.video.pets.video;

import static com.video.pets.AppTest.server;
import static com.video.pets.AppTest.signIn;
import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.main.RecommendFeedTest;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.view.activity.CommentListActivity;
import com.video.pets.main.view.activity.VideoActivity;
import com.video.pets.main.view.adapter.VideoContentAdapter;
import com.video.pets.main.view.fragment.AttentionFragment;
import com.video.pets.main.view.fragment.VideoContentFragment;
import com.video.pets.my.ListsTest;
import com.video.pets.my.view.activity.ReportActivity;
import com.video.pets.my.view.activity.ReportSubmitActivity;
import com.video.pets.video.view.activity.AllVideoActivity;
import com.video.pets.video.view.VideoDetailFragment;
import com.video.pets.video.view.activity.VideoDetailActivity;
import com.video.pets.view.video.ContentCoverVideo;

import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import master.flame.danmaku.ui.widget.DanmakuView;

/** The swipe player, the long-video detail, all parts, the following feed (tipping: HomeCardsTest). */
@RunWith(AppTestRunner.class)
public class VideoScreensTest {

    /**
     * Waits until some VideoContentFragment has a view whose comm_rv adapter holds at least one
     * item. It then reads the ids from the adapter's data list, in data order, so cards not laid
     * out on screen are included too.
     */
    static List<Long> cardIds(androidx.fragment.app.FragmentManager fm) {
        waitFor("the cards", () -> fm.getFragments().stream()
                .anyMatch(f -> f instanceof VideoContentFragment && f.getView() != null
                        && ((RecyclerView) f.getView().findViewById(R.id.comm_rv)).getAdapter().getItemCount() > 0));
        // findFirst takes the first VideoContentFragment in the manager's order; the get call
        // throws if there is none.
        Fragment list = fm.getFragments().stream().filter(f -> f instanceof VideoContentFragment).findFirst().get();
        RecyclerView rv = list.getView().findViewById(R.id.comm_rv);
        return ((VideoContentAdapter) rv.getAdapter()).getData().stream().map(VideoBean::getId).collect(Collectors.toList());
    }

    /** The swipe player opened on one video, once it shows it. */
    static VideoActivity player(long videoId) {
        // TYPE 1 with VIDEO_ID is the launch the tests use to open a single video.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra(VideoActivity.TYPE, 1).putExtra(VideoActivity.VIDEO_ID, videoId);
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        RecyclerView rv = player.findViewById(R.id.recommend_rv);
        // Waits for exactly one item whose holder is already bound, so callers can reach the views
        // at adapter position 0 directly.
        waitFor("the video's detail", () -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        return player;
    }

    @Test
    public void swipePlayerOpensTheCommentsOfAVideoThatHasSome() {
        signIn(2);
        VideoActivity player = player(101L);
        DanmakuView overlay = player.findViewById(R.id.danmuku_view);
        // The floating comments must appear first, which shows the video's comments have loaded
        // before the comment button is tapped.
        waitFor("its comments floating over it", () -> overlay.getCurrentVisibleDanmakus().size() > 0);
        player.findViewById(R.id.bottom_comment_tv).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below
        // still returns it.
        waitFor("the comment list", () -> shadowOf(player).peekNextStartedActivity() != null);
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101L, next.getLongExtra(CommentListActivity.VIDEO_ID, 0));
    }

    @Test
    public void swipePlayerLikesAReviewedVideo() {
        signIn(3);
        VideoActivity player = player(102L);
        // Only a change from this starting state is asserted, so the test holds whether or not
        // user 3 had already liked video 102.
        boolean before = RecommendFeedTest.liked(3, 102);
        RecyclerView rv = player.findViewById(R.id.recommend_rv);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_count).performClick();
        waitFor("the like to change", () -> RecommendFeedTest.liked(3, 102) != before);
    }

    @Test
    public void swipePlayerReportsTheVideoForTheChosenReason() {
        signIn(3);
        Robolectric.setupContentProvider(ListsTest.Pictures.class, "media");
        VideoActivity player = player(101L);
        player.findViewById(R.id.more).performClick();
        // The more button opens a dialog; its list is found through the latest dialog and must
        // hold a single entry.
        RecyclerView sheet = ShadowDialog.getLatestDialog().findViewById(R.id.comm_recycler_view_dialog);
        waitFor("the sheet", () -> sheet.getChildCount() == 1);
        sheet.getChildAt(0).performClick();
        // Robolectric records started activities but does not launch them, so the report screen is
        // built from the recorded intent.
        ReportActivity reasons = Robolectric.buildActivity(ReportActivity.class, shadowOf(player).getNextStartedActivity()).setup().get();
        RecyclerView groups = reasons.findViewById(R.id.report_rv);
        waitFor("the reasons", () -> groups.getChildCount() > 0
                && ((RecyclerView) groups.getChildAt(0).findViewById(R.id.report_item_rv)).getChildCount() > 0);
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.report_item_rv)).getChildAt(0).performClick();
        Intent reason = shadowOf(reasons).getNextStartedActivity();
        ReportSubmitActivity submit = Robolectric.buildActivity(ReportSubmitActivity.class, reason).setup().get();
        submit.findViewById(R.id.add_photo).performClick();
        // Hands the submit screen an OK result carrying an image URI, as if the picker it started
        // had returned one.
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/7")));
        int before = server().db.table("reports").size();
        submit.findViewById(R.id.submit).performClick();
        waitFor("the report sent", submit::isFinishing);
        // The new report is taken as the row at index before, which assumes rows with an
        // always-true filter lists the table in insertion order.
        JsonObject sent = server().db.rows("reports", r -> true).get(before);
        assertEquals(101, sent.get("objectId").getAsLong());
        // The category sent must be the id extra of the reason that was tapped.
        assertEquals(reason.getIntExtra("id", 0), sent.get("categoryId").getAsInt());
        assertEquals("VIDEO", sent.get("reportType").getAsString());
    }

    /** A copy of the seed title under a new id, with the given fields changed. */
    static long title(String... fields) {
        // deepCopy keeps the seed row 1 unchanged while the copy gets a fresh id.
        JsonObject name = server().db.find("videoNames", "videoNameId", 1).deepCopy();
        long id = server().db.nextId();
        name.addProperty("videoNameId", id);
        // Fields come as key and value pairs: title("dbRating", "") sets dbRating to the empty
        // string. An odd count makes the last fields[i + 1] throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            name.addProperty(fields[i], fields[i + 1]);
        }
        server().db.insert("videoNames", name);
        return id;
    }

    /** The title's detail panel, as the explore screen shows it, once it shows the title. */
    static VideoDetailFragment detailPanel(long videoNameId) {
        // The panel is hosted in a bare FragmentActivity, so no detail activity is involved.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoDetailFragment panel = new VideoDetailFragment(0, videoNameId, false);
        // commitNow attaches the panel at once, so getView below is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        TextView title = panel.getView().findViewById(R.id.video_name_tv);
        // Copies keep the seed's name because title only overrides the given fields, so every
        // panel waits for the same text.
        waitFor("the title", () -> "橘猫阿黄的一天".equals(title.getText().toString()));
        return panel;
    }

    @Test
    public void movieDetailOfATitleWithoutADoubanRatingStillShowsItsImdbStars() {
        VideoDetailFragment panel = detailPanel(title("dbRating", ""));
        // An empty dbRating must give a rating of zero rather than fail, while the copied seed's
        // IMDb score still gives four stars.
        assertEquals(0f, ((RatingBar) panel.getView().findViewById(R.id.douban_rb)).getRating(), 0f);
        assertEquals(4f, ((RatingBar) panel.getView().findViewById(R.id.imdb_rb)).getRating(), 0f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void movieDetailOfATitleWithoutAPosterKeepsTheWantButtonOnScreen() {
        VideoDetailFragment panel = detailPanel(title("pic", ""));
        View want = panel.getView().findViewById(R.id.want_tv);
        // A zero width means layout has not run yet, so the position read below would not be
        // meaningful.
        waitFor("the laid-out button", () -> want.getWidth() > 0);
        int[] at = new int[2];
        want.getLocationOnScreen(at);
        DisplayMetrics screen = want.getResources().getDisplayMetrics();
        // Both edges of the button must lie within the right-most 88 dp of the screen. For
        // example, at 320 px and density 1 the left edge must be at least 232 and the right edge
        // at most 320.
        assertTrue(at[0] >= screen.widthPixels - 88 * screen.density && at[0] + want.getWidth() <= screen.widthPixels);
    }

    @Test
    public void movieDetailRecreatedShowsTheSameTitle() {
        signIn(2);
        ActivityController<VideoDetailActivity> controller = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                        .putExtra(VideoDetailActivity.VIDEO_ID, 104L)).setup();
        TextView first = controller.get().findViewById(R.id.video_name_tv);
        waitFor("the title", () -> "橘猫阿黄的一天".equals(first.getText().toString()));
        // recreate rebuilds the activity from saved state through the same controller.
        VideoDetailActivity again = controller.recreate().get();
        waitFor("the title again", () -> "橘猫阿黄的一天".equals(
                ((TextView) again.findViewById(R.id.video_name_tv)).getText().toString()));
        // Exactly one panel after recreation shows that the restored fragment is not joined by a
        // second one.
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoDetailFragment).count());
    }

    @Test
    public void movieDetailShowsTheTitleAndItsWantButtonAddsIt() {
        signIn(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra(VideoDetailActivity.VIDEO_ID, 104L);
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.video_name_tv);
        waitFor("the title", () -> "橘猫阿黄的一天".equals(title.getText().toString()));
        TextView want = detail.findViewById(R.id.want_tv);
        want.performClick();
        // Any wish row for user 2 is enough here; the label check below then shows the button
        // reflected the server's answer.
        waitFor("the wish", () -> !server().db.rows("wishes", w -> w.get("userId").getAsLong() == 2).isEmpty());
        waitFor("the wished button", () -> "已想看".equals(want.getText().toString()));
    }

    @Test
    public void nextPartAfterAPartEndsRecordsTheEndedPartAsWatched() {
        signIn(2);
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                        .putExtra(VideoDetailActivity.VIDEO_ID, 104L)).setup().get();
        ContentCoverVideo player = detail.findViewById(R.id.cover_video);
        waitFor("playback", player::isInPlayingState);
        Predicate<JsonObject> watched = r -> r.get("userId").getAsLong() == 2 && r.get("videoId").getAsLong() == 104;
        // A snapshot of user 2's view rows for video 104, taken while the first part plays.
        List<JsonObject> earlier = server().db.rows("views", watched);
        // Calling onAutoCompletion directly stands for the end of playback and brings up the
        // replay layout with its next button.
        player.onAutoCompletion();
        player.getVideoReplayLayout().findViewById(R.id.video_next_tv).performClick();
        TextView title = detail.findViewById(R.id.title_tv);
        waitFor("the next part", () -> "橘猫的迷惑行为合集".equals(title.getText().toString()));
        // Rows are compared by identity (==), not equals, so a new row with the same fields as an
        // older one still counts as new.
        waitFor("the ended part's watch", () -> server().db.rows("views", watched).stream().anyMatch(r -> earlier.stream().noneMatch(e -> e == r)));
    }

    @Test
    public void replayOfAVideoOpenedAtAPositionStartsFromTheBeginning() {
        signIn(2);
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                        .putExtra(VideoDetailActivity.VIDEO_ID, 104L).putExtra(VideoDetailActivity.VIDEO_PLAY_POSITION, 5000)).setup().get();
        ContentCoverVideo player = detail.findViewById(R.id.cover_video);
        // Waits until playback is at exactly the 5000 passed in VIDEO_PLAY_POSITION, so the later
        // 0 can only come from the replay.
        waitFor("playback at the position", () -> player.isInPlayingState() && player.getCurrentPositionWhenPlaying() == 5000);
        player.onAutoCompletion();
        player.getVideoReplayLayout().findViewById(R.id.video_replay_tv).performClick();
        waitFor("the replay", () -> player.getCurrentState() == ContentCoverVideo.CURRENT_STATE_PLAYING);
        // Replay must ignore the start position from the intent and begin at 0.
        assertEquals(0, player.getCurrentPositionWhenPlaying());
    }

    @Test
    public void allPartsListsTheTitlesPartsInOrder() {
        AllVideoActivity all = Robolectric.buildActivity(AllVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllVideoActivity.class).putExtra("video_id", 104L)).setup().get();
        // The key here is the literal string "video_id". The parts of the title must come back as
        // exactly these ids, in this order.
        assertEquals(List.of(101L, 104L, 107L), cardIds(all.getSupportFragmentManager()));
    }

    @Test
    public void followingFeedShowsTheVideosOfFollowedAuthors() {
        signIn(2);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AttentionFragment following = new AttentionFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, following).commitNow();
        List<Long> ids = cardIds(following.getChildFragmentManager());
        // The expected list holds the videos whose author user 2 follows, in the order the videos
        // table returns them.
        List<Long> expected = server().db.rows("videos", v -> !server().db.rows("follows", f -> f.get("userId").getAsLong() == 2
                && f.get("targetId").getAsLong() == v.get("userId").getAsLong()).isEmpty())
                .stream().map(v -> v.get("videoId").getAsLong()).collect(Collectors.toList());
        // Only the first ten such videos are expected, and order is not checked. With 13 matches,
        // ids must hold exactly 10 and include the first 10; with 3 matches, exactly those 3.
        assertTrue(ids.containsAll(expected.subList(0, Math.min(10, expected.size()))) && ids.size() == Math.min(10, expected.size()));
    }
}
