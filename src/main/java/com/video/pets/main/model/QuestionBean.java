package com.video.pets.main.model;

import java.io.Serializable;
import java.util.List;

/**
 * One interest question with its options.
 */
public class QuestionBean implements Serializable {

    private int optionType;
    private List<ModelListBean> modelList;

    public int getOptionType() {
        return optionType;
    }

    public List<ModelListBean> getModelList() {
        return modelList;
    }

    public static class ModelListBean implements Serializable {

        private int id;
        private int optionType;
        private String optionName;
        private String imageUrl;
        private boolean selected;

        public int getId() {
            return id;
        }

        public int getOptionType() {
            return optionType;
        }

        public String getOptionName() {
            return optionName;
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
