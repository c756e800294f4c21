/*
 * Turns screen actions into signed POST calls on MessageService and hands the results to the UI
 * through LiveData. Each request method builds a string map, passes it through
 * SignUtils.getQueryMap, serialises that to JSON as the body, and subscribes to the Retrofit call.
 * The success callback checks the response code and writes the matching LiveData field, which
 * observers reach through the getters. The follow calls report failure as well, while the other
 * three publish only successes and show a toast otherwise.
 */
package com.netease.nim.uikit.message;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class MessageViewModel extends BaseViewModel {


    /**
     * Holds the data of the last successful random greeting; failures never write it, so observers
     * only ever see successes.
     */
    private MutableLiveData<RandomHiGenerateBean.DataBean> randomHiGenerate = new MutableLiveData<>();
    private MutableLiveData<BixinBean.DataBean>bixinLiveData = new MutableLiveData<>();
    /**
     * Stores the inner UserYxInfoBean taken from the UserYxBean response, not the response wrapper
     * itself.
     */
    private MutableLiveData<UserYxInfoBean>userYxBeanMutable = new MutableLiveData<>();
    /**
     * Follow add and cancel each emit true on code 1 and false on any other code or on an error,
     * so observers hear of every outcome.
     */
    private MutableLiveData<Boolean>followAddMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean>followCancelMutableLiveData = new MutableLiveData<>();


    /**
     * The getters return the mutable holders themselves, so callers can write to them as well as
     * observe them.
     */
    public MutableLiveData<RandomHiGenerateBean.DataBean> getRandomHiGenerate() {
        return randomHiGenerate;
    }

    public MutableLiveData<BixinBean.DataBean> getBixinLiveData() {
        return bixinLiveData;
    }

    public MutableLiveData<UserYxInfoBean> getUserYxBeanMutable() {
        return userYxBeanMutable;
    }

    public MutableLiveData<Boolean> getFollowAddMutableLiveData() {
        return followAddMutableLiveData;
    }


    public MutableLiveData<Boolean> getFollowCancelMutableLiveData() {
        return followCancelMutableLiveData;
    }

    /**
     * The context goes straight to BaseViewModel; nothing is requested until one of the request
     * methods is called.
     */
    public MessageViewModel(Context context) {
        super(context);

    }



    /**
     * Unfollows the user with targetId and reports the outcome on followCancelMutableLiveData.
     */
    public void requestFollowCancel(long targetId) {

        // For a targetId of 42, the map before signing is followType 1 and targetId 42, both
        // stored as strings.
        HashMap<String, String> map = new HashMap<>();
        map.put("followType",String.valueOf(1));
        map.put("targetId",String.valueOf(targetId));

        // The signed map from SignUtils.getQueryMap is serialised by JSONObject into the body
        // text, created with a null media type.
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());

        // The service is obtained from the shared client on every call rather than kept in a
        // field.
        NetWorkRequestClient.getInstance().create(MessageService.class)
                .getFollowCancel(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<BaseBean>() {
                               @Override
                               public void accept(BaseBean bean) throws Exception {
                                   // Only code 1 counts as success; the toast and the true value
                                   // are sent only in that branch.
                                   if (bean.getCode() == 1) {
                                       ToastUtils.showShort("已取消关注");
                                       followCancelMutableLiveData.setValue(true);

                                   }else {
                                       // Any other code gives false with no toast, unlike the
                                       // error path below, which shows the throwable's message.
                                       followCancelMutableLiveData.setValue(false);
                                   }
                               }
                           },
                        (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                // Errors also push false so observers do not wait on a value that
                                // never comes, then the message is toasted and the stack trace
                                // printed.
                                followCancelMutableLiveData.setValue(false);
                                ToastUtils.showShort(throwable.message);
                                throwable.printStackTrace();

                            }
                        });

    }


    /**
     * Same parameters and flow as requestFollowCancel, but posts to follow/add and reports on
     * followAddMutableLiveData.
     */
    public void requestFollowAdd(long targetId) {

        HashMap<String, String> map = new HashMap<>();
        map.put("followType",String.valueOf(1));
        map.put("targetId",String.valueOf(targetId));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());

        NetWorkRequestClient.getInstance().create(MessageService.class)
                .getFollowAdd(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new Consumer<BaseBean>() {
                               @Override
                               public void accept(BaseBean bean) throws Exception {
                                   if (bean.getCode() == 1) {
                                       followAddMutableLiveData.setValue(true);
                                       ToastUtils.showShort("已关注");
                                   }else {
                                       followAddMutableLiveData.setValue(false);
                                   }
                               }
                           },
                        (Consumer) new Consumer<ResponseThrowable>() {
                            @Override
                            public void accept(ResponseThrowable throwable) throws Exception {
                                // As with cancel, an error writes false before the toast, keeping
                                // observers informed of the failure.
                                followAddMutableLiveData.setValue(false);
                                ToastUtils.showShort(throwable.message);
                                throwable.printStackTrace();
                            }
                        });

    }


    /**
     * Asks for a random greeting and sends no fields of its own, so the body holds only what
     * SignUtils.getQueryMap returns for an empty map.
     */
    public void requestRandomHiGenerate() {

        HashMap<String, String> map = new HashMap<>();
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());

        NetWorkRequestClient.getInstance().create(MessageService.class)
                .getRandomHiGenerate(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(bean -> {
                               // On code 1 the data is published; otherwise the server message is
                               // toasted and the LiveData keeps its previous value.
                               if (bean.getCode() == 1) {
                                   randomHiGenerate.setValue(bean.getData());
                               }else {
                                   ToastUtils.showShort(bean.getMsg());
                               }
                           },
                        throwable -> {
                            // The error is read as a ResponseThrowable for its message; no
                            // LiveData is written, so observers get no signal of the failure.
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                            throwable.printStackTrace();

                        });

    }



    /**
     * 比心
     * @param targetUserId 目标用户id
     */
    public void requestDoBixin(String targetUserId) {

        // targetUserId is the only field before signing, and the result reaches bixinLiveData only
        // when the code is 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("targetUserId",targetUserId);

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());

        NetWorkRequestClient.getInstance().create(MessageService.class)
                .getDoBixin(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(bean -> {
                               if (bean.getCode() == 1) {
                                   bixinLiveData.setValue(bean.getData());
                               }else {
                                   ToastUtils.showShort(bean.getMsg());
                               }
                           },
                        throwable -> {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                            throwable.printStackTrace();

                        });

    }





    /**
     * Fetches info for the account accId; the response is a UserYxBean whose data is published
     * only on code 1.
     */
    public void requestUserYxInfo(String accId) {

        HashMap<String, String> map = new HashMap<>();
        map.put("accId",accId);

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());

        NetWorkRequestClient.getInstance().create(MessageService.class)
                .getUserYxInfo(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(bean -> {
                               if (bean.getCode() == 1) {
                                   userYxBeanMutable.setValue(bean.getData());
                               }else {
                                   // A non-1 code leaves userYxBeanMutable unchanged and shows
                                   // only the server message.
                                   ToastUtils.showShort(bean.getMsg());
                               }
                           },
                        throwable -> {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                            throwable.printStackTrace();

                        });

    }




}
