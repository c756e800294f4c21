/*
 * Shows a user's profile page (avatar, name, signature, like/fan/follow counts and a list of their
 * published videos) and decides from the intent's userId whether it is the signed-in user's own
 * page. initData sets up the views and sends the user-info and video-list requests.
 * initViewObservable observes the resulting LiveData and fills the views. initListener wires taps
 * to the likes, follows and fans screens, the follow toggle and video details. The isFollow flag
 * is shared: the follow button picks add or cancel from it, and the reply observers update it and
 * redraw the icon through updateFollowUI.
 */
package com.video.pets.my.view.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.CommViewModel;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.bean.FollowedBean;
import com.video.pets.comm.statusbar.StatusBarUtil;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.databinding.FragmentNewMyBinding;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.view.adapter.CommVideoAdapter;
import com.video.pets.my.model.UserInfoBean;
import com.video.pets.my.viewmodel.MyViewModel;
import com.video.pets.utils.AppUtils;
import com.video.pets.utils.CountUtil;
import com.video.pets.utils.FontUtils;
import com.video.pets.utils.ImageLoaderUtils;
import com.video.pets.video.view.activity.VideoDetailActivity;

import io.reactivex.annotations.Nullable;

/**
 * 其他人的主页
 */

public class OtherNewActivity extends BaseActivity<FragmentNewMyBinding, MyViewModel> {

    /**
     * Decides, when a video page arrives, whether the list is replaced or appended to, and which
     * refresh-layout indicator is finished.
     */
    private boolean isRefresh;
    private Typeface typeface;
    private CommViewModel commViewModel;
    /**
     * True while the viewed user is followed; set from the profile's followFlag and from the
     * follow add/cancel replies.
     */
    private boolean isFollow;
    /**
     * Held as a string; starts as the intent's id and is later replaced by the id in the profile
     * reply.
     */
    private String userId;
    private String phone;
    /**
     * True when the viewed id equals the stored user_id; it gates the follow and back buttons and
     * the storing of profile fields.
     */
    private boolean isMy;
    private CommVideoAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        fitsSystem = false;
        return R.layout.fragment_new_my;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public MyViewModel initViewModel() {
        return new MyViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra yields the string "0", so the value is never null; for example, extra
        // 123 gives "123".
        userId = "" + getIntent().getLongExtra("userId", 0l);
        long user_id = SPUtils.getInstance().getLong("user_id", 0l);
        // Long.valueOf returns a boxed Long that is unboxed for == against the primitive, so the
        // ids compare by value; for example, "123" against a stored 123 sets isMy.
        if (StringUtils.isNotBlank(userId) && Long.valueOf(userId) == user_id) {
            isMy = true;
        }
        // The follow and back buttons are shown only on another user's page; on one's own page
        // they keep the layout's visibility.
        if (!isMy) {
            binding.followStatus.setVisibility(View.VISIBLE);
            binding.back.setVisibility(View.VISIBLE);
        }
        commViewModel = new CommViewModel(this);
        typeface = FontUtils.getFontBebasNeueBold();
        binding.praise.setTypeface(typeface);
        binding.fans.setTypeface(typeface);
        binding.follow.setTypeface(typeface);
        binding.profile.setMinimumHeight((int) (ScreenUtils.dip2px(32)));
        // The top bar's minimum height covers the status bar plus 48dp, so the collapsed header
        // still leaves the bar below the status bar.
        binding.topLayout.setMinimumHeight((int) (ScreenUtils.getStatusHeight() + ScreenUtils.dip2px(48)));
        // The control row is offset by the status-bar height and the avatar by that height plus
        // 25dp, so both start below the status bar.
        ViewUtil.setViewMargin(binding.topContrlLayout, false, 0, 0, ScreenUtils.getStatusHeight(), 0);
        ViewUtil.setViewMargin(binding.userAvatar, false, 0, 0, (int) (ScreenUtils.getStatusHeight() + ScreenUtils.dip2px(25)), 0);
        adapter = new CommVideoAdapter();
        binding.publishRv.setLayoutManager(new LinearLayoutManager(this));
        binding.publishRv.setAdapter(adapter);
        // Both requests use the intent's id, and their results come back through the LiveData
        // observed in initViewObservable.
        viewModel.requestUserInfo(userId);
        viewModel.getUserResourceList(userId, true);

    }


    @Override
    public void initListener() {


        binding.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(OtherNewActivity.this, MyLikeActivity.class).putExtra("userId", userId).putExtra("isMy", isMy));

            }
        });
        binding.followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The follows and fans taps open the same activity and differ only in the position
                // extra: 0 here and 1 for the fans layout.
                Intent intent = new Intent(OtherNewActivity.this, MyAttentionFansActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("isMy", isMy);
                intent.putExtra("position", 0);
                startActivity(intent);

            }
        });
        binding.fansLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(OtherNewActivity.this, MyAttentionFansActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("isMy", isMy);
                intent.putExtra("position", 1);
                startActivity(intent);
            }
        });


        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Once the scroll offset's magnitude exceeds 220dp, the header counts as collapsed:
            // the bar turns white with the dark back icon, the title shows and the status-bar text
            // goes dark. A smaller offset takes the else branch.
            if (Math.abs(verticalOffset) > ScreenUtils.dip2px(220)) {
                binding.back.setImageResource(R.mipmap.comm_back);
                binding.topLayout.setBackgroundColor(getResources().getColor(R.color.white));
                binding.title.setVisibility(View.VISIBLE);
                StatusBarUtil.setStatusBarTextColorDark(this, true, getResources().getColor(R.color.white));
            } else {
                binding.back.setImageResource(R.mipmap.comm_back_white);
                binding.topLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                binding.title.setVisibility(View.GONE);
                StatusBarUtil.setStatusBarTextColorDark(this, false);
                // In the expanded state, the top avatar and name are hidden only on another user's
                // page.
                if(!isMy){
                    binding.topUserAvatar.setVisibility(View.GONE);
                    binding.topUserName.setVisibility(View.GONE);
                }

            }
        });

        binding.followStatus.setOnClickListener(v -> {
            // The tap does nothing unless AppUtils.isLogin returns true.
            if (!AppUtils.isLogin(this)) return;
            // The request follows the current state: a followed user is unfollowed, and otherwise
            // followed. isFollow itself changes only when the matching reply observer fires.
            if (isFollow) {
                commViewModel.requestFollowCancel(1, Long.valueOf(userId));

            } else {
                commViewModel.requestFollowAdd(1, Long.valueOf(userId));

            }
        });
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped item's video by its id, passing two empty strings.
                VideoDetailActivity.goActivity(OtherNewActivity.this, "", "", ((VideoBean) adapter.getData().get(position)).getId());
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getUserInfoMutableLiveData().observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(@Nullable UserInfoBean userInfoBean) {
                if (userInfoBean != null) {
                    ImageLoaderUtils.displayImage(userInfoBean.getAvatar(), binding.userAvatar);
                    ImageLoaderUtils.displayImage(userInfoBean.getAvatar(), binding.topUserAvatar);
                    // On one's own page, phone is taken from the first non-blank mobile and kept
                    // for later updates; another user's values are not stored.
                    if (isMy && StringUtils.isBlank(phone)) {
                        phone = userInfoBean.getMobile();
                        if (StringUtils.isNotBlank(phone))
                            SPUtils.getInstance().put("mobile", phone);
                    }
                    // On one's own page, wechat is stored on every profile reply. The nickname is
                    // stored only when wechat equals 1 and wechat info is present.
                    if (isMy)
                        SPUtils.getInstance().put("wechat", userInfoBean.getWechat());
                    if (isMy && userInfoBean.getWechatInfo() != null) {
                        if (userInfoBean.getWechat() == 1) {
                            SPUtils.getInstance().put("wechat_nick_name", userInfoBean.getWechatInfo().getNickname());
                        }
                    }
                    // The server's id replaces the intent's, so later taps and follow requests use
                    // it.
                    userId = String.valueOf(userInfoBean.getUserId());
                    binding.userNameTv.setText(userInfoBean.getNickName());
                    binding.praise.setText(CountUtil.getCount(userInfoBean.getLikedCount()));
                    binding.fans.setText(CountUtil.getCount(userInfoBean.getFansCount()));
                    binding.follow.setText(CountUtil.getCount(userInfoBean.getFollowCount()));
                    binding.title.setText(userInfoBean.getNickName());
                    binding.descTv.setText(userInfoBean.getSignature());
                    binding.topUserName.setText(userInfoBean.getNickName());
                    // Only the flag "20" counts as not followed; any other value shows the
                    // followed icon.
                    isFollow = !userInfoBean.getFollowFlag().equals("20");
                    updateFollowUI();


                }
            }
        });
        // A non-null follow reply marks the user as followed; a null one leaves the state
        // unchanged.
        commViewModel.getFollowAddMutableLiveData().observe(this, new Observer<FollowedBean>() {
            @Override
            public void onChanged(@Nullable FollowedBean followedBean) {
                if (followedBean != null) {
                    isFollow = true;
                    updateFollowUI();
                }
            }
        });
        // The cancel result is a Boolean checked directly, and true clears the followed state.
        commViewModel.getFollowCancelMutableLiveData().observe(this, isSuccess -> {
            if (isSuccess) {
                isFollow = false;
                updateFollowUI();
            }
        });
        viewModel.getCommvideoListBeanMutableLiveData().observe(this, commVideoListBean -> {
                    if (commVideoListBean != null) {
                        if (commVideoListBean.getList() != null) {
                            // When isRefresh is set the page replaces the list; otherwise it is
                            // appended.
                            if (isRefresh) {
                                adapter.setNewData(commVideoListBean.getList());
                            } else {
                                adapter.addData(commVideoListBean.getList());
                            }
                            int totalCount = commVideoListBean.getTotal();
                            int listSize = adapter.getData().size();
                            // Once the adapter holds at least as many items as the server total,
                            // load-more is switched off. For example, a total of 25 with 25 items
                            // loaded.
                            if (totalCount <= listSize) {
                                binding.refreshLayout.setNoMoreData(true);
                            }
                        }

                    }
                    // Runs even for a null reply or a null list, so the refresh or load-more
                    // indicator is stopped on every reply.
                    if (isRefresh) {
                        binding.refreshLayout.finishRefresh();
                    } else {
                        binding.refreshLayout.finishLoadMore();
                    }
                    // Whenever a reply leaves the list empty, a freshly inflated empty view with
                    // its own tip text is set.
                    if(adapter.getData().isEmpty()){

                        View view = LayoutInflater.from(this).inflate(R.layout.comm_empty_layout, null);

                        ((TextView)view.findViewById(R.id.title_tips)).setText("哎呀，Ta还没有发布视频呢");
                        adapter.setEmptyView(view);
                    }

                }
        );
    }

    /**
     * Called after every change to isFollow so that the button icon matches it.
     */
    private void updateFollowUI() {
        if (!isFollow) {
            binding.followStatus.setImageResource(R.mipmap.my_follow);
        } else {
            binding.followStatus.setImageResource(R.mipmap.my_followed);
        }
    }
}
