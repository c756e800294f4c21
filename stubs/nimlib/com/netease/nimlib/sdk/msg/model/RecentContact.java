package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Stand-in for the NetEase IM SDK's RecentContact (the served basesdk is not on the class path):
 * the latest message of one session. With no user directory here, the sender's nick is the
 * sender's account.
 */
public class RecentContact {

    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final String fromAccount;
    private final String content;
    private final long time;

    public RecentContact(IMMessage last) {
        this.contactId = last.getSessionId();
        this.sessionType = last.getSessionType();
        this.fromAccount = last.getFromAccount();
        this.content = last.getContent();
        this.time = last.getTime();
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getFromNick() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
