package com.video.pets.service;

/**
 * RxBus events of the upload service.
 */
public class UploadEvent {

    /**
     * The post was published.
     */
    public static class PublishSuccess {
    }

    /**
     * Upload progress, 0 to 100.
     */
    public static class UpLoadProgress {

        private int progress;

        public UpLoadProgress(int progress) {
            this.progress = progress;
        }

        public int getProgress() {
            return progress;
        }
    }

    /**
     * The upload failed.
     */
    public static class UploadError {
    }
}
