/*
 * Holds the payload of a custom message's extension: a custom type and, optionally, an ext
 * carrying a room id; the shorter constructors leave type 0 and ext null.
 */
package com.netease.nim.uikit.business.session.module;

/**
 * Payload of the "CustomIMMessage" extension of a NIM message.
 */
public class CustomMessageBean {

    private int type;
    private ExtBean ext;

    public CustomMessageBean() {
    }

    public CustomMessageBean(int type) {
        this.type = type;
    }

    public CustomMessageBean(int type, ExtBean ext) {
        this.type = type;
        this.ext = ext;
    }

    public static class ExtBean {

        private long roomId;

        public ExtBean() {
        }

        public ExtBean(long roomId) {
            this.roomId = roomId;
        }
    }
}
