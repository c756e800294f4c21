package com.video.pets.action.model;

import com.video.pets.main.model.VideoBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 */
public class TopicHegemonyBean extends BaseBean {

    private VideoBean data;

    public VideoBean getData() {
        return data;
    }
}
