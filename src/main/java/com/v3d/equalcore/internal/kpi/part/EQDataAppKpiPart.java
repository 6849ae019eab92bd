package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.StringUtils;

/**
 * Persisted through ORMLite in data_app_kpipart. Most of its getters come in two families. The
 * plain getters replace null with a default: 0, or the literal backslash-N for strings. The Proto
 * getters keep null so that "not measured" can be told apart from a real zero.
 */
@DatabaseTable(tableName = EQDataAppKpiPart.TABLE_NAME)
public class EQDataAppKpiPart extends KpiPart {

    private static final long serialVersionUID = 1L;

    /**
     * Provides a connection attempt failure (PDP Context could not be set properly).
     */
    public static final int EXTENDED_CODE_PDP_FAILED = 1;

    /**
     * Provides a connection attempt failure (IP address cannot be obtained).
     */
    public static final int EXTENDED_CODE_DNS_FAILED = 2;

    /**
     * Provides a connection attempt failure (Socket cannot be opened properly).
     */
    public static final int EXTENDED_CODE_SOCKET_FAILED = 3;

    /**
     * Provides a connection attempt failure (HTTP Request could not be formatted or the Server does not support the URL, unavailable file for instance).
     */
    public static final int EXTENDED_CODE_HTTP_FAILED = 4;

    /**
     * Provides a connection attempt failure (Transfer could not be completed successfully, although first byte was received).
     */
    public static final int EXTENDED_CODE_TRANSFER_FAILED = 5;

    /**
     * Provides a connection attempt failure (Connection could not be released properly).
     */
    public static final int EXTENDED_CODE_RELEASE_FAILED = 6;

    /**
     * Provides a connection attempt failure (PDP Context could not be released properly.
     */
    public static final int EXTENDED_CODE_PDP_RELEASE_FAILED = 7;

    /**
     * Defines the end of connection end ID as NA.
     */
    public static final int END_ID_NA = -1;

    /**
     * Defines the end of connection end ID as Success.
     */
    public static final int END_ID_SUCCES = 1;

    /**
     * Defines the end of connection end ID as CAF(ConnectionAttemptFailure).
     */
    public static final int END_ID_CAF = 2;

    /**
     * Defines the end of connection end ID as Drop.
     */
    public static final int END_ID_DROP = 3;

    /**
     * Defines the end of connection end ID as Timeout(ConnectionAttemptTimeOut).
     */
    public static final int END_ID_TIMEOUT = 4;

    /**
     * Defines the end of connection end ID as Cancel.
     */
    public static final int END_ID_CANCEL = 5;

    /**
     * Defines the upload direction of the transfer.
     */
    public static final int DIRECTION_UPLOAD = 1;

    /**
     * Defines the download direction of the transfer.
     */
    public static final int DIRECTION_DOWNLOAD = 2;

    public static final String TABLE_NAME = "data_app_kpipart";
    public static final String FIELD_ID = "data_app_part_id";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private int mId;

    /**
     * Defines the end of the connection: 1: success, 2: CAF, 3: Drop, 4: TimeOut, 5: cancel. Refer to constants.
     * @internal
     */
    @DatabaseField(columnName = "data_app_end_id")
    private Integer mEndId = null;

    /**
     * Defines the extended code of the downlod: 1: PDP, 2: DNS, 3: Socket, 4: HTTP, 5: Transfer, 6: Release, 7: PDP Release. Refer to constants.
     * @internal
     */
    @DatabaseField(columnName = "data_app_extended_code")
    private Integer mExtendedCode = null;

    /**
     * Code provided during the download.
     * @internal
     */
    @DatabaseField(columnName = "data_app_terminaison_code")
    private Integer mTerminaisonCode = null;

    /**
     * Ports used during the transfer.
     * @internal
     */
    @DatabaseField(columnName = "data_app_ports")
    private String mPorts = null;

    /**
     * Downloaded data size.
     * @internal
     */
    @DatabaseField(columnName = "data_app_download_size")
    private Long mDownloadedSize = null;

    /**
     * Upload data size.
     * @internal
     */
    @DatabaseField(columnName = "data_app_upload_size")
    private Long mUploadSize = null;

    /**
     * Minimum download throughput.
     * @internal
     */
    @DatabaseField(columnName = "data_app_min_dl_th")
    private Float mMinDlThroughput = null;

    /**
     * Average download throughput.
     * @internal
     */
    @DatabaseField(columnName = "data_app_dl_th")
    private Float mDlThroughput = null;

    /**
     * Maximum download throughput.
     * @internal
     */
    @DatabaseField(columnName = "data_app_max_dl_th")
    private Float mMaxDlThroughput = null;

    /**
     * Minimum upload throughput.
     * @internal
     */
    @DatabaseField(columnName = "data_app_min_ul_th")
    private Float mMinUlThroughput = null;

    /**
     * Average upload throughput.
     * @internal
     */
    @DatabaseField(columnName = "data_app_ul_th")
    private Float mUlThroughput = null;

    /**
     * Maximum upload throughput.
     * @internal
     */
    @DatabaseField(columnName = "data_app_max_ul_th")
    private Float mMaxUlThroughput = null;

    @DatabaseField(columnName = "data_app_battery_used") private Integer mBatteryUsed = null;
    @DatabaseField(columnName = "data_app_appname") private String mApplicationName = null;
    @DatabaseField(columnName = "data_app_appversion") private String mApplicationVersion = null;
    @DatabaseField(columnName = "data_app_package_name") private String mPackageName = null;
    @DatabaseField(columnName = "data_app_isforeground") private Boolean mIsForeground = false;
    /**
     * Stored as a serialized blob. The field starts non-null, so toString and the Proto getters
     * can use it directly.
     */
    @DatabaseField(columnName = "data_app_dl_percentile", dataType = DataType.SERIALIZABLE) private EQPercentile mDlPercentile = new EQPercentile();
    @DatabaseField(columnName = "data_app_ul_percentile", dataType = DataType.SERIALIZABLE) private EQPercentile mUlPercentile = new EQPercentile();
    @DatabaseField(columnName = "data_app_foreground_time") private Long mForegroungTime = null;
    @DatabaseField(columnName = "data_app_running_time") private Long mRunningTime = null;
    @DatabaseField(columnName = "data_app_dl_activity_time") private Long mDlActivityTime = null;
    @DatabaseField(columnName = "data_app_ul_activity_time") private Long mUlActivityTime = null;
    @DatabaseField(columnName = "data_app_uid") private Integer mUid = null;
    @DatabaseField(columnName = "data_app_direction") private Integer mDirection = null;

    /**
     * These boxed accessors return the same values as the int constants above.
     */
    public static Integer getEndIdSucces()
    {
        return END_ID_SUCCES;
    }

    public static Integer getEndIdCaf()
    {
        return END_ID_CAF;
    }

    public static Integer getEndIdDrop()
    {
        return END_ID_DROP;
    }

    public static Integer getEndIdTimeout()
    {
        return END_ID_TIMEOUT;
    }

    public static Integer getEndIdCancel()
    {
        return END_ID_CANCEL;
    }

    public static Integer getEndIdNa()
    {
        return END_ID_NA;
    }

    public static Integer getExtendedCodePdpFailed()
    {
        return EXTENDED_CODE_PDP_FAILED;
    }

    public static Integer getExtendedCodeDnsFailed()
    {
        return EXTENDED_CODE_DNS_FAILED;
    }

    public static Integer getExtendedCodeSocketFailed()
    {
        return EXTENDED_CODE_SOCKET_FAILED;
    }

    public static Integer getExtendedCodeHttpFailed()
    {
        return EXTENDED_CODE_HTTP_FAILED;
    }

    public static Integer getExtendedCodeTransferFailed()
    {
        return EXTENDED_CODE_TRANSFER_FAILED;
    }

    public static Integer getExtendedCodeReleaseFailed()
    {
        return EXTENDED_CODE_RELEASE_FAILED;
    }

    public static Integer getExtendedCodePdpReleaseFailed()
    {
        return EXTENDED_CODE_PDP_RELEASE_FAILED;
    }

    public void setMinDlThroughput(Float minDlThroughput)
    {
        mMinDlThroughput = minDlThroughput;
    }

    public void setDlThroughput(Float dlThroughput)
    {
        mDlThroughput = dlThroughput;
    }

    public void setMaxDlThroughput(Float maxDlThroughput)
    {
        mMaxDlThroughput = maxDlThroughput;
    }

    public void setUlThroughput(Float ulThroughput)
    {
        mUlThroughput = ulThroughput;
    }

    public void setMinUlThroughput(Float minUlThroughput)
    {
        mMinUlThroughput = minUlThroughput;
    }

    public void setMaxUlThroughput(Float maxUlThroughput)
    {
        mMaxUlThroughput = maxUlThroughput;
    }

    public void setUploadSize(Long pUploadSize)
    {
        mUploadSize = pUploadSize;
    }

    public void setPorts(String pPorts)
    {
        mPorts = pPorts;
    }

    public void setDownloadedSize(Long pDownloadedSize)
    {
        mDownloadedSize = pDownloadedSize;
    }

    public void setEndId(Integer pEndId)
    {
        mEndId = pEndId;
    }

    public void setExtendedCode(Integer pExtendedCode)
    {
        mExtendedCode = pExtendedCode;
    }

    public void setApplicationVersion(String pVersion)
    {
        mApplicationVersion = pVersion;
    }

    public void setApplicationName(String pAppName)
    {
        mApplicationName = pAppName;
    }

    public void setPackageName(String pPackageName)
    {
        mPackageName = pPackageName;
    }

    public void setIsForeground(Boolean pIsForeground)
    {
        mIsForeground = pIsForeground;
    }

    public void setDlPercentile(EQPercentile pDlPercentile)
    {
        mDlPercentile = pDlPercentile;
    }

    public void setUlPercentile(EQPercentile pUlPercentile)
    {
        mUlPercentile = pUlPercentile;
    }

    public void setForegroungTime(Long pForegroungTime)
    {
        mForegroungTime = pForegroungTime;
    }

    public void setRunningTime(Long pRunningTime)
    {
        mRunningTime = pRunningTime;
    }

    public void setBatteryUsed(Integer pBatteryUsed)
    {
        mBatteryUsed = pBatteryUsed;
    }

    @Override
    public String toString()
    {
        // This is the formatKpi output. The order and count of fields is a wire layout: 23 values
        // separated by semicolons. mTerminaisonCode is the third value, even though it is declared
        // later in the class.
        return StringUtils.nullSafeString(this.mEndId) + ";" +
                StringUtils.nullSafeString(this.mExtendedCode) + ";" +
                StringUtils.nullSafeString(this.mTerminaisonCode) + ";" +
                StringUtils.nullSafeString(this.mPorts) + ";" +
                StringUtils.nullSafeString(this.mDownloadedSize) + ";" +
                StringUtils.nullSafeString(this.mUploadSize) + ";" +
                StringUtils.nullSafeString(this.mMinDlThroughput) + ";" +
                StringUtils.nullSafeString(this.mDlThroughput) + ";" +
                StringUtils.nullSafeString(this.mMaxDlThroughput) + ";" +
                StringUtils.nullSafeString(this.mMinUlThroughput) + ";" +
                StringUtils.nullSafeString(this.mUlThroughput) + ";" +
                StringUtils.nullSafeString(this.mMaxUlThroughput) + ";" +
                StringUtils.nullSafeString(this.mBatteryUsed) + ";" +
                StringUtils.nullSafeString(this.mApplicationName) + ";" +
                StringUtils.nullSafeString(this.mPackageName) + ";" +
                StringUtils.nullSafeString(this.mApplicationVersion) + ";" +
                StringUtils.nullSafeString(this.isProtoForeground()) + ";" +
                this.mDlPercentile + ";" +
                this.mUlPercentile + ";" +
                StringUtils.nullSafeString(this.mForegroungTime) + ";" +
                StringUtils.nullSafeString(this.mRunningTime) + ";" +
                StringUtils.nullSafeString(this.mDlActivityTime) + ";" +
                StringUtils.nullSafeString(this.mUlActivityTime);
    }

    /**
     * Default constructor
     * @internal
     */
    public EQDataAppKpiPart()
    {

    }

    /**
     * Returns the default SQLite ID of this part.
     *
     * @return
     *      The default ID of this part.
     *
     * @internal
     */
    @Override
    public int getId()
    {
        return mId;
    }

    /**
     * Returns the extended code of the transfer.
     *
     * @return
     *      The extended code of the transfer.
     *
     * @internal
     */
    public Integer getExtendedCode()
    {
        return mExtendedCode;
    }

    /**
     * Returns the end ID code of the transfer.
     *
     * @return
     *      end ID code.
     *
     * @internal
     */
    public Integer getEndId()
    {
        return mEndId;
    }

    /**
     * Returns the ports used during the transfer.
     *
     * @return
     *      Ports used during the transfer.
     *
     * @internal
     */
    public String getPorts()
    {
        // The fallback string is a backslash followed by N, because the Java literal escapes the
        // backslash. It is used for an unset value instead of returning null.
        return mPorts != null ? mPorts : "\\N";
    }

    /**
     * Returns the downloaded size.
     *
     * @return
     *      The downloaded size.
     *
     * @internal
     */
    public Long getDownloadedSize()
    {
        // The int literal 0 is widened and boxed to a Long, so callers never receive null here.
        return mDownloadedSize != null ? mDownloadedSize : 0;
    }

    /**
     * Returns the upload size.
     *
     * @return
     *      The upload size.
     *
     * @internal
     */
    public Long getUploadSize()
    {
        return mUploadSize != null ? mUploadSize : 0;
    }

    /**
     * Returns the minimum download throughput.
     *
     * @return
     *      Minimum download throughput.
     *
     * @internal
     */
    public Float getMinDlThroughput()
    {
        // Unset throughputs read as 0.0f. Use getProtoMinDlThroughput when the caller must tell a
        // missing value from a zero.
        return mMinDlThroughput != null ? mMinDlThroughput : 0;
    }

    /**
     * Returns the download average throughput.
     *
     * @return
     *      Download average throughput.
     *
     * @internal
     */
    public Float getDlThroughput()
    {
        return mDlThroughput != null ? mDlThroughput : 0;
    }

    /**
     * Returns the maximum download throughput.
     *
     * @return
     *      Maximum download throughput.
     *
     * @internal
     */
    public Float getMaxDlThroughput()
    {
        return mMaxDlThroughput != null ? mMaxDlThroughput : 0;
    }

    /**
     * Returns the minimum upload throughput.
     *
     * @return
     *      Minimum upload throughput.
     *
     * @internal
     */
    public Float getMinUlThroughput()
    {
        return mMinUlThroughput != null ? mMinUlThroughput : 0;
    }

    /**
     * Returns the upload average throughput.
     *
     * @return
     *      Upload average throughput.
     *
     * @internal
     */
    public Float getUlThroughput()
    {
        return mUlThroughput != null ? mUlThroughput : 0;
    }

    /**
     * Returns the maximum upload throughput.
     *
     * @return
     *      Maximum upload throughput.
     *
     * @internal
     */
    public Float getMaxUlThroughput()
    {
        return mMaxUlThroughput != null ? mMaxUlThroughput : 0;
    }

    /**
     * Returns the name of the application.
     *
     * @return
     *      The application name.
     *
     */
    public String getApplicationName()
    {
        // Same backslash-N fallback as getPorts. The Proto variant returns the raw null.
        return mApplicationName != null ? mApplicationName : "\\N";
    }

    /**
     * Returns the package name of the application.
     *
     * @return
     *      The package name.
     *
     */
    public String getPackageName()
    {
        return mPackageName != null ? mPackageName : "\\N";
    }

    /**
     * Returns the version of the application.
     *
     * @return
     *      The application version.
     *
     */
    public String getApplicationVersion()
    {
        return mApplicationVersion != null ? mApplicationVersion : "\\N";
    }

    /**
     * Returns the battery usage consumed during the transfer.
     *
     * @return
     *      The battery usage.
     *
     */
    public Integer getBatteryUsed()
    {
        return mBatteryUsed != null ? mBatteryUsed : 0;
    }

    /**
     * Returns true if the transfer has been made when the application was in foregroung.
     *
     * @return
     *      True if the transfer has been made when the application was in foregroung.
     *
     */
    public Boolean isIsForeground()
    {
        // Starts as false, not null. It can still become null through setIsForeground(null), and
        // then this returns null.
        return mIsForeground;
    }

    /**
     * Returns the dl percentile of the transfer.
     *
     * @return
     *      the value of dl percentile.
     *
     */
    public EQPercentile getDlPercentile()
    {
        return mDlPercentile;
    }

    /**
     * Returns the ul percentile of the transfer.
     *
     * @return
     *      the value of ul percentile.
     *
     */
    public EQPercentile getUlPercentile()
    {
        return mUlPercentile;
    }

    /**
     * Returns the foregroung time of the transfer.
     *
     * @return
     *      the value of foregroung time.
     *
     */
    public Integer getForegroungTime()
    {
        // The Long is narrowed with intValue(). Values outside the int range wrap: for example,
        // 3000000000L becomes -1294967296.
        return mForegroungTime != null ? mForegroungTime.intValue() : 0;
    }

    /**
     * Returns the running time of the transfer.
     *
     * @return
     *      the value of running time.
     *
     */
    public Integer getRunningTime()
    {
        return mRunningTime != null ? mRunningTime.intValue() : 0;
    }

    /**
     * Get the terminaison code.
     *
     * @return
     *      the value of terminaison code.
     *
     */
    public Integer getTerminaisonCode()
    {
        return mTerminaisonCode;
    }

    /**
     * Add bytes to the downloaded size.
     *
     * @param pDownloadedSize
     *      bytes to added.
     *
     */
    public void addDownloadedSize(Long pDownloadedSize)
    {
        // Init on first call
        if(mDownloadedSize == null)
        {
            // The field starts as null, so the first add starts counting from 0. For example,
            // adding 100 and then 50 gives 150.
            mDownloadedSize = 0L;
        }
        // Passing a null argument throws NullPointerException during unboxing. The field has
        // already been set to 0 by then if it was null before.
        mDownloadedSize += pDownloadedSize;
    }

    /**
     * Add bytes to the upload size.
     *
     * @param pUploadSize
     *      bytes to added.
     *
     */
    public void addUploadSize(Long pUploadSize)
    {
        // Init on first call
        if(mUploadSize == null)
        {
            mUploadSize = 0L;
        }
        // Same rule as addDownloadedSize. A null argument throws NullPointerException, and after
        // the first call the field is never null again unless setUploadSize(null) is called.
        mUploadSize += pUploadSize;
    }

    public void setTerminaisonCode(Integer pTerminaisonCode)
    {
        mTerminaisonCode = pTerminaisonCode;
    }

    /**
     * Return the UID.
     *
     * @return
     *      the UID.
     *
     */
    public Integer getUid()
    {
        return mUid != null ? mUid : 0;
    }

    /**
     * Set the UID of the application.
     *
     * @param pUid
     *      UID to set.
     *
     */
    public void setUid(Integer pUid)
    {
        mUid = pUid;
    }

    /**
     * Return the download activity time.
     *
     * @return
     *      the download activity time.
     *
     */
    public Integer getDlActivityTime()
    {
        return mDlActivityTime != null ? mDlActivityTime.intValue() : 0;
    }

    /**
     * Return the upload activity time.
     *
     * @return
     *      the upload activity time.
     *
     */
    public Integer getUlActivityTime()
    {
        return mUlActivityTime != null ? mUlActivityTime.intValue() : 0;
    }

    /**
     * Set the download activity time.
     *
     * @param pDlActivityTime
     *      download activity time to set.
     *
     */
    public void setDlActivityTime(Long pDlActivityTime)
    {
        mDlActivityTime = pDlActivityTime;
    }

    /**
     * Add to the download activity time.
     *
     * @param pDlActivityTime
     *      download activity time to add.
     *
     */
    public void addDlActivityTime(long pDlActivityTime)
    {
        // Init on first call
        if(mDlActivityTime == null)
        {
            mDlActivityTime = 0L;
        }
        // The parameter is a primitive long, so unlike addUlActivityTime a null cannot reach this
        // point.
        mDlActivityTime += pDlActivityTime;
    }

    /**
     * Add to the upload activity time.
     *
     * @param pUlActivityTime
     *      upload activity time to add.
     *
     */
    public void addUlActivityTime(Long pUlActivityTime)
    {
        // Init on first call
        if(mUlActivityTime == null)
        {
            mUlActivityTime = 0L;
        }
        // The parameter is a boxed Long, so a null argument throws NullPointerException while
        // unboxing.
        mUlActivityTime += pUlActivityTime;
    }

    /**
     * Set upload activity time.
     *
     * @param pUlActivityTime
     *      upload activity time to set.
     *
     */
    public void setUlActivityTime(Long pUlActivityTime)
    {
        mUlActivityTime = pUlActivityTime;
    }

    /**
     * Get the direction of the transfer.
     *
     * @return
     *      the direction of the transfer.
     *
     * @internal
     */
    public Integer getDirection()
    {
        // Unset returns 0, which is neither DIRECTION_UPLOAD (1) nor DIRECTION_DOWNLOAD (2).
        return mDirection != null ? mDirection : 0;
    }

    /**
     * Set the direction of the transfer.
     *
     * @param pDirection
     *      direction to set.
     *
     * @internal
     */
    public void setDirection(Integer pDirection)
    {
        mDirection = pDirection;
    }

    /*
     * PROTO methods
     */

    /**
     * {@inheritDoc}
     */
    @Override
    public String formatKpi()
    {
        return toString();
    }

    /**
     * Return extended code.<br/>
     * See {@code EXTENDED_CODE_XXX} constants.
     *
     * @return
     *      Extended code of the download.
     *
     * @internal
     */
    @Nullable
    public Integer getProtoExtendedCode()
    {
        return mExtendedCode;
    }

    /**
     * Return terminaison code.
     *
     * @return
     *      Terminaison code of the download.
     *
     * @internal
     */
    @Nullable
    public Integer getProtoTerminaisonCode()
    {
        return mTerminaisonCode;
    }

    /**
     * Return end ID.<br/>
     * See {@code END_XXX} constants.
     *
     * @return
     *      End id of the download.
     *
     * @internal
     */
    @Nullable
    public Integer getProtoEndId()
    {
        return mEndId;
    }

    /**
     * Return downloaded size.
     *
     * @return
     *      Downloaded size of the download.
     *
     * @internal
     */
    @Nullable
    public Long getProtoDownloadedSize()
    {
        return mDownloadedSize;
    }

    /**
     * Return upload size.
     *
     * @return
     *      Upload size of the download.
     *
     * @internal
     */
    @Nullable
    public Long getProtoUploadSize()
    {
        return mUploadSize;
    }

    /**
     * Return min uplink throughput.
     *
     * @return
     *      Min Uplink throughput of the download.
     *
     * @internal
     */
    @Nullable
    public Float getProtoMinUlThroughput()
    {
        return mMinUlThroughput;
    }

    /**
     * Return uplink throughput.
     *
     * @return
     *      Uplink throughput of the download.
     *
     * @internal
     */
    @Nullable
    public Float getProtoUlThroughput()
    {
        return mUlThroughput;
    }

    /**
     * Return max uplink throughput.
     *
     * @return
     *      Max uplink throughput of the download.
     *
     * @internal
     */
    @Nullable
    public Float getProtoMaxUlThroughput()
    {
        return mMaxUlThroughput;
    }

    /**
     * Return min downlink throughput.
     *
     * @return
     *      Min downlink throughput of the download.
     *
     * @internal
     */
    @Nullable
    public Float getProtoMinDlThroughput()
    {
        return mMinDlThroughput;
    }

    /**
     * Return downlink throughput.
     *
     * @return
     *      Downlink throughput of the download.
     *
     * @internal
     */
    @Nullable
    public Float getProtoDlThroughput()
    {
        return mDlThroughput;
    }

    /**
     * Return max downlink throughput.
     *
     * @return
     *      Max downlink throughput of the download.
     *
     * @internal
     */
    @Nullable
    public Float getProtoMaxDlThroughput()
    {
        return mMaxDlThroughput;
    }

    /**
     * Return app name.
     *
     * @return
     *      App name of the download.
     *
     * @internal
     */
    @Nullable
    public String getProtoApplicationName()
    {
       return mApplicationName;
    }

    /**
     * Return package name.
     *
     * @return
     *      Package name of the download.
     *
     * @internal
     */
    @Nullable
    public String getProtoPackageName()
    {
        return mPackageName;
    }

    /**
     * Return app version.
     *
     * @return
     *      App version of the download.
     *
     * @internal
     */
    @Nullable
    public String getProtoApplicationVersion()
    {
        return mApplicationVersion;
    }

    /**
     * Return battery used.
     *
     * @return
     *      Battery used during download.
     *
     * @internal
     */
    @Nullable
    public Integer getProtoBatteryUsed()
    {
        return mBatteryUsed;
    }

    /**
     * Return download app status.
     *
     * @return
     *      Download app status at the end of transfer (1: Foreground, 2: Background).
     *
     * @internal
     */
    @Nullable
    public Integer isProtoForeground()
    {
        // Nested ternary: null stays null, true becomes 1, and false becomes 2.
        return mIsForeground != null ? mIsForeground ? 1 : 2 : null;
    }

    /**
     * Return download percentile.
     *
     * @return
     *      Download percentile of the download.
     *
     * @internal
     */
    @NonNull
    public EQPercentile getProtoDlPercentile()
    {
        // Marked NonNull because the field starts as a new EQPercentile. Calling
        // setDlPercentile(null) would still make this return null.
        return mDlPercentile;
    }

    /**
     * Return upload percentile.
     *
     * @return
     *      Upload percentile of the download.
     *
     * @internal
     */
    @NonNull
    public EQPercentile getProtoUlPercentile()
    {
        return mUlPercentile;
    }

    /**
     * Return download time in foreground.
     *
     * @return
     *      Download time in foreground.
     *
     * @internal
     */
    @Nullable
    public Integer getProtoForegroungTime()
    {
        // Narrows to int just as the non-Proto getter does, so large values wrap. Null is kept as
        // null instead of becoming 0.
        return mForegroungTime != null ? mForegroungTime.intValue() : null;
    }

    /**
     * Return total running time of the download.
     *
     * @return
     *      Running time of the download.
     *
     * @internal
     */
    @Nullable
    public Integer getProtoRunningTime()
    {
        return mRunningTime != null ? mRunningTime.intValue() : null;
    }

    /**
     * Return direction of the download.
     *
     * @return
     *      Direction of the download.
     *
     * @internal
     */
    @Nullable
    public Integer getProtoDirection()
    {
        return mDirection;
    }

    /**
     * Return download activity time.
     *
     * @return
     *      Download activity time.
     *
     * @internal
     */
    @Nullable
    public Integer getProtoDlActivityTime()
    {
        // Narrows the accumulated Long to int, so a total above Integer.MAX_VALUE wraps to a
        // negative number.
        return mDlActivityTime != null ? mDlActivityTime.intValue() : null;
    }

    /**
     * Return upload-activity time.
     *
     * @return
     *      Upload activity time.
     *
     * @internal
     */
    @Nullable
    public Integer getProtoUlActivityTime()
    {
        return mUlActivityTime != null ? mUlActivityTime.intValue() : null;
    }
}
