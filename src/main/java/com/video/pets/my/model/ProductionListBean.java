package com.video.pets.my.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

/**
 * Response of content/user/list; only code and message are read.
 */
public class ProductionListBean extends BaseBean {
}
