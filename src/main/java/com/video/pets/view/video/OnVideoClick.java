package com.video.pets.view.video;

/**
 * 封面播放器的点击回调（SampleCoverVideo、SquareCoverVideo）。
 */
public interface OnVideoClick {

    /** A single tap when the player does not toggle playback itself. */
    void singleClick();

    /** A double tap on the video. */
    void touchDoubleUp();

    /** The start button was tapped: isPlaying tells the state it is switching to. */
    void videoPlay(boolean isPlaying, SquareCoverVideo gsyVideoPlayer);
}
