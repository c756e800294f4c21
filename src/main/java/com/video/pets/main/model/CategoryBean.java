package com.video.pets.main.model;

import java.io.Serializable;

/**
 * A category card of the square; other is 0 when the tips are shown.
 */
public class CategoryBean implements Serializable {

    private String categoryName;
    private String desc;
    private String imageUrl;
    private int other;

    public String getCategoryName() {
        return categoryName;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getOther() {
        return other;
    }
}
