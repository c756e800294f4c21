/*
 * Sends analytics events to GrowingIO. Each method packs its arguments into a JSONObject under
 * keys ending in _var and tracks it under a fixed event name. Most string constants are values for
 * callers to pass as play mode, play method or ad column name, while two are key names matching
 * keys used here. The class keeps no state and fetches the GrowingIO singleton on each call. If
 * building the JSON throws, the stack trace is printed and the event is not sent.
 */
package com.video.pets.utils;

import com.growingio.android.sdk.collection.GrowingIO;

import org.json.JSONException;
import org.json.JSONObject;

public class GrowingIOTrackUtil {
    public static final String VIDEO_PLAY_MODEL_BY_LIST = "列表播放";
    public static final String VIDEO_PLAY_MODEL_BY_FULLSCREEN = "全屏播放";
    public static final String VIDEO_PLAY_MODEL_BY_DETAIL = "详情播放";
    /**
     * A value for adColumnName_var in adColumnShow and adColumnClick.
     */
    public static final String TRACK_AD_COLUMN_KAIPING = "开屏";
    /**
     * These two strings are the same as the keys under which videoImp and related methods store
     * flowName and module.
     */
    public static final String TRACK_FLOWNAME_VAR = "flowName_var";
    public static final String TRACK_MODULE_VAR = "module_var";
    public static final String VIDEO_PLAY_METHOD_BY_CLICK = "点击";
    public static final String VIDEO_PLAY_METHOD_BY_REPLAY = "重播";
    public static final String VIDEO_PLAY_METHOD_BY_AUTO = "自动";

    //登录埋点
    public static void login(String loginType_var) {
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject object = new JSONObject();
        try {
            // The login method arrives as a caller-chosen string and is stored unchanged.
            object.put("loginType_var", loginType_var);
            growingIO.track("login", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //视频曝光埋点
    public static void videoImp(String anchorId, String anchorName, String videoId, String videoName,
                                String videoTitle, String flowName, String module, String position) {
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject object = new JSONObject();
        try {
            // Each argument is stored as given. Under org.json, putting a null value removes the
            // key rather than storing null, so the event simply lacks that field.
            object.put("anchorId_var", anchorId);
            object.put("anchorName_var", anchorName);
            object.put("videoId_var", videoId);
            object.put("videoName_var", videoName);
            object.put("videoTitle_var", videoTitle);
            object.put("flowName_var", flowName);
            object.put("module_var", module);
            object.put("position_var", position);
            growingIO.track("videoImp", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //详情页浏览埋点
    public static void videoDetailPageView(String anchorId, String anchorName, String videoId,
                                           String videoTitle, String flowName,
                                           String module) {
        // Sends the same identity fields as videoImp, without videoName and position.
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("anchorId_var", anchorId);
            object.put("anchorName_var", anchorName);
            object.put("videoId_var", videoId);
            object.put("videoTitle_var", videoTitle);
            object.put("flowName_var", flowName);
            object.put("module_var", module);
            growingIO.track("videoDetailPageView", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //视频点击埋点，playMode_var 播放模式
    public static void videoClick(String anchorId, String anchorName, String videoId, String videoName,
                                  String videoTitle, String flowName, String module, String position, String playMode_var) {
        // Sends the same fields as videoImp plus playMode_var, which takes a string such as one of
        // the VIDEO_PLAY_MODEL_BY constants.
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("anchorId_var", anchorId);
            object.put("anchorName_var", anchorName);
            object.put("videoId_var", videoId);
            object.put("videoName_var", videoName);
            object.put("videoTitle_var", videoTitle);
            object.put("flowName_var", flowName);
            object.put("module_var", module);
            object.put("position_var", position);
            object.put("playMode_var", playMode_var);
            growingIO.track("videoClick", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports one playback: the identity fields from videoImp, plus start time, start progress,
     * duration, seconds played and progress at exit, all as preformatted strings.
     */
    public static void videoPlay(String anchorId, String anchorName, String videoId, String videoName,
                                 String videoTitle, String flowName, String module, String position,
                                 String videoPlayStartTime_var, String videoPlayProgressStart_var,
                                 String videoDuration_var, String videoPlaySec_var, String videoPlayProgressExit_var) {
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("anchorId_var", anchorId);
            object.put("anchorName_var", anchorName);
            object.put("videoId_var", videoId);
            object.put("videoName_var", videoName);
            object.put("videoTitle_var", videoTitle);
            object.put("flowName_var", flowName);
            object.put("module_var", module);
            object.put("position_var", position);
            object.put("videoPlayStartTime_var", videoPlayStartTime_var);//视频播放开始时间
            object.put("videoPlayProgressStart_var", videoPlayProgressStart_var);//视频开始播放进度
            object.put("videoDuration_var", videoDuration_var);
            object.put("videoPlaySec_var", videoPlaySec_var);
            object.put("videoPlayProgressExit_var", videoPlayProgressExit_var);//视频退出时播放进度
            growingIO.track("videoPlay", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Records an impression of an ad column. The event is named adColumnImp rather than after this
     * method.
     */
    public static void adColumnShow(String adColumnName_var){
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("adColumnName_var", adColumnName_var);
            growingIO.track("adColumnImp", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Click counterpart of adColumnShow, sent as the adColumnClick event.
     */
    public static void adColumnClick(String adColumnName_var){
        GrowingIO growingIO = GrowingIO.getInstance();
        JSONObject object = new JSONObject();
        try {
            object.put("adColumnName_var", adColumnName_var);
            growingIO.track("adColumnClick", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
