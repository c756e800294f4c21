package com.video.pets.action.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 * One data entry per topic of the group.
 */
public class ActionGroupBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A topic; serializable because the chosen one travels back in the "topic" extra.
     */
    public static class DataBean implements Serializable {

        private int objectId;
        private String title;
        private String desc;
        private String imageUrl;
        private boolean selected;

        public int getObjectId() {
            return objectId;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
