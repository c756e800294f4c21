/*
 * Binds square feed items to layouts chosen by item type 1, 2 or 3, filling title, description and
 * picture from each item's category bean. It then sets the row's margins by layout position so
 * neighbouring rows get mirrored spacing, and for type 1 alone toggles the tips view.
 */
package com.video.pets.main.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.video.pets.R;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.main.model.SquareMultipleItem;
import com.video.pets.utils.ImageLoaderUtils;

import java.util.List;

public class SquareMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<SquareMultipleItem, BaseViewHolder> {


    public SquareMultipleItemQuickAdapter(Context context, List data) {
        super(data);
        addItemType(1, R.layout.adapter_square_follow_item);
        addItemType(2, R.layout.adapter_square_content_top_item);
        addItemType(3, R.layout.adapter_square_content_bottom_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SquareMultipleItem item) {
        helper.setText(R.id.title, item.getCategoryBean().getCategoryName())
                .setText(R.id.content, item.getCategoryBean().getDesc());
        ImageLoaderUtils.displayImage(item.getCategoryBean().getImageUrl(), ((ImageView) helper.getView(R.id.pic)));
        // Position 0 and odd positions from 3 on get the 0,4 pair; position 1 and even positions
        // from 2 on get 4,0. So rows 0 to 3 get (0,4), (4,0), (4,0), (0,4).
        if (helper.getLayoutPosition() == 0) {
            ViewUtil.setViewMargin(helper.itemView, true, 0, 4, 10, 0);
        } else if (helper.getLayoutPosition() == 1) {
            ViewUtil.setViewMargin(helper.itemView, true, 4, 0, 10, 0);
        } else if (helper.getLayoutPosition() % 2 == 0) {
            ViewUtil.setViewMargin(helper.itemView, true, 4, 0, 10, 0);
        } else {
            ViewUtil.setViewMargin(helper.itemView, true, 0, 4, 10, 0);
        }
        KLog.e("helper.getLayoutPosition() " + helper.getLayoutPosition() + " helper.getItemViewType() " + helper.getItemViewType());
        switch (helper.getItemViewType()) {
            case 1:
                // Tips show only when the bean's other value is 0; types 2 and 3 leave that view
                // as their layout defines it.
                helper .setVisible(R.id.tips, item.getCategoryBean().getOther() == 0);
                break;
            default:
                break;
        }
    }


}
