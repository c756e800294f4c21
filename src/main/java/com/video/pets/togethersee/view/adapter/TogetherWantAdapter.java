/*
 * Shows each profile option as a ShapeView label, filled with a two-color gradient when the option
 * is selected and a single fill color when it is not.
 */
package com.video.pets.togethersee.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.view.ShapeView;
import com.video.pets.R;
import com.video.pets.togethersee.model.ProfileOptionItem;

public class TogetherWantAdapter extends BaseQuickAdapter<ProfileOptionItem, BaseViewHolder> {


    public TogetherWantAdapter() {
        super(R.layout.adapter_together_want);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProfileOptionItem item) {
        ShapeView shapeView = helper.getView(R.id.name_sv);
        helper.setText(R.id.name_sv, item.getOptionName());
        // Both branches set the colors on every bind, so a recycled row never keeps the previous
        // option's look; the unselected case passes the same color twice for a flat fill.
        if (item.isSelected()){
            shapeView.setSvStartColoEndColor(shapeView.getResources().getColor(R.color.together_start_color),shapeView.getResources().getColor(R.color.together_end_color),1);
        } else {

            shapeView.setSvStartColoEndColor(shapeView.getResources().getColor(R.color.together_fill),shapeView.getResources().getColor(R.color.together_fill),1);
        }
    }

}
