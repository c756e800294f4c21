package com.zallevik.tigerobo.tigerobobaselib.http;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * A failed request: the server's code and message, or one of the local codes below.
 */
public class ResponseThrowable extends Exception {

    /** anything else */
    public static final int UNKNOWN = 1000;
    /** the reply could not be parsed */
    public static final int PARSE_ERROR = 1001;
    /** the server could not be reached (no network, timeout, HTTP failure) */
    public static final int NO_NETWORK = 1003;

    public int code;
    public String message;

    public ResponseThrowable(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }

    /**
     * Wraps any error of a request chain; a ResponseThrowable is returned as it is.
     */
    public static ResponseThrowable of(Throwable e) {
        if (e instanceof ResponseThrowable) {
            return (ResponseThrowable) e;
        }
        if (e instanceof HttpException || e instanceof IOException) {
            return new ResponseThrowable(e, NO_NETWORK, "网络连接失败，请检查网络");
        }
        if (e instanceof JsonParseException || e instanceof JSONException) {
            return new ResponseThrowable(e, PARSE_ERROR, "数据解析错误");
        }
        return new ResponseThrowable(e, UNKNOWN, "未知错误");
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
