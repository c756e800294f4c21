/*
 * Plain holder for a long room id and a WebSocket URL string, read and written through simple
 * getters and setters.
 */
package com.video.pets.togethersee.model;

public class RoomJoinBean {
    private long roomId;
    private String webSocketUrl;

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getWebSocketUrl() {
        return webSocketUrl;
    }

    public void setWebSocketUrl(String webSocketUrl) {
        this.webSocketUrl = webSocketUrl;
    }
}
