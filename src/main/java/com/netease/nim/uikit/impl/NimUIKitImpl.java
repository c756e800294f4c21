package com.netease.nim.uikit.impl;

import java.io.Serializable;

/**
 * The IM kit's shared settings. The app opens its one-to-one chats with
 * commonP2PSessionCustomization, passed to MessageFragment under "customization".
 */
public class NimUIKitImpl {

    /** How a chat session looks; the app customises nothing, so it carries no settings. */
    public static class SessionCustomization implements Serializable {
    }

    public static SessionCustomization commonP2PSessionCustomization = new SessionCustomization();
}
