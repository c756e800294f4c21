/*
 * Serializable group holding a title and a list of ProfileOptionsItem entries. Each entry in turn
 * holds an option type and a list of ProfileOptionItem values. The accessors only read and write
 * the fields.
 */
package com.video.pets.togethersee.model;

import java.io.Serializable;
import java.util.List;

public class ProfileOptionsBean implements Serializable {
    private List<ProfileOptionsItem> userOptionsListModelList;
    private String title;

    public List<ProfileOptionsItem> getUserOptionsListModelList() {
        return userOptionsListModelList;
    }

    public void setUserOptionsListModelList(List<ProfileOptionsItem> userOptionsListModelList) {
        this.userOptionsListModelList = userOptionsListModelList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
