/*
 * Carries one event: an int code plus whichever payload fits it, such as a video, a comment, a
 * follow state, a like state or a path and content pair. Each constructor sets the code and one
 * group of fields. Every field it does not set keeps its Java default of null, 0 or false, so a
 * reader must check the code to know which getters hold real data. Setters let a receiver change
 * the fields after it is built.
 */
package com.video.pets.comm;

import com.video.pets.main.model.CommentModelsBean;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.model.VideoNewBean;

public class CommRxBusBean {
    private int code;
    private VideoBean videoBean;
    private CommentModelsBean commentModelsBean;
    private VideoNewBean videoNewBean;
    private boolean likeFlag;
    private String likeCount;
    private String followFlag;
    private long userId;
    private String path;
    private String content;
    private long videoId;

    public CommRxBusBean(int code) {
        this.code = code;
    }

    public CommRxBusBean(int code, long videoId) {
        this.code = code;
        this.videoId = videoId;
    }

    public CommRxBusBean(int code, long videoId, CommentModelsBean commentModelsBean) {
        this.code = code;
        this.videoId = videoId;
        this.commentModelsBean = commentModelsBean;
    }

    public CommRxBusBean(int code, VideoNewBean videoNewBean) {
        this.code = code;
        this.videoNewBean = videoNewBean;
    }

    public CommRxBusBean(int code, VideoBean videoBean) {
        this.code = code;
        this.videoBean = videoBean;
    }

    /**
     * Overload resolution tells this from the (int, String, long) constructor below by the type of
     * the third argument: a String lands here, a long literal such as 5L lands there.
     */
    public CommRxBusBean(int code, String path, String content) {
        this.code = code;
        this.path = path;
        this.content = content;
    }

    public CommRxBusBean(int code, String followFlag, long userId) {
        this.code = code;
        this.followFlag = followFlag;
        this.userId = userId;
    }

    /**
     * This is the only place likeCount is set, because it has no setter. Beans made by any other
     * constructor return null from getLikeCount.
     */
    public CommRxBusBean(int code, long videoId, boolean likeFlag, String likeCount) {
        this.code = code;
        this.videoId = videoId;
        this.likeFlag = likeFlag;
        this.likeCount = likeCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public boolean isLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public String getFollowFlag() {
        return followFlag;
    }

    public void setFollowFlag(String followFlag) {
        this.followFlag = followFlag;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public VideoBean getVideoBean() {
        return videoBean;
    }

    public void setVideoBean(VideoBean videoBean) {
        this.videoBean = videoBean;
    }

    public CommentModelsBean getCommentModelsBean() {
        return commentModelsBean;
    }

    public void setCommentModelsBean(CommentModelsBean commentModelsBean) {
        this.commentModelsBean = commentModelsBean;
    }

    public VideoNewBean getVideoNewBean() {
        return videoNewBean;
    }

    public void setVideoNewBean(VideoNewBean videoNewBean) {
        this.videoNewBean = videoNewBean;
    }
}
