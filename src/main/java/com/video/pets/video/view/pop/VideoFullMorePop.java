/*
 * Builds a full-screen popup of actions on one video: follow or unfollow its uploader, reduce
 * similar content, flag poor quality, report, and feedback. The constructor creates the
 * CommonPopupWindow at once, and its initView override fills the options and wires the clicks.
 * show() then displays the popup at the top of parentView. The click position decides the action,
 * so the order of options must match the branches in the listener. Follow changes are applied
 * locally to the list, the bean and followFlag and are broadcast on RxBus, while HomeViewModel
 * sends the requests. Closing the popup restores the activity window's full opacity.
 */
package com.video.pets.video.view.pop;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.share.OptionsBean;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.viewmodel.HomeViewModel;
import com.video.pets.my.model.ReportSubmitBean;
import com.video.pets.my.view.activity.ReportActivity;
import com.video.pets.my.view.activity.ReportSubmitActivity;
import com.video.pets.video.view.adapter.CommPopVideoAdapter;
import com.video.pets.view.popwindow.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class VideoFullMorePop {

    /**
     * Receives the follow, unfollow and feedback requests; this class only calls it and never
     * observes it.
     */
    private HomeViewModel homeViewModel;
    private CommonPopupWindow commonPopupWindow;
    private Activity mContext;
    private View parentView;
    /**
     * Whether the uploader is followed, as shown by option 0. It is set from the bean in
     * initPopView and flipped on each follow click.
     */
    private boolean followFlag = false;
    private VideoBean videoBean;
    /**
     * Passed as a string with each feedback request.
     */
    private int tabId;
    /**
     * Backs the adapter directly, so option 0 can be edited in place and then refreshed.
     */
    private List<OptionsBean> options = new ArrayList<>();

    public VideoFullMorePop(Activity mContext, View parentView, VideoBean videoBean, HomeViewModel homeViewModel, int tabId) {
        this.mContext = mContext;
        this.parentView = parentView;
        this.videoBean = videoBean;
        this.homeViewModel = homeViewModel;
        this.tabId = tabId;
        initPopupWindow();
    }

    private void initPopupWindow() {
        // The window spans the whole screen, so a tap anywhere on root_view can close it.
        commonPopupWindow = new CommonPopupWindow(mContext, R.layout.pop_video_rv, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) {
            @Override
            protected void initView() {
                initPopView(getContentView());
            }

            @Override
            protected void initWindow() {
                super.initWindow();
                getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Resets the host window's alpha to 1 and removes the dim flag, undoing
                        // any dimming applied while the popup was shown.
                        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        mContext.getWindow().setAttributes(lp);
                    }
                });
            }

            @Override
            protected void initEvent() {

            }
        };

    }

    public void show() {
        // The animation style is set before every show because a PopupWindow applies it when it
        // next appears.
        commonPopupWindow.getPopupWindow().setAnimationStyle(R.style.rightUpDialogAnim);
        commonPopupWindow.showAtLocation(parentView, Gravity.TOP, 0, 0);
    }

    private void initPopView(View v) {
        View rootView = v.findViewById(R.id.root_view);
        RecyclerView recyclerView = v.findViewById(R.id.bottom_share_rv);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // Tapping the root view closes the popup; taps on grid cells go to the item listener
        // instead.
        rootView.setOnClickListener(v1 -> {
            VdsAgent.lambdaOnClick(v1);
            commonPopupWindow.getPopupWindow().dismiss();
        });

        // Base for the per-option URLs. Only follow, report and feedback get one, and the follow
        // entry reuses the report query.
        String shareUrl = TigerApplication.getShareDomainUrl() + "share_image";

        // Flag "20" means not followed, while "30" and "10" mean followed. Any other value, or
        // missing user info, leaves followFlag as it was, which is false on the first build.
        if (videoBean.getUserInfoModel() != null) {
            if (videoBean.getUserInfoModel().getFollowFlag().equals("20")) {
                followFlag = false;
            } else if (videoBean.getUserInfoModel().getFollowFlag().equals("30") || videoBean.getUserInfoModel().getFollowFlag().equals("10")) {
                followFlag = true;
            }
        }
        // The order added here fixes the click positions: 0 follow toggle, 1 reduce similar, 2
        // poor quality, 3 report, 4 feedback.
        OptionsBean optionsBean = new OptionsBean(followFlag ? "取消关注" : "关注", followFlag ? R.mipmap.video_full_cancel_follow : R.mipmap.video_full_follow, shareUrl + "?to=report");
        options.add(optionsBean);
        optionsBean = new OptionsBean("减少此类", R.mipmap.video_full_reduce, "");
        options.add(optionsBean);
        optionsBean = new OptionsBean("内容质量差", R.mipmap.video_full_bad, "");
        options.add(optionsBean);
        optionsBean = new OptionsBean("举报", R.mipmap.video_full_report, shareUrl + "?to=report");
        options.add(optionsBean);
        optionsBean = new OptionsBean("反馈", R.mipmap.video_full_feedback, shareUrl + "?to=feedback");
        options.add(optionsBean);

        CommPopVideoAdapter commPopVideoAdapter = new CommPopVideoAdapter(options);
        recyclerView.setAdapter(commPopVideoAdapter);
        // Every branch except the follow toggle closes the popup after acting. The follow toggle
        // keeps it open so the changed label can be seen.
        commPopVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 4) {
                FeedbackAPI.openFeedbackActivity();
                commonPopupWindow.getPopupWindow().dismiss();
            } else if (position == 3) {
                // The report screen gets the video report type and the video id under "videoId".
                Intent intent = new Intent(mContext, ReportActivity.class);
                intent.putExtra(ReportSubmitActivity.ReportType, ReportSubmitBean.ReportVideo);
                intent.putExtra("videoId", videoBean.getId());
                mContext.startActivity(intent);
                commonPopupWindow.getPopupWindow().dismiss();
            } else if (position == 1) {
                // Feedback type "1" is sent for reduce-similar and "2" for poor quality, each with
                // the tab id as a string.
                homeViewModel.requestFeedBackAdd(videoBean.getId(), "1", String.valueOf(tabId));
                commonPopupWindow.getPopupWindow().dismiss();
            } else if (position == 2) {
                homeViewModel.requestFeedBackAdd(videoBean.getId(), "2", String.valueOf(tabId));
                commonPopupWindow.getPopupWindow().dismiss();
            } else if (position == 0 && videoBean.getUserInfoModel() != null) {
                // The label, icon, bean flag and bus event change immediately, without waiting for
                // the request to finish. Unfollow sets "20" and posts event 30; follow sets "10"
                // and posts event 31. Both events carry the new flag and the user id. This branch
                // runs only when user info is present.
                if (followFlag) {
                    homeViewModel.requestFollowCancel(1, videoBean.getUserInfoModel().getUserId());
                    followFlag = false;
                    options.get(0).setTitle("关注");
                    options.get(0).setImage(R.mipmap.video_full_follow);
                    videoBean.getUserInfoModel().setFollowFlag("20");

                    RxBus.getDefault().post(new CommRxBusBean(30, videoBean.getUserInfoModel().getFollowFlag(), videoBean.getUserInfoModel().getUserId()));
                } else {
                    homeViewModel.requestFollowAdd(1, videoBean.getUserInfoModel().getUserId());
                    followFlag = true;
                    options.get(0).setTitle("取消关注");
                    options.get(0).setImage(R.mipmap.video_full_cancel_follow);
                    videoBean.getUserInfoModel().setFollowFlag("10");

                    RxBus.getDefault().post(new CommRxBusBean(31, videoBean.getUserInfoModel().getFollowFlag(), videoBean.getUserInfoModel().getUserId()));
                }
                // Only cell 0 is rebound, since only its title and image changed.
                commPopVideoAdapter.notifyItemChanged(0);
            }
        });
    }

}
