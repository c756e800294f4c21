/*
 * Loads the list of pet character tags of a given type through a signed JSON POST. The result goes
 * to tagListBeanMutableLiveData: the response data on code 1, or null on any other code or on a
 * transport error. An observer can therefore end its loading state on every outcome.
 * requestException then handles the expired-token and no-network codes.
 */
package com.video.pets.pets.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.pets.model.TagListBean;
import com.video.pets.service.ApiService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 宠物性格标签列表。The list's data is published on code 1, null otherwise.
 */
public class PetsViewModel extends BaseViewModel {

    /**
     * Gets exactly one post per finished request, either the data or null.
     */
    private MutableLiveData<TagListBean.DataBean> tagListBeanMutableLiveData = new MutableLiveData<>();

    public PetsViewModel(Context context) {
        super(context);
    }

    public MutableLiveData<TagListBean.DataBean> getTagListBeanMutableLiveData() {
        return tagListBeanMutableLiveData;
    }

    /**
     * 我的性格标签
     */
    public void requestCategoryList(String type) {
        HashMap<String, String> params = new HashMap<>();
        // The type is passed through unchanged as the only request field.
        params.put("type", type);
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(params)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getCharacterList(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<TagListBean>() {
                    @Override
                    public void accept(TagListBean tagListBean) throws Exception {
                        // On code 1, getData() itself may be null if the server sent no data, so
                        // observers must handle null even on success.
                        if (tagListBean.getCode() == 1) {
                            tagListBeanMutableLiveData.setValue(tagListBean.getData());
                        } else {
                            // null is posted before requestException, so the observer is released
                            // even when the login screen then opens.
                            tagListBeanMutableLiveData.setValue(null);
                            requestException(tagListBean.getCode());
                        }
                    }
                }, (Consumer) (new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // Transport errors also post null, then toast the message.
                        tagListBeanMutableLiveData.setValue(null);
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * -99: token expired, back to the login screen; 1003: no network.
     */
    private void requestException(int code) {
        // On -99, the stored token is cleared, then the login screen opens with a long toast.
        if (code == -99) {
            //登录过期
            SPUtils.getInstance().put("token", "");
            startActivity(LoginActivity.class);
            ToastUtils.showLong("登录异常，请重新登录");
        } else if (code == ResponseThrowable.NO_NETWORK) {
            noNetWork.setValue(true);
        }
    }
}
