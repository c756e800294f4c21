package com.video.pets.my.model;

import com.video.pets.main.model.VideoBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

import java.util.List;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 */
public class CommVideoListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<VideoBean> list;
        private int total;

        public List<VideoBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }
}
