/*
 * Logs in by phone and password, sends SMS codes, and exposes binding commands that open the
 * register, forgot-password and agreement screens. On a successful login it stores the login type,
 * token, phone-login flag and user info, then either starts MainActivity or closes LoginActivity,
 * depending on MainActivity.isLoginFlag(). After that it posts RxBus event 29 and finishes the
 * hosting activity. A rejected login is reported only through the loginError LiveData, while
 * network failures become toasts. Requests share one pattern: a string map is turned into a JSON
 * body through SignUtils.getQueryMap and sent through LoginServices, with lifecycle binding,
 * scheduling and exception conversion.
 */
package com.video.pets.login.viewmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.AppManager;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingAction;
import com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.base.CommWebActivity;
import com.video.pets.comm.utils.UserManager;
import com.video.pets.login.model.LoginBean;
import com.video.pets.login.model.LoginServices;
import com.video.pets.login.view.activity.FindPasswordActivity;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.login.view.activity.RegisterActivity;
import com.video.pets.main.view.activity.MainActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class LoginPasswordViewModel extends BaseViewModel {

    /**
     * Only ever set to true, once per rejected login; the view decides how to show the failure.
     */
    private MutableLiveData<Boolean> loginError = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoginError() {
        return loginError;
    }

    //登录
    public void requestPhoneLoginByPwdNetWork(String phoneNo, String countryCode, String password, int changeToken) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("phoneNo", phoneNo);
        map.put("countryCode", countryCode);
        map.put("password", password);
        map.put("force", String.valueOf(0));
        map.put("changeToken", String.valueOf(changeToken));
        RequestBody body = RequestBody.create(null,
                new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(LoginServices.class)
                .getLoginByPwd(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean loginResult) {
                        // Code 1 is success; the stored values below must be written before the
                        // navigation and the bus event, so that screens reacting to them can read
                        // the new token and user.
                        if (loginResult.getCode() == 1) {
                            // Stores login type 3, which marks a password login in shared
                            // preferences.
                            SPUtils.getInstance().put("login_type", 3);
                            SPUtils.getInstance().put("token", loginResult.getData().getToken());
                            SPUtils.getInstance().put("login_phone_type", true);
                            UserManager.saveUserInfo(loginResult.getData().getUser());


                            // When MainActivity is not flagged as logged in, it is started fresh;
                            // otherwise only the LoginActivity underneath is closed, so the user
                            // returns to the existing main screen.
                            if (!MainActivity.isLoginFlag()) {
                                startActivity(MainActivity.class);
                            } else {
                                AppManager.getAppManager().finishActivity(LoginActivity.class);
                            }
                            // Posts event code 29 so that RxBus subscribers can react to the
                            // login.
                            RxBus.getDefault().post(new CommRxBusBean(29));
                            ((Activity)context).finish();
                            ToastUtils.showShort("登录成功");
                        } else {
                            // A rejected login gives no toast here; the observer of loginError
                            // handles it.
                            loginError.setValue(true);
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) {
                        ToastUtils.showShort(throwable.message);

                        throwable.printStackTrace();
                    }
                });
    }

    public LoginPasswordViewModel(Context context) {
        super(context);
    }

    /**
     * Bound from the layout; each command only starts the target activity through the base view
     * model.
     */
    public BindingCommand registerJump = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startActivity(RegisterActivity.class);
        }
    });
    public BindingCommand forgetPassword = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(FindPasswordActivity.class);
        }
    });
    /**
     * Opens CommWebActivity with the user agreement page passed under the "web_url" key.
     */
    public BindingCommand protocolClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", "http://legal.example/agreement.html");
            startActivity(CommWebActivity.class, bundle);
        }
    });
    /**
     * Same as protocolClick, but it passes the privacy policy page under "web_url".
     */
    public BindingCommand protocolPrivateClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", "http://legal.example/privacy-protocol.html");
            startActivity(CommWebActivity.class, bundle);
        }
    });

    //发送验证码短信
    public void requestPhoneSendMsgNetWork(String phoneNo, String countryCode) {


        Map<String, String> map = new HashMap<String, String>();
        map.put("phoneNo", phoneNo);
        map.put("countryCode", countryCode);
        map.put("force", String.valueOf(0));
        map.put("changeToken", String.valueOf(1));
        RequestBody body = RequestBody.create(null,
                new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(LoginServices.class)
                .getPhoneSendMsg(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) {
                        // Unlike the other requests, the check here is against 0: every non-zero
                        // code, 1 included, shows the server message as a toast, and nothing is
                        // published to the view.
                        if (bean.getCode() != 0) {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) {
                        ToastUtils.showShort(throwable.message);

                        throwable.printStackTrace();
                    }
                });
    }


    private ProgressDialog dialog;
}
