package com.video.pets.main.model;

import java.io.Serializable;

/**
 * A short comment shown under a video card.
 */
public class CommentModelsBean implements Serializable {

    private String content;
    private int id;
    private UserInfoBean userInfo;

    public CommentModelsBean() {
    }

    public CommentModelsBean(String content, int id, UserInfoBean userInfo) {
        this.content = content;
        this.id = id;
        this.userInfo = userInfo;
    }

    public String getContent() {
        return content;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}
