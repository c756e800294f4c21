/*
 * Shows a page of videos for one followable subject, chosen by followType (2, 3, 4 or 5). It
 * stacks a VideoContentFragment list under a VideoDetailFragment header and offers a follow
 * toggle. The static starters put extras that initParam reads, and initData builds the list
 * fragment's arguments from them. When launched with a positive id, initData asks FinderViewModel
 * for the subject, and the observers in initViewObservable store the result and call
 * initAttentionData to fill the header. Follow clicks go through the view model, and its follow
 * and cancel results update the button and, on the item path, are posted on RxBus.
 */
package com.video.pets.main.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.CommTitleBarView;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.events.AttentionCommRxBusBean;
import com.video.pets.comm.statusbar.StatusBarUtil;
import com.video.pets.databinding.ActivityExploreTypeVideoBinding;
import com.video.pets.main.model.ExploreFollowBean;
import com.video.pets.main.model.FollowCommItem;
import com.video.pets.main.view.adapter.ExploreTypeCommAdapter;
import com.video.pets.main.view.fragment.VideoContentFragment;
import com.video.pets.main.viewmodel.FinderViewModel;
import com.video.pets.utils.AppUtils;
import com.video.pets.utils.ImageLoaderUtils;
import com.video.pets.video.view.VideoDetailFragment;

import io.reactivex.annotations.Nullable;

/**
 * <p>描述：探索(关注/电影/民星)视频集合页面</p>
 */
public class ExploreTypeVideoActivity extends BaseActivity<ActivityExploreTypeVideoBinding, FinderViewModel> implements CommTitleBarView.CommTitleBarBackListener {

    /**
     * Extra key shared by the five-argument starter and initParam, so both sides read and write
     * the star name under the same key.
     */
    public static final String STAR_NAME = "star_name";

    /**
     * Set true only when a positive followId arrives. It decides whether details are fetched by id
     * or taken from the passed item, and whether follow changes are broadcast.
     */
    private boolean isFromAds = false;
    /**
     * Starts at -1. initAttentionData overwrites it with the item's id, label id or video name id,
     * and whatever it holds is the id sent by follow requests.
     */
    private long followId = -1;
    /**
     * Selects the branch in initData and initAttentionData. A missing extra gives -1, which
     * matches no initData branch, so the list fragment gets an empty bundle.
     */
    private int followType;
    /**
     * Only the item-based starter supplies it. It is echoed back in the RxBus event, and is -1
     * otherwise.
     */
    private int position;
    /**
     * Either deserialized from the intent or replaced by each detail result from the view model.
     * The follow click returns early while it is still null.
     */
    private FollowCommItem attentionCommItem;
    /**
     * Only the five-argument starter sets it. For type 5, a value of 1 loads star details, and any
     * other value hides the follow button.
     */
    private int starType;
    private String starName;

    /**
     * Same extras as the two-id start, but launched for a result. A positive id therefore takes
     * the fetch-by-id path.
     */
    public static void startForResult(Activity context, int followId, int followType, int requestCode) {
        Intent intent = new Intent(context, ExploreTypeVideoActivity.class);
        intent.putExtra("followId", followId);
        intent.putExtra("followType", followType);
        context.startActivityForResult(intent, requestCode);
    }

    public static void start(Context context, int followId, int followType) {
        Intent intent = new Intent(context, ExploreTypeVideoActivity.class);
        intent.putExtra("followId", followId);
        intent.putExtra("followType", followType);
        context.startActivity(intent);
    }

    public static void start(Context context, int followId, int followType, int starType, String starName) {
        Intent intent = new Intent(context, ExploreTypeVideoActivity.class);
        intent.putExtra("followId", followId);
        intent.putExtra("followType", followType);
        intent.putExtra("star_type", starType);
        intent.putExtra(ExploreTypeVideoActivity.STAR_NAME, starName);
        context.startActivity(intent);
    }

    /**
     * Sends no followId, so initParam reads -1 and isFromAds stays false, and the header is filled
     * at once from the passed item.
     */
    public static void start(Context context, int followType, int position, FollowCommItem attentionCommItem) {
        Intent intent = new Intent(context, ExploreTypeVideoActivity.class);
        intent.putExtra("attentionCommItem", attentionCommItem);
        intent.putExtra("followType", followType);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // The same fitsSystem field is later passed into every VideoDetailFragment created in
        // initAttentionData.
        fitsSystem = false;
        return R.layout.activity_explore_type_video;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public FinderViewModel initViewModel() {
        return new FinderViewModel(this);
    }

    @Override
    public void initParam() {
        super.initParam();
        if (getIntent() != null) {
            followId = getIntent().getIntExtra("followId", -1);
            // Example: start(ctx, 12, 2) gives followId 12, so isFromAds is true. The item starter
            // gives -1, and a followId of 0 also leaves isFromAds false.
            if (followId > 0) {
                isFromAds = true;
            }
            followType = getIntent().getIntExtra("followType", -1);
            position = getIntent().getIntExtra("position", -1);
            // Id-based starts put no item, so this stays null until a detail observer fills it.
            attentionCommItem = (FollowCommItem) getIntent().getSerializableExtra("attentionCommItem");
            starType = getIntent().getIntExtra("star_type", 0);
            starName = getIntent().getStringExtra(STAR_NAME);
        }
    }

    @Override
    public void initData() {
        super.initData();

        //重新适配状态栏高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.topView.getLayoutParams();
        // Sizes the top spacer to the status-bar height so the views below are not drawn under the
        // status bar.
        params.height = ScreenUtils.getStatusHeight();
        binding.topView.setLayoutParams(params);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Hides the navigation bar using the immersive flag.
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        window.setAttributes(layoutParams);

        binding.backIv.setOnClickListener(view -> finish());

        VideoContentFragment fragment = new VideoContentFragment();
        Bundle bundle = new Bundle();
        // Each branch sets type_flag, a tab_id of minus the type (2 gives -2), and the subject's
        // id and name for the list fragment.
        if (followType == 2) {
            bundle.putInt("type_flag", VideoContentFragment.EXPLORE_STAR_TYPE);
            bundle.putInt("tab_id", -2);
            // On the item path this reads the id from attentionCommItem, so a type-2 start without
            // an id needs an item. Only the name lookup is guarded against null.
            bundle.putLong("star_id", isFromAds ? followId : attentionCommItem.getId());
            bundle.putString("star_name", attentionCommItem == null ? "" : attentionCommItem.getName());
            if (isFromAds) {
                // The result arrives through getStarLiveData, whose observer fills the header.
                viewModel.requestStarById(followId);
            }
        } else if (followType == 3) {
            bundle.putInt("type_flag", VideoContentFragment.EXPLORE_TOPIC_TYPE);
            bundle.putInt("tab_id", -3);
            bundle.putLong("label_id", isFromAds ? followId : attentionCommItem.getLabelId());
            bundle.putString("label_name", attentionCommItem == null ? "" : attentionCommItem.getName());
            if (isFromAds) {
                // A type-3 id start requests movie details, and the movie observer then fills the
                // header.
                viewModel.requestMovieById(followId);
            }
        } else if (followType == 4) {
            bundle.putInt("type_flag", VideoContentFragment.WANT_LIST_TYPE);
            bundle.putInt("tab_id", -4);
            // Type 4 always loads its detail, by followId or by the item's video name id.
            long videoNameId = attentionCommItem == null ? followId : attentionCommItem.getVideoNameId();
            bundle.putLong("label_id", videoNameId);
            bundle.putString("label_name", "");
            // Its result arrives through getVideoLiveData and refreshes the header. Example:
            // followId 30 with no item requests 30, while an item with videoNameId 7 requests 7.
            viewModel.requestVideoById(videoNameId);
        } else if (followType == 5) {
            bundle.putInt("type_flag", VideoContentFragment.VIDEO_DETAIL_STAR_TYPE);
            bundle.putInt("tab_id", -5);
            // Type 5 uses only the intent id, with no item fallback. Its title text comes from the
            // starName extra.
            bundle.putLong("star_id", followId);
            bundle.putInt("star_type", starType);
            // Example: starType 1 fetches the star, so the header and follow state come later from
            // the observer. Any other value hides follow entirely.
            if (starType == 1) {
                viewModel.requestStarById(followId);
            } else {
                binding.followTv.setVisibility(View.GONE);
            }
            binding.nameTv.setText(starName);
        }
        fragment.setArguments(bundle);
        // The list goes into container under a fixed tag. The header fragment goes separately into
        // container_layout from initAttentionData.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, fragment, "AllVideoActivity")
                .commit();
        // The id path skips this call because the observers run initAttentionData once details
        // arrive.
        if (!isFromAds) {
            initAttentionData();
        }
    }

    private void initAttentionData() {
        // Returns with nothing filled when no item exists yet, for example on a type-5 start,
        // where nameTv already holds starName.
        if (attentionCommItem == null) {
            return;
        }
        // Star types show the avatar layout and reassign followId to the star's id, so later
        // follow requests target it.
        if (followType == 2 || followType == 5) {
            binding.titleTv.setText(attentionCommItem.getName());
            followId = attentionCommItem.getId();
            if (StringUtils.isNotBlank(attentionCommItem.getAvatar())) {
                binding.starLayout.setVisibility(View.VISIBLE);
                binding.topicIv.setVisibility(View.GONE);
                ImageLoaderUtils.displayImage(attentionCommItem.getAvatar(), binding.avatarIv);
            }
            binding.nameTv.setText(attentionCommItem.getName());
        } else if (followType == 3) {
            binding.titleTv.setText(attentionCommItem.getLabelName());
            followId = attentionCommItem.getLabelId();
            // A topic shows its picture in topicIv instead of the avatar. If the picture is blank,
            // visibility is left as it was.
            if (StringUtils.isNotBlank(attentionCommItem.getPicUrl())) {
                binding.starLayout.setVisibility(View.GONE);
                binding.topicIv.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayImage(attentionCommItem.getPicUrl(), binding.topicIv, 8);
            }
            binding.nameTv.setText(attentionCommItem.getLabelName());
            // Example: a resourceCount of 12 gives "共12条视频".
            binding.tipTv.setText("共" + attentionCommItem.getResourceCount() + "条视频");
            binding.tipTv.setVisibility(View.VISIBLE);
        } else if (followType == 5) {
            binding.titleTv.setText(attentionCommItem.getName());
            followId = attentionCommItem.getId();
            if (StringUtils.isNotBlank(attentionCommItem.getAvatar())) {
                binding.starLayout.setVisibility(View.VISIBLE);
                binding.topicIv.setVisibility(View.GONE);
                ImageLoaderUtils.displayImage(attentionCommItem.getAvatar(), binding.avatarIv);
            }
            binding.nameTv.setText(attentionCommItem.getName());
        } else {
            binding.titleTv.setText(attentionCommItem.getVideoName());
            followId = attentionCommItem.getVideoNameId();
            binding.starIconIv.setVisibility(View.GONE);
            binding.topicIv.setVisibility(View.GONE);
            if (StringUtils.isNotBlank(attentionCommItem.getPic())) {
                binding.starLayout.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayImage(attentionCommItem.getPic(), binding.avatarIv, 8);
            }
            binding.nameTv.setText(attentionCommItem.getVideoName());
            binding.tipTv.setText("共" + attentionCommItem.getRelationVideoCnt() + "条视频");
            binding.tipTv.setVisibility(View.VISIBLE);
        }
        //关注状态
        if (attentionCommItem.getFollowFlag() == ExploreTypeCommAdapter.TYPE_FOLLOWED) {
            // Selection is inverted in dark mode. A followed item is selected in light mode and
            // unselected in dark mode, and the not-followed case is the opposite.
            binding.followTv.setSelected(!TigerApplication.isDarkMode());
            binding.followTv.setText("已关注");
        } else if (attentionCommItem.getFollowFlag() == ExploreTypeCommAdapter.TYPE_NOT_FOLLOWED) {
            binding.followTv.setSelected(TigerApplication.isDarkMode());
            binding.followTv.setText("+关注");
        }

        // This runs again every time a detail observer fires, and each run replaces the
        // VideoDetailFragment. commitAllowingStateLoss avoids the IllegalStateException a plain
        // commit throws if the state has already been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container_layout, new VideoDetailFragment(0, attentionCommItem.getVideoNameId(), fitsSystem))
                .commitAllowingStateLoss();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //关注成功
        viewModel.getFollowAddMutableLiveData().observe(this, new Observer<ExploreFollowBean>() {
            @Override
            public void onChanged(@Nullable ExploreFollowBean addFollowBean) {
                // Acts only when the response reports isFollow. Setting the item's flag to
                // followed makes the next click send a cancel request.
                if (addFollowBean.isFollow()) {
                    attentionCommItem.setFollowFlag(ExploreTypeCommAdapter.TYPE_FOLLOWED);
                    binding.followTv.setSelected(!TigerApplication.isDarkMode());
                    binding.followTv.setText("已关注");

                    // Only the item path broadcasts, sending the type, the list position and the
                    // updated item so the launching list can update that row.
                    if (!isFromAds) {
                        AttentionCommRxBusBean attentionCommRxBusBean = new AttentionCommRxBusBean();
                        attentionCommRxBusBean.setAttentionType(followType);
                        attentionCommRxBusBean.setPosition(position);
                        attentionCommRxBusBean.setAttentionCommItem(attentionCommItem);
                        RxBus.getDefault().post(attentionCommRxBusBean);
                    }
                }
            }
        });
        //取消关注
        viewModel.getFollowCancelMutableLiveData().observe(this, new Observer<ExploreFollowBean>() {
            @Override
            public void onChanged(@Nullable ExploreFollowBean attentionBean) {
                // Mirrors the follow observer. A confirmed cancel sets the flag to not followed,
                // so the next click sends an add request.
                if (attentionBean.isCancelFollow()) {
                    attentionCommItem.setFollowFlag(ExploreTypeCommAdapter.TYPE_NOT_FOLLOWED);
                    binding.followTv.setSelected(TigerApplication.isDarkMode());
                    binding.followTv.setText("+关注");

                    if (!isFromAds) {
                        AttentionCommRxBusBean attentionCommRxBusBean = new AttentionCommRxBusBean();
                        attentionCommRxBusBean.setAttentionType(followType);
                        attentionCommRxBusBean.setPosition(position);
                        attentionCommRxBusBean.setAttentionCommItem(attentionCommItem);
                        RxBus.getDefault().post(attentionCommRxBusBean);
                    }
                }
            }
        });
        //民星详情
        viewModel.getStarLiveData().observe(this, new Observer<FollowCommItem>() {
            @Override
            public void onChanged(@Nullable FollowCommItem followCommItem) {
                // The fetched star becomes the current item. Refilling the header also resets
                // followId from it.
                attentionCommItem = followCommItem;
                initAttentionData();
            }
        });
        //电影详情
        viewModel.getMovieLiveData().observe(this, new Observer<FollowCommItem>() {
            @Override
            public void onChanged(@Nullable FollowCommItem followCommItem) {
                // Movie details replace the item and refresh the header in the same way.
                attentionCommItem = followCommItem;
                initAttentionData();
            }
        });
        //视频名词
        viewModel.getVideoLiveData().observe(this, new Observer<FollowCommItem>() {
            @Override
            public void onChanged(FollowCommItem followCommItem) {
                // Video details for type 4 replace the item. initAttentionData then uses
                // videoNameId both as followId and for the header fragment.
                attentionCommItem = followCommItem;
                initAttentionData();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        //关注
        binding.followTv.setOnClickListener(view -> {
            // When isLogin returns false, this listener sends no request.
            if (AppUtils.isLogin(this)) {
                // 详情尚未加载时不处理
                if (attentionCommItem == null) {
                    return;
                }
                // The current flag picks cancel or add, and the observers flip the flag on
                // success, so repeated taps alternate between the two requests.
                if (attentionCommItem.getFollowFlag() == ExploreTypeCommAdapter.TYPE_FOLLOWED) {
                    viewModel.requestFollowCancel(followType, followId);
                } else if (attentionCommItem.getFollowFlag() == ExploreTypeCommAdapter.TYPE_NOT_FOLLOWED) {
                    viewModel.requestFollowAdd(followType, followId);
                }
            }
        });
    }

    @Override
    public void backListener(View v) {
        // The title-bar back action ends the page in the same way as backIv.
        finish();
    }

    @Override
    public void updateDarkMode() {
        super.updateDarkMode();
        // Dark mode swaps in the night background, text and divider colours and the white back
        // icon, and passes the night background to the status-bar call. The light branch uses the
        // two-argument status-bar call instead.
        if (TigerApplication.isDarkMode()) {
            StatusBarUtil.setStatusBarTextColorDark(this, true, getResources().getColor(R.color.bg_one_night));
            binding.titleLayout.setBackgroundColor(getResources().getColor(R.color.bg_one_night));
            binding.titleTv.setTextColor(getResources().getColor(R.color.text_one_night));
            binding.backIv.setImageResource(R.mipmap.comm_back_white);
            binding.tipLayout.setBackgroundColor(getResources().getColor(R.color.bg_one_night));
            binding.nameTv.setTextColor(getResources().getColor(R.color.text_one_night));
            binding.tipLine.setBackgroundColor(getResources().getColor(R.color.view_line_night));
        } else {
            StatusBarUtil.setStatusBarTextColorDark(this, true);
            binding.titleLayout.setBackgroundColor(getResources().getColor(R.color.bg_one));
            binding.titleTv.setTextColor(getResources().getColor(R.color.text_one));
            binding.backIv.setImageResource(R.mipmap.comm_back);
            binding.tipLayout.setBackgroundColor(getResources().getColor(R.color.bg_one));
            binding.nameTv.setTextColor(getResources().getColor(R.color.text_one));
            binding.tipLine.setBackgroundColor(getResources().getColor(R.color.view_line));
        }
    }
}
