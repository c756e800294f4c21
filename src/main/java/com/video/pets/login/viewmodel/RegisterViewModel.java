/*
 * Registers an account by phone number and password, then logs it in, and can also request an SMS
 * code. requestPhoneRegisterNetWork posts the SMS code, phone, country code, password and a
 * time/sign pair. On code 1 it calls requestPhoneLoginByPwdNetWork with the same phone, country
 * code, password and changeToken, so a successful sign-up is followed at once by a password login.
 * That login stores the token and user, starts MainActivity only when MainActivity.isLoginFlag()
 * is false, and then closes LoginActivity and the current activity. Any failure shows the server
 * message or the error text as a toast, and sendMsgLiveData becomes true only when the SMS request
 * succeeds.
 */
package com.video.pets.login.viewmodel;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.AppManager;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.comm.utils.UserManager;
import com.video.pets.login.model.LoginBean;
import com.video.pets.login.model.LoginServices;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.main.view.activity.MainActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class RegisterViewModel extends BaseViewModel {
    /**
     * Set to true only by a successful send-code response; nothing in this class resets it.
     */
    private MutableLiveData<Boolean> sendMsgLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getSendMsgLiveDataLiveData() {
        return sendMsgLiveData;
    }

    public RegisterViewModel(Context context) {
        super(context);
    }

    public void requestPhoneRegisterNetWork(String code, String phoneNo, String countryCode,
                                            int changeToken, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("phoneNo", phoneNo);
        map.put("countryCode", countryCode);
        map.put("changeToken", String.valueOf(changeToken));
        // One timestamp serves as both the "time" field and the input to the sign, so the two
        // always match. For example, countryCode "86" and phoneNo "1234" are signed as "861234"
        // with that time.
        String time = SignUtils.getTime();
        map.put("time", time);
        map.put("sign", SignUtils.getSign(countryCode + phoneNo, time));
        // The password is added to the same map that getQueryMap processes, so it travels in the
        // JSON body.
        map.put("password", password);

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(LoginServices.class).getSignUpByPwd(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) {
                        // A successful registration stores nothing itself; it chains straight into
                        // password login with the same arguments.
                        if (bean.getCode() == 1) {
                            requestPhoneLoginByPwdNetWork(phoneNo, countryCode, password, changeToken);
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        ToastUtils.showShort(responseThrowable.message);
                        responseThrowable.printStackTrace();

                    }
                });
    }

    public void requestPhoneLoginByPwdNetWork(String phoneNo, String countryCode, String password, int changeToken) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phoneNo", phoneNo);
        map.put("countryCode", countryCode);
        map.put("password", password);
        map.put("changeToken", String.valueOf(changeToken));
        // A fresh time and sign are computed for this request rather than reused from
        // registration.
        String time = SignUtils.getTime();
        map.put("time", time);
        map.put("sign", SignUtils.getSign(countryCode + phoneNo, time));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(LoginServices.class).getLoginByPwd(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<LoginBean>() {
                    @Override
                    public void accept(LoginBean bean) {
                        if (bean.getCode() == 1) {
                            // Stores the phone-login flag and the token, then saves the user
                            // without a null check, relying on data and user being present when
                            // the code is 1.
                            SPUtils.getInstance().put("login_phone_type", true);
                            SPUtils.getInstance().put("token", bean.getData().getToken());
                            UserManager.saveUserInfo(bean.getData().getUser());
                            // MainActivity is started only when isLoginFlag() returns false; the
                            // finishing steps below run either way.
                            if (!MainActivity.isLoginFlag()) {
                                startActivity(MainActivity.class);
                            }
                            // Closes LoginActivity through AppManager and then this activity, so
                            // context must be an Activity.
                            AppManager.getAppManager().finishActivity(LoginActivity.class);
                            ((Activity) context).finish();
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        ToastUtils.showShort(responseThrowable.message);
                        responseThrowable.printStackTrace();
                    }
                });
    }

    /**
     * Same send-code payload as the login screen: force "0" and changeToken "1".
     */
    public void requestPhoneSendMsgNetWork(String phoneNo, String countryCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phoneNo", phoneNo);
        map.put("countryCode", countryCode);
        map.put("force", String.valueOf(0));
        map.put("changeToken", String.valueOf(1));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(LoginServices.class).getPhoneSendMsg(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) {
                        // Code 1 sets the flag for observers; any other code only shows the
                        // server's message.
                        if (bean.getCode() == 1) {
                            sendMsgLiveData.setValue(true);
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        ToastUtils.showShort(responseThrowable.message);
                        responseThrowable.printStackTrace();

                    }
                });
    }

}
