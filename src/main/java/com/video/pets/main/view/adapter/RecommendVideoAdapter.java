/*
 * Binds VideoBean rows of a feed, each with a SampleCoverVideo player plus like, share, comment
 * and follow controls, through BaseQuickAdapter's convert. convert fills the counters and user
 * info, registers child click ids, then calls initVideo. initVideo reapplies one shared
 * GSYVideoOptionBuilder to the row's player and starts or pauses it from item.isPlaying(). A
 * progress listener writes a running total back into the item. Partial rebinds arrive as Integer
 * payloads matching the UPDATE_* constants, so callers can refresh one counter, the follow icon or
 * playback without a full convert.
 */
package com.video.pets.main.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.video.pets.R;
import com.video.pets.app.TigerApplication;
import com.video.pets.comm.utils.ViewUtil;
import com.video.pets.main.model.VideoBean;
import com.video.pets.utils.CountUtil;
import com.video.pets.utils.FontUtils;
import com.video.pets.utils.ImageLoaderUtils;
import com.video.pets.view.video.OnVideoClick;
import com.video.pets.view.video.SampleCoverVideo;
import com.video.pets.view.video.SquareCoverVideo;

import io.reactivex.annotations.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendVideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {
    private Context context;
    private Typeface typeface;
    /**
     * One builder reused by every row. initVideo overwrites its settings and build() applies them
     * to that row's player, so each call must set every per-row value again.
     */
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    private boolean isFull = false;
    /**
     * Combined with the activity config, decides in convert whether the send-coin button keeps its
     * layout state.
     */
    private boolean isHomeRecommend;
    /**
     * When true, convert starts with the follow button hidden, though a follow flag of "20" shows
     * it again.
     */
    private boolean isMy;
    private boolean fromDetail = false;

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
     * Inflates adapter_video_item for each row. The typeface is fetched once and reused for the
     * bold counters and content.
     */
    public RecommendVideoAdapter(@Nullable List<VideoBean> data, Context context) {
        super(R.layout.adapter_video_item, data);
        this.context = context;
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        typeface = FontUtils.getFontGoogleSansBold();
    }

    /**
     * Parses the stored comment count, adds one and stores the CountUtil-formatted result back,
     * e.g. "7" becomes CountUtil.getCount(8). The text must parse as a plain int or
     * Integer.parseInt throws NumberFormatException. notifyDataSetChanged rebinds all visible
     * rows, rerunning initVideo for each.
     */
    public void addCommentCount(int position) {
        int commentCount = Integer.parseInt(getData().get(position).getCommentCount());
        getData().get(position).setCommentCount(CountUtil.getCount(commentCount + 1));
        notifyDataSetChanged();
    }

    /**
     * Mirrors addCommentCount but subtracts one with no lower bound, so "0" reaches
     * CountUtil.getCount as -1.
     */
    public void deleteCommentCount(int position) {
        int commentCount = Integer.parseInt(getData().get(position).getCommentCount());
        getData().get(position).setCommentCount(CountUtil.getCount(commentCount - 1));
        notifyDataSetChanged();

    }

    /**
     * Full bind for one row, run in this order: counters, send-coin layout, follow state, avatar,
     * click ids, player setup, then the review overlay.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final VideoBean item) {
        KLog.e("item.getLikeCount()"+item.getLikeCount());
        // Counts arrive as strings, and Integer.valueOf throws NumberFormatException on null or
        // non-numeric text. The name falls back to an empty string when there is no user model.
        helper.setText(R.id.like_count, CountUtil.getCount(Integer.valueOf(item.getLikeCount())))
                .setText(R.id.share_count, CountUtil.getCount(Integer.valueOf(item.getTransmitCount())))
                .setText(R.id.name, item.getUserInfoModel() != null ? item.getUserInfoModel().getNickName() : "")
                .setText(R.id.comment_count, CountUtil.getCount(Integer.valueOf(item.getCommentCount())))
                .setText(R.id.content, item.getContent());
        // The label is hidden on every bind, yet it still gets a click id below.
        helper.setVisible(R.id.label, false);
        helper.setTypeface(R.id.like_count, typeface)
                .setTypeface(R.id.share_count, typeface)
                .setTypeface(R.id.content, typeface);

        // The send-coin button is left alone only on the home recommend feed, and only when no
        // activity config is loaded or the config reports on. In every other case it is hidden and
        // share_count's margin is adjusted through ViewUtil.
        if(isHomeRecommend&&(TigerApplication.getActivityConfigBean()==null||(TigerApplication.getActivityConfigBean()!=null&&TigerApplication.getActivityConfigBean().isOnOff()))) {
        }else{
            helper.getView(R.id.tv_send_coin).setVisibility(View.GONE);
            ViewUtil.setViewMargin(helper.getView(R.id.share_count),true,0,14,0,0);
        }
        // Default follow visibility; the follow flag below can override it.
        if (isMy) {
            helper.setVisible(R.id.follow, false);
        } else {
            helper.setVisible(R.id.follow, true);
        }
        if (item.getUserInfoModel() != null) {
            // Flag "20" shows the follow button with home_attention_icon. "10" or "30" swaps in
            // the already-followed icon and hides it. Any other value keeps the default from isMy.
            // getFollowFlag() must be non-null or equals throws NullPointerException.
            if (item.getUserInfoModel().getFollowFlag().equals("20")) {
                helper.setImageResource(R.id.follow, R.mipmap.home_attention_icon);
                helper.setVisible(R.id.follow, true);

            } else if(item.getUserInfoModel().getFollowFlag().equals("30")||item.getUserInfoModel().getFollowFlag().equals("10")){
                helper.setImageResource(R.id.follow, R.mipmap.home_attention_already_icon);
                helper.setVisible(R.id.follow, false);
            }
            // A blank or missing avatar URL shows the bundled default avatar instead of loading.
            if (StringUtils.isNotBlank(item.getUserInfoModel().getAvatar())) {
                ImageLoaderUtils.displayImage(item.getUserInfoModel().getAvatar(), (ImageView) helper.getView(R.id.avater));
            } else {
                helper.setImageResource(R.id.avater, R.mipmap.default_avatar);
            }
            helper.setText(R.id.name, item.getUserInfoModel().getNickName());
        }
        // Each id is delivered to the adapter's item-child click listener with this row's
        // position, so the owner handles like, share, profile, follow, comment and send-coin taps.
        helper.addOnClickListener(R.id.like_count)
                .addOnClickListener(R.id.share_count)
                .addOnClickListener(R.id.avater)
                .addOnClickListener(R.id.follow)
                .addOnClickListener(R.id.comment_count)
                .addOnClickListener(R.id.label)
                .addOnClickListener(R.id.name)
                .addOnClickListener(R.id.pets_desc)
                .addOnClickListener(R.id.tv_send_coin);
        initVideo(helper, item);

        // Runs last, so it overrides the follow visibility chosen above. Status "10" or "30" hides
        // the overlay. The else branch restores the counters, avatar, content and name, while
        // follow keeps the visibility chosen above.
        if(StringUtils.isNotBlank(item.getReviewStatus())&&(item.getReviewStatus().equals("10")||item.getReviewStatus().equals("30"))){
            helper.setVisible(R.id.like_count, false)
                    .setVisible(R.id.share_count, false)
                    .setVisible(R.id.avater, false)
                    .setVisible(R.id.follow, false)
                    .setVisible(R.id.comment_count, false)
                    .setVisible(R.id.content, false)
                    .setVisible(R.id.name, false);

        }else{
            helper.setVisible(R.id.like_count, true)
                    .setVisible(R.id.share_count, true)
                    .setVisible(R.id.avater, true)
                    .setVisible(R.id.comment_count, true)
                    .setVisible(R.id.content, true)
                    .setVisible(R.id.name, true);
        }
    }

    /**
     * Reconfigures the shared builder for this row, applies it with build(gsyVideoPlayer), then
     * starts or pauses playback and installs a new progress listener. It runs on every full bind,
     * so all of this repeats whenever the row is rebound.
     */
    private void initVideo(BaseViewHolder helper, final VideoBean item) {
        // Passed to the player as request headers through setMapHeadData; this fixed pair is the
        // only entry.
        final Map<String, String> header = new HashMap<>();
        header.put("tiger", "tiger");
        final SampleCoverVideo gsyVideoPlayer = (SampleCoverVideo) helper.getView(R.id.video_item_player);
        gsyVideoPlayer.loadCoverImage(item.getPicUrl(), 0);
        // Empty handlers, so no adapter code reacts to single taps, double taps or play toggles on
        // the player.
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
        // setPlayTag(TAG) and setPlayPosition(layout position) tag the player in GSYVideoManager
        // with this row. setLooping(true) restarts the clip at its end, which is when the progress
        // listener sees progress drop.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(item.getOssWay())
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
                        // Shows the first extra callback argument as the full-screen title; the
                        // cast requires it to be a String.
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        KLog.e("onAutoComplete");
                    }
                }).build(gsyVideoPlayer);

        // The start button stays hidden in both branches. A playing item calls startPlayLogic only
        // when the player's state is not 2, so a rebind leaves a player in state 2 running as it
        // is. Any other item is paused.
        gsyVideoPlayer.getStartButton().setVisibility(View.INVISIBLE);
        if(item.isPlaying()){
            if(gsyVideoPlayer.getCurrentState()!=2) {
                gsyVideoPlayer.startPlayLogic();
            }
        }else{
            gsyVideoPlayer.onVideoPause();
            gsyVideoPlayer.getStartButton().setVisibility(View.INVISIBLE);
        }
        // A fresh listener is installed on each bind, so its counters start again at zero every
        // time the row is rebound.
        gsyVideoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            // This row's last reported progress and the count of its drops.
            int lastP = 0;
            int time = 0;

            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                  // A value lower than the last counts as one wrap, and the stored progress adds
                  // 100 per wrap. E.g. 95 then 3 gives time 1 and setProgress(103); a later drop
                  // from 90 to 5 gives 205.
                  if((progress-lastP)<0){
                      time++;
                  }
                lastP = progress;
                // Writes only when the total changed, so repeated reports leave the item
                // untouched.
                if(item.getProgress()!=(progress+time*100)){
                    item.setProgress(progress+time*100);
                }
            }
        });

    }



    /**
     * Payload binds refresh single parts of a row without running convert. With no payloads it
     * falls back to the two-argument onBindViewHolder, which does the full bind. Each payload is
     * checked against every constant, so several merged updates are all applied.
     */
    @Override
    public void onBindViewHolder(final BaseViewHolder helper, final int position, List<Object> payloads) {
        if (payloads == null || payloads.size() < 1) {
            onBindViewHolder(helper, position);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof Integer && (int) payload == UPDATE_VIDEO_LIKE) {
                    // Rereads the like count from the data list at position, with the same
                    // string-to-int rule as convert.
                    helper.setText(R.id.like_count, CountUtil.getCount(Integer.valueOf(getData().get(position).getLikeCount())));
                }
                if (payload instanceof Integer && (int) payload == UPDATE_VIDEO_FOLLOW) {
                    if (getData().get(position).getUserInfoModel() != null) {
                        // Unlike convert, the "20" case only changes the icon and leaves
                        // visibility as it was.
                        if (getData().get(position).getUserInfoModel().getFollowFlag().equals("20")) {
                            helper.setImageResource(R.id.follow, R.mipmap.home_attention_icon);
                        } else if(getData().get(position).getUserInfoModel().getFollowFlag().equals("30")||getData().get(position).getUserInfoModel().getFollowFlag().equals("10")){
                            helper.setImageResource(R.id.follow, R.mipmap.home_attention_already_icon);
                            // Fades follow from full to zero alpha over 1000 ms. With
                            // setFillAfter(false) the view returns to full opacity afterwards, so
                            // the end listener hides it.
                            final AlphaAnimation anim = new AlphaAnimation(1, 0);
                            anim.setDuration(1000);// 设置动画显示时间
                            anim.setFillAfter(false);
                            helper.getView(R.id.follow).startAnimation(anim);
                            anim.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                }

                                public void onAnimationRepeat(Animation animation) {
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    helper.setVisible(R.id.follow, false);
                                }
                            });
                        }
                    }
                }
                if (payload instanceof Integer && (int) payload == UPDATE_VIDEO_TRANSMIT) {
                    // Shows the transmit count as stored, without the CountUtil formatting that
                    // convert applies.
                    helper.setText(R.id.share_count, getData().get(position).getTransmitCount());
                }
                if (payload instanceof Integer && (int) payload == UPDATE_VIDEO_PLAY) {
                    // Starts or pauses straight from isPlaying(), without initVideo's state check,
                    // so startPlayLogic runs whatever the player's current state.
                    final GSYVideoPlayer gsyVideoPlayer = helper.getView(R.id.video_item_player);
                    gsyVideoPlayer.getStartButton().setVisibility(View.INVISIBLE);
                    KLog.e("gsyVideoPlayer.getCurrentState()  "+gsyVideoPlayer.getCurrentState());

                    if(getData().get(position).isPlaying()){
                        gsyVideoPlayer.startPlayLogic();
                    }else{
                        gsyVideoPlayer.onVideoPause();
                    }
                }
                // Handled the same way as UPDATE_VIDEO_PLAY.
                if (payload instanceof Integer && (int) payload == UPDATE_VIDEO_RESUME) {
                    final GSYVideoPlayer gsyVideoPlayer = helper.getView(R.id.video_item_player);
                    KLog.e("gsyVideoPlayer.getCurrentState()  "+gsyVideoPlayer.getCurrentState());
                    gsyVideoPlayer.getStartButton().setVisibility(View.INVISIBLE);
                    if(getData().get(position).isPlaying()){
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
