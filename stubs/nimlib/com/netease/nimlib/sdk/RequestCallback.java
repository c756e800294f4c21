package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase IM SDK's request callback (the served basesdk is not on the class
 * path): onSuccess with the result, onFailed with an error code, onException on a crash.
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
