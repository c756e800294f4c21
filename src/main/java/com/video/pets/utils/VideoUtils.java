/*
 * Reports whether a GSY player is in fullscreen by finding the activity from a context and looking
 * for the fullscreen view id under its content view, then logs the result.
 */
package com.video.pets.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public class VideoUtils {

    public static boolean isFull(Context context){
        ViewGroup content = CommonUtil.scanForActivity(context).findViewById(android.R.id.content);

        View viewById = content.findViewById(GSYVideoManager.FULLSCREEN_ID);
        boolean backFrom = viewById != null;
        KLog.e("backFrom " + backFrom);
        return backFrom;
    }
}
