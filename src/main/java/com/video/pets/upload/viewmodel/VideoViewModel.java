/*
 * Holds the LiveData that screens observe and makes two network calls through ApiService, each
 * with thread-scheduling and exception transformers. requestContentAdd posts a prepared body; on
 * code 1 it sets uploadingSuccess and posts two RxBus events, and otherwise passes the code to
 * requestException. requestContentUserList fetches one page of a user's works into
 * userProductionBeanMutableLiveData and sets null on any failure. The user-info and video-list
 * LiveData are only exposed through getters here.
 */
package com.video.pets.upload.viewmodel;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.my.model.CommVideoListBean;
import com.video.pets.my.model.ProductionListBean;
import com.video.pets.my.model.UserInfoBean;
import com.video.pets.service.ApiService;
import com.video.pets.service.UploadEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class VideoViewModel extends BaseViewModel {
    private MutableLiveData<UserInfoBean> userInfoMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<CommVideoListBean.DataBean> commvideoListBeanMutableLiveData = new MutableLiveData<>();
    //获取作品
    private MutableLiveData<ProductionListBean> userProductionBeanMutableLiveData = new MutableLiveData<>();

    /**
     * Only ever set to true, on a successful publish; nothing in this class resets it.
     */
    private MutableLiveData<Boolean> uploadingSuccess = new MutableLiveData<>();

    public VideoViewModel(Context context) {
        super(context);
    }

    public MutableLiveData<UserInfoBean> getUserInfoMutableLiveData() {
        return userInfoMutableLiveData;
    }

    public MutableLiveData<CommVideoListBean.DataBean> getCommvideoListBeanMutableLiveData() {
        return commvideoListBeanMutableLiveData;
    }

    public MutableLiveData<ProductionListBean> getUserProductionBeanMutableLiveData() {
        return userProductionBeanMutableLiveData;
    }

    public MutableLiveData<Boolean> getUploadingSuccess() {
        return uploadingSuccess;
    }


    public void requestContentAdd(String publishContent) {
        KLog.e("publishContent " + publishContent);

        // publishContent is sent unchanged with a null media type. Unlike requestContentUserList,
        // no SignUtils query map is applied, so the caller must pass the finished body text.
        RequestBody requestBody = RequestBody.create(null, publishContent);
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getContentAdd(requestBody)
                .compose(RxUtils.schedulersTransformer())              //线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean bean) throws Exception {

                // Code 1 means success in both requests. Any other code goes to requestException,
                // and the server's message is then shown.
                if (bean.getCode() == 1) {
                    uploadingSuccess.setValue(true);
                    ToastUtils.showShort("发布成功，即将审核通过");
                    // 发布完成标记位置
                    RxBus.getDefault().post(new CommRxBusBean(27));

                    RxBus.getDefault().post(new UploadEvent.PublishSuccess());
                } else {
                    requestException(bean.getCode());
                    ToastUtils.showShort(bean.getMessage());
                }
            }
        }, (Consumer) new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                requestException(throwable.code);
                ToastUtils.showShort(throwable.message);
                throwable.printStackTrace();
            }
        });
    }

    public void requestContentUserList(String userId) {
        Map<String, String> paramerter = new HashMap<>();
        // Fixed paging of page 0 with size 50, so at most the first 50 works are requested.
        paramerter.put("pageIndex", String.valueOf(0));
        paramerter.put("pageSize", String.valueOf(50));
        paramerter.put("userId", userId);

        // The parameters go through SignUtils.getQueryMap and are sent as a JSON object string
        // with a null media type.
        String querMap = new JSONObject(SignUtils.getQueryMap(paramerter)).toString();
        RequestBody requestBody = RequestBody.create(null, querMap);
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getContentUserList(requestBody)
                .compose(RxUtils.schedulersTransformer())              //线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribe(new Consumer<ProductionListBean>() {
            @Override
            public void accept(ProductionListBean bean) throws Exception {
                if (bean.getCode() == 1) {
                    userProductionBeanMutableLiveData.setValue(bean);
                } else {
                    // Null is posted both on a bad code and on a network error, so observers must
                    // treat null as failure. This path does not call requestException.
                    userProductionBeanMutableLiveData.setValue(null);
                    ToastUtils.showShort("数据错误");
                }
            }
        }, (Consumer) new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                userProductionBeanMutableLiveData.setValue(null);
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
     * Code -99 clears the saved token and opens the login dialog. Casting context to
     * AppCompatActivity means this view model must be built with an activity context. A no-network
     * code sets the inherited noNetWork LiveData instead, and other codes do nothing here beyond
     * the caller's toast.
     */
    private void requestException(int code) {
        if (code == -99) {
            SPUtils.getInstance().put("token", "");
            ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) context);
        } else if(code == ResponseThrowable.NO_NETWORK){
            noNetWork.setValue(true);
        }
    }
}
