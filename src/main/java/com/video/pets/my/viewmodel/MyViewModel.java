/*
 * Backs the user's profile page: it fetches user info, a liked-video list, a works list and
 * experience officer data from ApiService, and exposes click commands for settings, feedback,
 * cooperation and the user's videos. The two video lists share one pageIndex and one LiveData, so
 * refreshing either resets paging for both and observers cannot tell which list a value came from.
 * Requests using dataTransformer get unwrapped payloads through ResponseSubscriber, while the two
 * list requests check the response code themselves. Settings, feedback and my-video clicks open
 * the login dialog instead when no token is stored.
 */
package com.video.pets.my.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingAction;
import com.zallevik.tigerobo.tigerobobaselib.binding.command.BindingCommand;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseSubscriber;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.comm.CommRequestArguments;
import com.video.pets.comm.base.CommWebActivity;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.my.model.CommVideoListBean;
import com.video.pets.my.model.ExperienceOfficerBean;
import com.video.pets.my.model.ProductionListBean;
import com.video.pets.my.model.UserInfoBean;
import com.video.pets.my.view.activity.MyVideoActivity;
import com.video.pets.my.view.activity.SettingActivity;
import com.video.pets.service.ApiService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class MyViewModel extends BaseViewModel {
    private MutableLiveData<UserInfoBean> userInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<CommVideoListBean.DataBean> commvideoListBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ProductionListBean> userProductionBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Next page to request for either video list; it is 0 until a refresh sets it to 1, and only
     * grows after a response with code 1.
     */
    private int pageIndex;


    public MutableLiveData<UserInfoBean> getUserInfoMutableLiveData() {
        return userInfoMutableLiveData;
    }

    public MutableLiveData<CommVideoListBean.DataBean> getCommvideoListBeanMutableLiveData() {
        return commvideoListBeanMutableLiveData;
    }

    public MutableLiveData<ProductionListBean> getUserProductionBeanMutableLiveData() {
        return userProductionBeanMutableLiveData;
    }

    public MutableLiveData<ExperienceOfficerBean> getExperienceOfficerBeanMutableLiveData() {
        return experienceOfficerBeanMutableLiveData;
    }

    /**
     * Declared after its getter, but field initializers run before the constructor body, so the
     * getter cannot return null.
     */
    private MutableLiveData<ExperienceOfficerBean> experienceOfficerBeanMutableLiveData = new MutableLiveData<>();

    public MyViewModel(Context context) {
        super(context);
    }

    //获取用户信息
    public void requestUserInfo(String userId) {

        HashMap<String, String> map = new HashMap<>();
        // A blank or null userId is left out of the body entirely rather than sent empty.
        if (StringUtils.isNotBlank(userId)) {
            map.put("userId", userId);
        }
        // The map goes through SignUtils.getQueryMap before JSON serialization, as in every
        // request in this class.
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());


        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getUserInfo(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<UserInfoBean>() {
                    @Override
                    public void onResult(UserInfoBean bean) {
                        // setValue delivers synchronously to active observers and must run on the
                        // main thread.
                        userInfoMutableLiveData.setValue(bean);
                    }

                    @Override
                    public void onError(ResponseThrowable error) {
                        // Observers get null first, then the message toast, then requestException
                        // may clear the token and open LoginActivity.
                        userInfoMutableLiveData.setValue(null);
                        ToastUtils.showShort(error.message);
                        error.printStackTrace();
                        requestException(error.code);
                    }

                });

    }


    /**
     * 点赞列表
     */
    public void requestContentUserLikedList(String userId, boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        // Example: a refresh sends pageIndex 1; a response with code 1 moves it to 2, so the next
        // non-refresh call sends 2. A failed or non-1 response leaves it unchanged, so a retry
        // requests the same page.
        if (isRefresh) {
            pageIndex = 1;
        }
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(CommRequestArguments.COMM_LIMIT));
        map.put("userId", userId);
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());

        // This chain skips dataTransformer, so the subscriber receives the whole CommVideoListBean
        // and checks its code itself.
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getContentLikeList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<CommVideoListBean>() {
                    @Override
                    public void accept(CommVideoListBean bean) throws Exception {
                        // Only code 1 counts as success; any other code posts null and keeps the
                        // page number.
                        if (bean.getCode() == 1) {
                            pageIndex++;
                            commvideoListBeanMutableLiveData.setValue(bean.getData());
                        } else {
                            commvideoListBeanMutableLiveData.setValue(null);
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable error) throws Exception {
                        // Errors here post null and toast but do not call requestException, so an
                        // expired token is not cleared by this path.
                        commvideoListBeanMutableLiveData.setValue(null);
                        ToastUtils.showShort(error.message);
                        error.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });

    }


    /**
     * 作品列表
     */
    public void getUserResourceList(String userId, boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        // Shares pageIndex with requestContentUserLikedList, so loading works right after likes
        // continues from the likes page unless isRefresh is true.
        if (isRefresh) {
            pageIndex = 1;
        }
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(CommRequestArguments.COMM_LIMIT));
        map.put("userId", userId);
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());

        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getResourceList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<CommVideoListBean>() {
                    @Override
                    public void accept(CommVideoListBean bean) throws Exception {
                        // Same rule as the liked list: code 1 advances the shared page and sets
                        // the data on the same LiveData.
                        if (bean.getCode() == 1) {
                            pageIndex++;
                            commvideoListBeanMutableLiveData.setValue(bean.getData());
                        } else {
                            commvideoListBeanMutableLiveData.setValue(null);
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable error) throws Exception {
                        commvideoListBeanMutableLiveData.setValue(null);
                        ToastUtils.showShort(error.message);
                        error.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });

    }

    /**
     * 设置
     */
    public BindingCommand settingClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // A blank stored token means not logged in; the dialog cast requires context to be an
            // AppCompatActivity.
            if (StringUtils.isBlank(SPUtils.getInstance().getString("token"))) {
                ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) context);
                return;
            }
            startActivity(SettingActivity.class);
        }
    });

    /**
     * 建议
     */
    public BindingCommand feedBackClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Same login gate as settings; FeedbackAPI then opens its own feedback screen.
            if (StringUtils.isBlank(SPUtils.getInstance().getString("token"))) {
                ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) context);
                return;
            }
            FeedbackAPI.openFeedbackActivity();
        }
    });

    /**
     * 合作
     */
    public BindingCommand cooperationClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Opens the cooperation page in CommWebActivity with a fixed title and address; unlike
            // the other commands it needs no login.
            Bundle bundle = new Bundle();
            bundle.putString("web_title", "内容合作");
            bundle.putString("web_url", "http://activity.example/cooperate");
            startActivity(CommWebActivity.class, bundle);
        }
    });

    /**
     * 我的视频
     */
    public BindingCommand myVideoClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            if (StringUtils.isBlank(SPUtils.getInstance().getString("token"))) {
                ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) context);
                return;
            }
            startActivity(MyVideoActivity.class);
        }
    });


    //处理网络异常
    private void requestException(int code) {
        if (code == -99) {
            // token 过期
            SPUtils.getInstance().put("token", "");
            startActivity(LoginActivity.class);
            ToastUtils.showLong("登录异常，请重新登录");
        } else if (code == ResponseThrowable.NO_NETWORK) {
            //无网络
            noNetWork.setValue(true);
        }
    }

    public void requestQueryExperienceOfficer() {

        HashMap<String, String> map = new HashMap<>();
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());


        NetWorkRequestClient.getInstance().create(ApiService.class)
                .queryExperienceOfficer(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<ExperienceOfficerBean>() {
                    @Override
                    public void onResult(ExperienceOfficerBean bean) {
                        experienceOfficerBeanMutableLiveData.setValue(bean);
                    }

                    @Override
                    public void onError(ResponseThrowable error) {
                        // Errors only post null and print the trace; there is no toast and no
                        // requestException call.
                        experienceOfficerBeanMutableLiveData.setValue(null);
                        error.printStackTrace();
                    }
                });
    }
}
