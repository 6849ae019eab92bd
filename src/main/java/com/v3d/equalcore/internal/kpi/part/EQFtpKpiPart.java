/*
 * Stores the result of one FTP transfer as a row that ORMLite maps from the annotated fields. Each
 * measured value is a boxed field that starts as null and stays null until its setter is called,
 * so null marks a value that was never reported. Most values have three accessors: the plain
 * getter, a setter, and a getProto variant that returns the same field. getProtoSize and
 * getDirection differ from that pattern. formatKpi writes the values in a fixed order as one
 * semicolon-separated line, and toString wraps that line.
 */
package com.v3d.equalcore.internal.kpi.part;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;

/**
 * Persisted outcome of one FTP transfer: end status, direction, volume, throughputs, latencies,
 * the times of each phase and the throughput percentiles.
 */
@DatabaseTable(tableName = EQFtpKpiPart.TABLE_NAME)
public class EQFtpKpiPart extends KpiPart {

    /**
     * The table annotation reads this constant, so renaming it points ORMLite at a different
     * table.
     */
    public static final String TABLE_NAME = "ftp_kpipart";

    /**
     * The mId annotation uses this constant, so the key column name and any query that uses the
     * constant stay the same.
     */
    public static final String FIELD_ID = "ftp_part_id";

    /**
     * Java serialization checks this value, so changing it stops instances serialized earlier from
     * being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ORMLite assigns this key when the row is inserted, so it is 0 until then.
     */
    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    private int mId;

    @DatabaseField(columnName = "ftp_end_id")
    private Integer mEndId = null;

    @DatabaseField(columnName = "ftp_extended_code")
    private Integer mExtendedCode = null;

    @DatabaseField(columnName = "ftp_terminaison_code")
    private String mTerminaisonCode = null;

    /**
     * Holds an EQDirection key rather than the enum itself, for example 1 for OUTGOING.
     */
    @DatabaseField(columnName = "ftp_direction")
    private Integer mDirection = null;

    @DatabaseField(columnName = "ftp_volume")
    private Long mVolume = null;

    @DatabaseField(columnName = "ftp_min_throughput")
    private Float mMinThroughput = null;

    @DatabaseField(columnName = "ftp_mean_throughput_a")
    private Float mMeanThroughputA = null;

    @DatabaseField(columnName = "ftp_mean_throughput_b")
    private Float mMeanThroughputB = null;

    @DatabaseField(columnName = "ftp_max_throughput")
    private Float mMaxThroughput = null;

    @DatabaseField(columnName = "ftp_min_latency")
    private Long mMinLatency = null;

    @DatabaseField(columnName = "ftp_mean_latency")
    private Long mMeanLatency = null;

    @DatabaseField(columnName = "ftp_max_latency")
    private Long mMaxLatency = null;

    /**
     * Stored as Integer but widened to Long by getProtoSize.
     */
    @DatabaseField(columnName = "ftp_size")
    private Integer mSize = null;

    @DatabaseField(columnName = "ftp_server")
    private String mServer = null;

    @DatabaseField(columnName = "ftp_timeout")
    private Integer mTimeout = null;

    @DatabaseField(columnName = "ftp_pdp_setup_time")
    private Long mPDPSetupTime = null;

    @DatabaseField(columnName = "ftp_dns_resolve_time")
    private Long mDNSResolveTime = null;

    @DatabaseField(columnName = "ftp_ip_setup_time")
    private Long mIPSetupTime = null;

    @DatabaseField(columnName = "ftp_login_time")
    private Long mLoginTime = null;

    @DatabaseField(columnName = "ftp_transfer_time")
    private Long mTransfertTime = null;

    @DatabaseField(columnName = "ftp_release_time")
    private Long mReleaseTime = null;

    @DatabaseField(columnName = "ftp_pdp_release_time")
    private Long mPDPReleaseTime = null;

    @DatabaseField(columnName = "ftp_ip_service_access")
    private Long mIPServiceAccessA = null;

    @DatabaseField(columnName = "ftp_service_access")
    private Long mServiceAccessA = null;

    @DatabaseField(columnName = "ftp_service_access_b")
    private Long mServiceAccessB = null;

    @DatabaseField(columnName = "ftp_transfer_time_b")
    private Long mTransferTimeB = null;

    @DatabaseField(columnName = "ftp_session_time")
    private Long mSessionTime = null;

    /**
     * These four min/max fields have only a getter and a setter, and formatKpi does not write
     * them.
     */
    @DatabaseField(columnName = "ftp_volume_max")
    private Long mVolumeMax = null;

    @DatabaseField(columnName = "ftp_volume_min")
    private Long mVolumeMin = null;

    @DatabaseField(columnName = "ftp_transfer_time_max")
    private Long mTransferTimeMax = null;

    @DatabaseField(columnName = "ftp_transfer_time_min")
    private Long mTransferTimeMin = null;

    /**
     * DataType.SERIALIZABLE stores the whole object as one serialized column, so EQPercentile must
     * stay Serializable. The field starts as an empty instance, so it is null only after
     * setPercentile(null).
     */
    @DatabaseField(columnName = "ftp_percentile", dataType = DataType.SERIALIZABLE)
    private EQPercentile mPercentile = new EQPercentile();

    /**
     * Returns the generated key, which is 0 until ORMLite has inserted the row.
     */
    @Override
    public int getId() {
        return mId;
    }

    public Integer getEndId() {
        return mEndId;
    }

    public void setEndId(Integer value) {
        mEndId = value;
    }

    /**
     * Returns the same field as getEndId. The other getProto methods follow the same pattern,
     * except getProtoSize, which widens the value to Long.
     */
    public Integer getProtoEndId() {
        return mEndId;
    }

    public Integer getExtendedCode() {
        return mExtendedCode;
    }

    public void setExtendedCode(Integer value) {
        mExtendedCode = value;
    }

    public Integer getProtoExtendedCode() {
        return mExtendedCode;
    }

    public String getTerminaisonCode() {
        return mTerminaisonCode;
    }

    public void setTerminaisonCode(String value) {
        mTerminaisonCode = value;
    }

    public String getProtoTerminaisonCode() {
        return mTerminaisonCode;
    }

    /** The direction key of the transfer, UNKNOWN when it is not set. */
    public int getDirection() {
        // Replaces null with the UNKNOWN key, so the result is never null. For example, an unset
        // direction gives EQDirection.UNKNOWN.getKey(), which is 2, while a stored 1 is returned
        // as 1.
        return mDirection != null ? mDirection : EQDirection.UNKNOWN.getKey();
    }

    public void setDirection(Integer value) {
        mDirection = value;
    }

    /**
     * Unlike getDirection, this returns the raw field, so it gives null when the direction was
     * never set.
     */
    public Integer getProtoDirection() {
        return mDirection;
    }

    public Long getVolume() {
        return mVolume;
    }

    public void setVolume(Long value) {
        mVolume = value;
    }

    public Long getProtoVolume() {
        return mVolume;
    }

    public Float getMinThroughput() {
        return mMinThroughput;
    }

    public void setMinThroughput(Float value) {
        mMinThroughput = value;
    }

    public Float getProtoMinThroughput() {
        return mMinThroughput;
    }

    public Float getMeanThroughputA() {
        return mMeanThroughputA;
    }

    public void setMeanThroughputA(Float value) {
        mMeanThroughputA = value;
    }

    public Float getProtoMeanThroughputA() {
        return mMeanThroughputA;
    }

    public Float getMeanThroughputB() {
        return mMeanThroughputB;
    }

    public void setMeanThroughputB(Float value) {
        mMeanThroughputB = value;
    }

    public Float getProtoMeanThroughputB() {
        return mMeanThroughputB;
    }

    public Float getMaxThroughput() {
        return mMaxThroughput;
    }

    public void setMaxThroughput(Float value) {
        mMaxThroughput = value;
    }

    public Float getProtoMaxThroughput() {
        return mMaxThroughput;
    }

    public Long getMinLatency() {
        return mMinLatency;
    }

    public void setMinLatency(Long value) {
        mMinLatency = value;
    }

    public Long getProtoMinLatency() {
        return mMinLatency;
    }

    public Long getMeanLatency() {
        return mMeanLatency;
    }

    public void setMeanLatency(Long value) {
        mMeanLatency = value;
    }

    public Long getProtoMeanLatency() {
        return mMeanLatency;
    }

    public Long getMaxLatency() {
        return mMaxLatency;
    }

    public void setMaxLatency(Long value) {
        mMaxLatency = value;
    }

    public Long getProtoMaxLatency() {
        return mMaxLatency;
    }

    public Integer getSize() {
        return mSize;
    }

    public void setSize(Integer value) {
        mSize = value;
    }

    public Long getProtoSize() {
        // The null check comes first because Long.valueOf(int) would unbox a null Integer and
        // throw. For example, a size of 1024 gives 1024L, and an unset size stays null.
        return mSize != null ? Long.valueOf(mSize) : null;
    }

    public String getServer() {
        return mServer;
    }

    public void setServer(String value) {
        mServer = value;
    }

    public String getProtoServer() {
        return mServer;
    }

    public Integer getTimeout() {
        return mTimeout;
    }

    public void setTimeout(Integer value) {
        mTimeout = value;
    }

    public Integer getProtoTimeout() {
        return mTimeout;
    }

    public Long getPDPSetupTime() {
        return mPDPSetupTime;
    }

    public void setPDPSetupTime(Long value) {
        mPDPSetupTime = value;
    }

    public Long getProtoPDPSetupTime() {
        return mPDPSetupTime;
    }

    public Long getDNSResolveTime() {
        return mDNSResolveTime;
    }

    public void setDNSResolveTime(Long value) {
        mDNSResolveTime = value;
    }

    public Long getProtoDNSResolveTime() {
        return mDNSResolveTime;
    }

    public Long getIPSetupTime() {
        return mIPSetupTime;
    }

    public void setIPSetupTime(Long value) {
        mIPSetupTime = value;
    }

    public Long getProtoIPSetupTime() {
        return mIPSetupTime;
    }

    public Long getLoginTime() {
        return mLoginTime;
    }

    public void setLoginTime(Long value) {
        mLoginTime = value;
    }

    public Long getProtoLoginTime() {
        return mLoginTime;
    }

    public Long getTransfertTime() {
        return mTransfertTime;
    }

    public void setTransfertTime(Long value) {
        mTransfertTime = value;
    }

    public Long getProtoTransfertTime() {
        return mTransfertTime;
    }

    public Long getReleaseTime() {
        return mReleaseTime;
    }

    public void setReleaseTime(Long value) {
        mReleaseTime = value;
    }

    public Long getProtoReleaseTime() {
        return mReleaseTime;
    }

    public Long getPDPReleaseTime() {
        return mPDPReleaseTime;
    }

    public void setPDPReleaseTime(Long value) {
        mPDPReleaseTime = value;
    }

    public Long getProtoPDPReleaseTime() {
        return mPDPReleaseTime;
    }

    public Long getIPServiceAccessA() {
        return mIPServiceAccessA;
    }

    public void setIPServiceAccessA(Long value) {
        mIPServiceAccessA = value;
    }

    public Long getProtoIPServiceAccessA() {
        return mIPServiceAccessA;
    }

    public Long getServiceAccessA() {
        return mServiceAccessA;
    }

    public void setServiceAccessA(Long value) {
        mServiceAccessA = value;
    }

    public Long getProtoServiceAccessA() {
        return mServiceAccessA;
    }

    public Long getServiceAccessB() {
        return mServiceAccessB;
    }

    public void setServiceAccessB(Long value) {
        mServiceAccessB = value;
    }

    public Long getProtoServiceAccessB() {
        return mServiceAccessB;
    }

    public Long getTransferTimeB() {
        return mTransferTimeB;
    }

    public void setTransferTimeB(Long value) {
        mTransferTimeB = value;
    }

    public Long getProtoTransferTimeB() {
        return mTransferTimeB;
    }

    public Long getSessionTime() {
        return mSessionTime;
    }

    public void setSessionTime(Long value) {
        mSessionTime = value;
    }

    public Long getProtoSessionTime() {
        return mSessionTime;
    }

    public Long getVolumeMax() {
        return mVolumeMax;
    }

    public void setVolumeMax(Long value) {
        mVolumeMax = value;
    }

    public Long getVolumeMin() {
        return mVolumeMin;
    }

    public void setVolumeMin(Long value) {
        mVolumeMin = value;
    }

    public Long getTransferTimeMax() {
        return mTransferTimeMax;
    }

    public void setTransferTimeMax(Long value) {
        mTransferTimeMax = value;
    }

    public Long getTransferTimeMin() {
        return mTransferTimeMin;
    }

    public void setTransferTimeMin(Long value) {
        mTransferTimeMin = value;
    }

    public EQPercentile getPercentile() {
        return mPercentile;
    }

    /**
     * Accepts null, which replaces the empty default. formatKpi then ends its line with the text
     * "null".
     */
    public void setPercentile(EQPercentile percentile) {
        mPercentile = percentile;
    }

    public EQPercentile getProtoPercentile() {
        return mPercentile;
    }

    @Override
    public String formatKpi() {
        // Builds the line from 28 values joined by 27 semicolons, with no trailing separator. The
        // values are positional, so inserting or reordering an append shifts every later column
        // for whatever reads the line by index. A null value is written as the text "null",
        // because StringBuilder.append does that for a null object.
        StringBuilder sb = new StringBuilder();
        sb.append(mEndId).append(";");
        sb.append(mExtendedCode).append(";");
        sb.append(mTerminaisonCode).append(";");
        // Appends the raw field rather than getDirection, so an unset direction is written as
        // "null" and not as the UNKNOWN key.
        sb.append(mDirection).append(";");
        sb.append(mVolume).append(";");
        sb.append(mMinThroughput).append(";");
        sb.append(mMeanThroughputA).append(";");
        sb.append(mMeanThroughputB).append(";");
        sb.append(mMaxThroughput).append(";");
        sb.append(mMinLatency).append(";");
        sb.append(mMeanLatency).append(";");
        sb.append(mMaxLatency).append(";");
        sb.append(mSize).append(";");
        sb.append(mServer).append(";");
        sb.append(mTimeout).append(";");
        sb.append(mPDPSetupTime).append(";");
        sb.append(mDNSResolveTime).append(";");
        sb.append(mIPSetupTime).append(";");
        sb.append(mLoginTime).append(";");
        sb.append(mTransfertTime).append(";");
        sb.append(mReleaseTime).append(";");
        sb.append(mPDPReleaseTime).append(";");
        sb.append(mIPServiceAccessA).append(";");
        sb.append(mServiceAccessA).append(";");
        sb.append(mServiceAccessB).append(";");
        sb.append(mTransferTimeB).append(";");
        sb.append(mSessionTime).append(";");
        // The percentile comes last and is written through EQPercentile's own toString.
        sb.append(mPercentile);
        return sb.toString();
    }

    @Override
    public String toString() {
        // Wraps the same line that formatKpi builds, so logs show exactly the values that
        // formatKpi outputs.
        return "EQFtpKpiPart{" + formatKpi() + "}";
    }
}
