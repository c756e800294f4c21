/*
 * Serializable request bean pairing a free-text userExpect string with a list of
 * ProfileOptionAnswerItem answers, both exposed as plain get/set properties with no checks.
 */
package com.video.pets.togethersee.model.request;

import com.video.pets.togethersee.model.ProfileOptionAnswerItem;

import java.io.Serializable;
import java.util.List;

public class ProfileOptionAnswerQequestBean implements Serializable {

    private String userExpect;
    /**
     * The list reference is stored and returned as given, so the caller and this bean share the
     * same list object.
     */
    private   List<ProfileOptionAnswerItem>  userOptionAnswerList;

    public String getUserExpect() {
        return userExpect;
    }

    public void setUserExpect(String userExpect) {
        this.userExpect = userExpect;
    }

    public List<ProfileOptionAnswerItem> getUserOptionAnswerList() {
        return userOptionAnswerList;
    }

    public void setUserOptionAnswerList(List<ProfileOptionAnswerItem> userOptionAnswerList) {
        this.userOptionAnswerList = userOptionAnswerList;
    }
}
