package com.zallevik.tigerobo.tigerobobaselib.base;

/**
 * RxBus payload of the base events: a code plus a room id or an agree flag.
 */
public class BaseCommRxBusBean {

    private int code;
    private long roomId;
    private boolean changeVideoAgree;

    public BaseCommRxBusBean(int code, long roomId) {
        this.code = code;
        this.roomId = roomId;
    }

    public BaseCommRxBusBean(int code, boolean changeVideoAgree) {
        this.code = code;
        this.changeVideoAgree = changeVideoAgree;
    }

    public int getCode() {
        return code;
    }

    public long getRoomId() {
        return roomId;
    }

    public boolean isChangeVideoAgree() {
        return changeVideoAgree;
    }
}
