/*
 * Starts asynchronous uploads of a local file to OSS through the client of the shared OSSWrapper.
 * It relays the SDK's byte counts to an OSSUploadListener as whole percentages, and it reports
 * completion as success or failure. It also builds MediaStore values describing an mp4 file.
 */
package com.video.pets.utils.aliyunoss;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zallevik.tigerobo.tigerobobaselib.utils.KLog;

import java.io.File;

public class OssClient {


    /**
     * If the shared wrapper or its client is missing, this returns without calling the listener,
     * so the caller gets neither success nor failure. The listener may be null, and every callback
     * checks for that.
     */
    public static void uploadAsync(String bucketName, String filePath, String objectKeys, OSSUploadListener ossUploadListener) {
        if (OSSWrapper.sharedWrapper() == null || OSSWrapper.sharedWrapper().getClient() == null) {
            return ;
        }


        // Uploads the file at filePath under the key objectKeys in bucketName.
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKeys, filePath);

        // 设置上传过程回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                KLog.e("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                if (ossUploadListener != null) {
                    // Integer percentage, rounded down. For example, 512 of 2048 bytes gives 51200
                    // / 2048 = 25, which the listener receives as 25.0.
                    long progress = (currentSize * 100) / totalSize;
                    ossUploadListener.onProgress(progress);
                }
            }
        });

        // 异步上传
        if (OSSWrapper.sharedWrapper() != null && OSSWrapper.sharedWrapper().getClient() != null) {
            // The wrapper is checked again because it could have been replaced or cleared since
            // the first check. The completion callback logs the result fields and then notifies
            // the listener.
            OSSWrapper.sharedWrapper().getClient().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // 请求成功
                    KLog.e("PutObject", "UploadSuccess");

                    KLog.e("ETag", result.getETag());
                    KLog.e("RequestId", result.getRequestId());

                    KLog.e("PutObjectResult" + result.getServerCallbackReturnBody());
                    if (ossUploadListener != null) {
                        ossUploadListener.onSuccess();
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException,
                                      ServiceException serviceException) {
                    // 请求异常
                    KLog.e("ossUploadListener " + ossUploadListener);
                    // The listener is told of the failure before the details are logged. The
                    // client exception and the service exception are checked separately, since
                    // either one may be null.
                    if (ossUploadListener != null) {
                        ossUploadListener.onFailure();
                    }

                    if (clientException != null) {
                        // 本地异常如网络异常等
                        KLog.e("clientExcepion " + clientException.toString());
                    }
                    if (serviceException != null) {
                        // 服务异常
                        KLog.e("ErrorCode", serviceException.getErrorCode());
                        KLog.e("RequestId", serviceException.getRequestId());
                        KLog.e("HostId", serviceException.getHostId());
                        KLog.e("RawMessage", serviceException.getRawMessage());
                    }
                }
            });
        }


    }

    public static void downAsync(String fileName, Context context) {

    }

    /**
     * Builds MediaStore values for an mp4 file with the Images.Media column names; one timestamp
     * in milliseconds fills the taken date, and in seconds the modified and added dates.
     */
    public static ContentValues getVideoContentValues(Context context, File file, long timestamp) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, file.getName());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4");

        // The same timestamp fills three columns. For example, 1234567890123 ms is stored as is
        // for the taken date and as 1234567890 s for the modified and added dates.
        values.put(MediaStore.Images.Media.DATE_TAKEN, timestamp);
        values.put(MediaStore.Images.Media.DATE_MODIFIED, timestamp / 1000);
        values.put(MediaStore.Images.Media.DATE_ADDED, timestamp / 1000);

        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // File.length() returns 0 when the file does not exist, so a missing file is recorded with
        // size 0 rather than failing.
        values.put(MediaStore.Images.Media.SIZE, file.length());
        return values;
    }

}
