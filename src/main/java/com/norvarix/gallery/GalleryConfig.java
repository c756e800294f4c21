package com.norvarix.gallery;

import java.io.Serializable;

/**
 * What GalleryActivity should let the user pick: photos (up to limitPickPhoto) or one video.
 * Built with {@link Build} and carried to the activity in its intent.
 */
public class GalleryConfig implements Serializable {

    private boolean chooseVideo;
    private int limitPickPhoto = 9;
    private int limitPickVideo = 1;
    private boolean singlePhoto;
    private boolean singleVideo = true;
    /**
     * 视频最长时长，毫秒，0 为不限
     */
    private float timeLimit;
    /**
     * 视频最短时长，毫秒；下一步也要求至少 1 秒
     */
    private float minTime = 1000f;
    private String hintOfPick = "";

    private GalleryConfig() {
    }

    public boolean isChooseVideo() {
        return chooseVideo;
    }

    public int getLimitPickPhoto() {
        return limitPickPhoto;
    }

    public int getLimitPickVideo() {
        return limitPickVideo;
    }

    public boolean isSinglePhoto() {
        return singlePhoto;
    }

    public boolean isSingleVideo() {
        return singleVideo;
    }

    public float getTimeLimit() {
        return timeLimit;
    }

    public float getMinTime() {
        return minTime;
    }

    public String getHintOfPick() {
        return hintOfPick;
    }

    public static class Build {
        private final GalleryConfig config = new GalleryConfig();

        /**
         * true: 选一个视频；false: 选图片
         */
        public Build chooseVideo(boolean chooseVideo) {
            config.chooseVideo = chooseVideo;
            return this;
        }

        /**
         * 最多可选图片数
         */
        public Build limitPickPhoto(int limit) {
            config.limitPickPhoto = limit;
            return this;
        }

        public GalleryConfig build() {
            return config;
        }
    }
}
