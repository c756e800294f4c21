/*
 * Serializable comment record that also models its reply tree, since each comment can hold nested
 * CommentBean replies in commentModelList. getSubCommentBeanList flattens that tree into the
 * replies it contains. getProcessReplyList then groups the flat list for display. No
 * serialVersionUID is declared, so the default one is derived from the class shape, and changing
 * fields stops older serialized copies from being read.
 */
package com.video.pets.main.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 电影评论bean
 */

public class CommentBean implements Serializable {

    private String content;
    private String createdTime;
    private int id;
    private int objectId;
    /**
     * A value above zero marks the comment as a reply; getSubCommentBeanList keeps a node only
     * when this holds.
     */
    private int parentId;
    private int subCommentSize;
    private int groupId;
    private String groupNickName;
    private int commentLayoutType;
    private UserInfoBean parentUserInfo;
    private UserInfoBean userInfo;
    private int groupPosition;
    /**
     * Nested replies, walked recursively; null is treated like an empty list.
     */
    private List<CommentBean> commentModelList;
    private int amount;
    private boolean likeFlag;
    private int likesCount;//点赞数

    public String getGroupNickName() {
        return groupNickName;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getCommentLayoutType() {
        return commentLayoutType;
    }

    public void setCommentLayoutType(int commentLayoutType) {
        this.commentLayoutType = commentLayoutType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }


    public UserInfoBean getParentUserInfo() {
        return parentUserInfo;
    }

    public void setParentUserInfo(UserInfoBean parentUserInfo) {
        this.parentUserInfo = parentUserInfo;
    }

    public int getSubCommentSize() {
        return subCommentSize;
    }

    public void setSubCommentSize(int subCommentSize) {
        this.subCommentSize = subCommentSize;
    }


    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public List<CommentBean> getCommentModelList() {
        return commentModelList;
    }

    public void setCommentModelList(List<CommentBean> commentModelList) {
        this.commentModelList = commentModelList;
    }

    /**
     * 根据规则处理回复集合：前两条回复各占一组，其余回复合为一组
     */
    public List<List<CommentBean>> getProcessReplyList() {
        List<List<CommentBean>> list = new ArrayList<>();
        List<CommentBean> bs = new ArrayList<>();
        // This comment itself is included only if its parentId is above zero. With five replies r0
        // to r4 the result is [[r0], [r1], [r2, r3, r4]]. With two replies it is [[r0], [r1]] and
        // no third group is added. With none it is an empty list.
        List<CommentBean> commentBeans = getSubCommentBeanList(this);
        if (commentBeans != null && commentBeans.size() > 0) {
            for (int i = 0; i < commentBeans.size(); i++) {
                if (i < 2) {
                    bs = new ArrayList<>();
                    bs.add(commentBeans.get(i));
                    list.add(bs);
                } else {
                    // bs is replaced only at index 2, so every later reply joins that same third
                    // group, which is added once after the loop.
                    if (i == 2) {
                        bs = new ArrayList<>();
                    }
                    bs.add(commentBeans.get(i));
                }
            }
            if (commentBeans.size() > 2) {
                list.add(bs);
            }
        }

        return list;
    }

    /**
     * Depth-first, pre-order flattening: a node comes before its descendants, and a null argument
     * yields an empty list. Example: a root with parentId 0 holds A (parentId 5, with child B,
     * parentId 5) and C (parentId 5). The call returns [A, B, C], and the root is left out.
     */
    public static List<CommentBean> getSubCommentBeanList(CommentBean commentBean) {
        List<CommentBean> list = new ArrayList();
        if (null == commentBean) {
            return list;
        }

        if (commentBean.getParentId() > 0) {
            list.add(commentBean);
        }
        if (commentBean.getCommentModelList() != null && commentBean.getCommentModelList().size() > 0) {
            for (CommentBean bean : commentBean.getCommentModelList()) {
                list.addAll(getSubCommentBeanList(bean));
            }
        }

        return list;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }


    public boolean isLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(boolean likeFlag) {
        this.likeFlag = likeFlag;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }
}
