package com.zallevik.tigerobo.tigerobobaselib.base;

import java.io.Serializable;

/**
 * Common server reply: code (1 = success) and a message sent as "msg" or "message".
 */
public class BaseBean implements Serializable {

    private int code;
    private String msg;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg != null ? msg : message;
    }

    public String getMessage() {
        return message != null ? message : msg;
    }
}
