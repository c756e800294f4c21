package com.video.pets.my.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

import java.util.List;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 */
public class FollowListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FollowBean> list;
        private int total;

        public List<FollowBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }
}
