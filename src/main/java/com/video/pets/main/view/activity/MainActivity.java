package com.video.pets.main.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.events.MainTabIndexRxBus;
import com.video.pets.comm.utils.QRCodeUtil;
import com.video.pets.databinding.ActivityMainBinding;
import com.video.pets.main.MyStatePagerAdapter;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.view.fragment.FinderFragment;
import com.video.pets.main.view.fragment.VideoFragment;
import com.video.pets.message.model.MessageUnCountBean;
import com.video.pets.message.view.fragment.MessageFragment;
import com.video.pets.message.viewmodel.MessageViewModel;
import com.video.pets.my.view.fragment.MyFragment;
import com.video.pets.togethersee.utils.RoomExceptionType;
import com.video.pets.togethersee.utils.RoomJoinType;
import com.video.pets.togethersee.view.activity.TogetherSeeMainActivity;
import com.video.pets.togethersee.viewmodel.ProfileViewModel;
import com.video.pets.view.dialog.CommPrivateDialog;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseCommRxBusBean;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.video.pets.utils.CountUtil;
import com.video.pets.utils.ImageLoaderUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ConvertUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.FileUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 主页: the bottom tabs home, action, message and my over the vp pager, the together-see button,
 * the unread dot, and on first run the privacy dialog.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MessageViewModel> {
    public static final int TAB_HOME = 0;
    public static final int TAB_ACTION = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_MY = 3;

    /** true while a MainActivity is open. */
    private static boolean loginFlag;

    private final List<Disposable> disposables = new ArrayList<>();
    private TextView[] tabs;
    private ProfileViewModel profileViewModel;

    public static boolean isLoginFlag() {
        return loginFlag;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public MessageViewModel initViewModel() {
        return new MessageViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        loginFlag = true;
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new VideoFragment());
        fragments.add(new FinderFragment());
        fragments.add(new MessageFragment());
        fragments.add(new MyFragment());
        tabs = new TextView[]{binding.home, binding.action, binding.message, binding.my};
        String[] titles = new String[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            titles[i] = tabs[i].getText().toString();
        }
        binding.vp.setAdapter(new MyStatePagerAdapter(getSupportFragmentManager(), titles, fragments));
        binding.vp.setOffscreenPageLimit(fragments.size());
        selectTab(TAB_HOME);
        rxBusSubscriptions();
        viewModel.requestCommentDefaultContent();
        if (!SPUtils.getInstance().getBoolean("First_private_protocol", false)) {
            new CommPrivateDialog(this, viewModel).show();
        }
        long roomId = SPUtils.getInstance().getLong("push_together_see_room_id", 0);
        if (roomId != 0) {
            SPUtils.getInstance().put("push_together_see_room_id", 0L);
            joinInvitedRoom(roomId);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        binding.togeterSeeLayout.setOnClickListener(v -> startActivity(new Intent(this, TogetherSeeMainActivity.class)));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getMessageUnCountBeanMutableLiveData().observe(this, new Observer<MessageUnCountBean>() {
            @Override
            public void onChanged(MessageUnCountBean bean) {
                int count = bean == null ? 0 : bean.getTaskMsgCount() + bean.getSystemMsgCount() + bean.getCommentMsgCount()
                        + bean.getLikesMsgCount() + bean.getFollowerMsgCount();
                binding.hasMessage.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.requestMessageUnCount();
    }

    public void selectTab(int index) {
        binding.vp.setCurrentItem(index, false);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }

    private void rxBusSubscriptions() {
        disposables.add(RxBus.getDefault().toObservable(CommRxBusBean.class).subscribe(bean -> {
            switch (bean.getCode()) {
                case 27:
                    selectTab(TAB_ACTION);
                    break;
                case 28:
                    selectTab(TAB_MY);
                    break;
                case 37:
                    selectTab(TAB_HOME);
                    break;
                case 29:
                case 43:
                    viewModel.requestMessageUnCount();
                    break;
                case 44:
                    shareVideoPic(bean.getVideoBean());
                    break;
                case 49:
                    updateDarkMode();
                    break;
                default:
                    break;
            }
        }));
        disposables.add(RxBus.getDefault().toObservableSticky(MainTabIndexRxBus.class)
                .subscribe(bean -> selectTab(bean.getIndex())));
        disposables.add(RxBus.getDefault().toObservable(BaseCommRxBusBean.class).subscribe(bean -> {
            if (bean.getCode() == 47) {
                joinInvitedRoom(bean.getRoomId());
            }
        }));
        for (Disposable disposable : disposables) {
            RxSubscriptions.add(disposable);
        }
    }

    /** A friend's invitation (IM push): joins the room as a friend; a closed or full room says so. */
    private void joinInvitedRoom(long roomId) {
        if (profileViewModel == null) {
            profileViewModel = new ProfileViewModel(this);
            profileViewModel.roomExceptionMutableLiveData.observe(this, code -> {
                if (code == RoomExceptionType.ROOM_IS_CLOSED || code == RoomExceptionType.ROOM_IS_FULL) {
                    showInviteJoinFailRoomFullDialog(code == RoomExceptionType.ROOM_IS_FULL);
                }
            });
        }
        profileViewModel.requestRoomJoin(RoomJoinType.JoinTypeFriend, roomId, "", true, true);
    }

    /**
     * Draws the share card of a home card's video (its long-video form: picture, title, plays and
     * likes, the user and a QR code of the video's page) into the picture file the share sheet
     * sends or saves.
     */
    private void shareVideoPic(VideoBean videoBean) {
        if (videoBean == null) {
            return;
        }
        binding.userName.setText(SPUtils.getInstance().getString("user_name"));
        ImageLoaderUtils.displayImage(SPUtils.getInstance().getString("user_avatar"), binding.userAvatar);
        binding.qrCodeIv.setImageBitmap(QRCodeUtil.createQRImage(TigerApplication.getShareDomainUrl() + "/danta/index.html"
                + "?scheme=" + "tartVideo://app.example/movie?movieId=" + videoBean.getId(), ConvertUtils.dp2px(68), ConvertUtils.dp2px(68)));
        binding.smallVideoPicIv.setVisibility(View.GONE);
        binding.smallVideoTitleTv.setVisibility(View.GONE);
        binding.longVideoPicIv.setVisibility(View.VISIBLE);
        binding.longVideoTitleTv.setVisibility(View.VISIBLE);
        binding.longVideoSeeTv.setVisibility(View.VISIBLE);
        binding.longVideoPraiseTv.setVisibility(View.VISIBLE);
        ImageLoaderUtils.displayImage(videoBean.getPicUrl(), binding.longVideoPicIv);
        binding.longVideoTitleTv.setText(videoBean.getContent());
        binding.longVideoSeeTv.setText(CountUtil.getCount(videoBean.getViewCount()));
        binding.longVideoPraiseTv.setText(videoBean.getLikeCount());
        binding.shareLayout.postDelayed(() -> {
            View card = binding.shareContainerLayout.getChildAt(0);
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, card.getWidth()), Math.max(1, card.getHeight()), Bitmap.Config.RGB_565);
            card.draw(new Canvas(bitmap));
            FileUtils.saveBitmapToSD(bitmap, FileUtils.getSavePicDirectory());
        }, 200);
    }

    @Override
    public void updateDarkMode() {
        super.updateDarkMode();
        binding.bottomLayout.setBackgroundColor(getResources().getColor(TigerApplication.isDarkMode() ? R.color.color_010101 : R.color.bg_one));
    }

    @Override
    protected void onDestroy() {
        loginFlag = false;
        for (Disposable disposable : disposables) {
            RxSubscriptions.remove(disposable);
        }
        super.onDestroy();
    }
}
