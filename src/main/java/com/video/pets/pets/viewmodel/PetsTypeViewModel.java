/*
 * Fetches pet-breed category lists from the API and publishes each result to one of three LiveData
 * streams that views observe. A recommend request routes its result by the type argument, while a
 * full-list request always writes to the "other" stream. Both requests send a JSON body built from
 * the signed parameter map and run through the same chain of lifecycle binding, scheduling and
 * error conversion. Server codes other than 1 go to a shared handler that sends the user to log in
 * again or raises the inherited no-network flag.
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
import com.video.pets.pets.model.PetsTypeListBean;
import com.video.pets.service.ApiService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class PetsTypeViewModel extends BaseViewModel {

    private int pageIndex;

    /**
     * Holds the latest breed list for its type; a null value means the last request for that type
     * returned a non-success code.
     */
    private MutableLiveData<PetsTypeListBean> catPetsTypeListBeanMutableLiveData = new MutableLiveData();

    private MutableLiveData<PetsTypeListBean> otherPetsTypeListBeanMutableLiveData = new MutableLiveData();

    private MutableLiveData<PetsTypeListBean> dogPetsTypeListBeanMutableLiveData = new MutableLiveData();


    public PetsTypeViewModel(Context context) {
        super(context);
    }

    public MutableLiveData<PetsTypeListBean> getDogPetsTypeListBeanMutableLiveData() {
        return dogPetsTypeListBeanMutableLiveData;
    }

    public MutableLiveData<PetsTypeListBean> getCatPetsTypeListBeanMutableLiveData() {
        return catPetsTypeListBeanMutableLiveData;
    }

    public MutableLiveData<PetsTypeListBean> getOtherPetsTypeListBeanMutableLiveData() {
        return otherPetsTypeListBeanMutableLiveData;
    }

    /**
     * 推荐分类
     */
    public void requestCategoryRecommendPetBreed(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        // The body is the JSON form of the map that SignUtils.getQueryMap returns for the params,
        // and it is created with a null media type.
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(params)).toString());
        // The chain is cold: nothing is sent until subscribe is called at its end.
        NetWorkRequestClient.getInstance().create(ApiService.class).getCategoryRecommendPetBreed(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<PetsTypeListBean>() {
                    @Override
                    public void accept(PetsTypeListBean responseBean) throws Exception {
                        // "10" = dog, "20" = cat, "30" = other pets
                        if (responseBean.getCode() == 1) {
                            // A type other than "10", "20" or "30" updates no stream, even on
                            // success.
                            switch (type) {
                                case "10":
                                    dogPetsTypeListBeanMutableLiveData.setValue(responseBean);
                                    break;
                                case "20":
                                    catPetsTypeListBeanMutableLiveData.setValue(responseBean);
                                    break;
                                case "30":
                                    otherPetsTypeListBeanMutableLiveData.setValue(responseBean);
                                    break;
                            }
                        } else {
                            // The shared code handling runs first, then null is posted to the
                            // stream for the requested type, so its observers can clear or retry.
                            requestException(responseBean.getCode());
                            switch (type) {
                                case "10":
                                    dogPetsTypeListBeanMutableLiveData.setValue(null);
                                    break;
                                case "20":
                                    catPetsTypeListBeanMutableLiveData.setValue(null);
                                    break;
                                case "30":
                                    otherPetsTypeListBeanMutableLiveData.setValue(null);
                                    break;
                            }
                        }

                    }
                }, (Consumer) (new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // On a transport-level error this method only shows the message, and no
                        // stream is updated, unlike requestCategoryListPetBreed, which posts null
                        // here.
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }), new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    /**
     * 全部分类
     */
    public void requestCategoryListPetBreed(String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(params)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getCategoryListPetBreed(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<PetsTypeListBean>() {
                    @Override
                    public void accept(PetsTypeListBean responseBean) throws Exception {
                        // Whatever type is passed, the result lands in the "other" stream, which
                        // the recommend request also fills for type "30", so an observer of that
                        // stream receives both kinds of result.
                        if (responseBean.getCode() == 1) {
                            otherPetsTypeListBeanMutableLiveData.setValue(responseBean);
                        } else {
                            // Here null is posted before the shared handler runs, the reverse of
                            // the order in the recommend request.
                            otherPetsTypeListBeanMutableLiveData.setValue(null);
                            requestException(responseBean.getCode());
                        }

                    }
                }, (Consumer) (new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // Posting null on a network error lets observers end any loading state
                        // even when no response arrived.
                        otherPetsTypeListBeanMutableLiveData.setValue(null);
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }), new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    /**
     * Code -99 empties the stored "token", opens LoginActivity and shows a long toast;
     * ResponseThrowable.NO_NETWORK sets the inherited noNetWork flag to true; any other code does
     * nothing here beyond what the caller does.
     */
    private void requestException(int code) {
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
