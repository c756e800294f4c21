package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase IM SDK's AbortableFuture (the served basesdk is not on the class
 * path): the pending answer of a request. The callback is called once the answer is there (at
 * once if it already is); abort() drops an answer not yet handed over.
 */
public interface AbortableFuture<T> {
    void setCallback(RequestCallback<T> callback);

    boolean abort();
}
