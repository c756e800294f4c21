/*
 * Binds each string of a bottom-sheet option list to one text row, colouring every row either red
 * or dark grey from a single flag.
 */
package com.video.pets.view.dialog.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;

import java.util.List;

/**
 * 底部列表对话框的选项列表：每行一个文字选项，redColor 时文字为红色（如举报、删除）。
 */
public class CommBottomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean redColor;

    public CommBottomAdapter(List<String> data) {
        super(R.layout.view_comm_bottom_item, data);
    }

    /**
     * The colour applies to all rows on their next bind; rows already on screen keep their old
     * colour until they are bound again.
     */
    public void setRedColor(boolean redColor) {
        this.redColor = redColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.comm_bottom_item_tv, item)
                .setTextColor(R.id.comm_bottom_item_tv, redColor ? Color.parseColor("#F94269") : Color.parseColor("#333333"));
    }
}
