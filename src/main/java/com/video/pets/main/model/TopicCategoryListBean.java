package com.video.pets.main.model;

import java.util.List;

/**
 * A page of topics of one label.
 */
public class TopicCategoryListBean {

    private List<Topic> list;

    public List<Topic> getList() {
        return list;
    }
}
