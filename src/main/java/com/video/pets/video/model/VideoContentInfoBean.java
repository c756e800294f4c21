/*
 * Read-only holder for one movie's details: ids, title text, dates, ratings kept as strings, the
 * user's wish flag, and four CommActorBean lists for genres, actors, directors and writers. Every
 * getter returns its field as stored, so the strings and lists may be null when no value was set.
 */
package com.video.pets.video.model;

import java.io.Serializable;
import java.util.List;

/**
 * Details of a movie.
 */
public class VideoContentInfoBean implements Serializable {

    private long videoNameId;
    private String title;
    private String aka;
    private String pic;
    private String intro;
    private String pubdate;
    private String durations;
    /**
     * Ratings are strings, so blank or formatted values pass through unchanged.
     */
    private String dbRating;
    private String imdbRating;
    /**
     * A plain boolean, so an absent value reads as false.
     */
    private boolean wish;
    /**
     * Genres reuse the id and name shape of CommActorBean.
     */
    private List<CommActorBean> genres;
    private List<CommActorBean> actors;
    private List<CommActorBean> directors;
    private List<CommActorBean> writers;

    public long getVideoNameId() {
        return videoNameId;
    }

    public String getTitle() {
        return title;
    }

    public String getAka() {
        return aka;
    }

    public String getPic() {
        return pic;
    }

    public String getIntro() {
        return intro;
    }

    public String getPubdate() {
        return pubdate;
    }

    public String getDurations() {
        return durations;
    }

    public String getDbRating() {
        return dbRating;
    }

    public String getImdbRating() {
        return imdbRating;
    }

    public boolean isWish() {
        return wish;
    }

    public List<CommActorBean> getGenres() {
        return genres;
    }

    public List<CommActorBean> getActors() {
        return actors;
    }

    public List<CommActorBean> getDirectors() {
        return directors;
    }

    public List<CommActorBean> getWriters() {
        return writers;
    }
}
