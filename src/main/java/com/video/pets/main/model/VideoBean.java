/*
 * Holds one video entry as a mutable data bean: every field is private with a plain getter and
 * setter, and no method derives or checks anything. Alongside the video's own data (ids, URLs,
 * counts, review state, owner, pet, categories, comments and likers), it carries list-playback
 * state such as fragment, selection, play position and the playing flag. Because it is
 * Serializable, Java serialization works only if each non-null referenced object, including list
 * elements, is serializable too.
 */
package com.video.pets.main.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;
import com.video.pets.pets.model.PetsBean;

import java.io.Serializable;
import java.util.List;

/**
 * Fields that are never set keep Java defaults: 0 for numbers, false for flags, and null for
 * strings, lists and nested beans. Callers of the object and list getters must therefore handle
 * null.
 */
public class VideoBean extends BaseBean implements Serializable {

    /**
     * Paired with totalFragment. Both are stored as given, with no check that the sequence stays
     * within the total.
     */
    private int fragmentSeq; // 片段

    private int totalFragment; // 总共多少

    private boolean selected; // 是否被选中

    /**
     * Kept as a long beside startTime. The class applies no unit or range to either, so callers
     * decide what the number means.
     */
    private long playPosition; // 从哪里开始播放

    /**
     * Index of this entry in its containing list, as a caller last set it. It is not kept in step
     * with the list automatically.
     */
    private int positionInList;

    /**
     * Duration is held as a string rather than a number, so any arithmetic on it needs parsing
     * first.
     */
    private String videoDuration;

    private long startTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isCommentLayoutFlag() {
        return commentLayoutFlag;
    }

    public void setCommentLayoutFlag(boolean commentLayoutFlag) {
        this.commentLayoutFlag = commentLayoutFlag;
    }

    /**
     * Declared after its accessors. Field order has no effect in Java, so the accessors above
     * still refer to it.
     */
    private boolean commentLayoutFlag; // 是否显示评论的input父布局

    public int getFragmentSeq() {
        return fragmentSeq;
    }

    public void setFragmentSeq(int fragmentSeq) {
        this.fragmentSeq = fragmentSeq;
    }

    public int getTotalFragment() {
        return totalFragment;
    }

    public void setTotalFragment(int totalFragment) {
        this.totalFragment = totalFragment;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    public int getPositionInList() {
        return positionInList;
    }

    public void setPositionInList(int positionInList) {
        this.positionInList = positionInList;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    private int channel;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * A plain int with no bounds enforced. Nothing here ties it to playPosition.
     */
    private int progress;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }


    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String resourceType;

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    private long rewardTimes; // 奖励次数

    public long getRewardTimes() {
        return rewardTimes;
    }

    public void setRewardTimes(long rewardTimes) {
        this.rewardTimes = rewardTimes;
    }

    /**
     * Pairs with reviewStatus and isReview. The bean does not keep these three consistent with
     * each other.
     */
    private String reason; // 审核失败原因

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    private String videoMd5; // 视频MD5

    private String shareId; // 分享id

    public String getVideoMd5() {
        return videoMd5;
    }

    public void setVideoMd5(String videoMd5) {
        this.videoMd5 = videoMd5;
    }

    private String reviewStatus; // 审批状态

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    /**
     * Two separate comment lists exist: this one of CommentBean and commentModels of
     * CommentModelsBean. Setting one never touches the other.
     */
    private List<CommentBean> commentModelList;

    public List<CommentBean> getCommentModelList() {
        return commentModelList;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through the getter.
     */
    public void setCommentModelList(List<CommentBean> commentModelList) {
        this.commentModelList = commentModelList;
    }

    private PetsBean basePetInfoModel; // 宠物model

    public PetsBean getBasePetInfoModel() {
        return basePetInfoModel;
    }

    public void setBasePetInfoModel(PetsBean basePetInfoModel) {
        this.basePetInfoModel = basePetInfoModel;
    }

    private List<CategoryBaseBean> categoryBaseBeanList;

    public List<CategoryBaseBean> getCategoryBaseBeanList() {
        return categoryBaseBeanList;
    }

    public void setCategoryBaseBeanList(List<CategoryBaseBean> categoryBaseBeanList) {
        this.categoryBaseBeanList = categoryBaseBeanList;
    }

    /**
     * The view count is a long, while the comment, like and transmit counts are strings. Only this
     * one can be compared or summed without parsing.
     */
    private long viewCount; // 观看次数

    public long getViewCount() {
        return viewCount;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

    private String commentCount; // 评论数量

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * The "is" prefix on the field yields accessors isReview and setReview. Accessor-based tools
     * see the property as review, while anything reading fields directly sees isReview.
     */
    private boolean isReview;

    public boolean isReview() {
        return isReview;
    }

    public void setReview(boolean review) {
        isReview = review;
    }

    private VideoUserInfoBean userInfoModel; // 视频所属用户信息

    public VideoUserInfoBean getUserInfoModel() {
        return userInfoModel;
    }

    public void setUserInfoModel(VideoUserInfoBean userInfoModel) {
        this.userInfoModel = userInfoModel;
    }

    private boolean likeFlag;

    public boolean isLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    private String picUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Same naming pattern as isReview. This flag and selected are independent, and nothing here
     * clears one when the other changes.
     */
    private boolean isPlaying;

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * Numeric id of the video, distinct from uid and shareId, which are strings.
     */
    private long id;
    public long getId() {
        return id;
    }
    public void setId(long id) {
        this.id = id;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    private String content;
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    private String ossWay;
    public String getOssWay() {
        return ossWay;
    }
    public void setOssWay(String ossWay) {
        this.ossWay = ossWay;
    }
    private String addUrl;
    public String getAddUrl() {
        return addUrl;
    }
    public void setAddUrl(String addUrl) {
        this.addUrl = addUrl;
    }
    private String createTime;
    public String getCreateTime() {
        return createTime;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    private String recommendFlag;
    public String getRecommendFlag() {
        return recommendFlag;
    }
    public void setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }
    private String sourceType;
    public String getSourceType() {
        return sourceType;
    }
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
    private String transmitCount;
    public String getTransmitCount() {
        return transmitCount;
    }
    public void setTransmitCount(String transmitCount) {
        this.transmitCount = transmitCount;
    }
    private String uid;
    public String getUid() {
        return uid;
    }
    public void setUid(String uid) {
        this.uid = uid;
    }
    private String likeCount;
    public String getLikeCount() {
        return likeCount;
    }
    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }
    private String categoryId;
    public String getCategoryId() {
        return categoryId;
    }
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
    private String categoryName;
    public String getCategoryName() {
        return categoryName;
    }
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Same storage rule as the other lists: the reference passed in is kept as is and may be null.
     */
    private List<UserInfoBean> likeUsers;

    public List<UserInfoBean> getLikeUsers() {
        return likeUsers;
    }

    public void setLikeUsers(List<UserInfoBean> likeUsers) {
        this.likeUsers = likeUsers;
    }

    private List<CommentModelsBean> commentModels;

    public List<CommentModelsBean> getCommentModels() {
        return commentModels;
    }

    public void setCommentModels(List<CommentModelsBean> commentModels) {
        this.commentModels = commentModels;
    }
}
