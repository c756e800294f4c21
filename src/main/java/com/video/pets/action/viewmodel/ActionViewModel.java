/*
 * Fetches app data from ApiService and hands the results to observers through LiveData fields.
 * Each request method builds a parameter map and passes it through SignUtils.getQueryMap. It turns
 * the result into a JSON request body and runs the call through RxUtils transformers bound to the
 * lifecycle of the context. Some calls unwrap the payload with dataTransformer and a
 * ResponseSubscriber, while the rest receive the whole response bean and check getCode() == 1
 * themselves. Failure codes go to requestException, which either sends the user to login or raises
 * the base class's noNetWork flag, and requestTopicLatest and requestTopicHot share one pageIndex
 * counter for paging.
 */
package com.video.pets.action.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseSubscriber;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.action.model.ActionGroupBean;
import com.video.pets.action.model.HotTopicBean;
import com.video.pets.action.model.TopicHegemonyBean;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.model.ActivityConfigDetailBean;
import com.video.pets.coinearn.model.NewDeviceBean;
import com.video.pets.coinearn.model.NewUserBean;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.main.model.LoginNewBean;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.model.VideoPageListBean;
import com.video.pets.service.ApiService;
import com.video.pets.video.model.VideoTypeList;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * context, tokenError, noNetWork and startActivity used below are inherited from BaseViewModel,
 * and the only state kept between calls apart from the LiveData fields is pageIndex.
 */
public class ActionViewModel extends BaseViewModel {

    /**
     * Filled by requestVideoTypeList, and set to null when that request fails, so observers must
     * accept null.
     */
    private MutableLiveData<List<VideoTypeList>> videoTypeListMutableLiveData = new MutableLiveData<>();

    /**
     * Mirrors ActivityConfigDetailBean.isOnOff() from requestActivityConfigDetail, and is not
     * updated when that request fails.
     */
    private MutableLiveData<Boolean> activityOn = new MutableLiveData<>();

    /**
     * Set by requestDeviceIsNew on success only, because errors are logged and leave the last
     * value in place.
     */
    private MutableLiveData<NewDeviceBean> newDeviceBeanMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<HotTopicBean> hotTopicBeanMutableLiveData = new MutableLiveData<>();

    /**
     * Receives the whole ActionGroupBean only when its code is 1, while other codes and thrown
     * errors leave it unchanged.
     */
    private MutableLiveData<ActionGroupBean> actionGroupBeanMutableLiveData = new MutableLiveData<>();

    /**
     * Holds the data part of the response, a VideoBean, not the TopicHegemonyBean itself, and
     * requestTopicHegemony writes null when the code is not 1.
     */
    private MutableLiveData<VideoBean> topicHegemonyBeanMutableLiveData = new MutableLiveData<>();

    /**
     * Written by both requestTopicLatest and requestTopicHot, so the value alone does not show
     * which of the two produced a page, and null marks a response whose code was not 1.
     */
    private MutableLiveData<VideoPageListBean.DataBean> videoPageListBeanMutableLiveData = new MutableLiveData<>();

    /**
     * true when requestUserDeviceIsAward gets code 1 and false for any other code, while a thrown
     * error leaves it unchanged.
     */
    private MutableLiveData<Boolean> newUserFlag = new MutableLiveData<>();

    /**
     * Raw string from requestSearchBlank, passed on unparsed.
     */
    private MutableLiveData<String> searchBlankLiveData = new MutableLiveData<>();

    /**
     * Public and without a getter, and written only by getUserLogin.
     */
    public MutableLiveData<LoginNewBean> loginNewBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Next page number for the topic lists, which starts at 1, is reset to 1 on refresh and goes
     * up by one after each page with code 1.
     */
    private int pageIndex = 1;

    /**
     * The context goes to the base class, and every request later passes the inherited context to
     * RxUtils.bindToLifecycle.
     */
    public ActionViewModel(Context context) {
        super(context);
    }

    public MutableLiveData<Boolean> getActivityOn() {
        return activityOn;
    }


    public MutableLiveData<NewDeviceBean> getNewDeviceBeanMutableLiveData() {
        return newDeviceBeanMutableLiveData;
    }

    public MutableLiveData<HotTopicBean> getHotTopicBeanMutableLiveData() {
        return hotTopicBeanMutableLiveData;
    }

    public MutableLiveData<ActionGroupBean> getActionGroupBeanMutableLiveData() {
        return actionGroupBeanMutableLiveData;
    }

    public MutableLiveData<VideoBean> getTopicHegemonyBeanMutableLiveData() {
        return topicHegemonyBeanMutableLiveData;
    }

    public MutableLiveData<VideoPageListBean.DataBean> getVideoPageListBeanMutableLiveData() {
        return videoPageListBeanMutableLiveData;
    }

    public MutableLiveData<Boolean> getNewUserFlag() {
        return newUserFlag;
    }

    public MutableLiveData<List<VideoTypeList>> getVideoTypeListMutableLiveData() {
        return videoTypeListMutableLiveData;
    }

    public MutableLiveData<String> getSearchBlankLiveData() {
        return searchBlankLiveData;
    }

    /**
     * 获取用户登录信息
     */
    public void getUserLogin() {
        // dataTransformer unwraps the payload so onResult gets a LoginNewBean directly, and
        // because LiveData.setValue must be called on the main thread, every subscriber in this
        // class depends on RxUtils.schedulersTransformer delivering results there.
        NetWorkRequestClient.getInstance().create(ApiService.class).getUserLogin()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<LoginNewBean>() {
                    @Override
                    public void onResult(LoginNewBean loginNewBean) {
                        KLog.e("onResult");
                        loginNewBeanMutableLiveData.setValue(loginNewBean);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        // Failures are only logged, so the LiveData keeps its previous value and
                        // requestException is not called.
                        KLog.e("onError");
                        throwable.printStackTrace();
                    }
                });
    }


    /**
     * 空白页推荐搜索列表
     */
    public void requestSearchBlank() {
        // Follows the same unwrap-and-post pattern as getUserLogin and sends no request body.
        NetWorkRequestClient.getInstance().create(ApiService.class).getSearchBlank()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onResult(String blankResponse) {

                        searchBlankLiveData.setValue(blankResponse);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        // Errors are printed only, so observers of searchBlankLiveData get no
                        // signal.
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * 获取表情包列表
     */
    public void requestEmoticonList() {
        // Even with no parameters the map is passed through SignUtils.getQueryMap, and what it
        // returns becomes the JSON object sent as the body.
        Map<String, String> maps = new HashMap<>();
        // With a null media type OkHttp sends the JSON text without a content type of its own.
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(maps))
                .toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getEmoticonList(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<List<String>>() {
                    @Override
                    public void onResult(List<String> list) {
                        // The list is stored on TigerApplication rather than in LiveData, so it is
                        // shared app-wide and no observer here is notified.
                        TigerApplication.setEmotionList(list);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        // Only the message is logged, and the stored list keeps its previous
                        // value.
                        KLog.e("e " + throwable.message);
                    }
                });
    }

    /**
     * 查看当前用户设备是否可获得奖励
     */
    public void requestUserDeviceIsAward() {
        Map<String, String> maps = new HashMap<>();
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(maps))
                .toString());
        // No dataTransformer is applied here, so the subscriber gets the whole NewUserBean and
        // checks its code itself.
        NetWorkRequestClient.getInstance().create(ApiService.class).getUserDeviceIsAward(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<NewUserBean>() {
                               @Override
                               public void accept(NewUserBean newDeviceBean) throws Exception {
                                   // Code 1 means success throughout this class, and any other
                                   // code goes to requestException, so for example -99 forces a
                                   // new login.
                                   if (newDeviceBean.getCode() == 1) {
                                       newUserFlag.setValue(true);
                                   } else {
                                       // false is posted before requestException runs, so a -99
                                       // code yields both false here and the redirect to login.
                                       newUserFlag.setValue(false);
                                       requestException(newDeviceBean.getCode());
                                   }
                               }
                           }, (Consumer) new Consumer<ResponseThrowable>() {
                               @Override
                               public void accept(ResponseThrowable throwable) throws Exception {
                                   // A thrown error's own code goes through the same
                                   // requestException handling as a response code that is not 1,
                                   // and its message is then shown as a toast.
                                   requestException(throwable.code);
                                   ToastUtils.showShort(throwable.message);
                                   throwable.printStackTrace();
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {

                               }
                           }
                );
    }

    /**
     * 动作群获取
     */
    public void requestActionGroup(String type) {
        // type is the only parameter and is put into the map unchanged.
        Map<String, String> maps = new HashMap<>();
        maps.put("type", type);

        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(maps))
                .toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getActionGroup(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<ActionGroupBean>() {
                               @Override
                               public void accept(ActionGroupBean actionGroupBean) throws Exception {
                                   // On success the whole bean is posted, while any other code
                                   // leaves the LiveData untouched, unlike the topic requests,
                                   // which post null.
                                   if (actionGroupBean.getCode() == 1) {
                                       actionGroupBeanMutableLiveData.setValue(actionGroupBean);
                                   } else {
                                       requestException(actionGroupBean.getCode());
                                   }
                               }
                           }, e -> {
                               // This handler toasts e.toString(), which includes the exception
                               // class name, and does not call requestException.
                               ToastUtils.showShort(e.toString());
                               e.printStackTrace();
                           }
                );
    }

    /**
     * 获取话题争霸
     */
    public void requestTopicHegemony(int id, String type) {
        // The numeric id is sent as text under categoryId and the type under categoryType, the
        // same two keys the topic list requests use.
        Map<String, String> maps = new HashMap<>();
        maps.put("categoryId", String.valueOf(id));
        maps.put("categoryType", type);
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(maps))
                .toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getTopicHegemony(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<TopicHegemonyBean>() {
                               @Override
                               public void accept(TopicHegemonyBean topicHegemonyBean) throws Exception {
                                   if (topicHegemonyBean.getCode() == 1) {
                                       // Only getData() is posted, so observers receive a
                                       // VideoBean, and for any other code null is posted before
                                       // requestException runs.
                                       topicHegemonyBeanMutableLiveData.setValue(topicHegemonyBean.getData());
                                   } else {
                                       topicHegemonyBeanMutableLiveData.setValue(null);
                                       requestException(topicHegemonyBean.getCode());
                                   }
                               }
                           }, (Consumer) new Consumer<ResponseThrowable>() {
                               @Override
                               public void accept(ResponseThrowable throwable) throws Exception {
                                   // A thrown error is only shown and printed, so the LiveData
                                   // keeps its previous value and requestException is not called.
                                   ToastUtils.showShort(throwable.message);
                                   throwable.printStackTrace();
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {

                               }
                           }
                );

    }


    /**
     * Fetches one page of 20 latest videos for a category, and isRefresh resets pageIndex to 1
     * before the map is built. For example, a refresh sends pageIndex 1, a reply with code 1
     * raises it to 2, and the next non-refresh call sends 2.
     */
    public void requestTopicLatest(int id, String type, boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("categoryId", String.valueOf(id));
        maps.put("categoryType", type);
        // pageIndex is read when the request is built but advanced only in the success callback,
        // so two calls made before the first reply both send the same page number.
        maps.put("pageIndex", String.valueOf(pageIndex));
        maps.put("pageSize", String.valueOf(20));
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(maps))
                .toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getTopicLatest(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<VideoPageListBean>() {
                               @Override
                               public void accept(VideoPageListBean videoPageListBean) throws Exception {
                                   if (videoPageListBean.getCode() == 1) {
                                       // Because the counter advances only on code 1, a page whose
                                       // response had another code is requested again by the next
                                       // non-refresh call.
                                       pageIndex++;
                                       videoPageListBeanMutableLiveData.setValue(videoPageListBean.getData());
                                   } else {
                                       // null tells observers of the shared list LiveData that
                                       // this page failed.
                                       videoPageListBeanMutableLiveData.setValue(null);
                                       requestException(videoPageListBean.getCode());
                                   }
                               }
                           }, (Consumer) new Consumer<ResponseThrowable>() {
                               @Override
                               public void accept(ResponseThrowable throwable) throws Exception {
                                   ToastUtils.showShort(throwable.message);
                                   throwable.printStackTrace();
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {

                               }
                           }
                );

    }

    /**
     * Works like requestTopicLatest but calls getTopicHot, and since both share pageIndex, this
     * method starts from page 1 only when isRefresh is true and otherwise continues from whatever
     * page the other method reached.
     */
    public void requestTopicHot(int id, String type, boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        Map<String, String> maps = new HashMap<>();
        maps.put("categoryId", String.valueOf(id));
        maps.put("categoryType", type);
        maps.put("pageIndex", String.valueOf(pageIndex));
        maps.put("pageSize", String.valueOf(20));
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(maps))
                .toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getTopicHot(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribe(new Consumer<VideoPageListBean>() {
                               @Override
                               public void accept(VideoPageListBean videoPageListBean) throws Exception {
                                   if (videoPageListBean.getCode() == 1) {
                                       // Advances the same counter that requestTopicLatest uses.
                                       pageIndex++;
                                       videoPageListBeanMutableLiveData.setValue(videoPageListBean.getData());
                                   } else {
                                       videoPageListBeanMutableLiveData.setValue(null);
                                       requestException(videoPageListBean.getCode());
                                   }
                               }
                           }, (Consumer) new Consumer<ResponseThrowable>() {
                               @Override
                               public void accept(ResponseThrowable throwable) throws Exception {
                                   // As in requestTopicLatest, a thrown error neither posts null
                                   // nor advances pageIndex.
                                   ToastUtils.showShort(throwable.message);
                                   throwable.printStackTrace();
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {

                               }
                           }
                );

    }

    /**
     * 查看当前设备是否是新用户
     */
    public void requestDeviceIsNew(String deviceId) {
        // The device id is logged in full before the request is sent.
        KLog.e("deviceId " + deviceId);
        Map<String, String> maps = new HashMap<>();
        maps.put("deviceId", deviceId);
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(maps))
                .toString());
        // With dataTransformer applied, onResult gets the NewDeviceBean payload and failures
        // arrive in onError as a ResponseThrowable.
        NetWorkRequestClient.getInstance().create(ApiService.class).getDeviceIsNew(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<NewDeviceBean>() {
                    @Override
                    public void onResult(NewDeviceBean newDeviceBean) {
                        newDeviceBeanMutableLiveData.setValue(newDeviceBean);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        // Errors are logged only, with no call to requestException and no update
                        // to the LiveData.
                        KLog.e("e " + throwable.message);
                    }
                });
    }

    /**
     * 注册活动是否存在
     */
    public void requestActivityConfigDetail() {
        Map<String, String> maps = new HashMap<>();
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(maps))
                .toString());
        // Sends an empty parameter map, and the unwrapped payload is an ActivityConfigDetailBean.
        NetWorkRequestClient.getInstance().create(ApiService.class).getActivityConfigDetail(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<ActivityConfigDetailBean>() {
                    @Override
                    public void onResult(ActivityConfigDetailBean activityConfigBean) {
                        // The whole bean is kept on TigerApplication for app-wide use, and only
                        // its on/off flag is posted to activityOn.
                        TigerApplication.setActivityConfigBean(activityConfigBean);
                        activityOn.setValue(activityConfigBean.isOnOff());
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        KLog.e("onError " + throwable.getCode());
                        // requestException handles the error code the same way as a response code,
                        // so -99 here also forces a new login.
                        requestException(throwable.getCode());
                    }
                });
    }

    /**
     * Loads the list of video types using an empty parameter map.
     */
    public void requestVideoTypeList() {
        Map<String, String> maps = new HashMap<>();
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(maps))
                .toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getVideoTypeList(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<List<VideoTypeList>>() {
                    @Override
                    public void onResult(List<VideoTypeList> videoTypeListList) {
                        videoTypeListMutableLiveData.setValue(videoTypeListList);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        // null is posted before requestException, so observers of the list see the
                        // failure even when the code then leads to login.
                        videoTypeListMutableLiveData.setValue(null);
                        requestException(throwable.getCode());
                    }
                });
    }

    /**
     * Handles failures for both response codes and thrown-error codes. -99 clears the stored
     * token, opens LoginActivity, shows a long toast asking the user to log in again and sets
     * tokenError to true, while any other value sets noNetWork to true.
     */
    private void requestException(int code) {
        if (code == -99) {
            SPUtils.getInstance().put("token", "");
            startActivity(LoginActivity.class);
            ToastUtils.showLong("登录异常，请重新登录");
            tokenError.setValue(true);

        } else {
            // 1003 and every other code both end with noNetWork set to true.
            if (code == 1003) {
                noNetWork.setValue(true);

            } else {
                noNetWork.setValue( true);
            }
        }
    }
}
