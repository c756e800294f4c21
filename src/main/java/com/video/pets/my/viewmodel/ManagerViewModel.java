/*
 * Drives the interest-management screen through two signed list requests and one edit request,
 * each run through the same chain of lifecycle binding, thread scheduling, error conversion and
 * payload unwrapping. Results land in LiveData: the list requests set the list or null, and the
 * edit sets true or false. Every error callback first passes its code to requestException, which
 * handles an expired session or a missing network before observers see the result.
 */
package com.video.pets.my.viewmodel;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseSubscriber;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.main.model.QuestionBean;
import com.video.pets.service.ApiService;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class ManagerViewModel extends BaseViewModel {

    private MutableLiveData<List<QuestionBean.ModelListBean>> InterestChoicesListMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<QuestionBean.ModelListBean>> InterestRecommendListMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> editMutableLiveData = new MutableLiveData<>();

    public ManagerViewModel(Context context) {
        super(context);
    }

    public MutableLiveData<List<QuestionBean.ModelListBean>> getInterestChoicesListMutableLiveData() {
        return InterestChoicesListMutableLiveData;
    }

    public MutableLiveData<List<QuestionBean.ModelListBean>> getInterestRecommendListMutableLiveData() {
        return InterestRecommendListMutableLiveData;
    }

    public MutableLiveData<Boolean> getEditMutableLiveData() {
        return editMutableLiveData;
    }

    //我的兴趣编辑
    public void requestOptionsInterestEdit(String editData) {
        KLog.e("editData " + editData);
        // The caller's string is sent unchanged with no media type and, unlike the other requests
        // here, is not passed through SignUtils, so editData must already be the complete request
        // body.
        RequestBody body = RequestBody.create(null, editData);

        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getOptionsInterestEdit(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void onResult(Object bean) {
                        // The response payload is ignored; observers only learn that the edit
                        // succeeded.
                        editMutableLiveData.setValue(true);
                    }

                    @Override
                    public void onError(ResponseThrowable error) {
                        requestException(error.getCode());
                        // Error code 1007 is reported to observers the same as success; every
                        // other error yields false.
                        if (error.code == 1007) {
                            editMutableLiveData.setValue(true);
                        } else {
                            editMutableLiveData.setValue(false);
                        }
                    }
                });
    }

    //我的兴趣选择
    public void requestOptionsInterestChoices() {
        HashMap<String, String> map = new HashMap<>();
        // An empty map still goes through SignUtils.getQueryMap, so the body holds only the fields
        // that signing produces, serialized as a JSON object.
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());

        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getOptionsInterestChoices(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<List<QuestionBean.ModelListBean>>() {
                    @Override
                    public void onResult(List<QuestionBean.ModelListBean> bean) {
                        // setValue must be called on the main thread, so this relies on the
                        // earlier thread-scheduling step delivering results there.
                        InterestChoicesListMutableLiveData.setValue(bean);
                    }

                    @Override
                    public void onError(ResponseThrowable error) {
                        requestException(error.getCode());
                        // null tells observers the request failed, as distinct from a list that is
                        // merely empty.
                        InterestChoicesListMutableLiveData.setValue(null);
                    }
                });
    }

    //我的兴趣推荐
    public void requestOptionsInterestRecommend() {
        HashMap<String, String> map = new HashMap<>();
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getOptionsInterestRecommend(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<List<QuestionBean.ModelListBean>>() {
                    @Override
                    public void onResult(List<QuestionBean.ModelListBean> bean) {
                        InterestRecommendListMutableLiveData.setValue(bean);
                    }

                    @Override
                    public void onError(ResponseThrowable error) {
                        requestException(error.getCode());
                        InterestRecommendListMutableLiveData.setValue(null);
                    }
                });
    }

    /**
     * Code -99 clears the stored token and opens the login dialog, which needs context to be an
     * AppCompatActivity or the cast throws ClassCastException; NO_NETWORK sets noNetWork to true.
     * Any other code is left to the caller's own handling.
     */
    private void requestException(int code) {
        if (code == -99) {
            // token 过期
            SPUtils.getInstance().put("token", "");
            ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) context);
        } else if (code == ResponseThrowable.NO_NETWORK) {
            //无网络
            noNetWork.setValue(true);
        }
    }

}
