package com.zallevik.tigerobo.tigerobobaselib.http;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

/**
 * Server reply carrying a payload: code, message and data.
 */
public class BaseResponse<T> extends BaseBean {

    private T data;

    public T getData() {
        return data;
    }
}
