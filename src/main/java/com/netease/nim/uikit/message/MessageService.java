/*
 * Declares the Retrofit POST endpoints that MessageViewModel calls. Each takes a prebuilt request
 * body and returns an RxJava Observable of the parsed response. Follow add and cancel parse only
 * into BaseBean, with no data payload.
 */
package com.netease.nim.uikit.message;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageService {


    @POST("random_hi/generate")
    Observable<RandomHiGenerateBean> getRandomHiGenerate(@Body RequestBody body);


    @POST("bixin/doBixin")
    Observable<BixinBean> getDoBixin(@Body RequestBody body);


    @POST("user/yx_info")
    Observable<UserYxBean> getUserYxInfo(@Body RequestBody body);

    @POST("follow/cancel")
    Observable<BaseBean> getFollowCancel(@Body RequestBody body);


    @POST("follow/add")
    Observable<BaseBean> getFollowAdd(@Body RequestBody body);




}
