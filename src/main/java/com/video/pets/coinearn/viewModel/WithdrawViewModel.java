/*
 * Backs the withdrawal screens: each public request method builds a parameter map, signs it
 * through SignUtils into a JSON request body, calls one ApiService endpoint through a shared
 * RxJava transformer chain, and publishes the outcome to its own MutableLiveData, which the view
 * reads through the matching getter. Failures show a toast and pass their code to
 * requestException, which may clear the stored token and open login, flag no network, or open the
 * user info screen. The withdraw history and task reward list calls share one pageIndex counter,
 * reset on refresh and advanced only after a successful page. Several calls show the base class
 * loading dialog while in flight.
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
import com.video.pets.coinearn.model.TaskRewardList;
import com.video.pets.coinearn.model.WithDrawHistoryBean;
import com.video.pets.coinearn.model.WithdrawalConfig;
import com.video.pets.coinearn.model.WithdrawalResponse;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.my.view.activity.UserInfoActivity;
import com.video.pets.service.ApiService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class WithdrawViewModel extends BaseViewModel {

    private MutableLiveData<AccountDetail> accountDetailBeanMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<WithdrawalConfig> withdrawalConfigMutableLiveData = new MutableLiveData<>();

    /**
     * Kept apart from withdrawalConfigMutableLiveData so observers can tell a quick-config
     * response from a standard one, even though both carry WithdrawalConfig.
     */
    private MutableLiveData<WithdrawalConfig> withdrawalConfigQuickMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<WithDrawHistoryBean> withDrawHistoryBeanMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<TaskRewardList> taskRewardListMutableLiveData = new MutableLiveData<>();

    /**
     * Only receives beans whose code is 1; other codes never reach observers.
     */
    private MutableLiveData<BaseBean> exchangeMutableLiveData = new MutableLiveData<>();

    /**
     * Receives null when the apply request fails, so observers must handle a null value as the
     * failure signal.
     */
    private MutableLiveData<WithdrawalResponse> withdrawMutableLiveData = new MutableLiveData<>();

    /**
     * Shared by requestWithdrawHistory and requestTaskRewardList, so on one instance a page
     * fetched by either advances the counter for both.
     */
    private int pageIndex = 1;

    public WithdrawViewModel(Context context) {
        super(context);
    }


    /**
     * Sends an empty parameter map; on failure nothing is posted, so observers keep whatever
     * config they last received.
     */
    public void getWithdrawConfig() {

        HashMap<String, String> queryMap = new HashMap<>();
        // The map goes through SignUtils.getQueryMap before being serialized as a JSON object
        // string; the body is created with a null media type, so OkHttp sets no content type for
        // it.
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(queryMap)).toString());

        // setValue in the callbacks is LiveData's main-thread setter, so the subscriber callbacks
        // have to run on the main thread.
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .withdrawalConfig(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<WithdrawalConfig>() {
                    @Override
                    public void onResult(WithdrawalConfig result) {
                        withdrawalConfigMutableLiveData.setValue(result);
                    }

                    @Override
                    public void onError(ResponseThrowable t) {
                        ToastUtils.showCustom(t.getMessage(), R.drawable.toast_yellow_bg, Color.BLACK, Gravity.CENTER, 0);
                        requestException(t.code);
                    }
                });
    }

    /**
     * Same flow as getWithdrawConfig but calls the quick-config endpoint and posts to the quick
     * LiveData.
     */
    public void getWithdrawConfigQuick() {

        HashMap<String, String> queryMap = new HashMap<>();
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(queryMap)).toString());

        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .withdrawalQuickConfig(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<WithdrawalConfig>() {
                    @Override
                    public void onResult(WithdrawalConfig result) {
                        withdrawalConfigQuickMutableLiveData.setValue(result);
                    }

                    @Override
                    public void onError(ResponseThrowable t) {
                        ToastUtils.showCustom(t.getMessage(), R.drawable.toast_yellow_bg, Color.BLACK, Gravity.CENTER, 0);
                        requestException(t.code);
                    }
                });
    }

    public MutableLiveData<WithDrawHistoryBean> getWithDrawHistoryBeanMutableLiveData() {
        return withDrawHistoryBeanMutableLiveData;
    }

    public MutableLiveData<WithdrawalConfig> getWithdrawalConfigMutableLiveData() {
        return withdrawalConfigMutableLiveData;
    }

    public MutableLiveData<WithdrawalConfig> getWithdrawalConfigQuickMutableLiveData() {
        return withdrawalConfigQuickMutableLiveData;
    }

    public MutableLiveData<AccountDetail> getAccountDetailBeanMutableLiveData() {
        return accountDetailBeanMutableLiveData;
    }

    public MutableLiveData<BaseBean> getExchangeMutableLiveData() {
        return exchangeMutableLiveData;
    }

    public MutableLiveData<WithdrawalResponse> getWithdrawMutableLiveData() {
        return withdrawMutableLiveData;
    }

    public MutableLiveData<TaskRewardList> getTaskRewardListMutableLiveData() {
        return taskRewardListMutableLiveData;
    }

    /**
     * Amount and type are sent as strings alongside the wechat value; the result, or null on
     * failure, goes to withdrawMutableLiveData.
     */
    public void withdrawApply(double amount, String wechat, int withdrawalType) {
        HashMap<String, String> queryMap = new HashMap<>();
        // String.valueOf on a double always keeps a decimal part, so an amount of 10 is sent as
        // "10.0" and 10.5 as "10.5".
        queryMap.put("amount", String.valueOf(amount));
        queryMap.put("wechat", wechat);
        queryMap.put("withdrawalType", String.valueOf(withdrawalType));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(queryMap)).toString());

        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .withdrawalApply(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<WithdrawalResponse>() {
                    @Override
                    public void onResult(WithdrawalResponse result) {
                        withdrawMutableLiveData.setValue(result);
                    }

                    @Override
                    public void onError(ResponseThrowable t) {
                        ToastUtils.showCustom(t.getMessage(), R.drawable.toast_yellow_bg, Color.BLACK, Gravity.CENTER, 0);
                        requestException(t.code);
                        // Posted after the toast and requestException, so an observer sees null
                        // even when requestException has already started another activity.
                        withdrawMutableLiveData.setValue(null);
                    }
                });
    }

    public void getAccountDetail() {

        HashMap<String, String> queryMap = new HashMap<>();
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(queryMap)).toString());

        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getAccountDetail(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.dataTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();

                    }
                })
                .subscribe(new ResponseSubscriber<AccountDetail>() {
                    @Override
                    public void onResult(AccountDetail result) {
                        dismissDialog();
                        accountDetailBeanMutableLiveData.setValue(result);
                    }

                    @Override
                    public void onError(ResponseThrowable t) {
                        dismissDialog();
                        // Uses a plain short toast, unlike the styled toasts in the config and
                        // apply calls.
                        ToastUtils.showShort(t.getMessage());
                        requestException(t.code);
                    }
                });
    }

    /**
     * Pages of 10 entries: a refresh resets pageIndex to 1, while a later call with false asks for
     * whatever page the shared counter has reached.
     */
    public void requestWithdrawHistory(boolean isRefresh) {

        HashMap<String, String> queryMap = new HashMap<>();

        if (isRefresh) {
            pageIndex = 1;
        }

        queryMap.put("pageIndex", String.valueOf(pageIndex));
        // Example: after a refresh that succeeds, pageIndex goes from 1 to 2, so the next
        // non-refresh call requests pageIndex "2" with pageSize "10".
        queryMap.put("pageSize", String.valueOf(10));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(queryMap)).toString());
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getWithdrawHistory(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();

                    }
                })
                .subscribe(new ResponseSubscriber<WithDrawHistoryBean>() {
                    @Override
                    public void onResult(WithDrawHistoryBean result) {
                        dismissDialog();
                        withDrawHistoryBeanMutableLiveData.setValue(result);
                        // Incremented only after a successful response, so a failed load leaves
                        // pageIndex unchanged and a retry requests the same page.
                        pageIndex++;
                    }

                    @Override
                    public void onError(ResponseThrowable t) {
                        dismissDialog();
                        // The server's message is not shown here; a fixed text replaces it for
                        // every failure.
                        ToastUtils.showShort("数据错误");
                        requestException(t.code);
                        // Null tells observers the load failed, so they can stop any refresh or
                        // load-more state.
                        withDrawHistoryBeanMutableLiveData.setValue(null);
                    }
                });

    }

    /**
     * Same paging logic as requestWithdrawHistory and the same pageIndex field, so alternating
     * between the two lists on one instance skips or repeats pages.
     */
    public void requestTaskRewardList(boolean isRefresh) {

        HashMap<String, String> queryMap = new HashMap<>();

        if (isRefresh) {
            pageIndex = 1;
        }

        queryMap.put("pageIndex", String.valueOf(pageIndex));
        queryMap.put("pageSize", String.valueOf(10));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(queryMap)).toString());
        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .getTaskRewardList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();

                    }
                })
                .subscribe(new ResponseSubscriber<TaskRewardList>() {
                    @Override
                    public void onResult(TaskRewardList result) {
                        dismissDialog();
                        taskRewardListMutableLiveData.setValue(result);
                        pageIndex++;
                    }

                    @Override
                    public void onError(ResponseThrowable t) {
                        dismissDialog();
                        ToastUtils.showShort("数据错误");
                        requestException(t.code);
                        taskRewardListMutableLiveData.setValue(null);
                    }
                });

    }

    /**
     * dtbAmount is passed through unchanged as a string; only a bean with code 1 reaches
     * exchangeMutableLiveData.
     */
    public void exchange(String dtbAmount) {

        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("dtbAmount", dtbAmount);
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(queryMap)).toString());

        NetWorkRequestClient.getInstance()
                .create(ApiService.class)
                .exchange(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        // A null bean is dropped silently: no toast, no LiveData update.
                        if (baseBean != null) {
                            // Code 1 is treated as success; any other code shows the bean's
                            // message and goes through requestException, so -99 from this endpoint
                            // also triggers the login redirect.
                            if (baseBean.getCode() == 1) {
                                exchangeMutableLiveData.setValue(baseBean);
                            } else {
                                ToastUtils.showShort(baseBean.getMessage());
                                requestException(baseBean.getCode());
                            }
                        }
                    }
                }, throwable -> {
                    // Transport and parse errors are logged and shown as a toast; nothing is
                    // posted to exchangeMutableLiveData.
                    KLog.e(throwable.toString());
                    throwable.printStackTrace();
                    // A ResponseThrowable shows its own message; any other throwable shows the
                    // fixed error text and skips requestException, because it carries no code.
                    ToastUtils.showShort(throwable instanceof ResponseThrowable ? throwable.getMessage() : "数据错误");
                    if (throwable instanceof ResponseThrowable) {
                        requestException(((ResponseThrowable) throwable).code);
                    }
                });


    }

    /**
     * Maps an error code to a side effect; codes other than -99, NO_NETWORK and 10011 are ignored.
     */
    private void requestException(int code) {
        if (code == -99) {
            // The token is overwritten with an empty string before LoginActivity starts, so the
            // stored session is cleared before the login screen opens.
            SPUtils.getInstance().put("token", "");
            startActivity(LoginActivity.class);
            ToastUtils.showLong("登录异常，请重新登录");
        } else if (code == ResponseThrowable.NO_NETWORK) {
            // noNetWork is a LiveData inherited from BaseViewModel; setting it lets the view show
            // its own no-network state instead of a redirect.
            noNetWork.setValue(true);
        } else if (code == 10011) {
            // Only opens UserInfoActivity, with no toast; any message comes from the caller's own
            // toast before this call.
            startActivity(UserInfoActivity.class);
        }
    }
}
