/*
 * Records the outcome, volumes and timings of one data connection as an ORMLite row in
 * connection_kpipart, linked to a separately stored EQIpAddressKpiPart. Values are set one by one
 * through setters and read back in three forms. Plain getters replace null with 0 or the text
 * backslash N. Proto getters keep null so absence stays visible. formatKpi/toString join nineteen
 * values with semicolons. Times and volumes are stored as Long; most timing getters narrow them to
 * Integer, and the end timestamp is turned from milliseconds into seconds wherever it leaves the
 * class.
 */
package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.internal.kpi.enums.EQConnectionType;
import com.v3d.equalcore.StringUtils;

@DatabaseTable(tableName = EQConnectionKpiPart.TABLE_NAME)
public class EQConnectionKpiPart extends KpiPart{

	/**
	 * These are the end ids meant for mEndId; the static getters below return the same values
	 * boxed as Integer.
	 */
	public static final int END_ID_SUCCES = 1;
	public static final int END_ID_CAF = 2;
	public static final int END_ID_DROP = 3;

	public static final String TABLE_NAME = "connection_kpipart";
	public static final String FIELD_ID = "connection_part_id";

	private static final long serialVersionUID = 1L;

    @DatabaseField(columnName = FIELD_ID, generatedId = true) private int mId;
    /**
     * Boxed types let a column stay null when a value was never measured, and each kind of getter
     * decides how that null is shown.
     */
    @DatabaseField(columnName = "connection_end_id") private Integer mEndId = null;
    @DatabaseField(columnName = "connection_extended_code") private Integer mExtendedCode = null;
    //TODO Make an enum ?
    @DatabaseField(columnName = "connection_terminaison_code") private String mTerminaisonCode = null;
    @DatabaseField(columnName = "connection_end_timestamp") private Long mEndTimestamp = null;//en ms
    @DatabaseField(columnName = "connection_vol_dl") private Long mVolumeDownloaded = null;//in bytes ?
    @DatabaseField(columnName = "connection_vol_ul") private Long mVolumeUploaded = null;
    @DatabaseField(columnName = "connection_apn") private String mApn = null;
    /**
     * Starts as a new empty instance, so toString can use it before any setter runs. With
     * foreignAutoCreate, ORMLite inserts it when this part is created; with foreignAutoRefresh, it
     * loads the linked row when this part is queried.
     */
    @DatabaseField(columnName = "connection_ip_address_kpipart", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true) private EQIpAddressKpiPart mIpAddressKpiPart = new EQIpAddressKpiPart();
    @DatabaseField(columnName = "connection_gateway") private String mGateway = null;
    @DatabaseField(columnName = "connection_dns") private String mDns = null;
    @DatabaseField(columnName = "connection_gprs_attach_time") private Long mGprsAttachTime = null;
    @DatabaseField(columnName = "connection_pdp_context_activationtime") private Long mPDPContextActivationTime = null;
    @DatabaseField(columnName = "connection_setup_time") private Long mSetupTime = null;
    @DatabaseField(columnName = "connection_release_time") private Long mReleaseTime = null;
    @DatabaseField(columnName = "connection_session_time") private Long mSessionTime = null;
    @DatabaseField(columnName = "connection_fast_dormancy_time") private Long mFastDormancyTime = null;
    @DatabaseField(columnName = "connection_activity_time") private Long mActivityTime = null;
    @DatabaseField(columnName = "connection_chipset") private String mChipset = null;
    /**
     * ENUM_INTEGER stores the enum's ordinal, so reordering or inserting constants in
     * EQConnectionType changes the meaning of rows already saved. toString does not write this
     * field.
     */
    @DatabaseField(columnName = "connection_type", dataType = DataType.ENUM_INTEGER) private EQConnectionType mType = EQConnectionType.UNKNOWN;

    public static Integer getEndIdCaf() {
        return END_ID_CAF;
    }

    public static Integer getEndIdDrop() {
        return END_ID_DROP;
    }

    public static Integer getEndIdSucces() {
        return END_ID_SUCCES;
    }

    @Override
	public int getId() {
		return mId;
	}

    public EQConnectionType getType() {
        return mType;
    }

    public Integer getEndId() {
        return mEndId;
    }

    public Integer getExtendedCode() {
        return mExtendedCode;
    }

    public String getTerminaisonCode() {
        return mTerminaisonCode;
    }

    public void setEndId(Integer pEndId) {
        this.mEndId = pEndId;
    }

    public void setExtendedCode(Integer pExtendedCode) {
        this.mExtendedCode = pExtendedCode;
    }

    public void setTerminaisonCode(String pTerminaisonCode) {
        this.mTerminaisonCode = pTerminaisonCode;
    }

    public void setType(EQConnectionType pType) {
        this.mType = pType;
    }

    public Long getVolumeDownloaded() {
        // An unmeasured volume comes back as 0 and cannot be told apart from a real zero here;
        // getProtoVolumeDownloaded keeps the null instead.
        return mVolumeDownloaded != null?mVolumeDownloaded:0L;
    }

    public void setVolumeDownloaded(Long pVolumeDownloaded) {
        this.mVolumeDownloaded = pVolumeDownloaded;
    }

    public Long getVolumeUploaded() {
        return mVolumeUploaded != null?mVolumeUploaded:0L;
    }

    public void setVolumeUploaded(Long pVolumeUploaded) {
        this.mVolumeUploaded = pVolumeUploaded;
    }

    public String getApn() {
        // A null becomes the two-character text of a backslash followed by N. getGateway, getDns
        // and getChipset make the same replacement.
        return mApn != null?mApn:"\\N";
    }

    public void setApn(String pApn) {
        this.mApn = pApn;
    }

    public EQIpAddressKpiPart getIpAddressKpiPart() {
        return mIpAddressKpiPart;
    }

    /**
     * toString dereferences this part, so it expects a non-null value.
     */
    @VisibleForTesting
    public void setIpAddressKpiPart(EQIpAddressKpiPart pIpAddressKpiPart) {
        this.mIpAddressKpiPart = pIpAddressKpiPart;
    }

    public String getGateway() {
        return mGateway != null?mGateway:"\\N";
    }

    public void setGateway(String pGateway) {
        this.mGateway = pGateway;
    }

    public String getDns() {
        return mDns != null?mDns:"\\N";
    }

    public void setDns(String pDns) {
        this.mDns = pDns;
    }

    public Long getEndTimestamp() {
        // Returns raw milliseconds as a long, since an epoch time in ms does not fit in an int;
        // getEndTimestampSeconds gives seconds.
        return mEndTimestamp != null?mEndTimestamp:0L;
    }

    public Integer getEndTimestampSeconds(){
        // Integer division drops the milliseconds: 5999 ms gives 5. The quotient is cast to int,
        // and a null timestamp gives 0 rather than null.
        return mEndTimestamp!=null?(int)(mEndTimestamp/1000):0;
    }

    public void setEndTimestamp(Long pEndTimestamp) {
        this.mEndTimestamp = pEndTimestamp;
    }

    public Integer getGprsAttachTime() {
        // intValue keeps only the low 32 bits of the stored long. The other Integer timing getters
        // below narrow the same way and give 0 for null.
        return mGprsAttachTime != null?mGprsAttachTime.intValue():0;
    }

    public void setGprsAttachTime(Long pGprsAttachTime) {
        this.mGprsAttachTime = pGprsAttachTime;
    }

    public Integer getPDPContextActivationTime() {
        return mPDPContextActivationTime != null?mPDPContextActivationTime.intValue():0;
    }

    public void setPDPContextActivationTime(Long pPDPContextActivationTime) {
        this.mPDPContextActivationTime = pPDPContextActivationTime;

    }

    public Integer getSetupTime() {
        return mSetupTime != null?mSetupTime.intValue():0;
    }

    public void setSetupTime(Long pSetupTime) {
        this.mSetupTime = pSetupTime;
    }

    public Integer getReleaseTime() {
        return mReleaseTime != null?mReleaseTime.intValue():0;
    }

    public void setReleaseTime(Long pReleaseTime) {
        this.mReleaseTime = pReleaseTime;
    }

    public Integer getSessionTime() {
        return mSessionTime != null?mSessionTime.intValue():0;
    }

    public void setSessionTime(Long pSessionTime) {
        this.mSessionTime = pSessionTime;
    }

    public Integer getFastDormancyTime() {
        return mFastDormancyTime != null?mFastDormancyTime.intValue():0;
    }

    public void setFastDormancyTime(Long pFastDormancyTime) {
        this.mFastDormancyTime = pFastDormancyTime;
    }

    public Integer getActivityTime() {
        return mActivityTime != null?mActivityTime.intValue():0;
    }

    public void setActivityTime(Long pActivityTime) {
        this.mActivityTime = pActivityTime;
    }

    public String getChipset() {
        return mChipset != null?mChipset:"\\N";
    }

    public void setChipset(String pChipset) {
        this.mChipset = pChipset;
    }

    @Override
    public String formatKpi() {
        // The formatted KPI is exactly the toString text, so any change to toString also changes
        // the formatted output.
        return toString();
    }

    @Override
    public String toString() {
        // Joins nineteen values with ';' in a fixed order. It reads the fields directly, so nulls
        // go through nullSafeString instead of the getter defaults of 0 or backslash N. The end
        // timestamp is written in seconds: 12345 ms becomes 12. Two positions come from
        // mIpAddressKpiPart, the private address and the key of its protocol, so that part must be
        // present.
        return StringUtils.nullSafeString(mEndId)
                + ';'  + StringUtils.nullSafeString(mExtendedCode)
                + ';'  + StringUtils.nullSafeString(mTerminaisonCode)
                + ';'  + StringUtils.nullSafeString(mEndTimestamp != null ? Long.valueOf(mEndTimestamp / 1000) : null)
                + ';'  + StringUtils.nullSafeString(mVolumeDownloaded)
                + ';'  + StringUtils.nullSafeString(mVolumeUploaded)
                + ';'  + StringUtils.nullSafeString(mApn)
                + ';'  + StringUtils.nullSafeString(mIpAddressKpiPart.getPrivateIpAddress())
                + ';'  + StringUtils.nullSafeString(mIpAddressKpiPart.getProtocolPrivateIpAddress().getKey())
                + ';'  + StringUtils.nullSafeString(mGateway)
                + ';'  + StringUtils.nullSafeString(mDns)
                + ';'  + StringUtils.nullSafeString(mGprsAttachTime)
                + ';'  + StringUtils.nullSafeString(mPDPContextActivationTime)
                + ';'  + StringUtils.nullSafeString(mSetupTime)
                + ';'  + StringUtils.nullSafeString(mReleaseTime)
                + ';'  + StringUtils.nullSafeString(mSessionTime)
                + ';'  + StringUtils.nullSafeString(mFastDormancyTime)
                + ';'  + StringUtils.nullSafeString(mActivityTime)
                + ';'  + StringUtils.nullSafeString(mChipset)
                ;
    }

    //Internal PCAP
    /**
     * Protocol End ID
     */
    @Nullable
    public Integer getProtoEndId(){
        return mEndId;
    }

    @Nullable
    public Integer getProtoExtendedCode(){
        return mExtendedCode;
    }

    @Nullable
    public String getProtoTerminaisonCode(){
        return mTerminaisonCode;
    }

    @Nullable
    public Integer getProtoEndTimestamp(){
        // Uses the same seconds conversion as getEndTimestampSeconds, but a missing timestamp
        // stays null instead of becoming 0.
        return mEndTimestamp!=null?(int)(mEndTimestamp/1000):null;
    }

    @Nullable
    public Long getProtoVolumeDownloaded(){
        return mVolumeDownloaded;
    }

    @Nullable
    public Long getProtoVolumeUploaded(){
        return mVolumeUploaded;
    }

    @Nullable
    public String getProtoApn(){
        return mApn;
    }

    @Nullable
    public String getProtoGateway(){
        return mGateway;
    }

    @Nullable
    public String getProtoDns(){
        return mDns;
    }

    @Nullable
    public Integer getProtoGprsAttachTime(){
        // Narrows to int like getGprsAttachTime, but returns null when the value was never set, so
        // protocol output can leave it out. The timing proto getters below follow the same
        // pattern.
        return mGprsAttachTime != null?mGprsAttachTime.intValue():null;
    }

    @Nullable
    public Integer getProtoPDPContextActivationTime(){
        return mPDPContextActivationTime != null?mPDPContextActivationTime.intValue():null;
    }

    @Nullable
    public Integer getProtoSetupTime(){
        return mSetupTime != null?mSetupTime.intValue():null;
    }

    @Nullable
    public Integer getProtoReleaseTime(){
        return mReleaseTime != null?mReleaseTime.intValue():null;
    }

    @Nullable
    public Integer getProtoSessionTime(){
        return mSessionTime != null?mSessionTime.intValue():null;
    }

    @Nullable
    public Integer getProtoFastDormancyTime(){
        return mFastDormancyTime != null?mFastDormancyTime.intValue():null;
    }

    @Nullable
    public Integer getProtoActivityTime(){
        return mActivityTime != null?mActivityTime.intValue():null;
    }

    @Nullable
    public String getProtoChipset(){
        // Returns the raw chipset, without the backslash-N replacement that getChipset makes.
        return mChipset;
    }
}
