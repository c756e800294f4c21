package com.video.pets.login.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 */
public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }
    }
}
