/*
 * Holds one keyword from the search history, readable but not settable.
 */
package com.video.pets.search.model;

import java.io.Serializable;

/**
 * A search-history keyword.
 */
public class SearchKeyWordBean implements Serializable {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }
}
