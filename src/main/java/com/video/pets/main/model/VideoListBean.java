package com.video.pets.main.model;

import java.util.List;

/**
 * A page of videos.
 */
public class VideoListBean {

    private List<VideoNewBean> list;

    public List<VideoNewBean> getList() {
        return list;
    }
}
