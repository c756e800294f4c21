/*
 * Runs a matching screen: the user picks options, starts a match, and waits while a movie carousel
 * scrolls by itself until the server pairs them into a room. Option lists and carousel data arrive
 * through the view model's LiveData. Pressing start posts the chosen answers, and a URL posted to
 * the match LiveData opens a socket through the shared WebSocketUtil singleton, whose listener is
 * set here and cleared on exit, at the latest in onDestroy. toggleLayout swaps the two screens,
 * and the back icon's visibility records which one is showing. A WeakHandler runnable moves the
 * carousel every 1500 ms until its callbacks are removed.
 */
package com.video.pets.togethersee.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONFormatExcetion;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONToBeanHandler;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.CommonDialog;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.databinding.ActivityTogetherSeeStartBinding;
import com.video.pets.togethersee.model.ProfileMovieMatchBean;
import com.video.pets.togethersee.model.ProfileOptionAnswerItem;
import com.video.pets.togethersee.model.ProfileOptionItem;
import com.video.pets.togethersee.model.ProfileOptionsBean;
import com.video.pets.togethersee.model.ProfileOptionsItem;
import com.video.pets.togethersee.utils.CommScoketType;
import com.video.pets.togethersee.utils.CommSocketMessageBean;
import com.video.pets.togethersee.utils.InWebSocketMessage;
import com.video.pets.togethersee.utils.MatchType;
import com.video.pets.togethersee.utils.WebSocketUtil;
import com.video.pets.togethersee.view.adapter.ProfileMovieMatchAdapter;
import com.video.pets.togethersee.view.adapter.TogetherWantAdapter;
import com.video.pets.togethersee.viewmodel.ProfileViewModel;
import com.video.pets.utils.ImageLoaderUtils;
import com.video.pets.view.banner.WeakHandler;
import com.video.pets.view.dialog.CommThreeDialog;
import com.video.pets.view.layoutmanager.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class TogetherSeeActivity extends BaseActivity<ActivityTogetherSeeStartBinding, ProfileViewModel> implements View.OnClickListener {
    /**
     * Answers built from the selected options. The start click clears this list,
     * isSelectedMatchOptions refills it, and it is then passed to requestMatchAnswer.
     */
    private List<ProfileOptionAnswerItem> userOptionAnswerList = new ArrayList<>();
    /**
     * Read by showMatchFailDialog. Set by showCancelMatchDialog, and reset by the start click and
     * by the wait button.
     */
    private boolean isCancelMatch = false;
    /**
     * Kept so the cancel dialog can dismiss a fail dialog that is already showing.
     */
    private CommonDialog matchFailDialog;
    private TogetherWantAdapter togetherWantAdapter;
    private TogetherWantAdapter togetherLikeAdapter;

    /**
     * True while the like grid is collapsed to its first three items. It starts false because the
     * options observer fills the grid in full, and each up/down click flips it.
     */
    private boolean upDownFlag;
    ProfileMovieMatchAdapter profileMovieMatchAdapter;
    /**
     * Ticks of the carousel runnable since the last data load; reset to 0 when new match data
     * arrives.
     */
    int currentPosition = 0;
    /**
     * Runs mRunnable. Because the runnable reposts itself, removeCallbacksAndMessages(null) is
     * what stops it.
     */
    WeakHandler weakHandler;
    Runnable mRunnable;
    /**
     * Connection-failure dialog, kept so a second failure replaces it instead of stacking on it.
     */
    private CommThreeDialog dialog;
    /**
     * Full like-option list, held apart from the adapter, which may hold only the first three
     * items when collapsed. The start click builds answers from this list, so selections hidden by
     * collapsing still count.
     */
    private List<ProfileOptionItem> likeProfileOptionItems = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        fitsSystem = false;
        return R.layout.activity_together_see_start;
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
        // Content draws under the status bar (fitsSystem is false), so the title and back icon are
        // pushed down by the status bar height.
        ViewUtil.setViewMargin(binding.titleTv, false, 0, 0, ScreenUtils.getStatusHeight(), 0);
        ViewUtil.setViewMargin(binding.backIv, false, 0, (int) ScreenUtils.dip2px(15), ScreenUtils.getStatusHeight(), 0);

        // The avatar URL is read from the preference key user_avatar.
        ImageLoaderUtils.displayImage(SPUtils.getInstance().getString("user_avatar"), binding.userAvatarIv);
        binding.wantRv.setLayoutManager(new GridLayoutManager(this, 3));
        togetherWantAdapter = new TogetherWantAdapter();
        binding.wantRv.setAdapter(togetherWantAdapter);

        binding.likeRv.setLayoutManager(new GridLayoutManager(this, 3));
        togetherLikeAdapter = new TogetherWantAdapter();

        binding.likeRv.setAdapter(togetherLikeAdapter);

        // The option lists come back through getProfileOptionsBeanMutableLiveData, observed in
        // initViewObservable.
        viewModel.requestProfileOptionsMatchList();

        initRecyclerBanner();
        initNetWork();
    }

    private NetworkConnectChangedReceiver networkConnectChangedReceiver;
    /**
     * The receiver only logs connectivity changes; onDestroy unregisters it.
     */
    private void initNetWork() {
        networkConnectChangedReceiver = new NetworkConnectChangedReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//只有持有相同的action的接受者才能接收此广播
        registerReceiver(networkConnectChangedReceiver, filter);
    }

    private void initRecyclerBanner() {
        // Every touch is swallowed so the user cannot drag the carousel; only mRunnable moves it.
        binding.recyclerBanner.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            //拦截触摸事件
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                return true;//拦截所有触摸事件
            }
            //请求不拦截当前触摸事件
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
            //处理拦截到的触摸事件
            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }
        });
        CarouselLayoutManager carouselLayoutManager = new CarouselLayoutManager(this, 60, 0);
        profileMovieMatchAdapter = new ProfileMovieMatchAdapter(false);
        binding.recyclerBanner.setAdapter(profileMovieMatchAdapter);
        binding.recyclerBanner.setLayoutManager(carouselLayoutManager);
        weakHandler = new WeakHandler();
        // Each tick scrolls one step further and reposts itself. The target is offset by the item
        // count: with 10 items the first tick targets 11 and the next targets 12.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                currentPosition++;
                binding.recyclerBanner.smoothScrollToPosition(currentPosition + profileMovieMatchAdapter.getItemCount());
                weakHandler.postDelayed(this, 1500);
            }
        };
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.upDownTv.setOnClickListener(this);
        binding.backIv.setOnClickListener(this);
        binding.startSv.setOnClickListener(this);
        binding.matchCancelTv.setOnClickListener(this);

        // Single choice: every flag is cleared, then the tapped one is toggled. Since it was just
        // cleared, the toggle always ends selected, so tapping the chosen item keeps it chosen. A
        // full refresh is needed so the cleared rows redraw too.
        togetherWantAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (ProfileOptionItem profileOptionItem : togetherWantAdapter.getData()) {
                    profileOptionItem.setSelected(false);
                }
                ProfileOptionItem profileOptionItem = togetherWantAdapter.getItem(position);
                if (profileOptionItem != null) {
                    profileOptionItem.setSelected(!profileOptionItem.isSelected());
                    togetherWantAdapter.getData().set(position, profileOptionItem);
                    togetherWantAdapter.notifyDataSetChanged();
                }
            }
        });
        // Multi choice: only the tapped item toggles and only its row redraws. The items are the
        // same objects held in likeProfileOptionItems, so the flag survives collapse and expand.
        togetherLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProfileOptionItem profileOptionItem = togetherLikeAdapter.getItem(position);
                if (profileOptionItem != null) {
                    profileOptionItem.setSelected(!profileOptionItem.isSelected());
                    togetherLikeAdapter.getData().set(position, profileOptionItem);
                    togetherLikeAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // New carousel data restarts the ticker from position 0. Callbacks are removed first, so
        // only one runnable stays queued.
        viewModel.getProfileMovieMatchListBeanMutableLiveData().observe(this, new Observer<ProfileMovieMatchBean>() {
            @Override
            public void onChanged(ProfileMovieMatchBean profileMovieMatchBean) {
                if (profileMovieMatchBean != null) {
                    currentPosition = 0;
                    weakHandler.removeCallbacksAndMessages(null);
                    weakHandler.postDelayed(mRunnable, 1500);
                    profileMovieMatchAdapter.setNewData(profileMovieMatchBean.getModelPagerEntity().getList());
                    binding.matchDescTv.setText(profileMovieMatchBean.getRemark());
                }

            }
        });

        viewModel.getProfileOptionsBeanMutableLiveData().observe(this, new Observer<ProfileOptionsBean>() {
            @Override
            public void onChanged(ProfileOptionsBean profileOptionsBean) {
                if (profileOptionsBean != null) {
                    // Type 5 options feed the single-choice want grid. Every other type replaces
                    // the like list and grid, so when several such groups arrive only the last one
                    // is kept.
                    for (ProfileOptionsItem profileOptionsItem : profileOptionsBean.getUserOptionsListModelList()) {
                        if (profileOptionsItem.getOptionType() == 5) {
                            togetherWantAdapter.setNewData(profileOptionsItem.getModelList());
                        } else {
                            // Copied instead of referenced, so clearing the adapter's list in the
                            // up/down click does not empty this list.
                            likeProfileOptionItems.clear();
                            likeProfileOptionItems.addAll(profileOptionsItem.getModelList());
                            togetherLikeAdapter.setNewData(profileOptionsItem.getModelList());
                        }
                    }
                }
            }
        });

        viewModel.getMatchStringMutableLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                // An empty or null URL is ignored. Otherwise the socket opens and the first page
                // of 10 carousel movies is requested.
                if (!TextUtils.isEmpty(url)) {
                    KLog.e("url  " + url);
                    initWebSocket(url);
                    viewModel.requestMovieMatchList(1,10);
                }
            }
        });
    }

    /**
     * Appends an answer for each selected option onto userOptionAnswerList, then reports whether
     * that list is non-empty. It never clears the list, so callers clear it first, as the start
     * click does; otherwise earlier answers would be counted and sent again.
     */
    private boolean isSelectedMatchOptions(List<ProfileOptionItem> profileOptionItems) {
        for (ProfileOptionItem profileOptionItem : profileOptionItems) {
            if (profileOptionItem.isSelected()) {
                ProfileOptionAnswerItem profileOptionAnswerItem = new ProfileOptionAnswerItem();
                profileOptionAnswerItem.setOptionId(profileOptionItem.getId());
                profileOptionAnswerItem.setOptionType(profileOptionItem.getOptionType());
                userOptionAnswerList.add(profileOptionAnswerItem);
            }
        }
        return !(userOptionAnswerList == null || userOptionAnswerList.isEmpty());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.back_iv) {
            finish();
        } else if (id == R.id.start_sv) {
            // A new attempt begins, so fail dialogs may show again and the answers are rebuilt
            // from scratch.
            isCancelMatch = false;
            userOptionAnswerList.clear();
            List<ProfileOptionItem> profileOptionItems = new ArrayList<>();
            profileOptionItems.addAll(togetherWantAdapter.getData());
            // Uses likeProfileOptionItems instead of the adapter data, because a collapsed grid
            // holds at most three items.
            profileOptionItems.addAll(likeProfileOptionItems);

            // Answers are sent only when at least one option is selected. The screen switches to
            // matching in either case.
            if (isSelectedMatchOptions(profileOptionItems)) {
                viewModel.requestMatchAnswer(userOptionAnswerList);
            }

            toggleLayout(true);

            // Collapses the like grid for when the user returns to the options, by running the
            // up/down branch below.
            if (!upDownFlag) {
                binding.upDownTv.performClick();
            }

        } else if (id == R.id.match_cancel_tv) {//取消匹配
            showCancelMatchDialog();

        } else if (id == R.id.up_down_tv) {
            // Clearing the adapter's list leaves likeProfileOptionItems intact. The grid is then
            // refilled from a fresh copy of that list.
            togetherLikeAdapter.getData().clear();
            List<ProfileOptionItem> profileOptionItems = new ArrayList<>(likeProfileOptionItems);
            // upDownFlag true means collapsed, so this branch shows the full list with the up
            // arrow. The else branch collapses the grid and shows the down arrow.
            if (upDownFlag) {
                binding.upDownTv.setText("收起");
                binding.upDownTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.together_see_up, 0);

                togetherLikeAdapter
                        .setNewData(profileOptionItems);
                togetherLikeAdapter.notifyDataSetChanged();
            } else {
                binding.upDownTv.setText("展开");
                binding.upDownTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.together_see_down, 0);
                togetherLikeAdapter
                        .setNewData(profileOptionItems.subList(0, Math.min(3, likeProfileOptionItems.size())));
                togetherLikeAdapter.notifyDataSetChanged();
            }

            upDownFlag = !upDownFlag;

        }
    }

    /**
     * true shows the matching screen and its animation. false returns to the options, empties the
     * carousel and stops the ticker. The back icon is hidden, not removed, because onBackPressed
     * reads its visibility.
     */
    private void toggleLayout(boolean match) {
        if (match) {
            startLottieAnimationView();
            binding.matchLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.matchLayout, View.VISIBLE);
            binding.optionsLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.optionsLayout, View.GONE);
            binding.backIv.setVisibility(View.INVISIBLE);
        } else {
            binding.matchLottieAnimationView.cancelAnimation();
            binding.matchLottieAnimationView.clearAnimation();
            binding.matchLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.matchLayout, View.GONE);
            binding.optionsLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.optionsLayout, View.VISIBLE);
            binding.backIv.setVisibility(View.VISIBLE);
            profileMovieMatchAdapter.getData().clear();
            profileMovieMatchAdapter.notifyDataSetChanged();
            weakHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onBackPressed() {
        KLog.e("onBackPressed");
        // The back icon's visibility doubles as the screen state. Visible means the options
        // screen, so back leaves and closes the socket. Invisible means a match is running, so
        // back cancels the match and returns to the options.
        if (binding.backIv.getVisibility() == View.VISIBLE) {
            WebSocketUtil.getInstance().setWEbSocketMessage(null);
            WebSocketUtil.getInstance().closeConnect();
            super.onBackPressed();
        } else {
            sendMessage(CommScoketType.MATCH_CANCLE_PROTO);
            toggleLayout(false);
        }
    }

    private void showCancelMatchDialog() {
        // Set before the dialog opens, so a match-fail message arriving while this dialog is
        // showing does not stack the fail dialog on top. Reset when the user keeps waiting or
        // the next match starts.
        isCancelMatch = true;
        // A fail dialog that is already showing is closed, so only the cancel choice is on screen.
        if (matchFailDialog != null) {
            matchFailDialog.dismiss();
        }
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_together_matching_cancel)
                .setConvertListener((holder, dialog) -> {
                    holder.setOnClickListener(R.id.cancel_tv, v -> {
                        VdsAgent.lambdaOnClick(v);
                        dialog.dismiss();
                        // Tells the server the match is cancelled before returning to the options.
                        sendMessage(CommScoketType.MATCH_CANCLE_PROTO);
                        toggleLayout(false);
                    });
                    holder.setOnClickListener(R.id.wait_sv, v -> {
                        VdsAgent.lambdaOnClick(v);
                        dialog.dismiss();
                        isCancelMatch = false;
                    });
                })
                .show(getSupportFragmentManager());
    }

    private void showMatchFailDialog() {
        // Skipped while the cancel dialog is open, because the user is already deciding whether to
        // leave.
        if (isCancelMatch) {
            return;
        }
        matchFailDialog = CommonDialog.newInstance();
        matchFailDialog.setLayoutId(R.layout.dialog_together_macthing_fail)
                .setConvertListener((holder, dialog) -> {
                    // Continue asks the server to keep matching by sending MATCH_MATCHING_PROTO
                    // with NoMatching data. If JSON conversion fails, the error is only printed
                    // and nothing is sent.
                    holder.setOnClickListener(R.id.continue_wait_sv, v -> {
                        VdsAgent.lambdaOnClick(v);
                        dialog.dismiss();
                        try {
                            WebSocketUtil.getInstance().sendMessage(JSONToBeanHandler.toJsonString(new CommSocketMessageBean(CommScoketType.MATCH_MATCHING_PROTO, new CommSocketMessageBean.DataBean(MatchType.NoMatching))));
                        } catch (JSONFormatExcetion jsonFormatExcetion) {
                            jsonFormatExcetion.printStackTrace();
                        }
                    });
                    holder.setOnClickListener(R.id.see_video_sv, v -> {
                        VdsAgent.lambdaOnClick(v);
                        // Closes the socket here; the listener is cleared afterwards in onDestroy.
                        WebSocketUtil.getInstance().closeConnect();
                        dialog.dismiss();
                        finish();
                    });
                })
                .show(getSupportFragmentManager());
    }

    private void initWebSocket(String url) {
        // Only some callbacks act; the rest are empty. Callbacks that touch views post through
        // binding.matchLayout, whose post runs the work on the UI thread.
        WebSocketUtil.getInstance().setWEbSocketMessage(new InWebSocketMessage() {
            @Override
            public void onMessage(String text) {

            }

            @Override
            public void onMessageTransmission(CommSocketMessageBean.DataBean dataBean) {

            }

            @Override
            public void onMatchSucc(long roomId) {
                KLog.e("onMatchSucc roomId " + roomId);
                // The room id is captured and used once the post runs on the UI thread.
                binding.matchLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        leaveSee(roomId);
                    }
                });
            }

            @Override
            public void onMatchFail() {
                showMatchFailDialog();
            }

            @Override
            public void onError() {
                KLog.e("onError");
                // A socket error offers exit or retry through showWebSocketDisDialog.
                binding.matchLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        showWebSocketDisDialog();
                    }
                });

            }

            @Override
            public void onReconnectFailed() {
                // A failed reconnect shows a toast, cancels the match on the server and returns to
                // the options.
                binding.matchLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong("重连失败");
                        sendMessage(CommScoketType.MATCH_CANCLE_PROTO);
                        toggleLayout(false);
                    }
                });

            }

            @Override
            public void onAuthFail() {

            }

            @Override
            public void onAuthSucc() {

            }

            @Override
            public void onExitChatRoom(long userId) {

            }

            @Override
            public void onEnterChatRoom() {

            }

            @Override
            public void onChatRoomClosed() {

            }

            @Override
            public void onChatRoomNewUserEnter(long userId) {

            }

            @Override
            public void onReconnectSuccess(long roomId) {
                KLog.e("onReconnectSuccess roomId " + roomId);
                // A successful reconnect goes to the room the same way a new match does.
                binding.matchLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        leaveSee(roomId);
                    }
                });

            }

            @Override
            public void onOpen() {
                // Once the socket opens, the client identifies itself with the saved token. It
                // sends RECONNECT_CHAT_ROOM when the retry button set reconnectChatRoom, and
                // AUTH_PROTO otherwise.
                KLog.e("onOpen reconnectChatRoom " + WebSocketUtil.reconnectChatRoom);
                try {
                    if (WebSocketUtil.reconnectChatRoom) {
                        WebSocketUtil.getInstance().sendMessage(JSONToBeanHandler.toJsonString(new CommSocketMessageBean(CommScoketType.RECONNECT_CHAT_ROOM, new CommSocketMessageBean.DataBean(SPUtils.getInstance().getString("token")))));
                    } else {
                        //token
                        WebSocketUtil.getInstance().sendMessage(JSONToBeanHandler.toJsonString(new CommSocketMessageBean(CommScoketType.AUTH_PROTO, new CommSocketMessageBean.DataBean(SPUtils.getInstance().getString("token")))));
                    }

                } catch (JSONFormatExcetion jsonFormatExcetion) {
                    jsonFormatExcetion.printStackTrace();
                }
            }

            @Override
            public void onChatRoomFull() {

            }

            @Override
            public void onSystemMessage(String text) {

            }
        });
        // The flag is cleared before connecting, so the first onOpen sends auth instead of a
        // reconnect. The listener is set first so that onOpen finds it.
        WebSocketUtil.reconnectChatRoom = false;
        WebSocketUtil.getInstance().initWebSocket(url);
    }

    /**
     * Resets the layout and opens TogetherRoomActivity with the room id. It then detaches the
     * listener, so no further socket events reach this finishing activity.
     */
    private void leaveSee(long roomId) {
        toggleLayout(false);
        TogetherRoomActivity.startActivity(this, roomId, false, 0);
        WebSocketUtil.getInstance().setWEbSocketMessage(null);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaches the socket listener, unregisters the receiver registered in initNetWork, and
        // stops the animation and the ticker.
        super.onDestroy();
        WebSocketUtil.getInstance().setWEbSocketMessage(null);
        unregisterReceiver(networkConnectChangedReceiver);
        toggleLayout(false);
        if (weakHandler != null) {
            weakHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Sends a message that carries only its type. If JSON conversion fails, the error is printed
     * and nothing goes out.
     */
    private void sendMessage(int messageType) {
        try {
            WebSocketUtil.getInstance().sendMessage(JSONToBeanHandler.toJsonString(new CommSocketMessageBean(messageType)));
        } catch (JSONFormatExcetion jsonFormatExcetion) {
            jsonFormatExcetion.printStackTrace();
        }
    }


    /**
     * Any running animation is stopped before matching.json is loaded, so each match start plays
     * from the beginning.
     */
    private void startLottieAnimationView() {
        binding.matchLottieAnimationView.setVisibility(View.VISIBLE);
        binding.matchLottieAnimationView.setImageAssetsFolder("images/");
        binding.matchLottieAnimationView.cancelAnimation();
        binding.matchLottieAnimationView.clearAnimation();
        binding.matchLottieAnimationView.setAnimation("matching.json");
        binding.matchLottieAnimationView.playAnimation();
    }

    private void showWebSocketDisDialog() {
        // An earlier failure dialog is closed, so at most one stays on screen.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new CommThreeDialog(this, "提示", "连接失败，是否重试", false);
        dialog.show();
        //设置是否出现二个按钮
        dialog.setButtonCount(2);
        //设置左按钮内容
        dialog.setOneButtonText("退出");
        //设置右按钮内容
        dialog.setTwoButtonText("重试");
        //监听左按钮点击事件
        dialog.setOneListener(new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface i, int which) {
                VdsAgent.onClick(this, i, which);
                i.dismiss();
                // Exit finishes the activity; onDestroy then detaches the socket listener.
                finish();
            }
        });
        //监听右按钮点击事件

        dialog.setTwoListener(new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface i, int which) {
                VdsAgent.onClick(this, i, which);
                i.dismiss();

                // Marks the next onOpen to send a reconnect request instead of auth, then
                // reconnects.
                WebSocketUtil.reconnectChatRoom = true;
                WebSocketUtil.getInstance().connect();
            }
        });
    }

    /**
     * On each connectivity change it logs the connection state and the reconnect flag, and does
     * nothing else.
     */
    public class NetworkConnectChangedReceiver extends BroadcastReceiver {

        private static final String TAG = "NetworkChangedReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                KLog.e("isConnected " + NetworkUtils.isConnected(TogetherSeeActivity.this) + " WebSocketUtil.reconnectChatRoom " + WebSocketUtil.reconnectChatRoom);
            }
        }


    }
}
