/*
 * Backs the settings screens. Its bound commands open sub-screens, clear the cache, open web pages
 * and feedback, and start logout or third-party account binding. Its request methods post signed
 * JSON bodies and report results through LiveData, shared preferences, toasts and RxBus events.
 * Binding runs through youMengLogin, which does the social-platform OAuth and passes the tokens to
 * requestSetWechatNetWork or requestQQBindNetWork; a reply code of 8899 from either opens
 * showForceBindDialog, whose confirm button sends the matching force-bind request. Every request
 * handler treats code 1 as success, and on code 99 it runs loginOut before showing the server
 * message.
 */
package com.video.pets.my.viewmodel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.zallevik.tigerobo.tigerobobaselib.base.AppManager;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingAction;
import com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.SocializeUtils;
import com.video.pets.R;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.base.CommWebActivity;
import com.video.pets.comm.utils.DataCleanManager;
import com.video.pets.my.model.MyServices;
import com.video.pets.my.model.ReportListBean;
import com.video.pets.my.model.UserInfoBean;
import com.video.pets.my.view.activity.BindingPhoneActivity;
import com.video.pets.my.view.activity.ReportActivity;
import com.video.pets.my.view.activity.ReportSubmitActivity;
import com.video.pets.my.view.activity.SettingActivity;
import com.video.pets.my.view.activity.SettingManagerActivity;
import com.video.pets.my.view.activity.SettingPhotoActivity;
import com.video.pets.my.view.activity.UnBindingQQActivity;
import com.video.pets.my.view.activity.UnBindingWechatActivity;
import com.video.pets.my.view.activity.UserInfoActivity;
import com.video.pets.my.view.activity.WechatLoginBindingPhoneActivity;
import com.video.pets.service.ApiService;
import com.video.pets.view.dialog.CommThreeDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Shared by the settings, binding and report screens. The inherited context is the lifecycle owner
 * for every request and the host for dialogs and OAuth calls, and loginOut and youMengLogin cast
 * it to Activity, so those paths need an Activity context.
 */
public class SettingViewModel extends BaseViewModel {

    /**
     * Type values passed to showForceBindDialog so its confirm button knows which forced-bind
     * request to send.
     */
    private static final int WECHAT = 0;
    private static final int QQ = 1;

    /**
     * Set to true only after a WeChat bind or forced bind returns code 1, right after the "wechat"
     * preference is set to 1; nothing here sets it to false.
     */
    private MutableLiveData<Boolean> weChatBindLiveData = new MutableLiveData<>();
    /**
     * The QQ counterpart of weChatBindLiveData. It is set to true together with the "qq"
     * preference when requestQQBindNetWork or requestQQForceNetWork returns code 1.
     */
    private MutableLiveData<Boolean> qqBindLiveData = new MutableLiveData<>();

    private MutableLiveData<UserInfoBean> userInfoMutableLiveData = new MutableLiveData<>();

    /**
     * Gets the category list only when requestReportCategoryListNetWork receives code 1; any other
     * reply leaves the earlier value in place.
     */
    private MutableLiveData<ReportListBean> reportListBeanMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<Boolean> submitLiveData = new MutableLiveData<>();

    public SettingViewModel(Context context) {
        super(context);
    }

    public MutableLiveData<Boolean> getWeChatBindLiveData() {
        return weChatBindLiveData;
    }

    /**
     * Carries the boolean that DataCleanManager.clearAllCache returned on the most recent
     * deleteCacheClick.
     */
    public MutableLiveData<Boolean> getDeleteCache() {
        return deleteCache;
    }

    public MutableLiveData<Boolean> getQqBindLiveData() {
        return qqBindLiveData;
    }

    public MutableLiveData<ReportListBean> getReportListBeanMutableLiveData() {
        return reportListBeanMutableLiveData;
    }

    public MutableLiveData<Boolean> getSubmitLiveData() {
        return submitLiveData;
    }

    public BindingCommand phoneBindClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            //1 有手机号的话 跳去改绑手机
            // 2没有手机号的话 就是跳去微信绑定手机的页面
            if (StringUtils.isNotBlank(SPUtils.getInstance().getString("mobile"))) {
                startActivity(BindingPhoneActivity.class);
            } else {
                startActivity(WechatLoginBindingPhoneActivity.class);
            }
        }
    });

    /**
     * A stored "wechat" flag of 0 starts OAuth and then the bind request. Any other value, such as
     * the 1 written after a successful bind, opens the unbinding screen instead.
     */
    public BindingCommand weChatBindClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (SPUtils.getInstance().getInt("wechat") == 0) {
                youMengLogin(SHARE_MEDIA.WEIXIN);
            } else {
                startActivity(UnBindingWechatActivity.class);
            }
        }
    });

    /**
     * Same decision as weChatBindClick, but driven by the "qq" preference flag and using the QQ
     * platform.
     */
    public BindingCommand qqBindClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (SPUtils.getInstance().getInt("qq") == 0) {
                youMengLogin(SHARE_MEDIA.QQ);
            } else {
                startActivity(UnBindingQQActivity.class);
            }
        }
    });


    public BindingCommand photoSettingClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //照片设置
            startActivity(SettingPhotoActivity.class);
        }
    });

    public BindingCommand userInfoClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //用户信息设置
            startActivity(UserInfoActivity.class);
        }
    });

    public BindingCommand managerInterestRecommendClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //跳转去管理感兴趣的和不感兴趣的数据
            startActivity(SettingManagerActivity.class);
        }
    });

    /**
     * The clearAllCache result is published for observers, and the confirmation toast is shown
     * whether that result is true or false.
     */
    public BindingCommand deleteCacheClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            deleteCache.setValue(DataCleanManager.clearAllCache(context));
            ToastUtils.showShort(context.getString(R.string.clear_cache_tips));
        }
    });

    /**
     * The NIMClient AuthService session is logged out first and on the spot. The server call
     * follows, and the local sign-out in loginOut runs later, from its reply or error handler.
     */
    public BindingCommand loginOutClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //退出登录
            NIMClient.getService(AuthService.class).logout();
            requestUserExitNetWork();
        }
    });

    /**
     * Opens the shared web screen and passes it a fixed agreement page under the "web_url" key.
     * protocolPrivateClick does the same for the privacy page.
     */
    public BindingCommand protocolClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", "http://static.example/agreement.html");
            startActivity(CommWebActivity.class, bundle);
        }
    });

    public BindingCommand protocolPrivateClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("web_url", "http://static.example/privacy-protocol.html");
            startActivity(CommWebActivity.class, bundle);
        }
    });

    public BindingCommand moreSettingClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(SettingActivity.class);
        }
    });

    /**
     * Opens the feedback SDK's own activity; this class does not handle any result from it.
     */
    public BindingCommand feedBackClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            FeedbackAPI.openFeedbackActivity();
        }
    });

    private MutableLiveData<Boolean> deleteCache = new MutableLiveData<>();

    /**
     * Posts an empty signed body to the logout endpoint. loginOut then runs on code 1, on code 99
     * (after which the message is also shown) and on any request error. Any other code only shows
     * the server message, and the local session stays in place.
     */
    public void requestUserExitNetWork() {
        HashMap<String, String> maps = new HashMap<>();
        // RequestBody.create with a null media type sends the JSON text without a content type
        // from the body. Every request in this class builds its body this way.
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(maps)).toString());
        KLog.e(maps.toString());
        // Each request here uses the same chain: it binds to the context's lifecycle, applies the
        // shared scheduling and exception-mapping transformers, then subscribes. The doOnSubscribe
        // hook is empty.
        NetWorkRequestClient.getInstance().create(MyServices.class).getUserExit(body).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        if (baseBean.getCode() == 1) {
                            loginOut();
                        } else {
                            if (baseBean.getCode() == 99) {
                                loginOut();
                            }
                            ToastUtils.showShort(baseBean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable e) throws Exception {
                        ToastUtils.showShort(e.message);
                        e.printStackTrace();
                        // A failed logout request still clears the local session, so the user ends
                        // up signed out even though the server call did not succeed.
                        loginOut();
                    }
                });
    }

    /**
     * Resets the stored session. token, user_avatar and user_password become empty strings,
     * full_share_guide, recommend_video and question_complete become false, and praise_count
     * becomes 0. It then revokes the WeChat OAuth grant, finishes SettingActivity and posts
     * CommRxBusBean events with codes 43 and 37 to subscribers.
     */
    private void loginOut() {
        SPUtils.getInstance().put("token", "");
        SPUtils.getInstance().put("user_avatar", "");
        SPUtils.getInstance().put("user_password", "");
        SPUtils.getInstance().put("full_share_guide", false);
        SPUtils.getInstance().put("recommend_video", false);
        SPUtils.getInstance().put("praise_count", 0);
        SPUtils.getInstance().put("question_complete", false);
        // deleteOauth needs an Activity, hence the cast. Every listener callback is empty, so the
        // rest of logout does not depend on whether revocation succeeds.
        UMShareAPI.get(context).deleteOauth((Activity) context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {

            }
        });
        ToastUtils.showShort("已退出登录");
        AppManager.getAppManager().finishActivity(SettingActivity.class);
        RxBus.getDefault().post(new CommRxBusBean(43));
        RxBus.getDefault().post(new CommRxBusBean(37));
    }


    /**
     * 微信/QQ授权绑定
     */
    private void youMengLogin(SHARE_MEDIA share_media) {
        // The dialog is shown from onStart and closed in each of onComplete, onError and onCancel,
        // so every way authorization can end takes it down.
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("正在绑定");
        UMShareAPI.get(context).doOauthVerify((Activity) context, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                SocializeUtils.safeShowDialog(dialog);
            }

            @Override
            public void onComplete(SHARE_MEDIA media, int action, Map<String, String> map) {
                String access_token = map.get("access_token");
                String openId = map.get("openid");
                String refreshToken = map.get("refresh_token");
                KLog.e("openId " + openId);
                if (StringUtils.isNotBlank(access_token) && StringUtils.isNotBlank(openId)) {
                    // The platform is picked from youMengLogin's own share_media argument, not
                    // from the callback's media. WeChat sends token, refresh token and openid. QQ
                    // also sends the unionid entry, the fixed type 13 and changeToken 1.
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        requestSetWechatNetWork(access_token, refreshToken, openId);
                    } else if (share_media == SHARE_MEDIA.QQ) {
                        String unionId = map.get("unionid");
                        requestQQBindNetWork(access_token, openId, refreshToken, 13, 1, unionId);
                    }
                } else {
                    // A blank token or openid sends no request and only shows a retry hint; the
                    // dialog is still closed below.
                    ToastUtils.showShort("请重新点击微信登录");
                }
                SocializeUtils.safeCloseDialog(dialog);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                SocializeUtils.safeCloseDialog(dialog);
                ToastUtils.showShort("失败：" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int action) {
                SocializeUtils.safeCloseDialog(dialog);
                ToastUtils.showShort("取消了");
            }
        });
    }

    /**
     * Posts the QQ grant, with type and changeToken turned into strings. Code 1 stores "qq" = 1
     * and posts true to qqBindLiveData. Code 8899 opens the force-bind dialog with the server
     * message, and that message is also shown as a toast just after. Code 99 runs loginOut.
     */
    public void requestQQBindNetWork(String accessToken, String openId, String refreshToken, int type, int changeToken, String unionId) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("code", accessToken);
        maps.put("openId", openId);
        maps.put("refreshToken", refreshToken);
        maps.put("type", String.valueOf(type));
        maps.put("changeToken", String.valueOf(changeToken));
        maps.put("unionId", unionId);
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(maps)).toString());
        // Only the key names are logged, so the token values stay out of the log.
        KLog.e(maps.keySet().toString());
        NetWorkRequestClient.getInstance().create(MyServices.class).getUserQQBind(body).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        if (baseBean.getCode() == 1) {
                            ToastUtils.showShort("绑定成功");
                            SPUtils.getInstance().put("qq", 1);
                            qqBindLiveData.setValue(true);
                        } else {
                            if (baseBean.getCode() == 8899) {
                                showForceBindDialog(baseBean.getMsg(), QQ);
                            }
                            if (baseBean.getCode() == 99) {
                                loginOut();
                            }
                            ToastUtils.showShort(baseBean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable e) throws Exception {
                        ToastUtils.showShort(e.message);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Confirms a forced QQ bind with an empty signed body; within this class it is called only
     * from the confirm button of showForceBindDialog. Success marks QQ bound exactly as a normal
     * bind does. There is no 8899 branch here, so a second forced-bind prompt cannot open from
     * this reply.
     */
    public void requestQQForceNetWork() {
        HashMap<String, String> maps = new HashMap<>();
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(maps)).toString());
        KLog.e(maps.toString());
        NetWorkRequestClient.getInstance().create(MyServices.class).getUserQQForceBind(body).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        if (baseBean.getCode() == 1) {
                            ToastUtils.showShort("绑定成功");
                            SPUtils.getInstance().put("qq", 1);
                            qqBindLiveData.setValue(true);
                        } else {
                            if (baseBean.getCode() == 99) {
                                loginOut();
                            }
                            ToastUtils.showShort(baseBean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable e) throws Exception {
                        ToastUtils.showShort(e.message);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Posts the WeChat grant with the fixed type 13 and no unionId or changeToken. Replies are
     * handled as in requestQQBindNetWork, except that this method writes the "wechat" flag and
     * weChatBindLiveData and passes WECHAT to the force-bind dialog.
     */
    public void requestSetWechatNetWork(String accessToken, String refreshToken, String openId) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("code", accessToken);
        maps.put("refreshToken", refreshToken);
        maps.put("openId", openId);
        maps.put("type", String.valueOf(13));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(maps)).toString());
        // Logs key names only, as in the QQ request, so the tokens are not written out.
        KLog.e(maps.keySet().toString());
        NetWorkRequestClient.getInstance().create(MyServices.class).getUserWechatBind(body).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        if (baseBean.getCode() == 1) {
                            ToastUtils.showShort("绑定成功");
                            SPUtils.getInstance().put("wechat", 1);
                            weChatBindLiveData.setValue(true);
                        } else {
                            if (baseBean.getCode() == 8899) {
                                showForceBindDialog(baseBean.getMsg(), WECHAT);
                            }
                            if (baseBean.getCode() == 99) {
                                loginOut();
                            }
                            ToastUtils.showShort(baseBean.getMsg());

                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable e) throws Exception {
                        ToastUtils.showShort(e.message);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * The WeChat counterpart of requestQQForceNetWork. It sends an empty signed body and, on code
     * 1, sets the "wechat" flag and weChatBindLiveData, with no 8899 handling.
     */
    public void requestWechatForceBindNetWork() {
        HashMap<String, String> maps = new HashMap<>();
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(maps)).toString());
        KLog.e(maps.toString());
        NetWorkRequestClient.getInstance().create(MyServices.class).getUserWechatForceBind(body).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        if (baseBean.getCode() == 1) {
                            ToastUtils.showShort("绑定成功");
                            SPUtils.getInstance().put("wechat", 1);
                            weChatBindLiveData.setValue(true);
                        } else {
                            if (baseBean.getCode() == 99) {
                                loginOut();
                            }
                            ToastUtils.showShort(baseBean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable e) throws Exception {
                        ToastUtils.showShort(e.message);
                        e.printStackTrace();
                    }
                });
    }


    /**
     * mapStr must already be the full request text, because this method does not pass it through
     * SignUtils. On code 1 it shows a success toast and finishes both ReportActivity and
     * ReportSubmitActivity, which closes the report flow.
     */
    public void requestReportAddNetWork(String mapStr) {
        RequestBody requestBody = RequestBody.create(null, mapStr);
        KLog.e("submit" + mapStr);
        NetWorkRequestClient.getInstance().create(ApiService.class).getReportAdd(requestBody).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        if (baseBean.getCode() == 1) {
                            ToastUtils.showShort("举报成功");
                            AppManager.getAppManager().finishActivity(ReportActivity.class);
                            AppManager.getAppManager().finishActivity(ReportSubmitActivity.class);
                        } else {
                            if (baseBean.getCode() == 99) {
                                loginOut();
                            }
                            ToastUtils.showShort(baseBean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable e) throws Exception {
                        ToastUtils.showShort(e.message);
                        e.printStackTrace();
                    }
                });
    }


    /**
     * Fetches report categories with an empty signed body. Only a code-1 reply reaches
     * reportListBeanMutableLiveData, so on any failure observers get nothing new, only a toast.
     */
    public void requestReportCategoryListNetWork() {
        HashMap<String, String> maps = new HashMap<>();
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(maps)).toString());
        KLog.e(maps.toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getReportCategoryList(body).compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<ReportListBean>() {
                    @Override
                    public void accept(ReportListBean baseBean) throws Exception {
                        if (baseBean.getCode() == 1) {
                            reportListBeanMutableLiveData.setValue(baseBean);
                        } else {
                            if (baseBean.getCode() == 99) {
                                loginOut();
                            }
                            ToastUtils.showShort(baseBean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable e) throws Exception {
                        ToastUtils.showShort(e.message);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Builds a two-button prompt that shows the server message. Cancel only dismisses it. Confirm
     * dismisses it and then sends the force-bind request chosen by type; a type other than WECHAT
     * or QQ sends nothing.
     */
    private void showForceBindDialog(String msg, int type) {
        CommThreeDialog dialog = new CommThreeDialog(context, "提示", msg, false);
        dialog.show();
        dialog.setButtonCount(2);
        dialog.setOneButtonText("取消");
        dialog.setTwoButtonText("确定");
        dialog.setOneListener(new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                // Reports the click to the GrowingIO analytics agent before the handler does its
                // own work; the confirm listener below does the same.
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
            }
        });
        dialog.setTwoListener(new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                dialog.dismiss();
                // type is the method parameter captured by this listener, so the request it sends
                // is fixed when the dialog is built, not when the button is pressed.
                if (type == WECHAT) {
                    requestWechatForceBindNetWork();
                } else if (type == QQ) {
                    requestQQForceNetWork();
                }
            }
        });
    }

}
