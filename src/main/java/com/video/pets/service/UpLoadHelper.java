/*
 * Keeps one process-wide helper that starts UploadService and tracks whether an upload is running.
 * startUpLoad checks connectivity, puts the text, video path, photo paths, topic ids and location
 * into intent extras under the keys UploadService reads, starts the service and raises the flag.
 * UploadService clears the flag on success, on failure or when it is destroyed.
 */
package com.video.pets.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.services.core.PoiItem;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;

import java.util.ArrayList;

public class UpLoadHelper {
    /**
     * Volatile so a thread that sees a non-null reference also sees the fully built object, which
     * the double-checked locking in getInstance relies on.
     */
    private static volatile UpLoadHelper instance;
    private boolean isUpLoading = false;

    public static UpLoadHelper getInstance() {
        if (instance == null) {
            synchronized (UpLoadHelper.class) {
                if (instance == null) {
                    instance = new UpLoadHelper();
                }
            }
        }
        return instance;
    }

    public void startUpLoad(Context context, String content, String videoPath, ArrayList<String> photos, ArrayList<Integer> topicList, PoiItem poiItem) {
        // With no connection nothing is started, the flag keeps its value and the user only gets a
        // toast.
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.showShort("当前无网络连接！");
            return;
        }
        Intent intent = new Intent(context, UploadService.class);

        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.putExtra("videoPath", videoPath);
        intent.putStringArrayListExtra("photos", photos);
        intent.putExtra("content", content);
        intent.putIntegerArrayListExtra("topicList", topicList);
        intent.putExtra("location", poiItem);
        context.startService(intent);

        // Set once the start is requested, not once the upload runs.
        isUpLoading = true;
    }

    public boolean isUpLoading() {
        return isUpLoading;
    }

    public void setIsUpLoading(boolean isStart) {
        isUpLoading = isStart;
    }
}
