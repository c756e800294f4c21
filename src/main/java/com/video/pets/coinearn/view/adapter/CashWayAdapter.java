/*
 * Binds the item_cash_way layout to a list of strings; convert is empty, so each row shows the
 * layout unchanged.
 */
package com.video.pets.coinearn.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;

/**
 * 提现页面
 */
public class CashWayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CashWayAdapter() {
        super(R.layout.item_cash_way);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

    }
}
