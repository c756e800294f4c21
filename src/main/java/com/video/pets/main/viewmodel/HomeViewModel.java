/*
 * Backs the video, comment, like and follow screens with one view model. Each public method builds
 * a parameter map, turns it into a JSON request body, calls an ApiService endpoint through
 * NetWorkRequestClient and publishes the outcome on a MutableLiveData that the screen observes.
 * Most calls first pass the map through SignUtils.getQueryMap and then run it through RxUtils
 * transformers for lifecycle binding, scheduling and error conversion. Several list calls keep a
 * page counter in a field; a refresh resets it and only a successful response advances it. Some
 * LiveData objects are shared by more than one request, so an observer sees whichever of those
 * requests answered last. Many failures go to requestException, and the danmu comment feed is
 * polled by a single-thread scheduled executor that onDestroy shuts down.
 */
package com.video.pets.main.viewmodel;

import android.content.Context;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.http.NetWorkRequestClient;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseSubscriber;
import com.zallevik.tigerobo.tigerobobaselib.http.ResponseThrowable;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.RxUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.sign.SignUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.video.pets.app.TigerApplication;
import com.video.pets.coinearn.view.ShowLoginDialogUtils;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.main.model.CategoryBean;
import com.video.pets.main.model.CommentAddBean;
import com.video.pets.main.model.CommentBean;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.model.VideoCommentStatus;
import com.video.pets.main.model.VideoListBean;
import com.video.pets.main.model.VideoNewBean;
import com.video.pets.main.model.VideoPageListBean;
import com.video.pets.main.model.VideoPlayBean;
import com.video.pets.my.model.FollowListBean;
import com.video.pets.service.ApiService;
import com.video.pets.utils.VideoUtils;
import com.video.pets.utils.dialog.RecommendVideoDialog;
import com.video.pets.video.model.VideoSubList;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class HomeViewModel extends BaseViewModel {

    /**
     * Kept as a String because most requests put it into a Map<String, String> before signing. Not
     * every request uses it: getVideoRec sends the int 10, and requestSquareList, requestHotVideos
     * and the danmu comment request send 20.
     */
    private static final String pageSize = "10";
    /**
     * Set only when requestContentList succeeds. A failed request leaves the previous list in
     * place, so observers see no change rather than a null.
     */
    private MutableLiveData<List<VideoBean>> videoListBeanMutableLiveData = new MutableLiveData();
    /**
     * This field and the cancel field below are written by requestLikesAdd and requestLikesCancel.
     * Each receives true when the server code is 1 and false on any other code or on a transport
     * error.
     */
    private MutableLiveData<Boolean> likeAddMutableLiveData = new MutableLiveData();
    private MutableLiveData<Boolean> likeCancelMutableLiveData = new MutableLiveData();
    private MutableLiveData<List<CategoryBean>> categoryListBeanMutableLiveData = new MutableLiveData();
    private MutableLiveData<VideoPageListBean.DataBean> classifyMoreListMutableLiveData = new MutableLiveData<>();
    /**
     * Written by requestFollowAdd and requestFollowCancel with the same true/false rule as the
     * like LiveData above. Their toasts are shown only on success.
     */
    private MutableLiveData<Boolean> followAddMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> followCancelMutableLiveData = new MutableLiveData<>();
    /**
     * Shared by requestFollowList, requestFansList and requestPraiseList, so an observer gets
     * whichever of the three lists answered last.
     */
    private MutableLiveData<FollowListBean.DataBean> followListBeanMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> videoDelMutableLiveData = new MutableLiveData<>();
    /**
     * Holds a VideoCommentStatus that pairs the server data with the videoId that was asked for.
     * On a failure the data is replaced with -1.
     */
    private MutableLiveData<VideoCommentStatus> videoCommentStatus = new MutableLiveData<>();
    private MutableLiveData<List<CommentBean>> videoCommentList = new MutableLiveData<>();
    private MutableLiveData<CommentAddBean> commentAddBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Set to null by requestVideoSubCommentList when that request fails; its successful pages go
     * to videoSubCommentSparseArray instead.
     */
    private MutableLiveData<List<CommentBean>> videoSubCommentList = new MutableLiveData<>();

    /**
     * Fed by the danmu polling loop with one page per tick. Each page is published on its own
     * rather than being merged with earlier pages, and null marks a failed page.
     */
    private MutableLiveData<List<CommentBean>> videoAllCommentList = new MutableLiveData<>();
    private MutableLiveData<CommentBean> videoCommentDeleteLiveData = new MutableLiveData<>();
    private MutableLiveData<List<VideoBean>> squareListLiveData = new MutableLiveData<>();
    private MutableLiveData<VideoBean> videoBeanMutableLiveData = new MutableLiveData<>();
    /**
     * Shared by six paged requests: same-title, sub-list, follow-content, explore-topic,
     * explore-star and want-list videos. Each has its own page counter, except the three explore
     * ones, which share one. All of them post here, and null means the request that answered
     * failed.
     */
    private MutableLiveData<VideoSubList> videoSubListMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> videoAddMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<VideoSubList> videoContentRelativeMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<List<VideoBean>> contentFavoriteLiveData = new MutableLiveData<>();
    /**
     * Set only on success; a failed requestContentNext leaves it untouched.
     */
    private MutableLiveData<VideoBean> nextVideoLiveData = new MutableLiveData<>();
    private MutableLiveData<VideoSubList> sameTitleVideoLiveData = new MutableLiveData<>();
    private MutableLiveData<String> sysCommentGenerateoLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLikeAddMutableLiveData() {
        return likeAddMutableLiveData;
    }

    public MutableLiveData<Boolean> getLikeCancelMutableLiveData() {
        return likeCancelMutableLiveData;
    }

    public MutableLiveData<List<VideoBean>> getVideoListBeanMutableLiveData() {
        return videoListBeanMutableLiveData;
    }

    public MutableLiveData<List<CategoryBean>> getCategoryListBeanMutableLiveData() {
        return categoryListBeanMutableLiveData;
    }

    public MutableLiveData<VideoPageListBean.DataBean> getClassifyMoreListMutableLiveData() {
        return classifyMoreListMutableLiveData;
    }

    public MutableLiveData<Boolean> getFollowAddMutableLiveData() {
        return followAddMutableLiveData;
    }

    public MutableLiveData<Boolean> getFollowCancelMutableLiveData() {
        return followCancelMutableLiveData;
    }

    public MutableLiveData<FollowListBean.DataBean> getFollowListBeanMutableLiveData() {
        return followListBeanMutableLiveData;
    }

    public MutableLiveData<Boolean> getVideoDelMutableLiveData() {
        return videoDelMutableLiveData;
    }

    public MutableLiveData<VideoCommentStatus> getVideoCommentStatusLiveData() {
        return videoCommentStatus;
    }

    public MutableLiveData<List<CommentBean>> getVideoCommentListLiveData() {
        return videoCommentList;
    }

    public MutableLiveData<CommentAddBean> getCommentAddBeanMutableLiveData() {
        return commentAddBeanMutableLiveData;
    }

    public MutableLiveData<List<CommentBean>> getVideoSubCommentListMutableLiveData() {
        return videoSubCommentList;
    }

    public MutableLiveData<List<CommentBean>> getVideoAllCommentListLiveData() {
        return videoAllCommentList;
    }

    public MutableLiveData<CommentBean> getVideoCommentDeleteLiveData() {
        return videoCommentDeleteLiveData;
    }

    public MutableLiveData<List<VideoBean>> getSquareListLiveData() {
        return squareListLiveData;
    }

    public MutableLiveData<VideoBean> getVideoBeanMutableLiveData() {
        return videoBeanMutableLiveData;
    }

    public MutableLiveData<VideoSubList> getVideoSubListMutableLiveData() {
        return videoSubListMutableLiveData;
    }

    public MutableLiveData<Boolean> getVideoAddMutableLiveData() {
        return videoAddMutableLiveData;
    }

    public MutableLiveData<VideoSubList> getVideoContentRelativeMutableLiveData() {
        return videoContentRelativeMutableLiveData;
    }

    public MutableLiveData<List<VideoBean>> getContentFavoriteLiveData() {
        return contentFavoriteLiveData;
    }

    public MutableLiveData<VideoBean> getNextVideoLiveData() {
        return nextVideoLiveData;
    }

    public MutableLiveData<VideoSubList> getSameTitleVideoLiveData() {
        return sameTitleVideoLiveData;
    }

    public MutableLiveData<String> getSysCommentGenerateoLiveData() {
        return sysCommentGenerateoLiveData;
    }

    public MutableLiveData<Boolean> getFeedBackReduceType() {
        return feedBackReduceType;
    }

    public MutableLiveData<Boolean> getLikeCommentAddMutableLiveData() {
        return likeCommentAddMutableLiveData;
    }

    public MutableLiveData<Boolean> getLikeCommentCancelMutableLiveData() {
        return likeCommentCancelMutableLiveData;
    }

    public MutableLiveData<SparseArray<CommentBean>> getCommentAddSparseArrayMutableLiveData() {
        return commentAddSparseArrayMutableLiveData;
    }

    public MutableLiveData<SparseArray<List<CommentBean>>> getVideoSubCommentSparseArray() {
        return videoSubCommentSparseArray;
    }

    public MutableLiveData<VideoSubList> getVideoExploreTopicMutableLiveData() {
        return videoExploreTopicMutableLiveData;
    }

    public MutableLiveData<VideoPageListBean.DataBean> getHotVideosMutableLiveData() {
        return hotVideosMutableLiveData;
    }


    /**
     * Public and read directly without a getter. videoNewBeanListLiveData comes from getVideoRec,
     * likeLiveData from getVideoLike, likeCancelLiveData from getVideoLikeCancel and
     * videoPlayBeanMutableLiveData from getVideoPlay.
     */
    public MutableLiveData<List<VideoNewBean>> videoNewBeanListLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> likeLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> likeCancelLiveData = new MutableLiveData<>();
    public MutableLiveData<VideoPlayBean> videoPlayBeanMutableLiveData = new MutableLiveData<>();

    public HomeViewModel(Context context) {
        super(context);
    }


    /**
     * Sends the play record as a raw Map whose long values JSONObject writes as JSON numbers.
     * Unlike the signed requests further down, the map goes into the body without
     * SignUtils.getQueryMap. Only a success is published; an error is printed and observers hear
     * nothing.
     */
    public void getVideoPlay(long videoId, long playTime, long playId) {
        KLog.e("getVideoPlay");
        Map param = new HashMap();
        param.put("videoId", videoId);
        param.put("playTime", playTime);
        param.put("playId", playId);
        // The null media type leaves the body without a content type of its own. The content is
        // the JSON text of the map, such as {"videoId":5,"playTime":30,"playId":2}, with the keys
        // in no fixed order.
        final RequestBody body = RequestBody.create(null, new JSONObject(param).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getVideoPlay(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<VideoPlayBean>() {
            @Override
            public void onResult(VideoPlayBean result) {
                videoPlayBeanMutableLiveData.setValue(result);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {

                responseThrowable.printStackTrace();
            }
        });
    }

    /**
     * Same request shape as getVideoLike but on the cancel endpoint. The response payload is
     * ignored: any success publishes true on likeCancelLiveData, and a failure publishes nothing,
     * so observers learn of successes only.
     */
    public void getVideoLikeCancel(long videoId, String actionType) {
        KLog.e("getVideoLike");
        Map param = new HashMap();
        param.put("videoId", videoId);
        param.put("actionType", actionType);
        final RequestBody body = RequestBody.create(null, new JSONObject(param).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getVideoLikeCancel(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<Object>() {
            @Override
            public void onResult(Object result) {
                likeCancelLiveData.setValue(true);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {

                responseThrowable.printStackTrace();
            }
        });
    }

    /**
     * Reports success as true on likeLiveData and prints failures without publishing anything.
     * actionType is passed through unchanged, and its values are up to the caller.
     */
    public void getVideoLike(long videoId, String actionType) {
        KLog.e("getVideoLike");
        Map param = new HashMap();
        param.put("videoId", videoId);
        param.put("actionType", actionType);
        final RequestBody body = RequestBody.create(null, new JSONObject(param).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getVideoLike(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<Object>() {
            @Override
            public void onResult(Object result) {
                likeLiveData.setValue(true);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {

                responseThrowable.printStackTrace();
            }
        });
    }

    /**
     * The caller chooses the page through pageNum, and no counter is kept here, so the load-more
     * logic lives with the caller. pageSize is sent as the int 10, not as the String constant.
     */
    public void getVideoRec(int pageNum) {
        KLog.e("getVideoRec");
        Map param = new HashMap();
        param.put("pageNum", pageNum);
        param.put("pageSize", 10);
        final RequestBody body = RequestBody.create(null, new JSONObject(param).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getVideoRec(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<VideoListBean>() {
            @Override
            public void onResult(VideoListBean result) {
                // A null result is posted as a null list, as a failure is, so observers learn that
                // no page arrived.
                videoNewBeanListLiveData.setValue(result != null ? result.getList() : null);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {

                responseThrowable.printStackTrace();
                // Publishing null on failure matches the null-result case above, so one branch in
                // the observer handles both.
                videoNewBeanListLiveData.setValue(null);
            }
        });
    }

    /**
     * Asks for a generated comment with no parameters of its own, so the body is whatever
     * SignUtils.getQueryMap returns for an empty map. The text arrives on
     * sysCommentGenerateoLiveData, and errors are only printed.
     */
    public void requestSysCommentGenerate() {
        Map<String, String> map = new HashMap<>();
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getSysCommentGenerate(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void onResult(String result) {
                sysCommentGenerateoLiveData.setValue(result);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                responseThrowable.printStackTrace();
            }
        });
    }

    /**
     * Next page to request for requestContentSameTitle. It starts at 1, a refresh sets it back to
     * 1, and only a success advances it, so a failed load retries the same page on the next call.
     */
    private int pageIndexSameTitle = 1;

    /**
     * Example: a refresh sends pageIndex 1, and after it succeeds the counter is 2, so the next
     * call without refresh sends 2. If that call fails, the counter stays at 2 and the following
     * call asks for page 2 again.
     */
    public void requestContentSameTitle(long videoId, boolean isRefresh) {

        if (isRefresh) pageIndexSameTitle = 1;

        Map<String, String> map = new HashMap<>();
        map.put("videoId", String.valueOf(videoId));
        map.put("pageSize", pageSize);
        map.put("pageIndex", String.valueOf(pageIndexSameTitle));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getContentSameTitle(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<VideoSubList>() {
            @Override
            public void onResult(VideoSubList result) {
                // The counter moves before setValue, which delivers to active observers
                // synchronously. An observer that asks for more inside onChanged therefore already
                // sends the next index.
                pageIndexSameTitle++;
                videoSubListMutableLiveData.setValue(result);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                // Failures publish null without calling requestException, so an expired token does
                // not bring up the login dialog from this request.
                videoSubListMutableLiveData.setValue(null);
            }
        });
    }

    /**
     * Takes the id as a String and fetches the video that follows it. Only a successful answer is
     * published; the empty onError drops failures, so nextVideoLiveData gives no signal when this
     * request fails.
     */
    public void requestContentNext(String videoId) {
        Map<String, String> map = new HashMap<>();
        map.put("videoId", videoId);
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getContentNext(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<VideoBean>() {
            @Override
            public void onResult(VideoBean result) {
                nextVideoLiveData.setValue(result);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
            }
        });
    }

    /**
     * Fetches a favourites list with no parameters of its own; null on the LiveData marks a
     * failure.
     */
    public void requestContentFavorite() {
        Map<String, String> map = new HashMap<>();
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getContentFavorite(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<List<VideoBean>>() {
            @Override
            public void onResult(List<VideoBean> result) {
                contentFavoriteLiveData.setValue(result);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                contentFavoriteLiveData.setValue(null);
            }
        });
    }

    /**
     * Set to true only by the 1007 error branch of requestFeedBackAdd, for feedback type "1" when
     * VideoUtils.isFull returns false. Nothing here sets it to false.
     */
    private MutableLiveData<Boolean> feedBackReduceType = new MutableLiveData<>();

    /**
     * Sends feedback of type fbType about a video, and fbType selects the branches below. Only "1"
     * and "2" show anything. The anonymous subscriber can read fbType because the parameter is
     * effectively final.
     */
    public void requestFeedBackAdd(long videoId, String fbType, String tabId) {
        Map<String, String> map = new HashMap<>();
        map.put("videoId", String.valueOf(videoId));
        map.put("fbType", fbType);
        map.put("tabId", tabId);
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getFeedBackAdd(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<Object>() {
            @Override
            public void onResult(Object result) {
                if (fbType.equals("1")) {
                    // For type "1" this toast is shown on every success; the dialog below is an
                    // extra step that depends on further conditions.
                    ToastUtils.showLong("将为你减少此类推荐~");
                    // The dialog appears only while the application's recommend-video flag is
                    // unset and VideoUtils.isFull is false for this context. The player is paused
                    // first so playback stops behind the dialog. The flag is set after the dialog
                    // is shown, so later type "1" successes skip the dialog unless something
                    // clears the flag.
                    if (!TigerApplication.isRecommendVideo() && !VideoUtils.isFull(HomeViewModel.this.context)) {
                        GSYVideoManager.instance().pause();
                        new RecommendVideoDialog(HomeViewModel.this, HomeViewModel.this.context).show();
                        TigerApplication.setRecommendVideo(true);
                    }
                } else if (fbType.equals("2")) ToastUtils.showLong("感谢你的反馈~");
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                // Code 1007 is treated like a result and shows the same toasts. Any other error
                // code is dropped silently, and requestException is not called.
                if (responseThrowable.code == 1007) {
                    if (fbType.equals("1")) ToastUtils.showLong("将为你减少此类推荐~");
                    // The else-if belongs to this condition, so for type "2" the first test fails
                    // and the thanks toast runs. For type "1" with isFull true, nothing runs
                    // beyond the toast above, and feedBackReduceType keeps its value.
                    if (fbType.equals("1") && !VideoUtils.isFull(HomeViewModel.this.context)) {
                        feedBackReduceType.setValue(true);
                    }
                    else if (fbType.equals("2")) ToastUtils.showLong("感谢你的反馈~");
                }
            }
        });
    }


    /**
     * Reads the raw response envelope instead of using dataTransformer, and unlike most requests
     * here it is not bound to the lifecycle. A code of 1 publishes the video. Any other code goes
     * to requestException and publishes null, and a transport error also publishes null.
     */
    public void requestVideoContentDetail(long videoId) {
        Map<String, String> map = new HashMap<>();
        map.put("videoId", String.valueOf(videoId));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getVideoContentDetail(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        videoBeanMutableLiveData.setValue(bean.getData());
                    } else {
                        requestException(bean.getCode());
                        videoBeanMutableLiveData.setValue(null);
                    }
                }, throwable -> {
                    videoBeanMutableLiveData.setValue(null);
                    KLog.e(throwable.toString());
                    throwable.printStackTrace();
                });
    }

    /**
     * Always asks for page 1 with the shared page size, so no counter is kept. Related videos
     * arrive on their own LiveData, and null marks a failure.
     */
    public void requestContentRelation(long videoId) {
        Map<String, String> map = new HashMap<>();
        map.put("videoId", String.valueOf(videoId));
        map.put("pageSize", pageSize);
        map.put("pageIndex", String.valueOf(1));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getContentRelation(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<VideoSubList>() {
            @Override
            public void onResult(VideoSubList result) {
                videoContentRelativeMutableLiveData.setValue(result);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                videoContentRelativeMutableLiveData.setValue(null);
            }
        });
    }

    /**
     * Counter for requestContentSubList, with the same reset and advance rules as
     * pageIndexSameTitle.
     */
    private int pageIndexSubList = 1;

    /**
     * subType is sent as given and is not stored. Switching subType without isRefresh therefore
     * continues the counter from the previous type's page.
     */
    public void requestContentSubList(boolean isRefresh, int subType) {
        if (isRefresh) pageIndexSubList = 1;
        Map<String, String> map = new HashMap<>();
        map.put("subType", String.valueOf(subType));
        map.put("pageSize", pageSize);
        map.put("pageIndex", String.valueOf(pageIndexSubList));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        // This chain has no bindToLifecycle step, unlike most of the requests around it, so
        // RxUtils does not tie the subscription to the screen.
        NetWorkRequestClient.getInstance().create(ApiService.class).getContentSubList(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<VideoSubList>() {
            @Override
            public void onResult(VideoSubList result) {
                videoSubListMutableLiveData.setValue(result);
                // Here the counter moves after setValue, so an observer that asks for more inside
                // onChanged still sends the page it has just received.
                pageIndexSubList++;
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                // The error goes to requestException before null is published. An expired token
                // therefore clears the stored token and opens the login dialog.
                requestException(responseThrowable.getCode());
                videoSubListMutableLiveData.setValue(null);
            }
        });
    }

    /**
     * Pages by a date cursor instead of an index. The caller supplies startDate for each later
     * page, and a refresh replaces it with an empty string. Each page asks for 20 items, and
     * resourceId is sent as given.
     */
    public void requestSquareList(String startDate, boolean isRefresh, long resourceId) {
        if (isRefresh) startDate = "";
        Map<String, String> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("pageSize", String.valueOf(20));
        map.put("resourceId", String.valueOf(resourceId));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getContentSquareList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<List<VideoBean>>() {
            @Override
            public void onResult(List<VideoBean> result) {
                squareListLiveData.setValue(result);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                requestException(responseThrowable.getCode());
                squareListLiveData.setValue(null);
            }
        });
    }


    /**
     * Counter for requestContentFollowList only, despite the general name; the other lists keep
     * their own counters.
     */
    private int pageIndex = 1;

    /**
     * Follows the same paging rules as the other counters: isRefresh sends page 1, a success
     * advances by one, and a failure keeps the index for a retry. Results share
     * videoSubListMutableLiveData with the other paged video lists.
     */
    public void requestContentFollowList(long userId, boolean isRefresh) {
        if (isRefresh) pageIndex = 1;
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(userId));
        map.put("pageSize", pageSize);
        map.put("pageIndex", String.valueOf(pageIndex));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getContentFollowList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<VideoSubList>() {
            @Override
            public void onResult(VideoSubList result) {
                videoSubListMutableLiveData.setValue(result);
                pageIndex++;
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                requestException(responseThrowable.getCode());
                videoSubListMutableLiveData.setValue(null);
            }
        });
    }

    /**
     * Fetches the main content list. Only the page size is sent, with no page index, so each call
     * asks the server for a fresh batch. isFirst decides whether a progress dialog frames the
     * request.
     */
    public void requestContentList(boolean isFirst) {
        Map<String, String> map = new HashMap<>();

        map.put("pageSize", pageSize);

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getContentList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe runs when subscribe is called below, so the dialog shows
                    // before the request goes out. Both onResult and onError dismiss it under the
                    // same isFirst test, which keeps show and dismiss paired.
                    if (isFirst) {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseSubscriber<List<VideoBean>>() {
                    @Override
                    public void onResult(List<VideoBean> result) {
                        videoListBeanMutableLiveData.setValue(result);
                        if (isFirst) {
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onError(ResponseThrowable responseThrowable) {
                        if (isFirst) {
                            dismissDialog();
                        }
                        // A failure only logs and calls requestException.
                        // videoListBeanMutableLiveData keeps its old value, so observers get no
                        // null for a failed load.
                        KLog.e("ResponseThrowable " + responseThrowable.code);
                        requestException(responseThrowable.code);
                    }
                });

    }


    /**
     * Reports a view of targetId with a completion value, both sent as strings. True on success
     * and false on failure tell the caller whether the view was recorded.
     */
    public void requestVideoAdd(long targetId, int completion) {
        Map<String, String> map = new HashMap<>();
        map.put("targetId", String.valueOf(targetId));
        map.put("completion", String.valueOf(completion));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getViewAdd(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<Object>() {
            @Override
            public void onResult(Object result) {
                videoAddMutableLiveData.setValue(true);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                videoAddMutableLiveData.setValue(false);
                KLog.e(responseThrowable.message);
            }
        });
    }


    /**
     * Cancels a like with likeType fixed to "10"; requestLikeCommentCancel uses the same endpoint
     * with a type chosen by the caller and has its own LiveData. The envelope's code is read
     * directly: 1 publishes true, and any other code publishes false and then runs
     * requestException.
     */
    public void requestLikesCancel(long objectId) {
        Map<String, String> map = new HashMap<>();
        map.put("objectId", String.valueOf(objectId));
        map.put("likeType", "10");

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getlikesCancel(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        //1 成功  0 失败 -99 token 失效
                        likeCancelMutableLiveData.setValue(true);
                    } else {
                        likeCancelMutableLiveData.setValue(false);
                        requestException(bean.getCode());
                    }
                }, throwable -> {
                    likeCancelMutableLiveData.setValue(false);
                    throwable.printStackTrace();
                });
    }

    /**
     * Mirror of requestLikesCancel on the add endpoint. It publishes to likeAddMutableLiveData
     * with the same code rules.
     */
    public void requestLikesAdd(long objectId) {
        Map<String, String> map = new HashMap<>();
        map.put("objectId", String.valueOf(objectId));
        map.put("likeType", "10");

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getlikesAdd(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        //1 成功  0 失败 -99 token 失效
                        likeAddMutableLiveData.setValue(true);
                    } else {
                        likeAddMutableLiveData.setValue(false);
                        requestException(bean.getCode());
                    }
                }, throwable -> {
                    likeAddMutableLiveData.setValue(false);
                    throwable.printStackTrace();
                });
    }

    /**
     * Sends followType and targetId as given. The toast confirms only a code of 1. Any other code
     * or error publishes false, and only a server code reaches requestException, not a transport
     * error.
     */
    public void requestFollowCancel(int followType, long targetId) {
        Map<String, String> map = new HashMap<>();
        map.put("followType", String.valueOf(followType));
        map.put("targetId", String.valueOf(targetId));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getFollowCancel(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        ToastUtils.showShort("已取消关注");
                        followCancelMutableLiveData.setValue(true);
                    } else {
                        followCancelMutableLiveData.setValue(false);
                        requestException(bean.getCode());
                    }
                }, throwable -> {
                    followCancelMutableLiveData.setValue(false);
                    throwable.printStackTrace();
                });
    }

    /**
     * Same shape as requestFollowCancel on the add endpoint. The LiveData is set before the toast,
     * and both run in the same callback.
     */
    public void requestFollowAdd(int followType, long targetId) {
        Map<String, String> map = new HashMap<>();
        map.put("followType", String.valueOf(followType));
        map.put("targetId", String.valueOf(targetId));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getFollowAdd(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        //1 成功  0 失败 -99 token 失效
                        followAddMutableLiveData.setValue(true);
                        ToastUtils.showShort("感谢关注~");
                    } else {
                        followAddMutableLiveData.setValue(false);
                        requestException(bean.getCode());
                    }
                }, throwable -> {
                    followAddMutableLiveData.setValue(false);
                    throwable.printStackTrace();
                });
    }

    /**
     * Counter for requestFollowList. It starts at 1 and follows the same reset and advance rules
     * as the other page counters.
     */
    private int pageIndexFollow = 1;

    public void requestFollowList(long userId, boolean isRefresh) {
        if (isRefresh) pageIndexFollow = 1;
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageIndexFollow));
        map.put("pageSize", pageSize);
        map.put("userId", String.valueOf(userId));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getFollowFollowings(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<FollowListBean>() {
                    @Override
                    public void accept(FollowListBean bean) throws Exception {
                        // A code of 1 advances the counter and publishes the page. Any other code
                        // publishes null, shows an error toast and goes to requestException, and
                        // leaves the counter in place for a retry.
                        if (bean.getCode() == 1) {
                            pageIndexFollow++;
                            followListBeanMutableLiveData.setValue(bean.getData());
                        } else {
                            followListBeanMutableLiveData.setValue(null);
                            ToastUtils.showShort("数据错误");
                            requestException(bean.getCode());
                        }
                    }
                }, throwable -> {
                    // A transport error publishes null but does not call requestException.
                    followListBeanMutableLiveData.setValue(null);
                    throwable.printStackTrace();
                });
    }


    private int pageIndexFans = 1;

    /**
     * Twin of requestFollowList on the followers endpoint, with its own counter pageIndexFans.
     * Both publish to followListBeanMutableLiveData.
     */
    public void requestFansList(long userId, boolean isRefresh) {
        if (isRefresh) pageIndexFans = 1;
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageIndexFans));
        map.put("pageSize", pageSize);
        map.put("userId", String.valueOf(userId));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getFollowFollowers(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<FollowListBean>() {
                    @Override
                    public void accept(FollowListBean bean) throws Exception {
                        if (bean.getCode() == 1) {
                            pageIndexFans++;
                            followListBeanMutableLiveData.setValue(bean.getData());
                        } else {
                            followListBeanMutableLiveData.setValue(null);
                            requestException(bean.getCode());
                            ToastUtils.showShort("数据错误");
                        }
                    }
                }, throwable -> {
                    followListBeanMutableLiveData.setValue(null);
                    throwable.printStackTrace();
                });
    }


    /**
     * Unlike the other counters, this one is neither initialised nor reset to 1. It starts at the
     * int default 0, and a refresh sets it back to 0. Example: a refresh sends pageIndex 0, a
     * success moves it to 1, and the next call sends 1.
     */
    private int pageIndexPraise;

    public void requestPraiseList(long userId, boolean isRefresh) {
        if (isRefresh) pageIndexPraise = 0;
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageIndexPraise));
        map.put("pageSize", pageSize);
        map.put("userId", String.valueOf(userId));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getLikeList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<FollowListBean>() {
                    @Override
                    public void accept(FollowListBean bean) throws Exception {
                        if (bean.getCode() == 1) {
                            pageIndexPraise++;
                            followListBeanMutableLiveData.setValue(bean.getData());
                        } else {
                            followListBeanMutableLiveData.setValue(null);
                            ToastUtils.showShort("数据错误");
                            requestException(bean.getCode());
                        }
                    }
                }, throwable -> {
                    followListBeanMutableLiveData.setValue(null);
                    throwable.printStackTrace();
                    // Unlike the follow and fans error branches, this one also passes the error's
                    // code to requestException, casting the throwable to ResponseThrowable to read
                    // it.
                    requestException(((ResponseThrowable) throwable).code);
                });
    }

    /**
     * Deletes content by id. On a code of 1 it first posts a CommRxBusBean with code 21 on the
     * default RxBus so that other subscribers of that bus hear about it, then publishes true here.
     * Failures publish false and reach requestException, transport errors included, through the
     * ResponseThrowable cast.
     */
    public void requestVideoDel(long id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(id));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getContentDel(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        if (bean.getCode() == 1) {
                            RxBus.getDefault().post(new CommRxBusBean(21));
                            videoDelMutableLiveData.setValue(true);
                        } else {
                            videoDelMutableLiveData.setValue(false);
                            ToastUtils.showShort("数据错误");
                            requestException(bean.getCode());
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    requestException(((ResponseThrowable) throwable).code);
                    videoDelMutableLiveData.setValue(false);
                });
    }

    /**
     * Fetches the comment status for one video. Every outcome publishes a VideoCommentStatus for
     * that videoId, so an observer always gets an answer.
     */
    public void requestVideoCount(long videoId) {
        Map<String, String> map = new HashMap<>();
        map.put("videoId", String.valueOf(videoId));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getVideoCommentCount(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        // Pairing the data with videoId lets an observer that shows several videos
                        // apply the answer to the right one.
                        videoCommentStatus.setValue(new VideoCommentStatus(bean.getData(), videoId));
                    } else {
                        // -1 takes the data's place on a failed code, and the transport-error
                        // branch uses the same value, so observers can treat -1 as unknown.
                        videoCommentStatus.setValue(new VideoCommentStatus(-1, videoId));
                        ToastUtils.showShort("数据错误");
                        requestException(bean.getCode());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    requestException(((ResponseThrowable) throwable).code);
                    videoCommentStatus.setValue(new VideoCommentStatus(-1, videoId));
                });
    }

    /**
     * Posts a comment on objectId with amount fixed at 0. parentId and parentUserId use -1 to mean
     * none. A top-level comment passes -1 for both, and the body holds only content, objectId and
     * amount. A reply to comment 42 by user 7 adds parentId 42 and parentUserId 7.
     */
    public void requestVideoCommentAdd(String content, long objectId, long parentId, long parentUserId) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("objectId", String.valueOf(objectId));
        map.put("amount", String.valueOf(0));
        if (parentId != -1) map.put("parentId", String.valueOf(parentId));
        if (parentUserId != -1) map.put("parentUserId", String.valueOf(parentUserId));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getVideoCommentAdd(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        ToastUtils.showShort("评论成功");
                        // postValue, unlike setValue, may be called from any thread and hands the
                        // value to the main thread later. Null marks both failure paths below.
                        commentAddBeanMutableLiveData.postValue(bean);
                    } else {
                        ToastUtils.showShort("数据错误");
                        requestException(bean.getCode());
                        commentAddBeanMutableLiveData.postValue(null);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    requestException(((ResponseThrowable) throwable).code);
                    commentAddBeanMutableLiveData.postValue(null);
                });
    }

    /**
     * Carries a new comment keyed by the list position given to the five-argument
     * requestVideoCommentAdd, so the observer knows which row to update.
     */
    private MutableLiveData<SparseArray<CommentBean>> commentAddSparseArrayMutableLiveData = new MutableLiveData<>();


    /**
     * Sends the same request as the four-argument version. position is not sent to the server; it
     * is only kept for the result. On failure nothing is published; only a failure toast is shown.
     */
    public void requestVideoCommentAdd(String content, long objectId, long parentId, long parentUserId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("objectId", String.valueOf(objectId));
        map.put("amount", String.valueOf(0));
        if (parentId != -1) map.put("parentId", String.valueOf(parentId));
        if (parentUserId != -1) map.put("parentUserId", String.valueOf(parentUserId));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getVideoCommentAdd(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        ToastUtils.showShort("评论成功");
                        // A new single-entry SparseArray is built for each response, for example
                        // position 3 mapped to the new CommentBean. It is not merged with earlier
                        // results.
                        SparseArray<CommentBean> sparseArray = new SparseArray<>();
                        sparseArray.put(position, bean.getData());
                        commentAddSparseArrayMutableLiveData.postValue(sparseArray);
                    } else {
                        ToastUtils.showShort("评论失败");
                        requestException(bean.getCode());
                    }
                }, throwable -> {
                    ToastUtils.showShort("评论失败");
                    throwable.printStackTrace();
                    requestException(((ResponseThrowable) throwable).code);
                });
    }


    /**
     * Deletes bean1 by its id. On success the same bean1 instance is published, so the observer
     * can remove exactly that item from its list. Any failure publishes null.
     */
    public void requestVideoCommentDelete(CommentBean bean1) {
        Map<String, String> map = new HashMap<>();
        map.put("commentId", String.valueOf(bean1.getId()));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getVideoCommentDelete(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        videoCommentDeleteLiveData.postValue(bean1);
                    } else {
                        videoCommentDeleteLiveData.postValue(null);
                        requestException(bean.getCode());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    requestException(((ResponseThrowable) throwable).code);
                    videoCommentDeleteLiveData.postValue(null);
                });
    }


    /**
     * Next page for requestVideoCommentList, with the usual rules: a refresh resets it to 1 and
     * only a success advances it.
     */
    private int commentPageIndex = 1;
    /**
     * This index and hasData are read on the scheduled executor's thread and written in response
     * callbacks, which can run on a different thread. volatile makes each write visible to the
     * next tick.
     */
    private volatile int commentDanmuPageIndex = 1;
    private volatile boolean hasData = true;
    // True while a danmu page request runs, until its response, its failure or the screen's
    // lifecycle (a pause ends the request without either) ends it.
    private volatile boolean danmuRequesting = false;

    /**
     * Pages ten comments at a time for videoId. The page index is not tied to videoId, so moving
     * to another video needs isRefresh true to start again at 1.
     */
    public void requestVideoCommentList(long videoId, boolean isRefresh) {
        if (isRefresh) commentPageIndex = 1;
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(commentPageIndex));
        map.put("pageSize", pageSize);
        map.put("videoId", String.valueOf(videoId));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());

        NetWorkRequestClient.getInstance().create(ApiService.class).getVideoCommentList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        commentPageIndex++;
                        // Only the list inside the data is published. The counter has already
                        // advanced, so the next call fetches the following page.
                        videoCommentList.postValue(bean.getData().getList());
                    } else {
                        ToastUtils.showShort("数据错误");
                        videoCommentList.postValue(null);
                        requestException(bean.getCode());
                    }
                }, throwable -> {
                    videoCommentList.postValue(null);
                    throwable.printStackTrace();
                    requestException(((ResponseThrowable) throwable).code);
                });
    }

    private MutableLiveData<SparseArray<List<CommentBean>>> videoSubCommentSparseArray = new MutableLiveData<>();

    /**
     * The caller supplies page rather than reading it from a field, so each comment's reply paging
     * is tracked outside this class. position comes back as the SparseArray key.
     */
    public void requestVideoSubCommentList(int page, long videoId, long commentId, int position) {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(page));
        map.put("pageSize", pageSize);
        map.put("videoId", String.valueOf(videoId));
        map.put("commentId", String.valueOf(commentId));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getVideoSubCommentList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        SparseArray<List<CommentBean>> sparseArray = new SparseArray<>();
                        sparseArray.put(position, bean.getData().getList());
                        videoSubCommentSparseArray.postValue(sparseArray);
                    } else {
                        ToastUtils.showShort("数据错误");
                        // Failures publish null on videoSubCommentList rather than on
                        // videoSubCommentSparseArray, so the position of the failed request is not
                        // reported.
                        videoSubCommentList.postValue(null);
                        requestException(bean.getCode());
                    }
                }, throwable -> {
                    videoSubCommentList.postValue(null);
                    throwable.printStackTrace();
                    requestException(((ResponseThrowable) throwable).code);
                });
    }

    /**
     * Stops the danmu polling executor before calling the base onDestroy. Shutdown prevents any
     * further periodic runs, and a run already in progress completes.
     */
    @Override
    public void onDestroy() {
        scheduledExecutorService.shutdown();
        super.onDestroy();
    }

    /**
     * Has a single thread, so ticks of the danmu loop never run at the same time. The executor is
     * created once per view model and never replaced; after shutdown, whether from onDestroy or
     * from the loop, scheduling again throws RejectedExecutionException.
     */
    private ScheduledExecutorService scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();

    // Polls the danmu comment pages every 4 seconds until a page comes back empty or fails
    public void requestScheduledVideoAllCommentList(long videoId) {
        // The initial delay of 0 requests the first page at once, then every 4 seconds. A tick
        // that finds the previous request still waiting for its response does nothing. Polling
        // therefore stops on the first tick after a response has set hasData to false.
        scheduledExecutorService.scheduleAtFixedRate(() -> {
            // Each call of this method adds another periodic task to the same executor, and all
            // such tasks share this flag, hasData and the page index.
            if (danmuRequesting) return;
            if (hasData) {
                danmuRequesting = true;
                // Always passes false, so commentDanmuPageIndex is never reset on this path. Pages
                // run 1, 2, 3 across ticks, and the count carries over when the method is called
                // again for another video.
                requestVideoAllCommentList(videoId, false);
            } else {
                // Shutting down from inside the task lets this run return normally. It cancels
                // every periodic task on the executor, including those from other calls, so the
                // whole danmu feed stops.
                scheduledExecutorService.shutdown();
            }
        }, 0, 4, TimeUnit.SECONDS);
    }


    /**
     * Called only by the polling task, and asks for 20 comments per page.
     */
    private void requestVideoAllCommentList(long videoId, boolean isRefresh) {
        if (isRefresh) commentDanmuPageIndex = 1;
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(commentDanmuPageIndex));
        map.put("pageSize", String.valueOf(20));
        map.put("videoId", String.valueOf(videoId));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getVideoAllCommentList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doFinally(() -> danmuRequesting = false)
                .subscribe(bean -> {
                    if (bean.getCode() == 1) {
                        commentDanmuPageIndex++;
                        // A page of 20 items leaves hasData true, so the next free tick asks for
                        // the next page. An empty list sets hasData to false, and the following
                        // tick shuts the executor down.
                        hasData = bean.getData().getList().size() > 0;
                        videoAllCommentList.postValue(bean.getData().getList());
                    } else {
                        ToastUtils.showShort("数据错误");
                        videoAllCommentList.postValue(null);
                        requestException(bean.getCode());
                        // A bad code, like the transport error below, also clears hasData, so a
                        // single failure ends polling for good.
                        hasData = false;
                    }
                }, throwable -> {
                    videoAllCommentList.postValue(null);
                    throwable.printStackTrace();
                    requestException(((ResponseThrowable) throwable).code);
                    hasData = false;
                });
    }


    /**
     * Handles the two server codes that the class treats specially: -99 clears the stored token
     * and opens the login dialog, and 1003 sets noNetWork to true. All other codes, 0 included, do
     * nothing here, so callers add their own toasts.
     */
    private void requestException(int code) {
        if (code == -99) {
            SPUtils.getInstance().put("token", "");
            // The cast requires the context to be an AppCompatActivity; with any other Context
            // this path throws ClassCastException.
            ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) context);
        } else if (code == 1003) {
            //无网络
            noNetWork.setValue(true);
        }
    }

    private MutableLiveData<Boolean> likeCommentAddMutableLiveData = new MutableLiveData();
    private MutableLiveData<Boolean> likeCommentCancelMutableLiveData = new MutableLiveData();

    /**
     * Cancels a like of a type chosen by the caller, through the same endpoint as
     * requestLikesCancel, and publishes to likeCommentCancelMutableLiveData. No bindToLifecycle
     * step is applied here.
     */
    public void requestLikeCommentCancel(long objectId, String likeType) {

        Map<String, String> map = new HashMap<>();
        map.put("objectId", String.valueOf(objectId));
        map.put("likeType", likeType);
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getlikesCancel(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        if (baseBean.getCode() == 1) likeCommentCancelMutableLiveData.setValue(true);
                        else {
                            likeCommentCancelMutableLiveData.setValue(false);
                            requestException(baseBean.getCode());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        likeCommentCancelMutableLiveData.setValue(false);
                        ToastUtils.showShort(responseThrowable.message);
                        responseThrowable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }


    /**
     * Add counterpart of requestLikeCommentCancel with the same subscription shape; it publishes
     * to likeCommentAddMutableLiveData.
     */
    public void requestLikeCommentAdd(long objectId, String likeType) {

        Map<String, String> map = new HashMap<>();
        map.put("objectId", String.valueOf(objectId));
        map.put("likeType", likeType);
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getlikesAdd(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        if (baseBean.getCode() == 1) likeCommentAddMutableLiveData.setValue(true);
                        else {
                            likeCommentAddMutableLiveData.setValue(false);
                            requestException(baseBean.getCode());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) throws Exception {
                        likeCommentAddMutableLiveData.setValue(false);
                        ToastUtils.showShort(responseThrowable.message);
                        responseThrowable.printStackTrace();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    /**
     * A single counter shared by requestExploreTopicVideoList, requestExploreStarVideoList and
     * requestWantListVideoList. A call without isRefresh continues from wherever the last of the
     * three left it. After two topic pages the counter is 3, so a first star call without refresh
     * sends page 3.
     */
    private int pageIndexExplore = 1;

    /**
     * Pages topic videos by labelId. Results go to the shared videoSubListMutableLiveData, not to
     * videoExploreTopicMutableLiveData.
     */
    public void requestExploreTopicVideoList(long labelId, boolean isRefresh) {
        if (isRefresh) pageIndexExplore = 1;

        Map<String, String> map = new HashMap<>();
        map.put("labelId", String.valueOf(labelId));
        map.put("pageSize", pageSize);
        map.put("pageIndex", String.valueOf(pageIndexExplore));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getExploreTopicVideoList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<VideoSubList>() {
            @Override
            public void onResult(VideoSubList result) {
                pageIndexExplore++;
                videoSubListMutableLiveData.setValue(result);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                videoSubListMutableLiveData.setValue(null);
            }
        });

    }

    /**
     * starType is added only when it is positive, so 0 or a negative value leaves the key out of
     * the request.
     */
    public void requestExploreStarVideoList(long starId, boolean isRefresh, int starType) {
        if (isRefresh) pageIndexExplore = 1;

        Map<String, String> map = new HashMap<>();
        map.put("starId", String.valueOf(starId));
        map.put("pageSize", pageSize);
        map.put("pageIndex", String.valueOf(pageIndexExplore));
        if (starType > 0) map.put("starType", String.valueOf(starType));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getExploreStarVideoList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<VideoSubList>() {
            @Override
            public void onResult(VideoSubList result) {
                pageIndexExplore++;
                videoSubListMutableLiveData.setValue(result);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                videoSubListMutableLiveData.setValue(null);
            }
        });

    }

    /**
     * Same paging as the other explore lists, keyed by videoNameId.
     */
    public void requestWantListVideoList(long videoNameId, boolean isRefresh) {
        if (isRefresh) pageIndexExplore = 1;

        Map<String, String> map = new HashMap<>();
        map.put("videoNameId", String.valueOf(videoNameId));
        map.put("pageSize", pageSize);
        map.put("pageIndex", String.valueOf(pageIndexExplore));

        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getWantListVideoList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer()).subscribe(new ResponseSubscriber<VideoSubList>() {
            @Override
            public void onResult(VideoSubList result) {
                pageIndexExplore++;
                videoSubListMutableLiveData.setValue(result);
            }

            @Override
            public void onError(ResponseThrowable responseThrowable) {
                videoSubListMutableLiveData.setValue(null);
            }
        });

    }

    private MutableLiveData<VideoSubList> videoExploreTopicMutableLiveData = new MutableLiveData<>();

    private MutableLiveData<VideoPageListBean.DataBean> hotVideosMutableLiveData = new MutableLiveData<>();

    /**
     * Always asks for the first 20 hot videos, so there is no counter or refresh flag. A code
     * other than 1 shows the server's own message and publishes null without calling
     * requestException. A transport error shows the error message and also publishes null.
     */
    public void requestHotVideos() {
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(1));
        map.put("pageSize", String.valueOf(20));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).getHotVideos(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                    }
                })
                .subscribe(new Consumer<VideoPageListBean>() {
                    @Override
                    public void accept(VideoPageListBean bean) {
                        if (bean.getCode() == 1) {
                            hotVideosMutableLiveData.setValue(bean.getData());
                        } else {
                            hotVideosMutableLiveData.setValue(null);
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                }, (Consumer) new Consumer<ResponseThrowable>() {
                    @Override
                    public void accept(ResponseThrowable responseThrowable) {
                        ToastUtils.showShort(responseThrowable.message);
                        responseThrowable.printStackTrace();
                        hotVideosMutableLiveData.setValue(null);
                    }
                });
    }
}
