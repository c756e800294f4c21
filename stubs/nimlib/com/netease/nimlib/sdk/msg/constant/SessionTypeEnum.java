package com.netease.nimlib.sdk.msg.constant;

/**
 * Stand-in for the NetEase IM SDK's session type (the served basesdk is not on the class path);
 * the app only chats one to one.
 */
public enum SessionTypeEnum {
    P2P
}
