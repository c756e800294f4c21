package com.video.pets.main.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 */
public class VideoContentBean extends BaseBean {

    private VideoBean data;

    public VideoBean getData() {
        return data;
    }
}
