/*
 * Binds VideoNewBean rows, each with a SampleCoverVideo player, a like heart with counters and a
 * horizontal topic list, through BaseQuickAdapter's convert. convert fills the counters, gives the
 * row a new topic adapter, then calls initVideo. initVideo reapplies one shared
 * GSYVideoOptionBuilder to the row's player and starts or pauses it from item.isPlaying().
 * Progress totals are counted in the adapter's lastP and time fields, which all rows share and
 * which reset to zero right before a row starts playing. Partial updates arrive as Integer
 * payloads matching the UPDATE_* constants.
 */
package com.video.pets.main.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.video.pets.R;
import com.video.pets.main.model.VideoNewBean;
import com.video.pets.utils.CountUtil;
import com.video.pets.utils.FontUtils;
import com.video.pets.view.video.OnVideoClick;
import com.video.pets.view.video.SampleCoverVideo;
import com.video.pets.view.video.SquareCoverVideo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendVideoNewAdapter extends BaseQuickAdapter<VideoNewBean, BaseViewHolder> {
    private Context context;
    private Typeface typeface;
    /**
     * One builder reused by every row. initVideo sets all its options again before build() applies
     * them to that row's player.
     */
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    private boolean isFull = false;
    private boolean isHomeRecommend;
    private boolean isMy;
    private boolean fromDetail = false;
    /**
     * Shared by every row and reset whenever a row starts playing: the last reported progress and
     * the count of drops.
     */
    int lastP =0;
    int time =0;

    public void setFull(boolean full) {
        isFull = full;
    }

    public void setHomeRecommend(boolean homeRecommend) {
        isHomeRecommend = homeRecommend;
    }

    public void setMy(boolean my) {
        isMy = my;
    }

    public void setFromDetail(boolean fromDetail) {
        this.fromDetail = fromDetail;
    }

    /**
     * Starts with no data list and inflates adapter_recommend_video_item for each row. The
     * typeface is fetched once and reused.
     */
    public RecommendVideoNewAdapter(Context context) {
        super(R.layout.adapter_recommend_video_item, null);
        this.context = context;
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        typeface = FontUtils.getFontGoogleSansBold();
    }


    @Override
    protected void convert(final BaseViewHolder helper, final VideoNewBean item) {
        // Counts are parsed with Long.valueOf, so null or non-numeric text throws
        // NumberFormatException.
        helper
            .setText(R.id.like_count, CountUtil.getCount(Long.valueOf(item.getVideoLikeNum())))
                .setText(R.id.share_count, CountUtil.getCount(Long.valueOf(item.getVideoShareNum())))
                .setText(R.id.content, item.getVideoContent());
        helper.setTypeface(R.id.like_count, typeface)
                .setTypeface(R.id.share_count, typeface)
                .setTypeface(R.id.content, typeface);

        // A new horizontal layout manager and RecommendVideoTopicAdapter are made on every bind
        // and filled with this item's topics, so a reused row shows only the current item's topic
        // list.
        RecyclerView topic_rv =helper.getView(R.id.topic_rv);
        LinearLayoutManager layoutManager =new LinearLayoutManager(topic_rv.getContext(),LinearLayoutManager.HORIZONTAL,false);
        topic_rv.setLayoutManager(layoutManager);
        RecommendVideoTopicAdapter recommendVideoTopicAdapter =new RecommendVideoTopicAdapter();
        topic_rv.setAdapter(recommendVideoTopicAdapter);
        recommendVideoTopicAdapter.setNewData(item.getTopicList());
        // Taps on these ids reach the adapter's item-child click listener with the row position.
        helper.addOnClickListener(R.id.like_iv)
                .addOnClickListener(R.id.like_count)
                .addOnClickListener(R.id.share_count);

        // The heart is selected only when likeStatus equals "LIKE"; a null status throws
        // NullPointerException.
        helper.setImageResource(R.id.like_iv,item.getLikeStatus().equals("LIKE")?R.mipmap.heart_select_icon:R.mipmap.heart_icon);
        initVideo(helper, item);

    }

    /**
     * Reconfigures the shared builder for this row, applies it with build(gsyVideoPlayer), then
     * starts or pauses playback and installs a progress listener. This repeats on every full bind.
     */
    private void initVideo(BaseViewHolder helper, final VideoNewBean item) {
        final Map<String, String> header = new HashMap<>();
        // Passed to the player as request headers through setMapHeadData.
        header.put("tiger", "tiger");
        final SampleCoverVideo gsyVideoPlayer = (SampleCoverVideo) helper.getView(R.id.video_item_player);
        gsyVideoPlayer.loadCoverImage(item.getPicOssWay(), 0);
        // Empty handlers, so no adapter code reacts to taps or play toggles on the player.
        gsyVideoPlayer.setOnVideoClick(new OnVideoClick() {
            @Override
            public void singleClick() {
            }

            @Override
            public void touchDoubleUp() {
            }

            @Override
            public void videoPlay(boolean isPlaying, SquareCoverVideo gsyVideoPlayer) {
            }
        });
        // setPlayTag(TAG) and setPlayPosition tag the player in GSYVideoManager with this row.
        // With looping on, the clip restarts at its end and its progress drops.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(item.getVideoOssWay())
                .setVideoTitle("test")
                .setCacheWithPlay(true)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setPlayTag(TAG)
                .setMapHeadData(header)
                .setShowFullAnimation(true)//打开动画
                .setNeedLockFull(true)
                .setLooping(true)
                .setFullHideStatusBar(true)
                .setFullHideActionBar(true)
                .setAutoFullWithSize(true)
                .setNeedShowWifiTip(false)
                .setPlayPosition(helper.getLayoutPosition())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        KLog.e("onPrepared");
                        // Once prepared, the start button stays hidden and sound is on unless the
                        // player is in full screen.
                        gsyVideoPlayer.getStartButton().setVisibility(View.INVISIBLE);
                        if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(false);
                        }
                    }


                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        KLog.e("onQuitFullscreen");
                        GSYVideoManager.instance().setNeedMute(false);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        KLog.e("onEnterFullscreen");
                        GSYVideoManager.instance().setNeedMute(false);
                        // The cast requires the first extra callback argument to be a String.
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        KLog.e("onAutoComplete");
                    }
                }).build(gsyVideoPlayer);

        gsyVideoPlayer.getStartButton().setVisibility(View.INVISIBLE);
        // A start happens only when the player's state is not 2. The shared counters are cleared
        // just before it, so the new run's total begins at 0. A paused item or a player in state 2
        // leaves the counters as they are.
        if(item.isPlaying()){
            if(gsyVideoPlayer.getCurrentState()!=2) {
                lastP = 0;
                time = 0;
                gsyVideoPlayer.startPlayLogic();
            }
        }else{
            gsyVideoPlayer.onVideoPause();
            gsyVideoPlayer.getStartButton().setVisibility(View.INVISIBLE);
        }
        // Reads and writes the adapter-wide lastP and time. A drop counts as a wrap worth 100:
        // after a reset, reports 40, 98, 2 give time 1 and setProgress(102).
        gsyVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                KLog.e("onProgress "+progress);
                if((progress-lastP)<0){
                    time++;
                }
                lastP = progress;
                if(item.getProgress()!=(progress+time*100)){
                    item.setProgress(progress+time*100);
                }
            }
        });

    }



    /**
     * Payload binds refresh parts of a row without convert. With no payloads it falls back to the
     * full bind. Every payload is checked against all constants.
     */
    @Override
    public void onBindViewHolder(final BaseViewHolder helper, final int position, List<Object> payloads) {
        if (payloads == null || payloads.size() < 1) {
            onBindViewHolder(helper, position);
        } else {
            for (Object payload : payloads) {
                // Refreshes the like count and the heart together, with the same Long.valueOf and
                // "LIKE" rules as convert.
                if (payload instanceof Integer && (int) payload == UPDATE_VIDEO_LIKE) {
                    helper.setText(R.id.like_count, CountUtil.getCount(Long.valueOf(getData().get(position).getVideoLikeNum())));
                    helper.setImageResource(R.id.like_iv,getData().get(position).getLikeStatus().equals("LIKE")?R.mipmap.heart_select_icon:R.mipmap.heart_icon);
                }
                // Follow and transmit payloads are accepted but change nothing in this layout.
                if (payload instanceof Integer && (int) payload == UPDATE_VIDEO_FOLLOW) {
                }
                if (payload instanceof Integer && (int) payload == UPDATE_VIDEO_TRANSMIT) {
                }
                // Starts straight from isPlaying() without initVideo's state check, clearing the
                // shared counters first so the total restarts at 0.
                if (payload instanceof Integer && (int) payload == UPDATE_VIDEO_PLAY) {
                    final GSYVideoPlayer gsyVideoPlayer = helper.getView(R.id.video_item_player);
                    gsyVideoPlayer.getStartButton().setVisibility(View.INVISIBLE);
                    KLog.e("gsyVideoPlayer.getCurrentState()  "+gsyVideoPlayer.getCurrentState());

                    if(getData().get(position).isPlaying()){
                        lastP = 0;
                        time = 0;
                        gsyVideoPlayer.startPlayLogic();
                    }else{
                        gsyVideoPlayer.onVideoPause();
                    }
                }
                // Handled the same way as UPDATE_VIDEO_PLAY, including the counter reset.
                if (payload instanceof Integer && (int) payload == UPDATE_VIDEO_RESUME) {
                    final GSYVideoPlayer gsyVideoPlayer = helper.getView(R.id.video_item_player);
                    KLog.e("gsyVideoPlayer.getCurrentState()  "+gsyVideoPlayer.getCurrentState());
                    gsyVideoPlayer.getStartButton().setVisibility(View.INVISIBLE);
                    if(getData().get(position).isPlaying()){
                        lastP = 0;
                        time = 0;
                        gsyVideoPlayer.startPlayLogic();

                    }else{
                        gsyVideoPlayer.onVideoPause();
                    }
                }
            }
        }
    }

 
    /**
     * Payload codes for notifyItemChanged(position, payload); each value selects its branch in
     * onBindViewHolder.
     */
    public static final int UPDATE_VIDEO_LIKE = 1;
    public static final int UPDATE_VIDEO_FOLLOW = 2;
    public static final int UPDATE_VIDEO_TRANSMIT = 3;
    public static final int UPDATE_VIDEO_PLAY = 4;
    public static final int UPDATE_VIDEO_RESUME = 5;
    public static final int UPDATE_COMMENT_COUNT = 6;
}
