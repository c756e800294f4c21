/*
 * One share target with a label, an icon and a url; title and image can be changed after
 * construction, url cannot.
 */
package com.video.pets.comm.share;

import java.io.Serializable;

/**
 * One share target: label, icon resource and the share url.
 */
public class OptionsBean implements Serializable {

    private String title;
    /**
     * A drawable resource id, not image data.
     */
    private int image;
    private String url;

    public OptionsBean(String title, int image, String url) {
        this.title = title;
        this.image = image;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }
}
