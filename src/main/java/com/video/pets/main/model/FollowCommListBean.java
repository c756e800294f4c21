package com.video.pets.main.model;

import java.util.List;

/**
 * A page of stars or topics.
 */
public class FollowCommListBean {

    private List<FollowCommItem> list;
    private int total;

    public List<FollowCommItem> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
