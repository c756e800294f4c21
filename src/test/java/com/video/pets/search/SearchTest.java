/*
 * Exercises three search screens against the stub server. The new search screen has per-type
 * result tabs and history chips; the search home has a hint, a hot list, history and suggestions;
 * the results screen has video and user fragments plus keyword subscription. Keywords are typed
 * into search_et and submitted with the IME search action. Results are read from each list's
 * BaseQuickAdapter data, and navigation is checked through the next started intent. History is
 * checked both on screen and in the server's "searchHistory" rows.
 */
package com.video.pets.search;

import static com.video.pets.AppTest.server;
import static com.video.pets.AppTest.signIn;
import static com.video.pets.AppTest.waitFor;
import static com.video.pets.main.TopicTest.row;
import static com.video.pets.main.TopicTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.main.QuestionTest;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.model.VideoUserInfoBean;
import com.video.pets.main.view.activity.ExploreTypeVideoActivity;
import com.video.pets.main.view.activity.TopicDetailActivity;
import com.video.pets.my.view.activity.OtherNewActivity;
import com.video.pets.search.model.SearchAllItemBean;
import com.video.pets.search.model.SearchItemInfo;
import com.video.pets.search.model.SearchKeyWordBean;
import com.video.pets.search.view.activity.SearchActivity;
import com.video.pets.search.view.activity.SearchContentActivity;
import com.video.pets.search.view.activity.SearchNewActivity;
import com.video.pets.search.view.fragment.SearchAllFragment;
import com.video.pets.search.view.fragment.SearchLongVideoFragment;
import com.video.pets.search.view.fragment.SearchUserFragment;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class SearchTest {

    /** The user's search history on the server, newest first. */
    private static List<String> history(long user) {
        // Rows come back in insertion order, so reversing puts the newest keyword first: rows
        // inserted as A then B return [B, A].
        List<String> keys = server().db.rows("searchHistory", r -> r.get("userId").getAsLong() == user).stream()
                .map(r -> r.get("keyword").getAsString()).collect(Collectors.toList());
        java.util.Collections.reverse(keys);
        return keys;
    }

    private static void search(Activity activity, String keyword) {
        // The idle periods before typing and after submitting let posted main-thread work run.
        // Waiting for results is still up to the caller.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EditText box = activity.findViewById(R.id.search_et);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The list of the fragment of the given class (and TYPES argument, if any) the screen shows. */
    private static RecyclerView list(FragmentActivity activity, Class<?> type, String types) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Several SearchAllFragment tabs share one class, and the "TYPES" argument tells them
            // apart. With null, the first fragment of the class in the manager's list wins, and
            // getArguments() is not read.
            if (type.isInstance(f) && (types == null || types.equals(f.getArguments().getString("TYPES")))) {
                return f.getView().findViewById(R.id.comm_rv);
            }
        }
        // Throws instead of returning null, so a missing tab fails at once with its class name.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> data(RecyclerView rv) {
        // Unchecked cast: the caller picks T, and a wrong choice shows up only as a
        // ClassCastException when an element is used.
        return ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
    }

    private static List<String> types(RecyclerView rv) {
        // Each item in the mixed lists carries a type string, compared in the tests as "TOPIC" or
        // "VIDEO".
        return SearchTest.<SearchAllItemBean>data(rv).stream().map(SearchAllItemBean::getType).collect(Collectors.toList());
    }

    private static List<Long> videoIds(RecyclerView rv) {
        return SearchTest.<SearchAllItemBean>data(rv).stream().map(i -> i.getData().getVideoId()).collect(Collectors.toList());
    }

    private static Intent content(String keyword) {
        // The keyword travels in the "content" extra, the same extra the search home is checked to
        // send.
        return new Intent(RuntimeEnvironment.getApplication(), SearchContentActivity.class).putExtra("content", keyword);
    }

    @Test
    public void newSearchFindsTopicsAndVideosPerTabAndKeepsThenClearsTheHistory() {
        // User 2 is signed in, so the keyword lands in user 2's server history, which the test
        // reads back.
        signIn(2);
        SearchNewActivity activity = Robolectric.buildActivity(SearchNewActivity.class).setup().get();
        search(activity, "猫咪");
        RecyclerView all = list(activity, SearchAllFragment.class, "MIXTURE");
        RecyclerView videos = list(activity, SearchAllFragment.class, "VIDEO");
        RecyclerView topics = list(activity, SearchAllFragment.class, "TOPIC");
        // The three tabs load separately, so the wait covers all of them before anything is
        // compared.
        waitFor("the three tabs", () -> !data(all).isEmpty() && !data(videos).isEmpty() && !data(topics).isEmpty());
        // the topic named so, then the videos titled so or in that topic (101 and 107 are in it)
        assertEquals(List.of("TOPIC"), types(topics));
        assertEquals("猫咪的迷惑行为", ((SearchAllItemBean) data(topics).get(0)).getData().getTopicName());
        assertTrue(types(videos).stream().allMatch("VIDEO"::equals));
        assertTrue(videoIds(videos).containsAll(List.of(101L, 104L, 107L)));
        // The mixed tab must hold exactly the topic tab's results plus the video tab's results,
        // with the topic first.
        assertEquals(data(topics).size() + data(videos).size(), data(all).size());
        assertEquals("TOPIC", types(all).get(0));
        // Tapping the topic row opens TopicDetailActivity with topicId 11, and the keyword is
        // expected as the newest history entry.
        row(all, 0).performClick();
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(11L, topic.getLongExtra("topicId", 0));
        assertEquals("猫咪", history(2).get(0));

        // A second screen loads the history chips from the server. Clearing them shows a toast,
        // and the server rows then disappear.
        SearchNewActivity again = Robolectric.buildActivity(SearchNewActivity.class).setup().get();
        RecyclerView chips = again.findViewById(R.id.history_search_rv);
        waitFor("the history", () -> !data(chips).isEmpty());
        assertEquals("猫咪", ((SearchKeyWordBean) data(chips).get(0)).getKeyword());
        again.findViewById(R.id.clear_history).performClick();
        assertEquals("清除历史记录成功", ShadowToast.getTextOfLatestToast());
        waitFor("the server's history cleared", () -> history(2).isEmpty());
    }

    @Test
    public void newSearchWithAnEmptyKeywordFindsNothingAndKeepsNoHistory() {
        signIn(2);
        // The history size is taken before the search so the test can prove an empty search adds
        // no row.
        int before = history(2).size();
        SearchNewActivity activity = Robolectric.buildActivity(SearchNewActivity.class).setup().get();
        search(activity, "");
        RecyclerView all = list(activity, SearchAllFragment.class, "MIXTURE");
        // The empty state counts as one adapter item while the data stays empty, so the count
        // check is paired with the title_tips view being present.
        waitFor("the empty view", () -> all.getAdapter().getItemCount() == 1 && row(all, 0).findViewById(R.id.title_tips) != null);
        assertTrue(data(all).isEmpty());
        assertEquals("哎呀，没有找到结果\n换个关键词试试吧", text(row(all, 0), R.id.title_tips));
        assertEquals(before, history(2).size());
    }

    @Test
    public void searchHomeShowsHintHotListHistoryAndSuggestionsAndClearsTheHistory() {
        signIn(3);
        // The history row is inserted before the screen opens, so the first history load shows it.
        JsonObject kept = new JsonObject();
        kept.addProperty("userId", 3);
        kept.addProperty("keyword", "仓鼠");
        server().db.insert("searchHistory", kept);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = activity.findViewById(R.id.search_et);
        RecyclerView hot = activity.findViewById(R.id.hot_search_rv);
        RecyclerView historyList = activity.findViewById(R.id.history_search_rv);
        // The hint, the three hot items and the history all load asynchronously. The hint wraps
        // the default keyword in the "大家都在搜“…”" wording.
        waitFor("hint, hot list and history", () -> box.getHint() != null && data(hot).size() == 3 && !data(historyList).isEmpty());
        assertEquals("大家都在搜“搜索你喜欢的萌宠”", box.getHint().toString());
        assertEquals("仓鼠", ((SearchItemInfo) data(historyList).get(0)).getSearchKey());

        // The third hot item (index 2) opens ExploreTypeVideoActivity with followId 2.
        row(hot, 2).performClick();
        Intent label = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExploreTypeVideoActivity.class.getName(), label.getComponent().getClassName());
        assertEquals(2, label.getIntExtra("followId", 0));

        // Typing without submitting loads suggestions as plain strings. The first entry searches
        // the typed text itself; the others are matching keywords.
        box.setText("团子");
        RecyclerView suggestions = activity.findViewById(R.id.search_auto_complete_rv);
        waitFor("the suggestions", () -> data(suggestions).size() == 3);
        assertEquals(List.of("搜索“团子”", "团子一口塞下三颗瓜子", "仓鼠团子"), data(suggestions));
        // Tapping a suggestion opens the results with that suggestion's text as the "content"
        // extra.
        row(suggestions, 1).performClick();
        assertEquals("团子一口塞下三颗瓜子", shadowOf(activity).getNextStartedActivity().getStringExtra("content"));

        // Clearing hides the history list, and user 3's server rows are gone; the toast is not
        // checked here.
        activity.findViewById(R.id.clear_history).performClick();
        waitFor("the history hidden", () -> historyList.getVisibility() == View.GONE);
        assertTrue(history(3).isEmpty());
    }

    private static void remember(long user, String keyword) {
        // Inserts a history row directly, bypassing the app; a later insert counts as newer in
        // history().
        JsonObject kept = new JsonObject();
        kept.addProperty("userId", user);
        kept.addProperty("keyword", keyword);
        server().db.insert("searchHistory", kept);
    }

    @Test
    public void searchHomeFoldsAHistoryOfKeywordsWiderThanARowAndUnfoldsIt() {
        long user = QuestionTest.newUser();
        // Each keyword is 400 characters, far wider than one row of chips, so the history starts
        // folded.
        String first = "柴犬".repeat(200), second = "橘猫".repeat(200);
        // second is inserted before first, so first is the newer keyword and is expected at the
        // top.
        remember(user, second);
        remember(user, first);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView chips = activity.findViewById(R.id.history_search_rv);
        waitFor("the folded history", () -> !data(chips).isEmpty());
        // The last shown item is tapped to unfold the history, after which both keywords are
        // listed newest first.
        row(chips, data(chips).size() - 1).performClick();
        assertEquals(List.of(first, second), SearchTest.<SearchItemInfo>data(chips).stream()
                .map(SearchItemInfo::getSearchKey).collect(Collectors.toList()));
    }

    @Test
    public void searchHomeShowsTheHistoryOfASearchMadeAfterItOpenedWithNone() {
        long user = QuestionTest.newUser();
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        RecyclerView chips = screen.get().findViewById(R.id.history_search_rv);
        // A fresh user has no history, so the list starts hidden.
        waitFor("no history", () -> chips.getVisibility() == View.GONE);
        remember(user, "柴犬");
        // Pausing and resuming makes the screen load the history again. It now shows the row added
        // after the screen opened, with the list and its title visible.
        screen.pause().resume();
        waitFor("the new history", () -> !data(chips).isEmpty());
        assertEquals(View.VISIBLE, chips.getVisibility());
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.history_title).getVisibility());
    }

    @Test
    public void searchHomeSearchesTheHintWhenTheBoxIsLeftEmpty() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = activity.findViewById(R.id.search_et);
        waitFor("the hint", () -> box.getHint() != null);
        // The box is left empty and the search action starts the results with the bare default
        // keyword, without the hint's surrounding wording.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索你喜欢的萌宠", shadowOf(activity).getNextStartedActivity().getStringExtra("content"));
    }

    @Test
    public void resultsListVideosAndUsersOfTheKeywordAndRecordIt() {
        signIn(1);
        SearchContentActivity activity = Robolectric.buildActivity(SearchContentActivity.class, content("柯基")).setup().get();
        // Both fragment types appear once on this screen, so no TYPES argument is needed to find
        // them.
        RecyclerView videos = list(activity, SearchLongVideoFragment.class, null);
        RecyclerView users = list(activity, SearchUserFragment.class, null);
        waitFor("videos and users", () -> !data(videos).isEmpty() && !data(users).isEmpty());
        // Every returned video must mention the keyword in its content. The first user, "柯基小短腿",
        // opens OtherNewActivity for user 2 when tapped.
        assertTrue(SearchTest.<VideoBean>data(videos).stream().allMatch(v -> v.getContent().contains("柯基")));
        assertEquals("柯基小短腿", ((VideoUserInfoBean) data(users).get(0)).getNickName());
        // Opening the results screen by itself records the keyword as user 1's newest history
        // entry.
        assertEquals("柯基", history(1).get(0));
        row(users, 0).performClick();
        Intent user = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherNewActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(2L, user.getLongExtra("userId", 0));

        // searching again with a blank box is refused on the screen
        EditText box = activity.findViewById(R.id.search_et);
        box.setText(" ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键词", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aKeywordWithoutResultsCanBeSubscribedOnceWhenSignedIn() {
        // Appending System.nanoTime() % 100000, up to five digits, gives a keyword unlikely to
        // match any stored video or existing subscription, so the results are empty.
        String keyword = "鹦鹉" + System.nanoTime() % 100000;
        SearchContentActivity guest = Robolectric.buildActivity(SearchContentActivity.class, content(keyword)).setup().get();
        RecyclerView empty = list(guest, SearchLongVideoFragment.class, null);
        // With no results, the list holds a single item, the subscribe panel. As a guest, tapping
        // 订阅 shows a dialog instead of subscribing.
        waitFor("the subscribe panel", () -> empty.getAdapter().getItemCount() == 1 && row(empty, 0).findViewById(R.id.subs_tv) != null);
        waitFor("not subscribed", () -> text(row(empty, 0), R.id.subs_tv).equals("订阅"));
        row(empty, 0).findViewById(R.id.subs_tv).performClick();
        // Idling lets the dialog be shown before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        signIn(1);
        SearchContentActivity activity = Robolectric.buildActivity(SearchContentActivity.class, content(keyword)).setup().get();
        RecyclerView rv = list(activity, SearchLongVideoFragment.class, null);
        waitFor("not subscribed", () -> rv.getAdapter().getItemCount() == 1 && row(rv, 0).findViewById(R.id.subs_tv) != null
                && text(row(rv, 0), R.id.subs_tv).equals("订阅"));
        // Signed in as user 1, the same tap subscribes. The label becomes 已订阅, and exactly one
        // searchSubs row holds the keyword.
        row(rv, 0).findViewById(R.id.subs_tv).performClick();
        waitFor("subscribed", () -> text(row(rv, 0), R.id.subs_tv).equals("已订阅"));
        assertEquals(1, server().db.rows("searchSubs", r -> r.get("keyword").getAsString().equals(keyword)).size());

        // A new results screen reads the subscription back from the server, so its panel starts as
        // 已订阅.
        SearchContentActivity later = Robolectric.buildActivity(SearchContentActivity.class, content(keyword)).setup().get();
        RecyclerView rv2 = list(later, SearchLongVideoFragment.class, null);
        waitFor("still subscribed", () -> rv2.getAdapter().getItemCount() == 1 && row(rv2, 0).findViewById(R.id.subs_tv) != null
                && text(row(rv2, 0), R.id.subs_tv).equals("已订阅"));
    }
}
