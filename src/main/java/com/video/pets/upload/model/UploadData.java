package com.video.pets.upload.model;

import com.zallevik.tigerobo.tigerobobaselib.base.BaseBean;

/**
 * Response of the multipart uploads; only code and message are read.
 */
public class UploadData extends BaseBean {
}
