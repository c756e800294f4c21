package com.netease.nimlib.sdk.msg.model;

/**
 * Stand-in for the NetEase IM SDK's RecentContact (the served basesdk is not on the class path):
 * the latest message of one session. With no user directory here, the sender's nick is the
 * sender's account.
 */
public class RecentContact {

    private final String contactId;
    private final String fromNick;
    private final String content;
    private final long time;

    public RecentContact(IMMessage last) {
        this.contactId = last.getSessionId();
        this.fromNick = last.getFromAccount();
        this.content = last.getContent();
        this.time = last.getTime();
    }

    public String getContactId() {
        return contactId;
    }

    public String getFromNick() {
        return fromNick;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
