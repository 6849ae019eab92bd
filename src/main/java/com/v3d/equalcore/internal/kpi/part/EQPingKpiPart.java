/*
 * Holds one ping result as nullable ORMLite columns: end id, extended code, termination code, URL,
 * IP address, port, timeout and ping time. The Proto getters return the stored value or null.
 * getPort, getTimeout and getPingTime substitute 0, getUrl and getIpAdress substitute the text \N,
 * and getEndId, getExtendedCode and getTerminaisonCode return the raw value. toString, which
 * formatKpi also uses, joins every field with semicolons through StringUtils.nullSafeString.
 */
package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.StringUtils;

@DatabaseTable(tableName = EQPingKpiPart.TABLE_NAME)
public class EQPingKpiPart extends KpiPart {

    /**
     * The table name in the database.
     */
    public static final String TABLE_NAME = "ping_kpipart";

    /**
     *  CAF id.
     */
    public static final int END_ID_CAF = 2;

    /**
     *  Succes id.
     */
    public static final int END_ID_SUCCES = 1;

    /**
     *  Drop id.
     */
    public static final int END_ID_DROP = 3;

    /**
     *  Timeout id.
     */
    public static final int END_ID_TIMEOUT = 4;

    /**
     *  Cancel id.
     */
    public static final int END_ID_CANCEL = 5;

    /**
     * Ping id.
     */
    public static final String FIELD_ID = "ping_part_id";
    /**
     * The primary key.
     */
    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    private int mId;

    /**
     *End id
     */
    @DatabaseField(columnName = "ping_end_id")
    private Integer mEndId = null;

    /**
     * Extended code
     */
    @DatabaseField(columnName = "ping_extended_code")
    private Integer mExtendedCode = null;

    /**
     *Terminaison code
     */
    @DatabaseField(columnName = "ping_terminaison_code")
    private String mTerminaisonCode = null;

    /**
     *Ping time
     */
    @DatabaseField(columnName = "ping_time")
    private Long mPingTime = null;

    private static final long serialVersionUID = 1L;
    /**
     * Timeout
     */
    @DatabaseField(columnName = "ping_timeout")
    private Integer mTimeout = null;

    /**
     *Url
     */
    @DatabaseField(columnName = "ping_url")
    private String mUrl = null;

    /**
     *IP Address
     */
    @DatabaseField(columnName = "ping_ip_address")
    private String mIpAdress = null;

    /**
     *Port
     */
    @DatabaseField(columnName = "ping_port")
    private Integer mPort = null;

    @Override
    public String formatKpi() {
        return toString();
    }

    /**
     * Unlike getPort or getUrl, this returns the stored value with no default, so it can be null.
     */
    public Integer getEndId() {
        return mEndId;
    }

    public Integer getExtendedCode() {
        return mExtendedCode;
    }

    @Override
    public int getId() {
        return mId;
    }

    public String getIpAdress() {
        // The Java literal "\\N" is a backslash followed by N, returned when no address is set;
        // getUrl falls back to the same text.
        return mIpAdress != null ? mIpAdress : "\\N";
    }

    public Long getPingTime() {
        // Null reads as 0 here, so a missing ping time and a zero one look the same;
        // getProtoPingTime tells them apart.
        return mPingTime != null ? mPingTime : 0;
    }

    public Integer getPort() {
        return mPort != null ? mPort : 0;
    }

    @Nullable
    public Integer getProtoEndId() {
        return mEndId;
    }

    @Nullable
    public Integer getProtoExtendedCode() {
        return mExtendedCode;
    }

    @Nullable
    public String getProtoIpAdress() {
        return mIpAdress;
    }

    @Nullable
    public Long getProtoPingTime() {
        return mPingTime;
    }

    @Nullable
    public Integer getProtoPort() {
        return mPort;
    }

    @Nullable
    public String getProtoTerminaisonCode() {
        return mTerminaisonCode;
    }

    @Nullable
    public Integer getProtoTimeout() {
        return mTimeout;
    }

    @Nullable
    public String getProtoUrl() {
        return mUrl;
    }

    public String getTerminaisonCode() {
        return mTerminaisonCode;
    }

    public Integer getTimeout() {
        return mTimeout != null ? mTimeout : 0;
    }

    public String getUrl() {
        return mUrl != null ? mUrl : "\\N";
    }

    public void setEndId(Integer pEndId) {
        mEndId = pEndId;
    }

    public void setExtendedCode(Integer pExtendedCode) {
        mExtendedCode = pExtendedCode;
    }

    public void setIpAdress(String pIpAdress) {
        mIpAdress = pIpAdress;
    }

    public void setPingTime(Long pPingTime) {
        mPingTime = pPingTime;
    }

    public void setPort(Integer pPort) {
        mPort = pPort;
    }

    public void setTerminaisonCode(String pTerminaisonCode) {
        mTerminaisonCode = pTerminaisonCode;
    }

    public void setTimeout(Integer pTimeout) {
        mTimeout = pTimeout;
    }

    public void setUrl(String pUrl) {
        mUrl = pUrl;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        // The field order is end id, extended code, termination code, URL, IP address, port,
        // timeout, ping time. Null handling comes from StringUtils.nullSafeString rather than the
        // defaulting getters, so the text for a null URL or port can differ from what getUrl and
        // getPort return.
        sb.append(StringUtils.nullSafeString(mEndId));
        sb.append(";");
        sb.append(StringUtils.nullSafeString(mExtendedCode));
        sb.append(";");
        sb.append(StringUtils.nullSafeString(mTerminaisonCode));
        sb.append(";");
        sb.append(StringUtils.nullSafeString(mUrl));
        sb.append(";");
        sb.append(StringUtils.nullSafeString(mIpAdress));
        sb.append(";");
        sb.append(StringUtils.nullSafeString(mPort));
        sb.append(";");
        sb.append(StringUtils.nullSafeString(mTimeout));
        sb.append(";");
        sb.append(StringUtils.nullSafeString(mPingTime));
        return sb.toString();
    }

}
