/*
 * Lets the user edit a personal signature and submit it as a profile update. The title bar's menu
 * view acts as a save button that stays dimmed and disabled until the field holds text. A text
 * watcher updates that button, the clear icon and the length counter on each edit. Saving wraps
 * the field's text in a one-entry map for the view model's profile request, and back just finishes
 * the activity.
 */
package com.video.pets.my.view.activity;

import android.os.Bundle;
import android.view.View;

import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.listener.SimpleTextWatcher;
import com.video.pets.databinding.ActivitySettingSignBinding;
import com.video.pets.my.viewmodel.UserInfoViewModel;
import com.video.pets.utils.FontUtils;

import java.util.HashMap;

public class SettingSignActivity extends BaseActivity<ActivitySettingSignBinding, UserInfoViewModel>
        implements CommTitleBarView.CommTitleBarBackListener, CommTitleBarView.CommTitleBarMenuListener {

    @Override
    public UserInfoViewModel initViewModel() {
        return new UserInfoViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        binding.commTitleBar.setCommTitleBarBackListener(this);
        binding.commTitleBar.setCommTitleBarMenuListener(this);
        // Save starts disabled at half opacity, and only the text watcher below enables it.
        binding.commTitleBar.getMenuView().setText(getResources().getString(R.string.save));
        binding.commTitleBar.getMenuView().setAlpha(0.5f);
        binding.commTitleBar.getMenuView().setEnabled(false);


        // The "sign" extra is filled in before the watcher is attached, so a prefilled signature
        // does not enable save until the user edits it.
        binding.signEdit.setText(getIntent().getStringExtra("sign"));
        binding.signEdit.setTypeface(FontUtils.getFontGoogleSansBold());

        binding.signEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, typing one character enables save at full opacity and shows the
                // clear icon, and emptying the field reverses both.
                if (s.length() > 0) {
                    binding.commTitleBar.getMenuView().setAlpha(1);
                    binding.commTitleBar.getMenuView().setEnabled(true);
                    binding.delete.setVisibility(View.VISIBLE);
                } else {
                    binding.commTitleBar.getMenuView().setAlpha(0.5f);
                    binding.commTitleBar.getMenuView().setEnabled(false);
                    binding.delete.setVisibility(View.GONE);
                }

                // The counter shows the current length against 20, e.g. "7/20". The warning toast
                // fires on every edit once the length exceeds 15.
                binding.length.setText(s.length() + "/20");
                if (s.length() > 15) {
                    ToastUtils.showShort("个性签名不能超过20个字哦");
                }

            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the watcher, which then disables save and hides this icon.
                binding.signEdit.setText("");
            }
        });
    }

    @Override
    public void backListener(View view) {
        finish();
    }

    @Override
    public void menuListener(View v) {
        HashMap<String, String> params = new HashMap<>();
        // The whole current text is sent under the "signature" key, and no length limit is applied
        // here.
        params.put("signature", binding.signEdit.getText().toString());
        viewModel.requestSetUserProfileNetWork(params, true);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting_sign;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
