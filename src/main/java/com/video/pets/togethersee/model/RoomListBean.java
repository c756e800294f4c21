/*
 * Holds a list of RoomBean entries behind one getter, with no total.
 */
package com.video.pets.togethersee.model;

import com.video.pets.togethersee.RoomBean;

import java.util.List;

/**
 * A page of rooms.
 */
public class RoomListBean {

    private List<RoomBean> list;

    public List<RoomBean> getList() {
        return list;
    }
}
