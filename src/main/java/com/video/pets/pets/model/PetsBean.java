/*
 * Holds a pet's name, image, breed and birthday, plus a selected flag, all read-only from outside.
 * Because it is Serializable, it can be put into an Intent or a Bundle.
 */
package com.video.pets.pets.model;

import java.io.Serializable;

/**
 * A pet, as attached to a video or picked when publishing.
 */
public class PetsBean implements Serializable {

    private String nickName;
    private String imageUrl;
    private String categoryName;
    private String birthday;
    /**
     * This class has no setter, so the flag keeps the value it was given when the object was
     * filled.
     */
    private boolean selected;

    public String getNickName() {
        return nickName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getBirthday() {
        return birthday;
    }

    public boolean isSelected() {
        return selected;
    }
}
