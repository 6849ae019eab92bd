package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Description of an informational part related to application on the current Kpi. <br>
 * See {@link KpiPart}
 */
@DatabaseTable(tableName = EQApplicationKpiPart.TABLE_NAME)
public class EQApplicationKpiPart extends KpiPart
{

	/*
	 * Unknown id
	 */
	public static final int END_ID_NA = -1;
	
	/*
	 * Cancel id
	 */
	public static final int END_ID_CANCEL = 5;
	
	/*
	 * Name Table
	 */
	public static final String TABLE_NAME = "application_kpipart";
	
	/*
	 * ID of APP part
	 */
	public static final String FIELD_ID   = "application_part_id";

	//Serializable ID
	private static final long serialVersionUID = 1L;

	// Database ID (auto-generate)
	@DatabaseField(columnName = FIELD_ID, generatedId = true)
	private int mId;

	//Terminaison ID field
	@DatabaseField(columnName = "application_terminaison_id")
	@Nullable
	private Integer mTerminaisonId = null;

	//Terminaison Code field
	@DatabaseField(columnName = "application_terminaison_code")
	private Integer mTerminaisonCode = null;
	
	//Terminaison Code Message field
	@DatabaseField(columnName = "application_terminaison_msg")
	private String mTerminaisonCodeMsg = null;
	
	//IP:Port field
	@DatabaseField(columnName = "application_ip_port")
	private String mIpPort = null;
	
	//Down Volume field
	@DatabaseField(columnName = "application_vol_dl")
	private Long mVolDo = null;
	
	//Up Volume field
	@DatabaseField(columnName = "application_vol_ul")
	private Long mVolUp = null;
	
	//Min Down Throughput field
	@DatabaseField(columnName = "application_min_dl_th")
	private Float mMinDoTh = null;
	
	//Down Throughput field
	@DatabaseField(columnName = "application_dl_th")
	private Float mDoTh = null;
	
	//Max Down Throughput field
	@DatabaseField(columnName = "application_max_dl_th")
	private Float mMaxDoTh = null;
	
	//Min Up Throughput field
	@DatabaseField(columnName = "application_min_ul_th")
	private Float mMinUpTh = null;
	
	//Up Throughput field
	@DatabaseField(columnName = "application_ul_th")
	private Float mUpTh = null;
	
	//Max Up Throughput fields
	@DatabaseField(columnName = "application_max_ul_th")
	private Float mMaxUpTh = null;
	
	// OS battery indicator
	@DatabaseField(columnName = "application_battery")
	private Integer mBattery = null;
	
	// Application name
	@DatabaseField(columnName = "application_appname")
	private String mAppName = null;
	
	// Package application
	@DatabaseField(columnName = "application_app_package")
	private String mAppPackage = null;
	
	// Application version
	@DatabaseField(columnName = "application_appversion")
	private String mAppVersion = null;
	
	//Foreground field
	@DatabaseField(columnName = "application_foreground")
	private Boolean mForeground = true;
	
	// DL percentiles
	@DatabaseField(columnName = "application_percentile_dl", dataType=DataType.SERIALIZABLE)
	private EQPercentile mPercentileDl = new EQPercentile();
	
	// UL percentiles
	@DatabaseField(columnName = "application_percentil_ul", dataType=DataType.SERIALIZABLE)
	private EQPercentile mPercentileUl = new EQPercentile();
	
	//Time in foreground field
	@DatabaseField(columnName = "application_fg_time")
	private Long mFgTime = null;
	
	//Uptime field
	@DatabaseField(columnName = "application_run_time")
	private Long mRunTime = null;

	//Activity time in Download
	@DatabaseField(columnName = "application_activity_time_dl")
	private Long mActivityTimeDo = null;

	//Activity time in Upload
	@DatabaseField(columnName = "application_activity_timeup")
	private Long mActivityTimeUp = null;

	@Override
	public String formatKpi() {
		return toString();
	}
	
	/*
	 * Get the value of Activity time DL
	 * @return the mActivityTimeDo
	 */
	public Integer getActivityTimeDo() {
		// intValue drops the upper bits, so a Long above Integer.MAX_VALUE comes out wrapped,
		// possibly negative. Null reads as 0.
		return mActivityTimeDo!=null?mActivityTimeDo.intValue():0;
	}

	/*
	 * Get the value of Activity time UL
	 * @return the mActivityTimeUp
	 */
	public Integer getActivityTimeUp() {
		return mActivityTimeUp!=null?mActivityTimeUp.intValue():0;
	}

	/**
	 * Get the application name
	 * @return The application name
	 */
	public String getAppName() {
		return mAppName;
	}

	/**
	 * Get the application package
	 * @return The application package
	 */
	public String getAppPackage() {
		return mAppPackage;
	}

	/**
	 * Get the application version
	 * @return The application version
	 */
	public String getAppVersion() {
		return mAppVersion;
	}
	
	/*
	 * Get the value of battery
	 * @return the mBattery
	 */
	public Integer getBattery() {
		// Null reads as 0, so a missing battery level looks like an empty battery; use
		// getProtoBattery to keep null.
		return mBattery!=null?mBattery:0;
	}
		
	/**
	 * Get the value of Download Throughput  
	 * @return the mDoTh
	 */
	public Float getDoTh() {
		return mDoTh!=null?mDoTh:0;
	}

	/*
	 * Get the value of FG time
	 * @return the mFgTime
	 */
	public Integer getFgTime() {
		return mFgTime!=null?mFgTime.intValue():0;
	}
	
	@Override
	public int getId() {
		return this.mId;
	}
	
	/**
	 * Get the value of IP:Port KPI
	 * @return the mIpPort
	 */
	public String getIpPort() {
		// Null is returned as the two characters backslash and N, not as null and not as an empty
		// string.
		return mIpPort!=null?mIpPort:"\\N";
	}
	
	/**
	 * Get the value of Max Download Throughput
	 * @return the mMaxDoTh
	 */
	public Float getMaxDoTh() {
		return mMaxDoTh!=null?mMaxDoTh:0;
	}
	
	/**
	 * Get the value of Max Upload Throughput
	 * @return the mMaxUpTh
	 */
	public Float getMaxUpTh() {
		return mMaxUpTh!=null?mMaxUpTh:0;
	}
	
	/**
	 * Get the value of Min Download Throughput
	 * @return the mMinDoTh
	 */
	public Float getMinDoTh() {
		return mMinDoTh!=null?mMinDoTh:0;
	}
	
	/**
	 * Get the value of Min Upload Throughput
	 * @return the mMinUpTh
	 */
	public Float getMinUpTh() {
		return mMinUpTh!=null?mMinUpTh:0;
	}
	
	/**
	 * Get the value of Percentile DL
	 * @return the mPercentileDl
	 */
	public EQPercentile getPercentileDl() {
		return mPercentileDl;
	}
	
	/**
	 * Get the value of Percentile UL
	 * @return the mPercentileUl
	 */
	public EQPercentile getPercentileUl() {
		return mPercentileUl;
	}

	/**
	 * Get the value of Activity time DL for KPI transfer
	 * @return the mActivityTimeDo
	 */
	@Nullable
	public Integer getProtoActivityTimeDo() {
		// Keeps null for transfer; the same intValue truncation as getActivityTimeDo applies to
		// large values.
		return mActivityTimeDo != null ? mActivityTimeDo.intValue() : null;
	}

	/**
	 * Get the value of Activity time UL for KPI transfer 
	 * @return the mActivityTimeUp
	 */
	@Nullable
	public Integer getProtoActivityTimeUp() {
		return mActivityTimeUp != null ? mActivityTimeUp.intValue() : null;
	}

	/**
	 * Get the application name for KPI transfer
	 * @return The application name
	 */
	@Nullable
	public String getProtoAppName() {
		return mAppName;
	}

	/**
	 * Get the application package for KPI transfer
	 * @return The application package
	 */
	@Nullable
	public String getProtoAppPackage() {
		return mAppPackage;
	}

	/**
	 * Get the application version for KPI transfer
	 * @return The application version
	 */
	@Nullable
	public String getProtoAppVersion() {
		return mAppVersion;
	}

	/**
	 * Get the value of battery for KPI transfer
	 * @return the mBattery
	 */
	@Nullable
	public Integer getProtoBattery() {
		return mBattery;
	}

	/**
	 * Get the value of Download Throughput for KPI transfer
	 * @return the mDoTh
	 */
	@Nullable
	public Float getProtoDoTh() {
		return mDoTh;
	}

	/**
	 * Get the value of FG time for KPI transfer
	 * @return the mFgTime
	 */
	@Nullable
	public Integer getProtoFgTime() {
		return mFgTime != null ? mFgTime.intValue() : null;
	}

	/**
	 * Get the value of Max Download Throughput for KPI transfer
	 * @return the mMaxDoTh
	 */
	@Nullable
	public Float getProtoMaxDoTh() {
		return mMaxDoTh;
	}

	/**
	 * Get the value of Max Upload Throughput for KPI transfer
	 * @return the mMaxUpTh
	 */
	@Nullable
	public Float getProtoMaxUpTh() {
		return mMaxUpTh;
	}

	/**
	 * Get the value of Min Download Throughput for KPI transfer
	 * @return the mMinDoTh
	 */
	@Nullable
	public Float getProtoMinDoTh() {
		return mMinDoTh;
	}

	/**
	 * Get the value of Min Upload Throughput for KPI transfer
	 * @return the mMinUpTh
	 */
	@Nullable
	public Float getProtoMinUpTh() {
		return mMinUpTh;
	}

	/**
	 * Get the value of Percentile DL for KPI transfer
	 * @return the mPercentileDl
	 */
	@Nullable
	public EQPercentile getProtoPercentileDl() {
		// Despite @Nullable, this is non-null unless setPercentileDl was given null; toString
		// replaces a null with a new EQPercentile.
		return mPercentileDl;
	}

	/**
	 * Get the value of Percentile UL for KPI transfer
	 * @return the mPercentileUl
	 */
	@Nullable
	public EQPercentile getProtoPercentileUl() {
		return mPercentileUl;
	}

	/**
	 * Get the value of Uptime for KPI transfer
	 * @return the mRunTime
	 */
	@Nullable
	public Integer getProtoRunTime() {
		return mRunTime != null ? mRunTime.intValue() : null;
	}

	/**
	 * Get the value of Terminaison code for KPI transfer
	 * @return the mTerminaisonCode
	 */
	@Nullable
	public Integer getProtoTerminaisonCode() {
		return mTerminaisonCode;
	}

	/**
	 * Get the value of Terminaison code message for KPI transfer
	 * @return the mTerminaisonCodeMsg
	 */
	@Nullable
	public String getProtoTerminaisonCodeMsg() {
		return mTerminaisonCodeMsg;
	}

	/**
	 * Get the value of Terminaison Id code for KPI transfer
	 * @return the mTerminaisonId
	 */
	@Nullable
	public Integer getProtoTerminaisonId() {
		return mTerminaisonId;
	}

	/**
	 * Get the value of Upload Throughput for KPI transfer
	 * @return the mUpTh
	 */
	@Nullable
	public Float getProtoUpTh() {
		return mUpTh;
	}

	/**
	 * Get the value of Download Volume for KPI transfer
	 * @return the mVolDo
	 */
	@Nullable
	public Long getProtoVolDo() {
		return mVolDo;
	}

	/**
	 * Get the value of Upload Volume for KPI transfer
	 * @return the mVolUp
	 */
	@Nullable
	public Long getProtoVolUp() {
		return mVolUp;
	}
	
	/*
	 * Get the value of running time
	 * @return the mRunTime
	 */
	public Integer getRunTime() {
		return mRunTime!=null?mRunTime.intValue():0;
	}
	
	/*
	 * Get the value of Terminaison Code
	 * @return the mTerminaisonCode
	 */
	public Integer getTerminaisonCode() {
		// Unlike the throughput getters, no default is applied: this may return null.
		return mTerminaisonCode;
	}
	
	/*
	 * Get the value of Terminaison Code message
	 * @return the mTerminaisonCodeMsg
	 */
	public String getTerminaisonCodeMsg() {
		return mTerminaisonCodeMsg;
	}
	
	/*
	 * Get the value of Terminaison Id
	 * @return the mTerminaisonId
	 */
	@Nullable
	public Integer getTerminaisonId() {
		return mTerminaisonId;
	}

	/**
	 * Get the value of Upload Throughput
	 * @return the mUpTh
	 */
	public Float getUpTh() {
		return mUpTh!=null?mUpTh:0;
	}
	
	/**
	 * Get the value of Download Volume 
	 * @return the mVolDo
	 */
	public Long getVolDo() {
		return mVolDo!=null?mVolDo:0;
	}

	/*
	 * Get the value of Upload Volume 
	 * @return the mVolUp
	 */
	public Long getVolUp() {
		return mVolUp!=null?mVolUp:0;
	}

	/*
	 * Get true if the application is in foreground
	 * @return the mForeground
	 */
	public Boolean isForeground() {
		// Starts as true but may be set to null through setForeground; callers unboxing it must
		// check first.
		return mForeground;
	}

	/**
	 * Get if the application was in foreground at the capture period
	 * @return 1 True<br />
	 * 2 False
	 */
	@Nullable
	public Integer isProtoForeground() {
		// Encoding: true gives 1, false gives 2, null stays null. Zero is never produced.
		return mForeground != null ? (mForeground ? 1 : 2) : null;
	}

	/**
	 * Set the value of Activity time DL
	 * @param mActivityTimeDo the mActivityTimeDo to set
	 */
	public void setActivityTimeDo(Long mActivityTimeDo) {
		this.mActivityTimeDo = mActivityTimeDo;
	}

	/**
	 * Set the value of Activity time UL
	 * @param mActivityTimeUp the mActivityTimeUp to set
	 */
	public void setActivityTimeUp(Long mActivityTimeUp) {
		this.mActivityTimeUp = mActivityTimeUp;
	}

	/**
	 * Set the application name
	 * @param appName The application name
	 */
	public void setAppName(String appName) {
		this.mAppName = appName;
	}
	
	/**
	 * Set the application package name
	 * @param appPackage The application package name
	 */
	public void setAppPackage(String appPackage) {
		this.mAppPackage = appPackage;
	}

	/**
	 * Set the application version
	 * @param appVersion The application version
	 */
	public void setAppVersion(String appVersion) {
		this.mAppVersion = appVersion;
	}

	/**
	 * Set the value of battery
	 * @param mBattery the mBattery to set
	 */
	public void setBattery(Integer mBattery) {
		this.mBattery = mBattery;
	}
	
	/**
	 * Set the value of Download Throughput  
	 * @param mDoTh the mDoTh to set
	 */
	public void setDoTh(Float mDoTh) {
		this.mDoTh = mDoTh;
	}
	
	/*
	 * Set the value of FG time
	 * @param mFgTime the mFgTime to set
	 */
	public void setFgTime(Long mFgTime) {
		this.mFgTime = mFgTime;
	}
	
	/*
	 * Set if the app is foreground at the capture KPI (true, false)
	 * @param foreground the mForeground to set
	 */
	public void setForeground(Boolean foreground) {
		this.mForeground = foreground;
	}
		
	/**
	 * Set the value of IP:Port KPI
	 * @param mIpPort the mIpPort to set
	 */
	public void setIpPort(String mIpPort) {
		this.mIpPort = mIpPort;
	}
		
	/**
	 * Set the value of Max Download Throughput
	 * @param mMaxDoTh the mMaxDoTh to set
	 */
	public void setMaxDoTh(Float mMaxDoTh) {
		this.mMaxDoTh = mMaxDoTh;
	}
	
	/**
	 * Set the value of Max Upload Throughput
	 * @param mMaxUpTh the mMaxUpTh to set
	 */
	public void setMaxUpTh(Float mMaxUpTh) {
		this.mMaxUpTh = mMaxUpTh;
	}
	
	/**
	 * Set the value of Min Download Throughput
	 * @param mMinDoTh the mMinDoTh to set
	 */
	public void setMinDoTh(Float mMinDoTh) {
		this.mMinDoTh = mMinDoTh;
	}
	
	/**
	 * Set the value of Min Upload Throughput
	 * @param mMinUpTh the mMinUpTh to set
	 */
	public void setMinUpTh(Float mMinUpTh) {
		this.mMinUpTh = mMinUpTh;
	}

	/**
	 * Set the value of Percentile DL
	 * @param percentileDl the mPercentileDl to set
	 */
	public void setPercentileDl(EQPercentile percentileDl) {
		// Null is accepted here; toString later replaces it with an empty EQPercentile, a side
		// effect of formatting.
		this.mPercentileDl = percentileDl;
	}

	/**
	 * Set the value of Percentile UL
	 * @param percentileUl the mPercentileUl to set
	 */
	public void setPercentileUl(EQPercentile percentileUl) {
		this.mPercentileUl = percentileUl;
	}
	/*
	 * Set the value of Running time
	 * @param mRunTime the mRunTime to set
	 */
	public void setRunTime(Long mRunTime) {
		this.mRunTime = mRunTime;
	}
	
	/*
	 * Set the value of Terminaison code
	 * @param mTerminaisonCode the mTerminaisonCode to set
	 */
	public void setTerminaisonCode(Integer mTerminaisonCode) {
		this.mTerminaisonCode = mTerminaisonCode;
	}
	
	/*
	 * Set the value of Terminaison code message
	 * @param terminaisonCodeMsg the mTerminaisonCodeMsg to set
	 */
	public void setTerminaisonCodeMsg(String terminaisonCodeMsg) {
		this.mTerminaisonCodeMsg = terminaisonCodeMsg;
	}
	
	/*
	 * Set the value of Terminaison Id
	 * @param mTerminaisonId the mTerminaisonId to set
	 */
	public void setTerminaisonId(@Nullable Integer mTerminaisonId) {
		this.mTerminaisonId = mTerminaisonId;
	}
	
	/**
	 * Set the value of Upload Throughput
	 * @param mUpTh the mUpTh to set
	 */
	public void setUpTh(Float mUpTh) {
		this.mUpTh = mUpTh;
	}
	
	/**
	 * Set the value of Download Volume  
	 * @param mVolDo the mVolDo to set
	 */
	public void setVolDo(Long mVolDo) {
		this.mVolDo = mVolDo;
	}

	/*
	 * Set the value of Upload Volume  
	 * @param mVolUp the mVolUp to set
	 */
	public void setVolUp(Long mVolUp) {
		this.mVolUp = mVolUp;
	}
	
	/*
	 * {@inheritDoc}
	 */
	public String toString()
	{
		// toString writes these fields, so formatting a part can change its state by installing
		// fresh percentile objects.
		if(mPercentileDl == null)
			mPercentileDl = new EQPercentile();
		if(mPercentileUl == null)
			mPercentileUl = new EQPercentile();

        // Fields are joined by ';' in a fixed order that consumers of formatKpi rely on; null
        // fields print as "null", unlike the getters' defaults. Foreground uses the same 1/2 code
        // as isProtoForeground, and a null mForeground prints as "null".
        return mTerminaisonId + ";" +
         mTerminaisonCode + ";" +
         mTerminaisonCodeMsg + ";" +
         mIpPort + ";" +
         mVolDo + ";" +
         mVolUp + ";" +
         mMinDoTh + ";" +
         mDoTh + ";" +
         mMaxDoTh + ";" +
         mMinUpTh + ";" +
         mUpTh + ";" +
         mMaxUpTh + ";" +
         mBattery + ";" +
		 mAppName + ";"+
		 mAppPackage + ";"+
		 mAppVersion + ";"+
		 isProtoForeground() + ";" +
		 mPercentileDl.toString() + ";" +
		 mPercentileUl.toString() + ";" +
		 mFgTime + ";" +
		 mRunTime + ";" +
		 mActivityTimeDo + ";" +
		 mActivityTimeUp;
	}
}
