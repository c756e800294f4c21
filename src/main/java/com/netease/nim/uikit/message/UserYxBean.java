/*
 * Wraps the user info response: the BaseBean fields plus a UserYxInfoBean data payload.
 */
package com.netease.nim.uikit.message;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

public class UserYxBean extends BaseBean {

    private UserYxInfoBean data;


    public UserYxInfoBean getData() {
        return data;
    }

    public void setData(UserYxInfoBean data) {
        this.data = data;
    }

}
