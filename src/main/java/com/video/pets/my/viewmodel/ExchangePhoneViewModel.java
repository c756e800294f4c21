/*
 * Drives the phone-change flow: checking the current password, sending an SMS code, binding the
 * new number and, when the server answers code 8899, offering a forced bind. Results reach the
 * screen through three LiveData fields: passwordExistLiveData and sendMsgLiveData receive true on
 * success, and bindError receives true when a normal bind fails. A successful bind or forced bind
 * stores the number under "mobile" and finishes the hosting activity, so the constructor's context
 * must be an Activity. Every request is JSON sent through NetWorkRequestClient with the same
 * lifecycle, scheduler and exception transformers.
 */
package com.video.pets.my.viewmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingAction;
import com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.login.model.LoginServices;
import com.video.pets.login.view.activity.FindPasswordActivity;
import com.video.pets.my.model.MyServices;
import com.video.pets.view.dialog.CommThreeDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class ExchangePhoneViewModel extends BaseViewModel {

    private ProgressDialog dialog;

    /**
     * Set only to true, after the SMS code request returns code 1; failures show a toast and leave
     * it unchanged.
     */
    private MutableLiveData<Boolean> sendMsgLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getSendMsgLiveDataLiveData() {
        return sendMsgLiveData;
    }

    /**
     * Set only to true when the password check returns code 1; this class never posts false here.
     */
    private MutableLiveData<Boolean> passwordExistLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getPasswordExistLiveData() {
        return passwordExistLiveData;
    }

    /**
     * Set to true on any failed normal bind, whether a non-1 code or a request error.
     */
    private MutableLiveData<Boolean> bindError = new MutableLiveData<>();

    public MutableLiveData<Boolean> getBindError() {
        return bindError;
    }


    public ExchangePhoneViewModel(Context context) {
        super(context);
    }

    /**
     * Sends the password with a time and a sign computed over an empty string and that time; only
     * code 1 reaches passwordExistLiveData, other codes and errors just show a toast.
     */
    public void requestCheckPwdNetWork(String pwd) {
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("password", pwd);
        String time = SignUtils.getTime();
        queryMap.put("time", time);
        queryMap.put("sign", SignUtils.getSign("", time));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(queryMap)).toString());
        NetWorkRequestClient.getInstance()
                .create(MyServices.class)
                .getCheckPwd(body)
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
                            passwordExistLiveData.setValue(true);
                        } else {
                            ToastUtils.showShort(baseBean.getMsg());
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
     * 绑定手机号
     */
    public void requestPhoneBindingNetWork(String mCode, String mPhone, String mCountryCode, String pwd) {
        // The sign covers country code followed by phone number plus the time; country code "86"
        // with phone "12345" signs the string "8612345".
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("code", mCode);
        queryMap.put("phoneNo", mPhone);
        queryMap.put("countryCode", mCountryCode);
        queryMap.put("time", SignUtils.getTime());
        // This put replaces the time written just above, so the time sent matches the one passed
        // to getSign.
        String time = SignUtils.getTime();
        queryMap.put("time", time);
        queryMap.put("sign", SignUtils.getSign(mCountryCode + mPhone, time));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(queryMap)).toString());
        // Logs only the parameter names, not their values.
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
                            ToastUtils.showShort("手机绑定成功");
                            ((Activity) context).finish();
                            SPUtils.getInstance().put("mobile", mPhone);
                        } else {
                            ToastUtils.showShort(baseBean.getMsg());
                            // Code 8899 also opens the force-bind dialog for the same number, and
                            // bindError is still set below.
                            if(baseBean.getCode() == 8899) {
                                showExchangePhoneDialog(baseBean.getMsg(), mPhone);
                            }
                            bindError.setValue(true);
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) {
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                        // A request error sets bindError exactly as a refused bind does.
                        bindError.setValue(true);
                    }
                });
    }

    /**
     * 强制绑定手机号
     */
    public void requestPhoneForceBindNetWork(String mPhone) {
        // The body holds only a time and a sign over an empty string; mPhone is not sent and is
        // used only to store "mobile" after code 1.
        HashMap<String, String> queryMap = new HashMap<>();
        String time = SignUtils.getTime();
        queryMap.put("time", time);
        queryMap.put("sign", SignUtils.getSign("", time));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(queryMap)).toString());
        KLog.e(queryMap.toString());
        NetWorkRequestClient.getInstance()
                .create(MyServices.class)
                .getUserPhoneForceBind(body)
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
                        // A failed forced bind reports by toast only and never sets bindError.
                        if (baseBean.getCode() == 1) {
                            ToastUtils.showShort("手机绑定成功");
                            ((Activity) context).finish();
                            SPUtils.getInstance().put("mobile", mPhone);
                        } else {
                            ToastUtils.showShort(baseBean.getMsg());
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
     * Unlike the other requests, no time or sign is put in the map here; force goes as "0" and
     * changeToken as "1" to LoginServices.
     */
    public void requestPhoneSendMsgNetWork(String mPhone, String mCountryCode) {
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("phoneNo", mPhone);
        queryMap.put("countryCode", mCountryCode);
        queryMap.put("force", String.valueOf(0));
        queryMap.put("changeToken", String.valueOf(1));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(queryMap)).toString());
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
                        if (baseBean.getCode() == 1) {
                            sendMsgLiveData.setValue(true);
                        } else {
                            ToastUtils.showShort(baseBean.getMsg());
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
     * 手机号强制绑定提示框
     *
     * @param tip
     */
    private void showExchangePhoneDialog(String tip, final String phoneNo) {
        // Shows the server message with two buttons: the first only dismisses, the second
        // dismisses and then requests a forced bind for the phone number captured from the failed
        // bind.
        CommThreeDialog commThreeDialog = new CommThreeDialog(context, "提示", tip, false);
        commThreeDialog.show();
        commThreeDialog.setButtonCount(2);
        commThreeDialog.setOneButtonText("取消");
        commThreeDialog.setTwoButtonText("确定");
        commThreeDialog.setOneListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        commThreeDialog.setTwoListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                requestPhoneForceBindNetWork(phoneNo);
            }
        });
    }

    /**
     * 忘记密码
     */
    public BindingCommand forgetPassword = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putBoolean(FindPasswordActivity.STEP_TWO, true);
            startActivity(FindPasswordActivity.class, bundle);
        }
    });

}
