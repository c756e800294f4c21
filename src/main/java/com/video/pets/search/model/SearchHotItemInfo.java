/*
 * Describes one hot search entry: the keyword shown, a search type, the label id that type 1
 * opens, and a hot flag. All fields are read-only from outside.
 */
package com.video.pets.search.model;

import java.io.Serializable;

/**
 * A hot search entry; searchType 1 opens the label labelId.
 */
public class SearchHotItemInfo implements Serializable {

    private String keyword;
    /**
     * The fields only hold values; what each type does is decided by the code that reads them.
     */
    private int searchType;
    private long labelId;
    private boolean hotFlag;

    public String getKeyword() {
        return keyword;
    }

    public int getSearchType() {
        return searchType;
    }

    public long getLabelId() {
        return labelId;
    }

    public boolean isHotFlag() {
        return hotFlag;
    }
}
