package com.video.pets.main.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.events.MainTabIndexRxBus;
import com.video.pets.databinding.ActivityMainBinding;
import com.video.pets.main.MyStatePagerAdapter;
import com.video.pets.main.view.fragment.AttentionFragment;
import com.video.pets.main.view.fragment.VideoFragment;
import com.video.pets.message.model.MessageUnCountBean;
import com.video.pets.message.view.fragment.MessageFragment;
import com.video.pets.message.viewmodel.MessageViewModel;
import com.video.pets.my.view.fragment.MyFragment;
import com.video.pets.togethersee.view.activity.TogetherRoomActivity;
import com.video.pets.togethersee.view.activity.TogetherSeeMainActivity;
import com.video.pets.view.dialog.CommPrivateDialog;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseCommRxBusBean;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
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

    public static boolean isLoginFlag() {
        return loginFlag;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 1;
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
        fragments.add(new AttentionFragment());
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
            TogetherRoomActivity.startActivity(this, roomId, false, 0);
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
                TogetherRoomActivity.startActivity(this, bean.getRoomId(), false, 0);
            }
        }));
        for (Disposable disposable : disposables) {
            RxSubscriptions.add(disposable);
        }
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
