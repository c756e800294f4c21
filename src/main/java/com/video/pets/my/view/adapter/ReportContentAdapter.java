/*
 * Shows one report sub-reason per row as its category text. ReportAdapter makes one of these for
 * each category and handles its item clicks.
 */
package com.video.pets.my.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.my.model.ReportListBean;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ReportContentAdapter extends BaseQuickAdapter<ReportListBean.DataBean.ReportCategoryModelListBean, BaseViewHolder> {

    /**
     * The list passed in becomes the adapter's data, which ReportAdapter reads back by position
     * when an item is clicked.
     */
    public ReportContentAdapter(@Nullable List<ReportListBean.DataBean.ReportCategoryModelListBean> data) {
        super(R.layout.adapter_report_content_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportListBean.DataBean.ReportCategoryModelListBean item) {
        helper.setText(R.id.content, item.getCategory());
    }
}
