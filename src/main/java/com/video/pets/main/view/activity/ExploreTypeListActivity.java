/*
 * Shows a paged, follow-able list of either stars (type 2) or topics (type 3), loaded through
 * FinderViewModel and drawn by ExploreTypeCommAdapter. initData reads the type from the launching
 * intent, sets up the list and requests the first page. The observers in initViewObservable
 * replace or append each page and advance pageIndex. The refresh and load-more callbacks steer
 * them through the shared isRefresh and pageIndex fields. A follow tap stores its row in index;
 * the view model's reply updates that row and posts an AttentionCommRxBusBean, and any such bus
 * event replaces a row here until onDestroy drops the subscription.
 */
package com.video.pets.main.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.events.AttentionCommRxBusBean;
import com.video.pets.comm.statusbar.StatusBarUtil;
import com.video.pets.databinding.ActivityExploreTypeListBinding;
import com.video.pets.main.model.ExploreFollowBean;
import com.video.pets.main.model.FollowCommItem;
import com.video.pets.main.model.FollowCommListBean;
import com.video.pets.main.view.adapter.ExploreTypeCommAdapter;
import com.video.pets.main.viewmodel.FinderViewModel;
import com.video.pets.utils.AppUtils;

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ExploreTypeListActivity extends BaseActivity<ActivityExploreTypeListBinding,FinderViewModel>  implements CommTitleBarView.CommTitleBarBackListener {
    /**
     * Intent extra key: goActivity writes it and initData reads it back with a default of -1.
     */
    public static final String FOLLOW_TYPE = "follow_type";
    /**
     * Chooses which list is requested, and is also passed to the adapter, both follow requests,
     * the video screen and every posted bus event; any value other than 2 or 3 loads nothing and
     * leaves the title unset.
     */
    private int followType;
    private ExploreTypeCommAdapter exploreTypeCommAdapter;
    private Context context;
    /**
     * One-based number of the next page to fetch; reset to 1 on refresh and incremented only after
     * a non-empty page that still leaves the adapter below the reported total.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Tells the shared page observers whether to replace the data or append to it, and which
     * refresh indicator to finish; it stays false for the initial load, so the first page is
     * appended to the empty adapter.
     */
    private boolean isRefresh =false;
    /**
     * Adapter position of the last tapped row; the follow result observers apply their change to
     * whatever row this holds when the reply arrives.
     */
    private int index;
    /**
     * Kept so onDestroy can unregister the bus subscription made in rxBusSubscriptions.
     */
    private Disposable disposable;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_explore_type_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public FinderViewModel initViewModel() {
        return new FinderViewModel(this);
    }

    /**
     * Static launcher that packs the list type into the intent; the given context starts the
     * activity directly.
     */
    public static void goActivity(Context context,int followType){
        Intent intent = new Intent(context, ExploreTypeListActivity.class);
        intent.putExtra(FOLLOW_TYPE,followType);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        this.context =this;
        // Falls back to -1 when the extra is absent, which matches neither list type.
        followType = getIntent().getIntExtra(FOLLOW_TYPE,-1);


        binding.commRv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        exploreTypeCommAdapter = new ExploreTypeCommAdapter(followType);
        binding.commRv.setAdapter(exploreTypeCommAdapter);
        // 2 = stars, 3 = topics
        if(followType == 2){
            binding.titleTv.setText("更多明星");
        }else if(followType == 3){
            binding.titleTv.setText("热门专题");
        }

        // Runs with isRefresh still false and pageIndex 1, so the reply is handled as a load-more.
        requestData();

        rxBusSubscriptions();

    }

    /**
     * Only fires the request; the page comes back through the star or topic live data observed in
     * initViewObservable, using the current pageIndex.
     */
    private void requestData() {
        if (followType == 2) {
            viewModel.requestStarList(pageIndex, pageSize);
        } else if (followType == 3) {
            viewModel.requestTopicList(pageIndex, pageSize);
        }
    }
    private void rxBusSubscriptions() {
        // Each event carries a position and a replacement item; the position is used directly as
        // an index into this adapter's data, and events this activity posts itself arrive here
        // too.
        disposable = RxBus.getDefault().toObservable(AttentionCommRxBusBean.class).subscribe(new Consumer<AttentionCommRxBusBean>() {
            @Override
            public void accept(AttentionCommRxBusBean attentionCommRxBusBean) throws Exception {
                if(attentionCommRxBusBean!=null){
                    exploreTypeCommAdapter.getData().set(attentionCommRxBusBean.getPosition(),attentionCommRxBusBean.getAttentionCommItem());
                    // Passing the item as a payload lets the adapter rebind just that row instead
                    // of the whole list.
                    exploreTypeCommAdapter.notifyItemChanged(attentionCommRxBusBean.getPosition(),attentionCommRxBusBean.getAttentionCommItem());
                }
            }
        });
        RxSubscriptions.add(disposable);

    }
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Handles topic pages. For example, with pageSize 10 and a total of 25, pages one and two
        // leave 10 and 20 rows, so pageIndex goes to 2 and then 3; page three brings 25, which is
        // not below 25, so load-more is switched off.
        viewModel.getTopicListBeanMutableLiveData().observe(this, new Observer<FollowCommListBean>() {
            @Override
            public void onChanged(@Nullable FollowCommListBean followCommListBean) {
                // A null or empty page only stops the spinner, leaving pageIndex and the load-more
                // setting alone, so the next pull asks for the same page again.
                if(followCommListBean ==null||followCommListBean.getList().isEmpty()){
                    if (isRefresh) {
                        binding.refreshLayout.finishRefresh();
                    } else {
                        binding.refreshLayout.finishLoadMore();
                    }
                    return;
                }
                if (isRefresh) {
                    exploreTypeCommAdapter.setNewData(followCommListBean.getList());
                } else {
                    exploreTypeCommAdapter.addData(followCommListBean.getList());
                }
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }

                // The total comes from the response, so stopping depends on the server's count,
                // not on a short page.
                if (exploreTypeCommAdapter.getData().size() < followCommListBean.getTotal()) {
                    pageIndex++;
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            }
        });
        // Star pages go through the same replace/append, finish and paging steps as the topic
        // observer.
        viewModel.getStarListLiveData().observe(this, new Observer<FollowCommListBean>() {
            @Override
            public void onChanged(@Nullable FollowCommListBean followCommItemList) {
                if(followCommItemList ==null||followCommItemList.getList().isEmpty()){
                    if (isRefresh) {
                        binding.refreshLayout.finishRefresh();
                    } else {
                        binding.refreshLayout.finishLoadMore();
                    }
                    return;
                }
                if (isRefresh) {
                    exploreTypeCommAdapter.setNewData(followCommItemList.getList());
                } else {
                    exploreTypeCommAdapter.addData(followCommItemList.getList());
                }
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }

                if (exploreTypeCommAdapter.getData().size() < followCommItemList.getTotal()) {
                    pageIndex++;
                } else {
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            }
        });

        // follow flag: 10 = followed, 20 = not followed
        viewModel.getFollowCancelMutableLiveData().observe(this, new Observer<ExploreFollowBean>() {
            @Override
            public void onChanged(@Nullable ExploreFollowBean exploreFollowBean) {
                // Only a confirmed unfollow changes the row: it is marked not followed, redrawn
                // and broadcast with its position so other screens showing the same list can match
                // it.
                if (exploreFollowBean.isCancelFollow()) {
                    exploreTypeCommAdapter.getData().get(index).setFollowFlag(ExploreTypeCommAdapter.TYPE_NOT_FOLLOWED);
                    exploreTypeCommAdapter.notifyItemChanged(index);
                    AttentionCommRxBusBean attentionCommRxBusBean = new AttentionCommRxBusBean();
                    attentionCommRxBusBean.setAttentionType(followType);
                    attentionCommRxBusBean.setPosition(index);
                    attentionCommRxBusBean.setAttentionCommItem(exploreTypeCommAdapter.getData().get(index));
                    RxBus.getDefault().post(attentionCommRxBusBean);
                }
            }
        });
        viewModel.getFollowAddMutableLiveData().observe(this, new Observer<ExploreFollowBean>() {
            @Override
            public void onChanged(@Nullable ExploreFollowBean exploreFollowBean) {
                // Mirror of the unfollow handler: a confirmed follow marks the row followed,
                // redraws it and broadcasts the updated item.
                if (exploreFollowBean.isFollow()) {
                    exploreTypeCommAdapter.getData().get(index).setFollowFlag(ExploreTypeCommAdapter.TYPE_FOLLOWED);
                    exploreTypeCommAdapter.notifyItemChanged(index);
                    AttentionCommRxBusBean attentionCommRxBusBean = new AttentionCommRxBusBean();
                    attentionCommRxBusBean.setAttentionType(followType);
                    attentionCommRxBusBean.setPosition(index);
                    attentionCommRxBusBean.setAttentionCommItem(exploreTypeCommAdapter.getData().get(index));
                    RxBus.getDefault().post(attentionCommRxBusBean);
                }
            }
        });

    }

    @Override
    public void initListener() {
        // Reports the click to VdsAgent, then closes the screen.
        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps pageIndex as the previous page's observer left it, so it fetches
                // the next page.
                isRefresh = false;
                requestData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and turns load-more back on, since reaching the total
                // earlier may have disabled it.
                isRefresh = true;
                pageIndex = 1;
                binding.refreshLayout.setEnableLoadMore(true);
                requestData();
            }
        });

        exploreTypeCommAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is dropped unless AppUtils.isLogin reports a logged-in user.
                if(!AppUtils.isLogin((Activity) context)){
                    return;
                }
                if (view.getId() == R.id.follow_tv) {
                    FollowCommItem mStar = exploreTypeCommAdapter.getData().get(position);
                    index = position;
                    if (mStar != null) {
                        // Picks add or cancel from the row's current flag; a row whose flag is
                        // neither constant ignores the tap.
                        if (mStar.getFollowFlag() == ExploreTypeCommAdapter.TYPE_FOLLOWED) {
                            viewModel.requestFollowCancel(followType, exploreTypeCommAdapter.getData().get(position).getId());
                        } else if (mStar.getFollowFlag() == ExploreTypeCommAdapter.TYPE_NOT_FOLLOWED) {
                            viewModel.requestFollowAdd(followType, exploreTypeCommAdapter.getData().get(position).getId());
                        }
                    }
                }
            }
        });
        exploreTypeCommAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the video screen for the tapped row with the list type, position and item,
                // and records the position in index.
                FollowCommItem followCommItem = exploreTypeCommAdapter.getData().get(position);
                index = position;
                ExploreTypeVideoActivity.start(context,followType,position,followCommItem);
            }
        });
    }

    @Override
    public void backListener(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the bus subscription so later events no longer write into this destroyed screen's
        // adapter.
        RxSubscriptions.remove(disposable);
    }

    @Override
    public void updateDarkMode() {
        super.updateDarkMode();
        // Swaps the status bar, background, divider, title and back-icon resources between the
        // night and day sets according to the app-wide dark-mode flag.
        if (TigerApplication.isDarkMode()) {
            StatusBarUtil.setStatusBarTextColorDark(this, true, getResources().getColor(R.color.bg_one_night));
            binding.rootLayout.setBackgroundResource(R.color.bg_one_night);
            binding.line.setBackgroundResource(R.color.view_line_night);
            binding.titleLayout.setBackgroundResource(R.color.bg_one_night);
            binding.titleTv.setTextColor(context.getResources().getColor(R.color.text_one_night));
            binding.backIv.setImageResource(R.mipmap.comm_back_white);
        } else {
            StatusBarUtil.setStatusBarTextColorDark(this, true);
            binding.rootLayout.setBackgroundResource(R.color.bg_one);
            binding.titleLayout.setBackgroundResource(R.color.bg_one);
            binding.line.setBackgroundResource(R.color.view_line);
            binding.titleTv.setTextColor(context.getResources().getColor(R.color.text_one));
            binding.backIv.setImageResource(R.mipmap.comm_back);
        }
    }
}
