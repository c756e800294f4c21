package com.video.pets.search.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

import java.util.List;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 * data are the hot keywords.
 */
public class HotSearchbean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
