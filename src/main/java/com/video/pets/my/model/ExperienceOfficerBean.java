/*
 * Serializable holder for two strings, qqEoGroup and remark, with no logic beyond plain getters
 * and setters; both stay null until set.
 */
package com.video.pets.my.model;

import java.io.Serializable;

/**
 * 体验员
 */
public class ExperienceOfficerBean implements Serializable {

    private String qqEoGroup;
    private String remark;

    public String getQqEoGroup() {
        return qqEoGroup;
    }

    public void setQqEoGroup(String qqEoGroup) {
        this.qqEoGroup = qqEoGroup;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
