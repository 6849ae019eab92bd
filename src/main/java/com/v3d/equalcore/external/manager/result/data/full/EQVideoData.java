package com.v3d.equalcore.external.manager.result.data.full;

import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

/**
 * Contains Video data information
 */
public interface EQVideoData extends EQCommonData {

    /**
     * Video session termination
     */
    int END_ID_SUCCESS = 1;
    /**
     * Codes 2 to 5 classify the remaining endings and are what getTerminationCode reports; they
     * are distinct from the voice and web code sets even where names match.
     */
    int END_ID_CAF = 2;
    int END_ID_DROP = 3;
    int END_ID_TIMEOUT = 4;
    int END_ID_CANCEL = 5;

    //global quality
    /**
     * Identifier for 144p
     */
    int QUALITY_144P = 0;
    /**
     * Identifier for 240p
     */
    int QUALITY_240P = 1;
    /**
     * Identifier for 360p
     */
    int QUALITY_360P = 2;
    /**
     * Identifier for 480p
     */
    int QUALITY_480P = 3;
    /**
     * Identifier for 720p
     */
    int QUALITY_720P = 4;
    /**
     * Identifier for 1080p
     */
    int QUALITY_1080P = 5;
    /**
     * Identifier for 1440p
     */
    int QUALITY_1440P = 7;
    /**
     * Identifier for 2160p
     */
    int QUALITY_2160P = 6;

    /**
     * Video quality classes per percentiles
     */
    int PERCENTILE_QUALITY_240P_OR_LESS = 0;
    /**
     * These percentile classes are a separate scale from the QUALITY_ identifiers above; the same
     * number means different resolutions in each, so values must not be mixed between the two.
     */
    int PERCENTILE_QUALITY_360P = 1;
    int PERCENTILE_QUALITY_480P = 2;
    int PERCENTILE_QUALITY_720P = 3;
    int PERCENTILE_QUALITY_1080P = 4;
    int PERCENTILE_QUALITY_2160P_OR_MORE = 5;

    /**
     * Session total time. This total time is either the duration for which the video player has been alive.
     * @return Long - video session time in ms
     */
    long getSessionTime();

    /**
     * Total time of the established video
     * @return Long - video reproduction time in ms
     */
    long getReproductionTime();

    /**
     * Amount of total rebuffering taken place in this video session
     * @return Integer
     */
    int getBufferingCount();

    /**
     * Time between the calls of startService() and onStarted()
     * @return Long - video service Access time in ms
     */
    long getServiceAccessTime();

    /**
     * Time between the setURL (or onBuffering) and the first frame rendered with sound (called onStarted too)
     * @return Long - Init buffering time in ms
     */
    long getInitBufferingTime();

    /**
     * Time for all the video rebuffering taken in this video session
     * @return Long - re-buffering time in ms
     */
    long getRebufferingTime();

    /**
     * Total download volume of a video in bytes
     * @return Long
     */
    long getVolume();

    /**
     * Total duration of the video which was not in buffering state
     * @return Long - video duration in ms
     */
    long getVideoDuration();

    /**
     * Media ID is Identifier codified of video
     * @return String
     */
    String getVideoId();

    /**
     * Global quality is an identifier of video quality
     * @return Integer
     */
    int getVideoQuality();

    /**
     * Video codec is a codec type of media stream
     * Ex: H.264
     * @return String
     */
    String getVideoProtocol();

    /**
     * Provider is an identifier of entity which provide streaming media
     * @return String
     */
    String getVideoProvider();

    /**
     * Termination value used for call end classification
     * @return Integer
     */
    int getTerminationCode();

    /**
     * Average throughput occurring during reproduction state of a video measure in bits/s
     * @return Double
     */
    double getThroughputReproduction();

    /**
     * Average throughput occurring during buffering state of a video measure in bits/s
     * @return Double
     */
    double getThroughputBuffering();

    /**
     * Average rtt during the reproduction state of the video
     * @return Long - RTT in ms
     */
    @Nullable
    Long getRTTAvgReproduction();

    /**
     * Maximum cumulative rtt of the reproduction state of the video
     * @return Long - RTT in ms
     */
    @Nullable
    Long getRTTMaxReproduction();

    /**
     * Minimal cumulative rtt of the reproduction state of the video
     * @return Long - RTT in ms
     */
    @Nullable
    Long getRTTMinReproduction();

    /**
     * Average rtt during the buffering state of the video
     * @return Long - RTT in ms
     */
    @Nullable
    Long getRTTAvgBuffering();

    /**
     * Maximum cumulative rtt of the buffering state of the video
     * @return Long - RTT in ms
     */
    @Nullable
    Long getRTTMaxBuffering();

    /**
     * Minimum cumulative rtt of the buffering state of the video
     * @return Long - RTT in ms
     */
    @Nullable
    Long getRTTMinBuffering();

    /**
     * Maximum throughput occurring during the reproduction mode of a video measured in bits/s
     * @return Double
     */
    double getThroughputMaxReproduction();

    /**
     * Minimum throughput occurring during the reproduction mode of a video measured in bits/s
     * @return Double
     */
    double getThroughputMinReproduction();

    /**
     * Maximum throughput occurring during the buffering mode of a video measured in bits/s
     * @return Double
     */
    double getThroughputMaxBuffering();

    /**
     * Minimum throughput occurring during the buffering mode of a video measured in bits/s
     * @return Double
     */
    double getThroughputMinBuffering();

    /**
     * Add on the quality video this value to indicate if the quality increase or decrease
     * 1 means an increase, -1 means a decrease and 0 means no change
     * @return Integer
     */
    @Nullable
    Integer getQualityChanged();
}
