/*
 * Sends a set of API requests and hands each result to its own MutableLiveData, which views reach
 * through the getters. Most request methods put their arguments into a string map, pass it through
 * SignUtils.getQueryMap, write the returned map as a JSON object into an OkHttp body, and call one
 * ApiService endpoint through a chain of RxUtils transformers. The lookup and list methods
 * subscribe with a ResponseSubscriber that sets the matching LiveData on success. On error, most
 * of them only print the stack trace; the FAQ request posts null, and the recommendation request
 * passes the error code to requestException. The follow and unfollow calls read the response code
 * themselves, and they post an ExploreFollowBean on success, rejection and stream error alike.
 */
package com.video.pets.main.viewmodel;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseSubscriber;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.comm.bean.FollowedBean;
import com.video.pets.main.model.ExploreFollowBean;
import com.video.pets.main.model.FollowCommItem;
import com.video.pets.main.model.FollowCommListBean;
import com.video.pets.main.model.FrequentQustionItem;
import com.video.pets.main.model.VideoBean;
import com.video.pets.service.ApiService;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Each LiveData keeps only its latest value, so a second request of the same kind replaces the
 * earlier result for every observer.
 */
public class FinderViewModel extends BaseViewModel {
    /**
     * Filled only by requestTodayRecommendList, and left unchanged when that request fails.
     */
    private MutableLiveData<List<VideoBean>> videoSubListMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<FollowCommItem> starLiveData = new MutableLiveData<>();
    private MutableLiveData<FollowCommItem> movieLiveData = new MutableLiveData<>();
    private MutableLiveData<FollowCommItem> videoLiveData = new MutableLiveData<>();
    /**
     * Holds one page at a time, because requestStarList replaces the value rather than appending
     * to it, so any accumulation of pages has to happen in the observer.
     */
    private MutableLiveData<FollowCommListBean> starListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<FollowCommItem>> hotStarListLiveData = new MutableLiveData<>();
    private MutableLiveData<FollowCommListBean> topicListBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Receives an ExploreFollowBean from requestFollowAdd on success, on a rejected code and on a
     * stream error alike.
     */
    private MutableLiveData<ExploreFollowBean> followAddMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<ExploreFollowBean> followCancelMutableLiveData = new MutableLiveData<>();
    /**
     * May hold null after a failed requestFreqQuestion, not only a list.
     */
    private MutableLiveData<List<FrequentQustionItem>> freqQuestionsMutableLiveData = new MutableLiveData<>();

    public FinderViewModel(Context context) {
        super(context);
    }

    /**
     * The getters return the MutableLiveData objects themselves, so callers can both observe them
     * and set values on them.
     */
    public MutableLiveData<List<VideoBean>> getVideoSubListMutableLiveData() {
        return videoSubListMutableLiveData;
    }

    public MutableLiveData<FollowCommItem> getStarLiveData() {
        return starLiveData;
    }

    public MutableLiveData<FollowCommItem> getMovieLiveData() {
        return movieLiveData;
    }

    public MutableLiveData<FollowCommItem> getVideoLiveData() {
        return videoLiveData;
    }

    public MutableLiveData<FollowCommListBean> getStarListLiveData() {
        return starListLiveData;
    }

    public MutableLiveData<List<FollowCommItem>> getHotStarListLiveData() {
        return hotStarListLiveData;
    }

    public MutableLiveData<FollowCommListBean> getTopicListBeanMutableLiveData() {
        return topicListBeanMutableLiveData;
    }

    public MutableLiveData<ExploreFollowBean> getFollowAddMutableLiveData() {
        return followAddMutableLiveData;
    }

    public MutableLiveData<ExploreFollowBean> getFollowCancelMutableLiveData() {
        return followCancelMutableLiveData;
    }

    public MutableLiveData<List<FrequentQustionItem>> getFreqQuestionsMutableLiveData() {
        return freqQuestionsMutableLiveData;
    }

    /**
     * The id is sent under the key "starID"; for example, starId 42 enters the map as the string
     * "42" before signing.
     */
    public void requestStarById(long starId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("starID", String.valueOf(starId));
        // The map returned by getQueryMap, not params itself, is what gets written into the body.
        Map<String, String> queryMap = SignUtils.getQueryMap(params);
        // With a null media type, OkHttp encodes the JSON text as UTF-8 and adds no Content-Type
        // of its own.
        RequestBody body = RequestBody.create(null, new JSONObject(queryMap).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getStarById(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<FollowCommItem>() {
                    @Override
                    public void onResult(FollowCommItem followCommItemList) {
                        // Only this success path touches starLiveData.
                        starLiveData.setValue(followCommItemList);

                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        // Errors are only printed, so starLiveData keeps its previous value and a
                        // view waiting on it gets no failure signal.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Same request shape as requestStarById, but the id goes under the key "labelId", the endpoint
     * is getMovieById, and the result lands in movieLiveData.
     */
    public void requestMovieById(long labelId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("labelId", String.valueOf(labelId));
        Map<String, String> queryMap = SignUtils.getQueryMap(params);
        RequestBody body = RequestBody.create(null, new JSONObject(queryMap).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getMovieById(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<FollowCommItem>() {
                    @Override
                    public void onResult(FollowCommItem followCommItemList) {
                        movieLiveData.setValue(followCommItemList);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * The id goes under the key "videoNameId" to the getVideoId endpoint, and the result lands in
     * videoLiveData; errors are only printed.
     */
    public void requestVideoById(long videoNameId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("videoNameId", String.valueOf(videoNameId));
        Map<String, String> queryMap = SignUtils.getQueryMap(params);
        RequestBody body = RequestBody.create(null, new JSONObject(queryMap).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getVideoId(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<FollowCommItem>() {
                    @Override
                    public void onResult(FollowCommItem followCommListBeanMutableLiveData) {
                        videoLiveData.setValue(followCommListBeanMutableLiveData);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Unlike the other lookups, this call sends no body, so nothing passes through SignUtils; the
     * whole list replaces hotStarListLiveData.
     */
    public void requestHotStarList() {
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getHotStarList()
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<List<FollowCommItem>>() {
                    @Override
                    public void onResult(List<FollowCommItem> hotStarList) {
                        hotStarListLiveData.setValue(hotStarList);

                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        throwable.printStackTrace();
                    }
                });

    }

    /**
     * Both paging values are sent as strings; for example, (2, 20) becomes pageIndex "2" and
     * pageSize "20". The result replaces the previous page in starListLiveData.
     */
    public void requestStarList(int pageIndex, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));

        Map<String, String> queryMap = SignUtils.getQueryMap(params);
        RequestBody body = RequestBody.create(null, new JSONObject(queryMap).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getStarList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<FollowCommListBean>() {
                    @Override
                    public void onResult(FollowCommListBean starListBean) {
                        starListLiveData.setValue(starListBean);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Same paging request as requestStarList, but against getTopicList, with the page going to
     * topicListBeanMutableLiveData.
     */
    public void requestTopicList(int pageIndex, int pageSize) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        Map<String, String> queryMap = SignUtils.getQueryMap(params);
        RequestBody body = RequestBody.create(null, new JSONObject(queryMap).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getTopicList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .compose(RxUtils.schedulersTransformer())
                .subscribe(new ResponseSubscriber<FollowCommListBean>() {
                    @Override
                    public void onResult(FollowCommListBean followCommListBean) {
                        topicListBeanMutableLiveData.setValue(followCommListBean);

                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    //添加关注
    public void requestFollowAdd(int followType, long targetId) {
        // The follow type and target id are signed and sent as JSON in the same way as the lookup
        // requests.
        HashMap<String, String> params = new HashMap<>();
        params.put("followType", String.valueOf(followType));
        params.put("targetId", String.valueOf(targetId));
        Map<String, String> queryMap = SignUtils.getQueryMap(params);
        RequestBody body = RequestBody.create(null, new JSONObject(queryMap).toString());
        // This chain applies schedulersTransformer before exceptionTransformer, has no lifecycle
        // binding or data transformer, and subscribes with plain Consumers, so the callback
        // receives the whole FollowedBean and checks its code itself.
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getFollowAdd(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribe(new Consumer<FollowedBean>() {
            @Override
            public void accept(FollowedBean followedBean) throws Exception {
                ExploreFollowBean exploreFollowBean = new ExploreFollowBean();
                // A code of 1 counts as success and shows a short toast; any other code posts
                // follow=false with no message.
                if (followedBean.getCode() == 1) {
                    exploreFollowBean.setFollow(true);
                    ToastUtils.showShort("已关注");
                } else {
                    exploreFollowBean.setFollow(false);
                }
                // followType is copied into the result so an observer can tell which kind of
                // target the answer is for; for example, followType 2 with code 1 posts
                // follow=true and followType=2.
                exploreFollowBean.setFollowType(followType);
                followAddMutableLiveData.setValue(exploreFollowBean);
            }
        }, (Consumer) new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                // A stream error also posts follow=false, so observers get an answer on every
                // outcome; the toast appears only on success.
                ExploreFollowBean exploreFollowBean = new ExploreFollowBean();
                exploreFollowBean.setFollow(false);
                exploreFollowBean.setFollowType(followType);
                followAddMutableLiveData.setValue(exploreFollowBean);
                throwable.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }

    //取消关注
    public void requestFollowCancel(int followType, long targetId) {
        // Mirrors requestFollowAdd, but calls getFollowCancel and reports through
        // followCancelMutableLiveData.
        HashMap<String, String> params = new HashMap<>();
        params.put("followType", String.valueOf(followType));
        params.put("targetId", String.valueOf(targetId));
        Map<String, String> queryMap = SignUtils.getQueryMap(params);
        RequestBody body = RequestBody.create(null, new JSONObject(queryMap).toString());
        // Same chain shape as the follow request, and the raw BaseBean code decides the outcome.
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getFollowCancel(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {
                ExploreFollowBean exploreFollowBean = new ExploreFollowBean();
                // Code 1 sets cancelFollow=true and shows a toast; any other code sets
                // cancelFollow=false. The follow flag is never set here, so observers of this
                // LiveData must read cancelFollow.
                if (baseBean.getCode() == 1) {
                    ToastUtils.showShort("已取消关注");
                    exploreFollowBean.setCancelFollow(true);
                } else {
                    exploreFollowBean.setCancelFollow(false);
                }
                exploreFollowBean.setFollowType(followType);
                followCancelMutableLiveData.setValue(exploreFollowBean);
            }
        }, (Consumer) new Consumer<ResponseThrowable>() {
            @Override
            public void accept(ResponseThrowable throwable) throws Exception {
                ExploreFollowBean exploreFollowBean = new ExploreFollowBean();
                exploreFollowBean.setCancelFollow(false);
                exploreFollowBean.setFollowType(followType);
                followCancelMutableLiveData.setValue(exploreFollowBean);
                // Unlike the follow error path, this one also shows the throwable's message to the
                // user.
                ToastUtils.showShort(throwable.message);
                throwable.printStackTrace();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }

    public void requestFreqQuestion() {
        HashMap<String, String> params = new HashMap<>();
        // The empty map still goes through SignUtils.getQueryMap and is sent as a JSON object,
        // like the requests that carry arguments.
        Map<String, String> queryMap = SignUtils.getQueryMap(params);
        RequestBody body = RequestBody.create(null, new JSONObject(queryMap).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getFreqQuestion(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<List<FrequentQustionItem>>() {
                    @Override
                    public void onResult(List<FrequentQustionItem> list) {
                        freqQuestionsMutableLiveData.setValue(list);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        // Failure posts null, so observers must treat null as a failed load; a
                        // list returned by the server is passed through as is, even when empty.
                        freqQuestionsMutableLiveData.setValue(null);
                    }
                });

    }

    /**
     * No arguments, and the signed JSON body is built as in requestFreqQuestion; the recommended
     * list replaces videoSubListMutableLiveData.
     */
    public void requestTodayRecommendList() {
        HashMap<String, String> params = new HashMap<>();
        Map<String, String> queryMap = SignUtils.getQueryMap(params);
        RequestBody body = RequestBody.create(null, new JSONObject(queryMap).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class)
                .getExploreTodayRecommend(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<List<VideoBean>>() {
                    @Override
                    public void onResult(List<VideoBean> videoSubList) {
                        videoSubListMutableLiveData.setValue(videoSubList);
                    }

                    @Override
                    public void onError(ResponseThrowable throwable) {
                        // No LiveData of this class changes on failure; requestException acts only
                        // on codes -99 and 1003, and every other code is dropped.
                        requestException(throwable.getCode());
                    }
                });

    }

    /**
     * 处理请求异常错误码：-99 清除 token 并提示登录，1003 标记无网络
     */
    private void requestException(int code) {
        // Code -99 overwrites the stored token with an empty string and then opens the login
        // dialog. context must be an AppCompatActivity here, or the cast throws
        // ClassCastException.
        if (code == -99) {
            SPUtils.getInstance().put("token", "");
            ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) context);
        } else if (code == 1003) {
            // noNetWork is inherited from BaseViewModel; it is set to TRUE only for code 1003, and
            // any code other than -99 and 1003 causes no action.
            noNetWork.setValue(Boolean.TRUE);
        }
    }
}
