package com.v3d.equalcore.external.manager.onclick.steplisteners;

/**
 * Listener for the OnClick video step
 */
public interface EQOnClickVideoStepListener {

    /**
     * This method is call on video buffering event
     * @param isBuffering Buffering state
     * @param duration duration until now (milliseconds)
     */
    void onVideoBuffering(boolean isBuffering, long duration);

    /**
     * This method is call on start buffering event
     * @param duration duration until now (milliseconds)
     */
    void onInitBuffering(long duration);

    /**
     * This method is call on video playing event
     * @param position of the media on the time line  (milliseconds)
     * @param duration duration until now (milliseconds)
     */
    void onVideoPlaying(int position, long duration);

    /**
     * This method is call on video quality change event
     * @param quality new video definition
     */
    void onQualityChange(int quality);

    /**
     * This method is on load progress event
     * @param progress progression of the video loading
     * @param duration duration until now (milliseconds)
     */
    void onLoadProgress(int progress, long brutEvent, long duration);

    /**
     * If media size is different between two playing media, this method
     * will be called
     * @param width new media width in pixel
     * @param height new media height in pixel
     */
    void onVideoSizeChanged(int width, int height);
}
