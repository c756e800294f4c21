/*
 * Holds one local search-history row: the key that was searched and whether the row is expanded.
 */
package com.video.pets.search.model;

/**
 * A local search-history row.
 */
public class SearchItemInfo {

    private String searchKey;
    /**
     * View state only; it is toggled through the setter.
     */
    private boolean expand;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
