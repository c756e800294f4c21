/*
 * Holds one character tag, made of its server id and name, together with the select and delete
 * flags that screens flip through the setters. Being Serializable, it can be passed in an Intent
 * or a Bundle.
 */
package com.video.pets.pets.model;

import java.io.Serializable;

/**
 * A character tag; select and delete are view state.
 */
public class TagBean implements Serializable {

    /**
     * Stays 0 for tags created through the name-only constructor.
     */
    private long id;
    private String characterName;
    private boolean select;
    private boolean delete;

    public TagBean() {
    }

    /**
     * Used when the server returns no tag, so the tag has a name but id 0.
     */
    public TagBean(String characterName) {
        this.characterName = characterName;
    }

    public long getId() {
        return id;
    }

    public String getCharacterName() {
        return characterName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
