/*
 * Runs four requests for a together-see room's play list. Each one builds a signed JSON body from
 * a string map, calls one ApiService endpoint through the same chain of transformers and publishes
 * the result to its own LiveData. Failures go through requestException. For -99 it clears the
 * saved token and opens the login sheet; when there is no network it sets noNetWork. The calls are
 * independent: they share only context and the LiveData fields, whose observers see the latest
 * value.
 */
package com.video.pets.togethersee.viewmodel;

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
import com.video.pets.togethersee.model.MovieWrapBean;
import com.video.pets.video.model.VideoTypeList;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一起看房间的播放清单：已加入的清单、可添加的片源分类与片源、加入清单。
 * The LiveData are public fields (read as properties by the Kotlin fragments). playList and
 * movieList get null on failure; queryTypeList gets nothing on failure and isAddSuccess false,
 * because their observers do not accept null.
 */
public class PlayListViewModel extends BaseViewModel {

    /**
     * Sent as pageSize by both paged requests. pageIndex is passed through unchanged, so its base
     * is whatever the caller and the server use.
     */
    private static final int PAGE_SIZE = 20;

    public MutableLiveData<MovieWrapBean> playList = new MutableLiveData<>();

    /**
     * Kept separate from playList so the add page's results never replace the room's current play
     * list.
     */
    public MutableLiveData<MovieWrapBean> movieList = new MutableLiveData<>();

    public MutableLiveData<List<VideoTypeList>> queryTypeList = new MutableLiveData<>();

    /**
     * Set to true on any successful add and to false after the error toast.
     */
    public MutableLiveData<Boolean> isAddSuccess = new MutableLiveData<>();

    public PlayListViewModel(Context context) {
        super(context);
    }

    /**
     * 房间的播放清单
     */
    public void requestPlayList(long roomId, int pageIndex) {
        // Every value goes in as a string. The body is the JSON form of the map that
        // SignUtils.getQueryMap returns.
        HashMap<String, String> map = new HashMap<>();
        map.put("roomId", String.valueOf(roomId));
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        // With a null media type, OkHttp encodes the string as UTF-8 and sets no content type on
        // the body.
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        // All four requests use the same four transformers in the same order. The subscriber is
        // typed with the payload class, so onResult receives the unwrapped data rather than the
        // response wrapper.
        NetWorkRequestClient.getInstance().create(ApiService.class).queryPlayList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<MovieWrapBean>() {
                    @Override
                    public void onResult(MovieWrapBean data) {
                        playList.setValue(data);
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        // Null is published before requestException, so the observer runs even
                        // when the login sheet opens next.
                        playList.setValue(null);
                        requestException(e.code);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 某一分类下可添加的片源，playStatus 0 未添加 1 已加入 2 播放中
     */
    public void requestQueryMovieResource(int objectId, int pageIndex, long roomId) {
        // The body has the same shape as requestPlayList, plus objectId for the category. Each
        // reply simply replaces movieList's value.
        HashMap<String, String> map = new HashMap<>();
        map.put("objectId", String.valueOf(objectId));
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(PAGE_SIZE));
        map.put("roomId", String.valueOf(roomId));
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).queryMovieResource(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<MovieWrapBean>() {
                    @Override
                    public void onResult(MovieWrapBean data) {
                        movieList.setValue(data);
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        movieList.setValue(null);
                        requestException(e.code);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 片源分类（添加页的标签）
     */
    public void requestQueryTypeList() {
        // The map is empty, yet it still goes through signing, so the body holds only what
        // getQueryMap adds.
        HashMap<String, String> map = new HashMap<>();
        RequestBody body = RequestBody.create(null, new JSONObject(SignUtils.getQueryMap(map)).toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).queryTypeList(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<List<VideoTypeList>>() {
                    @Override
                    public void onResult(List<VideoTypeList> data) {
                        // The observer walks the list, so a missing one is left unpublished.
                        if (data != null) {
                            queryTypeList.setValue(data);
                        }
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        // Unlike the two list requests, this one shows the server message and
                        // leaves queryTypeList untouched, so its observer keeps any earlier
                        // categories.
                        ToastUtils.showShort(e.message);
                        requestException(e.code);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 加入播放清单。videoIdList goes as a JSON array next to the signed fields, as room/create
     * sends it.
     */
    public void requestAddPlay(long roomId, List<Integer> videoIdList) {
        HashMap<String, String> map = new HashMap<>();
        map.put("roomId", String.valueOf(roomId));
        // Only roomId is signed. videoIdList is added to the JSON after signing, so it is not part
        // of the signed map.
        JSONObject jsonObject = new JSONObject(SignUtils.getQueryMap(map));
        try {
            // new JSONArray(Collection) turns the Integer ids into a JSON number array; an empty
            // list sends [] and the request still goes out.
            jsonObject.put("videoIdList", new JSONArray(videoIdList));
        } catch (JSONException e) {
            // If put fails, the body is sent without videoIdList.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(null, jsonObject.toString());
        NetWorkRequestClient.getInstance().create(ApiService.class).queryPlayAdd(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .compose(RxUtils.dataTransformer())
                .subscribe(new ResponseSubscriber<Integer>() {
                    @Override
                    public void onResult(Integer data) {
                        // Any reply that reaches onResult counts as success; the Integer itself is
                        // not read.
                        isAddSuccess.setValue(true);
                    }

                    @Override
                    public void onError(ResponseThrowable e) {
                        ToastUtils.showShort(e.message);
                        isAddSuccess.setValue(false);
                        requestException(e.code);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * -99: token expired, the login sheet opens; 1003: no network.
     */
    private void requestException(int code) {
        // The saved token is reset to an empty string before the login sheet is shown.
        if (code == -99) {
            SPUtils.getInstance().put("token", "");
            // The sheet needs an AppCompatActivity; with any other context, only the token is
            // cleared.
            if (context instanceof AppCompatActivity) {
                ShowLoginDialogUtils.showLoginDialog((AppCompatActivity) context);
            }
        } else if (code == ResponseThrowable.NO_NETWORK) {
            // noNetWork is not declared here, so it comes from BaseViewModel. Other error codes
            // get no handling in this method.
            noNetWork.setValue(true);
        }
    }
}
