/*
 * Screen that lists watch-together rooms in a pull-to-refresh list, with an auto-scrolling
 * carousel of movie matches above it. All requests go through ProfileViewModel. Results come back
 * through its LiveData fields, whose observers fill the two adapters, open TogetherRoomActivity
 * for a joined or created room, or show a dialog when a room is full or closed. The isRefresh and
 * pageIndex fields are shared between the refresh listener and the room-list observer, so each
 * result knows whether to replace rows or append them. Each resume starts a refresh and tries to
 * join a room from a link on the clipboard.
 */
package com.video.pets.togethersee.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.databinding.ActivityTogetherSeeMainBinding;
import com.video.pets.togethersee.model.ProfileMovieMatchBean;
import com.video.pets.togethersee.model.RoomListBean;
import com.video.pets.togethersee.utils.RoomExceptionType;
import com.video.pets.togethersee.utils.RoomJoinType;
import com.video.pets.togethersee.view.adapter.ProfileMovieMatchAdapter;
import com.video.pets.togethersee.view.adapter.TogetherSeeRoomAdapter;
import com.video.pets.togethersee.view.fragment.AddPlayFragment;
import com.video.pets.togethersee.viewmodel.ProfileViewModel;
import com.video.pets.utils.ClipManagerUtil;
import com.video.pets.view.banner.WeakHandler;
import com.video.pets.view.layoutmanager.CarouselLayoutManager;
import com.video.pets.view.recyclerbanner.layoutmanager.OverFlyingLayoutManager;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class TogetherSeeMainActivity extends BaseActivity<ActivityTogetherSeeMainBinding, ProfileViewModel> implements View.OnClickListener {

    /**
     * Feeds the carousel in togetherSeeMatchRv and is replaced wholesale each time a movie-match
     * result arrives.
     */
    private ProfileMovieMatchAdapter profileMovieMatchAdapter;

    private OverFlyingLayoutManager mOverFlyingLayoutManager;//RecyclerView管理器
    /**
     * Together with mRunnable this forms the carousel timer; both are created in
     * initRecyclerBanner, which initData calls before the movie-match list is requested.
     */
    private WeakHandler weakHandler;
    private Runnable mRunnable;
    private TogetherSeeRoomAdapter togetherSeeRoomAdapter;
    /**
     * Set by the refresh listener just before each request, so the room-list observer can tell
     * whether the result should replace the rows or be appended to them.
     */
    private boolean isRefresh = true;
    /**
     * Next page to ask for; reset to 1 on refresh and raised only after a full page arrives.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        fitsSystem = false;
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens instead of letting the
        // keyboard cover the content.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.activity_together_see_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ProfileViewModel initViewModel() {
        return new ProfileViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The carousel is set up before the room list so that weakHandler and mRunnable exist
        // before the match request below is sent.
        initRecyclerBanner();
        binding.togetherRoomRv.setLayoutManager(new LinearLayoutManager(this));
        togetherSeeRoomAdapter = new TogetherSeeRoomAdapter();
        binding.togetherRoomRv.setAdapter(togetherSeeRoomAdapter);
        binding.backIv.setOnClickListener(this);
        binding.inviteLayout.setOnClickListener(this);
        binding.matchLayout.setOnClickListener(this);
        binding.togetherSeeMatchRv.setOnClickListener(this);
        // Asks for the first page of ten movie matches; its observer fills the carousel and
        // restarts the timer.
        viewModel.requestMovieMatchList(1, 10);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh plays the refresh animation and fires onRefresh, so the room list reloads
        // from page one on every resume.
        binding.refreshLayout.autoRefresh();
        clipJoinRoom();
    }

    /**
     * Joins a room from a clipboard link, but only when the user is not already in a room, a token
     * is stored, and the clipboard is not blank.
     */
    private void clipJoinRoom() {
        if (TogetherRoomActivity.inRoomFlag) {
            KLog.e("TogetherRoomActivity 在房间");
            return;
        }
        if (!StringUtils.isNotBlank(SPUtils.getInstance().getString("token"))) return;
        String clipContent = ClipManagerUtil.getClipContent(this);
        if (!StringUtils.isNotBlank(clipContent)) {
            return;
        }
        viewModel.requestRoomJoin(RoomJoinType.JoinTypeLink, 0, clipContent, true, false);
        // Clearing the clipboard after sending the link keeps the same link from being sent again
        // on the next resume.
        ClipManagerUtil.clearClipboard(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.roomExceptionMutableLiveData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer code) {
                // Only the full and closed codes are handled here; the argument is true for a full
                // room and false for a closed one, and any other code is ignored.
                if (code == RoomExceptionType.ROOM_IS_FULL || code == RoomExceptionType.ROOM_IS_CLOSED) {
                    showInviteJoinFailRoomFullDialog(code == RoomExceptionType.ROOM_IS_FULL);
                }
            }

        });
        viewModel.roomJoinBeanMutableLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long id) {
                // A null or 0 id means no room was joined, so nothing opens; a join passes 1 as
                // the last argument, while a created room below passes 0.
                if (id == null || id == 0) return;
                TogetherRoomActivity.startActivity(TogetherSeeMainActivity.this, id, true, 1);
            }
        });
        viewModel.roomIdMutableLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long roomId) {
                // A created room other than 0 opens the room and hides the add container that was
                // used to pick what to play.
                if (roomId != 0) {
                    TogetherRoomActivity.startActivity(TogetherSeeMainActivity.this, roomId, true, 0);
                    setSelcetPlayVisible(false);
                }
            }
        });
        viewModel.roomListBeanMutableLiveData.observe(this, new Observer<RoomListBean>() {
            @Override
            public void onChanged(RoomListBean roomListBean) {
                if (roomListBean != null) {
                    if (isRefresh) {
                        togetherSeeRoomAdapter.setNewData(roomListBean.getList());
                    } else {
                        togetherSeeRoomAdapter.addData(roomListBean.getList());
                    }
                }
                // The matching animation is ended even when the result is null, so the indicator
                // never stays spinning after a failed request.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }
                // A short page marks the end: if page 1 returns 20 rows, pageIndex becomes 2 and
                // load-more asks for page 2; if that returns 7 rows, no more data is set and
                // pageIndex stays 2. A null result or null list also ends paging.
                if (roomListBean == null || roomListBean.getList() == null || roomListBean.getList().size() < 20) {
                    binding.refreshLayout.setNoMoreData(true);
                } else {
                    pageIndex++;
                }
                // When nothing is listed after a refresh, load-more is switched off and an empty
                // view with its extra buttons hidden is shown instead of the rows; once rows are
                // listed again, load-more is switched back on.
                if (togetherSeeRoomAdapter.getData().isEmpty()) {
                    binding.refreshLayout.setEnableLoadMore(false);
                    View emptyView = LayoutInflater.from(TogetherSeeMainActivity.this).inflate(R.layout.comm_empty_my_pets_layout, null);
                    TextView titleTv = emptyView.findViewById(R.id.title_tips);
                    RelativeLayout hotVideoLayout = emptyView.findViewById(R.id.hot_video_layout);
                    View addView = emptyView.findViewById(R.id.add_pets);
                    addView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(addView, View.GONE);
                    titleTv.setText("暂无数据～");
                    hotVideoLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(hotVideoLayout, View.GONE);
                    togetherSeeRoomAdapter.setEmptyView(emptyView);
                } else {
                    binding.refreshLayout.setEnableLoadMore(true);
                }
            }

        });

        viewModel.getProfileMovieMatchListBeanMutableLiveData().observe(this, new Observer<ProfileMovieMatchBean>() {
            @Override
            public void onChanged(ProfileMovieMatchBean profileMovieMatchBean) {
                if (profileMovieMatchBean == null) return;
                // Restarting from 0 and clearing every pending callback first keeps only one timer
                // chain running, whose first tick comes 1.5 seconds later.
                currentPosition = 0;
                weakHandler.removeCallbacksAndMessages(null);
                weakHandler.postDelayed(mRunnable, 1500);
                profileMovieMatchAdapter.setNewData(profileMovieMatchBean.getModelPagerEntity().getList());
            }
        });

    }

    @Override
    public void initListener() {
        super.initListener();
        // Tapping a child view and tapping the row both join the tapped room by its id, using the
        // room-list join type and an empty link.
        togetherSeeRoomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                viewModel.requestRoomJoin(RoomJoinType.JoinTypeRoomList, togetherSeeRoomAdapter.getData().get(position).getId(), "", false, true);
            }
        });
        togetherSeeRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                viewModel.requestRoomJoin(RoomJoinType.JoinTypeRoomList, togetherSeeRoomAdapter.getData().get(position).getId(), "", false, true);
            }
        });
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Appends the next page; pageIndex was already advanced by the observer when the
                // last page was full.
                isRefresh = false;
                viewModel.requestRoomList(pageIndex, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                // Refresh always starts again from page one, and the observer then replaces the
                // rows.
                pageIndex = 1;
                viewModel.requestRoomList(pageIndex, pageSize);

            }
        });
    }


    /**
     * Shows a fresh AddPlayFragment, created with 0 and true, in the add container above the list.
     */
    public void setAddPlayList() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment appDialogFragment = AddPlayFragment.Companion.newInstance(0, true);
        Fragment oldFragment = fragmentManager.findFragmentById(R.id.fl_add_container);
        if (oldFragment != null) {
            fragmentTransaction.remove(oldFragment);
        }
        // Every call removes any fragment already in fl_add_container, adds a fresh
        // AddPlayFragment into it and then makes the container visible.
        FragmentTransaction addTransaction = fragmentTransaction.add(R.id.fl_add_container, appDialogFragment);
        VdsAgent.onFragmentTransactionAdd(fragmentTransaction, R.id.fl_add_container, appDialogFragment, addTransaction);
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, where a plain commit would throw.
        addTransaction.commitAllowingStateLoss();
        binding.flAddContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.flAddContainer, View.VISIBLE);
    }


    /**
     * Only the container's visibility changes; whatever fragment is in it stays attached.
     */
    public void setSelcetPlayVisible(boolean isShow) {
        binding.flAddContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
        VdsAgent.onSetViewVisibility(binding.flAddContainer, isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes the subtype and the resource id list to the view model unchanged.
     */
    public void createRoom(int resourceSubtype, List videoResourceIds) {
        viewModel.requestRoomCreate(resourceSubtype, videoResourceIds);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent is told about every click before the view id is checked.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.invite_layout:
                setAddPlayList();
                break;
            // The carousel and the match area both open TogetherSeeActivity.
            case R.id.together_see_match_rv:
            case R.id.match_layout:
                startActivity(new Intent(this, TogetherSeeActivity.class));
                break;
        }
    }


    /**
     * Number of timer ticks since the last movie-match result; each tick raises it by one, and a
     * new result sets it back to 0.
     */
    private int currentPosition = 0;

    private void initRecyclerBanner() {
        // The listener intercepts every touch, so the carousel and its items never handle touches
        // themselves. Every event of a gesture reaches onTouchEvent, and
        // ViewUtil.isFastDoubleClick(1500) decides whether that event opens TogetherSeeActivity.
        binding.togetherSeeMatchRv.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            @Override
            public boolean onInterceptTouchEvent(@androidx.annotation.NonNull RecyclerView rv, @androidx.annotation.NonNull MotionEvent e) {
                return true;
            }

            @Override
            public void onTouchEvent(@androidx.annotation.NonNull RecyclerView rv, @androidx.annotation.NonNull MotionEvent e) {
                KLog.e("onTouchEvent");
                if (!ViewUtil.isFastDoubleClick(1500)) {
                    startActivity(new Intent(TogetherSeeMainActivity.this, TogetherSeeActivity.class));
                }
                return;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        CarouselLayoutManager linearLayoutManager = new CarouselLayoutManager(TogetherSeeMainActivity.this, 21, 0.85F, 0);
        profileMovieMatchAdapter = new ProfileMovieMatchAdapter(true);
        binding.togetherSeeMatchRv.setAdapter(profileMovieMatchAdapter);
        binding.togetherSeeMatchRv.setLayoutManager(linearLayoutManager);
        weakHandler = new WeakHandler();
        // Each tick scrolls to currentPosition plus the item count; with 10 items the first tick
        // targets 11 and the second 12.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                currentPosition++;
                binding.togetherSeeMatchRv.smoothScrollToPosition(currentPosition + profileMovieMatchAdapter.getItemCount());
                // The runnable posts itself again every 1.5 seconds, so the chain runs until the
                // match observer removes all callbacks from weakHandler.
                weakHandler.postDelayed(this, 1500);
            }
        };
        profileMovieMatchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(TogetherSeeMainActivity.this, TogetherSeeActivity.class));
            }
        });

    }


}
