/*
 * Styles each character-name chip with one of five colour themes, chosen by cycling through them
 * by list position. Each theme sets the backgrounds of the left, middle and right pieces and the
 * colour of the middle text, then the middle piece gets the character name. Because every theme
 * sets all four properties, a recycled view never mixes colours from two themes.
 */
package com.video.pets.pets.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.pets.model.CharacterBean;

public class PetsInfoCategoryAdapter extends BaseQuickAdapter<CharacterBean, BaseViewHolder> {

    public PetsInfoCategoryAdapter() {
        super(R.layout.adapter_pets_info_category_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CharacterBean bean) {
        // The position modulo 5 picks the theme: positions 0 to 4 get red, yellow, blue, purple
        // and green, and position 7 gives 7 % 5 = 2, so it is blue again. A negative position
        // gives a negative remainder, which matches no case, so the view keeps whatever styling it
        // had before.
        switch (helper.getAdapterPosition() % 5) {
            case 0:
                helper.setBackgroundRes(R.id.left_iv, R.mipmap.red_left);
                helper.setBackgroundRes(R.id.middle_tv, R.mipmap.red_middle);
                helper.setBackgroundRes(R.id.right_iv, R.mipmap.red_right);
                // The colour is looked up through the application-wide instance rather than the
                // item view's context, so the same lookup works for every row.
                helper.setTextColor(R.id.middle_tv, TigerApplication.getTigerApplication().getResources().getColor(R.color.pets_category_red));
                break;
            case 1:
                helper.setBackgroundRes(R.id.left_iv, R.mipmap.yellow_left);
                helper.setBackgroundRes(R.id.middle_tv, R.mipmap.yellow_middle);
                helper.setBackgroundRes(R.id.right_iv, R.mipmap.yellow_right);
                helper.setTextColor(R.id.middle_tv, TigerApplication.getTigerApplication().getResources().getColor(R.color.pets_category_yellow));
                break;

            case 2:
                helper.setBackgroundRes(R.id.left_iv, R.mipmap.blue_left);
                helper.setBackgroundRes(R.id.middle_tv, R.mipmap.blue_middle);
                helper.setBackgroundRes(R.id.right_iv, R.mipmap.blue_right);
                helper.setTextColor(R.id.middle_tv, TigerApplication.getTigerApplication().getResources().getColor(R.color.pets_category_blue));
                break;

            case 3:
                helper.setBackgroundRes(R.id.left_iv, R.mipmap.purple_left);
                helper.setBackgroundRes(R.id.middle_tv, R.mipmap.purple_middle);
                helper.setBackgroundRes(R.id.right_iv, R.mipmap.purple_right);
                helper.setTextColor(R.id.middle_tv, TigerApplication.getTigerApplication().getResources().getColor(R.color.pets_category_purple));
                break;
            case 4:
                helper.setBackgroundRes(R.id.left_iv, R.mipmap.green_left);
                helper.setBackgroundRes(R.id.middle_tv, R.mipmap.green_middle);
                helper.setBackgroundRes(R.id.right_iv, R.mipmap.green_right);
                helper.setTextColor(R.id.middle_tv, TigerApplication.getTigerApplication().getResources().getColor(R.color.pets_category_green));
                break;

        }


        // The text is set after the switch, and it is set whatever case matched, including none.
        helper.setText(R.id.middle_tv, bean.getCharacterName());
    }


}
