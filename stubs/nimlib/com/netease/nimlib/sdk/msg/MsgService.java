package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * Stand-in for the NetEase IM SDK's MsgService (the served basesdk is not on the class path);
 * obtained from NIMClient.getService. With no IM cloud, a sent message stays in this process: it
 * becomes its session's recent contact and is handed to the observers registered through
 * MsgServiceObserve.observeReceiveMessage.
 */
public interface MsgService {
    void sendMessage(IMMessage message, boolean resend);

    /** Recent contacts of the logged-in account, newest first. */
    List<RecentContact> queryRecentContactsBlock();
}
