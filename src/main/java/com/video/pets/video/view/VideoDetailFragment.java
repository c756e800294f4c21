/*
 * Shows a video's details in a panel that starts mostly below the screen edge and slides up or
 * down. initParam reads the ids from the arguments, and initData sizes the panel and sets up three
 * horizontal cast lists. initViewObservable asks the view model for the details and fills the
 * views when its LiveData delivers them; initListener wires the taps. Panel state lives in
 * expandFlag and isAnimating, which the swipe handler, the toggle button and both animate methods
 * share. Wish state lives in doWish, which is set both from the detail bean and from the wish
 * LiveData and is drawn by updateWishUi.
 */
package com.video.pets.video.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.zallevik.tigerobo.tigerobobaselib.base.BaseFragment;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.ScreenUtils;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.databinding.FragmentVideoDetailBinding;
import com.video.pets.main.view.activity.ExploreTypeVideoActivity;
import com.video.pets.utils.ImageLoaderUtils;
import com.video.pets.video.model.VideoContentInfoBean;
import com.video.pets.video.view.adapter.VideoContentActAdapter;
import com.video.pets.video.viewmodel.VideoContentViewModel;

public class VideoDetailFragment extends BaseFragment<FragmentVideoDetailBinding, VideoContentViewModel> {


    private long videoId;
    private long videoNameId;
    private boolean fitSystem;

    /**
     * expandFlag is true while the panel is up or moving up; expandDescFlag is true while the
     * description shows all its lines instead of five.
     */
    private boolean expandFlag, expandDescFlag;
    private boolean isAnimating = false;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this must stay;
     * the values then come back from the saved arguments.
     */
    public VideoDetailFragment() {
    }

    public VideoDetailFragment(long videoId, long videoNameId, boolean fitSystem) {
        KLog.e("videoId " + videoId);
        KLog.e("videoNameId " + videoNameId);
        // Kept in the arguments, so a fragment the system re-creates shows the same video.
        Bundle args = new Bundle();
        args.putLong("videoId", videoId);
        args.putLong("videoNameId", videoNameId);
        args.putBoolean("fitSystem", fitSystem);
        setArguments(args);
    }

    /**
     * Touch-down coordinates, kept so ACTION_UP can measure the vertical swipe distance.
     */
    private int lastX;
    private int lastY;

    private VideoContentActAdapter actorsAdapter, directorsAdapter, writersAdapter;
    private boolean moveFlag;
    private final float MIN_VALID_MOVE = 3f;
    /**
     * Whether the user has already marked this video as wanted; updateWishUi reads it.
     */
    private boolean doWish;

    @Override
    public void initParam() {
        super.initParam();
        // Needs the arguments set by the three-argument constructor. If none were set,
        // getArguments() returns null and these reads throw.
        videoId = getArguments().getLong("videoId");
        videoNameId = getArguments().getLong("videoNameId");
        fitSystem = getArguments().getBoolean("fitSystem");
    }

    @Override
    public VideoContentViewModel initViewModel() {
        return new VideoContentViewModel(getActivity());
    }

    @Override
    public void initData() {
        super.initData();
        // Installs the swipe handler on the panel before its size and position are set below.
        initRecommendDialog(binding.rootView);

        KLog.e("ScreenUtils.getScreenHeight() " + ScreenUtils.getScreenHeight() + " getNavigationBarHeight " + ScreenUtils.getNavigationBarHeight(getContext()) + " ScreenUtils.getAllScreenHeight(getActivity()) " + ScreenUtils.getAllScreenHeight(getActivity()));

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.rootView.getLayoutParams();
        // The panel is a full screen tall, but its top margin pushes it down so only a 50dp strip
        // shows. For example, on a 2400px screen at 3x density, the top sits at 2400 - 150 =
        // 2250px, and when fitSystem is set the status bar height is also taken off.
        layoutParams.height = ScreenUtils.getAllScreenHeight(getActivity());
        if (fitSystem) {
            layoutParams.topMargin = ScreenUtils.getAllScreenHeight(getActivity()) - ScreenUtils.getStatusHeight() - ScreenUtil.dip2px(50);
        } else {
            layoutParams.topMargin = ScreenUtils.getAllScreenHeight(getActivity()) - ScreenUtil.dip2px(50);

        }
        binding.rootView.setLayoutParams(layoutParams);


        actorsAdapter = new VideoContentActAdapter();
        binding.actRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.actRv.setAdapter(actorsAdapter);

        directorsAdapter = new VideoContentActAdapter();
        binding.directorRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.directorRv.setAdapter(directorsAdapter);

        writersAdapter = new VideoContentActAdapter();
        binding.scriptwriterRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.scriptwriterRv.setAdapter(writersAdapter);

        // Kept invisible, but still laid out, until the details arrive; a null result hides it
        // with GONE instead.
        binding.rootView.setVisibility(View.INVISIBLE);

    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Starts the request before the observer below is attached, so the result is delivered to
        // the observer whenever it arrives.
        viewModel.requestContentVideoDetail(videoId, videoNameId);

        viewModel.videoContentBeanMutableLiveData.observe(this, new Observer<VideoContentInfoBean>() {
            @Override
            public void onChanged(VideoContentInfoBean videoContentInfoBean) {
                if (videoContentInfoBean != null) {
                    binding.rootView.setVisibility(View.VISIBLE);
                    // With no poster, the image is hidden and the want button moves right: its start
                    // margin, the screen width less 88dp, is measured from the parent's start, so it
                    // sits within the last 88dp of the screen.
                    if (TextUtils.isEmpty(videoContentInfoBean.getPic())) {
                        binding.videoPicIv.setVisibility(View.GONE);
                        binding.contentLayout.setPadding((int) ScreenUtils.dip2px(5), 0, 0, 0);

                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.wantTv.getLayoutParams();
                        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.leftMargin = (int) (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(88));
                        layoutParams.topMargin = (int) ScreenUtils.dip2px(39);
                        binding.wantTv.setLayoutParams(layoutParams);
                    }

                    videoNameId = videoContentInfoBean.getVideoNameId();
                    // The bean's wish state seeds doWish; later changes come through the doWish
                    // LiveData observed further down.
                    doWish = videoContentInfoBean.isWish();
                    updateWishUi();

                    videoNameId = videoContentInfoBean.getVideoNameId();
                    binding.videoDetailNameTv.setText(videoContentInfoBean.getTitle());
                    binding.videoNameTv.setText(videoContentInfoBean.getTitle());
                    binding.otherNameTv.setText(videoContentInfoBean.getAka());
                    binding.publishTimeTv.setText(videoContentInfoBean.getPubdate());
                    binding.videoDurationTv.setText(videoContentInfoBean.getDurations());
                    binding.videoDescTv.setText(videoContentInfoBean.getIntro());
                    // Only the first genre is shown; with no genres, both the value and its label
                    // are hidden.
                    if (videoContentInfoBean.getGenres().size() > 0) {
                        binding.typeTv.setText(videoContentInfoBean.getGenres().get(0).getName());
                    } else {
                        binding.typeTv.setVisibility(View.GONE);
                        binding.typeTipsTv.setVisibility(View.GONE);
                    }
                    ImageLoaderUtils.displayImage(videoContentInfoBean.getPic(), binding.videoPicIv, 4);

                    actorsAdapter.setNewData(videoContentInfoBean.getActors());
                    directorsAdapter.setNewData(videoContentInfoBean.getDirectors());
                    writersAdapter.setNewData(videoContentInfoBean.getWriters());

                    // Each cast list and its title are hidden when the list is null or empty, so
                    // no empty header is left behind.
                    if (videoContentInfoBean.getActors() == null || videoContentInfoBean.getActors().size() == 0) {
                        binding.actRv.setVisibility(View.GONE);
                        binding.actTipsTv.setVisibility(View.GONE);
                    }

                    if (videoContentInfoBean.getDirectors() == null || videoContentInfoBean.getDirectors().size() == 0) {
                        binding.directorRv.setVisibility(View.GONE);
                        binding.directorTipsTv.setVisibility(View.GONE);
                    }

                    if (videoContentInfoBean.getWriters() == null || videoContentInfoBean.getWriters().size() == 0) {
                        binding.scriptwriterRv.setVisibility(View.GONE);
                        binding.scriptwriterTipsTv.setVisibility(View.GONE);
                    }

                    binding.doubanRakingTv.setText(videoContentInfoBean.getDbRating());
                    binding.imdbRakingTv.setText(videoContentInfoBean.getImdbRating());


                    // Ratings arrive as strings on a 10-point scale and are halved for five stars,
                    // so "8.4" shows 4.2. An empty or missing rating shows no stars.
                    binding.doubanRb.setMax(10);
                    binding.doubanRb.setStepSize(0.5f);
                    binding.doubanRb.setIsIndicator(true);
                    // Float.parseFloat throws if the rating is not empty but also not numeric, so
                    // these strings must be plain numbers.
                    binding.doubanRb.setRating(TextUtils.isEmpty(videoContentInfoBean.getDbRating()) ? 0 : Float.parseFloat(videoContentInfoBean.getDbRating()) / 2);

                    binding.imdbRb.setMax(10);
                    binding.imdbRb.setNumStars(5);
                    binding.imdbRb.setIsIndicator(true);
                    binding.imdbRb.setRating(TextUtils.isEmpty(videoContentInfoBean.getImdbRating()) ? 0 : Float.parseFloat(videoContentInfoBean.getImdbRating()) / 2);


                    // 简介超过 5 行时显示展开按钮
                    binding.videoDescTv.post(new Runnable() {
                        @Override
                        public void run() {
                            TextPaint paint = binding.videoDescTv.getPaint();
                            int screenWidth = getActivity().getResources().getDisplayMetrics().widthPixels;
                            StaticLayout staticLayout = new StaticLayout(videoContentInfoBean.getIntro(), paint, (int) (screenWidth - ScreenUtils.dip2px(12)), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
                            int lineCount = staticLayout.getLineCount();
                            if (lineCount > 5) {
                                binding.videoDescIv.setVisibility(View.VISIBLE);

                            } else {
                                binding.videoDescIv.setVisibility(View.GONE);
                            }
                        }
                    });

                } else {
                    binding.rootView.setVisibility(View.GONE);

                }
            }
        });


        // Receives the result of requestDoWish and redraws the button. Only a true value changes
        // the look.
        viewModel.doWish.observe(this, wish -> {
            this.doWish = wish;
            updateWishUi();
        });

    }

    @Override
    public void initListener() {
        super.initListener();
        // Each list opens the same explore screen with the tapped person's id and name. The second
        // argument is always 5; the third is 3 for writers, 1 for actors and 2 for directors.
        writersAdapter.setOnItemClickListener((adapter, view, position) -> {

            ExploreTypeVideoActivity.start(getActivity(), writersAdapter.getData().get(position).getId(), 5, 3, writersAdapter.getData().get(position).getName());

        });

        actorsAdapter.setOnItemClickListener((adapter, view, position) -> ExploreTypeVideoActivity.start(getActivity(), actorsAdapter.getData().get(position).getId(), 5, 1, actorsAdapter.getData().get(position).getName()));
        directorsAdapter.setOnItemClickListener((adapter, view, position) -> ExploreTypeVideoActivity.start(getActivity(), directorsAdapter.getData().get(position).getId(), 5, 2, directorsAdapter.getData().get(position).getName()));


        // Tapping the text can only expand it, because the block runs only while it is collapsed.
        // The arrow icon below toggles both ways.
        binding.videoDescTv.setOnClickListener(view -> {

            if (!expandDescFlag) {
                binding.videoDescIv.setImageResource(expandDescFlag ? R.drawable.video_desc_down_icon : R.drawable.video_desc_up_icon);
                binding.videoDescTv.setMaxLines(expandDescFlag ? 5 : Integer.MAX_VALUE);
                expandDescFlag = !expandDescFlag;
            }

        });

        binding.videoNameTv.setOnClickListener(view -> ExploreTypeVideoActivity.start(getActivity(), (int) videoNameId, 4));

        // expandFlag picks the direction and is then flipped, so each tap reverses the panel's
        // last state.
        binding.detailUpDownTv.setOnClickListener(view -> {
            if (expandFlag) {
                animateBottom();
            } else {
                animateTop();
            }
            expandFlag = !expandFlag;
        });

        // Whether the click listener is attached depends on doWish at the moment this runs.
        if (!doWish) {
            binding.wantTv.setOnClickListener(view -> {
                viewModel.requestDoWish(videoNameId);

            });
        }

        binding.videoDescIv.setOnClickListener(view -> {
            // The icon and line limit are chosen from the state before the flip. For example, when
            // collapsed (false) the icon becomes the up arrow and maxLines becomes unlimited; then
            // the flag becomes true.
            binding.videoDescIv.setImageResource(expandDescFlag ? R.drawable.video_desc_down_icon : R.drawable.video_desc_up_icon);
            binding.videoDescTv.setMaxLines(expandDescFlag ? 5 : Integer.MAX_VALUE);
            expandDescFlag = !expandDescFlag;

        });
    }

    /**
     * Only moves one way: when doWish is true it greys the button, replaces its label and strips
     * its drawables. When false it leaves the button as it is.
     */
    private void updateWishUi() {
        if (doWish) {
            binding.wantTv.setSv_fillColor(getResources().getColor(R.color.color_BABABA));
            binding.wantTv.setSvStartColoEndColor(getResources().getColor(R.color.color_BABABA), getResources().getColor(R.color.color_BABABA), 0);
            binding.wantTv.setText("已想看");
            binding.wantTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_video_detail;
    }

    @Override
    public int initVariableId() {
        // The id of the layout's viewModel binding variable.
        return BR.viewModel;
    }

    /**
     * 上下滑动超过 100px 时展开或收起详情面板
     */
    private void initRecommendDialog(View view) {
        // These two bounds are compared with the panel's top plus the swipe distance, but every
        // branch below still returns true, so they only choose which log line is written.
        int maxHeight = (int) (ScreenUtils.getStatusHeight() + ScreenUtils.dip2px(208));
        int minHeight = (int) (ScreenUtils.getScreenHeight() - ScreenUtils.dip2px(240));

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = x;
                        lastY = y;
                        break;
                    // The swipe counts only on release: more than 100px up expands and more than
                    // 100px down collapses. For example, down at y=900 and up at y=760 gives diffY
                    // = -140, so animateTop runs; a 60px move does nothing.
                    case MotionEvent.ACTION_UP:
                        int diffY = y - lastY;
                        if (diffY < -100 && !isAnimating) {
                            expandFlag = true;
                            animateTop();
                        } else if (diffY > 100 && !isAnimating) {
                            expandFlag = false;
                            animateBottom();
                        }

                        if (maxHeight > view.getTop() + diffY) {
                            KLog.e("弹窗很高1");
                            return true;
                        } else if (minHeight < view.getTop() + diffY) {
                            KLog.e("弹窗很很低1");
                            return true;
                        }
                        KLog.e("正常状态1");


                        break;
                }
                // Returning true for every event makes the panel take all touches, so views behind
                // it never get them.
                return true;
            }
        });
    }

    /**
     * 上移展开详情面板
     */
    private void animateTop() {
        // isAnimating blocks overlapping animations and is cleared only in onAnimationEnd. The
        // touch handler and the toggle button both depend on it.
        if (isAnimating) {
            return;
        }
        isAnimating = true;
        // Moves from translationY 0 up by the full screen height less 250dp and the status bar.
        // With fitSystem the resting top is H - status - 50dp, so the new top is 200dp; without
        // it, the top lands at 200dp + status.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.rootView, "translationY", 0, -(int) ((ScreenUtils.getAllScreenHeight(getActivity()) - ScreenUtils.dip2px(250) - ScreenUtils.getStatusHeight())));
        objectAnimator.setDuration(200);
        objectAnimator.start();
        // The listener is added after start(), but the animator and this code run on the same main
        // thread, so the end callback is still delivered.
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
                // The label and arrow change only once the animation ends, so they always match
                // the panel's final position.
                binding.detailUpDownTv.setText("收起");
                binding.detailUpDownTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.video_detail_down_icon, 0, 0, 0);
            }
        });
    }

    /**
     * 下移收起详情面板
     */
    private void animateBottom() {
        if (isAnimating) {
            return;
        }
        isAnimating = true;
        // The reverse of animateTop: from the same raised offset back to 0. Because it always
        // starts from that offset, calling it while the panel is down would first make the panel
        // jump up.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.rootView, "translationY", -(int) ((ScreenUtils.getAllScreenHeight(getActivity()) - ScreenUtils.dip2px(250) - ScreenUtils.getStatusHeight())), 0);
        objectAnimator.setDuration(200);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
                binding.detailUpDownTv.setText("展开");
                binding.detailUpDownTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.video_detail_up_icon, 0, 0, 0);
            }
        });


    }


}
