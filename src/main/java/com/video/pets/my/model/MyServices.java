/*
 * Retrofit service interface for account binding: each method sends a POST to a path relative to
 * the client's base URL with a caller-built RequestBody and yields an RxJava Observable of
 * BaseBean. The calls cover phone, WeChat and QQ bind, force-bind and release, phone reset,
 * password check, and logout. With Retrofit's RxJava adapter, a request is sent when its
 * Observable is subscribed.
 */
package com.video.pets.my.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MyServices {

    /**
     * Interface fields are implicitly public static final, so callers can use these key names
     * without an instance.
     */
    String REFRESH_TOKEN = "refreshToken";
    String OPEN_ID = "openId";
    String CODE = "code";
    String LIMIT = "limit";
    String NEXT_ID = "nextId";
    String TYPE = "type";
    String IDS = "ids";

    @POST("user/wechat/bind")
    Observable<BaseBean> getUserWechatBind(@Body RequestBody body);


    @POST("user/wechat/forceBind")
    Observable<BaseBean> getUserWechatForceBind(@Body RequestBody body);


    @POST("user/phone/bind")
    Observable<BaseBean> getUserPhoneBind(@Body RequestBody body);

    @POST("user/phone/checkResetPhone")
    Observable<BaseBean> getCheckResetPhone(@Body RequestBody body);

    @POST("user/phone/resetPhone")
    Observable<BaseBean> getResetPhone(@Body RequestBody body);
    @POST("user/phone/forceBind")
    Observable<BaseBean> getUserPhoneForceBind(@Body RequestBody body);


    @POST("user/qq/bind")
    Observable<BaseBean> getUserQQBind(@Body RequestBody body);

    @POST("user/qq/release")
    Observable<BaseBean> getUserQQRelease(@Body RequestBody body);

    @POST("user/wechat/checkSetWechat")
    Observable<BaseBean> getCheckSetWechat(@Body RequestBody body);

    @POST("user/wechat/release")
    Observable<BaseBean> getDeleteWechat(@Body RequestBody body);
    @POST("user/loginOut")
    Observable<BaseBean> getUserExit(@Body RequestBody body);

    @POST("user/qq/forceBind")
    Observable<BaseBean> getUserQQForceBind(@Body RequestBody body);


    @POST("user/phone/checkPwd")
    Observable<BaseBean> getCheckPwd(@Body RequestBody body);

}
