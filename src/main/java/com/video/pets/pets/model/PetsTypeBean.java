package com.video.pets.pets.model;

import java.io.Serializable;

/**
 * A pet breed with the initial it is indexed under.
 */
public class PetsTypeBean implements Serializable {

    private String categoryName;
    private String firstLetter;

    public String getCategoryName() {
        return categoryName;
    }

    public String getFirstLetter() {
        return firstLetter;
    }
}
