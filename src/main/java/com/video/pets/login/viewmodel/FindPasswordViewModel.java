/*
 * Sends two password-recovery requests: one checks whether a phone number is registered, and one
 * sends an SMS verification code. Each builds a string map, turns it into a JSON body through
 * SignUtils.getQueryMap, and posts it through LoginServices. The chain is bound to the context's
 * lifecycle, given thread scheduling, and passed through the exception transformer. Results reach
 * the view only as true values on two LiveData fields. Server rejections and network errors become
 * toasts and leave the LiveData untouched.
 */
package com.video.pets.login.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.login.model.LoginServices;
import com.video.pets.login.model.PhoneExistsBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class FindPasswordViewModel extends BaseViewModel {

    /**
     * Set to true only when the server reports success and the phone is registered; it is never
     * set to false.
     */
    private MutableLiveData<Boolean> phoneExistLiveData = new MutableLiveData<>();

    /**
     * Set to true only when the server accepts the SMS send.
     */
    private MutableLiveData<Boolean> sendMsgLiveData = new MutableLiveData<>();


    public MutableLiveData<Boolean> getSendMsgLiveDataLiveData() {
        return sendMsgLiveData;
    }


    public MutableLiveData<Boolean> getPhoneExistLiveData() {
        return phoneExistLiveData;
    }


    public FindPasswordViewModel(Context context) {
        super(context);
    }

    //请求手机号是否存在
    public void requestPhoneExistsNetWork( String phoneNo,String countryCode) {

        Map<String, String> map = new HashMap<String, String>();
        map.put("phoneNo", phoneNo);
        map.put("countryCode",countryCode);
        // One timestamp is used for both the "time" field and the signature, so the server can
        // check the sign against the time that was sent.
        String time = SignUtils.getTime();
        map.put("time", time);
        // The signed text is the country code followed by the phone number, e.g. "86" and "123"
        // give "86123".
        map.put("sign", SignUtils.getSign(countryCode+phoneNo, time));
        // Logs the full parameter map, sign included, at error level.
        KLog.e(" " + map.toString());
        // No media type is given, so the body is sent as a plain JSON string.
        RequestBody body = RequestBody.create(null,
                new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(LoginServices.class)
                .getPhoneExists(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })// 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .subscribe(new Consumer<PhoneExistsBean>() {
                    @Override
                    public void accept(PhoneExistsBean bean) {
                        // Code 1 means the request succeeded. The data field then tells
                        // registration apart: 0 means no such user, so only a toast is shown and
                        // the LiveData is not set.
                        if (bean.getCode() == 1) {
                            if (bean.getData() == 0) {//为0 则说明该用户不存在  为1则存在
                                ToastUtils.showShort("该手机号未注册用户，无需找回密码，请重新输入！");
                            } else {
                                phoneExistLiveData.setValue(true);
                            }
                        } else {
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
    //发送验证码短信
    public void requestPhoneSendMsgNetWork(String phoneNo,String countryCode) {


        // Unlike the exists check, this request carries no time or sign field.
        Map<String, String> map = new HashMap<String, String>();
        map.put("phoneNo", phoneNo);
        map.put("countryCode",countryCode);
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
                        // Only code 1 triggers the observer; any other code shows the server
                        // message.
                        if (bean.getCode() == 1) {
                            sendMsgLiveData.setValue(true);
                        } else {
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

}
