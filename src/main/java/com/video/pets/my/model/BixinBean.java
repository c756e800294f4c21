package com.video.pets.my.model;

import java.util.List;

/**
 * A page of users the current user has compared hearts (bixin) with.
 */
public class BixinBean {

    private List<BixinItem> list;
    private int total;

    public List<BixinItem> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
