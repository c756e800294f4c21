/*
 * Keeps two three-column tag grids in step: a tap moves a QuestionBean.ModelListBean between
 * interestAdapter and recommendAdapter. The editing flag gates removals and switches the title
 * menu between "编辑" and "完成". Both lists are requested in initData and arrive through LiveData
 * observers, and a third LiveData reports the save result and ends editing on success. The
 * listeners and observers use the adapters, so initData must create them first.
 */
package com.video.pets.my.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONFormatExcetion;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONToBeanHandler;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivitySettingManagerBinding;
import com.video.pets.main.model.QuestionBean;
import com.video.pets.my.model.ManagerBean;
import com.video.pets.my.view.adapter.ManagerInterestAdapter;
import com.video.pets.my.view.adapter.ManagerRecommendAdapter;
import com.video.pets.my.viewmodel.ManagerViewModel;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理我的兴趣：上面是已选兴趣（options/interest_choices），下面是推荐兴趣
 * （options/interest_recommend）。编辑时点已选兴趣把它移回推荐，点推荐把它加入已选；
 * 完成时把已选兴趣整份发给 options/interest_edit。
 */
public class SettingManagerActivity extends BaseActivity<ActivitySettingManagerBinding, ManagerViewModel>
        implements CommTitleBarView.CommTitleBarBackListener, CommTitleBarView.CommTitleBarMenuListener {

    private ManagerInterestAdapter interestAdapter;
    private ManagerRecommendAdapter recommendAdapter;
    /**
     * False at start. Only setEditing changes it, keeping it in step with the adapter's close
     * marks and the menu text.
     */
    private boolean editing;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting_manager;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public ManagerViewModel initViewModel() {
        return new ManagerViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Three tags per row, matching the adapters' left/middle/right margins.
        interestAdapter = new ManagerInterestAdapter();
        binding.interestRv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.interestRv.setAdapter(interestAdapter);
        recommendAdapter = new ManagerRecommendAdapter();
        binding.recommendRv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recommendRv.setAdapter(recommendAdapter);

        // Each result goes to its own observer, so the order in which the two responses arrive
        // does not matter.
        viewModel.requestOptionsInterestChoices();
        viewModel.requestOptionsInterestRecommend();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.commTitleBar.setCommTitleBarBackListener(this);
        binding.commTitleBar.setCommTitleBarMenuListener(this);
        interestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing is only possible while the close marks are shown.
                if (!editing) {
                    return;
                }
                QuestionBean.ModelListBean item = interestAdapter.getItem(position);
                // Removal comes before adding the same object to the other grid, so the tag moves
                // rather than being copied. For example, tapping the second chosen tag appends it
                // to the end of the recommendations.
                interestAdapter.remove(position);
                recommendAdapter.addData(item);
            }
        });
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Adding a recommendation starts editing, so the change is saved with "完成".
                QuestionBean.ModelListBean item = recommendAdapter.getItem(position);
                recommendAdapter.remove(position);
                // A moved recommendation is appended at the end of the chosen grid.
                interestAdapter.addData(item);
                setEditing(true);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A null list means the request failed; the shown list is kept then.
        viewModel.getInterestChoicesListMutableLiveData().observe(this, new Observer<List<QuestionBean.ModelListBean>>() {
            @Override
            public void onChanged(@Nullable List<QuestionBean.ModelListBean> list) {
                if (list != null) {
                    // setNewData replaces the whole grid, which discards any moves made before
                    // this response arrived.
                    interestAdapter.setNewData(list);
                }
            }
        });
        viewModel.getInterestRecommendListMutableLiveData().observe(this, new Observer<List<QuestionBean.ModelListBean>>() {
            @Override
            public void onChanged(@Nullable List<QuestionBean.ModelListBean> list) {
                if (list != null) {
                    // Like the chosen grid, this replaces any local moves made before the
                    // response.
                    recommendAdapter.setNewData(list);
                }
            }
        });
        viewModel.getEditMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean success) {
                // A failed save stays in editing, so "完成" can be tapped again.
                if (success != null && success) {
                    ToastUtils.showShort("保存成功");
                    // Leaving editing hides the close marks and shows "编辑" again. The grids keep
                    // their local order, which matches what was sent.
                    setEditing(false);
                } else {
                    ToastUtils.showShort("保存失败，请稍后再试");
                }
            }
        });
    }

    /**
     * The single place that changes editing, so the flag, the adapter's selected state and the
     * menu text stay in agreement.
     */
    private void setEditing(boolean editing) {
        this.editing = editing;
        interestAdapter.setSelected(editing);
        binding.commTitleBar.setMenuText(editing ? "完成" : "编辑");
    }

    @Override
    public void menuListener(View v) {
        // The first menu tap only enters editing; the next tap, showing "完成", saves.
        if (!editing) {
            setEditing(true);
            return;
        }
        // The whole chosen list is sent as {"userOptionAnswerList":[{"optionId":..,"optionType":..}]}.
        List<ManagerBean.UserOptionAnswerListBean> answers = new ArrayList<>();
        // Answers follow the chosen grid's order. An empty grid sends an empty list.
        for (QuestionBean.ModelListBean item : interestAdapter.getData()) {
            answers.add(new ManagerBean.UserOptionAnswerListBean(item.getId(), item.getOptionType()));
        }
        try {
            // editing stays true until the edit LiveData reports success.
            viewModel.requestOptionsInterestEdit(JSONToBeanHandler.toJsonString(new ManagerBean(answers)));
        } catch (JSONFormatExcetion e) {
            // A serialization failure is only logged. No request is sent, no toast is shown and
            // editing stays on.
            e.printStackTrace();
        }
    }

    @Override
    public void backListener(View view) {
        // Unsaved moves are dropped when leaving; nothing is sent on back.
        finish();
    }
}
