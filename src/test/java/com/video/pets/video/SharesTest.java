/*
 * Checks that a share from the full-screen player of the long-video detail shows the success
 * toast, adds exactly one share row for video 104 on channel 1 to the stub server's database, and
 * then shows the server's reply toast. The test signs in user 2, registers an installed package
 * and opens the detail. It then goes full screen and opens the share sheet from the full-screen
 * player, not from cover_video.
 */
package com.video.pets.video;

import static com.video.pets.AppTest.server;
import static com.video.pets.AppTest.signIn;
import static com.video.pets.AppTest.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.video.pets.AppTestRunner;
import com.video.pets.R;
import com.video.pets.view.video.ContentCoverVideo;
import com.video.pets.video.view.activity.VideoDetailActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The full-screen player's share sheet of the long-video detail. */
@RunWith(AppTestRunner.class)
public class SharesTest {

    @Test
    public void fullScreenShareToWechatSucceedsAndIsCounted() {
        signIn(2);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The package is registered before the activity is built, so the detail already sees it as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                        .putExtra(VideoDetailActivity.VIDEO_ID, 104L)).setup().get();
        TextView title = detail.findViewById(R.id.video_name_tv);
        waitFor("the title", () -> "橘猫阿黄的一天".equals(title.getText().toString()));
        // The count is taken before the share, so the later check needs exactly one more row,
        // whatever the seed holds.
        long before = server().db.rows("shares", r -> r.get("videoId").getAsLong() == 104 && r.get("channel").getAsLong() == 1).size();

        ((ContentCoverVideo) detail.findViewById(R.id.cover_video)).getFullscreenButton().performClick();
        ((ContentCoverVideo) detail.findViewById(GSYVideoManager.FULLSCREEN_ID)).getShareIv().performClick();
        // The sheet is a PopupWindow, so it is reached through the shadow application's latest
        // popup, not through the activity's views.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView targets = sheet.getContentView().findViewById(R.id.bottom_share_rv);
        waitFor("the share targets", () -> targets.getChildCount() == 5);
        // The first of the five targets is tapped, and the row counted below must carry channel 1.
        targets.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Runs the main-looper tasks posted up to 300 ms ahead, so the share callback has run
        // before its toast is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // The stand-in's onResult toasts first; the server's answer to transmit/add toasts after it.
        assertTrue(ShadowToast.showedToast("分享成功了 "));
        waitFor("the share to be counted", () -> server().db.rows("shares",
                r -> r.get("videoId").getAsLong() == 104 && r.get("channel").getAsLong() == 1).size() == before + 1);
        waitFor("the server's answer", () -> "转发成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
