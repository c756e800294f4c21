package com.video.pets.comm.bean;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 * data is the new follow flag.
 */
public class FollowedBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
