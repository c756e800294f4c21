/*
 * Lets a user enter an inviter's six-character code, and shows an invite card that opens an invite
 * web page with the user's token. initData captures the app config bean and calls queryInviter.
 * The invitation LiveData observer then switches the screen between a read-only state, when a code
 * is already bound, and an editable state with reward hints. Submitting sends the code through
 * addInviteCode. When the add-code LiveData emits, a toast is shown, queryInviter runs again so
 * the screen turns read-only, and the keyboard closes. The activityConfigBean captured in initData
 * is read by the click handler and by the observer.
 */
package com.video.pets.coinearn.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.lifecycle.Observer;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.model.ActivityConfigDetailBean;
import com.video.pets.coinearn.model.InvitationInfo;
import com.video.pets.coinearn.viewModel.TaskViewModel;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.databinding.ActivityInvitationPeopleBinding;
import com.video.pets.utils.ImageLoaderUtils;
import com.video.pets.utils.KeyBoardUtils;

import io.reactivex.annotations.Nullable;

public class InvitationPeopleActivity extends BaseActivity<ActivityInvitationPeopleBinding, TaskViewModel> {


    /**
     * Snapshot of TigerApplication's config taken in initData; while it is null, the card image,
     * the invite link and the reward hint are all skipped.
     */
    private ActivityConfigDetailBean activityConfigBean;

    /**
     * Convenience launcher with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, InvitationPeopleActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {

        return R.layout.activity_invitation_people;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public TaskViewModel initViewModel() {
        return new TaskViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        activityConfigBean = TigerApplication.getActivityConfigBean();
        if (activityConfigBean != null) {
            ImageLoaderUtils.displayImage(activityConfigBean.getInviteCard(), binding.inviteIv);
        }

        // The result arrives through getInvitationBeanMutableLiveData, observed in
        // initViewObservable.
        viewModel.queryInviter();

    }

    @Override
    public void initListener() {
        super.initListener();
        binding.inviteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // With no config there is no invite URL, so a tap does nothing.
                if (activityConfigBean == null) {
                    return;
                }
                if (activityConfigBean == null) {
                    return;
                }
                String newInviteUrl = activityConfigBean.getNewInviteUrl();
                String url;
                // The token must come before the hash fragment. For example, "a#/index" becomes
                // "a?token=T#/index", while "a/page" becomes "a/page?token=T"; replace swaps every
                // "#/index" in the URL.
                if (newInviteUrl.endsWith("#/index")) {
                    url = newInviteUrl.replace("#/index", "?token=" + SPUtils.getInstance().getString("token") + "#/index");
                } else {
                    url = newInviteUrl + "?token=" + SPUtils.getInstance().getString("token");
                }
                Intent intent = new Intent(InvitationPeopleActivity.this, InviteWebActivity.class);
                // The built URL is passed to InviteWebActivity under the key "web_url".
                intent.putExtra("web_url", url);
                startActivity(intent);
            }
        });
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Returns early when ViewUtil.isFastDoubleClick(2000) reports a repeat tap, so
                // quick taps don't send the code twice.
                if (ViewUtil.isFastDoubleClick(2000)) {
                    return;
                }
                // The code is sent exactly as typed; the watcher below only enables this button at
                // six characters.
                viewModel.addInviteCode(binding.editCode.getText().toString());
            }
        });
        binding.editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit is enabled only at exactly 6 characters; 5 or 7 disable it, and so does
                // the setText("") in the entry state.
                if (s.length() == 6) {
                    binding.submit.setEnabled(true);
                } else {
                    binding.submit.setEnabled(false);
                }
            }
        });
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.getInvitationBeanMutableLiveData().observe(this, new Observer<InvitationInfo.InvitationBean>() {
            @Override
            public void onChanged(@Nullable final InvitationInfo.InvitationBean invitationBean) {
                if (invitationBean != null) {
                    // A non-empty bound code means the user was already invited, so the screen
                    // turns read-only.
                    if (invitationBean.getInviteCode() != null && invitationBean.getInviteCode().length() > 0) {
                        binding.invitationTime.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(binding.invitationTime, View.VISIBLE);
                        binding.invitationTitle.setText("已输入的邀请码");
                        binding.editCode.setText(invitationBean.getInviteCode());
                        // The nickname and the step reward are placed into invitation_people, then
                        // each is colored by locating its first occurrence in the formatted text
                        // with indexOf.
                        String invitationStr = String.format(getString(R.string.invitation_people), invitationBean.getInviteUserNickName(), invitationBean.getStepReward());
                        SpannableStringBuilder builder = new SpannableStringBuilder(invitationStr);

                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#638ADA")), invitationStr.indexOf(invitationBean.getInviteUserNickName()), invitationStr.indexOf(invitationBean.getInviteUserNickName()) + invitationBean.getInviteUserNickName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F94269")), invitationStr.indexOf(invitationBean.getStepReward()), invitationStr.indexOf(invitationBean.getStepReward()) + invitationBean.getStepReward().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        binding.hint.setText(builder);

                        binding.invitationTime.setText("被邀请时间" + invitationBean.getCreateTime());
                        // Editing is locked and submit hidden, so a bound code cannot be changed
                        // from here.
                        binding.editCode.setEnabled(false);
                        binding.submit.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(binding.submit, View.GONE);
                        binding.editCode.setText(invitationBean.getInviteCode());
                    } else {
                        binding.invitationTime.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(binding.invitationTime, View.GONE);
                        binding.invitationTitle.setText("请输入对方的邀请码");
                        if (activityConfigBean != null) {
                        // Both amounts are turned into strings. The first is found with indexOf
                        // and the second with lastIndexOf, so equal amounts such as 100 and 100
                        // still color two different spots.
                        String invitationHint = String.format(getString(R.string.invitation_hint), activityConfigBean.getInviteGetDtbAmount() + "", activityConfigBean.getBeInviteGetDtbAmount() + "");
                        SpannableStringBuilder hintBuilder = new SpannableStringBuilder(invitationHint);
                        hintBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F94269")), invitationHint.indexOf("" + activityConfigBean.getInviteGetDtbAmount()), invitationHint.indexOf("" + activityConfigBean.getInviteGetDtbAmount()) + String.valueOf(activityConfigBean.getInviteGetDtbAmount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        hintBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#F94269")), invitationHint.lastIndexOf("" + activityConfigBean.getBeInviteGetDtbAmount()), invitationHint.lastIndexOf("" + activityConfigBean.getBeInviteGetDtbAmount()) + String.valueOf(activityConfigBean.getBeInviteGetDtbAmount()).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        binding.hint.setText(hintBuilder
                        );
                        }

                        // Entry state: editing is re-enabled and the submit button is shown again.
                        binding.editCode.setEnabled(true);
                        binding.submit.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(binding.submit, View.VISIBLE);
                        // Posted to the view's queue so it runs after this update; clearing the
                        // text also disables submit through the watcher before focus moves and the
                        // keyboard opens.
                        binding.editCode.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.editCode.setFocusable(true);
                                binding.editCode.setFocusableInTouchMode(true);
                                binding.editCode.setText("");//清除数据
                                binding.editCode.requestFocus();
                                KeyBoardUtils.showKeyboard(InvitationPeopleActivity.this, binding.editCode);//显示键盘
                            }
                        });
                    }
                }


            }
        });

        // Every emission is treated as success and is not inspected; the re-query turns the screen
        // into the read-only state showing the bound code.
        viewModel.getAddCodeMutableLiveData().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                ToastUtils.showShortSafe("验证成功");
                viewModel.queryInviter();
                KeyBoardUtils.closeInputMethod(binding.editCode);//关闭键盘

            }
        });
    }


}
