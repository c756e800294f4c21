/*
 * Prefills an EditText from the intent and keeps the title bar's save button in step with the text
 * through a watcher. On save it sends the trimmed text as the only params entry to
 * UserInfoViewModel. Both the clear button and the save state are driven from onTextChanged, so
 * clearing the text also disables save.
 */
package com.video.pets.my.view.activity;

import android.os.Bundle;
import android.view.View;

import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.listener.SimpleTextWatcher;
import com.video.pets.databinding.ActivitySettingNameBinding;
import com.video.pets.my.viewmodel.UserInfoViewModel;

import java.util.HashMap;

/**
 * Edits the nickname passed in as the "userName" extra and saves it as "nickName" through the
 * profile request, which closes this screen on success.
 */
public class SettingNameActivity extends BaseActivity<ActivitySettingNameBinding, UserInfoViewModel>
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
        binding.commTitleBar.getMenuView().setText(getResources().getString(R.string.save));
        // Save stays dimmed and disabled until the name is edited to something non-blank.
        binding.commTitleBar.getMenuView().setAlpha(0.5f);
        binding.commTitleBar.getMenuView().setEnabled(false);

        // Set after save is disabled and before the watcher is added, so a prefilled name does not
        // enable save; only a later edit does.
        binding.nameEdit.setText(getIntent().getStringExtra("userName"));
        binding.nameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // isNotBlank rejects whitespace-only text: "  " keeps save off, while the clear
                // button still shows because it checks length only.
                boolean hasName = StringUtils.isNotBlank(s);
                binding.commTitleBar.getMenuView().setAlpha(hasName ? 1 : 0.5f);
                binding.commTitleBar.getMenuView().setEnabled(hasName);
                binding.delete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires onTextChanged, which hides this button and disables save.
                binding.nameEdit.setText("");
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
        // trim drops leading and trailing spaces, so " ab " is saved as "ab". The enabled button
        // means at least one non-space character remains.
        params.put("nickName", binding.nameEdit.getText().toString().trim());
        viewModel.requestSetUserProfileNetWork(params, true);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting_name;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
