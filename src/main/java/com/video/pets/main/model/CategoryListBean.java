package com.video.pets.main.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

/**
 * Response of category/list; only code and message are read.
 */
public class CategoryListBean extends BaseBean {
}
