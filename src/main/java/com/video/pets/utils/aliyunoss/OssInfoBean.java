package com.video.pets.utils.aliyunoss;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

import java.io.Serializable;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 */
public class OssInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Where uploads go: bucket, endpoint, and the public url prefix of the objects.
     */
    public static class DataBean implements Serializable {

        private String bucketname;
        private String endpoint;
        private String readPath;

        public String getBucketname() {
            return bucketname;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public String getReadPath() {
            return readPath;
        }
    }
}
