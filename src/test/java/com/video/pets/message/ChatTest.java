/*
 * Robolectric tests of the NIM MessageFragment chat, hosted in a bare FragmentActivity the way the
 * open helper builds it. The first test logs in through NimLogin, sends text from the input,
 * checks the recent contact, and checks that a message sent to another account does not appear in
 * this chat. It then feeds an incoming change-video request through onMessageSystem and captures
 * the RxBus event that the agree button posts. The second test signs in user 1 as acc1, opens acc2
 * and checks the peer's name, a greeting taken from the server's greetings table, and a heart
 * stored in bixins. Views are found by their text or type through the recursive find and input
 * helpers.
 */
package com.video.pets.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.netease.nim.uikit.business.session.constant.CustomIMType;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.module.CustomMessageBean;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.google.gson.Gson;
import com.video.pets.AppTest;
import com.video.pets.AppTestRunner;
import com.video.pets.nim.NimLogin;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseCommRxBusBean;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/** The IM chat as the together-see room opens it, over the IM stand-in. */
@RunWith(AppTestRunner.class)
public class ChatTest {

    /** The view showing exactly this text, or null. */
    private static View find(View view, String text) {
        // Only an exact match of the whole text counts. The search is depth first in child order,
        // and the first match is returned.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view holds the text. Callers that click the result right away then throw
        // NullPointerException.
        return null;
    }

    private static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        // The instanceof test is part of the loop condition, so a leaf view skips the loop. The
        // first EditText found depth first is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The chat with account, opened as TogetherRoomActivity opens it. */
    private static MessageFragment open(String account) {
        MessageFragment chat = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("account", account);
        // The fragment reads its peer, its session customization and the session type from these
        // three argument keys.
        args.putSerializable("customization", NimUIKitImpl.commonP2PSessionCustomization);
        args.putSerializable("type", SessionTypeEnum.P2P);
        chat.setArguments(args);
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so chat.getView() is already non-null
        // when open returns.
        room.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        return chat;
    }

    @Test
    public void chatSendsTextShowsItsSessionOnlyAndAnswersAChangeVideoRequest() {
        NimLogin.login("acc-me", "im-token");
        MessageFragment chat = open("acc-peer");

        // The first EditText in the chat's tree is taken as the message box.
        input(chat.getView()).setText("一起看吗");
        find(chat.getView(), "发送").performClick();
        assertNotNull(find(chat.getView(), "一起看吗"));
        // Element 0 of the recent contacts is taken to be this chat's session.
        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContactsBlock().get(0);
        assertEquals("acc-peer", recent.getContactId());
        assertEquals("acc-me", recent.getFromNick());
        // Sending to acc-other while acc-peer's chat is open lets the next line check that the
        // chat shows only its own session's messages.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage("acc-other", SessionTypeEnum.P2P, "别的会话"), false);
        assertNull(find(chat.getView(), "别的会话"));

        IMMessage request = chat.createTextMessage("对方想换片");
        request.setDirect(MsgDirectionEnum.In);
        // The request is marked by a remote extension whose key is CustomIMType.CustomIMMessage
        // and whose value is the Gson JSON of a CustomMessageBean of type ChangeVideo. The chat is
        // expected to show an agree button for it.
        request.setRemoteExtension(Collections.singletonMap(CustomIMType.CustomIMMessage, new Gson().toJson(new CustomMessageBean(CustomIMType.ChangeVideo))));
        chat.onMessageSystem(request);
        List<BaseCommRxBusBean> answers = new ArrayList<>();
        // Subscribing after the request is delivered but before the click means that only the
        // answer's event is collected.
        Disposable bus = RxBus.getDefault().toObservable(BaseCommRxBusBean.class).subscribe(answers::add);
        View agree = find(chat.getView(), "同意");
        agree.performClick();
        // Running the main looper's pending tasks delivers any posted bus event before the
        // subscription is disposed.
        shadowOf(Looper.getMainLooper()).idle();
        bus.dispose();
        assertEquals(1, answers.size());
        // Exactly one event must arrive, carrying code 46 and the change-video-agree flag set.
        assertEquals(46, answers.get(0).getCode());
        assertEquals(true, answers.get(0).isChangeVideoAgree());
        // After answering, the agree button is disabled, so the same request cannot be answered
        // twice.
        assertFalse(agree.isEnabled());
    }

    @Test
    public void chatShowsThePeerSendsAGreetingAndHearts() {
        // User 1 and IM account acc1 are set up together, so the server rows made by the greeting
        // and the heart belong to user 1.
        AppTest.signIn(1);
        NimLogin.login("acc1", "im-token");
        MessageFragment chat = open("acc2");
        AppTest.waitFor("the peer's name", () -> find(chat.getView(), "柯基小短腿") != null);

        find(chat.getView(), "打招呼").performClick();
        List<String> greetings = new ArrayList<>();
        // All stored greeting texts are collected first, because the wait below accepts any one of
        // them appearing in the chat.
        AppTest.server().db.rows("greetings", g -> true).forEach(g -> greetings.add(g.get("content").getAsString()));
        AppTest.waitFor("a greeting sent", () -> greetings.stream().anyMatch(g -> find(chat.getView(), g) != null));

        find(chat.getView(), "比心").performClick();
        AppTest.waitFor("the heart", () -> find(chat.getView(), "已比心") != null);
        // A bixins row from user 1 to user 2 must exist after the heart is shown.
        assertFalse(AppTest.server().db.rows("bixins", b -> b.get("userId").getAsLong() == 1 && b.get("targetUserId").getAsLong() == 2).isEmpty());
    }
}
