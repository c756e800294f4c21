/*
 * Posts a user profile update. The caller's field map is signed, serialized as JSON and sent; on
 * success the screen can post an RxBus event and close itself, and on failure the server or error
 * message is shown.
 */
package com.video.pets.my.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.service.ApiService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Profile-editing view model. Its context owns the request's lifecycle and is the Activity that
 * gets finished after a successful update.
 */
public class UserInfoViewModel extends BaseViewModel {

    public UserInfoViewModel(Context context) {
        super(context);
    }

    /**
     * maps holds the profile fields to change. On code 1 with isFinishRefresh true, it posts RxBus
     * event 51 and finishes the context cast to Activity; with false, success is silent. Any other
     * code only shows the server message (there is no code-99 logout here), and request errors
     * show their message too.
     */
    public void requestSetUserProfileNetWork(HashMap<String, String> maps, boolean isFinishRefresh) {
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(maps)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getUserUpdateUserInfo(body).compose(RxUtils.bindToLifecycle(context))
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
                            if (isFinishRefresh) {
                                RxBus.getDefault().post(new CommRxBusBean(51));
                                ((Activity) context).finish();
                            }
                        } else {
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

}
