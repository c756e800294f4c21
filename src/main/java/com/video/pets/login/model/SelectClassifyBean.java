package com.video.pets.login.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

import java.util.List;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 */
public class SelectClassifyBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String categoryName;
            private String imageUrl;
            private boolean select;

            public String getCategoryName() {
                return categoryName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
