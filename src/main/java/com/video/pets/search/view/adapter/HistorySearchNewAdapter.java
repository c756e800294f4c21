/*
 * Shows each history keyword in the hot_search_txt view of adapter_history_search; the adapter
 * starts with no data until items are set.
 */
package com.video.pets.search.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.search.model.SearchKeyWordBean;

public class HistorySearchNewAdapter extends BaseQuickAdapter<SearchKeyWordBean, BaseViewHolder> {

    public HistorySearchNewAdapter() {
        super(R.layout.adapter_history_search,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchKeyWordBean item) {
        helper.setText(R.id.hot_search_txt,item.getKeyword());
    }
}
