/*
 * Serializable holder for one list item that pairs a name and its int id with a picture string, a
 * follow flag stored as a string, and two video counts. It has no logic; the counts and the id
 * default to zero and the strings to null until set.
 */
package com.video.pets.my.model;

import java.io.Serializable;

public class WantListItem implements Serializable {

    private String followFlag;
    private String pic;
    /**
     * The two counts are kept side by side, and neither is derived from the other here.
     */
    private int recentVideoCnt;
    private int relationVideoCnt;
    private String videoName;
    private int videoNameId;

    public String getFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(String followFlag) {
        this.followFlag = followFlag;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getRecentVideoCnt() {
        return recentVideoCnt;
    }

    public void setRecentVideoCnt(int recentVideoCnt) {
        this.recentVideoCnt = recentVideoCnt;
    }

    public int getRelationVideoCnt() {
        return relationVideoCnt;
    }

    public void setRelationVideoCnt(int relationVideoCnt) {
        this.relationVideoCnt = relationVideoCnt;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getVideoNameId() {
        return videoNameId;
    }

    public void setVideoNameId(int videoNameId) {
        this.videoNameId = videoNameId;
    }
}
