package com.video.pets.pets.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

/**
 * Response of character/add: code and message, and the created tag (with its id) in data.
 */
public class AddTagBean extends BaseBean {

    private TagBean data;

    public TagBean getData() {
        return data;
    }
}
