/*
 * Shows picture options in a three-column grid, each with a rounded image and a caption. A
 * selected bean shows a mask and a check icon over its picture. The adapter only reads the
 * selected flag, so changing a selection means updating the flag and rebinding.
 */
package com.video.pets.main.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.main.model.QuestionBean;
import com.video.pets.utils.ImageLoaderUtils;

public class QuestionContentAdapter extends BaseQuickAdapter<QuestionBean.ModelListBean, BaseViewHolder> {
    public QuestionContentAdapter() {
        super(R.layout.adapter_question_content);
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.ModelListBean item) {
        ImageLoaderUtils.displayRoundImg((ImageView) helper.getView(R.id.pic_iv), item.getImageUrl(), 8);
        helper.setText(R.id.content_tv, item.getOptionName());

        if (item.isSelected()) {
            helper.setVisible(R.id.mask_view, true)
                    .setVisible(R.id.content_select_iv, true);
        } else {
            helper.setVisible(R.id.mask_view, false)
                    .setVisible(R.id.content_select_iv, false);
        }

        //每行三个
        if (helper.getAdapterPosition() % 3 == 0) {
            // The column comes from the position modulo 3: remainder 0 gets 0 and 5 as the first
            // two margin values, 1 gets 5 and 5, and 2 gets 5 and 0. For example, position 7
            // leaves 1 and is the middle column.
            ViewUtil.setViewMargin(helper.itemView, true, 0, 5, 15, 0);
        } else if (helper.getAdapterPosition() % 3 == 1) {
            ViewUtil.setViewMargin(helper.itemView, true, 5, 5, 15, 0);
        } else {
            ViewUtil.setViewMargin(helper.itemView, true, 5, 0, 15, 0);
        }
    }
}
