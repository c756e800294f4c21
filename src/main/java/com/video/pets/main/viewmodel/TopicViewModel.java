/*
 * Topic screens use this view model to load topic labels, paged topic lists, a topic's detail and
 * its videos, and to follow or unfollow a topic. Each request method builds a JSON body from a
 * HashMap and sends it through an ApiService proxy from NetWorkRequestClient. It runs the same
 * chain of RxUtils transformers and on success writes the result into one of the public LiveData
 * fields that views observe. On failure a method only prints the stack trace, so no LiveData
 * changes and observers keep their last value. The methods share no state beyond these fields and
 * need no call order.
 */
package com.video.pets.main.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseSubscriber;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.video.pets.main.model.Topic;
import com.video.pets.main.model.TopicCategoryListBean;
import com.video.pets.main.model.TopicLabel;
import com.video.pets.main.model.VideoListBean;
import com.video.pets.main.model.VideoNewBean;
import com.video.pets.service.ApiService;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class TopicViewModel extends BaseViewModel {

    /**
     * The context goes to the base class, and each request chain reads it back as context so that
     * bindToLifecycle can tie the subscription to it.
     */
    public TopicViewModel(Context context) {
        super(context);
    }

    /**
     * Filled by getTopicLabelList, and only when the returned list is not null.
     */
    public MutableLiveData<List<TopicLabel>> TopicLabelListLiveData = new MutableLiveData<>();
    /**
     * Filled by getNewTopicList with the whole bean for one page, and only when that bean is not
     * null.
     */
    public MutableLiveData<TopicCategoryListBean> topicCategoryListBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Holds only the list from the most recent getVideoList page, not a running list, so joining
     * pages is left to observers.
     */
    public MutableLiveData<List<VideoNewBean>> videoNewBeanListBean = new MutableLiveData<>();

    /**
     * Filled by getTopicDetail.
     */
    public MutableLiveData<Topic> topicMutableLiveData = new MutableLiveData<>();

    /**
     * Shared by the follow and unfollow calls: true after a successful follow and false after a
     * successful cancel, so it holds the outcome of whichever call succeeded last.
     */
    public MutableLiveData<Boolean> topicFollowLiveData = new MutableLiveData<>();


    /**
     * Sends topicId and the caller's type as actionType. The response body is ignored; only
     * success or failure matters.
     */
    public void getTopicFollowCancel(long topicId, String type) {
        KLog.e("getTopicFollowCancel " + topicId);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("topicId", topicId);
        hashMap.put("actionType", type);
        // OkHttp's create with a null media type encodes the string as UTF-8 and sets no
        // Content-Type from this call.
        RequestBody body = RequestBody.create(null, new JSONObject(hashMap).toString());
        // The ResponseSubscriber type argument is the type that onResult receives after
        // dataTransformer.
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getTopicFollowCancel(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<Object>() {
            @Override
            public void onResult(Object response) {
                // LiveData.setValue must run on the main thread, so this relies on the scheduler
                // transformer earlier in the chain for delivery there.
                topicFollowLiveData.setValue(false);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                // Nothing is posted on error, so topicFollowLiveData keeps its previous value.
                responseThrowable.printStackTrace();
            }
        });
    }

    /**
     * Same body and chain as getTopicFollowCancel, but calls the follow endpoint and posts true.
     */
    public void getTopicFollow(long topicId, String type) {
        KLog.e("getTopicFollow " + topicId);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("topicId", topicId);
        hashMap.put("actionType", type);
        RequestBody body = RequestBody.create(null, new JSONObject(hashMap).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getTopicFollow(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<Object>() {
            @Override
            public void onResult(Object response) {
                topicFollowLiveData.setValue(true);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                responseThrowable.printStackTrace();
            }
        });
    }

    /**
     * The body carries pageNum as given, a fixed pageSize of 10 and topicId. For example,
     * getVideoList(2, 7) sends pageNum 2, pageSize 10 and topicId 7.
     */
    public void getVideoList(int pageNum, long topicId) {
        KLog.e("getVideoRec");

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", 10);
        hashMap.put("topicId", topicId);
        RequestBody body = RequestBody.create(null, new JSONObject(hashMap).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getVideoList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<VideoListBean>() {
            @Override
            public void onResult(VideoListBean videoListBean) {
                // A null bean leaves the LiveData unchanged, but a non-null bean whose list is
                // null still posts null.
                if (videoListBean != null) {
                    videoNewBeanListBean.setValue(videoListBean.getList());
                }
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                responseThrowable.printStackTrace();
            }
        });
    }


    /**
     * The only request here without a body.
     */
    public void getTopicLabelList() {
        KLog.e("getTopicLabelList");
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getTopicLabelList()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<List<TopicLabel>>() {
            @Override
            public void onResult(List<TopicLabel> list) {
                if (list != null) {
                    TopicLabelListLiveData.setValue(list);
                }
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                responseThrowable.printStackTrace();
            }
        });
    }

    /**
     * Unlike the list calls, there is no null check, so a null topic from the response is posted
     * to observers as is.
     */
    public void getTopicDetail(long topicId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("topicId", topicId);
        RequestBody body = RequestBody.create(null, new JSONObject(hashMap).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getTopicDetail(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<Topic>() {
            @Override
            public void onResult(Topic topic) {
                topicMutableLiveData.setValue(topic);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                responseThrowable.printStackTrace();
            }
        });
    }

    /**
     * Same paging as getVideoList (pageSize fixed at 10), filtered by an int labelId instead of a
     * long topicId.
     */
    public void getNewTopicList(int pageNum, int labelId) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageNum", pageNum);
        hashMap.put("pageSize", 10);
        hashMap.put("labelId", labelId);
        RequestBody body = RequestBody.create(null, new JSONObject(hashMap).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getNewTopicList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<TopicCategoryListBean>() {
            @Override
            public void onResult(TopicCategoryListBean topicCategoryListBean) {
                if (topicCategoryListBean != null) {
                    topicCategoryListBeanMutableLiveData.setValue(topicCategoryListBean);
                }
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                responseThrowable.printStackTrace();
            }
        });
    }

}
