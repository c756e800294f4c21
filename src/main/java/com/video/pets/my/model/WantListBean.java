/*
 * Holds one page of WantListItem entries plus a total. Because it is Serializable, WantListItem
 * must be Serializable too for a page to be written out.
 */
package com.video.pets.my.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the wish list.
 */
public class WantListBean implements Serializable {

    private List<WantListItem> list;
    private int total;

    public List<WantListItem> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
