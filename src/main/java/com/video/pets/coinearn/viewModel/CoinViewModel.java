/*
 * Backs the coin-withdrawal screens: each public request method wraps its parameters in a signed
 * JSON body, sends it through ApiService, and publishes the outcome on one of three LiveData
 * fields that the screen observes through the getters. Withdrawal history is paged with the shared
 * pageIndex, which requestWithdrawalList resets on refresh and advances only after a page loads.
 * Failures from any request are shown as a toast, and their code goes to requestException. For
 * code -99 that method overwrites the stored token and opens LoginActivity; when there is no
 * network it raises the inherited noNetWork flag.
 */
package com.video.pets.coinearn.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseSubscriber;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.coinearn.model.WithDrawHistoryBean;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.service.ApiService;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class CoinViewModel extends BaseViewModel {
    /**
     * Next history page to ask for, starting at 1; a failed request leaves it unchanged, so the
     * same page is asked for again on the next call.
     */
    private int pageIndex = 1;
    /**
     * Receives each loaded history page, or null when the request fails, so observers must handle
     * null.
     */
    private MutableLiveData<WithDrawHistoryBean> withDrawHistoryBeanMutableLiveData = new MutableLiveData<>();
    /**
     * true when a withdrawal application returned code 1, false on a server rejection or a stream
     * error.
     */
    private MutableLiveData<Boolean> withDrawSuccessMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> setWechatMutableLiveData = new MutableLiveData<>();

    public CoinViewModel(Context context) {
        super(context);
    }

    public MutableLiveData<WithDrawHistoryBean> getWithDrawHistoryBeanMutableLiveData() {
        return withDrawHistoryBeanMutableLiveData;
    }

    public MutableLiveData<Boolean> getWithDrawSuccessMutableLiveData() {
        return withDrawSuccessMutableLiveData;
    }

    public MutableLiveData<Boolean> getSetWechatMutableLiveData() {
        return setWechatMutableLiveData;
    }

    public void requestAccountSetWechat(String wechat) {
        HashMap<String, String> map = new HashMap<>();
        map.put("wechat",wechat);
        // The parameters pass through SignUtils.getQueryMap before being serialised to JSON, and
        // the body is created with no media type; every request in this class builds its body this
        // way.
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getAccountSetWechat(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换, 这里处理了异常
                .doOnSubscribe(disposable -> {
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        // Code 1 is the only success; every other code emits false, shows a fixed
                        // toast and still goes to requestException, so an expired login or lost
                        // network is handled too.
                        if (bean.getCode() == 1){//设置成功
                            setWechatMutableLiveData.setValue(true);
                        }else{//设置失败
                            setWechatMutableLiveData.setValue(false);
                            ToastUtils.showShort("数据错误");
                            CoinViewModel.this.requestException(bean.getCode());
                        }
                    }
                }, (Consumer) (Consumer<ResponseThrowable>) throwable -> {
                    // Emitting false on the error path as well means the observer hears back from
                    // every attempt, including transport failures.
                    setWechatMutableLiveData.setValue(false);
                    CoinViewModel.this.requestException(throwable.code);
                    ToastUtils.showShort(throwable.message);
                    throwable.printStackTrace();

                }, () -> {
                });
    }

    /**
     * Loads one history page of 10 items. Example: after a refresh, page 1 is sent and a success
     * moves pageIndex to 2, so the next call with isRefresh false asks for page 2.
     */
    public void requestWithdrawalList(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        if (isRefresh) {//下拉刷新 page还原为1
            pageIndex = 1;
        }
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(10));
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getWithdrawalList(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换, 这里处理了异常转换
                .compose(RxUtils.dataTransformer())    //剥离 Data
                .doOnSubscribe(disposable -> {
                })
                .subscribe(new ResponseSubscriber<WithDrawHistoryBean>() {
                    @Override
                    public void onResult(WithDrawHistoryBean withDrawHistoryBean) {
                        withDrawHistoryBeanMutableLiveData.setValue(withDrawHistoryBean);
                        // The counter moves only after the page is published and only on success,
                        // so a failed load-more is retried with the same page number.
                        pageIndex++;
                    }

                    @Override
                    public void onError(ResponseThrowable ex) {
                        ToastUtils.showShort("数据错误");
                        CoinViewModel.this.requestException(ex.code);
                        withDrawHistoryBeanMutableLiveData.setValue(null);
                    }

                });
    }

    /**
     * Both values go to the server as given, with no local check of the amount.
     */
    public void requestWithdrawalApply(String wechat,String amount) {
        HashMap<String, String> map = new HashMap<>();
        map.put("wechat",wechat);
        map.put("amount", amount);
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getWithdrawalApply(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())   // 网络错误的异常转换, 这里处理了异常
                .doOnSubscribe(disposable -> {
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        if (bean.getCode() == 1){//成功
                            withDrawSuccessMutableLiveData.setValue(true);
                        }else{
                            withDrawSuccessMutableLiveData.setValue(false);
                            // Unlike the WeChat request, a rejection here shows the server's own
                            // message rather than a fixed text.
                            ToastUtils.showShort(bean.getMessage());
                            CoinViewModel.this.requestException(bean.getCode());
                        }
                    }
                }, (Consumer) (Consumer<ResponseThrowable>) throwable -> {
                    CoinViewModel.this.requestException(throwable.code);
                    ToastUtils.showShort(throwable.message);
                    throwable.printStackTrace();
                    withDrawSuccessMutableLiveData.setValue(false);
                }, () -> {
                });
    }

    /**
     * Only two codes trigger anything: -99 overwrites the saved token, opens LoginActivity and
     * shows a long toast, and ResponseThrowable.NO_NETWORK sets the inherited noNetWork LiveData
     * to true. Any other code is ignored here.
     */
    private void requestException(int code) {
        if (code == -99) {//token过期
            SPUtils.getInstance().put("token", "");
            startActivity(LoginActivity.class);
            ToastUtils.showLong("登录异常，请重新登录");
        } else if (code == ResponseThrowable.NO_NETWORK){//无网络
            noNetWork.setValue(true);
        }
    }
}
