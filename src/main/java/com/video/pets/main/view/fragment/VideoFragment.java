/*
 * Hosts the video home screen: a search box, a day/night toggle, and a ViewPager with one
 * VideoContentFragment per video type from ActionViewModel. initData subscribes to the bus and
 * asks for emoticons and the search hint. requestData runs from onResume and whenever the fragment
 * becomes visible; it asks for activity config, new-device status and the type list, but only when
 * no tabs exist yet or a token error was seen. The type-list observer builds the tabs, the
 * new-device observer shows a reward dialog, and a no-network signal registers a retry page that
 * repeats every request. tabPosition and oldPosition track page changes so that visibility hints
 * and setEnable(false) reach the right child.
 */
package com.video.pets.main.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadSir;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SystemUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.BaseDialog;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.CommonDialog;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.action.viewmodel.ActionViewModel;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.model.NewDeviceBean;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.coinearn.view.activity.InviteVerificationActivity;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.callback.NetWorkCallback;
import com.video.pets.databinding.FragmentVideoBinding;
import com.video.pets.main.MyStatePagerAdapter;
import com.video.pets.search.view.activity.SearchActivity;
import com.video.pets.utils.FontUtils;
import com.video.pets.utils.RippleAnimation;
import com.video.pets.video.model.VideoTypeList;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment<FragmentVideoBinding, ActionViewModel> {
    /**
     * Child pages in tab order: index i matches page i of the pager and element i of the type list
     * given to the adapter.
     */
    private List<Fragment> fragmentArrayList = new ArrayList<>();
    private MyStatePagerAdapter myStatePagerAdapter;
    /**
     * Index of the selected page; oldPosition holds the one selected before it, both start at 0,
     * and onPageSelected updates them together.
     */
    private int tabPosition;
    private Disposable disposable;
    private int oldPosition;
    /**
     * Set by the token-error observer and cleared by requestData once it has re-requested; while
     * true, requestData fetches even if tabs exist.
     */
    private boolean tokenError;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_video;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ActionViewModel initViewModel() {
        return new ActionViewModel(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        rxBusSubscriptions();
        viewModel.requestEmoticonList();
        viewModel.requestSearchBlank();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.darkModeIv.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (TigerApplication.isDarkMode()) {
                TigerApplication.setDarkMode(false);
            } else {
                TigerApplication.setDarkMode(true);
            }
            RippleAnimation.create(binding.darkModeIv, 0, 0).setDuration(500).start();
            // Posts code 49 on the bus for other subscribers, then restyles this fragment for the
            // new mode.
            RxBus.getDefault().post(new CommRxBusBean(49));
            updateDarkMode();
        });

        binding.searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                KLog.e("onPageSelected");
                // oldPosition takes the previous tabPosition before that is overwritten; moving
                // from tab 0 to tab 2 leaves oldPosition 0 and tabPosition 2.
                oldPosition = tabPosition;
                tabPosition = i;
                // The size check keeps the get in range, and the page being left is disabled; the
                // cast relies on initFragment adding only VideoContentFragment instances.
                if (fragmentArrayList.size() > 0 && fragmentArrayList.size() > oldPosition) {
                    VideoContentFragment oldContentFragment = (VideoContentFragment) fragmentArrayList.get(oldPosition);
                    oldContentFragment.setEnable(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.getSearchBlankLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String searchBlank) {
                // A blank hint keeps the current search text; otherwise the hint is formatted into
                // the search_header_tips string.
                if (StringUtils.isNotBlank(searchBlank)) {
                    binding.searchTv.setText(String.format(VideoFragment.this.getString(R.string.search_header_tips), searchBlank));
                }
            }
        });

        viewModel.getTokenError().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean tokenError) {
                // Only true is recorded here; a false value never clears the flag, which is reset
                // by requestData.
                if (tokenError) {
                    VideoFragment.this.tokenError = true;
                }
            }
        });

        viewModel.getNoNetWork().observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(@Nullable Boolean isNoNetWork) {
                if (isNoNetWork) {
                    KLog.e("ERROR.HTTP_ERROR");
                    // The retry page is registered and shown once, on the first no-network signal;
                    // later signals add nothing while loadService exists.
                    if (loadService == null) {
                        loadService = LoadSir.getDefault().register(binding.rootView, new Callback.OnReloadListener() {
                            @Override
                            public void onReload(View v) {
                                // Retry repeats both the initData requests and the requestData
                                // ones, so one tap refetches everything this screen loads.
                                viewModel.requestEmoticonList();
                                viewModel.requestActivityConfigDetail();
                                viewModel.requestDeviceIsNew(SystemUtils.getDeviceId(TigerApplication.getTigerApplication()));
                                viewModel.requestVideoTypeList();
                                viewModel.requestSearchBlank();
                            }
                        });
                        loadService.showCallback(NetWorkCallback.class);
                    }
                }
            }
        });

        viewModel.getVideoTypeListMutableLiveData().observe(this, new Observer<List<VideoTypeList>>() {
            @Override
            public void onChanged(@Nullable List<VideoTypeList> videoTypeLists) {
                // A null or empty list leaves the existing tabs and any retry page as they are.
                if (videoTypeLists == null || videoTypeLists.size() <= 0) {
                    return;
                }
                if (loadService != null) {
                    loadService.showSuccess();
                }
                initFragment(videoTypeLists);
            }
        });
        viewModel.getNewDeviceBeanMutableLiveData().observe(this, new Observer<NewDeviceBean>() {
            @Override
            public void onChanged(@Nullable NewDeviceBean newDeviceBean) {
                if (newDeviceBean == null) {
                    return;
                }
                // The dialog appears only for a new device, but the retry page is cleared for any
                // non-null answer.
                if (newDeviceBean.isIsNewDevice()) {
                    showNewUserDialog(newDeviceBean);
                }
                if (loadService != null) {
                    loadService.showSuccess();
                }
            }
        });

    }

    /**
     * Rebuilds all tabs from scratch. Each VideoTypeList becomes a VideoContentFragment whose
     * arguments carry the default type flag, the type's objectId as tab_id and its name as
     * tab_name. The new adapter replaces the old one and the tab strip is rebound to the pager.
     * The offscreen limit equals the tab count, so with 5 types all pages stay alive whichever is
     * selected.
     */
    private void initFragment(List<VideoTypeList> videoTypeLists) {
        fragmentArrayList.clear();
        for (VideoTypeList mVideoTypeList : videoTypeLists) {
            VideoContentFragment videoContentFragment = new VideoContentFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type_flag", VideoContentFragment.DEF_TYPE);
            bundle.putInt("tab_id", mVideoTypeList.getObjectId());
            bundle.putString("tab_name", mVideoTypeList.getName());

            videoContentFragment.setArguments(bundle);
            fragmentArrayList.add(videoContentFragment);
        }
        myStatePagerAdapter = new MyStatePagerAdapter(getChildFragmentManager(), videoTypeLists, fragmentArrayList);
        binding.viewPager.setAdapter(myStatePagerAdapter);
        binding.slidingTabLayout.setViewPager(binding.viewPager);
        binding.viewPager.setOffscreenPageLimit(videoTypeLists.size());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; requestData itself decides whether any fetch is needed.
        requestData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        KLog.e("isVisibleToUser " + isVisibleToUser);
        // Visibility is forwarded only when tabs exist and tabPosition is in range. On becoming
        // visible after a page change, the previous page is first told it is hidden, and then the
        // current page gets this fragment's hint; for example, visible with tabPosition 2 and
        // oldPosition 0 hides child 0 and shows child 2.
        if (fragmentArrayList.size() > 0 && fragmentArrayList.size() > tabPosition) {
            if (isVisibleToUser && tabPosition != oldPosition) {
                fragmentArrayList.get(oldPosition).setUserVisibleHint(!isVisibleToUser);
            }

            KLog.e("tabPosition " + tabPosition + " oldPosition " + oldPosition);
            fragmentArrayList.get(tabPosition).setUserVisibleHint(isVisibleToUser);
        }
        if (isVisibleToUser) {
            requestData();
        }
    }

    private void requestData() {
        // Guards calls that arrive before initViewModel has supplied a view model.
        if (viewModel == null) {
            return;
        }
        // A token error forces a refetch and clears the flag. Otherwise a fetch happens only while
        // no tabs have been built, so returning to an already loaded screen sends no requests.
        if (tokenError) {
            viewModel.requestActivityConfigDetail();
            viewModel.requestDeviceIsNew(SystemUtils.getDeviceId(TigerApplication.getTigerApplication()));
            viewModel.requestVideoTypeList();
            tokenError = false;
        } else if (fragmentArrayList == null || fragmentArrayList.isEmpty()) {
            viewModel.requestActivityConfigDetail();
            viewModel.requestDeviceIsNew(SystemUtils.getDeviceId(TigerApplication.getTigerApplication()));
            viewModel.requestVideoTypeList();
        }
    }

    private void rxBusSubscriptions() {
        // Only code 29 is handled, and only after the new-user dialog's bottom image has set
        // newDevice; in that case the device-award request is sent.
        disposable = RxBus.getDefault().toObservable(CommRxBusBean.class).subscribe(new Consumer<CommRxBusBean>() {
            @Override
            public void accept(CommRxBusBean commRxBusBean) throws Exception {
                if (commRxBusBean == null) {
                    return;
                }
                if (commRxBusBean.getCode() != 29) {
                    return;
                }
                if (newDevice) {
                    viewModel.requestUserDeviceIsAward();
                }
            }
        });
        RxSubscriptions.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(disposable);
    }

    /**
     * Set to true only when the bottom image of the new-user dialog is tapped, and never reset in
     * this class.
     */
    private boolean newDevice;

    /**
     * Fills the dialog from the bean: the coin amount in a bold font, the RMB amount in brackets,
     * and the same coin amount formatted into new_user_content. Close only dismisses. The bottom
     * image dismisses, then opens invite verification if a non-blank token is stored, or the login
     * dialog if not, and marks newDevice.
     */
    private void showNewUserDialog(NewDeviceBean newDeviceBean) {
        BaseDialog commonDialog = CommonDialog.newInstance().setLayoutId(R.layout.dialog_new_user).setConvertListener((holder, dialog) -> {
            TextView moneyTv = holder.getView(R.id.money_tv);
            TextView coinTv = holder.getView(R.id.coin_tv);
            ImageView bottomImage = holder.getView(R.id.bottom_iv);
            TextView contentTv = holder.getView(R.id.content);
            ImageView closeIv = holder.getView(R.id.close_iv);
            coinTv.setTypeface(FontUtils.getFontGoogleSansBold());
            coinTv.setText(String.valueOf(newDeviceBean.getAwardDtbAmount()));
            moneyTv.setText("(¥" + newDeviceBean.getAwardRmbAmount() + ")");
            contentTv.setText(String.format(getString(R.string.new_user_content), newDeviceBean.getAwardDtbAmount()));
            closeIv.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dialog.dismiss();
            });
            bottomImage.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                dialog.dismiss();
                if (StringUtils.isNotBlank(SPUtils.getInstance().getString("token"))) {
                    startActivity(new Intent(getActivity(), InviteVerificationActivity.class));
                } else {
                    ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) getActivity());
                }
                newDevice = true;
            });
        }).setShowTop(true);
        commonDialog.show(getChildFragmentManager());

    }

    @Override
    public void updateDarkMode() {
        super.updateDarkMode();
        if (TigerApplication.isDarkMode()) {
            binding.darkModeIv.setImageResource(R.drawable.day_icon);
            binding.rootView.setBackgroundColor(getResources().getColor(R.color.bg_one_night));
            binding.searchTv.setSv_fillColor(getResources().getColor(R.color.view_line_night));
            binding.searchTv.setTextColor(getResources().getColor(R.color.text_two_night));
            binding.searchTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.search_icon_night, 0, 0, 0);
            binding.slidingTabLayout.setTextColor(getResources().getColor(R.color.text_one_night), getResources().getColor(R.color.text_two_night));
        } else {
            binding.darkModeIv.setImageResource(R.drawable.night_icon);
            binding.rootView.setBackgroundColor(getResources().getColor(R.color.bg_one));
            binding.searchTv.setSv_fillColor(getResources().getColor(R.color.view_line));
            binding.searchTv.setTextColor(getResources().getColor(R.color.text_two));
            binding.searchTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.search_icon, 0, 0, 0);
            binding.slidingTabLayout.setTextColor(getResources().getColor(R.color.text_one), getResources().getColor(R.color.text_two));
        }
    }
}
