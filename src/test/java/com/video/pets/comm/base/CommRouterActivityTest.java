/*
 * Drives CommRouterActivity with VIEW intents built from deep-link strings and with a notification
 * intent, and checks where each one leads. The route helper builds and sets up the router for one
 * link. The assertions read the next started activity from the Robolectric shadow, the RxBus
 * events posted for tab links, or a value stored in SPUtils.
 */
package com.video.pets.comm.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.netease.nimlib.sdk.NimIntent;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.video.pets.AppTestRunner;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.main.view.activity.MainActivity;
import com.video.pets.message.view.activity.MessageFansActivity;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import io.reactivex.disposables.Disposable;

@RunWith(AppTestRunner.class)
public class CommRouterActivityTest {

    private static CommRouterActivity route(String link) {
        // Building with setup runs the activity's creation, so routing done at start has already
        // happened when the instance is returned.
        return Robolectric.buildActivity(CommRouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    @Test
    public void deepLinksReachTheirScreensAndTabs() {
        assertEquals(MessageFansActivity.class.getName(), shadowOf(route("tartVideo://router.example/message?type=20"))
                .getNextStartedActivity().getComponent().getClassName());

        List<Integer> codes = new ArrayList<>();
        // The subscription is made before routing so the events posted by both tab links are
        // collected in order. The expected list pairs index 3 with code 28 and index 1 with code
        // 27.
        Disposable tabs = RxBus.getDefault().toObservable(CommRxBusBean.class).subscribe(bean -> codes.add(bean.getCode()));
        route("tartVideo://router.example/home_tab?index=3");
        route("tartVideo://router.example/home_tab?index=1");
        // Disposing after the two links keeps later posts out of the list.
        tabs.dispose();
        assertEquals(List.of(28, 27), codes);
    }

    @Test
    public void aLinkWithoutItsIdLeadsToTheMainScreen() {
        // The movie link carries no id parameter. The router is expected to start the main screen
        // instead and finish itself.
        CommRouterActivity router = route("tartVideo://router.example/movie");
        assertEquals(MainActivity.class.getName(), shadowOf(router).getNextStartedActivity().getComponent().getClassName());
        assertTrue(router.isFinishing());
    }

    @Test
    public void together_seeInvitePushIsKeptForTheMainScreenWhenItIsNotOpen() {
        // Builds a NIM text message whose push payload holds a together-invite link with roomId
        // 77. It is wrapped in the list extra that the notification intent carries under
        // EXTRA_NOTIFY_CONTENT.
        IMMessage push = MessageBuilder.createTextMessage("acc2", SessionTypeEnum.P2P, "invite");
        HashMap<String, Object> payload = new HashMap<>();
        payload.put("url", "tartVideo://router.example/togetherInvite?roomId=77");
        push.setPushPayload(payload);
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(push);
        Intent notification = new Intent().putExtra(NimIntent.EXTRA_NOTIFY_CONTENT, messages);

        assertEquals(MainActivity.class.getName(), shadowOf(Robolectric.buildActivity(CommRouterActivity.class, notification)
                .setup().get()).getNextStartedActivity().getComponent().getClassName());
        // While the main screen is started instead, the room id 77 from the link's query is
        // expected under push_together_see_room_id as a long.
        assertEquals(77L, SPUtils.getInstance().getLong("push_together_see_room_id"));
    }
}
