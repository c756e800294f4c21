/*
 * Retrofit interface declaring the POST endpoints for phone checks, SMS codes, registration,
 * password reset or setting, and password, code, QQ and WeChat login. Each call takes a
 * caller-built RequestBody and returns an RxJava Observable of BaseBean, LoginBean or
 * PhoneExistsBean. The String constants are plain key names kept next to the calls; no method in
 * this interface uses them.
 */
package com.video.pets.login.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginServices {
    /**
     * 国际区号
     */
    String COUNTRY_CODE = "countryCode";
    /**
     * 用户登录手机号
     */
    String PHONE_NO = "phoneNo";

    /**
     * 登录密码
     */
    String PASSWORD = "password";

    /**
     * 用户登录验证码
     */
    String CODE = "code";

    /**
     * Like the documented keys above, these are plain strings that the callers put into request
     * bodies.
     */
    String SIGN = "sign";

    String TIME = "time";

    String TYPE = "type";

    String OPENID = "openId";

    String UNIONID = "unionId";

    String CHANGETOKEN = "changeToken";

    String REFRESHTOKEN = "refreshToken";

    /**
     * Unlike most calls here, this one answers with PhoneExistsBean.
     */
    @POST("user/phone/exists")
    Observable<PhoneExistsBean> getPhoneExists(
            @Body RequestBody body
    );

    /**
     * 获取手机验证码
     */
    @POST("user/phone/sendMsg")
    Observable<BaseBean> getPhoneSendMsg(
            @Body RequestBody body
    );


    /**
     * 手机重置密码
     */
    @POST("user/phone/resetPwd")
    Observable<BaseBean> getPhoneResetPwd(
            @Body RequestBody body
    );

    /**
     * 手机注册
     */
    @POST("user/phone/signUpByPwd")
    Observable<BaseBean> getSignUpByPwd(
            @Body RequestBody body
    );

    /**
     * Posts to user/phone/setPassword and answers with a BaseBean, like the other account calls
     * that are not logins.
     */
    @POST("user/phone/setPassword")
    Observable<BaseBean> getPhoneSetPwd(
            @Body RequestBody body
    );

    /**
     * 通过密码登陆
     */
    @POST("user/phone/loginByPwd")
    Observable<LoginBean> getLoginByPwd(
            @Body RequestBody body
    );


    /**
     * 通过验证码登陆
     */
    @POST("user/phone/loginByCode")
    Observable<LoginBean> getLoginByCode(
            @Body RequestBody body
    );

    /**
     * QQ登录接口
     */
    @POST("user/qq/login")
    Observable<LoginBean> getQQLogin(
            @Body RequestBody body
    );

    /**
     * 微信登录接口
     */
    @POST("user/wechat/login")
    Observable<LoginBean> getWechatLogin(
            @Body RequestBody body
    );
}
