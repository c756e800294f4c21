/*
 * Builds and shows a bottom dialog for one video with two horizontal rows, share targets and more
 * actions. show() sets the dialog layout and, in its convert callback, wires the cancel button and
 * fills both RecyclerViews through initShare and initMore. Clicks lead to RxBus events,
 * HomeViewModel requests, ShareManager, the media store and other screens. The followFlag field is
 * shared between initMore and its click handler and holds the follow state shown on the first
 * action.
 */
package com.video.pets.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.utils.FileUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.BaseDialog;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.CommonDialog;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.CommViewModel;
import com.video.pets.comm.share.CommBottomShareAdapter;
import com.video.pets.comm.share.OptionsBean;
import com.video.pets.comm.share.ShareManager;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.view.activity.CommentListActivity;
import com.video.pets.main.viewmodel.HomeViewModel;
import com.video.pets.my.view.activity.ReportActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class MoreSettingBottomUtils {

    private VideoBean videoBean;
    private Context context;
    private HomeViewModel homeViewModel;
    /**
     * True when the author is followed; recomputed from the model in initMore and flipped by the
     * follow action.
     */
    private boolean followFlag = false;
    /**
     * Sent as a string with the two feedback actions.
     */
    private int tabId;

    public MoreSettingBottomUtils(HomeViewModel homeViewModel, Context context, VideoBean videoBean, int tabId) {
        this.homeViewModel = homeViewModel;
        this.context = context;
        this.tabId = tabId;
        this.videoBean = videoBean;
    }

    public void show() {
        // The cast below needs context to be an AppCompatActivity, otherwise a ClassCastException
        // is thrown; both rows are filled only inside the convert listener, once the dialog's
        // views exist.
        CommonDialog.newInstance()
                .setLayoutId(R.layout.view_bottom_more_setting)
                .setConvertListener((holder, dialog) -> {
                    holder.setOnClickListener(R.id.cancel, v -> dialog.dismiss());

                    initShare(holder.getView(R.id.share_rv), dialog);
                    initMore(holder.getView(R.id.more_rv), dialog);
                })
                .setShowBottom(true)
                .setAnimStyle(R.style.BottomUpDialogAnim)
                .show(((AppCompatActivity) context).getSupportFragmentManager());
    }

    private void initShare(RecyclerView shareRv, BaseDialog dialog) {
        List<OptionsBean> options = new ArrayList<>();
        // All five options use one base URL and differ only in the to query value; their order
        // fixes the positions the click handler tests, with saving the picture at index 4.
        String shareUrl = TigerApplication.getShareDomainUrl() + "share_image";
        options.add(new OptionsBean("微信好友", R.mipmap.share_wechat, shareUrl + "?to=weixin_friend"));
        options.add(new OptionsBean("朋友圈", R.mipmap.share_wechat_friends, shareUrl + "?to=weixin_timeline"));
        options.add(new OptionsBean("QQ好友", R.mipmap.share_qq_friends, shareUrl + "?to=qq_friend"));
        options.add(new OptionsBean("微博", R.mipmap.share_microblog, shareUrl + "?to=sina_weibo"));
        options.add(new OptionsBean("保存图片", R.mipmap.share_down, shareUrl + "?to=download"));

        shareRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        CommBottomShareAdapter shareAdapter = new CommBottomShareAdapter(options);
        shareRv.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every share click first posts bus event 44 carrying the video, then runs the
                // chosen action 300 ms later through the clicked view.
                RxBus.getDefault().post(new CommRxBusBean(44, videoBean));
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //保存图片
                        if (position == 4) {
                            File file = new File(FileUtils.getSavePicDirectory());
                            try {
                                // The picture at FileUtils.getSavePicDirectory is inserted into
                                // the media store and a scan broadcast is sent for the same path;
                                // a FileNotFoundException is only logged, with no success toast.
                                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                        file.getAbsolutePath(), "share_pic.jpg", "西梅图片");
                                context.sendBroadcast(new
                                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        Uri.fromFile(file)));
                                ToastUtils.showLong("保存图片成功");
                            } catch (FileNotFoundException e) {
                                KLog.e(e.toString());
                            }
                            // Sits outside the try block, so the transmit request is sent whether
                            // or not saving succeeded.
                            new CommViewModel().requestTransmitAdd(videoBean.getId(), 20, 5);
                        } else {
                            // Other positions hand the clicked option's URL and the same picture
                            // path to ShareManager; this handler does not close the dialog.
                            ShareManager shareManager = new ShareManager(context, shareAdapter.getData().get(position).getUrl(), FileUtils.getSavePicDirectory(), videoBean.getId(), false);
                            shareManager.startShare();
                        }
                    }
                }, 300);
            }
        });
    }


    private void initMore(RecyclerView moreRv, BaseDialog dialog) {
        // Flag 20 means not followed, 10 or 30 means followed; any other value, or a missing user
        // model, leaves followFlag as it was, which is false on first use.
        if (videoBean.getUserInfoModel() != null) {
            if (videoBean.getUserInfoModel().getFollowFlag().equals("20")) {
                //未关注
                followFlag = false;
            } else if (videoBean.getUserInfoModel().getFollowFlag().equals("30") || videoBean.getUserInfoModel().getFollowFlag().equals("10")) {
                followFlag = true;
            }
        }

        List<OptionsBean> options = new ArrayList<>();
        // The first option's title and icon follow followFlag, and positions 0 to 5 of this list
        // are the ones the click handler branches on.
        options.add(new OptionsBean(followFlag ? "取消关注" : "关注作者",
                followFlag ? R.mipmap.more_cancel_follow : R.mipmap.more_follow, ""));
        options.add(new OptionsBean("评论", R.mipmap.more_comment, ""));
        options.add(new OptionsBean("减少此类", R.mipmap.more_reduce, ""));
        options.add(new OptionsBean("内容质量差", R.mipmap.more_bad, ""));
        options.add(new OptionsBean("举报", R.mipmap.more_report, ""));
        options.add(new OptionsBean("反馈", R.mipmap.more_feedback, ""));
        moreRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        CommBottomShareAdapter shareAdapter = new CommBottomShareAdapter(options);
        moreRv.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early without a user model, so the follow toggle does nothing for a
                // video without author info.
                if (position == 0) {
                    if (videoBean.getUserInfoModel() == null) {
                        return;
                    }
                    // Each branch sends the request, flips followFlag, rewrites option 0 and the
                    // model's flag, then posts bus event 30 with 20 or event 31 with 10, plus the
                    // author's user id.
                    if (followFlag) {
                        homeViewModel.requestFollowCancel(1, videoBean.getUserInfoModel().getUserId());
                        followFlag = false;
                        options.get(0).setTitle("关注作者");
                        options.get(0).setImage(R.mipmap.more_follow);
                        videoBean.getUserInfoModel().setFollowFlag("20");
                        RxBus.getDefault().post(new CommRxBusBean(30, "20", videoBean.getUserInfoModel().getUserId()));
                    } else {
                        homeViewModel.requestFollowAdd(1, videoBean.getUserInfoModel().getUserId());
                        followFlag = true;
                        options.get(0).setTitle("取消关注");
                        options.get(0).setImage(R.mipmap.more_cancel_follow);
                        videoBean.getUserInfoModel().setFollowFlag("10");
                        RxBus.getDefault().post(new CommRxBusBean(31, "10", videoBean.getUserInfoModel().getUserId()));
                    }
                    // Only item 0 is redrawn and the dialog stays open, so the user can toggle
                    // again.
                    shareAdapter.notifyItemChanged(0);
                } else if (position == 1) {
                    //评论
                    CommentListActivity.goActivity(context, videoBean.getId());
                    dialog.dismiss();
                } else if (position == 2) {
                    //减少此类
                    homeViewModel.requestFeedBackAdd(videoBean.getId(), "1", String.valueOf(tabId));
                    // The feedback request sends type 1 here and type 2 for poor quality, each
                    // with tabId as a string, and the dialog closes afterwards.
                    dialog.dismiss();
                } else if (position == 3) {
                    //内容质量差
                    homeViewModel.requestFeedBackAdd(videoBean.getId(), "2", String.valueOf(tabId));
                    dialog.dismiss();
                } else if (position == 4) {
                    //举报
                    Intent intent = new Intent(context, ReportActivity.class);
                    // The report screen receives the video id under the videoId extra.
                    intent.putExtra("videoId", videoBean.getId());
                    context.startActivity(intent);
                    dialog.dismiss();
                } else if (position == 5) {
                    //反馈
                    FeedbackAPI.openFeedbackActivity();
                    dialog.dismiss();
                }
            }
        });
    }

}
