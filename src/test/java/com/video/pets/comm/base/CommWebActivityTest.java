/*
 * Opens CommWebActivity and its subclass InviteWebActivity with URLs on the AppTest server and
 * checks what they show and do. The extras COMM_WEB_URL, COMM_WEB_TITLE and COMM_WEB_TEST pick the
 * page, the title and the test-mode layout. The invite page adds a title-bar menu and a JavaScript
 * bridge, which the tests drive through the WebView shadow and reflection.
 */
package com.video.pets.comm.base;

import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.video.pets.AppTest;
import com.video.pets.AppTestRunner;
import com.video.pets.coinearn.view.activity.InviteWebActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class CommWebActivityTest {

    @Test
    public void webPageLoadsTheGivenUrlUnderItsTitleAndShowsTheUrlInTestMode() {
        // The page path is prefixed with the test server's URL, and the same string must come back
        // as the last loaded URL.
        String url = AppTest.server().url() + "media/rules.png";
        Intent intent = new Intent().putExtra(CommWebActivity.COMM_WEB_URL, url)
                .putExtra(CommWebActivity.COMM_WEB_TITLE, "活动规则")
                .putExtra(CommWebActivity.COMM_WEB_TEST, true);
        CommWebActivity page = Robolectric.buildActivity(CommWebActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals("活动规则", page.commTitleBarView.getTitleView().getText().toString());
        // Test mode is switched on only by the COMM_WEB_TEST extra set to true, and it shows
        // testLayout.
        assertEquals(View.VISIBLE, page.testLayout.getVisibility());
    }

    @Test
    public void invitePageShowsTheServiceMenuWhoseTapOpensTheServicePage() {
        InviteWebActivity page = Robolectric.buildActivity(InviteWebActivity.class,
                new Intent().putExtra(CommWebActivity.COMM_WEB_URL, AppTest.server().url() + "media/invite.html")).setup().get();
        TextView menu = page.commTitleBarView.getMenuView();
        assertTrue(menu.isShown());
        assertEquals("客服", menu.getText().toString());
        // The menu click starts another CommWebActivity rather than loading inside the current
        // page. Only the presence of cschat in its URL is checked.
        menu.performClick();
        Intent service = shadowOf(page).getNextStartedActivity();
        assertEquals(CommWebActivity.class.getName(), service.getComponent().getClassName());
        assertTrue(service.getStringExtra(CommWebActivity.COMM_WEB_URL).contains("cschat"));
    }

    @Test
    public void invitePageSavesItsCardWhenThePageAsksThroughTheJsBridge() throws Exception {
        InviteWebActivity page = Robolectric.buildActivity(InviteWebActivity.class,
                new Intent().putExtra(CommWebActivity.COMM_WEB_URL, AppTest.server().url() + "media/invite.html")).setup().get();
        // The bridge is registered under the name android. Its class is not known to the test, so
        // jsToNative is looked up and called by reflection with the JSON a page would send.
        Object bridge = shadowOf(page.webView).getJavascriptInterface("android");
        Method jsToNative = bridge.getClass().getMethod("jsToNative", String.class);
        // The share URL sits under params.url, and this test pairs platform=-2 in it with saving
        // the card.
        jsToNative.invoke(bridge, "{\"params\":{\"url\":\"https://app.example/share?platform=-2\"}}");
        // The test waits through waitFor rather than asserting at once. The text is read from the
        // toast's custom view cast to TextView.
        waitFor("the saved-card toast", () -> ShadowToast.getLatestToast() != null
                && "保存成功，请在相册中查看".equals(((TextView) ShadowToast.getLatestToast().getView()).getText().toString()));
    }
}
