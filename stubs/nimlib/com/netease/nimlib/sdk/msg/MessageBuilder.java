package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NetEase IM SDK's MessageBuilder (the served basesdk is not on the class path):
 * builds an outgoing text message stamped with the current time. The sender is filled in by
 * MsgService.sendMessage from the logged-in account.
 */
public class MessageBuilder {

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new IMMessage(sessionId, sessionType, text, System.currentTimeMillis());
    }
}
