package com.video.pets.push;

import com.zallevik.tigerobo.tigerobobaselib.http.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit endpoint for push registration. The body is the signed JSON of {"deviceToken": ...}
 * built in CommViewModel; the path is relative to the Retrofit base URL.
 */
public interface PushService {

    @POST("user/update/device_token")
    Observable<BaseResponse<String>> updateUserToken(@Body RequestBody body);
}
