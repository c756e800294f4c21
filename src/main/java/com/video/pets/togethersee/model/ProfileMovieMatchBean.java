/*
 * Serializable wrapper that pairs a remark string with a ProfileMovieMatchListBean;
 * TogetherSeeService.getProfileMovieMatchList returns it inside a BaseResponse.
 */
package com.video.pets.togethersee.model;

import java.io.Serializable;

public class ProfileMovieMatchBean implements Serializable {
    private String remark;
    private ProfileMovieMatchListBean modelPagerEntity;

    public ProfileMovieMatchListBean getModelPagerEntity() {
        return modelPagerEntity;
    }

    public void setModelPagerEntity(ProfileMovieMatchListBean modelPagerEntity) {
        this.modelPagerEntity = modelPagerEntity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
