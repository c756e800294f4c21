/*
 * Serializable page of ProfileMovieMatchItem entries; its only field is the list, exposed through
 * a getter.
 */
package com.video.pets.togethersee.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of movie-taste matches.
 */
public class ProfileMovieMatchListBean implements Serializable {

    private List<ProfileMovieMatchItem> list;

    public List<ProfileMovieMatchItem> getList() {
        return list;
    }
}
