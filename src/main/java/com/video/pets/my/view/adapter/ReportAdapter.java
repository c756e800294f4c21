/*
 * Lists report categories, each row holding a title and a nested vertical RecyclerView of its
 * sub-reasons. Picking a sub-reason starts ReportSubmitActivity with the report type and video id
 * from the constructor, plus the id and category of the chosen entry from the nested adapter's
 * data.
 */
package com.video.pets.my.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.video.pets.R;
import com.video.pets.my.model.ReportListBean;
import com.video.pets.my.view.activity.ReportSubmitActivity;

public class ReportAdapter extends BaseQuickAdapter<ReportListBean.DataBean, BaseViewHolder> {

    /**
     * This context builds the nested layout manager and also starts the submit screen, so it must
     * be able to start activities.
     */
    private Context context;
    private String reportType;
    private long videoId;

    public ReportAdapter(Context context, long videoId, String reportType) {
        super(R.layout.adapter_report_item);
        this.context = context;
        this.videoId = videoId;
        this.reportType = reportType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportListBean.DataBean item) {
        helper.setText(R.id.title, item.getCategory());
        RecyclerView recyclerView = helper.getView(R.id.report_item_rv);
        // Each bind makes a new layout manager and a new nested adapter, replacing what the
        // recycled view held before.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ReportContentAdapter reportContentAdapter = new ReportContentAdapter(item.getReportCategoryModelList());
        recyclerView.setAdapter(reportContentAdapter);
        reportContentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ReportSubmitActivity.class);
                intent.putExtra(ReportSubmitActivity.ReportType, reportType);
                intent.putExtra("videoId", videoId);
                // The position indexes the nested adapter's own list, not the outer category list.
                // The keys "videoId", "id" and "category" must match what ReportSubmitActivity
                // reads.
                intent.putExtra("id", reportContentAdapter.getData().get(position).getId());
                intent.putExtra("category", reportContentAdapter.getData().get(position).getCategory());
                context.startActivity(intent);
            }
        });
    }
}
