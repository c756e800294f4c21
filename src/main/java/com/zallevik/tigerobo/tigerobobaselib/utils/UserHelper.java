package com.zallevik.tigerobo.tigerobobaselib.utils;

import android.text.TextUtils;

/**
 * The type User helper.
 */
public class UserHelper {

    /**
     * These fields cache values stored in SPUtils. Each getter reads storage again only while its
     * field is empty, or while userId is zero or negative.
     */
    private static long userId;
    private static String userName;
    private static String userAvatar;
    private static String token;
    private static String userModel;


    /**
     * Is login boolean.
     *
     * @return the boolean
     */
    public static boolean isLogin() {
        boolean isLogin = false;
        // Reads the stored token, not the cached field, so setToken has no effect on this result.
        String token = SPUtils.getInstance().getString("token");

        if (!TextUtils.isEmpty(token)) {
            isLogin = true;
        }
        return isLogin;
    }

    /**
     * Gets user id.
     *
     * @return the user id
     */
    public static String getUserId() {
        if (userId <= 0) {
            userId = SPUtils.getInstance().getLong("user_id");
        }

        // A stored id of 42 is returned as "42".
        return String.valueOf(userId);
    }

    /**
     * Gets user name.
     *
     * @return the user name
     */
    public static String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            userName = SPUtils.getInstance().getString("user_name");
        }
        return userName;
    }

    /**
     * Gets user avatar.
     *
     * @return the user avatar
     */
    public static String getUserAvatar() {
        if (TextUtils.isEmpty(userAvatar)) {
            userAvatar = SPUtils.getInstance().getString("user_avatar");
        }
        return userAvatar;
    }

    /**
     * Sets user id.
     *
     * @param userId the user id
     */
    public static void setUserId(long userId) {
        UserHelper.userId = userId;
    }

    /**
     * Sets token.
     *
     * @param token the token
     */
    public static void setToken(String token) {
        UserHelper.token = token;
    }

    /**
     * Gets token.
     *
     * @return the token
     */
    public static String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = SPUtils.getInstance().getString("token", "") + "";
        }

        return token;
    }

    /**
     * Gets user model.
     *
     * @return the user model
     */
    public static String getUserModel() {
        if (TextUtils.isEmpty(userModel)) {
            userModel = SPUtils.getInstance().getString("user_model", "");
        }

        return userModel;
    }

    /**
     * Login out.
     */
    public static void loginOut() {
        // The stored token is cleared with the in-memory fields, so isLogin turns false and
        // getToken reloads nothing. The other stored values stay, so getUserId reloads its id.
        SPUtils.getInstance().put("token", "");
        userId = 0;
        userName = "";
        userAvatar = "";
        token = "";
        userModel = "";
    }

}
