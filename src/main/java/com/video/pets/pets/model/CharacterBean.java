package com.video.pets.pets.model;

import java.io.Serializable;

/**
 * A character tag of a pet.
 */
public class CharacterBean implements Serializable {

    private String characterName;

    public String getCharacterName() {
        return characterName;
    }
}
