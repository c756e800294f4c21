/*
 * Runs a two-step profile questionnaire: step one takes sex from two text views and age and job
 * from single-select grids, and step two takes any number of interests plus free text. The view
 * model fetches the option lists, and the list observer fills the adapters by fixed position.
 * Clicks update the chosen ids, which enable the two enter buttons. Submitting turns the choices
 * into an OptionsAnswer JSON string; when the answer LiveData emits true, completion is stored and
 * the screen closes. Back and the skip link both go through onBackPressed, which sends a skip
 * request and counts skips.
 */
package com.video.pets.main.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONFormatExcetion;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONToBeanHandler;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityQuestionBinding;
import com.video.pets.main.model.OptionsAnswer;
import com.video.pets.main.model.QuestionBean;
import com.video.pets.main.view.adapter.QuestionAgeAdapter;
import com.video.pets.main.view.adapter.QuestionContentAdapter;
import com.video.pets.main.viewmodel.QuestionViewModel;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 选择画像界面
 */
public class QuestionActivity extends BaseActivity<ActivityQuestionBinding, QuestionViewModel> implements View.OnClickListener {

    /**
     * Option types taken from the fetched list by position and sent back with each answer on
     * submit; they stay 0 if that entry never arrives.
     */
    private int optionTypeSex;
    private int optionTypeAge;
    private int optionTypeJob;
    private QuestionContentAdapter questionContentAdapter;
    private QuestionAgeAdapter questionAgeAdapter;
    private QuestionAgeAdapter jobAdapter;
    /**
     * Chosen option ids, where 0 means nothing chosen yet; sexId is set to 1 or 2 by the boy and
     * girl clicks, and updateStepEnter needs all three to be nonzero.
     */
    private int sexId;
    private int ageId;
    private int jobId;
    /**
     * Intent extra key read in initData (default 0); the value is forwarded to the skip request.
     */
    public static final String OPERATOR_TYPE = "operatorType";
    private int operatorType;
    /**
     * Skip count loaded from preferences in initData and raised by one in the skip observer.
     */
    private int questionJumpTime;
    /**
     * Adapter index of the selected job and age items, with -1 for none; the click handlers use
     * them to clear the previous selection.
     */
    private int questionJobPosition = -1;
    private int questionAgePosition = -1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_question;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public QuestionViewModel initViewModel() {
        return new QuestionViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        operatorType = getIntent().getIntExtra(OPERATOR_TYPE, 0);
        // This only starts the fetch; the lists reach the adapters through the observer registered
        // in initViewObservable.
        viewModel.requestOptionsList();
        // Both enter buttons start disabled; step one is enabled by updateStepEnter and step two
        // by updateStepTwoEnter.
        binding.stepOneEnterIv.setEnabled(false);
        binding.stepTwoEnterIv.setEnabled(false);
        binding.ageRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        questionAgeAdapter = new QuestionAgeAdapter();
        binding.ageRv.setAdapter(questionAgeAdapter);

        binding.jobRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        jobAdapter = new QuestionAgeAdapter();
        binding.jobRv.setAdapter(jobAdapter);

        binding.contentRv.setLayoutManager(new GridLayoutManager(this, 3));
        questionContentAdapter = new QuestionContentAdapter();
        binding.contentRv.setAdapter(questionContentAdapter);

        // Restores how many times the questionnaire was skipped before, so the count carries over
        // between launches.
        questionJumpTime = SPUtils.getInstance().getInt("question_jump_time", 0);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.boyTv.setOnClickListener(this);
        binding.girlTv.setOnClickListener(this);
        binding.stepOneEnterIv.setOnClickListener(this);
        binding.stepTwoEnterIv.setOnClickListener(this);
        binding.jumpTv.setOnClickListener(this);
        // Age is single-select. After item 1 is chosen, clicking item 3 marks item 3, sets ageId
        // to its id, clears item 1 and stores 3. Clicking the selected item again leaves it
        // selected, so an age can be changed but not cleared.
        questionAgeAdapter.setOnItemClickListener((baseQuickAdapter, view, position) ->
        {
            questionAgeAdapter.getData().get(position).setSelected(true);
            questionAgeAdapter.notifyItemChanged(position);
            ageId = questionAgeAdapter.getData().get(position).getId();
            KLog.e("position " + position + " questionAgePosition " + questionAgePosition);
            if (position != questionAgePosition && questionAgePosition >= 0) {
                questionAgeAdapter.getData().get(questionAgePosition).setSelected(false);
                questionAgeAdapter.notifyItemChanged(questionAgePosition);
            }
            questionAgePosition = position;
            updateStepEnter();
        });
        // Job uses the same single-select pattern as age, with its own index and jobId.
        jobAdapter.setOnItemClickListener((questionAgeAdapter, view, position) ->
        {
            jobAdapter.getData().get(position).setSelected(true);
            jobAdapter.notifyItemChanged(position);
            jobId = jobAdapter.getData().get(position).getId();
            KLog.e("position " + position + " questionJobPosition " + questionJobPosition);
            if (position != questionJobPosition && questionJobPosition >= 0) {
                jobAdapter.getData().get(questionJobPosition).setSelected(false);
                jobAdapter.notifyItemChanged(questionJobPosition);
            }
            questionJobPosition = position;
            updateStepEnter();
        });
        questionContentAdapter.setOnItemClickListener((questionAgeAdapter, view, position) ->
        {
            // Interests are multi-select: each click flips the item's flag, and the button state
            // is then recomputed from all items.
            questionContentAdapter.getData().get(position).setSelected(!questionContentAdapter.getData().get(position).isSelected());
            questionContentAdapter.notifyItemChanged(position);
            updateStepTwoEnter();
        });
    }

    /**
     * Stops at the first selected interest and enables the submit button; with none selected, the
     * button is disabled.
     */
    private void updateStepTwoEnter() {
        for (QuestionBean.ModelListBean questionBean : questionContentAdapter.getData()) {
            if (questionBean.isSelected()) {
                binding.stepTwoEnterIv.setEnabled(true);
                binding.stepTwoEnterIv.setImageResource(R.mipmap.enter_activation);
                return;
            }
        }
        binding.stepTwoEnterIv.setEnabled(false);
        binding.stepTwoEnterIv.setImageResource(R.mipmap.enter_activation);
    }

    private void updateStepEnter() {
        // Nothing here disables the button. Sex, age and job can be changed but never cleared, so
        // once all three are set it stays enabled.
        if (sexId != 0 && ageId != 0 && jobId != 0) {
            binding.stepOneEnterIv.setEnabled(true);
            binding.stepOneEnterIv.setImageResource(R.mipmap.enter_activation);
        }

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.getAnswerMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean complete) {
                // On true, the completion flag is persisted and set on the application before
                // closing; on false, the screen stays open so the user can submit again.
                if (complete) {
                    SPUtils.getInstance().put("question_complete", true);
                    TigerApplication.setQuestionComplete(true);
                    finish();
                }
            }
        });
        viewModel.getQuestionBeanListMutableLiveData().observe(this, new Observer<List<QuestionBean>>() {
            @Override
            public void onChanged(@Nullable List<QuestionBean> questionBeans) {
                // Entries are read by position: 0 is sex, where only its option type is used
                // because the choices are the fixed ids 1 and 2; 1 is age; 2 is job; 3 is
                // interests. Null entries are skipped and extra entries are ignored.
                if (questionBeans != null && questionBeans.size() > 0) {
                    for (int i = 0; i < questionBeans.size(); i++) {
                        QuestionBean questionBean = questionBeans.get(i);
                        if (questionBean != null)
                            switch (i) {
                                case 0: {
                                    optionTypeSex = questionBean.getOptionType();
                                    break;
                                }
                                case 1: {
                                    optionTypeAge = questionBean.getOptionType();
                                    questionAgeAdapter.setNewData(questionBean.getModelList());
                                    break;
                                }
                                case 2: {
                                    optionTypeJob = questionBean.getOptionType();
                                    jobAdapter.setNewData(questionBean.getModelList());
                                    break;
                                }
                                case 3:
                                    questionContentAdapter.setNewData(questionBean.getModelList());
                                    break;
                                default:
                                    break;
                            }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.girl_tv: //女孩
                // Girl is id 2. The chosen view gets the darker color, bold text and the selected
                // icon, and the other view is reset.
                sexId = 2;

                binding.boyTv.setTextColor(getResources().getColor(R.color.color_ff666666));
                binding.girlTv.setTextColor(getResources().getColor(R.color.color_ff333333));

                binding.boyTv.getPaint().setFakeBoldText(false);
                binding.girlTv.getPaint().setFakeBoldText(true);

                binding.boyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.boy, 0, 0);
                binding.girlTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.girl_selected, 0, 0);
                updateStepEnter();
                break;
            case R.id.boy_tv: //男孩
                // Boy is id 1, styled as the mirror image of the girl case.
                sexId = 1;
                binding.boyTv.setTextColor(getResources().getColor(R.color.color_ff333333));
                binding.girlTv.setTextColor(getResources().getColor(R.color.color_ff666666));

                binding.boyTv.getPaint().setFakeBoldText(true);
                binding.girlTv.getPaint().setFakeBoldText(false);

                binding.boyTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.boy_selected, 0, 0);
                binding.girlTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.girl, 0, 0);
                updateStepEnter();
                break;
            case R.id.step_one_enter_iv: //点击进入下一页
                // Switches from step one to step two and shows progress as 2 of 2. The skip link
                // is hidden here, but the back key still reaches onBackPressed.
                binding.stepOneLayout.setVisibility(View.GONE);
                binding.stepTwoLayout.setVisibility(View.VISIBLE);

                binding.titleTv.setText("选择感兴趣的内容");
                binding.stepTwoEnterIv.setVisibility(View.VISIBLE);
                binding.stepOneEnterIv.setVisibility(View.GONE);

                binding.topProgressbar.setProgress(2);
                binding.progressTv.setText("2/2");
                binding.jumpTv.setVisibility(View.INVISIBLE);
                break;
            case R.id.step_two_enter_iv: //提交所有答案

                try {
                    // The answer list holds sex, age and job first, then each selected interest in
                    // adapter order, pairing the id as a string with its option type. For example,
                    // boy, age id 5, job id 9 and two interests give five entries, the first being
                    // ("1", optionTypeSex).
                    List<OptionsAnswer.UserOptionAnswerListBean> userOptionAnswerListBeans = new ArrayList<>();
                    userOptionAnswerListBeans.add(new OptionsAnswer.UserOptionAnswerListBean(String.valueOf(sexId), optionTypeSex));
                    userOptionAnswerListBeans.add(new OptionsAnswer.UserOptionAnswerListBean(String.valueOf(ageId), optionTypeAge));
                    userOptionAnswerListBeans.add(new OptionsAnswer.UserOptionAnswerListBean(String.valueOf(jobId), optionTypeJob));
                    for (QuestionBean.ModelListBean questionBean : questionContentAdapter.getData()) {
                        if (questionBean.isSelected()) {
                            OptionsAnswer.UserOptionAnswerListBean userOptionAnswerListBean = new OptionsAnswer.UserOptionAnswerListBean(String.valueOf(questionBean.getId()), questionBean.getOptionType());
                            userOptionAnswerListBeans.add(userOptionAnswerListBean);
                        }

                    }
                    // The free text from contentEt is sent along with the list. If serialization
                    // throws, the error is only logged: nothing is sent and the screen stays on
                    // step two.
                    OptionsAnswer optionsAnswer = new OptionsAnswer(binding.contentEt.getText().toString(), userOptionAnswerListBeans);
                    viewModel.requestOptionsAnswer(JSONToBeanHandler.toJsonString(optionsAnswer));
                } catch (JSONFormatExcetion jsonFormatExcetion) {
                    KLog.e("jsonFormatExcetion " + jsonFormatExcetion.toString());
                }
                break;
            case R.id.jump_tv:
                // The skip link reuses the back path, so a skip is counted the same way as a back
                // press.
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back and the skip link both end up here. The screen closes only when the skip LiveData
        // emits, so the skip request goes out before the activity is left. A press while a skip
        // is waiting (its observer is registered) sends nothing more.
        if (viewModel.getSkipMutableLiveData().hasObservers()) {
            return;
        }
        viewModel.requestOptionsSkip(1,operatorType);

        viewModel.getSkipMutableLiveData().observe(this, aBoolean -> {
            // The skip count is kept across launches under "question_jump_time". From the second
            // skip on, the app treats the questionnaire as complete; stored 1 becomes 2 and sets
            // the flag, which is kept in the "question_complete" preference.
            questionJumpTime++;
            KLog.e("questionJumpTime " + questionJumpTime);
            SPUtils.getInstance().put("question_jump_time", questionJumpTime);
            if (questionJumpTime >= 2) {
                TigerApplication.setQuestionComplete(true);
            }
            // The emitted value is not checked, so any skip response closes the screen.
            super.onBackPressed();
        });
    }
}
