/*
 * Binds search-history entries to chips: an entry flagged as expand is drawn as a fixed-size more
 * icon with no text, and every other entry shows its keyword. On its first bind, convert stores
 * the TextView's params and background in a tag keyed by the view's own id. Ordinary entries then
 * read that tag back.
 */
package com.video.pets.search.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.search.model.SearchItemInfo;

public class HistorySearchAdapter extends BaseQuickAdapter<SearchItemInfo,BaseViewHolder> {
    public HistorySearchAdapter() {
        super(R.layout.adapter_search_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchItemInfo item) {
        TextView tv = helper.getView(R.id.history_search_tv);
        // Keep the layout's own size and background so a recycled chip can get them back.
        if (tv.getTag(R.id.history_search_tv) == null) {
            tv.setTag(R.id.history_search_tv, new Object[]{tv.getLayoutParams(), tv.getBackground()});
        }
        // This read comes after the tag is filled, and the tag is filled before either branch
        // changes the view, so it always holds the values the view had before any expand binding.
        Object[] original = (Object[]) tv.getTag(R.id.history_search_tv);
        if (item.isExpand()){
            // An expand entry gets new params sized from dp_16 by dp_18, the icon background and
            // empty text; only the stored tag keeps the earlier values.
            RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutparams.width = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_16);
            layoutparams.height = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_18);
            tv.setLayoutParams(layoutparams);
            tv.setBackgroundResource(R.mipmap.icon_search_history_more);
            tv.setText("");
        }else {
            tv.setLayoutParams((ViewGroup.LayoutParams) original[0]);
            tv.setBackground((Drawable) original[1]);
            tv.setText(item.getSearchKey());
        }
    }
}
