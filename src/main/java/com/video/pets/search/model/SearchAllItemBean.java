package com.video.pets.search.model;

import com.video.pets.main.model.VideoNewBean;

import java.io.Serializable;

/**
 * One mixed search hit: type "TOPIC" or a video type, data the topic or video.
 */
public class SearchAllItemBean implements Serializable {

    private String type;
    private VideoNewBean data;

    public String getType() {
        return type;
    }

    public VideoNewBean getData() {
        return data;
    }
}
