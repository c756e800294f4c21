/*
 * Collects a WeChat ID typed twice and submits it through CoinViewModel. Two text watchers enable
 * the confirm button only when the second entry has at least 6 characters and equals the trimmed
 * first entry. The second watcher also shows a snackbar when the entries visibly disagree. When
 * the view model's set-wechat LiveData emits true, the confirmed ID is returned to the caller as
 * the "wechat_name" result extra and the screen closes.
 */
package com.video.pets.coinearn.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.coinearn.viewModel.CoinViewModel;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityWriteWechatInfoBinding;

import io.reactivex.annotations.Nullable;

public class WriteWechatInfoActivity extends BaseActivity<ActivityWriteWechatInfoBinding, CoinViewModel> implements CommTitleBarView.CommTitleBarBackListener {


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_write_wechat_info;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public CoinViewModel initViewModel() {
        return new CoinViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.commTitleBar.setCommTitleBarBackListener(this);
        binding.sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Submits the second field untrimmed. The button is only enabled when that text
                // equals the trimmed first field.
                viewModel.requestAccountSetWechat(binding.inputWechatAgainEt.getText().toString());
            }
        });

        binding.inputWechatEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String again = binding.inputWechatAgainEt.getText().toString();
                // Repeats the second watcher's check so that editing the first field after the
                // second still updates the button. For example, a first field of "abcdef " trims
                // to "abcdef" and matches a second field of "abcdef".
                boolean match = again.length() >= 6 && again.equals(s.toString().trim());
                binding.sureTv.setAlpha(match ? 1 : 0.6f);
                binding.sureTv.setEnabled(match);
            }
        });

        binding.inputWechatAgainEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the first field is trimmed, so a trailing space in the second field keeps
                // the button disabled.
                if (s.length() >= 6 && s.toString().equals(binding.inputWechatEt.getText().toString().trim())) {
                    binding.sureTv.setAlpha(1);
                    binding.sureTv.setEnabled(true);
                } else {
                    // The warning fires only once the second field is at least as long as the
                    // first and differs from it. This stays quiet while a prefix is being typed.
                    // For example, "wx1234" against "wx1235" warns, but "wx12" does not.
                    if (s.toString().length() >= binding.inputWechatEt.getText().toString().length()
                            && !s.toString().equals(binding.inputWechatEt.getText().toString().trim())) {
                        showScratchWawaSnackBar("微信号输入不一致");
                    }
                    binding.sureTv.setAlpha(0.6f);
                    binding.sureTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only a true value closes the screen. A false value leaves the form open for another try.
        viewModel.getSetWechatMutableLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean) {
                    Intent intent = new Intent();
                    // The returned name is read from the second field at the time the response
                    // arrives, not at the time of the tap.
                    setResult(RESULT_OK, intent.putExtra("wechat_name",binding.inputWechatAgainEt.getText().toString()));
                    finish();
                }
            }
        });
    }

    /**
     * Closes without calling `setResult`, so the caller receives `RESULT_CANCELED`.
     */
    @Override
    public void backListener(View view) {
        finish();
    }
}
