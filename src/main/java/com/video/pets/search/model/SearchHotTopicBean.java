/*
 * Holds the hot-topic search response: code and message from BaseBean, and data with a list of
 * categories. Each category has a name and its list of VideoBean models. The nested classes only
 * hold these fields.
 */
package com.video.pets.search.model;

import com.video.pets.main.model.VideoBean;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

import java.util.List;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 */
public class SearchHotTopicBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One category: a display name and the videos under it; either list may be null when the
         * server leaves it out.
         */
        public static class ListBean {

            private String categoryName;
            private List<VideoBean> modelList;

            public String getCategoryName() {
                return categoryName;
            }

            public List<VideoBean> getModelList() {
                return modelList;
            }
        }
    }
}
