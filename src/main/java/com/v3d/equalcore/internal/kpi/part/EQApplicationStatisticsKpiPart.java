package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.StringUtils;

/**
 * One row per application with its usage and traffic figures. The getProto* accessors return null
 * for anything unset, so absent values stay distinct from zero.
 */
@DatabaseTable(tableName = EQApplicationStatisticsKpiPart.TABLE_NAME)
@SuppressWarnings("WeakerAccess")
public class EQApplicationStatisticsKpiPart extends KpiPart {

    /**
     * Name of the table in database
     */
    public static final String TABLE_NAME = "applicationstatistics_kpipart";

    /**
     * Primary key field name in database table
     */
    public static final String FIELD_ID = "applicationstatistics_kpipart_id";

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 1L;

    /**
     * No permissions.
     */
    public static final int NO_PERMISSIONS = 0;

    /**
     * Tasks Permissions Bit
     */
    public static final int TASKS_PERMISSION = 1;

    /**
     * Usage Permissions Bit
     */
    public static final int USAGE_PERMISSION = 1 << 1;

    /**
     * Both Permissions Bit
     */
    public static final int BOTH_PERMISSIONS = TASKS_PERMISSION | USAGE_PERMISSION;

	/**
	 * Primary key unique identifier
	 */
	@DatabaseField(columnName = FIELD_ID, generatedId = true)
	private int mId;

    /**
     * Free field info
     */
    @DatabaseField(columnName = "freefieldinfo")
    private Integer mFreeFieldInfo = null;

	/**
	 * Name of the application statistic part
	 */
	@DatabaseField(columnName = "appname")
	private String mApplicationName = null;

    /**
     * Package name of the application statistic part
     */
    @DatabaseField(columnName = "packagename")
    private String mPackageName = null;

    /**
     * Version of the application statistic part
     */
    @DatabaseField(columnName = "appversion")
    private String mApplicationVersion = null;

    /**
	 * Duration of application statistic part
	 */
	@DatabaseField(columnName = "duration")
	private Long mDuration = null;

	/**
	 * Total Upload volume of application statistic part
	 */
	@DatabaseField(columnName = "uploadvolume")
	private Long mUploadVolume = null;

	/**
	 * Total download volume of application statistic part
	 */
	@DatabaseField(columnName = "downloadvolume")
	private Long mDownloadVolume = null;

    /**
     * Total  volume of application statistic part
     */
    @DatabaseField(columnName = "totalvolume")
    private Long mTotalVolume = null;

    /**
     * Foreground volume upload
     */
    @DatabaseField(columnName = "volumeupload_foreground")
    private Long mVolumeUploadForeground = null;

    /**
     * Background volume upload
     */
    @DatabaseField(columnName = "volumeupload_background")
    private Long mVolumeUploadBackground = null;

    /**
     * Foreground volume download
     */
    @DatabaseField(columnName = "volumedownload_foreground")
    private Long mVolumeDownloadForeground = null;

    /**
     * Background volume download
     */
    @DatabaseField(columnName = "volumedownload_background")
    private Long mVolumeDownloadBackground = null;

    /**
     * Total use duration
     */
    @DatabaseField(columnName = "totaluseduration")
    private Long mTotalUseDuration = null;

    /**
     * Launch counter
     */
    @DatabaseField(columnName = "launches")
    private Integer mLaunches = null;

    /**
     * Volume counted while the screen was on, stored next to the foreground/background split.
     */
    @DatabaseField(columnName = "volumedownload_screen_on")
    private Long mVolumeDownloadScreenOn = null;

    @DatabaseField(columnName = "volumeupload_screen_on")
    private Long mVolumeUploadScreenOn = null;

    /**
     * Stored as a serialized blob rather than separate columns. Changing the element type breaks
     * reading rows that were already saved.
     */
    @DatabaseField(columnName = "throughputpercentiles_download", dataType = DataType.SERIALIZABLE)
    private int[] mThroughputPercentilesDownload;

    @DatabaseField(columnName = "throughputpercentiles_upload", dataType = DataType.SERIALIZABLE)
    private int[] mThroughputPercentilesUpload;

    @DatabaseField(columnName = "usagepercentiles", dataType = DataType.SERIALIZABLE)
    private int[] mUsagePercentiles;

    @DatabaseField(columnName = "averagethroughput_download")
    private Float mAverageThroughputDownload = null;

    @DatabaseField(columnName = "maximumthroughput_download")
    private Float mMaximumThroughputDownload = null;

    @DatabaseField(columnName = "averagethroughput_upload")
    private Float mAverageThroughputUpload = null;

    @DatabaseField(columnName = "maximumthroughput_upload")
    private Float mMaximumThroughputUpload = null;

    /**
     * Activity time download
     * Cumulative time (in ms) of download activity
     */
    @DatabaseField(columnName = "activitytime_download")
    private Integer mActivityTimeDownload = null;

    /**
     * Activity time upload
     * Cumulative time (in ms) of upload activity
     */
    @DatabaseField(columnName = "activitytime_upload")
    private Integer mActivityTimeUpload = null;


	/**
	 * @return the duration in milliseconds, 0 when not set
	 */
	public Long getDurationMillis() {
        // Falls back to 0 so callers always get a number. Use getProtoDuration when "not set" must
        // stay distinct from zero.
        if(null != mDuration) {
            return mDuration.longValue();
        }
        else {
            return 0L;
        }
	}

	/**
	 * 
	 * @param pDuration
	 *            the duration to set
	 */
    public void setDuration(Long pDuration) {
		mDuration = pDuration;
	}

	@Nullable
	public Long getProtoUploadVolume() {
		return mUploadVolume;
	}

	/**
	 * 
	 * @param pUploadVolume
	 *            the upload volume to set
	 */
    public void setUploadVolume(Long pUploadVolume) {
		mUploadVolume = pUploadVolume;
	}

    /**
     * @return the application name
     */
    public String getApplicationName() {
        return mApplicationName;
    }

	/**
	 *
	 * @param applicationName
	 *            the application name to set
	 */
    public void setApplicationName(String applicationName) {
		mApplicationName = applicationName;
	}

    /**
     * @return the packageName
     */
    public String getPackageName() {
        return mPackageName;
    }

    /**
     *
     * @param packageName
     *            the packageName to set
     */
    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    /**
     * @return the version
     */
    public String getApplicationVersion() {
        return mApplicationVersion;
    }

    /**
     *
     * @param applicationVersion
     *            the version to set
     */
    public void setApplicationVersion(String applicationVersion) {
        mApplicationVersion = applicationVersion;
    }

    @Nullable
    public String getProtoApplicationName(){
        return mApplicationName;
    }

    @Nullable
    public String getProtoApplicationVersion(){
        return mApplicationVersion;
    }

    @Nullable
    public String getProtoPackageName(){
        return mPackageName;
    }

	@Nullable
	public Long getProtoDownloadVolume() {
		return mDownloadVolume;
	}

	/**
	 * @param pDownloadVolume
	 *            the download volume to set
	 */
    public void setDownloadVolume(Long pDownloadVolume) {
		mDownloadVolume = pDownloadVolume;
	}

	/**
	 * @param pTotalVolume
	 *            the total volume to set
	 */
    public void setTotalVolume(Long pTotalVolume) {
		mTotalVolume = pTotalVolume;
	}

	@Nullable
	public Long getProtoTotalVolume() {
		return mTotalVolume;
	}

    /**
     * Set the foreground volume upload.
     * @param volumeUploadForeground foreground volume upload
     */
    public void setVolumeUploadForeground(Long volumeUploadForeground) {
        mVolumeUploadForeground = volumeUploadForeground;
    }

    /**
     * @return foreground volume upload
     */
    @Nullable
    public Long getProtoVolumeUploadForeground() {
        return mVolumeUploadForeground;
    }

    /**
     * Set the background volume upload.
     * @param volumeUploadBackground background volume upload
     */
    public void setVolumeUploadBackground(Long volumeUploadBackground) {
        mVolumeUploadBackground = volumeUploadBackground;
    }

    /**
     * @return background volume upload
     */
    @Nullable
    public Long getProtoVolumeUploadBackground() {
        return mVolumeUploadBackground;
    }

    /**
     * Set the foreground volume download.
     * @param volumeDownloadForeground foreground volume download
     */
    public void setVolumeDownloadForeground(Long volumeDownloadForeground) {
        mVolumeDownloadForeground = volumeDownloadForeground;
    }

    /**
     * @return foreground volume download
     */
    @Nullable
    public Long getProtoVolumeDownloadForeground() {
        return mVolumeDownloadForeground;
    }

    /**
     * Set the background volume download.
     * @param volumeDownloadBackground background volume download
     */
    public void setVolumeDownloadBackground(Long volumeDownloadBackground) {
        mVolumeDownloadBackground = volumeDownloadBackground;
    }

    /**
     * @return background volume download
     */
    @Nullable
    public Long getProtoVolumeDownloadBackground() {
        return mVolumeDownloadBackground;
    }

    /**
     * Sets the total use duration.
     * @param totalDuration total duration
     */
    public void setTotalUseDuration(Long totalDuration) {
        mTotalUseDuration = totalDuration;
    }

    /**
     * @return the total use duration
     */
    public Long getTotalUseDuration() {
        return mTotalUseDuration;
    }

    /**
     * @return the total use duration in seconds
     */
    @Nullable
    public Integer getProtoTotalUseDuration() {
        if(null != mTotalUseDuration) {
            // Converts milliseconds to whole seconds, rounding half up. For example, 1499 ms gives
            // 1 and 1500 ms gives 2. The float division can lose precision once a duration is
            // beyond about 16.7 million ms.
            return Math.round(mTotalUseDuration / 1000f);
        }
        else {
            return null;
        }
    }

    /**
     * @param launches - the launch counter
     */
    public void setLaunches(Integer launches) {
        mLaunches = launches;
    }

    /**
     * @return the launch counter
     */
    @Nullable
    public Integer getProtoLaunches() {
        return mLaunches;
    }

    /**
     * Normally the id is assigned by the database, because the column uses generatedId.
     */
    public void setId(int pId) {
        mId = pId;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Nullable
    public Integer getProtoFreeFieldInfo() {
        return mFreeFieldInfo;
    }

    /**
	 * @param pFreeFieldInfo :
     *            the free field info to set
     */
    public void setFreeFieldInfo(Integer pFreeFieldInfo) {
		mFreeFieldInfo = pFreeFieldInfo;
	}

    /**
     * @return the download volume with screen on
     */
    @Nullable
    public Long getProtoVolumeDownloadScreenOn() {
        return mVolumeDownloadScreenOn;
    }

    /**
     * @param pScreenOffVolumeDownload the download volume with screen on to set
     */
    public void setVolumeDownloadScreenOn(Long pScreenOffVolumeDownload) {
        this.mVolumeDownloadScreenOn = pScreenOffVolumeDownload;
    }

    /**
     * @return the upload volume with screen on
     */
    @Nullable
    public Long getProtoVolumeUploadScreenOn() {
        return mVolumeUploadScreenOn;
    }

    /**
     * @param pScreenOffVolumeUpload the upload volume with screen on to set
     */
    public void setVolumeUploadScreenOn(Long pScreenOffVolumeUpload) {
        this.mVolumeUploadScreenOn = pScreenOffVolumeUpload;
    }

    /**
     * Description of this KPI PART
     */
    @Override
    public String formatKpi() {
        return toString();
    }

    /* (non-Javadoc)
     * @see com.v3d.equalcore.internal.kpi.part.KpiPart#toString()
     */
    @Override
    public String toString() {
        // Writing each field
        StringBuilder lBuilder = new StringBuilder();
        // Builds the semicolon-separated text used by formatKpi. The field order here is the
        // format, so reordering or inserting fields changes the output. Only the first seven
        // fields are included.
        lBuilder.append(StringUtils.nullSafeString(mFreeFieldInfo))
                .append(';')
                .append(StringUtils.nullSafeString(mApplicationName))
                .append(';')
                .append(StringUtils.nullSafeString(mPackageName))
                .append(';')
                .append(StringUtils.nullSafeString(mApplicationVersion))
                .append(';')
                .append(StringUtils.nullSafeString(mDuration))
                .append(';')
                .append(StringUtils.nullSafeString(mUploadVolume))
                .append(';')
                .append(StringUtils.nullSafeString(mDownloadVolume));
        // Now returning formatted string
        return lBuilder.toString();
    }

    public void setThroughputPercentilesDownload(int[] downloadPercentiles) {
        this.mThroughputPercentilesDownload = downloadPercentiles;
    }

    public void setThroughputPercentilesUpload(int[] uploadPercentiles) {
        this.mThroughputPercentilesUpload = uploadPercentiles;
    }

    public void setUsagePercentiles(int[] usagePercentiles) {
        this.mUsagePercentiles = usagePercentiles;
    }

    @Nullable
    public Float getProtoAverageThroughputDownload() {
        return mAverageThroughputDownload;
    }

    public void setAverageThroughputDownload(Float averageThroughputDownload) {
        mAverageThroughputDownload = averageThroughputDownload;
    }

    @Nullable
    public Float getProtoMaximumThroughputDownload() {
        return mMaximumThroughputDownload;
    }

    public void setMaximumThroughputDownload(Float maximumThroughputDownload) {
        mMaximumThroughputDownload = maximumThroughputDownload;
    }

    @Nullable
    public Float getProtoAverageThroughputUpload() {
        return mAverageThroughputUpload;
    }

    public void setAverageThroughputUpload(Float averageThroughputUpload) {
        mAverageThroughputUpload = averageThroughputUpload;
    }

    @Nullable
    public Float getProtoMaximumThroughputUpload() {
        return mMaximumThroughputUpload;
    }

    public void setMaximumThroughputUpload(Float maximumThroughputUpload) {
        mMaximumThroughputUpload = maximumThroughputUpload;
    }

    public void setActivityTimeDownload(Integer activityTimeDownload) {
        mActivityTimeDownload = activityTimeDownload;
    }

    public void setActivityTimeUpload(Integer activityTimeUpload) {
        mActivityTimeUpload = activityTimeUpload;
    }

    @Nullable
    public Integer getProtoDuration() {
        if(null != mDuration) {
            // Converts the stored milliseconds to rounded seconds, so 2500 ms is sent as 3. Unlike
            // getDurationMillis, this returns null when the duration was never set.
            return Math.round(mDuration / 1000f);
        }
        else {
            return null;
        }
    }

    @Nullable
    public Integer getProtoThroughputPercentilesDownloadAtIndex(int index) {
        // Returns null when the array was never set or the index is past its end, so callers can
        // ask for a fixed set of indexes whatever the array length. A negative index passes this
        // check and throws.
        if(null != mThroughputPercentilesDownload && mThroughputPercentilesDownload.length > index) {
            return mThroughputPercentilesDownload[index];
        }
        else {
            return null;
        }
    }

    @Nullable
    public Integer getProtoThroughputPercentilesUploadAtIndex(int index) {
        // Works the same way as the download lookup: null when the array is absent or too short.
        if(null != mThroughputPercentilesUpload && mThroughputPercentilesUpload.length > index) {
            return mThroughputPercentilesUpload[index];
        }
        else {
            return null;
        }
    }

    @Nullable
    public Integer getProtoUsagePercentileAtIndex(int index) {
        // Works the same way as the throughput lookups: null when the array is absent or shorter
        // than index + 1.
        if(null != mUsagePercentiles && mUsagePercentiles.length > index) {
            return mUsagePercentiles[index];
        }
        else {
            return null;
        }
    }

    @Nullable
    public Integer getProtoActivityTimeDownload() {
        if(null != mActivityTimeDownload) {
            // Converts the cumulative download activity time from ms to rounded seconds. For
            // example, 750 ms gives 1.
            return Math.round(mActivityTimeDownload / 1000f);
        }
        else {
            return null;
        }
    }

    @Nullable
    public Integer getProtoActivityTimeUpload() {
        if(null != mActivityTimeUpload) {
            // Converts the cumulative upload activity time from ms to rounded seconds. For
            // example, 400 ms gives 0.
            return Math.round(mActivityTimeUpload / 1000f);
        }
        else {
            return null;
        }
    }
}
