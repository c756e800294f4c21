/*
 * Drives MainActivity as a signed-in seed user and checks what the app's taps leave in the
 * server's tables or on the shown beans. open signs in and builds the activity, cards then waits
 * through the home fragment and its type-tab children to the first tab's list, card reads the bean
 * behind a row, and sheetRow finds a shown dialog's list. Each test clicks views and then polls
 * with waitFor, because the answers arrive on other threads and only show up after the main looper
 * runs.
 */
package com.video.pets.main;

import static com.video.pets.AppTest.server;
import static com.video.pets.AppTest.signIn;
import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.view.activity.CommentListActivity;
import com.video.pets.main.view.activity.MainActivity;
import com.video.pets.main.view.activity.VideoActivity;
import com.video.pets.main.view.adapter.VideoContentAdapter;
import com.video.pets.main.view.dialogfragment.SendCoinDialogFragment;
import com.video.pets.main.view.fragment.VideoContentFragment;
import com.video.pets.main.view.fragment.VideoFragment;
import com.video.pets.view.video.ContentCoverVideo;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.BaseDialog;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The old home's type tabs of feed cards, the card actions, the player on a tapped card, the re-recommend dialog, tipping. */
@RunWith(AppTestRunner.class)
public class HomeCardsTest {

    /**
     * Each stage gets its own wait because the home fragment, its child tabs and the first cards
     * all appear asynchronously. It returns the list of the first VideoContentFragment in the
     * child manager, and only once position 0 has a view holder, so callers can click that row at
     * once.
     */
    static RecyclerView cards(MainActivity main) {
        waitFor("the home tab", () -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof VideoFragment));
        FragmentManager home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoFragment).findFirst().get().getChildFragmentManager();
        waitFor("the type tabs", () -> home.getFragments().stream().anyMatch(f -> f instanceof VideoContentFragment && f.getView() != null));
        Fragment first = home.getFragments().stream().filter(f -> f instanceof VideoContentFragment).findFirst().get();
        RecyclerView rv = first.getView().findViewById(R.id.comm_rv);
        waitFor("the first cards", () -> rv.getChildCount() > 0 && rv.findViewHolderForAdapterPosition(0) != null);
        return rv;
    }

    /**
     * The sign-in and the preference are written before the activity is built, so they are already
     * in place when setup() runs its create, start and resume.
     */
    static MainActivity open(long user) {
        signIn(user);
        SPUtils.getInstance().put("First_private_protocol", true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The bean comes from the adapter's own data list, so it is the same object the app later
     * changes, and a test can poll its fields.
     */
    static VideoBean card(RecyclerView rv, int position) {
        return ((VideoContentAdapter) rv.getAdapter()).getData().get(position);
    }

    static boolean liked(long user, long videoId) {
        return RecommendFeedTest.liked(user, videoId);
    }

    /**
     * Several dialogs can be shown at once, such as the more sheet and the list it opens next.
     * reduce((a, b) -> b) keeps the last matching fragment in the manager's order, and the second
     * wait makes sure the rows are laid out before a caller clicks one.
     */
    static RecyclerView sheetRow(MainActivity main, int id) {
        waitFor("the more sheet", () -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BaseDialog && f.getView() != null && f.getView().findViewById(id) != null));
        RecyclerView row = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BaseDialog && f.getView() != null && f.getView().findViewById(id) != null)
                .reduce((a, b) -> b).get().getView().findViewById(id);
        waitFor("its items", () -> row.getChildCount() > 0);
        return row;
    }

    @Test
    public void homeShowsTypeTabsOfCardsWhoseHeartTogglesTheLike() {
        MainActivity main = open(1);
        RecyclerView rv = cards(main);
        TextView search = main.findViewById(R.id.search_tv);
        assertTrue(search.getText().toString().contains("搜索你喜欢的萌宠"));
        VideoBean first = card(rv, 0);
        assertEquals("猫咪", first.getCategoryName());

        // The like state is read from the server first, so the check holds whether or not user 1
        // already liked this video; a tap flips it, so the expected state afterwards is !before.
        boolean before = liked(1, first.getId());
        String count = first.getLikeCount();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.praise_iv).performClick();
        // The wait is on the bean's count, which changes only once the app has applied the
        // server's answer.
        waitFor("the like to change", () -> !first.getLikeCount().equals(count));
        assertEquals(!before, liked(1, first.getId()));
        assertEquals(!before, first.isLikeFlag());

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_layout).performClick();
        // getNextStartedActivity takes the intent off the queue, so it can be read only once.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getId(), next.getLongExtra(CommentListActivity.VIDEO_ID, 0));
    }

    @Test
    public void moreSheetFollowsTheAuthorAndReducingOffersOtherVideos() {
        MainActivity main = open(3);
        RecyclerView rv = cards(main);
        VideoBean first = card(rv, 0);
        long author = first.getUserInfoModel().getUserId();
        // For example, if user 3 already follows the author, following is true; after the tap the
        // rows must be empty, so the wait below looks for isEmpty() == following.
        boolean following = !server().db.rows("follows", f -> f.get("userId").getAsLong() == 3 && f.get("targetId").getAsLong() == author).isEmpty();

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_more_iv).performClick();
        // Row 0 of the more sheet is the follow action and row 2 is the reduce action.
        sheetRow(main, R.id.more_rv).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor("the follow to change", () -> following == server().db.rows("follows",
                f -> f.get("userId").getAsLong() == 3 && f.get("targetId").getAsLong() == author).isEmpty());

        TigerApplication.setRecommendVideo(false);
        // Later feedback counts are checked against this baseline for user 3.
        long feedbacks = server().db.rows("feedbacks", f -> f.get("userId").getAsLong() == 3).size();
        sheetRow(main, R.id.more_rv).findViewHolderForAdapterPosition(2).itemView.performClick();
        RecyclerView offered = sheetRow(main, R.id.recommend_rv);
        List<Long> ids = ((com.chad.library.adapter.base.BaseQuickAdapter<VideoBean, ?>) offered.getAdapter()).getData()
                .stream().map(VideoBean::getId).collect(Collectors.toList());
        // The reduce tap must leave exactly one row of fbType "1" for this video.
        assertTrue(server().db.rows("feedbacks", f -> f.get("userId").getAsLong() == 3 && f.get("videoId").getAsLong() == first.getId()
                && f.get("fbType").getAsString().equals("1")).size() == 1);
        assertTrue("the reduced video is not offered again", !ids.contains(first.getId()));

        offered.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_iv).performClick();
        // findFirst takes the first shown dialog that has a sure_tv button, which confirms the
        // pick just made.
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BaseDialog && f.getView() != null
                && f.getView().findViewById(R.id.sure_tv) != null).findFirst().get().getView().findViewById(R.id.sure_tv).performClick();
        // Two new rows are expected: the reduce row and the pick.
        waitFor("the pick sent as feedback", () -> server().db.rows("feedbacks", f -> f.get("userId").getAsLong() == 3).size() == feedbacks + 2);

        // the same feedback again is answered 1007, which the app takes as done
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_more_iv).performClick();
        sheetRow(main, R.id.more_rv).findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor("the toast", () -> "将为你减少此类推荐~".equals(ShadowToast.getTextOfLatestToast()));
        // The count stays at feedbacks + 2, so the repeated reduce added no row.
        assertEquals(feedbacks + 2, server().db.rows("feedbacks", f -> f.get("userId").getAsLong() == 3).size());
    }

    @Test
    public void aTappedCardOpensThePlayerOnItsVideoWhoseCoinButtonTipsIt() {
        MainActivity main = open(1);
        // me is the server's account object itself, so the wait further down can poll its
        // dtbAmount directly.
        JsonObject me = server().db.find("accounts", "userId", 1);
        long coins = me.get("dtbAmount").getAsLong();
        RecyclerView rv = cards(main);
        rv.scrollToPosition(2);
        // Scrolling binds the third row asynchronously, so there is a wait before its holder is
        // read.
        waitFor("the third card", () -> rv.findViewHolderForAdapterPosition(2) != null);
        VideoBean tapped = card(rv, 2);
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The player is built from the intent that the card tap queued.
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView pages = player.findViewById(R.id.recommend_rv);
        waitFor("the player's page", () -> pages.getChildCount() > 0);
        // The first page shown is adapter position 2, the same position as the tapped card.
        assertEquals(2, pages.getChildAdapterPosition(pages.getChildAt(0)));

        View coin = pages.getChildAt(0).findViewById(R.id.tv_send_coin);
        assertEquals(View.VISIBLE, coin.getVisibility());
        coin.performClick();
        waitFor("the tip dialog", () -> player.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SendCoinDialogFragment && f.getView() != null));
        View tip = player.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SendCoinDialogFragment).findFirst().get().getView();
        // The amount button is pressed only after the dialog shows the balance from the server.
        waitFor("the balance", () -> ((TextView) tip.findViewById(R.id.tv_available_coin)).getText().toString().contains(String.valueOf(coins)));
        tip.findViewById(R.id.sv_coin_10).performClick();
        tip.findViewById(R.id.sv_confirm).performClick();
        // Tipping 10 with a balance of coins must leave exactly coins - 10.
        waitFor("the coins given", () -> me.get("dtbAmount").getAsLong() == coins - 10);
        assertEquals(1, server().db.rows("comments", m -> m.get("videoId").getAsLong() == tapped.getId() && m.has("amount")
                && m.get("amount").getAsLong() == 10 && m.get("userId").getAsLong() == 1).size());

        // the bottom bar comments on the video on screen, which now has the tip's comment
        player.findViewById(R.id.bottom_comment_tv).performClick();
        waitFor("the comment list", () -> shadowOf(player).peekNextStartedActivity() != null);
        assertEquals(tapped.getId(), shadowOf(player).getNextStartedActivity().getLongExtra(CommentListActivity.VIDEO_ID, 0));

        // with no amounts offered, a tap on an amount does nothing
        JsonObject texts = server().db.setting("homeTexts");
        JsonElement amounts = texts.get("giveCoins");
        texts.add("giveCoins", new JsonArray());
        try {
            coin.performClick();
            waitFor("the tip dialog again", () -> player.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof SendCoinDialogFragment && f.getView() != null));
            View again = player.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof SendCoinDialogFragment).findFirst().get().getView();
            // The balance shown now includes the earlier tip of 10.
            waitFor("the balance", () -> ((TextView) again.findViewById(R.id.tv_available_coin)).getText().toString().contains(String.valueOf(coins - 10)));
            again.findViewById(R.id.sv_coin_10).performClick();
        } finally {
            // The original amounts are put back even if a step fails, so other tests keep seeing
            // them.
            texts.add("giveCoins", amounts);
        }
    }

    @Test
    public void aReplayedCardStillReportsItsReplayAfterTheListBindsAnotherCard() {
        MainActivity main = open(3);
        RecyclerView rv = cards(main);
        VideoBean first = card(rv, 0);
        ContentCoverVideo player = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_cover_video);
        player.getStartButton().performClick();
        waitFor("playback", () -> player.getCurrentState() == ContentCoverVideo.CURRENT_STATE_PLAYING);
        // Calling onAutoCompletion ends playback directly instead of waiting for the media to
        // finish.
        player.onAutoCompletion();
        player.getVideoReplayLayout().findViewById(R.id.video_replay_tv).performClick();
        waitFor("the replay", () -> player.getCurrentState() == ContentCoverVideo.CURRENT_STATE_PLAYING);
        // a little further down the list binds the second card while the replay plays; then the
        // replay is paused and the second card started
        assertTrue("the second card is not bound yet", rv.findViewHolderForAdapterPosition(1) == null);
        // Scrolling half a card's height is enough to bind the second row while the first stays on
        // screen.
        rv.scrollBy(0, rv.getChildAt(0).getHeight() / 2);
        waitFor("the second card", () -> rv.findViewHolderForAdapterPosition(1) != null);
        player.getStartButton().performClick();
        ContentCoverVideo next = rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content_cover_video);
        next.getStartButton().performClick();
        // The app has to report the first card's watch at completion 100, even though the list has
        // since bound and started another card.
        waitFor("the first card's watch with its replay", () -> !server().db.rows("views", r -> r.get("userId").getAsLong() == 3
                && r.get("videoId").getAsLong() == first.getId() && r.get("completion").getAsLong() == 100).isEmpty());
    }
}
