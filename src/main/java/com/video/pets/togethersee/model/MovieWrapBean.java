/*
 * One page of MovieBean items plus total; PlayListViewModel publishes it for both of its lists.
 */
package com.video.pets.togethersee.model;

import java.util.List;

/**
 * A page of movies.
 */
public class MovieWrapBean {

    private List<MovieBean> list;
    private int total;

    public List<MovieBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
