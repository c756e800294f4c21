/*
 * Sends the unbind requests for a linked WeChat or QQ account through MyServices. Both methods
 * build a signed JSON body from an empty parameter map and run the call through the lifecycle,
 * scheduler and exception transformers. On a code-1 reply they show a toast, set the matching
 * stored flag to 0 and finish the hosting activity; any other code or an error only shows a toast.
 */
package com.video.pets.my.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.my.model.MyServices;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class BindingWechatQQViewModel extends BaseViewModel {

    public BindingWechatQQViewModel(Context context) {
        super(context);
    }


    /**
     * 解绑微信网络请求
     */
    public void requestDeleteWechatNetWork() {
        // The map starts empty, so the body carries only what SignUtils.getQueryMap adds to it.
        HashMap<String, String> queryMap = new HashMap<>();
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(queryMap)).toString());
        KLog.e(queryMap.toString());
        // bindToLifecycle ties the request to the constructor's context, which must be an Activity
        // because the success branch casts it to finish the screen.
        NetWorkRequestClient.getInstance()
                .create(MyServices.class)
                .getDeleteWechat(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) {
                        // Only code 1 counts as success; the "wechat" entry is written before
                        // finish, and any other code shows the server message.
                        if (baseBean.getCode() == 1) {
                            ToastUtils.showShort("已解除绑定");
                            SPUtils.getInstance().put("wechat",0);
                            ((Activity)context).finish();
                        } else {
                            ToastUtils.showShort(baseBean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    // The raw Consumer cast lets this ResponseThrowable handler be passed as the
                    // error consumer; it shows the error message as a toast.
                    @Override
                    public void accept(ResponseThrowable throwable) {
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Same flow as the WeChat unbind but calls getUserQQRelease and clears the "qq" entry on
     * success.
     */
    public void requestQQReleaseNetWork() {
        HashMap<String, String> queryMap = new HashMap<>();
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(queryMap)).toString());
        NetWorkRequestClient.getInstance()
                .create(MyServices.class)
                .getUserQQRelease(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) {
                        if (baseBean.getCode() == 1) {
                            ToastUtils.showShort("已解除绑定");
                            SPUtils.getInstance().put("qq",0);
                            ((Activity)context).finish();
                        } else {
                            ToastUtils.showShort(baseBean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) {
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                });
    }
}
