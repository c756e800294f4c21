package com.video.pets.coinearn.model;

/**
 * Message posted by the invite web page to jsToNative; params.url carries the share query.
 */
public class InviteBean {

    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public static class ParamsBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
