/*
 * One page of VideoBean items. total is stored apart from the list, so it need not equal the
 * list's size.
 */
package com.video.pets.video.model;

import com.video.pets.main.model.VideoBean;

import java.util.List;

/**
 * A page of videos.
 */
public class VideoSubList {

    private List<VideoBean> list;
    private int total;

    public List<VideoBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
