package com.umeng.message;

/**
 * Stand-in for the Umeng push SDK's registration callback; see PushAgent.register().
 */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);
}
