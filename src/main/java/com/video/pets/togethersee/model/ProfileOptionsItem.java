/*
 * Serializable entry with an int option type and a list of ProfileOptionItem values; it is the
 * element type of ProfileOptionsBean's list, and its accessors only read and write fields.
 */
package com.video.pets.togethersee.model;

import java.io.Serializable;
import java.util.List;

public class ProfileOptionsItem implements Serializable{
    private int optionType;
    private List<ProfileOptionItem> modelList;

    public List<ProfileOptionItem> getModelList() {
        return modelList;
    }

    public void setModelList(List<ProfileOptionItem> modelList) {
        this.modelList = modelList;
    }

    public int getOptionType() {
        return optionType;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }
}
