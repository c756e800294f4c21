/*
 * A share sheet's title with its list of OptionsBean targets; the list is stored as given and only
 * the options have a getter.
 */
package com.video.pets.comm.share;

import java.io.Serializable;
import java.util.List;

/**
 * Title and targets of a share sheet.
 */
public class ShareBean implements Serializable {

    private String title;
    private List<OptionsBean> options;

    public ShareBean(String title, List<OptionsBean> options) {
        this.title = title;
        this.options = options;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }
}
