package com.video.pets.main.model;

import java.io.Serializable;

/**
 * A topic label (tab).
 */
public class TopicLabel implements Serializable {

    private int labelId;
    private String labelName;

    public int getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }
}
