/*
 * Carries one FollowCommItem, an int position and an int attentionType in a single message object,
 * so a sender can pass all three together. The item starts as null and both ints start as 0 until
 * set.
 */
package com.video.pets.comm.events;

import com.video.pets.main.model.FollowCommItem;

/**
 * 关注页
 */
public class AttentionCommRxBusBean {
    private FollowCommItem attentionCommItem;
    /**
     * position is stored as given, and nothing here checks it against any list bounds.
     */
    private int position;
    private int attentionType;

    public FollowCommItem getAttentionCommItem() {
        return attentionCommItem;
    }

    public void setAttentionCommItem(FollowCommItem attentionCommItem) {
        this.attentionCommItem = attentionCommItem;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(int attentionType) {
        this.attentionType = attentionType;
    }
}
