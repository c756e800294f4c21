/*
 * Declares Retrofit HTTP calls for the room, movie, match, wish, bixin and black endpoints. Each
 * method sends its RequestBody as the POST body to the given path, resolved against the client's
 * base URL. Each returns an RxJava Observable of BaseResponse that wraps the typed result. Callers
 * build the request body themselves, and the interface adds no headers or query parameters.
 */
package com.video.pets.togethersee.model;

import com.zallevik.tigerobo.tigerobobaselib.http.BaseResponse;
import com.video.pets.my.model.BixinBean;
import com.video.pets.my.model.BixinItem;
import com.video.pets.my.model.WantListBean;
import com.video.pets.togethersee.RoomBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TogetherSeeService {
    /**
     * String constants, implicitly public static final as interface fields; no method in this
     * interface uses them.
     */
    String BLACK_USER_VIDEO = "1";
    String BLACK_USER_MATCHING = "2";

    @POST("bixin/queryMyReceivedBixin")
    Observable<BaseResponse<BixinBean>> getBixinList(@Body RequestBody jsonStr);

    @POST("user/queryMatchList")
    Observable<BaseResponse<ProfileMovieMatchBean>> getProfileMovieMatchList(@Body RequestBody jsonStr);

    @POST("movie/getMovieResource")
    Observable<BaseResponse<MovieResourceModelBean>> getMovieResource(@Body RequestBody jsonStr);

    @POST("movie/getNextRecommendMovieResource")
    Observable<BaseResponse<MovieResourceModelBean>> getNextRecommendMovieResource(@Body RequestBody jsonStr);

    /**
     * Responses whose data is declared as Object give the caller no typed payload.
     */
    @POST("play/change_video")
    Observable<BaseResponse<Object>> getPlayChangeVideo(@Body RequestBody jsonStr);

    @POST("room/list")
    Observable<BaseResponse<RoomListBean>> getRoomList(@Body RequestBody jsonStr);

    /**
     * Both room creation and room joining return only a Long as response data.
     */
    @POST("room/create")
    Observable<BaseResponse<Long>> getRoomCreate(@Body RequestBody jsonStr);

    @POST("wish/queryMyWish")
    Observable<BaseResponse<WantListBean>> queryMyWish(@Body RequestBody jsonStr);

    @POST("bixin/queryMutualBixin")
    Observable<BaseResponse<BixinBean>> getQueryMutualBixin(@Body RequestBody jsonStr);

    @POST("black/add")
    Observable<BaseResponse<Object>> getBlackAdd(@Body RequestBody jsonStr);


    /**
     * 推荐视频
     */
    @POST("movie/getRecommendMovieResource")
    Observable<BaseResponse<RecommendMovieResourceBean>> getRecommendMovieResource(@Body RequestBody jsonStr);

    /**
     * 加入房间
     */
    @POST("room/join")
    Observable<BaseResponse<Long>> getRoomJoin(@Body RequestBody jsonStr);

    @POST("room/detail")
    Observable<BaseResponse<RoomBean>> getRoomDetail(@Body RequestBody jsonStr);

    @POST("movie/getMovieResourceURL")
    Observable<BaseResponse<MovieResourceUrlBean>> getMovieResourceURL(@Body RequestBody jsonStr);

    @POST("bixin/doBixin")
    Observable<BaseResponse<BixinItem>> doBixin(@Body RequestBody jsonStr);
}
