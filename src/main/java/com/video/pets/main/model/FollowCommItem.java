/*
 * Serializable item with plain accessors for one follow-list entry. It holds two groups of fields.
 * The first covers identity and media: id, name, avatar, pic, two video counts, and a video name
 * with its id. The second covers a label: its id, name, cover path and resource count. Nothing
 * links or validates the groups, and unset fields keep Java defaults of zero or null.
 */
package com.video.pets.main.model;

import java.io.Serializable;

/**
 * 关注/关注推荐 公共item
 */

public class FollowCommItem implements Serializable {

    /**
     * An int rather than a boolean, so any number can be stored; this class does not interpret it.
     */
    private int followFlag;
    /**
     * Ids here are long while CommentBean uses int ids, so narrowing a value above
     * Integer.MAX_VALUE would overflow.
     */
    private long id;
    private String name;
    private String avatar;
    private String pic;
    private int recentVideoCnt;
    private int relationVideoCnt;
    private String videoName;
    private long videoNameId;

    private long labelId;//标签id
    private String labelName;//标签名称
    private String picUrl;//封面路径
    private int resourceCount;//资源数量

    public int getFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(int followFlag) {
        this.followFlag = followFlag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getResourceCount() {
        return resourceCount;
    }

    public void setResourceCount(int resourceCount) {
        this.resourceCount = resourceCount;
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

    public long getVideoNameId() {
        return videoNameId;
    }

    public void setVideoNameId(long videoNameId) {
        this.videoNameId = videoNameId;
    }
}
