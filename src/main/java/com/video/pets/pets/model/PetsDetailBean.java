package com.video.pets.pets.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

/**
 * Response of pet/detail; only code and message are read.
 */
public class PetsDetailBean extends BaseBean {
}
