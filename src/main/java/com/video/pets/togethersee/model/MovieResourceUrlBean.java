package com.video.pets.togethersee.model;

import java.io.Serializable;

/**
 * Response data of movie_resource/url; no field is read yet.
 */
public class MovieResourceUrlBean implements Serializable {
}
