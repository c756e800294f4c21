/*
 * Runs the login screen: WeChat and QQ sign-in through the Umeng share SDK, SMS-code phone login,
 * sending the SMS code, and data-bound commands that open the register, password-login and
 * agreement pages. For the social paths, youMengLogin must run first, because the Umeng callback
 * supplies the access token and openid that the matching network request sends. Each request
 * builds a string map, passes it through SignUtils.getQueryMap and posts it as JSON. On a response
 * code of 1 it stores the token and user through SPUtils and UserManager, logs into NIM and moves
 * on to MainActivity. Results reach the view as toasts, activity switches and the sendMsgLiveData
 * flag, and notFinish (set only by the two-argument constructor) decides whether social login
 * closes the hosting activity.
 */
package com.video.pets.login.viewmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.growingio.android.sdk.collection.GrowingIO;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingAction;
import com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.base.CommWebActivity;
import com.video.pets.comm.utils.UserManager;
import com.video.pets.login.model.LoginBean;
import com.video.pets.login.model.LoginServices;
import com.video.pets.login.model.SelectClassifyBean;
import com.video.pets.login.model.UserBean;
import com.video.pets.login.view.activity.LoginPasswordActivity;
import com.video.pets.login.view.activity.RegisterActivity;
import com.video.pets.login.view.activity.SetPasswordActivity;
import com.video.pets.main.view.activity.MainActivity;
import com.video.pets.nim.NimLogin;
import com.video.pets.utils.GrowingIOTrackUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class LoginViewModel extends BaseViewModel {
    /**
     * Created anew on each youMengLogin call; the auth callbacks close whatever instance the field
     * holds when they run.
     */
    private ProgressDialog dialog;
    private MutableLiveData<Boolean> loginError = new MutableLiveData<>();
    /**
     * The only LiveData this class writes; it is set to true only when the send-code request
     * returns code 1, and failures leave it unchanged and show a toast.
     */
    private MutableLiveData<Boolean> sendMsgLiveData = new MutableLiveData<>();
    /**
     * This field, selectClassifyLiveData and loginError are exposed through getters but are never
     * written by this class.
     */
    private MutableLiveData<SelectClassifyBean.DataBean> selectClassifyBeanLiveData= new MutableLiveData<>();
    private MutableLiveData<Boolean> selectClassifyLiveData= new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoginError() {
        return loginError;
    }

    public MutableLiveData<Boolean> getSendMsgLiveDataLiveData() {
        return sendMsgLiveData;
    }

    public MutableLiveData<SelectClassifyBean.DataBean> getSelectClassifyBeanLiveData() {
        return selectClassifyBeanLiveData;
    }

    public MutableLiveData<Boolean> getSelectClassifyLiveData() {
        return selectClassifyLiveData;
    }

    public LoginViewModel(Context context) {
        super(context);
    }

    /**
     * Passing true keeps the calling activity open after a successful social login; the
     * one-argument constructor leaves notFinish false.
     */
    public LoginViewModel(Context context,boolean notFinish) {
        super(context);
        this.notFinish = notFinish;
    }

    /**
     * Starts Umeng OAuth for the given platform; context must be an Activity because it is cast
     * for doOauthVerify and also backs the progress dialog.
     */
    public void youMengLogin(final SHARE_MEDIA platform) {

        dialog = new ProgressDialog(context);
        dialog.setMessage("正在登录");
        UMShareAPI.get(context).doOauthVerify((Activity) context, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
                // The dialog is shown when authorization starts, and every other callback path
                // closes it.
                SocializeUtils.safeShowDialog(dialog);
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
                // Keys missing from Umeng's result map come back as null, which the blank checks
                // below reject.
                String accessToken = data.get("access_token");
                String openId = data.get("openid");
                String refreshToken = data.get("refresh_token");

                // Both the access token and the openid must be non-blank, while the refresh token
                // is forwarded even if null; for example, a WEIXIN result with both set leads to
                // requestWeChatLoginNetWork(token, openid, refresh, 13, 1). A platform other than
                // WEIXIN or QQ passes this check but sends no request.
                if (StringUtils.isNotBlank(accessToken) && StringUtils.isNotBlank(openId)) {
                    if (platform == SHARE_MEDIA.WEIXIN) {
                        requestWeChatLoginNetWork(accessToken, openId, refreshToken, 13, 1);
                    } else if (platform == SHARE_MEDIA.QQ) {
                        // unionid is read only on the QQ branch and forwarded as-is, possibly
                        // null.
                        String unionId = data.get("unionid");
                        requestQQLoginNetWork(accessToken, openId, refreshToken, 13, 1, unionId);
                    }
                } else {
                    ToastUtils.showShort("请重新点击微信登录");
                }

                // Closed on every completion path, whether or not a request was started.
                SocializeUtils.safeCloseDialog(dialog);
            }

            // Errors and cancellation only close the dialog and show a toast; no request is made.
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                SocializeUtils.safeCloseDialog(dialog);
                ToastUtils.showShort("失败：" + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                SocializeUtils.safeCloseDialog(dialog);
                ToastUtils.showShort("取消了");
            }
        });
    }

    /**
     * QQ
     */
    public void requestQQLoginNetWork(String accessToken, String openId, String refreshToken,
                                      int force, int changeToken, String unionId) {
        // The OAuth access token is sent under the key "code"; changeToken goes as its decimal
        // string.
        HashMap<String, String> map = new HashMap<>();
        map.put("code", accessToken);
        map.put("openId", openId);
        map.put("refreshToken", refreshToken);
        map.put("force", String.valueOf(0));
        map.put("changeToken", String.valueOf(changeToken));
        map.put("unionId", unionId);
        // The map goes through SignUtils.getQueryMap, becomes a JSON object string, and is wrapped
        // in a request body with no media type.
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        // The call is tied to the context's lifecycle, moved through the shared scheduler
        // transformer, and its errors are mapped by exceptionTransformer; the doOnSubscribe hook
        // has an empty body.
        NetWorkRequestClient.getInstance().create(LoginServices.class).getQQLogin(body)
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
                        // Code 1 means success; any other code only shows the server's message. On
                        // success QQ login stores 2 under login_type (WeChat stores 1) and false
                        // under login_phone_type.
                        if (bean.getCode() == 1) {
                            GrowingIOTrackUtil.login("QQ");

                            SPUtils.getInstance().put("login_type", 2);
                            SPUtils.getInstance().put("login_phone_type", false);
                            // Reads the token from getData() before any null check, so it relies
                            // on data being present whenever the code is 1.
                            SPUtils.getInstance().put("token", bean.getData().getToken());
                            UserBean userBean = bean.getData().getUser();
                            // The analytics user id, the local user save and the NIM login with
                            // accId and token are all skipped when user is null, but navigation
                            // below still runs.
                            if (userBean != null) {
                                GrowingIO.getInstance().setUserId(String.valueOf(userBean.getUserId()));
                                UserManager.saveUserInfo(userBean);
                                NimLogin.login(userBean.getAccId(),userBean.getToken());
                            }

                            // MainActivity is started in every success case here; only the finish
                            // of the hosting activity depends on notFinish.
                            startActivity(MainActivity.class);
                            if (!notFinish) {
                                ((Activity) context).finish();
                            }
                            // Posts an RxBus event with code 29 after navigation, followed by the
                            // success toast.
                            RxBus.getDefault().post(new CommRxBusBean(29));
                            ToastUtils.showShort("登录成功");
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    // The raw cast in the subscribe call lets this ResponseThrowable consumer sit
                    // in the Throwable slot, so it expects exceptionTransformer to deliver
                    // ResponseThrowable; its message is shown as a toast.
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        ToastUtils.showShort(responseThrowable.message);
                        responseThrowable.printStackTrace();

                    }
                });
    }


    /**
     * 微信
     */
    public void requestWeChatLoginNetWork(String accessToken, String openId, String refreshToken,
                                          int force, int changeToken) {
        // Same payload as the QQ request, without the unionId field.
        HashMap<String, String> map = new HashMap<>();
        map.put("code", accessToken);
        map.put("openId", openId);
        map.put("refreshToken", refreshToken);
        map.put("force", String.valueOf(0));
        map.put("changeToken", String.valueOf(changeToken));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(LoginServices.class).getWechatLogin(body)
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
                            GrowingIOTrackUtil.login("微信");

                            // WeChat login is recorded as login_type 1 together with
                            // login_phone_type false.
                            SPUtils.getInstance().put("login_type", 1);
                            SPUtils.getInstance().put("login_phone_type", false);
                            SPUtils.getInstance().put("token", bean.getData().getToken());
                            UserBean userBean = bean.getData().getUser();
                            if (userBean != null) {
                                GrowingIO.getInstance().setUserId(String.valueOf(userBean.getUserId()));
                                UserManager.saveUserInfo(userBean);
                                NimLogin.login(userBean.getAccId(),userBean.getToken());
                            }

                            // Here both starting MainActivity and finishing the host depend on
                            // notFinish; when it is true only the RxBus event and the toast
                            // follow.
                            if (!notFinish) {
                                startActivity(MainActivity.class);
                                ((Activity) context).finish();
                            }
                            RxBus.getDefault().post(new CommRxBusBean(29));
                            ToastUtils.showShort("登录成功");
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
     * 验证码
     */
    public void requestPhoneLoginNetWork(String code, String phoneNo, String countryCode, int changeToken) {
        // SMS-code login payload: the code the user entered plus the phone number and country
        // code.
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("phoneNo", phoneNo);
        map.put("countryCode", countryCode);
        map.put("changeToken", String.valueOf(changeToken));
        map.put("force", String.valueOf(0));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(LoginServices.class).getLoginByCode(body)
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
                            GrowingIOTrackUtil.login("手机");

                            // Phone login marks login_phone_type true and does not write
                            // login_type.
                            SPUtils.getInstance().put("token", bean.getData().getToken());
                            SPUtils.getInstance().put("login_phone_type", true);
                            UserBean userBean = bean.getData().getUser();
                            if (userBean != null) {
                                // On this path the NIM login runs before the user is saved
                                // locally.
                                NimLogin.login(userBean.getAccId(),userBean.getToken());
                                GrowingIO.getInstance().setUserId(String.valueOf(userBean.getUserId()));
                                UserManager.saveUserInfo(userBean);
                                // When getPassword() returns 0 the flow opens SetPasswordActivity
                                // with the phone number under "mobile", and the return skips
                                // MainActivity, the finish, the RxBus event and the toast.
                                if (userBean.getPassword() == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mobile", phoneNo);
                                    startActivity(SetPasswordActivity.class, bundle);
                                    return;
                                }
                            }
                            // Phone login finishes the hosting activity without consulting
                            // notFinish.
                            startActivity(MainActivity.class);
                            ((Activity) context).finish();
                            RxBus.getDefault().post(new CommRxBusBean(29));
                            ToastUtils.showShort("登录成功");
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
     * Requests an SMS code for the number, with changeToken fixed at 1.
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
                        if (bean.getCode() == 1) {
                            // LiveData.setValue must run on the main thread, so this relies on
                            // schedulersTransformer delivering results there.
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

    /**
     * Read only by the QQ and WeChat success handlers.
     */
    private boolean notFinish;

    /**
     * 微信登录
     */
    public BindingCommand wechatLogin = new BindingCommand<>(new BindingAction() {
        // Bound WeChat button: starts Umeng OAuth with SHARE_MEDIA.WEIXIN.
        @Override
        public void call() {
            youMengLogin(SHARE_MEDIA.WEIXIN);
        }
    });

    /**
     * QQ登录
     */
    public BindingCommand qqLogin = new BindingCommand<>(new BindingAction() {
        // Bound QQ button: starts Umeng OAuth with SHARE_MEDIA.QQ.
        @Override
        public void call() {
            youMengLogin(SHARE_MEDIA.QQ);
        }
    });

    /**
     * 注册
     */
    public BindingCommand registerJump = new BindingCommand<>(new BindingAction() {
        // Opens the registration screen without finishing this one.
        @Override
        public void call() {
            startActivity(RegisterActivity.class);
        }
    });

    /**
     * 密码登录
     */
    public BindingCommand passwordLoginJump = new BindingCommand<>(new BindingAction() {
        // Opens the password-login screen without finishing this one.
        @Override
        public void call() {
            startActivity(LoginPasswordActivity.class);
        }
    });

    /**
     * 用户协议
     */
    public BindingCommand protocolClick = new BindingCommand<>(new BindingAction() {
        // Opens CommWebActivity with the user agreement page passed under "web_url".
        @Override
        public void call() {
            Bundle bundle=new Bundle();
            bundle.putString("web_url","http://agreements.example/user-agreement.html");
            startActivity(CommWebActivity.class,bundle);
        }
    });

    /**
     * 隐私协议
     */
    public BindingCommand protocolPrivateClick = new BindingCommand<>(new BindingAction() {
        // Opens CommWebActivity with the privacy page passed under the same "web_url" key.
        @Override
        public void call() {
            Bundle bundle=new Bundle();
            bundle.putString("web_url","http://agreements.example/privacy-protocol.html");
            startActivity(CommWebActivity.class,bundle);
        }
    });
}
