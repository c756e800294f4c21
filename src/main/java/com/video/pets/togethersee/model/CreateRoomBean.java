/*
 * Pairs an int join flag with a list of video ids, both given at construction and exposed through
 * plain getters and setters; the list reference is stored as passed, not copied.
 */
package com.video.pets.togethersee.model;

import java.util.List;

public class CreateRoomBean {
    private int joinFlag;
    private List<Long> videoIdList;

    public CreateRoomBean(int joinFlag, List<Long> videoIdList) {
        this.joinFlag = joinFlag;
        this.videoIdList = videoIdList;
    }

    public int getJoinFlag() {
        return joinFlag;
    }

    public void setJoinFlag(int joinFlag) {
        this.joinFlag = joinFlag;
    }

    public List<Long> getVideoIdList() {
        return videoIdList;
    }

    public void setVideoIdList(List<Long> videoIdList) {
        this.videoIdList = videoIdList;
    }
}
