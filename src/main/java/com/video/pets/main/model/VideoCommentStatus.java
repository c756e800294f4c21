/*
 * Carries a video id with its comment count and a has-comments flag. The flag is derived once in
 * the constructor and afterwards changes only through its own setter.
 */
package com.video.pets.main.model;

public class VideoCommentStatus {

    // 是否有评论
    private boolean hasCommentCount;

    // 评论数
    private int commentCount;

    public VideoCommentStatus(int commentCount, long videoId) {
        this.commentCount = commentCount;
        this.videoId = videoId;

        hasCommentCount = commentCount > 0;
    }

    public boolean isHasCommentCount() {
        return hasCommentCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Does not recompute hasCommentCount. Setting 0 after constructing with 3 leaves the flag true
     * until setHasCommentCount is called.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setHasCommentCount(boolean hasCommentCount) {
        this.hasCommentCount = hasCommentCount;
    }

    // 哪个视频的 id
    private long videoId;

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }
}
