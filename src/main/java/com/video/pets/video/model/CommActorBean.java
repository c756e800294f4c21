package com.video.pets.video.model;

import java.io.Serializable;

/**
 * An actor, director, writer or genre of a movie.
 */
public class CommActorBean implements Serializable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
