/*
 * Holds a list of SearchKeyWordBean entries, readable through one getter.
 */
package com.video.pets.search.model;

import java.util.List;

/**
 * The search history.
 */
public class SearchNewHistoryBean {

    private List<SearchKeyWordBean> list;

    public List<SearchKeyWordBean> getList() {
        return list;
    }
}
