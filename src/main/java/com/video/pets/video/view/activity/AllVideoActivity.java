/*
 * Opens a screen that shows one video's content by hosting a VideoContentFragment in
 * R.id.container. start() puts the id under "video_id", initParam reads it back into videoId, and
 * initData passes it on with type_flag 1 and adds the fragment. videoId is set nowhere else, so
 * the fragment gets the real id only if initParam has run before initData.
 */
package com.video.pets.video.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseViewModel;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.databinding.ActivityAllVideoBinding;
import com.video.pets.main.view.fragment.VideoContentFragment;

public class AllVideoActivity extends BaseActivity<ActivityAllVideoBinding, BaseViewModel> implements CommTitleBarView.CommTitleBarBackListener {

    /**
     * 视频id
     */
    private long videoId;

    @Override
    public BaseViewModel initViewModel() {
        return new BaseViewModel();
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            // An intent without the extra leaves videoId at 0, and that 0 is forwarded to the
            // fragment unchanged.
            videoId = getIntent().getLongExtra("video_id", 0);
        }
    }

    /**
     * The extra key must stay "video_id" to match what initParam reads.
     */
    public static void start(Context context, long id) {
        Intent intent = new Intent(context, AllVideoActivity.class);
        intent.putExtra("video_id", id);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        binding.commTitleBar.setCommTitleBarBackListener(this);
        VideoContentFragment videoContentFragment = new VideoContentFragment();
        Bundle data = new Bundle();
        data.putInt("type_flag", 1);
        data.putLong("video_id", videoId);
        videoContentFragment.setArguments(data);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        FragmentTransaction addedTransaction = transaction.add(R.id.container, videoContentFragment, "AllVideoActivity");
        // The analytics agent receives both the transaction and the result of add before the
        // commit.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, videoContentFragment, "AllVideoActivity", addedTransaction);
        addedTransaction.commit();
    }

    @Override
    public void backListener(View view) {
        // Pressing back in the title bar closes only this activity.
        finish();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_all_video;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
