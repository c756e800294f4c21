package com.video.pets.main.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 * data is the comment count of the video.
 */
public class CommentCountBean extends BaseBean {

    private int data;

    public int getData() {
        return data;
    }
}
