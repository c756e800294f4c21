package com.video.pets.main.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

import java.util.List;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 */
public class VideoPageListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<VideoBean> list;

        public List<VideoBean> getList() {
            return list;
        }
    }
}
