/*
 * Shows the signed-in user's profile card and sends taps on its entries to the user's own screens,
 * offering the login sheet instead when nobody is signed in. The init overrides supply the layout,
 * the binding variable id and the view model. initListener wires every tap. initViewObservable
 * subscribes to the view model's user info and experience-officer data, then fires the officer
 * query. Each onResume switches the card between the login prompt and the profile and refreshes
 * the user info when signed in. showUser fills the card from each posted UserInfoBean.
 */
package com.video.pets.my.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.coinearn.view.activity.MissionCenterActivity;
import com.video.pets.databinding.FragmentMyBinding;
import com.video.pets.my.model.UserInfoBean;
import com.video.pets.my.view.activity.MyAttentionFansActivity;
import com.video.pets.my.view.activity.MyLikeActivity;
import com.video.pets.my.view.activity.MyWantListActivity;
import com.video.pets.my.view.activity.ShareAppActivity;
import com.video.pets.my.view.activity.UserInfoActivity;
import com.video.pets.my.viewmodel.MyViewModel;
import com.video.pets.upload.view.activity.VideoPublishActivity;
import com.video.pets.utils.CountUtil;
import com.video.pets.utils.ImageLoaderUtils;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.UserHelper;

/**
 * 我的: the signed-in user's card (name, avatar, follows, fans, likes) over the entries of
 * MyViewModel's binding commands; logged out, the card offers the login sheet.
 */
public class MyFragment extends BaseFragment<FragmentMyBinding, MyViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_my;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MyViewModel initViewModel() {
        return new MyViewModel(getActivity());
    }

    @Override
    public void initListener() {
        super.initListener();
        // The login prompt is only visible while logged out (see onResume), so a tap here always
        // opens the login sheet.
        binding.loginTv.setOnClickListener(v -> ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) getActivity()));
        binding.profile.setOnClickListener(v -> open(UserInfoActivity.class));
        // MyAttentionFansActivity receives position 0 from the follow counter and 1 from the fans
        // counter, and the same screen opens on the matching tab.
        binding.followLayout.setOnClickListener(v -> openFollows(0));
        binding.fansLayout.setOnClickListener(v -> openFollows(1));
        binding.likeLayout.setOnClickListener(v -> open(MyLikeActivity.class));
        binding.wantSeeBar.setOnClickListener(v -> open(MyWantListActivity.class));
        binding.uploadBar.setOnClickListener(v -> open(VideoPublishActivity.class));
        binding.shareLayout.setOnClickListener(v -> ShareAppActivity.startActivity(getActivity(), true));
        // The mission center bar is looked up by id on the root view rather than through a binding
        // field; a tap opens MissionCenterActivity with no login check.
        binding.getRoot().findViewById(R.id.mission_center_bar).setOnClickListener(v -> MissionCenterActivity.start(getActivity()));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again when it is recreated.
        viewModel.getUserInfoMutableLiveData().observe(getViewLifecycleOwner(), this::showUser);
        // 体验官: the QQ group and its invitation, the group number copied on a tap
        viewModel.getExperienceOfficerBeanMutableLiveData().observe(getViewLifecycleOwner(), officer -> {
            // A null officer hides the whole QQ block; otherwise the block shows and its texts and
            // copy action are refreshed from the new value.
            binding.qqLayout.setVisibility(officer == null ? View.GONE : View.VISIBLE);
            if (officer != null) {
                binding.becomeTv.setText(officer.getRemark());
                binding.qqTv.setText("QQ群：" + officer.getQqEoGroup());
                // The copy handler is replaced on each post, so it always copies the group number
                // of the latest officer value.
                binding.copyTv.setOnClickListener(v -> {
                    ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE))
                            .setPrimaryClip(ClipData.newPlainText(null, officer.getQqEoGroup()));
                    ToastUtils.showShort("已复制");
                });
            }
        });
        // The officer query runs once per view creation, while the user info is fetched on every
        // resume.
        viewModel.requestQueryExperienceOfficer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The login state is read again on each resume, so returning from the login sheet or a
        // logout switches the card without recreating the fragment.
        boolean login = UserHelper.isLogin();
        binding.loginTv.setVisibility(login ? View.GONE : View.VISIBLE);
        binding.profile.setVisibility(login ? View.VISIBLE : View.GONE);
        if (login) {
            viewModel.requestUserInfo("");
        }
    }

    private void showUser(UserInfoBean user) {
        // A null post leaves the card showing the previous user.
        if (user == null) {
            return;
        }
        binding.userNameTv.setText(user.getNickName());
        binding.descTv.setText(user.getSignature());
        ImageLoaderUtils.displayImage(user.getAvatar(), binding.userAvatar);
        // Each counter is formatted through CountUtil before display.
        binding.follow.setText(CountUtil.getCount(user.getFollowCount()));
        binding.fans.setText(CountUtil.getCount(user.getFansCount()));
        binding.praise.setText(CountUtil.getCount(user.getLikedCount()));
    }

    /** The screens of one's own data need a signed-in user; logged out, the login sheet opens. */
    private void open(Class<?> screen) {
        // The login state is checked again at tap time because the user may have logged out since
        // the card was laid out.
        if (!UserHelper.isLogin()) {
            ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) getActivity());
            return;
        }
        startActivity(new Intent(getActivity(), screen).putExtra("userId", myId()));
    }

    /** The signed-in user's id as the login stored it (UserHelper keeps the first one it read). */
    private static String myId() {
        // Reads the stored id as a long and turns it into a String, because the target screens
        // receive "userId" as a String extra.
        return String.valueOf(SPUtils.getInstance().getLong("user_id"));
    }

    private void openFollows(int position) {
        if (!UserHelper.isLogin()) {
            ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) getActivity());
            return;
        }
        // The "isMy" flag marks the lists as the signed-in user's own, and "position" picks the
        // starting tab.
        startActivity(new Intent(getActivity(), MyAttentionFansActivity.class)
                .putExtra("userId", myId())
                .putExtra("isMy", true)
                .putExtra("position", position));
    }
}
