/*
 * Shows a paged, pull-to-refresh list of BixinItem rows, and lets the user tap a row's
 * bixin_layout to send a request for that row's user. initData builds the list and asks
 * ProfileViewModel for the first page. Replies come back through two LiveData streams observed in
 * initViewObservable. The list stream replaces or appends rows depending on isRefresh, and
 * advances pageIndex while the server total is larger than the rows held. The single-item stream
 * patches the row whose position was saved in index when it was tapped.
 */
package com.video.pets.my.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.CommRequestArguments;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.databinding.ActivityCommRvBinding;
import com.video.pets.my.model.BixinBean;
import com.video.pets.my.model.BixinItem;
import com.video.pets.my.view.adapter.BixinAdapter;
import com.video.pets.togethersee.viewmodel.ProfileViewModel;

import io.reactivex.annotations.Nullable;

public class MyBixinActivity extends BaseActivity<ActivityCommRvBinding, ProfileViewModel>
        implements CommTitleBarView.CommTitleBarBackListener {

    private BixinAdapter bixinAdapter;

    /**
     * Page number sent with each list request, starting at 1. It is reset to 1 on refresh and
     * moves forward only after a page arrives while more rows remain.
     */
    private int pageIndex=1;
    private int pageSize=CommRequestArguments.COMM_LIMIT;
    /**
     * Written by the refresh listener before each request and read by the list observer. It picks
     * replace or append, and which finish call ends the spinner. It is false for the request made
     * in initData, so the first page is appended and closed with finishLoadMore.
     */
    private boolean isRefresh;
    /**
     * Adapter position of the latest child click, which the single-item observer uses to find the
     * row to patch.
     */
    private int index;
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_comm_rv;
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
        binding.commTitleBar.setTitleBarText("被比心");
        binding.commTitleBar.setCommTitleBarBackListener(this);
        ViewUtil.setViewMargin(binding.commTitleBar,true, 0,0,0,10);
        binding.commRv.setLayoutManager(new LinearLayoutManager(this));
        ViewUtil.setViewMargin(binding.commRv,true,15,15,0,0);
        bixinAdapter= new BixinAdapter();
        bixinAdapter.setHasStableIds(true);
        binding.commRv.setAdapter(bixinAdapter);

        // Listeners are registered only after bixinAdapter exists, because initListener attaches a
        // click listener to it.
        initListener();
        viewModel.requestBixinList(pageIndex,pageSize);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getBixinItemMutableLiveData().observe(this, new Observer<BixinItem>() {
            @Override
            public void onChanged(BixinItem item){

               // getItem gives null for a position outside the data, and in that case the reply is
               // ignored.
               BixinItem myItem= bixinAdapter.getItem(index);
                if(null!=myItem){
                    // Only the bixin value is copied from the reply; the rest of the existing row
                    // is kept.
                    myItem.setBixin(item.getBixin());
                    bixinAdapter.getData().set(index,myItem);
                    bixinAdapter.notifyDataSetChanged();

                    // Change animations are turned off so that redrawn rows are not cross-faded
                    // after the full refresh above.
                    if(binding.commRv.getItemAnimator()!=null){
                        DefaultItemAnimator itemAnimator= (DefaultItemAnimator) binding.commRv.getItemAnimator();
                        itemAnimator.setSupportsChangeAnimations(false);
                    }
                }
            }
        });

       viewModel.getBixinBeanMutableLiveData().observe(this, new Observer<BixinBean>() {
           @Override
           public void onChanged(@Nullable BixinBean bean) {
               // A null bean or list skips the data update, but the spinner is still finished
               // below.
               if(null!=bean&&null!=bean.getList()){
                   if(isRefresh){
                       bixinAdapter.setNewData(bean.getList());
                   }else{
                       bixinAdapter.addData(bean.getList());
                   }

                   // Example with 20 rows per page and a total of 25: the first page leaves 20
                   // rows, so pageIndex becomes 2. The second page brings the adapter to 25, which
                   // is not less than the total, so no-more-data is set instead.
                   if(bean.getTotal()>bixinAdapter.getData().size()){
                       pageIndex++;
                   }else{
                       binding.refreshLayout.setNoMoreData(true);
                   }
               }
               if(isRefresh){
                   binding.refreshLayout.finishRefresh();
               }else{
                   binding.refreshLayout.finishLoadMore();
               }
              // The empty view is set only when the adapter holds no rows after this reply.
              if( bixinAdapter.getData().isEmpty()){
                  View emptyLayout= LayoutInflater.from(MyBixinActivity.this).inflate(R.layout.comm_empty_layout,null);
                  ((TextView)emptyLayout.findViewById(R.id.title_tips)).setText("哎呀，你还没有被比心");
                  bixinAdapter.setEmptyView(emptyLayout);
              }
           }
       });
    }

    @Override
    public void backListener(View v) {
        finish();
    }

    @Override
    public void initListener() {
      bixinAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
             BixinItem item= (BixinItem) adapter.getItem(position);
             // The position is stored before the view id is checked, so clicks on any child update
             // index.
             index=position;
             if(view.getId()==R.id.bixin_layout){
                 if(null!=item){
                     viewModel.requestDoBixin(String.valueOf(item.getUserId()));
                 }

             }

          }
      });

      binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
          @Override
          public void onLoadMore(RefreshLayout refreshlayout) {
              isRefresh=false;
              viewModel.requestBixinList(pageIndex,pageSize);
          }

          @Override
          public void onRefresh(RefreshLayout refreshlayout) {
              isRefresh=true;
              // A refresh restarts at page 1, and the observer replaces the adapter data with that
              // page.
              pageIndex=1;
              viewModel.requestBixinList(pageIndex,pageSize);
          }
      });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
