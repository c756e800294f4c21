package com.video.pets.login.model;

/**
 * Splash advertisement: picture and link.
 */
public class SplashAdBean {

    private String picUrl;
    private String destinationUrl;

    public String getPicUrl() {
        return picUrl;
    }

    public String getDestinationUrl() {
        return destinationUrl;
    }
}
