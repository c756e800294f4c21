/*
 * Wraps the report-reason tree. data is a list of groups, and each group has a category title and
 * its own list of selectable reasons with int ids. data is null unless the response fills it.
 */
package com.video.pets.my.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

import java.util.List;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 */
public class ReportListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String category;
        private List<ReportCategoryModelListBean> reportCategoryModelList;

        public String getCategory() {
            return category;
        }

        public List<ReportCategoryModelListBean> getReportCategoryModelList() {
            return reportCategoryModelList;
        }

        /**
         * One reason inside a group. Its category is the reason's own label, separate from the
         * enclosing group's category.
         */
        public static class ReportCategoryModelListBean {

            private int id;
            private String category;

            public int getId() {
                return id;
            }

            public String getCategory() {
                return category;
            }
        }
    }
}
