/*
 * Describes a response whose data is a list of DataBean entries, each pairing an int pageType with
 * a list of PicConfigModelListBean items. Each item holds a categoryId, an id and three strings:
 * praisePoints, praised and unPraise. The three int constants give named codes that a caller can
 * compare with getPageType().
 */
package com.video.pets.comm.bean;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

import java.util.List;

public class PicConfigBean extends BaseBean{

    /**
     * The codes are 10, 20 and 30. They are plain ints, so nothing here stops a pageType from
     * holding some other value.
     */
    public static final int VIDEO_DETAIL_CONFIG = 10;
    public static final int TOPIC_DETAIL_CONFIG = 20;
    public static final int FOLLOW_FEEDS_CONFIG = 30;

    /**
     * getData() returns null if the list was never set, and the list may also be empty, so a
     * search for a given pageType must handle both cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int pageType;
        /**
         * The setter stores this list reference and the getter returns the same reference, without
         * copying.
         */
        private List<PicConfigModelListBean> picConfigModelList;

        public int getPageType() {
            return pageType;
        }

        public void setPageType(int pageType) {
            this.pageType = pageType;
        }

        public List<PicConfigModelListBean> getPicConfigModelList() {
            return picConfigModelList;
        }

        public void setPicConfigModelList(List<PicConfigModelListBean> picConfigModelList) {
            this.picConfigModelList = picConfigModelList;
        }

        public static class PicConfigModelListBean {

            /**
             * Both ints read 0 when unset.
             */
            private int categoryId;
            private int id;
            private String praisePoints;
            private String praised;
            private String unPraise;

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPraisePoints() {
                return praisePoints;
            }

            public void setPraisePoints(String praisePoints) {
                this.praisePoints = praisePoints;
            }

            public String getPraised() {
                return praised;
            }

            public void setPraised(String praised) {
                this.praised = praised;
            }

            public String getUnPraise() {
                return unPraise;
            }

            public void setUnPraise(String unPraise) {
                this.unPraise = unPraise;
            }
        }
    }
}
