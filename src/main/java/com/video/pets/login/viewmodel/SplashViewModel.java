/*
 * Fetches splash advertisement data and publishes it through a LiveData. An empty parameter map
 * becomes a JSON body, and the request runs through the lifecycle, scheduler, exception and data
 * transformers. The unwrapped SplashAdBean is then set as the value. Failures set null instead, so
 * an observer receives a value either way and must treat null as no ad.
 */
package com.video.pets.login.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseSubscriber;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.login.model.SplashAdBean;
import com.video.pets.service.ApiService;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class SplashViewModel extends BaseViewModel {
    private MutableLiveData<SplashAdBean> splashAdBeanMutableLiveData = new MutableLiveData<>();


    public SplashViewModel(Context context) {
        super(context);
    }

    public MutableLiveData<SplashAdBean> getSplashAdBeanMutableLiveData() {
        return splashAdBeanMutableLiveData;
    }


    public void requestSplashAd() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Unlike the password requests, no time or sign fields are added; the body holds only what
        // getQueryMap produces from an empty map.
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(hashMap)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getSplashAd(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<SplashAdBean>() {

                    /**
                     * 完成请求响应后调用
                     */
                    @Override
                    public void onResult(SplashAdBean splashAdBean) {
                        // LiveData.setValue throws when called off the main thread, so this
                        // callback must be delivered on it.
                        splashAdBeanMutableLiveData.setValue(splashAdBean);

                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        splashAdBeanMutableLiveData.setValue(null);

                    }
                });
    }

}
