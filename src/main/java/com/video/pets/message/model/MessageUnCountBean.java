/*
 * Holds five per-category message counts (task, system, comment, likes and follower), each with a
 * getter and a setter and no other logic. The fields are plain ints, so any count never set reads
 * as 0.
 */
package com.video.pets.message.model;

/**
 * No total is computed here; an overall count needs the five getters added by the caller.
 */
public class MessageUnCountBean {

    private int taskMsgCount;
    private int systemMsgCount;
    private int commentMsgCount;
    private int likesMsgCount;
    private int followerMsgCount;

    public int getTaskMsgCount() {
        return taskMsgCount;
    }

    public void setTaskMsgCount(int taskMsgCount) {
        this.taskMsgCount = taskMsgCount;
    }

    public int getSystemMsgCount() {
        return systemMsgCount;
    }

    public void setSystemMsgCount(int systemMsgCount) {
        this.systemMsgCount = systemMsgCount;
    }

    public int getCommentMsgCount() {
        return commentMsgCount;
    }

    public void setCommentMsgCount(int commentMsgCount) {
        this.commentMsgCount = commentMsgCount;
    }

    public int getLikesMsgCount() {
        return likesMsgCount;
    }

    public void setLikesMsgCount(int likesMsgCount) {
        this.likesMsgCount = likesMsgCount;
    }

    public int getFollowerMsgCount() {
        return followerMsgCount;
    }

    public void setFollowerMsgCount(int followerMsgCount) {
        this.followerMsgCount = followerMsgCount;
    }
}
