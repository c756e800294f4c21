/*
 * Shows a full-screen, vertically paged list of videos that starts from the list and position
 * passed in the intent and keeps loading more pages from HomeViewModel. ViewPagerLayoutManager
 * reports page changes, and each change marks the selected item as playing and refreshes only that
 * row with a play payload. When the selected page nears the end, getVideoRec is called, and the
 * videoNewBeanListLiveData observer appends the reply, clears loadingMore and settles pageNum.
 * onPause, onResume and onDestroy stop or restart the current row's video. A rounded-background
 * stuffer for danmaku is nested here as well.
 */
package com.video.pets.main.view.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxSubscriptions;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.view.dialog.BaseDialog;
import com.video.pets.BR;
import com.video.pets.R;
import com.video.pets.comm.CommRxBusBean;
import com.video.pets.comm.base.BaseActivity;
import com.video.pets.comm.statusbar.StatusBarUtil;
import com.video.pets.databinding.ActivityNewVideoDetailBinding;
import com.video.pets.main.model.VideoBean;
import com.video.pets.main.model.VideoNewBean;
import com.video.pets.main.view.adapter.CommentExpandAdapter;
import com.video.pets.main.view.adapter.RecommendVideoNewAdapter;
import com.video.pets.main.viewmodel.HomeViewModel;
import com.video.pets.view.viewpage.OnViewPagerListener;
import com.video.pets.view.viewpage.ViewPagerLayoutManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;

/**
 * 视频详情页
 */
public class VideoNewDetailActivity extends BaseActivity<ActivityNewVideoDetailBinding,HomeViewModel> {
    public static final String COMMENT_ID = "comment_id";
    public static final String TYPE = "type";
    public static final String VIDEO_ID = "video_id";
    public static final String SHOW_COMMENT = "show_comment";
    public static final int CommentType = 10;
    /**
     * Index of the page that is playing now; each playback update in this class reads or writes
     * it.
     */
    int currentPosintion = 0;
    private DanmakuContext mContext;
    private ViewPagerLayoutManager myLayoutManager;
    private long videoId;
    private int type;
    private long userId;
    private long commentId;

    private long mSelVideoId;
    private List<VideoBean> videoBeanList = new ArrayList<>();
    boolean onDestroyFlag;
    private Disposable disposable;
    private boolean autoShowComment;
    private BaseDialog mCommentInputDialog;
    private ExpandableListView expandableListView;
    private BaseDialog mCommentListDialog;
    private CommentExpandAdapter adapter;
    private boolean isMy;
    private boolean isRefresh;
    private boolean likeFlag;

    RecommendVideoNewAdapter recommendVideoAdapter;
    private BaseDialog.ViewHolder mViewHolder;
    /**
     * Next page number for getVideoRec; it starts at 1 even though the first videos come from the
     * intent.
     */
    int pageNum=1;
    /** True from a load-more request until its reply, so no second page is asked for meanwhile. */
    boolean loadingMore;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Turns off fitsSystem before the layout id is returned, so the videos can draw behind the
        // system bars.
        fitsSystem=false;
        return R.layout.activity_new_video_detail;
    }



    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public HomeViewModel initViewModel() {
        return new HomeViewModel(this);
    }

    @Override
    public void initData() {
        super.initData();
        StatusBarUtil.setBottomNavigation(this);
        rxBusSubscriptions();
        myLayoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL,false);
        recommendVideoAdapter = new RecommendVideoNewAdapter(this);
        recommendVideoAdapter.setFromDetail(true);
        recommendVideoAdapter.setFull(true);

        // The pager manager is attached before the adapter, so each page fills the screen and page
        // callbacks fire once items are laid out.
        binding.recommendRv.setLayoutManager(myLayoutManager);
        binding.recommendRv.setAdapter(recommendVideoAdapter);
        // Unchecked cast of the serialized list put in by the caller under "VideoData"; setNewData
        // then gets whatever the caller sent.
        List<VideoNewBean>  listRecommeVideoBean = (List<VideoNewBean>) getIntent().getSerializableExtra("VideoData");
        currentPosintion=getIntent().getIntExtra("position",0);

        recommendVideoAdapter.setNewData(listRecommeVideoBean);
        // Starts on the tapped item; for example, position 4 opens on the fifth video and leaves
        // isFirst to start its playback in onInitComplete.
        myLayoutManager.scrollToPosition(currentPosintion);




    }




    @Override
    public void initListener() {
        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        VideoNewDetailActivity activity=this;

        // Only records the tapped row as current; the switch has no cases, so no child view
        // triggers anything else.
        recommendVideoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            KLog.e("onItemChildClick");
            activity.currentPosintion = position;
            switch (view.getId()){


            }
        });
        myLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                KLog.e("onInitComplete");
                // onDestroyFlag is also set in onPause, so a layout that finishes while the screen
                // is paused starts no video.
                if(!onDestroyFlag){
                    // Posted so the adapter holds its data and the rows exist before the payload
                    // update reaches them.
                    binding.recommendRv.post(()->{

                        // When opened at the first item, it is started on each init callback that
                        // finds data.
                        if(currentPosintion==0&&recommendVideoAdapter.getData().size()>0){
                            recommendVideoAdapter.getData().get(currentPosintion).setPlaying(true);
                            recommendVideoAdapter.notifyItemChanged(currentPosintion,RecommendVideoNewAdapter.UPDATE_VIDEO_PLAY);

                        }

                        // When opened at a later item, isFirst lets this start it only once, so
                        // later init callbacks do not start it again.
                        if (currentPosintion!=0&&isFirst){
                            isFirst=false;
                            recommendVideoAdapter.getData().get(currentPosintion).setPlaying(true);
                            recommendVideoAdapter.notifyItemChanged(currentPosintion,RecommendVideoNewAdapter.UPDATE_VIDEO_PLAY);

                        }
                    });
                }


            }

            @Override
            public void onPageRelease(boolean isNext, int position) {

            }

            @Override
            public void onPageSelected(int position, boolean isNext) {

                KLog.e( "选择位置:" + position + " 下一页:" + isNext + " currentPosintion " + position);


                // Selecting the page that is already current does nothing, so a settle on the same
                // page does not restart it.
                if(currentPosintion!=position){
                    currentPosintion=position;
                    recommendVideoAdapter.getData().get(currentPosintion).setPlaying(true);
                    recommendVideoAdapter.notifyItemChanged(currentPosintion,RecommendVideoNewAdapter.UPDATE_VIDEO_PLAY);
                }
                if(recommendVideoAdapter!=null){

                    // Asks for more once the selected video is fewer than 3 from the end. pageNum
                    // is sent and then incremented, so requests go 1, 2, 3 and so on; a page that
                    // does not arrive is asked for again.
                    if(!loadingMore&&recommendVideoAdapter.getData().size()-position<3){
                        loadingMore=true;
                        viewModel.getVideoRec(pageNum++);


                    }




                }



            }


            @Override
            public void scrollVerticallyBy(int dy) {

            }
        });


    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each reply to getVideoRec arrives here, whether it loaded a page or failed.
        viewModel.videoNewBeanListLiveData.observe(this, new Observer<List<VideoNewBean>>() {
            @Override
            public void onChanged(List<VideoNewBean> data) {
                // A null list is a page that did not arrive, so pageNum goes back to it.
                if (data==null){
                    pageNum--;
                }
                // Cleared for every reply, including a null or empty one, so the next page change
                // may ask again.
                loadingMore=false;
                if (data!=null&&data.size()>0){
                    // isRefresh replaces the whole list, and otherwise the page is appended after
                    // the videos already shown.
                    if(isRefresh){
                        recommendVideoAdapter.setNewData(data);

                    }else {

                        recommendVideoAdapter.addData(data);

                    }
                }


                // The refresh layout is told the matching operation finished, so its spinner stops
                // even when nothing was added.
                if (isRefresh) {
                    binding.refreshLayout.finishRefresh();
                } else {
                    binding.refreshLayout.finishLoadMore();
                }


                // Only when the list is still empty after the reply does an empty view with the
                // "no data" text appear, with its add-pets and hot-video parts hidden.
                if (recommendVideoAdapter.getData().isEmpty()){
                    View emptyView = LayoutInflater.from(VideoNewDetailActivity.this).inflate(R.layout.comm_empty_my_pets_layout, null);
                    TextView title = emptyView.findViewById(R.id.title_tips);
                    RelativeLayout hotVideoLayout = emptyView.findViewById(R.id.hot_video_layout);
                    View addPets = emptyView.findViewById(R.id.add_pets);
                    addPets.setVisibility(View.GONE);
                    // VdsAgent is told of each visibility change made in code, so the GrowingIO
                    // SDK records it as it would a user action.
                    VdsAgent.onSetViewVisibility(addPets, View.GONE);
                    title.setText("暂无数据～");
                    hotVideoLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(hotVideoLayout, View.GONE);
                    recommendVideoAdapter.setEmptyView(emptyView);
                }



            }

        });

        // On a successful delete, a toast is shown and event code 21 is sent on the bus so other
        // screens can react.
        viewModel.getVideoDelMutableLiveData().observe(this,delete -> {

            if (delete){

                ToastUtils.showShort("视频已删除");

                RxBus.getDefault().post(new CommRxBusBean(21));

            }
        });



    }

    @Override
    public void onPause() {
        super.onPause();
        // Set here too, so a layout callback during the pause does not restart playback.
        onDestroyFlag=true;
        KLog.e("onPause ");
        // Only the current row is paused, using a play payload with playing set to false.
        if (recommendVideoAdapter.getData()!=null&&recommendVideoAdapter.getData().size()>0&&recommendVideoAdapter.getData().get(currentPosintion)!=null){
            recommendVideoAdapter.getData().get(currentPosintion).setPlaying(false);
            recommendVideoAdapter.notifyItemChanged(currentPosintion,RecommendVideoNewAdapter.UPDATE_VIDEO_PLAY);
            KLog.e("onPause ");

        }
    }
    /**
     * True until a start at a non-zero position has begun playback in onInitComplete.
     */
    boolean isFirst=true;

    @Override
    public void onResume() {
        super.onResume();

        onDestroyFlag=false;
        // The resume payload lets the row continue where it paused rather than rebinding it.
        if (recommendVideoAdapter.getData()!=null&&recommendVideoAdapter.getData().size()>0&&recommendVideoAdapter.getData().get(currentPosintion)!=null){
            recommendVideoAdapter.getData().get(currentPosintion).setPlaying(true);
            recommendVideoAdapter.notifyItemChanged(currentPosintion,RecommendVideoNewAdapter.UPDATE_VIDEO_RESUME);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onDestroyFlag=true;
        // The bus subscription is removed first, so no events reach this activity once it is gone.
        RxSubscriptions.remove(disposable);
        if (recommendVideoAdapter.getData()!=null&&recommendVideoAdapter.getData().size()>0&&recommendVideoAdapter.getData().get(currentPosintion)!=null){
            recommendVideoAdapter.getData().get(currentPosintion).setPlaying(false);
            recommendVideoAdapter.notifyItemChanged(currentPosintion,RecommendVideoNewAdapter.UPDATE_VIDEO_PLAY);
        }




    }




    /**
     * Subscribes to every CommRxBusBean, keeps the Disposable for onDestroy, and registers it with
     * RxSubscriptions.
     */
    private void rxBusSubscriptions() {
        disposable = RxBus.getDefault()
                .toObservable(CommRxBusBean.class)
                .subscribe(new Consumer<CommRxBusBean>() {
                    @Override
                    public void accept(CommRxBusBean commRxBusBean) throws Exception {

                    }
                });
        RxSubscriptions.add(disposable);
    }


    /**
     * Corner radius, in pixels, for the danmaku background's rounded rectangle.
     */
    private static int DANMU_RADIUS = 14;
    private static float DANMU_TEXT_SIZE = 13.0F;
    private static int DANMU_PADDING = 8;
    /**
     * Never assigned here, so it keeps Java's default of 0 and the background fills the whole
     * measured area.
     */
    private static int DANMU_PADDING_INNER;
    private static int BITMAP_WIDTH = 20;
    private static int BITMAP_HEIGHT = 20;
    /**
     * Gives each danmaku a rounded, semi-transparent dark background and draws no text stroke.
     */
    private static class BackgroundCacheStuffer extends SpannedCacheStuffer {
        /**
         * One Paint is shared by every background draw, so no object is allocated for each frame.
         */
        final Paint paint = new Paint(); // 只需要创建一个Paint, 重复使用即可

        @Override
        public void measure(BaseDanmaku danmaku, TextPaint paint, boolean fromWorkerThread) {
            // Padding is set before the parent measures, so paintWidth and paintHeight include 10
            // pixels on each side for the background.
            danmaku.padding = 10;
            super.measure(danmaku, paint, fromWorkerThread);
        }

        @Override
        public void drawBackground(BaseDanmaku danmaku, Canvas canvas, float left, float top) {
            paint.setAntiAlias(true); // 设置画笔抗锯齿
            // ARGB with alpha 0x99, that is 153 of 255 or about 60 percent opaque black.
            paint.setColor(0x99000000);
            // The rectangle spans from (left, top) to left + paintWidth and top + paintHeight,
            // each edge moved in by DANMU_PADDING_INNER, with radius 14 on both axes.
            canvas.drawRoundRect(new RectF(left + DANMU_PADDING_INNER, top + DANMU_PADDING_INNER, left + danmaku.paintWidth - DANMU_PADDING_INNER, top + danmaku.paintHeight - DANMU_PADDING_INNER), DANMU_RADIUS, DANMU_RADIUS, paint);
        }

        /**
         * The body is empty and does not call the parent, so no stroke outline is drawn around
         * danmaku text.
         */
        @Override
        public void drawStroke(BaseDanmaku danmaku, String lineText, Canvas canvas, float left, float top, Paint paint){
        }

    }


}
