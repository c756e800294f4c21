package com.video.pets.pets.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

/**
 * Response of pet/list; only code and message are read.
 */
public class PetsListBean extends BaseBean {
}
