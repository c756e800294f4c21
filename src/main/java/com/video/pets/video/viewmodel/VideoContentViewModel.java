/*
 * Sends two signed JSON requests through ApiService and publishes their results to LiveData for
 * the detail screen. Each call puts its ids in a string map, passes the map through
 * SignUtils.getQueryMap, and serializes the result as the JSON body. The response then goes
 * through lifecycle binding, scheduling, exception mapping and data unwrapping before it is
 * subscribed. Both error paths end in requestException, which clears the stored token and opens
 * the login dialog on -99, or raises noNetWork when there is no network.
 */
package com.video.pets.video.viewmodel;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseSubscriber;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.service.ApiService;
import com.video.pets.video.model.VideoContentInfoBean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 长视频详情（片名、演职员、评分）与“想看”。
 * videoContentBeanMutableLiveData gets null on failure (the panel is then hidden); doWish gets
 * true only after a successful wish request.
 */
public class VideoContentViewModel extends BaseViewModel {

    /**
     * Observers receive the detail bean, or null after a failed request.
     */
    public MutableLiveData<VideoContentInfoBean> videoContentBeanMutableLiveData = new MutableLiveData<>();

    /**
     * Only ever set to true here; a failed wish shows a toast instead of posting false.
     */
    public MutableLiveData<Boolean> doWish = new MutableLiveData<>();

    public VideoContentViewModel(Context context) {
        super(context);
    }

    /**
     * 影片详情
     */
    public void requestContentVideoDetail(long videoId, long videoNameId) {
        Map<String, String> map = new HashMap<>();
        map.put("videoId", String.valueOf(videoId));
        map.put("videoNameId", String.valueOf(videoNameId));
        // The media type is null, so the body carries no Content-Type of its own.
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getContentVideoDetail(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<VideoContentInfoBean>() {
            @Override
            public void onResult(VideoContentInfoBean result) {
                videoContentBeanMutableLiveData.setValue(result);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                // Null is posted before the code check, so the screen reacts even on -99 or
                // no-network.
                videoContentBeanMutableLiveData.setValue(null);
                requestException(responseThrowable.code);
            }
        });
    }

    /**
     * 想看
     */
    public void requestDoWish(long videoNameId) {
        Map<String, String> map = new HashMap<>();
        map.put("videoNameId", String.valueOf(videoNameId));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getDoWish(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                // The Boolean payload is ignored; any successful response counts as a wish.
                doWish.setValue(true);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                // The message is toasted for every error code before the code-specific handling
                // runs.
                ToastUtils.showShort(responseThrowable.message);
                requestException(responseThrowable.code);
            }
        });
    }

    /**
     * -99: token expired, the login sheet opens; 1003: no network.
     */
    private void requestException(int code) {
        if (code == -99) {
            // The token is cleared first, so anything that reads it after this gets an empty
            // value.
            SPUtils.getInstance().put("token", "");
            // The login dialog needs an activity; with any other context only the token is
            // cleared.
            if (context instanceof AppCompatActivity) {
                ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) context);
            }
        } else if (code == ResponseThrowable.NO_NETWORK) {
            // noNetWork is inherited from BaseViewModel; other codes get no extra handling here.
            noNetWork.setValue(true);
        }
    }
}
