package com.video.pets.search.model;

import java.util.List;

/**
 * A page of the mixed search result.
 */
public class SearchAllBean {

    private List<SearchAllItemBean> list;

    public List<SearchAllItemBean> getList() {
        return list;
    }
}
