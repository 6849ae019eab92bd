/*
 * Holds one web-browsing measurement as a row of the web_kpipart table that ORMLite maps. Each
 * measure is a nullable boxed field, written through its setter and read back in one of three
 * ways. The plain getters replace an unset value with 0, or with the text backslash-N for the
 * detail and URL fields, except the termination and extended codes, which come back raw. The
 * getProto getters return every field as stored, null included. formatKpi returns toString, which
 * joins 23 measures with ';' in a fixed order; the end timestamp is kept only in memory.
 */
package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.StringUtils;

@DatabaseTable(tableName = EQWebKpiPart.TABLE_NAME)
public class EQWebKpiPart extends KpiPart {

    public static final String TABLE_NAME = "web_kpipart";

    /**
     * FIELD_ID doubles as the column name of the generated id below, so the two cannot drift
     * apart.
     */
    public static final String FIELD_ID = "web_part_id";

    /**
     * End codes meant for mEndId; getEndId reports 0 when no code was set, and 0 is none of these
     * values.
     */
    public static final int END_ID_SUCCES = 1;
    public static final int END_ID_CAF = 2;
    public static final int END_ID_DROP = 3;
    public static final int END_ID_TIMEOUT = 4;
    public static final int END_ID_CANCEL = 5;

    public static final int ERROR_NO_BYTES_DOWNLOADED = 1;
    public static final int ERROR_EMPTY_SESSION_TIME = 2;

    private static final long serialVersionUID = 1L;

    /**
     * ORMLite assigns mId on insert because of generatedId, so a part that has not been saved
     * still reports the int default of 0 from getId.
     */
    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    private int mId;

    /* MEASURES */
    @DatabaseField(columnName = "web_end_id")
    private Integer mEndId = null;

    @DatabaseField(columnName = "web_terminaison_code")
    private String mTerminationCode = null;

    @DatabaseField(columnName = "web_extended_code")
    private Integer mExtendedCode = null;

    @DatabaseField(columnName = "web_detail")
    private String mDetail = null;

    /**
     * Content size is an Integer while the downloaded and uploaded sizes are Long, so this column
     * cannot hold values above Integer.MAX_VALUE.
     */
    @DatabaseField(columnName = "web_content_size")
    private Integer mContentSize = null;

    @DatabaseField(columnName = "web_downloaded_size")
    private Long mDownloadedSize = null;

    @DatabaseField(columnName = "web_uploaded_size")
    private Long mUploadedSize = null;

    @DatabaseField(columnName = "web_mean_datarate_A")
    private Float mMeanDataRateA = null;

    @DatabaseField(columnName = "web_mean_datarate_b")
    private Float mMeanDataRateB = null;

    @DatabaseField(columnName = "web_element_number")
    private Integer mElementNumber = null;

    @DatabaseField(columnName = "web_element_number_error")
    private Integer mElementNumberError = null;

    @DatabaseField(columnName = "web_http_url")
    private String mHttpUrl = null;

    @DatabaseField(columnName = "web_timeout")
    private Integer mTimeout = null;

    /* HIERARCHICAL LATENCIES MEASURES */
    @DatabaseField(columnName = "web_pdp_setup_time")
    private Long mPdpSetupTime = null;

    @DatabaseField(columnName = "web_ip_service_access_b")
    private Long mIpServiceAccessB = null;

    @DatabaseField(columnName = "web_http_setup_time")
    private Long mHttpSetuptime = null;

    @DatabaseField(columnName = "web_transfer_time_a")
    private Long mTransferTimeA = null;

    @DatabaseField(columnName = "web_release_time")
    private Long mReleaseTime = null;

    @DatabaseField(columnName = "web_pdp_release_time")
    private Long mPdpReleaseTime = null;


    @DatabaseField(columnName = "web_ip_service_access_a")
    private Long mIpServiceAccessA = null;

    @DatabaseField(columnName = "web_service_access_a")
    private Long mServiceAccessA = null;

    @DatabaseField(columnName = "web_service_access_b")
    private Long mServiceAccessB = null;

    @DatabaseField(columnName = "web_transfer_time_b")
    private Long mTransferTimeB = null;

    @DatabaseField(columnName = "web_session_time")
    private Long mSessionTime = null;

    private long mEndTimestamp;

    /**
     *
     * Getters / Setters
     *
     */


    public long getEndTimestamp() {
        return mEndTimestamp;
    }

    public void setEndTimestamp(long pEndTimestamp) {
        mEndTimestamp = pEndTimestamp;
    }


    @Override
    public int getId() {
        return mId;
    }

    /**
     * Returns 0 when mEndId is null, so a caller cannot tell an unset end code from an explicit 0;
     * getProtoEndId keeps the null.
     */
    public Integer getEndId() {
        return (mEndId !=null)? mEndId : 0;
    }

    public void setEndId(Integer pEndId) {
        mEndId = pEndId;
    }

    /**
     * Unlike most getters here, this and getExtendedCode apply no default and may return null.
     */
    public String getTerminationCode() {
        return mTerminationCode;
    }

    public void setTerminationCode(String pTerminationCode) {
        mTerminationCode = pTerminationCode;
    }

    public Integer getExtendedCode() {
        return mExtendedCode;
    }

    public void setExtendedCode(Integer pExtendedCode) {
        mExtendedCode = pExtendedCode;
    }

    /**
     * When no detail is set, returns the two-character text backslash-N instead of null;
     * getHttpUrl does the same.
     */
    public String getDetail() {
        return (mDetail != null) ? mDetail : "\\N";
    }

    public void setDetail(String pDetail) {
        mDetail = pDetail;
    }

    public Integer getContentSize() {
        return (mContentSize != null) ? mContentSize : 0;
    }

    public void setContentSize(Integer pContentSize) {
        mContentSize = pContentSize;
    }

    /**
     * The int literal 0 is widened to long and boxed, so an unset size reads as 0L; the Float
     * getters likewise give 0.0f.
     */
    public Long getDownloadedSize() {
        return (mDownloadedSize !=null )? mDownloadedSize : 0;
    }

    public void setDownloadedSize(Long pDownloadedSize) {
        mDownloadedSize = pDownloadedSize;
    }

    public Long getUploadedSize() {
        return (mUploadedSize !=null)? mUploadedSize : 0;
    }

    public void setUploadedSize(Long pUploadedSize) {
        mUploadedSize = pUploadedSize;
    }

    public Float getMeanDataRateA() {
        return (mMeanDataRateA != null)? mMeanDataRateA : 0 ;
    }

    public void setMeanDataRateA(Float pMeanDataRateA) {
        mMeanDataRateA = pMeanDataRateA;
    }

    public Float getMeanDataRateB() {
        return (mMeanDataRateB != null)? mMeanDataRateB : 0;
    }

    public void setMeanDataRateB(Float pMeanDataRateB) {
        mMeanDataRateB = pMeanDataRateB;
    }

    public Integer getElementNumber() {
        return (mElementNumber != null)? mElementNumber : 0 ;
    }

    /**
     * Starts the counter at 0 when it is null, so the first call yields 1; after
     * setElementNumber(3), two calls give 5.
     */
    public void incResourceObjectCount() {
        if (mElementNumber == null) {
            mElementNumber = 0;
        }
        mElementNumber++;
    }

    /**
     * Setting null here makes the next incResourceObjectCount restart from 1.
     */
    public void setElementNumber(Integer pElementNumber) {
        mElementNumber = pElementNumber;
    }

    public Integer getElementNumberError() {
        return (mElementNumberError !=null)? mElementNumberError : 0;
    }

    /**
     * Counts errors separately from mElementNumber, so a caller that wants both totals raised must
     * call both increment methods.
     */
    public void incResourceObjectErrorCount() {
        if (mElementNumberError == null) {
            mElementNumberError = 0;
        }
        mElementNumberError++;
    }

    public void setElementNumberError(Integer pElementNumberError) {
        mElementNumberError = pElementNumberError;
    }

    public String getHttpUrl() {
        return (mHttpUrl != null)? mHttpUrl : "\\N";
    }

    public void setHttpUrl(String pHttpUrl) {
        mHttpUrl = pHttpUrl;
    }

    public Integer getTimeout() {
        return (mTimeout != null)? mTimeout : 0;
    }

    public void setTimeout(Integer pTimeout) {
        mTimeout = pTimeout;
    }

    public Long getPdpSetupTime() {
        return (mPdpSetupTime != null)? mPdpSetupTime : 0;
    }

    public void setPdpSetupTime(Long pPdpSetupTime) {
        mPdpSetupTime = pPdpSetupTime;
    }

    public Long getIpServiceAccessB() {
        return (mIpServiceAccessB != null)? mIpServiceAccessB : 0;
    }

    public void setIpServiceAccessB(Long pIpServiceAccessB) {
        mIpServiceAccessB = pIpServiceAccessB;
    }

    public Long getHttpSetuptime() {
        return (mHttpSetuptime != null)? mHttpSetuptime : 0;
    }

    public void setHttpSetuptime(Long pHttpSetuptime) {
        mHttpSetuptime = pHttpSetuptime;
    }

    public Long getTransferTimeA() {
        return (mTransferTimeA !=null)? mTransferTimeA : 0;
    }

    public void setTransferTimeA(Long pTransferTimeA) {
        mTransferTimeA = pTransferTimeA;
    }

    public Long getReleaseTime() {
        return (mReleaseTime != null)? mReleaseTime : 0;
    }

    public void setReleaseTime(Long pReleaseTime) {
        mReleaseTime = pReleaseTime;
    }

    public Long getPdpReleaseTime() {
        return (mPdpReleaseTime != null)? mPdpReleaseTime : 0;
    }

    public void setPdpReleaseTime(Long pPdpReleaseTime) {
        mPdpReleaseTime = pPdpReleaseTime;
    }

    public Long getIpServiceAccessA() {
        return (mIpServiceAccessA != null)? mIpServiceAccessA : 0;
    }

    public void setIpServiceAccessA(Long pIpServiceAccessA) {
        mIpServiceAccessA = pIpServiceAccessA;
    }

    public Long getServiceAccessA() {
        return (mServiceAccessA !=null)? mServiceAccessA : 0;
    }

    public void setServiceAccessA(Long pServiceAccessA) {
        mServiceAccessA = pServiceAccessA;
    }

    public Long getServiceAccessB() {
        return (mServiceAccessB !=null)? mServiceAccessB : 0;
    }

    public void setServiceAccessB(Long pServiceAccessB) {
        mServiceAccessB = pServiceAccessB;
    }

    public Long getTransferTimeB() {
        return (mTransferTimeB !=null)? mTransferTimeB : 0;
    }

    public void setTransferTimeB(Long pTransferTimeB) {
        mTransferTimeB = pTransferTimeB;
    }

    public Long getSessionTime() {
        return (mSessionTime !=null)? mSessionTime : 0;
    }

    public void setSessionTime(Long pSessionTime) {
        mSessionTime = pSessionTime;
    }

    /**
     * The export text is exactly toString, so any change to that method's order or field count
     * changes what formatKpi produces.
     */
    @Override
    public String formatKpi() {
        return toString();
    }

    /**
     * The getProto getters skip the 0 and backslash-N defaults and return the raw field, so null
     * means the measure was never set.
     */
    @Nullable
    public Integer getProtoEndId() {
        return mEndId;
    }

    @Nullable
    public String getProtoTerminationCode() {
        return mTerminationCode;
    }

    @Nullable
    public Integer getProtoExtendedCode() {
        return mExtendedCode;
    }

    @Nullable
    public Integer getProtoContentSize() {
        return mContentSize;
    }

    @Nullable
    public Long getProtoDownloadedSize() {
        return mDownloadedSize;
    }

    @Nullable
    public Long getProtoUploadedSize() {
        return mUploadedSize;
    }

    @Nullable
    public Float getProtoMeanDataRateA() {
        return mMeanDataRateA;
    }

    @Nullable
    public Float getProtoMeanDataRateB() {
        return mMeanDataRateB;
    }

    @Nullable
    public Integer getProtoElementNumber() {
        return mElementNumber;
    }

    @Nullable
    public Integer getProtoElementNumberError() {
        return mElementNumberError;
    }

    @Nullable
    public String getProtoHttpUrl() {
        return mHttpUrl;
    }

    @Nullable
    public Integer getProtoTimeout() {
        return mTimeout;
    }

    @Nullable
    public Long getProtoPdpSetupTime() {
        return mPdpSetupTime;
    }

    @Nullable
    public Long getProtoIpServiceAccessB() {
        return mIpServiceAccessB;
    }

    @Nullable
    public Long getProtoHttpSetuptime() {
        return mHttpSetuptime;
    }

    @Nullable
    public Long getProtoTransferTimeA() {
        return mTransferTimeA;
    }

    @Nullable
    public Long getProtoReleaseTime() {
        return mReleaseTime;
    }

    @Nullable
    public Long getProtoPdpReleaseTime() {
        return mPdpReleaseTime;
    }

    @Nullable
    public Long getProtoIpServiceAccessA() {
        return mIpServiceAccessA;
    }

    @Nullable
    public Long getProtoServiceAccessA() {
        return mServiceAccessA;
    }

    @Nullable
    public Long getProtoServiceAccessB() {
        return mServiceAccessB;
    }

    @Nullable
    public Long getProtoTransferTimeB() {
        return mTransferTimeB;
    }

    @Nullable
    public Long getProtoSessionTime() {
        return mSessionTime;
    }

    @Override
    public String toString() {

        // Emits 23 values and 22 separators, with no trailing ';'. Extended code comes before
        // termination code, unlike their declaration order, and mId and mEndTimestamp are left
        // out. Each value goes through StringUtils.nullSafeString on the raw field, so the getter
        // defaults do not apply here.
        return  StringUtils.nullSafeString(mEndId) + ";" +
                StringUtils.nullSafeString(mExtendedCode) + ";" +
                StringUtils.nullSafeString(mTerminationCode) + ";" +
                StringUtils.nullSafeString(mContentSize) + ";" +
                StringUtils.nullSafeString(mDownloadedSize) + ";" +
                StringUtils.nullSafeString(mUploadedSize) + ";" +
                StringUtils.nullSafeString(mMeanDataRateA) + ";" +
                StringUtils.nullSafeString(mMeanDataRateB) + ";" +
                StringUtils.nullSafeString(mElementNumber) + ";" +
                StringUtils.nullSafeString(mElementNumberError) + ";" +
                StringUtils.nullSafeString(mHttpUrl) + ";" +
                StringUtils.nullSafeString(mTimeout) + ";" +
                StringUtils.nullSafeString(mPdpSetupTime) + ";" +
                StringUtils.nullSafeString(mIpServiceAccessB) + ";" +
                StringUtils.nullSafeString(mHttpSetuptime) + ";" +
                StringUtils.nullSafeString(mTransferTimeA) + ";" +
                StringUtils.nullSafeString(mReleaseTime) + ";" +
                StringUtils.nullSafeString(mPdpReleaseTime) + ";" +
                StringUtils.nullSafeString(mIpServiceAccessA) + ";" +
                StringUtils.nullSafeString(mServiceAccessA) + ";" +
                StringUtils.nullSafeString(mServiceAccessB) + ";" +
                StringUtils.nullSafeString(mTransferTimeB) + ";"+
                StringUtils.nullSafeString(mSessionTime);
    }
}
