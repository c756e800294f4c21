/*
 * Drives the task and rewards screens: it loads the task list, account detail, inviter info and
 * sign-in status, and submits invite codes, coin exchanges and daily sign-ins. Each request signs
 * an empty or one-entry parameter map, posts it as JSON through ApiService, and publishes the
 * result on its own LiveData, exposed by getters for the screen to observe. Requests built on
 * ResponseSubscriber receive data already unwrapped by dataTransformer, while the Consumer-based
 * ones receive the whole response and check for code 1 themselves. Failures reach requestException
 * directly or, for ResponseThrowable errors, through showError.
 */
package com.video.pets.coinearn.viewModel;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseSubscriber;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.R;
import com.video.pets.coinearn.model.AccountDetail;
import com.video.pets.coinearn.model.InvitationInfo;
import com.video.pets.coinearn.model.SignInfoResponse;
import com.video.pets.coinearn.model.TaskListResponseV1;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.service.ApiService;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class TaskViewModel extends BaseViewModel {
    /**
     * Set only by getTaskList on success; a failed request leaves the previous list in place.
     */
    private MutableLiveData<ArrayList<TaskListResponseV1>> taskListResponseMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<AccountDetail> accountDetailBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Holds the data part of the inviter response, set only when its code is 1.
     */
    private MutableLiveData<InvitationInfo.InvitationBean> invitationBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<SignInfoResponse> signInfoMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> signMutableLiveData = new MutableLiveData<>();
    /**
     * This field and exchangeMutableLiveData carry the whole BaseBean and are set only inside the
     * code-1 branch, so observers never receive a rejected response on them.
     */
    private MutableLiveData<BaseBean> addCodeMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<BaseBean> exchangeMutableLiveData = new MutableLiveData<>();

    public TaskViewModel(Context context) {
        super(context);
    }

    public void getTaskList() {
        HashMap<String, String> map = new HashMap<>();
        // An empty map is still passed through SignUtils.getQueryMap before serialising, as in
        // every request here.
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        // Here the data is unwrapped before thread scheduling is applied, whereas getAccountDetail
        // schedules first; no loading dialog is shown for this request.
        NetWorkRequestClient.getInstance().create(ApiService.class).getTaskList(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换, 这里处理了异常
                .compose(RxUtils.dataTransformer())       //剥离返回结果
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<ArrayList<TaskListResponseV1>>() {
                    @Override
                    public void onResult(ArrayList<TaskListResponseV1> taskListResponses) {
                        taskListResponseMutableLiveData.setValue(taskListResponses);
                    }

                    @Override
                    public void onError(ResponseThrowable ex) {
                        // Errors show the throwable's message and pass its code on; the task list
                        // LiveData is not touched.
                        ToastUtils.showShort(ex.getMessage());
                        requestException(ex.code);
                    }

                });
    }

    public void queryInviter() {
        HashMap<String, String> map = new HashMap<>();
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        // No dataTransformer is applied, so the whole InvitationInfo reaches the consumer and its
        // code is checked there.
        NetWorkRequestClient.getInstance().create(ApiService.class).inviter(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换, 这里处理了异常转换
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .doOnSubscribe(disposable ->
                        showDialog())
                .subscribe(new Consumer<InvitationInfo>() {
                    @Override
                    public void accept(InvitationInfo invitationInfo) throws Exception {
                        if (invitationInfo != null) {
                            // Code 1 publishes getData(); any other code shows the server message
                            // and hands that code to requestException.
                            if (invitationInfo.getCode() == 1) {
                                invitationBeanMutableLiveData.setValue(invitationInfo.getData());
                            } else {
                                ToastUtils.showShort(invitationInfo.getMessage());
                                TaskViewModel.this.requestException(invitationInfo.getCode());
                            }
                            // Closing the dialog after either code branch pairs it with the
                            // showDialog made on subscribe.
                            dismissDialog();
                        }
                    }
                }, e -> {
                    // Stream errors are logged, shown and go to requestException; the LiveData is
                    // not updated.
                    KLog.e(e.toString());
                    e.printStackTrace();
                    dismissDialog();
                    showError(e);
                });
    }

    /**
     * Loads the account detail behind a loading dialog; the result arrives already unwrapped by
     * dataTransformer.
     */
    public void getAccountDetail() {
        HashMap<String, String> map = new HashMap<>();
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getAccountDetail(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换, 这里处理了异常转换
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.dataTransformer())
                .doOnSubscribe(disposable ->
                        showDialog())
                .subscribe(new ResponseSubscriber<AccountDetail>() {

                    @Override
                    public void onResult(AccountDetail accountDetail) {
                        // The dialog is closed first on both the result and the error path, so it
                        // goes away whether the request succeeds or fails.
                        dismissDialog();
                        accountDetailBeanMutableLiveData.setValue(accountDetail);
                    }

                    @Override
                    public void onError(ResponseThrowable ex) {
                        dismissDialog();
                        ToastUtils.showShort(ex.getMessage());
                        requestException(ex.code);
                    }
                });
    }

    /**
     * Sends the code exactly as passed, under the key inviteCode.
     */
    public void addInviteCode(String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("inviteCode", code);
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).addInviteCode(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换, 这里处理了异常转换
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        if (baseBean != null) {
                            if (baseBean.getCode() == 1) {
                                addCodeMutableLiveData.setValue(baseBean);
                            } else {
                                // Rejections use a custom toast drawn over
                                // R.drawable.toast_yellow_bg with black, centred text, instead of
                                // the short toast used by the other requests.
                                ToastUtils.showCustom(baseBean.getMessage(),R.drawable.toast_yellow_bg,Color.BLACK,Gravity.CENTER,0);
                                TaskViewModel.this.requestException(baseBean.getCode());
                            }
                        }
                    }
                }, e -> {
                    // Errors from the stream are logged, shown and go to requestException; the
                    // LiveData stays unchanged.
                    KLog.e(e.toString());
                    e.printStackTrace();
                    showError(e);
                });
    }


    /**
     * No local check of dtbAmount is made; the outcome comes only from the response code.
     */
    public void exchange(String dtbAmount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("dtbAmount", dtbAmount);
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).exchange(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换, 这里处理了异常转换
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        if (baseBean != null) {
                            if (baseBean.getCode() == 1) {
                                exchangeMutableLiveData.setValue(baseBean);
                            } else {
                                ToastUtils.showShort(baseBean.getMessage());
                                TaskViewModel.this.requestException(baseBean.getCode());
                            }
                        }
                    }
                }, e -> {
                    // Stream errors are logged and shown, but exchangeMutableLiveData is left
                    // unchanged, so its observer is not notified of the failure.
                    KLog.e(e.toString());
                    e.printStackTrace();
                    showError(e);
                });
    }

    /**
     * Fetches sign-in status; only a successful response reaches signInfoMutableLiveData.
     */
    public void getSignInfo() {
        HashMap<String, String> map = new HashMap<>();
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getSignInfo(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换, 这里处理了异常
                .compose(RxUtils.dataTransformer())         //剥离 Data
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .subscribe(new ResponseSubscriber<SignInfoResponse>() {

                    @Override
                    public void onResult(SignInfoResponse signInfoResponse) {
                        signInfoMutableLiveData.setValue(signInfoResponse);
                    }

                    @Override
                    public void onError(ResponseThrowable ex) {
                        ToastUtils.showShort(ex.getMessage());
                        requestException(ex.code);
                    }
                });
    }

    /**
     * Performs the sign-in; the unwrapped data is expected as a String and published as is, while
     * errors only toast and go to requestException.
     */
    public void sign() {
        HashMap<String, String> map = new HashMap<>();
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).sign(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换, 这里处理了异常转换
                .compose(RxUtils.dataTransformer())         //剥离 Data
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .subscribe(new ResponseSubscriber<String>() {

                    @Override
                    public void onResult(String result) {
                        signMutableLiveData.setValue(result);
                    }

                    @Override
                    public void onError(ResponseThrowable ex) {
                        ToastUtils.showShort(ex.getMessage());
                        requestException(ex.code);
                    }
                });
    }

    /**
     * The getters return the MutableLiveData objects themselves, so callers can also set values on
     * them.
     */
    public MutableLiveData<ArrayList<TaskListResponseV1>> getTaskListResponseMutableLiveData() {
        return taskListResponseMutableLiveData;
    }

    public MutableLiveData<AccountDetail> getAccountDetailBeanMutableLiveData() {
        return accountDetailBeanMutableLiveData;
    }

    public MutableLiveData<InvitationInfo.InvitationBean> getInvitationBeanMutableLiveData() {
        return invitationBeanMutableLiveData;
    }

    public MutableLiveData<BaseBean> getAddCodeMutableLiveData() {
        return addCodeMutableLiveData;
    }

    public MutableLiveData<BaseBean> getExchangeMutableLiveData() {
        return exchangeMutableLiveData;
    }

    public MutableLiveData<SignInfoResponse> getSignInfoMutableLiveData() {
        return signInfoMutableLiveData;
    }

    public MutableLiveData<String> getSignMutableLiveData() {
        return signMutableLiveData;
    }

    /** Shows a request's error and hands its code to requestException. */
    private void showError(Throwable e) {
        // Errors of any other type get no toast or code handling here; the callers have already
        // logged them.
        if (e instanceof ResponseThrowable) {
            ToastUtils.showShort(e.getMessage());
            requestException(((ResponseThrowable) e).code);
        }
    }

    /**
     * Only two codes trigger anything: -99 overwrites the saved token, opens LoginActivity and
     * shows a long toast, and ResponseThrowable.NO_NETWORK sets the inherited noNetWork to true.
     * Other codes do nothing.
     */
    private void requestException(int code) {
        if (code == -99) {//token过期
            SPUtils.getInstance().put("token", "");
            startActivity(LoginActivity.class);
            ToastUtils.showLong("登录异常，请重新登录");
        } else if (code == ResponseThrowable.NO_NETWORK) {//无网络
            noNetWork.setValue(true);
        }
    }


}
