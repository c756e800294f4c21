/*
 * Carries a response whose single DataBean payload holds an id and two domain strings, apiDomain
 * and shareDomain, on top of the shared BaseBean response type. getData() returns null until
 * setData is called.
 */
package com.video.pets.comm.bean;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

public class ConfigDomainBean extends BaseBean{

    private DataBean data;
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String apiDomain;
        /**
         * id is a primitive int, so it reads 0 when never set.
         */
        private int id;
        private String shareDomain;
        public String getApiDomain() {
            return apiDomain;
        }

        public void setApiDomain(String apiDomain) {
            this.apiDomain = apiDomain;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShareDomain() {
            return shareDomain;
        }

        public void setShareDomain(String shareDomain) {
            this.shareDomain = shareDomain;
        }
    }
}
