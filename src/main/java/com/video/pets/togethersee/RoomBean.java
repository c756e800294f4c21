/*
 * Read-only serializable holder of one together-see room: its id, invite text, websocket address,
 * the movie it plays and the other member's profile. Every field has a getter and none has a
 * setter. Writing it with Java serialization needs both nested model objects to be serializable
 * too.
 */
package com.video.pets.togethersee;

import com.video.pets.main.model.VideoUserInfoBean;
import com.video.pets.togethersee.model.MovieResourceModelBean;

import java.io.Serializable;

/**
 * A together-see room: owner is 1 for the creator; the other member is roomUserInfoModel.
 */
public class RoomBean implements Serializable {

    private long id;
    private int owner;
    private String inviteContent;
    private String webSocketUrl;
    private MovieResourceModelBean roomResourceModel;
    private VideoUserInfoBean roomUserInfoModel;

    public long getId() {
        return id;
    }

    public int getOwner() {
        return owner;
    }

    public String getInviteContent() {
        return inviteContent;
    }

    public String getWebSocketUrl() {
        return webSocketUrl;
    }

    public MovieResourceModelBean getRoomResourceModel() {
        return roomResourceModel;
    }

    public VideoUserInfoBean getRoomUserInfoModel() {
        return roomUserInfoModel;
    }
}
