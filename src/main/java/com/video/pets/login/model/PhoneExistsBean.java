package com.video.pets.login.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 * data is 1 when the phone number has an account, 0 when not.
 */
public class PhoneExistsBean extends BaseBean {

    private int data;

    public int getData() {
        return data;
    }
}
