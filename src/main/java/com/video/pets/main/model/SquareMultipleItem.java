/*
 * Pairs a CategoryBean with one of three item types so a multi-type adapter can choose a layout
 * through getItemType. The constructor stores whatever int it receives without checking it against
 * FOLLOW, TOP or BOTTOM.
 */
package com.video.pets.main.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SquareMultipleItem implements MultiItemEntity {
    public static final int FOLLOW = 1;
    public static final int TOP = 2;
    public static final int BOTTOM = 3;

    private int itemType;
    private CategoryBean categoryBean;

    public SquareMultipleItem(int itemType, CategoryBean categoryBean) {
        this.itemType = itemType;
        this.categoryBean = categoryBean;
    }

    public CategoryBean getCategoryBean() {
        return categoryBean;
    }

    public void setCategoryBean(CategoryBean categoryBean) {
        this.categoryBean = categoryBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
