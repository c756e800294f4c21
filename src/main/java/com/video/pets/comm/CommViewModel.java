/*
 * Sends this module's shared network actions: like and unlike, follow and unfollow, coin giving
 * and its info, transmit and share tracking, storage info and push device token upload. Each
 * method builds a string map, serializes it to JSON (all but getVideoShare first pass it through
 * SignUtils.getQueryMap), wraps it in an OkHttp RequestBody and calls ApiService or PushService
 * from NetWorkRequestClient. The call runs through RxUtils transformers. Results go to the
 * LiveData fields the view observes, or to a toast. Response codes other than 1 mostly go to
 * requestException, which reacts to -99 and 1003 through the inherited startActivity and
 * noNetWork.
 */
package com.video.pets.comm;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseSubscriber;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.bean.AccountGiveInfoBean;
import com.video.pets.comm.bean.FollowedBean;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.push.PushService;
import com.video.pets.service.ApiService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class CommViewModel extends BaseViewModel {

    /**
     * Like and unlike results: true only when the response code is 1. They get false on any other
     * code and also on a transport error.
     */
    private MutableLiveData<Boolean> likeAddMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> likeCancelMutableLiveData = new MutableLiveData<>();
    /**
     * Follow result carries the whole response bean on success. It gets null on a failing code or
     * an error, so observers must null-check.
     */
    private MutableLiveData<FollowedBean> followAddMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> followCancelMutableLiveData = new MutableLiveData<>();
    /**
     * Set to the data on code 1 and to null on another code. The error path leaves it unchanged.
     */
    private MutableLiveData<AccountGiveInfoBean.DataBean> accountGiveInfoBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> giveCoinMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> shareLiveData = new MutableLiveData<>();
    /**
     * Leaves the inherited context as the base class sets it. getVideoShare and
     * updateUserTokenNetWork pass that context to RxUtils.bindToLifecycle.
     */
    public CommViewModel() {
    }

    public CommViewModel(Context context) {

        super(context);
    }

    public MutableLiveData<Boolean> getLikeAddMutableLiveData() {
        return likeAddMutableLiveData;
    }

    public MutableLiveData<Boolean> getLikeCancelMutableLiveData() {
        return likeCancelMutableLiveData;
    }

    public MutableLiveData<FollowedBean> getFollowAddMutableLiveData() {
        return followAddMutableLiveData;
    }

    public MutableLiveData<Boolean> getFollowCancelMutableLiveData() {
        return followCancelMutableLiveData;
    }

    public MutableLiveData<AccountGiveInfoBean.DataBean> getAccountGiveInfoBeanMutableLiveData() {
        return accountGiveInfoBeanMutableLiveData;
    }

    public MutableLiveData<Boolean> getGiveCoinMutableLiveData() {
        return giveCoinMutableLiveData;
    }
    /**
     * Reports a share of a video on a channel. The map holds Object values, so videoId and
     * channelId serialize as JSON numbers, not the quoted strings the other methods send. No
     * signing map is used, and the result is ignored.
     */
    public void getVideoShare(long id, int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("videoId", id);
        map.put("channelId", type);
        JSONObject jsonObject = new JSONObject(map);
        // A null MediaType gives OkHttp a body with no content type. The same pattern is used in
        // every method here.
        RequestBody body = RequestBody.create(null, jsonObject.toString());
        // Only this method and updateUserTokenNetWork add bindToLifecycle and dataTransformer and
        // subscribe with a ResponseSubscriber. The others take the raw response bean and check its
        // code themselves.
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getVideoShare(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<Object>() {
                    // Failures only print a stack trace. Nothing is shown to the user and no
                    // LiveData changes.
                    @Override
                    public void onError(ResponseThrowable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onResult(Object bean) {
                    }
                });
    }
    /**
     * 用户打赏
     *
     * @param coin
     * @param content
     * @param id
     */
    @SuppressLint("CheckResult")
    public void requestAccountGiveCoins(int coin, String content, long id) {
        // The amount goes as a string: a coin of 10 becomes "10".
        HashMap<String, String> map = new HashMap<>();
        map.put("amount", String.valueOf(coin));
        // Null or blank content is replaced by a fixed default text, so the request always carries
        // a content value.
        map.put("content", StringUtils.isBlank(content) ? "天王盖地虎，麻辣小龙虾" : content);
        map.put("resourceId", String.valueOf(id));

        // The JSON is built from the map SignUtils.getQueryMap returns, not from the raw map.
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(map));
        RequestBody body = RequestBody.create(null, jsonObject.toString());

        // There is no dataTransformer here, so the subscriber gets the whole response bean with
        // its code and message.
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getAccountGiveCoins(body)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                        }
                )
                .subscribe(bean -> {
                    // Code 1 is success. Any other code sets false, passes the code to
                    // requestException and shows the server message.
                    if (bean.getCode() == 1) {
                        giveCoinMutableLiveData.setValue(true);
                    } else {
                        giveCoinMutableLiveData.setValue(false);
                        requestException(bean.getCode());
                        ToastUtils.showLong(bean.getMessage());
                    }
                }, (Consumer) (Consumer<ResponseThrowable>) throwable -> {
                    // On a transport error giveCoinMutableLiveData is not set, so observers
                    // waiting on it get no value.
                    ToastUtils.showShort(throwable.message);
                    throwable.printStackTrace();
                });

    }

    /**
     * 打赏信息
     */
    @SuppressLint("CheckResult")
    public void requestAccountGiveInfo() {
        // The map is empty, but it still goes through getQueryMap, so the request body is whatever
        // that call returns for no parameters.
        HashMap<String, String> map = new HashMap<>();

        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(map));
        RequestBody body = RequestBody.create(null, jsonObject.toString());

        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getAccountGiveInfo(body)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                        }
                )
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        accountGiveInfoBeanMutableLiveData.setValue(bean.getData());
                    } else {
                        // Null marks failure for observers. requestException then acts only if the
                        // code is -99 or 1003.
                        accountGiveInfoBeanMutableLiveData.setValue(null);
                        requestException(bean.getCode());
                        ToastUtils.showLong(bean.getMessage());
                    }
                }, (Consumer) (Consumer<ResponseThrowable>) throwable -> {
                    ToastUtils.showShort(throwable.message);
                    throwable.printStackTrace();
                });
    }

    /**
     * 转发打点
     *
     * @param objectId
     * @param transType
     */
    public void requestTransmitAdd(long objectId, int transType, int channel) {
        // transType and objectId are always sent, but channel only when it is non-zero. With
        // channel 0 the body has two keys. With channel 3 it also has "channel":"3".
        HashMap<String, String> map = new HashMap<>();
        map.put("objectId", String.valueOf(objectId));
        map.put("transType", String.valueOf(transType));
        if (channel != 0) {
            map.put("channel", String.valueOf(channel));
        }

        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(map));
        RequestBody body = RequestBody.create(null, jsonObject.toString());

        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getTransmitAdd(body)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        // The outcome is shown only as a success or failure toast. No LiveData is
                        // set, and requestException is not called for a failing code.
                        if (bean.getCode() == 1) {
                            ToastUtils.showShort("转发成功");
                        } else {
                            ToastUtils.showShort("转发失败");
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
                });
    }

    /**
     * 取消点赞
     *
     * @param objectId
     * @param likeType
     */
    public void requestLikesCancel(long objectId, String likeType) {
        // likeType is sent as given, with no blank check, unlike the numeric ids, which are turned
        // into strings.
        HashMap<String, String> map = new HashMap<>();
        map.put("objectId", String.valueOf(objectId));
        map.put("likeType", likeType);
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(map));
        RequestBody body = RequestBody.create(null, jsonObject.toString());

        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getlikesCancel(body)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        // A failing code and a transport error both post false, so an observer
                        // sees one value for every call that ends.
                        if (bean.getCode() == 1) {
                            likeCancelMutableLiveData.setValue(true);
                        } else {
                            likeCancelMutableLiveData.setValue(false);
                            requestException(bean.getCode());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        likeCancelMutableLiveData.setValue(false);
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    /**
     * 点赞
     *
     * @param videoId
     */
    public void requestLikesAdd(long videoId, String likeType) {
        // The videoId parameter is sent under the key objectId, the same key requestLikesCancel
        // uses. Any object id works with a matching likeType.
        HashMap<String, String> map = new HashMap<>();
        map.put("objectId", String.valueOf(videoId));
        map.put("likeType", likeType);
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(map));
        RequestBody body = RequestBody.create(null, jsonObject.toString());

        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getlikesAdd(body)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        // true is posted only for code 1. Other codes post false and then let
                        // requestException handle -99 or 1003.
                        if (bean.getCode() == 1) {
                            likeAddMutableLiveData.setValue(true);
                        } else {
                            likeAddMutableLiveData.setValue(false);
                            requestException(bean.getCode());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        likeAddMutableLiveData.setValue(false);
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }


    /**
     * 取消关注
     *
     * @param followType
     * @param targetId
     */
    public void requestFollowCancel(int followType, long targetId) {
        // followType and targetId are both sent as strings. The body has the same shape as in
        // requestFollowAdd, only the endpoint differs.
        HashMap<String, String> map = new HashMap<>();
        map.put("followType", String.valueOf(followType));
        map.put("targetId", String.valueOf(targetId));
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(map));
        RequestBody body = RequestBody.create(null, jsonObject.toString());

        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getFollowCancel(body)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        // The toast is shown before the LiveData is set, and only on success.
                        // Failures rely on requestException or the error toast.
                        if (bean.getCode() == 1) {
                            ToastUtils.showShort("已取消关注");
                            followCancelMutableLiveData.setValue(true);
                        } else {
                            followCancelMutableLiveData.setValue(false);
                            requestException(bean.getCode());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        followCancelMutableLiveData.setValue(false);
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }


    /**
     * 关注用户
     */
    public void requestFollowAdd(int followType, long targetId) {
        // The subscriber is typed to FollowedBean, so the follow endpoint returns that bean, and
        // it is passed on whole on success.
        HashMap<String, String> map = new HashMap<>();
        map.put("followType", String.valueOf(followType));
        map.put("targetId", String.valueOf(targetId));
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(map));
        RequestBody body = RequestBody.create(null, jsonObject.toString());

        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getFollowAdd(body)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<FollowedBean>() {
                    @Override
                    public void accept(FollowedBean bean) throws Exception {
                        if (bean.getCode() == 1) {
                            // The LiveData gets the bean itself, so observers can read its fields
                            // beyond the code.
                            followAddMutableLiveData.setValue(bean);
                            ToastUtils.showShort("已关注");
                        } else {
                            followAddMutableLiveData.setValue(null);
                            requestException(bean.getCode());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        followAddMutableLiveData.setValue(null);
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    /**
     * Fetches storage info and keeps it in TigerApplication's static holder instead of a LiveData.
     * Nothing here waits for it, so code reading that holder before this request finishes sees
     * whatever it held before.
     */
    public void requestOssInfo() {
        HashMap<String, String> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(map));
        RequestBody body = RequestBody.create(null, jsonObject.toString());
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getOssInfo(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        // Only code 1 replaces the stored info. Other codes show the message and
                        // leave the previous value in place.
                        TigerApplication.setOssInfoBean(bean.getData());
                    } else {
                        ToastUtils.showShort(bean.getMessage());
                    }
                }, e -> {
                    e.printStackTrace();
                });
    }

    /**
     * Uploads the push device token through PushService. A success is only logged, and onError is
     * empty, so a failed upload passes without notice.
     */
    public void updateUserTokenNetWork(final String deviceToken) {
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceToken", deviceToken);
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(map));
        RequestBody body = RequestBody.create(null, jsonObject.toString());
        // Here schedulersTransformer is composed last, after the exception and data transformers,
        // not first as in the other methods.
        NetWorkRequestClient.getInstance().create(PushService.class)
                .updateUserToken(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onResult(String s) {
                        // deviceToken is final so the anonymous subscriber can read it for this
                        // log line.
                        KLog.e("deviceToken 上传成功 " + deviceToken);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {

                    }
                });
    }

    /**
     * Maps server codes to app reactions. -99 clears the saved token, opens the login screen and
     * shows a long toast. 1003 sets the inherited noNetWork LiveData to true. Any other code does
     * nothing, so a caller that wants feedback must show it itself.
     */
    private void requestException(int code) {
        if (code == -99) {
            // The token is overwritten with an empty string before the login screen opens, so
            // later requests do not send the old token.
            SPUtils.getInstance().put("token", "");
            startActivity(LoginActivity.class);
            ToastUtils.showLong("登录异常，请重新登录");
        } else {
            // 1003: no network
            if (code == 1003) {
                // noNetWork is inherited from BaseViewModel. Observers of that LiveData decide how
                // to show the offline state.
                noNetWork.setValue(true);
            }
        }
    }
}
