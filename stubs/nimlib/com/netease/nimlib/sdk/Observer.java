package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's event observer (the served basesdk is not on the class path).
 */
public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
