/*
 * Binds hot-search keywords to items whose background and icon depend on the search type. Type 1
 * gets the filled background and shows the first hot icon only when the hot flag is set; every
 * other type gets the stroked background and always shows the second icon.
 */
package com.video.pets.search.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.search.model.SearchHotItemInfo;

public class HotSearchAdapter extends BaseQuickAdapter<SearchHotItemInfo,BaseViewHolder> {

    public HotSearchAdapter() {
        super(R.layout.adapter_search_hot);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHotItemInfo item) {
        // 搜索内容展示
        RelativeLayout itemRlt = helper.getView(R.id.item_layout);
        TextView tv = helper.getView(R.id.history_search_tv);
        ImageView iv = helper.getView(R.id.hot_iv);
        tv.setText(item.getKeyword());
        // Each branch sets the icon's visibility itself, because a recycled row may still carry
        // the state left by its previous item.
        if(item.getSearchType() == 1){
            itemRlt.setBackgroundResource(R.drawable.bg_fff6f7fb_radius_15dp);
            if(item.isHotFlag()){
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.mipmap.icon_search_hot_1);
            }else {
                iv.setVisibility(View.GONE);
            }
        }else {
            itemRlt.setBackgroundResource(R.drawable.stroke_ff333333_radius_15dp);
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.icon_search_hot_2);
        }
    }
}
