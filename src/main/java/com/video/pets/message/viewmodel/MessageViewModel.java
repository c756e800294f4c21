/*
 * Issues the message screen's network calls and exposes their results as LiveData. Each request
 * signs a parameter map with SignUtils into a JSON body. The ApiService call then runs through
 * lifecycle binding, scheduler, exception and data transformers before a ResponseSubscriber
 * handles the result. Unread counts and message pages go to LiveData, while two other calls open
 * QuestionActivity or store a default comment text on TigerApplication. The paged list keeps
 * pageIndex between calls, so refresh and load-more must both go through requestMessageList.
 */
package com.video.pets.message.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseSubscriber;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.CommRequestArguments;
import com.video.pets.login.view.activity.LoginActivity;
import com.video.pets.main.view.activity.QuestionActivity;
import com.video.pets.message.model.MessageListBean;
import com.video.pets.message.model.MessageUnCountBean;
import com.video.pets.service.ApiService;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class MessageViewModel extends BaseViewModel {
    private MutableLiveData<MessageUnCountBean> messageUnCountBeanMutableLiveData;
    /**
     * Receives each loaded page, or null when a page request fails.
     */
    private MutableLiveData<MessageListBean> messageListBeanMutableLiveData;
    /**
     * Next page to request; it holds the int default of 0 until the first refresh sets it to 1.
     */
    private int pageIndex;
    public MessageViewModel(Context context) {
        super(context);
        messageUnCountBeanMutableLiveData = new MutableLiveData<>();
        messageListBeanMutableLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<MessageUnCountBean> getMessageUnCountBeanMutableLiveData() {
        return messageUnCountBeanMutableLiveData;
    }

    public MutableLiveData<MessageListBean> getMessageListBeanMutableLiveData() {
        return messageListBeanMutableLiveData;
    }

    public void requestOptionsEject(){
        HashMap<String,String> hashMap = new HashMap<>();
        // Even with no parameters, the empty map goes through SignUtils.getQueryMap, so the body
        // carries any fields that call adds.
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(hashMap)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getOptionsEject(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<Boolean>() {
                    @Override
                    public void onResult(Boolean bean) {
                        // A true result opens QuestionActivity; false shows nothing and errors are
                        // ignored.
                        if(bean){
                            startActivity(QuestionActivity.class);
                        }
                        KLog.e("TigerApplication.commentDefaultContent "+ TigerApplication.commentDefaultContent);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {

                    }
                });
    }

    public void requestCommentDefaultContent(){
        HashMap<String,String> hashMap = new HashMap<>();
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(hashMap)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getCommentDefaultContent(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onResult(String bean) {
                        // The text is kept in a static field of TigerApplication, so it outlives
                        // this ViewModel and other code can read it.
                        TigerApplication.commentDefaultContent = bean;
                        KLog.e("TigerApplication.commentDefaultContent "+ TigerApplication.commentDefaultContent);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {

                    }
                });
    }


    /**
     * Unread counts are pushed to the LiveData returned by getMessageUnCountBeanMutableLiveData.
     */
    public void requestMessageUnCount(){
        HashMap<String,String> hashMap = new HashMap<>();
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(hashMap)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getMessageUnCount(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<MessageUnCountBean>() {
                    @Override
                    public void onResult(MessageUnCountBean bean) {
                        // Failures are ignored, so observers keep the last count they received.
                        messageUnCountBeanMutableLiveData.setValue(bean);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {

                    }
                });
    }

    /**
     * messageType is sent unchanged as the messageType field, next to the page index and the
     * shared COMM_LIMIT page size.
     */
    public void requestMessageList(String messageType,boolean isRefresh){
        HashMap<String,String> hashMap = new HashMap<>();
        // Refresh restarts at page 1; load-more sends the stored index as it stands.
        if(isRefresh){
            pageIndex = 1;
        }
        hashMap.put("messageType", messageType);
        hashMap.put("pageIndex",String.valueOf(pageIndex));
        hashMap.put("pageSize", String.valueOf(CommRequestArguments.COMM_LIMIT));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(hashMap)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getMessageList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<MessageListBean>() {
                    @Override
                    public void onResult(MessageListBean bean) {
                        // The index advances only after a successful page, so a failed load-more
                        // asks for the same page again. For example, refresh sends 1, success
                        // makes it 2, and the next load-more sends 2.
                        pageIndex++;
                        messageListBeanMutableLiveData.setValue(bean);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        // Posting null lets observers tell a failed page from a loaded one. The
                        // error code then decides between re-login and the no-network signal.
                        messageListBeanMutableLiveData.setValue(null);
                        ToastUtils.showShort(throwable.getMessage());
                        requestException(throwable.getCode());
                    }
                });
    }

    // -99: login no longer valid, 1003: no network
    private void requestException(int code){
        // Empties the saved token, opens LoginActivity and shows a long toast. Codes other than
        // this one and the no-network one get only the short toast already shown.
        if(code == -99){
            SPUtils.getInstance().put("token","");
            startActivity(LoginActivity.class);
            ToastUtils.showLong("登录异常，请重新登录");
        }else if(code == ResponseThrowable.NO_NETWORK){
            // noNetWork is inherited from BaseViewModel, not declared here.
            noNetWork.setValue(true);
        }
    }
}
