/*
 * Serializable holder for three follow flags: whether followed, an int follow type, and whether a
 * follow was cancelled. All three are plain fields with no checks between them.
 */
package com.video.pets.main.model;

import java.io.Serializable;

public class ExploreFollowBean implements Serializable {
    private boolean isFollow;//是否关注
    private int followType;//关注的类型
    private boolean isCancelFollow;

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public boolean isCancelFollow() {
        return isCancelFollow;
    }

    public void setCancelFollow(boolean cancelFollow) {
        isCancelFollow = cancelFollow;
    }
}
