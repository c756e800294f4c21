package com.video.pets.action.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

/**
 * Response of action/hot_topic; only code and message are read.
 */
public class HotTopicBean extends BaseBean {
}
