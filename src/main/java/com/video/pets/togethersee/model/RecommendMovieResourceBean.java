/*
 * Read-only serializable holder: a chatRoomId, an owner flag, the recommended
 * MovieResourceModelBean and the other member's VideoUserInfoBean. It uses the same movie model
 * class as RoomBean's room resource.
 */
package com.video.pets.togethersee.model;

import com.video.pets.main.model.VideoUserInfoBean;

import java.io.Serializable;

/**
 * The movie recommended to a matched room and the other member.
 */
public class RecommendMovieResourceBean implements Serializable {

    private long chatRoomId;
    private int owner;
    private MovieResourceModelBean movieResourceModel;
    private VideoUserInfoBean userExtInfoModel;

    public long getChatRoomId() {
        return chatRoomId;
    }

    public int getOwner() {
        return owner;
    }

    public MovieResourceModelBean getMovieResourceModel() {
        return movieResourceModel;
    }

    public VideoUserInfoBean getUserExtInfoModel() {
        return userExtInfoModel;
    }
}
