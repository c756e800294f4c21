/*
 * Holds one message as filled from a response. It has getters and no setters, so nothing shown
 * here changes a message after it is filled. Being Serializable, it can be put into an Intent or
 * Bundle.
 */
package com.video.pets.message.model;

import com.video.pets.main.model.CommentBean;
import com.video.pets.main.model.VideoUserInfoBean;

import java.io.Serializable;

/**
 * One message of a message list (like, comment, fans, coin or system).
 */
public class MessageBean implements Serializable {

    private String subType;
    private String title;
    private String content;
    private String time;
    private String jumpUrl;
    private String reviewStatus;
    private String refusedReason;
    /**
     * A primitive long, so a message without a video reads as 0 rather than null.
     */
    private long videoId;
    private String videoFirstFrame;
    private String videoCreatedTime;
    /**
     * Serializing a MessageBean also serializes this field and baseCommentModel when they are
     * non-null. Their classes must therefore be Serializable too, or writing fails with
     * NotSerializableException.
     */
    private VideoUserInfoBean baseUserInfoModel;
    private CommentBean baseCommentModel;

    public String getSubType() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public String getRefusedReason() {
        return refusedReason;
    }

    public long getVideoId() {
        return videoId;
    }

    public String getVideoFirstFrame() {
        return videoFirstFrame;
    }

    public String getVideoCreatedTime() {
        return videoCreatedTime;
    }

    public VideoUserInfoBean getBaseUserInfoModel() {
        return baseUserInfoModel;
    }

    public CommentBean getBaseCommentModel() {
        return baseCommentModel;
    }
}
