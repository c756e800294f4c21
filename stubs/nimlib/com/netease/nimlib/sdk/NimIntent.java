package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase IM SDK's NimIntent (the served basesdk is not on the class path): the
 * extra under which a notification's intent carries its ArrayList of IMMessage.
 */
public final class NimIntent {
    public static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";

    private NimIntent() {
    }
}
