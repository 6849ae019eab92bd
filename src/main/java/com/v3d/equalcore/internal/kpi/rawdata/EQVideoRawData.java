package com.v3d.equalcore.internal.kpi.rawdata;

import com.v3d.equalcore.NumericUtils;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;

/**
 * Video raw data KPI
 **/
public class EQVideoRawData extends EQRawDataBase
{

    /**
     * Step progress value for URL found
     */
    public final static int STEP_PROGRESS_URL_FOUND = 100;
    
    /**
     * Step progress value for Buffering state changed.
     */
    public final static int STEP_PROGRESS_BUFFERING_CHANGED = 200;
    
    
    /**
     * Step progress value for Duration calculated
     */
    public final static int STEP_PROGRESS_DURATION = 300;
    
    /**
     * Step progress value for Size calculated
     */
    public final static int STEP_PROGRESS_SIZE = 400;
    
    /**
     * Step progress value for Raw data
     */
    public final static int STEP_PROGRESS_RAWDATA = 500;

    /**
     * Step progress value for Quality
     */
    public final static int STEP_PROGRESS_QUALITY = 600;

    //Serialize.
    private static final long serialVersionUID = 1L;
    
    /**
     * Bytes transfered
     */
    private Long mBytesTransfered = null;
    
    /**
     * Activity time (in ms)
     */
    private Long mActivityTime = null;

    /**
     *  Video flow duration (in ms)
     */
    private Long mDuration = null;

    /**
     *  Latency (in ms)
     */
    private Long mLatency = null;

    /**
     *  Position in video (in ms)
     */
    private Integer mPosition = null;
    
    /**
     * Url of video
     */
    private String mUrl = null;

    /**
     * Quality of video
     */
    private Integer mQuality = null;

    /**
     * Width of video
     */
    private Integer mWidth;

    /**
     * Height of video
     */
    private Integer mHeight;

    /**
     * buffering state
     */
    private boolean mIsBuffering;

    /**
     * Buffering duration
     */
    private Long mDurationBuffering = null;


    /**
     * The id is a fixed -1, the same as the other raw data types that return -1.
     */
    @Override
    public int getId() {
        return -1;
    }
    
    
    /**
     * @return the mActivityTime
     */
    public Long getActivityTime() {
        if(mActivityTime != null)
        {
            return mActivityTime;
        }
        // An unset time reads as 0 rather than null, so "not measured" and "zero" look the same.
        return 0L;
    }

    /**
     * @return the duration
     */
    public Long getDuration() 
    {
        if(mDuration != null)
        {
            return mDuration;
        }
        return 0L;
    }

    /**
     * @return latency
     */
    public Long getLatency()
    {
        if(mLatency != null)
        {
            return mLatency;
        }
        return 0L;
    }

    /**
     * @return the mBytesTransfered
     */
    public Long getBytesTransfered() 
    {
        if(mBytesTransfered != null)
        {
            return mBytesTransfered;
        }
        return 0L;
    }

    /**
     * @return calculated troughput
     */
    public Double getThroughput()
    {
        // Unlike the length getters, this returns null when either input is unset, so callers must
        // null-check it.
        if (mBytesTransfered != null && mActivityTime != null) {
            return NumericUtils.bitsPerSecondDouble(mBytesTransfered, mActivityTime);
        }
        return null;
    }

    /**
     * @return position in the video (in ms)
     */
    public Integer getPosition() {
        if(mPosition != null)
        {
            return mPosition;
        }
        // An unset position reads as 0, the start of the video.
        return 0;
    }

    /**
     * @return quality of the video
     */
    public Integer getQuality() {
        // These may return null: quality, width, height and buffering duration have no default.
        return mQuality;
    }

    /**
     * @return the url of the video, or "\N" when unknown
     */
    public String getUrl() {
        if(mUrl != null)
        {
            return mUrl;
        }
        else
        {
            // The Java literal "\\N" yields the two characters backslash and N, used as the
            // unknown-URL marker.
            return "\\N";
        }
    }

    /**
     * Set duration of the video
     * @param duration
     */
    public void setDuration(Long duration) {
        this.mDuration = duration;
    }

    /**
     * @param mBytesTransfered the mBytesTransfered to set
     */
    public void setBytesTransfered(Long mBytesTransfered) 
    {
        this.mBytesTransfered = mBytesTransfered;
    }

    /**
     * @param mActivityTime the mActivityTime to set
     */
    public void setActivityTime(Long mActivityTime) 
    {
        this.mActivityTime = mActivityTime;
    }

    /**
     * Setter of latency
     * @param mLatency
     */
    public void setLatency(Long mLatency)
    {
        this.mLatency = mLatency;
    }

    /**
     * Setter of position
     * @param mPosition
     */
    public void setPosition(Integer mPosition) {
        this.mPosition = mPosition;
    }

    /**
     * Setter of quality in the video
     * @param mQuality
     */
    public void setQuality(Integer mQuality) {
        this.mQuality = mQuality;
    }

    /**
     * Setter of url
     * @param url
     */
    public void setUrl(String url)
    {
        this.mUrl = url;
    }

    /**
     * Setter of width
     * @param width
     */
    public void setWidth(Integer width) {
        mWidth = width;
    }

    /**
     * Setter of height
     * @param height
     */
    public void setHeight(Integer height) {
        mHeight = height;
    }


    /**
     * @return the width
     */
    public Integer getWidth() {
        return mWidth;
    }


    /**
     * @return the height
     */
    public Integer getHeight() {
        return mHeight;
    }



    /**
     * @return the mIsBuffering
     */
    public boolean isBuffering() {
        // This is a primitive, so it reads false until it is set.
        return mIsBuffering;
    }


    /**
     * @param mIsBuffering the mIsBuffering to set
     */
    public void setIsBuffering(boolean mIsBuffering) {
        this.mIsBuffering = mIsBuffering;
    }


    /**
     * @return the mDurationBuffering
     */
    public Long getDurationBuffering() {
        return mDurationBuffering;
    }


    /**
     * @param mDurationBuffering the mDurationBuffering to set
     */
    public void setDurationBuffering(Long mDurationBuffering) {
        this.mDurationBuffering = mDurationBuffering;
    }


    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

}
