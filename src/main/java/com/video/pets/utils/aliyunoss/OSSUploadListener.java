/*
 * Callbacks an upload reports to: failure, progress as a percentage, and success.
 */
package com.video.pets.utils.aliyunoss;

public interface OSSUploadListener {
    void onFailure();
    void onProgress(float progress);
    void onSuccess();
}
