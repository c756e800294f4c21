/*
 * Serializable holder of one movie in a room's play list or add list. Unlike the room models, it
 * has setters for playStatus and select, so a list screen can change an item's view state on the
 * object itself. The other fields have getters only. Its uploader profile is a VideoUserInfoBean.
 */
package com.video.pets.togethersee.model;

import com.video.pets.main.model.VideoUserInfoBean;

import java.io.Serializable;

/**
 * A movie of the play list. status 2 is playing; playStatus "0"/"1"/"2" and select are view state of the add list.
 */
public class MovieBean implements Serializable {

    private int id;
    private String name;
    private String description;
    private String picUrl;
    private int status;
    /**
     * Held as a String, so comparisons must use equals against "0", "1" or "2", not ==.
     */
    private String playStatus;
    private boolean select;
    private VideoUserInfoBean userInfoModel;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(String playStatus) {
        this.playStatus = playStatus;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public VideoUserInfoBean getUserInfoModel() {
        return userInfoModel;
    }
}
