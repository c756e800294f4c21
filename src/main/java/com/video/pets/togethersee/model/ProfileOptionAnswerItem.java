/*
 * Serializable holder of one chosen option that is only filled: optionId and optionType have
 * setters and no getters.
 */
package com.video.pets.togethersee.model;

import java.io.Serializable;

/**
 * One answer of the taste questionnaire.
 */
public class ProfileOptionAnswerItem implements Serializable {

    private int optionId;
    private int optionType;

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }
}
