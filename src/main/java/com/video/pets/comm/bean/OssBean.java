/*
 * Wraps a response whose DataBean payload carries storage access details: a bucket name, a read
 * path, an expiration string, a key id, a key secret and a security token. Each value is kept as a
 * plain String behind direct getters and setters, so nothing here parses the expiration or checks
 * it.
 */
package com.video.pets.comm.bean;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

public class OssBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String bucketname;
        private String readPath;
        /**
         * Four field names start with a capital letter, unlike their neighbours. Anything that
         * maps fields by name sees them spelled exactly this way.
         */
        private String Expiration;
        private String AccessKeySecret;
        private String AccessKeyId;
        private String SecurityToken;

        public String getReadPath() {
            return readPath;
        }

        public void setReadPath(String readPath) {
            this.readPath = readPath;
        }

        public String getBucketname() {
            return bucketname;
        }

        public void setBucketname(String bucketname) {
            this.bucketname = bucketname;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public void setSecurityToken(String SecurityToken) {
            this.SecurityToken = SecurityToken;
        }

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public void setAccessKeyId(String AccessKeyId) {
            this.AccessKeyId = AccessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public void setAccessKeySecret(String AccessKeySecret) {
            this.AccessKeySecret = AccessKeySecret;
        }


        public String getExpiration() {
            return Expiration;
        }

        /**
         * Unlike the other setters, this one assigns without this. It still reaches the field
         * because the parameter is lowercase expiration while the field is Expiration.
         */
        public void setExpiration(String expiration) {
            Expiration = expiration;
        }
    }
}
