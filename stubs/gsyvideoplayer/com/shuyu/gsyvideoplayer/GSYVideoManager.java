package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager: the one shared "media device". It remembers which
 * player uses it now (and which one opened the fullscreen copy), that player's list tag and
 * position and the mute flag, and passes pause / resume / release on to that player.
 */
public class GSYVideoManager {

    public static final int FULLSCREEN_ID = R.id.custom_full_id;
    public static final int SMALL_ID = R.id.custom_small_id;

    private static GSYVideoManager instance;

    private GSYBaseVideoPlayer listener;
    private GSYBaseVideoPlayer lastListener;
    private String playTag = "";
    private int playPosition = -22;
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    public GSYBaseVideoPlayer lastListener() {
        return lastListener;
    }

    public void setLastListener(GSYBaseVideoPlayer lastListener) {
        this.lastListener = lastListener;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    /** Pauses whatever plays now. */
    public void pause() {
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    /** Forgets the current player and its list slot. */
    public void releaseMediaPlayer() {
        listener = null;
        playTag = "";
        playPosition = -22;
    }

    public static void onPause() {
        if (instance().listener != null) {
            instance().listener.onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener != null) {
            instance().listener.onVideoResume();
        }
    }

    /** Stops and resets the current player. */
    public static void releaseAllVideos() {
        if (instance().listener != null) {
            instance().listener.onCompletion();
        }
        instance().releaseMediaPlayer();
    }

    /**
     * Leaves fullscreen if a fullscreen copy is shown in this context's activity.
     *
     * @return true when there was one (the back press is used up)
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        View content = activity == null ? null : activity.findViewById(android.R.id.content);
        if (content == null || content.findViewById(FULLSCREEN_ID) == null) {
            return false;
        }
        if (instance().lastListener != null) {
            instance().lastListener.onBackFullscreen();
        }
        return true;
    }
}
