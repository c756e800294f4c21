/*
 * Uploads a post in the background. Each start command copies the text, video path, photo paths,
 * topic ids and location from the intent into fields, then starts uploading. A non-empty video
 * path uploads that one file. Otherwise photos go up one at a time: after each success MyHandler
 * posts a message that runs publishPhotos again for the next index. Progress and errors are posted
 * on RxBus as UploadEvent objects. After the last file the read URLs are packed into a PublishBean
 * and sent through VideoViewModel.requestContentAdd. All callbacks share these fields, so a new
 * start command overwrites the state used by any upload still running.
 */
package com.video.pets.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zallevik.tigerobo.tigerobobaselib.bus.RxBus;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;
import com.zallevik.tigerobo.tigerobobaselib.utils.SPUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.StringUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.ToastUtils;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONFormatExcetion;
import com.zallevik.tigerobo.tigerobobaselib.utils.json.JSONToBeanHandler;
import com.video.pets.app.TigerApplication;
import com.video.pets.upload.model.PublishBean;
import com.video.pets.upload.viewmodel.VideoViewModel;
import com.video.pets.utils.aliyunoss.OSSUploadListener;
import com.video.pets.utils.aliyunoss.OssClient;

import io.reactivex.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UploadService extends Service {

    private String content;

    private String videoPath;

    private ArrayList<String> photos = new ArrayList<>();

    private ArrayList<Integer> topicSelectList = new ArrayList<>();

    /**
     * Read URLs of photos already uploaded, in upload order; its size also serves as the count of
     * finished photos for progress and completion.
     */
    private ArrayList<String> publishedPhotos = new ArrayList<>();

    private PoiItem location;

    /**
     * Index into photos of the next file to upload; only the success callback advances it.
     */
    private int currentPublishPos = 0;

    private long userId;

    private VideoViewModel viewModel;

    private String bucketName;

    private String endpoint;

    /**
     * Prefix joined with each object key to form the stored URL of an uploaded file.
     */
    private String readPath;

    private MyHandler myHandler;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new UploadServiceBinder();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // The user id and OSS settings are read once per service instance; if the application has
        // no OSS info, bucket name, endpoint and read path stay null.
        userId = SPUtils.getInstance().getLong("user_id");
        viewModel = new VideoViewModel(this);
        if (TigerApplication.getOssInfoBean() != null) {
            bucketName = TigerApplication.getOssInfoBean().getBucketname();
            endpoint = TigerApplication.getOssInfoBean().getEndpoint();
            readPath = TigerApplication.getOssInfoBean().getReadPath();
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        // A null intent carries no upload data, so the service stops instead of uploading.
        if (intent == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        try {
            videoPath = intent.getStringExtra("videoPath");
            photos = intent.getStringArrayListExtra("photos");
            content = intent.getStringExtra("content");
            topicSelectList = intent.getIntegerArrayListExtra("topicList");
            location = intent.getParcelableExtra("location");

            flags = 2;
            // Reset so a new photo post counts from zero instead of appending to the previous
            // post's URLs.
            publishedPhotos = new ArrayList<>();
            currentPublishPos = 0;
        } catch (Exception e) {
            stopSelf();
        }
        startUpload();
        return super.onStartCommand(intent, flags, startId);
    }


    private void startUpload() {
        if (!StringUtils.isEmpty(videoPath)) {
            publishVideo();
        } else {
            // With neither a video path nor any photos, nothing is uploaded.
            if (photos.size() > 0) {
                // The handler is created on the thread running onStartCommand, the main thread, so
                // later handleMessage calls run publishPhotos there.
                if (myHandler == null) {
                    myHandler = new MyHandler(this);
                }
                currentPublishPos = 0;
                publishPhotos();
            }
        }

    }

    private void publishPhotos() {

        SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS");
        String objectKey = "android_photo_pets" + userId + df.format(new Date()) + ".png";
        OssClient.uploadAsync(bucketName, photos.get(currentPublishPos), objectKey, new OSSUploadListener() {
            @Override
            public void onProgress(float progressValue) {
                float base;
                // An entry equal to "add" is not counted as a photo. Overall progress splits 100
                // across the photos: with 3 photos, 1 already published and progressValue 50,
                // realProgress = 50/3 + 100/3 = 50.
                if (photos.contains("add")) {
                    base = photos.size() - 1;
                } else {
                    base = photos.size();
                }
                float realProgress = (progressValue / base) + (float) (publishedPhotos.size() * 100) / base;
                RxBus.getDefault().post(new UploadEvent.UpLoadProgress((int) realProgress));
            }

            @Override
            public void onSuccess() {
                // The URL is recorded before the index moves on, so publishedPhotos.size() equals
                // the number of finished photos when it is compared below.
                publishedPhotos.add(readPath + objectKey);
                currentPublishPos++;
                int totalSize;
                if (photos.contains("add")) {
                    totalSize = photos.size() - 1;
                } else {
                    totalSize = photos.size();
                }
                // Once every counted photo is uploaded, the flag is cleared and the URLs go out as
                // one JSON array string, with "20" as the last PublishBean argument; otherwise
                // message 0 schedules the next photo.
                if (publishedPhotos.size() == totalSize) {
                    UpLoadHelper.getInstance().setIsUpLoading(false);
                    String photos = new Gson().toJson(publishedPhotos);
                    PublishBean bean;

                    // A missing location becomes empty title, latitude and longitude strings;
                    // otherwise the coordinates come from the PoiItem's LatLonPoint as decimal
                    // strings.
                    bean = new PublishBean(content, photos, topicSelectList, location == null ? "" : location.getTitle(),
                            location == null ? "" : location.getLatLonPoint().getLatitude() + "",
                            location == null ? "" : location.getLatLonPoint().getLongitude() + "", "20");

                    try {
                        if (viewModel != null) {
                            viewModel.requestContentAdd(JSONToBeanHandler.toJsonString(bean));
                        }
                    } catch (JSONFormatExcetion jsonFormatExcetion) {
                        jsonFormatExcetion.printStackTrace();
                    }
                } else {
                    myHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onFailure() {
                // A failure ends the chain: no message is sent, so the remaining photos are not
                // uploaded.
                RxBus.getDefault().post(new UploadEvent.UploadError());
                UpLoadHelper.getInstance().setIsUpLoading(false);
                ToastUtils.showLong("网络异常，请重新上传，谢谢");
                KLog.e("网络异常，请重新上传，谢谢");
            }
        });
    }


    private void publishVideo() {

        // Video keys use a timestamp to the second and the .mp4 suffix.
        SimpleDateFormat df = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        String objectKey = "android_video_pets" + userId + df.format(new Date()) + ".mp4";
        OssClient.uploadAsync(bucketName, videoPath, objectKey, new OSSUploadListener() {
            @Override
            public void onProgress(float progressValue) {
                // There is only one file, so the listener's value is posted unchanged, truncated
                // to int.
                RxBus.getDefault().post(new UploadEvent.UpLoadProgress((int) progressValue));
            }


            @Override
            public void onSuccess() {
                UpLoadHelper.getInstance().setIsUpLoading(false);
                PublishBean bean;
                // The content value is the single video URL, and the last argument is "10" where
                // the photo path passes "20".
                bean = new PublishBean(content, readPath + objectKey, topicSelectList,
                        location == null ? "" : location.getTitle(),
                        location == null ? "" : location.getLatLonPoint().getLatitude() + "",
                        location == null ? "" : location.getLatLonPoint().getLongitude() + "", "10");

                try {
                    if (viewModel != null) {
                        viewModel.requestContentAdd(JSONToBeanHandler.toJsonString(bean));
                    }
                } catch (JSONFormatExcetion jsonFormatExcetion) {
                    jsonFormatExcetion.printStackTrace();
                }

            }


            @Override
            public void onFailure() {
                RxBus.getDefault().post(new UploadEvent.UploadError());
                UpLoadHelper.getInstance().setIsUpLoading(false);
                ToastUtils.showLong("网络异常，请重新上传，谢谢");
                KLog.e("网络异常，请重新上传，谢谢");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the flag when the service is destroyed, even in the middle of an upload.
        UpLoadHelper.getInstance().setIsUpLoading(false);
    }

    /**
     * Returned by onBind so a bound client can call getService and reach this instance directly.
     */
    public class UploadServiceBinder extends Binder {

        public UploadService getService() {
            return UploadService.this;
        }
    }


    private static class MyHandler extends Handler {
        /**
         * The weak reference lets the service be collected while messages are pending;
         * handleMessage then does nothing.
         */
        private WeakReference<UploadService> activity;

        public MyHandler(UploadService activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activity.get() == null) {
                return;
            }
            // Only what 0 continues the photo chain; other messages are ignored.
            if (msg.what == 0) {
                activity.get().publishPhotos();
            }
        }


    }

}
