/*
 * Shows a bottom-anchored login sheet over the given activity, offering WeChat, QQ or phone login.
 * Once the dialog layout is bound, the convert listener wires every view. Third-party choices go
 * through a LoginViewModel, phone login opens LoginActivity, and each choice dismisses the sheet.
 * The method last used, read from the login_type preference, is marked on its button.
 */
package com.video.pets.coinearn.view;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.CommonDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.video.pets.R;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.login.viewmodel.LoginViewModel;

/**
 * 工具
 * 1、登录弹窗
 */
public class ShowLoginDialogUtils {

    /**
     * 登录弹窗 dialog_login
     */
    public static void showLoginDialog(final AppCompatActivity activity) {
        // The sheet is shown through the activity's support fragment manager, which is why the
        // caller must be an AppCompatActivity.
        CommonDialog.newInstance()
                .setLayoutId(R.layout.dialog_login)
                .setConvertListener((holder, dialog) -> {
                    TextView tvWeChatLogin = holder.getView(R.id.wechat_login);
                    TextView tvQqLogin = holder.getView(R.id.qq_login);
                    TextView tvPhoneLogin = holder.getView(R.id.phone_login);

                    // The root view acts as a backdrop, so tapping it closes the sheet just as
                    // cancel does.
                    holder.getView(R.id.root_view).setOnClickListener(view -> {
                        VdsAgent.lambdaOnClick(view);
                        dialog.dismiss();
                    });
                    // 1 marks WeChat, 2 marks QQ and 3 marks phone; any other stored value,
                    // including none saved, leaves all three labels unchanged.
                    switch (SPUtils.getInstance().getInt("login_type")) {
                        case 1:
                            tvWeChatLogin.setText("微信登录\n（上次使用）");
                            break;
                        case 2:
                            tvQqLogin.setText("QQ登录\n（上次使用）");
                            break;
                        case 3:
                            tvPhoneLogin.setText("手机登录\n（上次使用）");
                            break;
                        default:
                            break;
                    }

                    holder.getView(R.id.cancel).setOnClickListener(view -> {
                        VdsAgent.lambdaOnClick(view);
                        dialog.dismiss();
                    });

                    // One view model, created on each bind with the host activity, serves both
                    // third-party buttons.
                    LoginViewModel loginViewModel = new LoginViewModel(activity, true);
                    // The sheet is dismissed as soon as the login call starts, so the view model,
                    // not the dialog, handles what follows.
                    tvWeChatLogin.setOnClickListener(view -> {
                        VdsAgent.lambdaOnClick(view);
                        loginViewModel.youMengLogin(SHARE_MEDIA.WEIXIN);
                        dialog.dismiss();
                    });

                    tvQqLogin.setOnClickListener(view -> {
                        VdsAgent.lambdaOnClick(view);
                        loginViewModel.youMengLogin(SHARE_MEDIA.QQ);
                        dialog.dismiss();
                    });

                    // Phone login skips the view model and opens the full login screen instead.
                    tvPhoneLogin.setOnClickListener(view -> {
                        VdsAgent.lambdaOnClick(view);
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        dialog.dismiss();
                    });

                })
                .setOutCancel(true)
                .setShowBottom(true)
                .show(activity.getSupportFragmentManager());


    }
}
