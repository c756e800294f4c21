/*
 * Read-only serializable holder of a movie's id, name, description, cover picture URL and
 * standbySourceUrl. RoomBean and RecommendMovieResourceBean both use this class for their movie.
 */
package com.video.pets.togethersee.model;

import java.io.Serializable;

/**
 * The movie a room plays.
 */
public class MovieResourceModelBean implements Serializable {

    private int id;
    private String name;
    private String description;
    private String picUrl;
    private String standbySourceUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getStandbySourceUrl() {
        return standbySourceUrl;
    }
}
