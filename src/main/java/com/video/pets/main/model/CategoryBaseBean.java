package com.video.pets.main.model;

import java.io.Serializable;

/**
 * A category (name and id) attached to a video.
 */
public class CategoryBaseBean implements Serializable {

    private String categoryName;
    private String categoryId;

    public CategoryBaseBean() {
    }

    public CategoryBaseBean(String categoryName, String categoryId) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
    }
}
