/*
 * Sends two password requests to the login service: one sets a password for the current account,
 * the other resets it using phone number, country code and SMS code. Each method fills a string
 * map, adds a timestamp and a signature from SignUtils, and wraps the map as a JSON request body.
 * It then subscribes through the lifecycle, scheduler and exception transformers. Results are
 * handled with toasts and by opening or finishing activities, so the context given to the
 * constructor must be an Activity.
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
import com.video.pets.login.model.LoginServices;
import com.video.pets.login.view.activity.FindPasswordActivity;
import com.video.pets.main.view.activity.MainActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class SetPasswordViewModel extends BaseViewModel {
    private MutableLiveData<Boolean> loginError = new MutableLiveData<>();

    public SetPasswordViewModel(Context context) {
        super(context);
    }

    public MutableLiveData<Boolean> getLoginError() {
        return loginError;
    }

    /**
     * Only the password, time and sign are sent; no phone data goes into the signature here.
     */
    public void requestPhoneSetPwdNetWork(String passWord) {
        HashMap<String, String> params = new HashMap<>();
        params.put("password", passWord);
        // The same timestamp string feeds both the time field and the signature, so both must come
        // from this single getTime call.
        String time = SignUtils.getTime();
        params.put("time", time);
        params.put("sign", SignUtils.getSign("", time));
        // getQueryMap reshapes the params before they become a JSON object, and the body is
        // created with a null media type.
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(params)).toString());
        NetWorkRequestClient.getInstance().create(LoginServices.class)
                .getPhoneSetPwd(body)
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
                    public void accept(BaseBean baseModel) throws Exception {
                        // Code 1 is the only success case: the main screen opens and this Activity
                        // closes. Any other code shows the server message and keeps the user here.
                        if (baseModel.getCode() == 1) {
                            // The cast on the next line throws ClassCastException unless the
                            // constructor's context is an Activity.
                            startActivity(MainActivity.class);
                            ((Activity) context).finish();
                        } else {
                            ToastUtils.showShort(baseModel.getMsg());
                        }

                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // Failures arrive as ResponseThrowable; its message is shown and the stack
                        // trace printed, and nothing retries.
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                });

    }


    /**
     * Here the sign is computed from the country code followed by the phone number, paired with
     * the timestamp. For example, code "1" and phone "5550100" give "15550100".
     */
    public void requestPhoneResetPwdNetWork(String phone, String code,String smsCode, String passWord) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phoneNo", phone);
        params.put("countryCode", code);
        params.put("code", smsCode);
        params.put("password", passWord);
        String time = SignUtils.getTime();
        params.put("time", time);
        params.put("sign", SignUtils.getSign(code+phone, time));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(params)).toString());
        NetWorkRequestClient.getInstance().create(LoginServices.class)
                .getPhoneResetPwd(body)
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
                    public void accept(BaseBean baseModel) throws Exception {
                        // On success a toast is shown, FindPasswordActivity is closed through
                        // AppManager and then this Activity, so the user returns past both
                        // screens.
                        if (baseModel.getCode() == 1) {
                            ToastUtils.showShort("密码设置成功");
                            AppManager.getAppManager().finishActivity(FindPasswordActivity.class);
                            ((Activity) context).finish();
                        } else {
                            ToastUtils.showShort(baseModel.getMsg());
                            // Code 4999 also closes this screen after its message. Every other
                            // failure code leaves it open for another attempt.
                            if(baseModel.getCode()==4999){
                                ((Activity) context).finish();
                            }
                        }

                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                });

    }

}
