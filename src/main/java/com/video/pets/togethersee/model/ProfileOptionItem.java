/*
 * Serializable holder of one option. Its id, optionType and display name are read-only, while
 * selected has a setter, so a selection can be toggled on the item itself.
 */
package com.video.pets.togethersee.model;

import java.io.Serializable;

/**
 * One choice of an option group.
 */
public class ProfileOptionItem implements Serializable {

    private int id;
    private int optionType;
    private String optionName;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
