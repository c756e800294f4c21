/*
 * Tests the watch-together feature end to end against the stub server: the hall, matching,
 * invitation and matched rooms, the play list, the share command on the clipboard and the IM
 * invitation push. The app's side runs in Robolectric activities opened through open(), which
 * records each controller so leaveEverything() can tear them down. The other user is a Peer, a
 * real WebSocket client on the stub room server that records every frame it receives and sends
 * frames shaped {code, data}. HTTP calls made as another user go through post() with that user's
 * token. Because the app's network work is asynchronous, steps wait on views, stub database rows,
 * the room server's waiting set or peer frames.
 */
package com.video.pets.togethersee;

import static com.video.pets.AppTest.server;
import static com.video.pets.AppTest.signIn;
import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimIntent;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.comm.base.CommRouterActivity;
import com.video.pets.main.view.activity.MainActivity;
import com.video.pets.my.model.BixinItem;
import com.video.pets.togethersee.model.MovieBean;
import com.video.pets.togethersee.utils.WebSocketUtil;
import com.video.pets.togethersee.view.activity.TogetherRoomActivity;
import com.video.pets.togethersee.view.activity.TogetherSeeActivity;
import com.video.pets.togethersee.view.activity.TogetherSeeMainActivity;
import com.video.pets.togethersee.view.fragment.AddPlayFragment;
import com.video.pets.togethersee.view.fragment.AddPlayItemFragment;
import com.video.pets.togethersee.view.fragment.TogetherPlayListFragment;
import com.video.pets.view.video.RoomCoverVideo;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.BaseDialog;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import stubserver.TogetherApi;

@RunWith(AppTestRunner.class)
public class TogetherSeeTest {
    /**
     * Peers and screens opened during a test are collected here so the teardown can close them
     * all.
     */
    private final List<Peer> peers = new ArrayList<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void leaveEverything() {
        // Both socket listeners are cleared and the app's socket closed before screens are
        // destroyed. WebSocketUtil is a static singleton that outlives a single test.
        WebSocketUtil.getInstance().setWEbSocketMessage(null);
        WebSocketUtil.getInstance().setRoomWebSocketMessage(null);
        WebSocketUtil.closeConnect();
        for (ActivityController<?> screen : screens) {
            // Some screens have already finished or been recreated, so lifecycle calls on them may
            // throw; those exceptions are ignored.
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        // inRoomFlag is static, so without this reset a room left open in one test would carry
        // over into the next.
        TogetherRoomActivity.inRoomFlag = false;
        peers.forEach(WebSocketClient::close);
    }

    /** A room made from the hall with the films chosen, then joined from another user's hall. */
    @Test
    public void hallCreatesARoomWithChosenFilmsThatAnotherUserJoinsFromTheList() throws Exception {
        signIn(1);
        TogetherSeeMainActivity hall = open(TogetherSeeMainActivity.class, null);
        // The hall's invite entry opens the add-films fragment. Its first page's first row must
        // show the sharer's nickname followed by the share string.
        hall.findViewById(R.id.invite_layout).performClick();
        AddPlayFragment add = (AddPlayFragment) awaitFragment(hall, AddPlayFragment.class);
        // each film row names the user who shared it
        MovieBean film = (MovieBean) ((BaseQuickAdapter<?, ?>) films(add, 0).getAdapter()).getData().get(0);
        // The sharer is found through the movie row's userId in the stub database.
        JsonObject sharer = server().db.find("users", "userId", server().db.find("movies", "id", film.getId()).get("userId").getAsLong());
        assertNotNull(withText(films(add, 0).findViewHolderForAdapterPosition(0).itemView, sharer.get("nickName").getAsString() + text(R.string.share)));
        // Choosing the second film (index 1) and confirming creates a room and starts
        // TogetherRoomActivity. The stored room must be owned by user 1 with movie 202.
        clickRow(films(add, 0), 1);
        add.requireView().findViewById(R.id.sv_add_video).performClick();
        Intent created = awaitStarted(hall, TogetherRoomActivity.class);
        long roomId = created.getLongExtra(TogetherRoomActivity.ROOM_ID, 0);
        JsonObject row = server().db.find("rooms", "id", roomId);
        assertEquals(1, row.get("ownerId").getAsLong());
        assertEquals(202, row.get("movieId").getAsLong());

        signIn(2);
        TogetherSeeMainActivity other = open(TogetherSeeMainActivity.class, null);
        RecyclerView rooms = other.findViewById(R.id.together_room_rv);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) rooms.getAdapter();
        // The room is located by id, because the hall may also list rooms made by other tests.
        waitFor("the room in the hall", () -> indexOf(list, r -> ((RoomBean) r).getId() == roomId) >= 0);
        clickRow(rooms, indexOf(list, r -> ((RoomBean) r).getId() == roomId));
        Intent joined = awaitStarted(other, TogetherRoomActivity.class);
        assertEquals(roomId, joined.getLongExtra(TogetherRoomActivity.ROOM_ID, 0));
        // Joining from the hall's list passes SOURCE 1; the default of 0 makes a missing extra
        // fail.
        assertEquals(1, joined.getIntExtra(TogetherRoomActivity.SOURCE, 0));
    }

    /** A copied share command joins its room; a full or closed room says so; other text is ignored. */
    @Test
    public void aCopiedShareCommandJoinsItsRoomUnlessFullOrClosed() throws Exception {
        long roomId = createRoom(1, 203);
        // The share text comes from room/detail as the owner sees it. With that text on the
        // clipboard, user 3's hall joins the room.
        String invite = post("room/detail", token(1), "{\"roomId\":" + roomId + "}").getAsJsonObject("data").get("inviteContent").getAsString();
        signIn(3);
        Intent joined = awaitStarted(hallWithClip(invite), TogetherRoomActivity.class);
        assertEquals(roomId, joined.getLongExtra(TogetherRoomActivity.ROOM_ID, 0));
        // An empty clip afterwards shows the hall consumed the command.
        assertEquals("", clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        // another user takes the seat, then the owner closes the room (the socket's part is tested below)
        JsonObject room = server().db.find("rooms", "id", roomId);
        // The stub row is changed in place: a memberId makes the room full, and closed makes it
        // destroyed. Each state is reported by text in the hall's fail dialog.
        room.addProperty("memberId", 2);
        assertEquals(text(R.string.room_full), failText(hallWithClip(invite)));

        room.addProperty("closed", true);
        assertEquals(text(R.string.room_destroy), failText(hallWithClip(invite)));

        // Text that is not a share command is still cleared from the clipboard, but no screen
        // starts and no fail dialog appears.
        TogetherSeeMainActivity hall = hallWithClip("明天一起遛狗吗");
        waitFor("the clipboard read", () -> clipboard().getPrimaryClip().getItemAt(0).getText().length() == 0);
        // Idling after the clipboard is read lets any reaction run before the test asserts that
        // there is none.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(hall).getNextStartedActivity());
        assertEquals(null, dialogView(hall, R.id.sub_title_tv));
    }

    /** Two users waiting at once are matched into a room the app opens. */
    @Test
    public void matchingPairsTwoWaitingUsersAndOpensTheirRoom() throws Exception {
        // User 1 becomes the room's owner and the peer its member.
        Intent room = match(1, peer(2));
        JsonObject row = server().db.find("rooms", "id", room.getLongExtra(TogetherRoomActivity.ROOM_ID, 0));
        assertEquals(1, row.get("ownerId").getAsLong());
        assertEquals(2, row.get("memberId").getAsLong());
        // CREATE_ROOM must be false for a matched room; the default of true makes a missing extra
        // fail.
        assertEquals(false, room.getBooleanExtra(TogetherRoomActivity.CREATE_ROOM, true));
    }

    /** A cancelled match is never paired; a lone waiter is told so and may wait on. */
    @Test
    public void aCancelledMatchIsNotPairedAndAFailedOneCanWaitOn() throws Exception {
        JsonObject settings = server().db.setting("together");
        // The match timeout is cut to 1500 ms, so a lone waiter's failure arrives quickly. The
        // finally block restores 5000 for later tests.
        settings.addProperty("matchWaitMillis", 1500);
        try {
            TogetherSeeActivity see = startMatching(1);
            // Cancelling and confirming in the dialog must drop user 1 from the server's waiting
            // set.
            see.findViewById(R.id.match_cancel_tv).performClick();
            waitFor("the cancel dialog", () -> dialogView(see, R.id.cancel_tv) != null);
            dialogView(see, R.id.cancel_tv).performClick();
            waitFor("leaving the queue", () -> !TogetherApi.rooms(server()).waitingUsers().contains(1L));
            // Peer 3 then waits alone. It must receive 10041 (no match) and never 10040 (matched),
            // proving the cancelled user was not paired.
            Peer lone = peer(3);
            lone.auth();
            lone.await("no match", f -> code(f) == 10041);
            assertTrue(lone.frames.stream().noneMatch(f -> code(f) == 10040));

            // Starting again and letting the wait fail shows the fail dialog. Continuing to wait
            // puts user 1 back in the set, and peer 2's auth then pairs them into a room.
            see.findViewById(R.id.start_sv).performClick();
            waitFor("the fail dialog", () -> dialogView(see, R.id.continue_wait_sv) != null);
            dialogView(see, R.id.continue_wait_sv).performClick();
            waitFor("waiting on", () -> TogetherApi.rooms(server()).waitingUsers().contains(1L));
            Peer other = peer(2);
            other.auth();
            assertEquals(TogetherRoomActivity.class.getName(), awaitStarted(see, TogetherRoomActivity.class).getComponent().getClassName());
        } finally {
            settings.addProperty("matchWaitMillis", 5000);
        }
    }

    /** Waiting on from the cancel dialog still hears of a failed match; back while matching leaves the queue. */
    @Test
    public void waitingOnStillHearsOfAFailureAndBackLeavesTheQueue() {
        JsonObject settings = server().db.setting("together");
        // 3000 ms leaves time to open the cancel dialog before the wait fails. Once the fail
        // dialog is up, the timeout is raised to 60000, so the renewed wait is still pending when
        // back is pressed.
        settings.addProperty("matchWaitMillis", 3000);
        try {
            TogetherSeeActivity see = startMatching(1);
            see.findViewById(R.id.match_cancel_tv).performClick();
            waitFor("the cancel dialog", () -> dialogView(see, R.id.wait_sv) != null);
            // Choosing to wait on from the cancel dialog keeps the match running, so its failure
            // still brings up the fail dialog.
            dialogView(see, R.id.wait_sv).performClick();
            waitFor("the fail dialog", () -> dialogView(see, R.id.continue_wait_sv) != null);
            settings.addProperty("matchWaitMillis", 60000);
            dialogView(see, R.id.continue_wait_sv).performClick();
            waitFor("waiting on", () -> TogetherApi.rooms(server()).waitingUsers().contains(1L));
            // Back while waiting must remove user 1 from the queue.
            see.onBackPressed();
            waitFor("leaving the queue", () -> !TogetherApi.rooms(server()).waitingUsers().contains(1L));
        } finally {
            settings.addProperty("matchWaitMillis", 5000);
        }
    }

    /** The matched room: the film plays, the partner's film change is agreed in the chat, progress syncs, the partner leaves. */
    @Test
    public void matchedRoomChangesFilmWhenAgreedSyncsProgressAndSeesThePartnerLeave() throws Exception {
        // The peer is connected before matching so its auth can pair with the waiting user 1.
        Peer other = peer(2);
        Intent intent = match(1, other);
        long roomId = intent.getLongExtra(TogetherRoomActivity.ROOM_ID, 0);
        TogetherRoomActivity room = open(TogetherRoomActivity.class, intent);
        RoomCoverVideo video = room.findViewById(R.id.cover_video);
        // The playing film is recognised by the player's title matching the movie's description.
        awaitFilm(video, server().db.find("rooms", "id", roomId).get("movieId").getAsLong());
        MessageFragment chat = (MessageFragment) awaitFragment(room, MessageFragment.class);
        // The chat session is the partner's IM account, "acc2" for user 2.
        assertEquals("acc2", chat.getSessionId());

        // Code 10022 relays a room message, and type 1 asks to change to film 204. Agreeing sends
        // the partner a type 2 chat text containing 同意换片 and a type 4 carrying the new movie id.
        // The app then plays the film and the room row stores it.
        other.send(10022, "{\"type\":1,\"movieId\":204,\"name\":\"小猫的一年\"}");
        waitFor("the change request", () -> withText(chat.getView(), "同意") != null);
        withText(chat.getView(), "同意").performClick();
        assertTrue(other.await("agreed", f -> type(f) == 2).getAsJsonObject("data").get("text").getAsString().contains("同意换片"));
        assertEquals(204, other.await("the new film", f -> type(f) == 4).getAsJsonObject("data").get("movieId").getAsInt());
        awaitFilm(video, 204);
        assertEquals(204, server().db.find("rooms", "id", roomId).get("movieId").getAsLong());

        // The sync button sends type 6 to ask for the partner's progress. A type 7 reply of 42
        // seconds seeks the player to 42000 ms, and the app answers the partner's own type 6 with
        // progress 42.
        video.getVideoSynTv().performClick();
        other.await("asked for progress", f -> type(f) == 6);
        other.send(10022, "{\"type\":7,\"progress\":42}");
        waitFor("the seek", () -> video.getCurrentPositionWhenPlaying() == 42000);
        other.send(10022, "{\"type\":6}");
        assertEquals(42, other.await("my progress", f -> type(f) == 7).getAsJsonObject("data").get("progress").getAsInt());

        // Frame 10051 tells the app the partner left. Choosing to continue in the dialog puts user
        // 1 back in matching.
        other.send(10051, "{}");
        waitFor("the partner-left dialog", () -> dialogView(room, R.id.continue_see_sv) != null);
        dialogView(room, R.id.continue_see_sv).performClick();
        waitFor("matching again", () -> TogetherApi.rooms(server()).waitingUsers().contains(1L));
    }

    /** The invitation room: the owner invites a mutual friend over IM, alone takes the next film, the friend comes in, leaving closes it. */
    @Test
    public void ownerInvitesAFriendWhoComesInAndLeavingClosesTheRoom() throws Exception {
        // Messages reported to this observer are gathered in sent. It is a thread-safe list
        // because the SDK may call the observer off the test thread. The registration is undone in
        // finally.
        List<IMMessage> sent = new CopyOnWriteArrayList<>();
        Observer<List<IMMessage>> outbox = sent::addAll;
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(outbox, true);
        try {
            long roomId = createRoom(1, 201);
            Peer friend = peer(2);
            // Opening as owner shows the invite dialog, whose list of mutual friends loads
            // asynchronously.
            TogetherRoomActivity room = ownerRoom(roomId);
            waitFor("the invite dialog's friends", () -> dialogView(room, R.id.bixin_rv) != null
                    && ((RecyclerView) dialogView(room, R.id.bixin_rv)).getAdapter().getItemCount() > 0);
            RecyclerView friends = (RecyclerView) dialogView(room, R.id.bixin_rv);
            // Tapping the friend with IM account acc2 sends an invitation whose push payload url
            // is the room scheme followed by ?roomId= and the room id.
            clickRow(friends, indexOf((BaseQuickAdapter<?, ?>) friends.getAdapter(), f -> "acc2".equals(((BixinItem) f).getAccId())));
            waitFor("the invitation", () -> !sent.isEmpty());
            assertEquals("acc2", sent.get(0).getSessionId());
            assertEquals(CommRouterActivity.SCHEME_TOGETHER_SEE_ROOM + "?roomId=" + roomId, sent.get(0).getPushPayload().get("url"));

            // Back while alone offers to change the film; taking that option switches from film
            // 201 to the room's next film, 202.
            room.onBackPressed();
            waitFor("the leave dialog", () -> dialogView(room, R.id.change_video_see_sv) != null);
            dialogView(room, R.id.change_video_see_sv).performClick();
            awaitFilm(room.findViewById(R.id.cover_video), 202);

            // Once the friend joins and enters, the invite entry hides and the chat session is the
            // friend's.
            comeIn(friend, roomId);
            waitFor("the friend in the room", () -> room.findViewById(R.id.invite_layout).getVisibility() == View.GONE);
            assertEquals("acc2", ((MessageFragment) awaitFragment(room, MessageFragment.class)).getSessionId());

            // Back with the friend present offers to leave. Confirming makes the server send the
            // friend 10051, marks the room row closed and returns the owner to the hall.
            room.onBackPressed();
            waitFor("the leave dialog", () -> dialogView(room, R.id.back_tv) != null);
            dialogView(room, R.id.back_tv).performClick();
            friend.await("the owner left", f -> code(f) == 10051);
            assertTrue(server().db.find("rooms", "id", roomId).get("closed").getAsBoolean());
            awaitStarted(room, TogetherSeeMainActivity.class);
        } finally {
            NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(outbox, false);
        }
    }

    /** The room's play list shows its films, adds chosen ones (telling the partner) and asks to change to one. */
    @Test
    public void playListAddsChosenFilmsAndAsksThePartnerToChangeToOne() throws Exception {
        long roomId = createRoom(1, 201);
        Peer friend = peer(2);
        TogetherRoomActivity room = ownerRoom(roomId);
        comeIn(friend, roomId);
        TogetherPlayListFragment playList = (TogetherPlayListFragment) awaitFragment(room, TogetherPlayListFragment.class);
        ((ViewPager) room.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The play list is the second ViewPager page, and it starts with the room's single film.
        RecyclerView films = playList.requireView().findViewById(R.id.comm_rv);
        waitFor("the play list", () -> films.getAdapter().getItemCount() == 1);

        playList.requireView().findViewById(R.id.sv_add_video).performClick();
        AddPlayFragment add = (AddPlayFragment) awaitFragment(room, AddPlayFragment.class);
        RecyclerView choices = films(add, 0);
        // The playing film is marked 播放中, and tapping it only shows a toast. The second film is
        // then chosen and added, which sends the partner a type 3 and grows the list to two.
        assertNotNull(withText(choices.findViewHolderForAdapterPosition(0).itemView, "播放中"));
        clickRow(choices, 0);
        assertEquals(text(R.string.video_playing), ShadowToast.getTextOfLatestToast());
        clickRow(choices, 1);
        add.requireView().findViewById(R.id.sv_add_video).performClick();
        friend.await("refresh the list", f -> type(f) == 3);
        waitFor("the longer play list", () -> films.getAdapter().getItemCount() == 2);
        // The add container hides after adding, and tapping the same film again shows the
        // already_add toast.
        assertEquals(View.GONE, room.findViewById(R.id.fl_add_container).getVisibility());
        clickRow(choices, 1);
        assertEquals(text(R.string.already_add), ShadowToast.getTextOfLatestToast());

        BaseQuickAdapter<?, ?> listed = (BaseQuickAdapter<?, ?>) films.getAdapter();
        // Tapping film 202 in the play list sends a type 1 change request. The partner's type 4
        // reply makes the player switch.
        clickRow(films, indexOf(listed, m -> ((MovieBean) m).getId() == 202));
        assertEquals(202, friend.await("the change request", f -> type(f) == 1).getAsJsonObject("data").get("movieId").getAsInt());
        friend.send(10022, "{\"type\":4,\"movieId\":202}");
        awaitFilm(room.findViewById(R.id.cover_video), 202);
    }

    /** After the partner left: a film tapped in the play list asks no one to change to it. */
    @Test
    public void aFilmTappedAfterThePartnerLeftAsksNoOne() throws Exception {
        Peer other = peer(2);
        Intent intent = match(1, other);
        // The partner adds films 204 and 205 over HTTP, so the list holds a film whose status is
        // not 2.
        post("play/add", other.token, "{\"roomId\":" + intent.getLongExtra(TogetherRoomActivity.ROOM_ID, 0) + ",\"videoIdList\":[204,205]}");
        TogetherRoomActivity room = open(TogetherRoomActivity.class, intent);
        TogetherPlayListFragment playList = (TogetherPlayListFragment) awaitFragment(room, TogetherPlayListFragment.class);
        ((ViewPager) room.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView films = playList.requireView().findViewById(R.id.comm_rv);
        BaseQuickAdapter<?, ?> listed = (BaseQuickAdapter<?, ?>) films.getAdapter();
        waitFor("a film not playing", () -> indexOf(listed, m -> ((MovieBean) m).getStatus() != 2) >= 0);

        // After 10051 the partner has left, and tapping a film must send no type 1 request among
        // the frames the peer received.
        other.send(10051, "{}");
        waitFor("the partner-left dialog", () -> dialogView(room, R.id.continue_see_sv) != null);
        clickRow(films, indexOf(listed, m -> ((MovieBean) m).getStatus() != 2));
        assertTrue(other.frames.stream().noneMatch(f -> type(f) == 1));
    }

    /** A leave dialog open in the room when the screen is recreated closes; the room screen comes back. */
    @Test
    public void aRoomRecreatedWithItsLeaveDialogOpenClosesTheEmptyDialog() throws Exception {
        // The leave dialog is open when the controller recreates the activity, and the new
        // instance must not show it.
        TogetherRoomActivity room = ownerRoom(createRoom(1, 201));
        room.onBackPressed();
        waitFor("the leave dialog", () -> dialogView(room, R.id.change_video_see_sv) != null);
        // The last recorded controller is the room's, since ownerRoom opened it last.
        TogetherRoomActivity again = (TogetherRoomActivity) screens.get(screens.size() - 1).recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, dialogView(again, R.id.change_video_see_sv));
    }

    /** A friend's invitation push, opened, joins the room as a friend; a closed room is explained. */
    @Test
    public void anInvitationPushJoinsTheRoomAsAFriendUnlessItIsClosed() throws Exception {
        // User 2, on the main screen, opens the router with an invitation push. The router starts
        // the room from main with CREATE_ROOM true.
        long roomId = createRoom(1, 205);
        signIn(2);
        MainActivity main = open(MainActivity.class, null);
        open(CommRouterActivity.class, invitePush(roomId));
        Intent joined = awaitStarted(main, TogetherRoomActivity.class);
        assertEquals(roomId, joined.getLongExtra(TogetherRoomActivity.ROOM_ID, 0));
        assertTrue(joined.getBooleanExtra(TogetherRoomActivity.CREATE_ROOM, false));

        // The owner peer enters the room and sends 20002, which closes the room row. A second push
        // then shows the room_destroy text on main.
        Peer owner = peer(1);
        owner.enter(roomId);
        owner.send(20002, "{}");
        waitFor("closed", () -> server().db.find("rooms", "id", roomId).get("closed").getAsBoolean());
        open(CommRouterActivity.class, invitePush(roomId));
        waitFor("the room-closed dialog", () -> dialogView(main, R.id.sub_title_tv) != null);
        assertEquals(text(R.string.room_destroy), ((TextView) dialogView(main, R.id.sub_title_tv)).getText().toString());
    }

    /** The main screen's 一起看 button, tapped, opens the hall, whose back and entry cards show. */
    @Test
    public void theTogetherSeeButtonAndTheHallDrawTheirArtAndWords() {
        signIn(1);
        MainActivity main = open(MainActivity.class, null);
        View button = main.findViewById(R.id.togeter_see_layout);
        // The main screen's button must have a background and a visible label. The hall must then
        // show a back image with a real size and labels on both entry cards.
        assertTrue(button.getBackground() != null && withText(button, "一起看").isShown());
        button.performClick();
        TogetherSeeMainActivity hall = open(TogetherSeeMainActivity.class, awaitStarted(main, TogetherSeeMainActivity.class));
        Drawable back = ((ImageView) hall.findViewById(R.id.back_iv)).getDrawable();
        assertTrue(back != null && back.getIntrinsicWidth() > 0 && back.getIntrinsicHeight() > 0);
        assertTrue(withText(hall.findViewById(R.id.match_layout), "匹配").isShown());
        assertTrue(withText(hall.findViewById(R.id.invite_layout), "邀请好友").isShown());
    }

    // ---- helpers ----

    private Intent invitePush(long roomId) {
        // Builds the extra that a tapped NIM notification carries: a list holding one text message
        // from acc2 whose push payload has the room url, shaped like the app's own invitation.
        IMMessage invite = MessageBuilder.createTextMessage("acc2", SessionTypeEnum.P2P, "一起来看吧");
        HashMap<String, Object> payload = new HashMap<>();
        payload.put("url", CommRouterActivity.SCHEME_TOGETHER_SEE_ROOM + "?roomId=" + roomId);
        invite.setPushPayload(payload);
        return new Intent(RuntimeEnvironment.getApplication(), CommRouterActivity.class)
                .putExtra(NimIntent.EXTRA_NOTIFY_CONTENT, new ArrayList<>(List.of(invite)));
    }

    /** User 1 opens their invitation room as its owner. */
    private TogetherRoomActivity ownerRoom(long roomId) {
        signIn(1);
        // CREATE_ROOM true opens the invitation room as its owner would.
        return open(TogetherRoomActivity.class, new Intent(RuntimeEnvironment.getApplication(), TogetherRoomActivity.class)
                .putExtra(TogetherRoomActivity.ROOM_ID, roomId).putExtra(TogetherRoomActivity.CREATE_ROOM, true));
    }

    /** The invited friend joins (room/join as a friend) and comes into the room over the socket. */
    private static void comeIn(Peer friend, long roomId) throws IOException {
        // joinType "3" joins as a friend, and the response's data must echo the room id. The
        // socket entry follows.
        assertEquals(roomId, post("room/join", friend.token, "{\"joinType\":\"3\",\"roomId\":\"" + roomId + "\"}").get("data").getAsLong());
        friend.enter(roomId);
    }

    /** The app's user and the peer both wait for a match; returns the room screen the app opens. */
    private Intent match(long userId, Peer other) {
        // The app waits first and the peer authenticates second. The room id in the peer's 10040
        // must equal the one in the app's room intent.
        TogetherSeeActivity see = startMatching(userId);
        other.auth();
        long roomId = other.await("match", f -> code(f) == 10040).getAsJsonObject("data").get("roomId").getAsLong();
        Intent room = awaitStarted(see, TogetherRoomActivity.class);
        assertEquals(roomId, room.getLongExtra(TogetherRoomActivity.ROOM_ID, 0));
        return room;
    }

    /** Signs the user in, opens the match screen, picks the first "want" option and starts. */
    private TogetherSeeActivity startMatching(long userId) {
        signIn(userId);
        TogetherSeeActivity see = open(TogetherSeeActivity.class, null);
        RecyclerView want = see.findViewById(R.id.want_rv);
        // The first option's view holder is waited for as well, because clickRow needs a laid-out
        // row.
        waitFor("the match options", () -> want.getAdapter().getItemCount() > 0 && want.findViewHolderForAdapterPosition(0) != null);
        clickRow(want, 0);
        see.findViewById(R.id.start_sv).performClick();
        // Returns only once the room server lists the user as waiting, so a peer authenticating
        // afterwards can pair with it.
        waitFor("waiting for a match", () -> TogetherApi.rooms(server()).waitingUsers().contains(userId));
        return see;
    }

    private TogetherSeeMainActivity hallWithClip(String text) {
        // The clip is set before the hall opens, so the hall finds it when it starts.
        clipboard().setPrimaryClip(ClipData.newPlainText(null, text));
        return open(TogetherSeeMainActivity.class, null);
    }

    private static String failText(FragmentActivity hall) {
        waitFor("the join-fail dialog", () -> dialogView(hall, R.id.sub_title_tv) != null);
        return ((TextView) dialogView(hall, R.id.sub_title_tv)).getText().toString();
    }

    private static String text(int string) {
        return RuntimeEnvironment.getApplication().getString(string);
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Every screen is recorded for teardown; a null intent gives a default launch.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private Peer peer(long userId) throws InterruptedException {
        // The constructor blocks until the socket connects, and each peer is kept so it can be
        // closed after the test.
        Peer peer = new Peer(userId);
        peers.add(peer);
        return peer;
    }

    private static String token(long userId) {
        // Logs the user in on the stub database and returns the session token.
        return server().db.login(server().db.find("users", "userId", userId));
    }

    private static long createRoom(long owner, int movieId) throws IOException {
        // joinFlag "1" with one video id; the new room's id is the response's data.
        return post("room/create", token(owner), "{\"joinFlag\":\"1\",\"videoIdList\":[" + movieId + "]}").get("data").getAsLong();
    }

    /** A request to the stub server as the app makes it (token header, JSON body). */
    private static JsonObject post(String path, String token, String body) throws IOException {
        // The token goes in a header named token and the body is sent as UTF-8 JSON.
        // getInputStream throws IOException on an HTTP error status, so a failed request fails the
        // test.
        HttpURLConnection http = (HttpURLConnection) new URL(server().url() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("token", token);
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Intent awaitStarted(Activity from, Class<?> screen) {
        // Unwanted intents at the head of the started queue are consumed so the next poll sees the
        // following one. With [Main, Room] queued and Room wanted, the first poll drops Main and
        // the second finds Room, which is then taken off the queue and returned.
        waitFor(screen.getSimpleName(), () -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && !next.getComponent().getClassName().equals(screen.getName())) {
                shadowOf(from).getNextStartedActivity();
            }
            return next != null && next.getComponent().getClassName().equals(screen.getName());
        });
        return shadowOf(from).getNextStartedActivity();
    }

    private static void awaitFilm(RoomCoverVideo video, long movieId) {
        // The player's title shows a movie's description, so the film is identified by that text.
        String description = server().db.find("movies", "id", movieId).get("description").getAsString();
        waitFor("film " + movieId, () -> description.equals(video.getTitleTextView().getText().toString()));
    }

    /** The first fragment of that type the activity holds, at any depth, once it has a view. */
    private static Fragment awaitFragment(FragmentActivity activity, Class<?> type) {
        // The fragment is found again after the wait instead of reusing the one the wait saw.
        waitFor(type.getSimpleName(), () -> find(activity.getSupportFragmentManager().getFragments(), type) != null);
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            // The search is depth first. A match must already have a view, and children are
            // searched only under added fragments.
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The film list of the add screen's page, once it shows films. */
    private static RecyclerView films(AddPlayFragment add, int page) {
        // Waits until the page's fragment exists and its list has at least two rows laid out,
        // because the tests pick the second film.
        waitFor("the film pages", () -> add.getChildFragmentManager().getFragments().size() > page);
        RecyclerView films = ((AddPlayItemFragment) add.getChildFragmentManager().getFragments().get(page)).requireView().findViewById(R.id.comm_rv);
        waitFor("the films", () -> films.getAdapter().getItemCount() > 1 && films.findViewHolderForAdapterPosition(1) != null);
        return films;
    }

    private static void clickRow(RecyclerView list, int position) {
        // Waits for the row to be laid out, clicks it, then idles the main looper so work posted
        // by the click runs before the caller checks.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int indexOf(BaseQuickAdapter<?, ?> adapter, Predicate<Object> item) {
        // Returns the first data index the predicate accepts, or -1 when none does.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (item.test(adapter.getData().get(i))) {
                return i;
            }
        }
        return -1;
    }

    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text containment without regard to case, so the first view
        // containing the text is returned.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    static int code(JsonObject frame) {
        return frame.get("code").getAsInt();
    }

    /** The data.type of a relayed room message (10022), else 0. */
    static int type(JsonObject frame) {
        return code(frame) == 10022 ? frame.getAsJsonObject("data").get("type").getAsInt() : 0;
    }

    /** The view of that id in a dialog the activity shows, or null. */
    static View dialogView(FragmentActivity activity, int id) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only BaseDialog fragments that have a view are searched, and the first one holding
            // the id wins; null means no such dialog is showing.
            if (f instanceof BaseDialog && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    /** The other user: a second socket client speaking the room protocol. */
    static final class Peer extends WebSocketClient {
        /**
         * onMessage adds frames on the socket's thread while the test thread reads them, hence the
         * copy-on-write list.
         */
        final List<JsonObject> frames = new CopyOnWriteArrayList<>();
        final String token;

        Peer(long userId) throws InterruptedException {
            super(URI.create(TogetherApi.rooms(server()).url));
            token = token(userId);
            connectBlocking();
        }

        /** 10032: says who it is, which starts the wait for a match. */
        void auth() {
            send(10032, "{\"token\":\"" + token + "\"}");
        }

        /** 20001: comes into an invitation room, as the app's room screen does. */
        void enter(long roomId) {
            // Clearing first makes the wait for 10030 ignore any earlier one, and it also drops
            // every frame received so far.
            frames.clear();
            send(20001, "{\"token\":\"" + token + "\",\"roomId\":" + roomId + "}");
            await("in room " + roomId, f -> code(f) == 10030);
        }

        void send(int code, String data) {
            // data is spliced in as raw JSON, so callers must pass a valid JSON object literal.
            send("{\"code\":" + code + ",\"data\":" + data + "}");
        }

        JsonObject await(String what, Predicate<JsonObject> frame) {
            waitFor(what, () -> frames.stream().anyMatch(frame));
            // Returns the earliest matching frame received, not the newest.
            return frames.stream().filter(frame).findFirst().get();
        }

        @Override
        public void onMessage(String message) {
            frames.add(JsonParser.parseString(message).getAsJsonObject());
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception e) {
        }
    }
}
