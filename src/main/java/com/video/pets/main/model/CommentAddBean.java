package com.video.pets.main.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 * data is the comment just added.
 */
public class CommentAddBean extends BaseBean {

    private CommentBean data;

    public CommentBean getData() {
        return data;
    }
}
