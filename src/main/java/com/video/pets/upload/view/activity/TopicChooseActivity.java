/*
 * Lets the user pick one topic and hands it back to the launching activity as an activity result.
 * initData sets up the title bar and list and asks ActionViewModel for a topic group.
 * initViewObservable fills the adapter whenever that LiveData emits a response with data. A row
 * tap stores the tapped row as the only selection. The title bar's menu button returns that row
 * under the extra "topic" with RESULT_OK.
 */
package com.video.pets.upload.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.action.model.ActionGroupBean;
import com.video.pets.action.viewmodel.ActionViewModel;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityTopicChooseBinding;
import com.video.pets.upload.view.adapter.PublishTopicAdapter;

import io.reactivex.annotations.Nullable;

public class TopicChooseActivity extends BaseActivity<ActivityTopicChooseBinding, ActionViewModel> implements CommTitleBarView.CommTitleBarBackListener, CommTitleBarView.CommTitleBarMenuListener {

    private PublishTopicAdapter publishTopicAdapter;


    private ActionGroupBean.DataBean topicSelect;

    /**
     * commandCode is the request code. The caller receives it back in onActivityResult along with
     * the chosen topic.
     */
    public static void start(Activity activity, int commandCode) {

        activity.startActivityForResult(new Intent(activity, TopicChooseActivity.class), commandCode);


    }

    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_topic_choose;
    }

    public int initVariableId() {
        return BR.viewModel;
    }

    public ActionViewModel initViewModel() {
        return new ActionViewModel(this);
    }


    @Override
    public void initData() {
        super.initData();
        binding.commTitleBar.setCommTitleBarBackListener(this);
        binding.commTitleBar.setCommTitleBarMenuListener(this);
        binding.commTitleBar.setMenuText("完成");
        binding.commTitleBar.setTitleBarText("话题选择");
        binding.commTitleBar.getMenuView().setTextColor(getResources().getColor(R.color.color_F94269));
        publishTopicAdapter = new PublishTopicAdapter();
        publishTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every selection is cleared before the tapped row is marked, so at most one row
                // is selected. The previous selection can be any row, so the whole list is redrawn
                // rather than one item.
                publishTopicAdapter.clearSelects();
                publishTopicAdapter.getData().get(position).setSelected(true);
                topicSelect = publishTopicAdapter.getData().get(position);
                publishTopicAdapter.notifyDataSetChanged();
            }
        });
        // Refresh and load-more are both turned off because the list comes from a single request
        // with no paging. Pure scroll mode keeps only the overscroll bounce.
        binding.smartRefresh.setEnableRefresh(false);
        binding.smartRefresh.setEnableLoadMore(false);
        binding.smartRefresh.setEnablePureScrollMode(true);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(publishTopicAdapter);
        // The response is not read here. It arrives through the LiveData observer registered in
        // initViewObservable.
        viewModel.requestActionGroup("21");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getActionGroupBeanMutableLiveData().observe(this, new Observer<ActionGroupBean>() {
            @Override
            public void onChanged(@Nullable ActionGroupBean actionGroupBean) {
                // A null response, or one without data, leaves the current list untouched.
                if (actionGroupBean != null && actionGroupBean.getData() != null) {
                    publishTopicAdapter.setNewData(actionGroupBean.getData());
                }
            }
        });
    }

    @Override
    public void backListener(View v) {
        // Finishing without setResult means the caller gets RESULT_CANCELED and no topic.
        finish();
    }

    @Override
    public void menuListener(View v) {
        Intent intent = new Intent();
        // If no row was tapped, topicSelect is still null and the "topic" extra carries null.
        intent.putExtra("topic", topicSelect);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
