package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NetEase IM SDK's message direction (the served basesdk is not on the class
 * path): Out for a message this account sends, In for one it receives.
 */
public enum MsgDirectionEnum {
    Out,
    In
}
