package com.video.pets.coinearn.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

/**
 * Response of user/device/is_award; only code and message are read.
 */
public class NewUserBean extends BaseBean {
}
