/*
 * Adds and deletes pet character tags, each through a signed JSON POST. An add that succeeds posts
 * a TagBean to addTagBeanMutableLiveData: the server's tag when it sends one, or otherwise a tag
 * built only from the name. A delete reports nothing on success. Both calls toast failures, and
 * requestException handles the expired-token and no-network codes.
 */
package com.video.pets.pets.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.pets.model.AddTagBean;
import com.video.pets.pets.model.TagBean;
import com.video.pets.service.ApiService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 添加 / 删除宠物性格标签。A created tag is published to addTagBeanMutableLiveData; a
 * deletion has no result of its own (the screen has already removed the tag).
 */
public class PetsCharacterViewModel extends BaseViewModel {

    /**
     * Carries one new tag per successful add; failed adds post nothing, so an observer only sees
     * successes.
     */
    private MutableLiveData<TagBean> addTagBeanMutableLiveData = new MutableLiveData<>();

    public PetsCharacterViewModel(Context context) {
        super(context);
    }

    public MutableLiveData<TagBean> getAddTagBeanMutableLiveData() {
        return addTagBeanMutableLiveData;
    }

    /**
     * 添加标签
     */
    public void requestCharacterAdd(String name) {
        // The only field sent is the name; the server assigns the id.
        HashMap<String, String> params = new HashMap<>();
        params.put("characterName", name);
        // The map is signed through SignUtils.getQueryMap, then serialized as a JSON body with no
        // media type.
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(params)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getCharacterAdd(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<AddTagBean>() {
                    @Override
                    public void accept(AddTagBean addTagBean) throws Exception {
                        // The fallback TagBean(name) has id 0, so a tag created that way cannot be
                        // addressed by id in requestCharacterDel.
                        if (addTagBean.getCode() == 1) {
                            // The server's tag carries the id a later delete needs.
                            addTagBeanMutableLiveData.setValue(addTagBean.getData() != null ? addTagBean.getData() : new TagBean(name));
                        } else {
                            // On failure the screen gets only the server message and no LiveData
                            // post.
                            ToastUtils.showShort(addTagBean.getMsg());
                            requestException(addTagBean.getCode());
                        }
                    }
                }, (Consumer) (new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
                        // Transport errors are only toasted, with no LiveData post and no
                        // requestException call.
                        ToastUtils.showShort(throwable.message);
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * 删除标签
     */
    public void requestCharacterDel(long id) {
        // The id is sent as its decimal string, for example 42 becomes "42".
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        RequestBody requestBody = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(params)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getCharacterDel(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())// 网络错误的异常转换
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        // Only failures are acted on; code 1 is silent, since the screen has
                        // already removed the tag.
                        if (baseBean.getCode() != 1) {
                            ToastUtils.showShort(baseBean.getMsg());
                            requestException(baseBean.getCode());
                        }
                    }
                }, (Consumer) (new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable throwable) throws Exception {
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
            // The shared noNetWork LiveData lets the screen show its offline state.
            noNetWork.setValue(true);
        }
    }
}
