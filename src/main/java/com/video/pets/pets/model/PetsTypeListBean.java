package com.video.pets.pets.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

import java.util.List;

/**
 * Response wrapper: code and message come from BaseBean, the payload is in data.
 */
public class PetsTypeListBean extends BaseBean {

    private List<PetsTypeBean> data;

    public List<PetsTypeBean> getData() {
        return data;
    }
}
