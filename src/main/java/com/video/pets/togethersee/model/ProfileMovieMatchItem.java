package com.video.pets.togethersee.model;

import java.io.Serializable;

/**
 * A user matched on movie taste.
 */
public class ProfileMovieMatchItem implements Serializable {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
