package com.video.pets.upload.model;

import java.io.Serializable;

/**
 * A local video: path and duration in ms.
 */
public class VideoInfo implements Serializable {

    private String path;
    private long duration;

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }
}
