/*
 * Serializable category entry that pairs a numeric objectId with its display name and is read only
 * through getters.
 */
package com.video.pets.video.model;

import java.io.Serializable;

/**
 * A video category (tab).
 */
public class VideoTypeList implements Serializable {

    private int objectId;
    private String name;

    public int getObjectId() {
        return objectId;
    }

    public String getName() {
        return name;
    }
}
