/*
 * Shows the report categories for one video. It reads the video id and report type from the
 * intent, requests the category list and hands both values to ReportAdapter. The adapter then
 * renders whatever list the category LiveData delivers.
 */
package com.video.pets.my.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityReportBinding;
import com.video.pets.my.model.ReportListBean;
import com.video.pets.my.view.adapter.ReportAdapter;
import com.video.pets.my.viewmodel.SettingViewModel;

import io.reactivex.annotations.Nullable;

/**
 * 视频报告页
 */

public class ReportActivity extends BaseActivity<ActivityReportBinding, SettingViewModel> {

    private ReportAdapter reportAdapter;
    private String reportType;
    private long videoId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        fitsSystem = false;
        return R.layout.activity_report;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public SettingViewModel initViewModel() {
        return new SettingViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra gives a video id of 0.
        videoId = getIntent().getLongExtra("videoId", 0l);
        viewModel.requestReportCategoryListNetWork();
        binding.reportRv.setLayoutManager(new LinearLayoutManager(this));
        // The report type is read with the key defined on ReportSubmitActivity, so both screens
        // use the same extra name.
        reportAdapter =new ReportAdapter(this,videoId,getIntent().getStringExtra(ReportSubmitActivity.ReportType));
        binding.reportRv.setAdapter(reportAdapter);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewModel.getReportListBeanMutableLiveData().observe(this, new Observer<ReportListBean>() {
            @Override
            public void onChanged(@Nullable ReportListBean reportListBean) {
                // A null reply leaves the current list unchanged; a non-null one replaces it.
                if(reportListBean!=null){
                    reportAdapter.setNewData(reportListBean.getData());
                }
            }
        });

    }
}
