/*
 * Builds the bottom share dialog for one video with five platform options, each carrying its own
 * share link. On a tap it hands that link to ShareManager together with the video page address,
 * the video id and the title, then closes the dialog.
 */
package com.video.pets.comm.share;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装
 */
public class ShowShareDetailDialogUtils {

    public static void showShareBottomDialog(final Context context, String title, String shareDescription, long id, String md5) {

        final List<OptionsBean> options = new ArrayList<>();

        // Every option link contains the share_web_link marker, so ShareManager takes its web page
        // branch for all of them; the video md5 follows that marker.
        String shareMd5 = "https://share.example/share_web_link&videoMd5=" + md5;

        if (TextUtils.isEmpty(shareDescription)) {
            //如果了没有分享的描述怎么办
            shareDescription = "给你分享了一个有趣的视频";
        }
        // Encoded so the description survives as a query value; ShareManager gets it back decoded
        // through getQueryParameter.
        shareDescription = Uri.encode(shareDescription);

        // The to value selects the platform in ShareManager; for id 42 the url value ends with
        // ?videoId=42.
        options.add(new OptionsBean("微信好友", R.mipmap.share_wechat, shareMd5 + "?to=weixin_friend&desc=" + shareDescription + "&url=" + String.format(SHARE_VIDEO_URL, id)));
        options.add(new OptionsBean("朋友圈", R.mipmap.share_wechat_friends, shareMd5 + "?to=weixin_timeline&desc=" + shareDescription + "&url=" + String.format(SHARE_VIDEO_URL, id)));

        options.add(new OptionsBean("QQ空间", R.mipmap.share_qq_space, shareMd5 + "?to=qq_space&desc=" + shareDescription + "&url=" + String.format(SHARE_VIDEO_URL, id)));
        options.add(new OptionsBean("QQ好友", R.mipmap.share_qq_friends, shareMd5 + "?to=qq_friend&desc=" + shareDescription + "&url=" + String.format(SHARE_VIDEO_URL, id)));
        options.add(new OptionsBean("微博", R.mipmap.share_microblog, shareMd5 + "?to=sina_weibo&desc=" + shareDescription + "&url=" + String.format(SHARE_VIDEO_URL, id)));

        ShareBean shareBean = new ShareBean("", options);

        CommBottomShareDialog dialog = new CommBottomShareDialog(id, context, shareBean, new CommBottomShareDialog.OnListDialogItemClickListener() {
            @Override
            public void onItemClick(int position, CommBottomShareDialog dialog) {
                // The formatted video address is passed as replaceUrl, so it replaces the url
                // query value as the shared page, and title becomes the card title.
                ShareManager shareManager = new ShareManager(context, options.get(position).getUrl(), String.format(SHARE_VIDEO_URL, id), id, title);
                shareManager.startShare();
                dialog.dismiss();
            }
        });
        dialog.show();
        // Also reports the shown dialog to the GrowingIO tracking agent.
        VdsAgent.showDialog((Dialog) dialog);
    }


    /**
     * Formatted with %d, so the id must be an integer type; it is built once when the class loads,
     * from the share domain the application returns at that moment.
     */
    public static final String SHARE_VIDEO_URL = TigerApplication.getShareDomainUrl() + "?videoId=%d";
}
