package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's media base (not served): what every shared item carries.
 */
public abstract class BaseMediaObject {

    private UMImage thumb;

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
