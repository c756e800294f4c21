/*
 * Sends the option requests: fetching the option list, checking whether a prompt should be shown,
 * skipping, and submitting answers. Each result goes to one LiveData per request. Every method
 * except requestOptionsAnswer signs its arguments through SignUtils.getQueryMap into a JSON body;
 * requestOptionsAnswer sends a string built by the caller. Failures of the list and answer
 * requests pass their code to requestException, which clears the token and opens the login dialog
 * for -99, or marks the network as down for 1003. The eject check also updates the completion flag
 * on TigerApplication.
 */
package com.video.pets.main.viewmodel;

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
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.main.model.QuestionBean;
import com.video.pets.service.ApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/***
 * <p>问答相关</p>
 **/
public class QuestionViewModel extends BaseViewModel {

    /**
     * Holds null after a failed requestOptionsList.
     */
    private MutableLiveData<List<QuestionBean>> questionBeanListMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> answerMutableLiveData = new MutableLiveData<>();//用于回答
    private MutableLiveData<Integer> questionRecommendMutableLiveData = new MutableLiveData<>();//推荐页面去问答
    private MutableLiveData<Boolean> skipMutableLiveData = new MutableLiveData<>();//跳过回答


    public QuestionViewModel(Context context) {
        super(context);
    }

    public MutableLiveData<List<QuestionBean>> getQuestionBeanListMutableLiveData() {
        return questionBeanListMutableLiveData;
    }

    public MutableLiveData<Boolean> getAnswerMutableLiveData() {
        return answerMutableLiveData;
    }

    public MutableLiveData<Integer> getQuestionRecommendMutableLiveData() {
        return questionRecommendMutableLiveData;
    }

    public MutableLiveData<Boolean> getSkipMutableLiveData() {
        return skipMutableLiveData;
    }

    /**
     * Both values are sent as strings, and the response body is ignored. Any success posts true
     * and any error posts false. requestException is not called here, so a -99 failure opens no
     * login dialog.
     */
    public void requestOptionsSkip(int skipType, int operatorType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("operatorType", String.valueOf(operatorType));
        params.put("skipType", String.valueOf(skipType));
        Map<String, String> queryMap = SignUtils.getQueryMap(params);
        RequestBody body = RequestBody.create(null, new JSONObject(queryMap).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getOptionsSkip(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void onResult(Object o) {
                        skipMutableLiveData.setValue(true);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        skipMutableLiveData.setValue(false);
                    }
                });
    }

    /**
     * 是否需要弹出问卷
     */
    public void requestOptionsIsEject(int skipType, int operatorType) {

        // The same two arguments as the skip request are sent; the result is a Boolean saying
        // whether the prompt should be shown.
        HashMap<String, String> params = new HashMap<>();
        params.put("operatorType", String.valueOf(operatorType));
        params.put("skipType", String.valueOf(skipType));
        Map<String, String> queryMap = SignUtils.getQueryMap(params);
        RequestBody body = RequestBody.create(null, new JSONObject(queryMap).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getOptionsIsEject(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<Boolean>() {

                    @Override
                    public void onResult(Boolean isEject) {
                        // For skipType 1 or 2, the completion flag becomes the negation of
                        // isEject, while other skip types leave it untouched. For example,
                        // skipType 2 with isEject true sets the flag to false and posts 2 below;
                        // skipType 3 with isEject false changes nothing.
                        if (skipType == 1) {
                            TigerApplication.setQuestionComplete(!isEject);
                        }
                        if (skipType == 2) {
                            TigerApplication.setQuestionComplete(!isEject);
                        }
                        // Only a true answer posts, and the value posted is skipType, so observers
                        // know which caller asked.
                        if (isEject) {
                            //弹提问问卷
                            questionRecommendMutableLiveData.setValue(skipType);
                        }

                    }

                    // Errors are ignored completely: neither the completion flag nor any LiveData
                    // changes.
                    @Override
                    public void onError(ResponseThrowable throwable) {
                    }
                });
    }

    public void requestOptionsList() {
        HashMap<String, String> params = new HashMap<>();
        // The empty map is still signed and sent as a JSON object.
        Map<String, String> queryMap = SignUtils.getQueryMap(params);
        RequestBody body = RequestBody.create(null, new JSONObject(queryMap).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getOptionsList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<List<QuestionBean>>() {

                    @Override
                    public void onResult(List<QuestionBean> list) {
                        questionBeanListMutableLiveData.setValue(list);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        // requestException runs before null is posted, so for -99 the login dialog
                        // opens and observers also receive null.
                        requestException(throwable.getCode());
                        questionBeanListMutableLiveData.setValue(null);
                    }
                });
    }

    public void requestOptionsAnswer(String params) {
        // params is used as the complete body text. It is neither signed nor wrapped in JSON here,
        // so the caller must supply the finished request content.
        RequestBody body = RequestBody.create(null, params);
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getOptionsAnswer(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<Object>() {
                    @Override
                    public void onResult(Object o) {
                        answerMutableLiveData.setValue(true);
                        KLog.e("onResult ");
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        KLog.e("onError " + throwable.toString());
                        requestException(throwable.getCode());
                        // Error code 1007 is treated like success and posts true. Any other error
                        // posts false, including -99 after requestException has opened the login
                        // dialog.
                        if (throwable.code == 1007) {
                            answerMutableLiveData.setValue(true);
                        } else {
                            answerMutableLiveData.setValue(false);
                        }
                    }
                });
    }

    /**
     * 处理请求异常错误码：-99 清除 token 并提示登录，1003 标记无网络
     */
    private void requestException(int code) {
        // context must be an AppCompatActivity for the -99 branch, or the cast throws. Codes other
        // than -99 and 1003 are ignored.
        if (code == -99) {
            SPUtils.getInstance().put("token", "");
            ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) context);
        } else if (code == 1003) {
            noNetWork.setValue(Boolean.TRUE);
        }
    }
}
