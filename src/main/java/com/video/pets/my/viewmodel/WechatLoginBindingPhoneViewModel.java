/*
 * Handles binding a phone number after a WeChat or QQ login in two calls. The first call asks the
 * server to send an SMS code and flags success on sendMsgLiveData. The second call sends the code,
 * the phone, the country code and the new password with a time-based signature. When that bind
 * succeeds, the phone is stored under "mobile" and the screen finishes. Both calls pass any other
 * code to requestException, which handles an expired token or a missing network; transport errors
 * are only toasted.
 */
package com.video.pets.my.viewmodel;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.login.model.LoginServices;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.my.model.MyServices;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 微信（或 QQ）登录后绑定手机号：发送验证码，再用验证码、手机号和密码绑定。
 * Success closes the screen, so the context must be an Activity.
 */
public class WechatLoginBindingPhoneViewModel extends BaseViewModel {

    /**
     * Set to true when the SMS request returns code 1; the screen then starts its countdown.
     */
    private MutableLiveData<Boolean> sendMsgLiveData = new MutableLiveData<>();

    /**
     * The screen observes this to start its countdown; a failed send posts nothing here.
     */
    public MutableLiveData<Boolean> getSendMsgLiveDataLiveData() {
        return sendMsgLiveData;
    }

    public WechatLoginBindingPhoneViewModel(Context context) {
        super(context);
    }

    /**
     * 发送验证码
     */
    public void requestPhoneSendMsgNetWork(String mPhone, String mCountryCode) {
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("phoneNo", mPhone);
        queryMap.put("countryCode", mCountryCode);
        // The values for force and changeToken are fixed for every send request; only the phone
        // and country code vary.
        queryMap.put("force", String.valueOf(0));
        queryMap.put("changeToken", String.valueOf(1));
        // The map is signed through SignUtils.getQueryMap, then serialized as a JSON body with no
        // media type.
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(queryMap)).toString());
        // The Rx chain ties the request to the context's lifecycle, applies the shared schedulers
        // and converts errors through the exception transformer, so results arrive where LiveData
        // setValue can be called.
        NetWorkRequestClient.getInstance()
                .create(LoginServices.class)
                .getPhoneSendMsg(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) {
                        // Only code 1 counts as sent; every other code shows the server message
                        // and goes on to requestException.
                        if (baseBean.getCode() == 1) {
                            sendMsgLiveData.setValue(true);
                        } else {
                            ToastUtils.showShort(baseBean.getMsg());
                            requestException(baseBean.getCode());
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

    /**
     * 绑定手机号，同时设置登录密码
     */
    public void requestPhoneBindingNetWork(String mCode, String mPhone, String mCountryCode, String pwd) {
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("code", mCode);
        queryMap.put("phoneNo", mPhone);
        queryMap.put("countryCode", mCountryCode);
        queryMap.put("password", pwd);
        // The same time value goes into the map and into the signature, so the server can check
        // one against the other.
        String time = SignUtils.getTime();
        queryMap.put("time", time);
        // The signature is computed over the country code directly followed by the phone number;
        // for example, "86" and "123" sign "86123".
        queryMap.put("sign", SignUtils.getSign(mCountryCode + mPhone, time));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(queryMap)).toString());
        // Only the parameter names are logged, not their values.
        KLog.e(queryMap.keySet().toString());
        NetWorkRequestClient.getInstance()
                .create(MyServices.class)
                .getUserPhoneBind(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
                            // On success the phone is stored under "mobile" before the screen is
                            // closed; the cast to Activity needs the view model to have been built
                            // with an Activity context.
                            ToastUtils.showShort("手机绑定成功");
                            SPUtils.getInstance().put("mobile", mPhone);
                            ((Activity) context).finish();
                        } else {
                            ToastUtils.showShort(baseBean.getMsg());
                            // A failed bind leaves the screen open, so the user can correct the
                            // input and retry.
                            requestException(baseBean.getCode());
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

    /**
     * -99: token expired, back to the login screen; 1003: no network.
     */
    private void requestException(int code) {
        // On -99, the stored token is cleared first, then the login screen opens with a long
        // toast.
        if (code == -99) {
            SPUtils.getInstance().put("token", "");
            startActivity(LoginActivity.class);
            ToastUtils.showLong("登录异常，请重新登录");
        } else if (code == ResponseThrowable.NO_NETWORK) {
            // The shared noNetWork LiveData lets the screen show its offline state.
            noNetWork.setValue(true);
        }
    }
}
