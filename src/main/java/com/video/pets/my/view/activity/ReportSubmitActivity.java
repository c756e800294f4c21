/*
 * Builds a report for a video. The category id and name, video id and report type come from the
 * intent. The user types a description and picks up to four images from the gallery, and submit
 * serializes a ReportSubmitBean to JSON for requestReportAddNetWork. Picked images reach the
 * adapter through onActivityResult, which reads each file path from the media store. The adapter's
 * data is the picture list that gets submitted, and its size drives the n/4 counter and whether
 * the add button shows.
 */
package com.video.pets.my.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONFormatExcetion;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONToBeanHandler;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityReportSubmitBinding;
import com.video.pets.my.model.ReportSubmitBean;
import com.video.pets.my.view.adapter.ReportPicAdapter;
import com.video.pets.my.viewmodel.SettingViewModel;

import java.util.ArrayList;
import java.util.List;

public class ReportSubmitActivity extends BaseActivity<ActivityReportSubmitBinding, SettingViewModel> {

    /**
     * Tags the gallery pick so that onActivityResult handles only this result.
     */
    private static final int REQUEST_IMAGE_SELECT = 200;
    private ReportPicAdapter reportPicAdapter;
    private List<String> picPathList = new ArrayList<>();
    private int categoryId;
    private String categoryName;
    private long videoId;
    private String reportType;
    /**
     * Intent extra key for the report type, also read by ReportActivity.
     */
    public static String ReportType="reportType";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        fitsSystem = false;
        return R.layout.activity_report_submit;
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
        // A missing category id falls back to 0, as does a missing video id below.
        categoryId = getIntent().getIntExtra("id", 0);
        categoryName = getIntent().getStringExtra("category");
        videoId = getIntent().getLongExtra("videoId", 0l);
        reportType=getIntent().getStringExtra(ReportType);
        binding.reportReasonContent.setText(categoryName);
        viewModel.requestReportCategoryListNetWork();
        binding.picRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        reportPicAdapter = new ReportPicAdapter();
        binding.picRv.setAdapter(reportPicAdapter);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If serialization throws, the stack trace is printed and no request is sent.
                ReportSubmitBean submitBean = null;
                try {
                    submitBean = new ReportSubmitBean(categoryId, binding.descEt.getText().toString(),
                            reportPicAdapter.getData(), videoId,reportType);
                    viewModel.requestReportAddNetWork(JSONToBeanHandler.toJsonString(submitBean));
                } catch (JSONFormatExcetion jsonFormatExcetion) {
                    jsonFormatExcetion.printStackTrace();
                }
            }
        });
        binding.addPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker only while fewer than four images are chosen; the button is
                // also hidden once four are chosen.
                if (reportPicAdapter.getData().size() < 4) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, REQUEST_IMAGE_SELECT);
                }
            }
        });
        binding.descEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the typed length against 200; for example, 15 characters show "15/200".
                binding.descCount.setText(s.length() + "/" + 200);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        reportPicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // After a removal, the add button comes back below four images and the counter
                // updates. For example, removing one of four images shows "3/4" with the button
                // visible.
                reportPicAdapter.remove(position);
                if (reportPicAdapter.getData().size() < 4) {
                    binding.addPhoto.setVisibility(View.VISIBLE);
                }
                binding.addPhotoCount.setText(reportPicAdapter.getData().size() + "/" + 4);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is compared, and a null Intent ends the handling.
        if (requestCode == REQUEST_IMAGE_SELECT) {
            if (data == null) return;
            Uri uri = data.getData();
            String[] proj = {MediaStore.Images.Media.DATA};
            // Queries the media store for the DATA column of the picked image; a null cursor ends
            // the handling.
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null) return;
            String picPath = null;
            try {
                int columnIndex = cursor.getColumnIndex(proj[0]);
                //此处就是选取的图片的绝对路径
                if (cursor.moveToFirst() && columnIndex >= 0) {
                    picPath = cursor.getString(columnIndex);
                }
            } finally {
                // Closed in finally so the cursor is released even if reading throws.
                cursor.close();
            }
            if (StringUtils.isNotBlank(picPath)) {
                binding.picRv.setVisibility(View.VISIBLE);
                reportPicAdapter.addData(picPath);
                KLog.e(reportPicAdapter.getData().toString());
                // Submit becomes enabled once any image is present, and the counter shows the new
                // count, such as "2/4".
                if(reportPicAdapter.getData().size()>0){
                    binding.submit.setEnabled(true);
                    binding.addPhotoCount.setText(reportPicAdapter.getData().size() + "/" + 4);
                }
                // At four images the add button is made INVISIBLE, which keeps its space in the
                // layout.
                if (reportPicAdapter.getData().size() >= 4) {
                    binding.addPhoto.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
