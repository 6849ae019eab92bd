package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.NumericUtils;
import com.v3d.equalcore.StringUtils;

/**
 *  Class used to describe video kpi
 *
 */
@DatabaseTable(tableName = EQVideoKpiPart.TABLE_NAME)
public class EQVideoKpiPart extends KpiPart
{
    /**
     * Java serialization compares this version number. Changing it makes previously serialized
     * instances unreadable.
     */
    private static final long serialVersionUID = 1;

    /**
     * This is a placeholder protocol name for other code to use. The getters in this class never
     * return it.
     */
    public static final String UNKNOWN_PROTOCOL = "UNKNOWN";

	/**
	 * Video Session has been played successfully
	 */
	public static final int END_ID_SUCCES = 1;
	/**
	 * This end code has no description here. It lies between success (1) and drop (3).
	 */
	public static final int END_ID_CAF = 2;
	/**
	 * Video Session has lost connection
	 */
	public static final int END_ID_DROP = 3;
	/**
	 * Video Session has timeout
	 */
	public static final int END_ID_TIMEOUT = 4;
	/**
	 * This end code has no description here. It is the highest END_ID value.
	 */
	public static final int END_ID_CANCEL = 5;	

	/**
	 * Name of table in internal database
	 */
	public static final String TABLE_NAME = "video_kpipart";

	/**
	 * Name of id field in internal database
	 */
	public static final String FIELD_ID = "video_part_id";

	//Attributes
	/**
	 * Unique id for the kpi part.
	 */
	@DatabaseField(columnName = FIELD_ID, generatedId = true)
	private int mId;

	/**
	 * Attribute EndID.
	 */
	@DatabaseField(columnName = "video_end_id")
	private Integer mEndId = null;
	
	/**
	 * Attribute Extended code
	 */
	@DatabaseField(columnName = "video_extended_code")
	private Integer mExtendedCode = null;
	
	/**
	 * Attribute Terminaison code.
	 */
	@DatabaseField(columnName = "video_terminaison_code")
	private String mTerminaisonCode = null;

	/**
	 * Attribute SetUpTime.
	 */
	@DatabaseField(columnName = "video_setup_time")
	private Long mSetupTime = null;
	
	/**
	 * Attribute PdpSetUpTime.
	 */
	@DatabaseField(columnName = "video_pdp_setup_time")
	private Long mPdpSetupTime = null;

	/**
	 * Attribute ServiceAccessTime.
	 */
	@DatabaseField(columnName = "video_service_access_time")
	private Long mServiceAccessTime = null;

	/**
	 * Attribute InitBufferingTime.
	 */
	@DatabaseField(columnName = "video_init_buffering_time")
	private Long mInitBufferingTime = null;

	/**
	 * Attribute ReproductionTime.
	 */
	@DatabaseField(columnName = "video_reproduction_time")
	private Long mReproductionTime = null;

	/**
	 * Attribute TiredownTime.
	 */
	@DatabaseField(columnName = "video_tiredown_time")
	private Long mTiredownTime = null;

	/**
	 * Attribute PdpReleaseTime.
	 */
	@DatabaseField(columnName = "video_pdp_release_time")
	private Long mPdpReleaseTime = null;
	
	/**
	 * Attribute ReBufferingTime.
	 */
	@DatabaseField(columnName = "video_rebuffering_time")
	private Long mRebufferingTime = null;
	
	/**
	 * Attribute BufferingCount.
	 */
	@DatabaseField(columnName = "video_buffering_count")
	private Integer mBufferingCount = null;

	/**
	 * Attribute MinActivityTimeBuffering.
	 */
	@DatabaseField(columnName = "video_activity_time_min_buff")
	private Long mActivityTimeMinBuffering = null;

	/**
	 * Attribute MaxActivityTimeBuffering.
	 */
	@DatabaseField(columnName = "video_activity_time_max_buff")
	private Long mActivityTimeMaxBuffering = null;
	
	/**
	 * Attribute ActivityTimeBuffering.
	 */
	@DatabaseField(columnName = "video_activity_time_buff")
	private Long mActivityTimeBuffering = null;

	/**
	 * Attribute MinVolumeBuffering.
	 */
	@DatabaseField(columnName = "video_volume_min_buff")
	private Long mVolumeMinBuffering = null;

	/**
	 * Attribute MaxVolumeBuffering.
	 */
	@DatabaseField(columnName = "video_volume_max_buff")
	private Long mVolumeMaxBuffering = null;
	
	/**
	 * Attribute VolumeBuffering.
	 */
	@DatabaseField(columnName = "video_volume_buff")
	private Long mVolumeBuffering = null;
	
	/**
	 * Attribute MinActivityTimeReproduction.
	 */
	@DatabaseField(columnName = "video_activity_time_min_reprod")
	private Long mActivityTimeMinReproduction = null;

	/**
	 * Attribute MaxActivityTimeReproduction.
	 */
	@DatabaseField(columnName = "video_activity_time_max_reprod")
	private Long mActivityTimeMaxReproduction = null;
	
	/**
	 * Attribute ActivityTimeReproduction.
	 */
	@DatabaseField(columnName = "video_activity_time_reprod")
	private Long mActivityTimeReproduction = null;

	/**
	 * Attribute MinVolumeReproduction.
	 */
	@DatabaseField(columnName = "video_volume_min_reprod")
	private Long mVolumeMinReproduction = null;

	/**
	 * Attribute MaxVolumeReproduction.
	 */
	@DatabaseField(columnName = "video_volume_max_reprod")
	private Long mVolumeMaxReproduction = null;
	
	/**
	 * Attribute VolumeReproduction.
	 */
	@DatabaseField(columnName = "video_volume_reprod")
	private Long mVolumeReproduction = null;
	
	/**
	 * Attribute MinRttBuffering.
	 */
	@DatabaseField(columnName = "video_rtt_min_rebuff")
	private Long mRttMinBuffering = null;

	/**
	 * Attribute MaxRttBuffering.
	 */
	@DatabaseField(columnName = "video_rtt_max_rebuff")
	private Long mRttMaxBuffering = null;
	
	/**
	 * Attribute AverageRttBuffering.
	 */
	@DatabaseField(columnName = "video_rtt_avg_buff")
	private Long mRttAverageBuffering = null;
	
	/**
	 * Attribute MinRttReproduction.
	 */
	@DatabaseField(columnName = "video_rtt_min_reprod")
	private Long mRttMinReproduction = null;

	/**
	 * Attribute MaxRttReproduction.
	 */
	@DatabaseField(columnName = "video_rtt_max_reprod")
	private Long mRttMaxReproduction = null;
	
	/**
	 * Attribute AverageRttReproduction.
	 */
	@DatabaseField(columnName = "video_rtt_avg_reprod")
	private Long mRttAverageReproduction = null;

	/**
	 * Attribute ActivityTime.
	 */
	@DatabaseField(columnName = "video_activity_time")
	private Long mActivityTime = null;
	/**
	 * Attribute Volume.
	 */
	@DatabaseField(columnName = "video_volume")
	private Long mVolume = null;
	
	/**
	 * Attribute PercentileBuffering.
	 */
	@DatabaseField(columnName = "video_percentile_buff" , dataType = DataType.SERIALIZABLE)
	private EQPercentile mPercentileBuffering = new EQPercentile();
	
	/**
	 * Attribute PercentileReproduction.
	 */
	@DatabaseField(columnName = "video_percentile_reprod" , dataType = DataType.SERIALIZABLE)
	private EQPercentile mPercentileReproduction = new EQPercentile();
	
	/**
	 * Attribute Service.
	 */
	@DatabaseField(columnName = "video_service")
	private String mService = null;

	/**
	 * Attribute Protocol.
	 */
	@DatabaseField(columnName = "video_protocol")
	private String mProtocol = null;

	/**
	 * Attribute VideoId.
	 */
	@DatabaseField(columnName = "video_id")
	private String mVideoId = null;

	/**
	 * Attribute CodingRate.
	 */
	@DatabaseField(columnName = "video_coding_rate")
	private Float mCodingRate = null;

	/**
	 * Attribute EncodedProtocol.
	 */
	@DatabaseField(columnName = "video_encoded_protocol")
	private String mEncodedProtocol = null;

	/**
	 * Attribute Duration.
	 */
	@DatabaseField(columnName = "video_duration")
	private Integer mDuration = null;


    /**
     * Attribute SessionTime.
     */
    @DatabaseField(columnName = "video_session_time")
    private Long mSessionTime = null;

	/**
	 * Attribute AdvertisingPlayed.
	 */
	@DatabaseField(columnName = "video_ad_played")
	private Boolean mAdvertisingPlayed = false;

    /**
     * Quality of the video at our start of viewing
     */
	@DatabaseField(columnName = "video_quality_start")
	private Integer mQualityStart = null;

	/**
	 * Quality of the video at the end of the playback
	 */
	@DatabaseField(columnName = "video_quality_end")
	private Integer mQualityEnd = null;

	/**
	 * Numbers of time the video quality changed during the playback
	 */
	@DatabaseField(columnName = "video_quality_change_number")
	private Integer mQualityChangeNumber = null;

    /**
     * Our percentile distribution of different video quality during the playback
     */
    @DatabaseField(columnName = "video_quality_percentile" , dataType = DataType.SERIALIZABLE)
    private VideoQualityPercentile mVideoQualityPercentile = new VideoQualityPercentile();

    /**
     * These six throughput fields carry no DatabaseField annotation, so ORMLite does not store
     * them. After a reload they are null, and the Proto getters fall back to the derived values.
     */
    @Nullable
    private Float mThroughputBuffering;
    @Nullable
    private Float mThroughputMinBuffering;
    @Nullable
    private Float mThroughputMaxBuffering;
    @Nullable
    private Float mThroughputReproduction;
    @Nullable
    private Float mThroughputMinReproduction;
    @Nullable
    private Float mThroughputMaxReproduction;

	/**
	 * ORMLite creates rows through this no-argument constructor. Every field keeps its declared
	 * default: null, false, or an empty percentile.
	 */
	public EQVideoKpiPart(){
		//Do nothing
	}

	/**
	 * This is the generated id from video_part_id. It is 0 until ORMLite has stored the row.
	 */
	@Override
	public int getId() {
		return mId;
	}
	
	/**
	 * The KPI text form is exactly the toString record, including its side effect on mSetupTime.
	 */
	@Override
	public String formatKpi() {
		return toString();
	}
	
	/**
	 * Return the current protocol
	 *
	 * @return protocol as string
	 */
	public String getProtocol() {
		// A missing protocol is reported as the two-character string backslash-N rather than null.
		// UNKNOWN_PROTOCOL is not used here.
		return mProtocol != null ? mProtocol : "\\N";
	}

	/**
	 * Return the current service
	 *
	 * @return service as string
	 */
	public String getService() {
		// A missing service is reported as the backslash-N string, the same placeholder used for
		// the protocol.
		return mService != null ? mService : "\\N";
	}
	
	/**
	 * Return end id.
	 *
	 * @return end id
	 */
	public Integer getEndId() {
		// A null end id is reported as 0, which matches none of the END_ID_* constants.
		return mEndId != null ? mEndId : 0;
	}
	
	/**
	 * Return terminaison code.
	 *
	 * @return terminaison code.
	 */
	public String getTerminaisonCode() {
		// Unlike most getters here, this one returns null when the code is unset.
		return mTerminaisonCode;
	}

	/**
	 * Get full ExtendedCode
	 *
	 * @return ExtendedCode
	 */
	public Integer getExtendedCode() {
		// This also returns null when unset, with no default.
		return mExtendedCode;
	}
	
	/**
	 * Get volume.
	 *
	 * @return volume.
	 */
	public Long getVolume() {
		return mVolume != null ? mVolume : 0L;
	}

	/**
	 * Get buffering count.
	 *
	 * @return buffering count.
	 */
	public Integer getBufferingCount() {
		return mBufferingCount != null ? mBufferingCount : 0;
	}

	/**
	 * Get Throughput of buffering
	 *
	 * @return throughput of buffer or null if not supported
	 */
	@Nullable
	public Double getThroughputMinBuffering() {
		// This ignores mThroughputMinBuffering and always derives the value from volume and
		// activity time. A null result from the helper is passed through as null rather than as 0.
		Float res = NumericUtils.bitsPerSecondFloat(mVolumeMinBuffering, mActivityTimeMinBuffering);
		return res != null ? res.doubleValue() : null;
	}

	/**
	 * Get Throughput of buffering
	 *
	 * @return throughput of buffer or null if not supported
	 */
	@Nullable
	public Double getThroughputBuffering() {
		// This is derived only from mVolumeBuffering and mActivityTimeBuffering, and null is kept
		// as null.
		Float res = NumericUtils.bitsPerSecondFloat(mVolumeBuffering, mActivityTimeBuffering);
		return res != null ? res.doubleValue() : null;
	}

	/**
	 * Get Throughput of buffering
	 *
	 * @return throughput of buffer or null if not supported
	 */
	@Nullable
	public Double getThroughputMaxBuffering() {
		// This is derived only from the maximum buffering volume and activity time, and null is
		// kept as null.
		Float res = NumericUtils.bitsPerSecondFloat(mVolumeMaxBuffering, mActivityTimeMaxBuffering);
		return res != null ? res.doubleValue() : null;
	}

	/**
	 * Get Throughput of reproduction
	 *
	 * @return throughput of reproduction or null if not supported
	 */
	@Nullable
	public Double getThroughputMinReproduction() {
		// This is derived only from the minimum reproduction volume and activity time, and null is
		// kept as null.
		Float res = NumericUtils.bitsPerSecondFloat(mVolumeMinReproduction, mActivityTimeMinReproduction);
		return res != null ? res.doubleValue() : null;
	}

	/**
	 * Get Throughput of reproduction
	 *
	 * @return throughput of reproduction or null if not supported
	 */
	@Nullable
	public Double getThroughputReproduction() {
		// This is derived only from the reproduction volume and activity time, and null is kept as
		// null.
		Float res = NumericUtils.bitsPerSecondFloat(mVolumeReproduction, mActivityTimeReproduction);
		return res != null ? res.doubleValue() : null;
	}

	/**
	 * Get Throughput of reproduction
	 *
	 * @return throughput of reproduction or null if not supported
	 */
	@Nullable
	public Double getThroughputMaxReproduction() {
		// This is derived only from the maximum reproduction volume and activity time, and null is
		// kept as null.
		Float res = NumericUtils.bitsPerSecondFloat(mVolumeMaxReproduction, mActivityTimeMaxReproduction);
		return res != null ? res.doubleValue() : null;
	}

	/**
	 * Get activity time.
	 *
	 * @return activity time.
	 */
	public Long getActivityTime() {
		return mActivityTime != null ? mActivityTime : 0L;
	}
	
	/**
	 * Get activity time buffering.
	 *
	 * @return activity time buffering.
	 */
	public Long getActivityTimeBuffering() {
		return mActivityTimeBuffering != null ? mActivityTimeBuffering : 0L;
	}
	
	/**
	 * Get rtt minimum.
	 *
	 * @return Rtt minimum.
	 */
	public Long getRttMinBuffering() {
		return mRttMinBuffering != null ? mRttMinBuffering : 0L;
	}
	
	/**
	 * Get rtt maximum.
	 *
	 * @return Rtt maximum.
	 */
	public Long getRttMaxBuffering() {
		return mRttMaxBuffering != null ? mRttMaxBuffering : 0L;
	}
	
	/**
	 * Get rtt average.
	 *
	 * @return Rtt average.
	 */
	public Long getRttAverageBuffering() {
		return mRttAverageBuffering != null ? mRttAverageBuffering : 0L;
	}
	
	/**
	 * Get rtt minimum.
	 *
	 * @return Rtt minimum.
	 */
	public Long getRttMinReproduction() {
		return mRttMinReproduction != null ? mRttMinReproduction : 0L;
	}
	
	/**
	 * Get rtt maximum.
	 *
	 * @return Rtt maximum.
	 */
	public Long getRttMaxReproduction() {
		return mRttMaxReproduction != null ? mRttMaxReproduction : 0L;
	}
	
	/**
	 * Get rtt average.
	 *
	 * @return Rtt average.
	 */
	public Long getRttAverageReproduction() {
		return mRttAverageReproduction != null ? mRttAverageReproduction : 0L;
	}

	/**
	 * Get volume buffering.
	 *
	 * @return volume buffering.
	 */
	public Long getVolumeBuffering() {
		return mVolumeBuffering != null ? mVolumeBuffering : 0L;
	}
	
	/**
	 * Get activity time maximum.
	 *
	 * @return activity time maximum.
	 */
	public Long getActivityTimeMaxBuffering() {
		return mActivityTimeMaxBuffering != null ? mActivityTimeMaxBuffering : 0L;
	}

	/**
	 * Get volume maximum buffering.
	 *
	 * @return volume maximum buffering.
	 */
	public Long getVolumeMaxBuffering() {
		return mVolumeMaxBuffering != null ? mVolumeMaxBuffering : 0L;
	}
	
	/**
	 * Get activity time minimum.
	 *
	 * @return activity timeminimum.
	 */
	public Long getActivityTimeMinBuffering() {
		return mActivityTimeMinBuffering != null ? mActivityTimeMinBuffering : 0L;
	}

	/**
	 * Get volume minimum buffering.
	 *
	 * @return volume minimum buffering.
	 */
	public Long getVolumeMinBuffering() {
		return mVolumeMinBuffering != null ? mVolumeMinBuffering : 0L;
	}

	/**
	 * Get activity time reproduction.
	 *
	 * @return activity time reproduction.
	 */
	public Long getActivityTimeReproduction() {
		return mActivityTimeReproduction != null ? mActivityTimeReproduction : 0L;
	}
	
	/**
	 * Get volume reproduction.
	 *
	 * @return volume reproduction.
	 */
	public Long getVolumeReproduction() {
		return mVolumeReproduction != null ? mVolumeReproduction : 0L;
	}
	
	/**
	 * Get activity time maximum.
	 *
	 * @return activity time maximum.
	 */
	public Long getActivityTimeMaxReproduction() {
		return mActivityTimeMaxReproduction != null ? mActivityTimeMaxReproduction : 0L;
	}

	/**
	 * Get volume maximum reproduction.
	 *
	 * @return volume maximum reproduction.
	 */
	public Long getVolumeMaxReproduction() {
		return mVolumeMaxReproduction != null ? mVolumeMaxReproduction : 0L;
	}
	
	/**
	 * Get activity time minimum.
	 *
	 * @return activity time minimum.
	 */
	public Long getActivityTimeMinReproduction() {
		return mActivityTimeMinReproduction != null ? mActivityTimeMinReproduction : 0L;
	}

	/**
	 * Get volume minimum reproduction.
	 *
	 * @return volume minimum reproduction.
	 */
	public Long getVolumeMinReproduction() {
		return mVolumeMinReproduction != null ? mVolumeMinReproduction : 0L;
	}
	
	/**
	 * Get init buffering time.
	 *
	 * @return init buffering time.
	 */
	public Long getInitBufferingTime() {
		return mInitBufferingTime != null ? mInitBufferingTime : 0L;
	}
	
	/**
	 * Get re buffering time.
	 *
	 * @return re buffering time.
	 */
	public Long getRebufferingTime() {
		return mRebufferingTime != null ? mRebufferingTime : 0L;
	}
	
	/**
	 * Get tiredown time.
	 *
	 * @return tiredown time.
	 */
	public Long getTiredownTime() {
		return mTiredownTime != null ? mTiredownTime : 0L;
	}
	
	/**
	 * Get service acess time.
	 *
	 * @return acess time.
	 */
	public Long getServiceAccessTime() {
		return mServiceAccessTime != null ? mServiceAccessTime : 0L;
	}
	
	/**
	 * Get reproduction time.
	 *
	 * @return reproduction time.
	 */
	public Long getReproductionTime() {
		return mReproductionTime != null ? mReproductionTime : 0L;
	}
	
	/**
	 * Get PDP set up time.
	 *
	 * @return PDP set up time.
	 */
	public Long getPdpSetupTime() {
		return mPdpSetupTime != null ? mPdpSetupTime : 0L;
	}
	
	/**
	 * Get PDP release time.
	 *
	 * @return PDP release time.
	 */
	public Long getPdpReleaseTime() {
		return mPdpReleaseTime != null ? mPdpReleaseTime : 0L;
	}
	
	/**
	 * Get session time.
	 *
	 * @return session time.
	 */
	public Long getSessionTime() {
		return mSessionTime != null ? mSessionTime : 0L;
	}

	/**
	 * Return advertising played.
	 *
	 * @return advertising played.
	 */
	public Boolean isAdvertisingPlayed() {
		// The field starts as false, not null, but a caller can set it to null. That null is
		// reported here as false.
		return mAdvertisingPlayed != null ? mAdvertisingPlayed : false;
	}

	/**
	 * Get encoded protocol.
	 *
	 * @return encoded protocol.
	 */
	public String getEncodedProtocol() {
		// A missing encoded protocol is also reported as the backslash-N placeholder.
		return mEncodedProtocol != null ? mEncodedProtocol : "\\N";
	}
	
	/**
	 * Get video coding rate.
	 *
	 * @return video coding rate.
	 */
	public Float getCodingRate() {
		// A null coding rate is reported as 0.0f.
		return mCodingRate != null ? mCodingRate : 0.f;
	}
	
	/**
	 * Get video ID.
	 *
	 * @return video ID.
	 */
	public String getVideoId() {
		// A missing video id is also reported as the backslash-N placeholder.
		return mVideoId != null ? mVideoId : "\\N";
	}
	
	/**
	 * Get video duration.
	 *
	 * @return video duration.
	 */
	public Integer getDuration() {
		return mDuration != null ? mDuration : 0;
	}
	
	/**
	 * Get percentile Buffering.
	 *
	 * @return percentile Buffering.
	 */
	public EQPercentile getPercentileBuffering() {
		// The stored instance is returned, not a copy, so changes made by the caller affect this
		// part.
		return mPercentileBuffering;
	}
	
	/**
	 * Get percentile Reproduction.
	 *
	 * @return percentile Reproduction.
	 */
	public EQPercentile getPercentileReproduction() {
		return mPercentileReproduction;
	}

	/**
	 * Set {@link #mProtocol}
	 * @param protocol the protocol
	 */
	public void setProtocol(String protocol) {
		mProtocol = protocol;
	}

	/**
	 * Set {@link #mService}
	 * @param service the service
	 */
	public void setService(String service) {
		mService = service;
	}

	/**
	 * Set {@link #mEndId}
	 * @param endId end id
	 */
	public void setEndId(Integer endId) {
		this.mEndId = endId;
	}

	/**
	 * Set {@link #mExtendedCode}
	 * @param extendedCode ExtendedCode
	 */
	public void setExtendedCode(Integer extendedCode) {
		this.mExtendedCode = extendedCode;
	}
	
	/**
	 * Set {@link #mTerminaisonCode}
	 * @param terminaisonCode terminaison code
	 */
	public void setTerminaisonCode(String terminaisonCode) {
		this.mTerminaisonCode = terminaisonCode;
	}

	/**
	 * Set {@link #mVolume}
	 * @param volume the volume
	 */
	public void setVolume(Long volume) {
		this.mVolume = volume;
	}
	
	/**
	 * Set {@link #mBufferingCount}
	 * @param cptBufferingTime the buffering count
	 */
	public void setBufferingCount(Integer cptBufferingTime) {
		this.mBufferingCount = cptBufferingTime;
	}
	
	/**
	 * Set {@link #mActivityTimeMaxBuffering}
	 * @param activityTimeMaxBuffering the activity time Max Buffering
	 */
	public void setActivityTimeMaxBuffering(Long activityTimeMaxBuffering) {
		this.mActivityTimeMaxBuffering = activityTimeMaxBuffering;
	}
	
	/**
	 * Set {@link #mActivityTimeMinBuffering}
	 * @param activityTimeMinBuffering the activity time min buffering
	 */
	public void setActivityTimeMinBuffering(Long activityTimeMinBuffering) {
		this.mActivityTimeMinBuffering = activityTimeMinBuffering;
	}

	/**
	 *
	 * @param value throughput min buffering
	 */
	public void setThroughputMinBuffering(float value) {
		// The primitive parameter is boxed, so after this call the field is never null again, and
		// it overrides the derived value in getProtoThroughputMinBuffering.
		this.mThroughputMinBuffering = value;
	}

	/**
	 *
	 * @param value throughput buffering
	 */
	public void setThroughputBuffering(float value) {
		this.mThroughputBuffering = value;
	}

	/**
	 *
	 * @param value throughput max buffering
	 */
	public void setThroughputMaxBuffering(float value) {
		this.mThroughputMaxBuffering = value;
	}

	/**
	 *
	 * @param value throughput min reproduction
	 */
	public void setThroughputMinReproduction(float value) {
		this.mThroughputMinReproduction = value;
	}

	/**
	 *
	 * @param value throughput reproduction
	 */
	public void setThroughputReproduction(float value) {
		this.mThroughputReproduction = value;
	}

	/**
	 *
	 * @param value throughput max reproduction
	 */
	public void setThroughputMaxReproduction(float value) {
		this.mThroughputMaxReproduction = value;
	}
	
	/**
	 * Set {@link #mRttMinBuffering}
	 * @param rttMinBuffering the rtt min buffering
	 */
	public void setRttMinBuffering(Long rttMinBuffering) {
		this.mRttMinBuffering = rttMinBuffering;
	}
	
	/**
	 * Set {@link #mRttMaxBuffering}
	 * @param rttMaxBuffering the rtt Max buffering
	 */
	public void setRttMaxBuffering(Long rttMaxBuffering) {
		this.mRttMaxBuffering = rttMaxBuffering;
	}
	
	/**
	 * Set {@link #mRttAverageBuffering}
	 * @param rttAverageBuffering the rtt average buffering
	 */
	public void setRttAverageBuffering(Long rttAverageBuffering) {
		this.mRttAverageBuffering = rttAverageBuffering;
	}
	
	/**
	 * Set {@link #mRttMinReproduction}
	 * @param rttMinReproduction the rtt min reproduction 
	 */
	public void setRttMinReproduction(Long rttMinReproduction) {
		this.mRttMinReproduction = rttMinReproduction;
	}
	
	/**
	 * Set {@link #mRttMaxReproduction}
	 * @param rttMaxReproduction the rtt Max reproduction
	 */
	public void setRttMaxReproduction(Long rttMaxReproduction) {
		this.mRttMaxReproduction = rttMaxReproduction;
	}
	
	/**
	 * Set {@link #mRttAverageReproduction}
	 * @param rttAverageReproduction the rtt average reproduction
	 */
	public void setRttAverageReproduction(Long rttAverageReproduction) {
		this.mRttAverageReproduction = rttAverageReproduction;
	}
	
	/**
	 * Set {@link #mActivityTime}
	 * @param activityTime the activity time 
	 */
	public void setActivityTime(Long activityTime) {
		this.mActivityTime = activityTime;
	}
	
	/**
	 * Set {@link #mVolumeBuffering}
	 * @param volumeBuffering the volume buffering  
	 */
	public void setVolumeBuffering(Long volumeBuffering) {
		this.mVolumeBuffering = volumeBuffering;
	}
	
	/**
	 * Set {@link #mActivityTimeBuffering}
	 * @param activityTimeBuffering the activity time buffering 
	 */
	public void setActivityTimeBuffering(Long activityTimeBuffering) {
		this.mActivityTimeBuffering = activityTimeBuffering;
	}
	
	/**
	 * Set {@link #mVolumeMaxBuffering}
	 * @param volumeMaxBuffering the volume max buffering 
	 */
	public void setVolumeMaxBuffering(Long volumeMaxBuffering) {
		this.mVolumeMaxBuffering = volumeMaxBuffering;
	}
	
	/**
	 * Set {@link #mVolumeMinBuffering}
	 * @param volumeMinBuffering the volume min buffering 
	 */
	public void setVolumeMinBuffering(Long volumeMinBuffering) {
		this.mVolumeMinBuffering = volumeMinBuffering;
	}
	
	/**
	 * Set {@link #mActivityTimeReproduction}
	 * @param activityTimeReproduction the activity time reproduction  
	 */
	public void setActivityTimeReproduction(Long activityTimeReproduction) {
		this.mActivityTimeReproduction = activityTimeReproduction;
	}
	
	/**
	 * Set {@link #mVolumeReproduction}
	 * @param volumeReproduction the volume reproduction 
	 */
	public void setVolumeReproduction(Long volumeReproduction) {
		this.mVolumeReproduction = volumeReproduction;
	}
	
	/**
	 * Set {@link #mActivityTimeMaxReproduction}
	 * @param activityTimeMaxReproduction the activity time max reproduction
	 */
	public void setActivityTimeMaxReproduction(Long activityTimeMaxReproduction) {
		this.mActivityTimeMaxReproduction = activityTimeMaxReproduction;
	}
	
	/**
	 * Set {@link #mVolumeMaxReproduction}
	 * @param volumeMaxReproduction the volume max reproduction 
	 */
	public void setVolumeMaxReproduction(Long volumeMaxReproduction) {
		this.mVolumeMaxReproduction = volumeMaxReproduction;
	}
	
	/**
	 * Set {@link #mActivityTimeMinReproduction}
	 * @param activityTimeMinReproduction the activity time min reproduction 
	 */
	public void setActivityTimeMinReproduction(Long activityTimeMinReproduction) {
		this.mActivityTimeMinReproduction = activityTimeMinReproduction;
	}
	
	/**
	 * Set {@link #mVolumeMinReproduction}
	 * @param volumeMinReproduction the volume min reproduction 
	 */
	public void setVolumeMinReproduction(Long volumeMinReproduction) {
		this.mVolumeMinReproduction = volumeMinReproduction;
	}
	
	
	/**
	 * Set {@link #mInitBufferingTime}
	 * @param setupTime the init buffering time
	 */
	public void setInitBufferingTime(Long setupTime) {
		this.mInitBufferingTime = setupTime;
	}
	
	/**
	 * Set {@link #mRebufferingTime}
	 * @param rebufferingTime the re buffering  time
	 */
	public void setRebufferingTime(Long rebufferingTime) {
		this.mRebufferingTime = rebufferingTime;
	}
	
	/**
	 * Set {@link #mTiredownTime}
	 * @param tiredownTime the tiredown time
	 */
	public void setTiredownTime(Long tiredownTime) {
		this.mTiredownTime = tiredownTime;
	}
	
	/**
	 * Set {@link #mServiceAccessTime}
	 * @param serviceAccessTime the service access time
	 */
	public void setServiceAccessTime(Long serviceAccessTime) {
		this.mServiceAccessTime = serviceAccessTime;
	}
	
	/**
	 * Set {@link #mReproductionTime}
	 * @param reproductionTime the reproduction time
	 */
	public void setReproductionTime(Long reproductionTime) {
		this.mReproductionTime = reproductionTime;
	}
	
	/**
	 * Set {@link #mPdpSetupTime}
	 * @param pdpSetupTime the PDP set up time
	 */
	public void setPdpSetupTime(Long pdpSetupTime) {
		this.mPdpSetupTime = pdpSetupTime;
	}
	
	/**
	 * Set {@link #mPdpReleaseTime}
	 * @param pdpReleaseTime the PDP release time
	 */
	public void setPdpReleaseTime(Long pdpReleaseTime) {
		this.mPdpReleaseTime = pdpReleaseTime;
	}
	
	/**
	 * Set {@link #mSessionTime}
	 * @param sessionTime the session time
	 */
	public void setSessionTime(Long sessionTime) {
		this.mSessionTime = sessionTime;
	}

	/**
	 * Set {@link #mAdvertisingPlayed}
	 * @param advertisingPlayed advertising played
	 */
	public void setAdvertisingPlayed(Boolean advertisingPlayed) {
		mAdvertisingPlayed = advertisingPlayed;
	}

	/**
	 * Set {@link #mEncodedProtocol}
	 * @param encodedProtocol encoded protocol
	 */
	public void setEncodedProtocol(String encodedProtocol) {
		mEncodedProtocol = encodedProtocol;
	}
	
	/**
	 * Set {@link #mCodingRate}
	 * @param codingRate video coding rate
	 */
	public void setCodingRate(Float codingRate) {
		mCodingRate = codingRate;
	}
	
	/**
	 * Set {@link #mVideoId}
	 * @param videoId video ID
	 */
	public void setVideoId(String videoId) {
		mVideoId = videoId;
	}
	
	/**
	 * Set {@link #mDuration}
	 * @param duration video duration
	 */
	public void setDuration(Integer duration) {
		mDuration = duration;
	}
	
	/**
	 * Set {@link #mPercentileBuffering}
	 * @param percentileBuffering the percentile buffering
	 */
	public void setPercentileBuffering(EQPercentile percentileBuffering) {
		// Null is accepted and stored as is. This breaks the non-null contract of
		// getProtoPercentileBuffering and prints through nullSafeString.
		this.mPercentileBuffering = percentileBuffering;
	}
	
	/**
	 * Set {@link #mPercentileReproduction}
	 * @param percentileReproduction the percentile reproduction
	 */
	public void setPercentileReproduction(EQPercentile percentileReproduction) {
		this.mPercentileReproduction = percentileReproduction;
	}

    /**
     * Set our new video quality starting value
     * @param qualityStart our new value
     */
    public void setQualityStart(Integer qualityStart) {
        this.mQualityStart = qualityStart;
    }

    /**
     * Set our new video quality ending value
     * @param qualityEnd our new value
     */
    public void setQualityEnd(Integer qualityEnd) {
        this.mQualityEnd = qualityEnd;
    }

    /**
     * Set our new number of changes during playback of quality
     * @param qualityChangeNumber our new value
     */
    public void setQualityChangeNumber(Integer qualityChangeNumber) {
        this.mQualityChangeNumber = qualityChangeNumber;
    }

    /**
     * Set our new video quality percentile
     * @param videoQualityPercentile our new percentile
     */
    public void setVideoQualityPercentile(VideoQualityPercentile videoQualityPercentile) {
        // Null is accepted and stored as is. This breaks the non-null contract of
        // getProtoVideoQualityPercentile.
        this.mVideoQualityPercentile = videoQualityPercentile;
    }

	/**
	 * The getProto* accessors return the raw fields, so null stays null. The plain getters instead
	 * replace null with 0, 0L or the backslash-N string, so use these when absent must be told
	 * apart from zero.
	 */
	@Nullable
	public Long getProtoServiceAccessTime() {
		return mServiceAccessTime;
	}

	@Nullable
	public Long getProtoInitBufferingTime() {
		return mInitBufferingTime;
	}

	@Nullable
	public Long getProtoPdpSetupTime() {
		return mPdpSetupTime;
	}

	@Nullable
	public Long getProtoReproductionTime() {
		return mReproductionTime;
	}

	@Nullable
	public Long getProtoTiredownTime() {
		return mTiredownTime;
	}

	@Nullable
	public Long getProtoPdpReleaseTime() {
		return mPdpReleaseTime;
	}

	@Nullable
	public Long getProtoRebufferingTime() {
		return mRebufferingTime;
	}

	@Nullable
	public Integer getProtoBufferingCount() {
		return mBufferingCount;
	}

	@Nullable
	public Long getProtoVolume() {
		return mVolume;
	}

	@Nullable
	public Float getProtoThroughputMinBuffering() {
		// A throughput set directly through the setter takes precedence. The value is derived from
		// volume and activity time only while the field is still null. Once a field is set, it
		// cannot return to null, because the setters take a primitive float.
		return mThroughputMinBuffering == null ? NumericUtils.bitsPerSecondFloat(mVolumeMinBuffering, mActivityTimeMinBuffering) : mThroughputMinBuffering;
	}

	@Nullable
	public Float getProtoThroughputBuffering() {
		// Same precedence as the minimum: the explicit value wins, otherwise it is derived from
		// the buffering volume and activity time.
		return mThroughputBuffering == null ? NumericUtils.bitsPerSecondFloat(mVolumeBuffering, mActivityTimeBuffering) : mThroughputBuffering;
	}

	@Nullable
	public Float getProtoThroughputMaxBuffering() {
		// Same precedence rule, applied to the maximum buffering pair.
		return mThroughputMaxBuffering == null ? NumericUtils.bitsPerSecondFloat(mVolumeMaxBuffering, mActivityTimeMaxBuffering) : mThroughputMaxBuffering;
	}

	@Nullable
	public Float getProtoThroughputMinReproduction() {
		// Same precedence rule, applied to the minimum reproduction pair.
		return mThroughputMinReproduction == null ? NumericUtils.bitsPerSecondFloat(mVolumeMinReproduction, mActivityTimeMinReproduction) : mThroughputMinReproduction;
	}

	@Nullable
	public Float getProtoThroughputReproduction() {
		// Same precedence rule, applied to the reproduction pair.
		return mThroughputReproduction == null ? NumericUtils.bitsPerSecondFloat(mVolumeReproduction, mActivityTimeReproduction) : mThroughputReproduction;
	}

	@Nullable
	public Float getProtoThroughputMaxReproduction() {
		// Same precedence rule, applied to the maximum reproduction pair.
		return mThroughputMaxReproduction == null ? NumericUtils.bitsPerSecondFloat(mVolumeMaxReproduction, mActivityTimeMaxReproduction) : mThroughputMaxReproduction;
	}

	@Nullable
	public Long getProtoRttMinBuffering() {
		return mRttMinBuffering;
	}

	@Nullable
	public Long getProtoRttMaxBuffering() {
		return mRttMaxBuffering;
	}

	@Nullable
	public Long getProtoRttAverageBuffering() {
		return mRttAverageBuffering;
	}

	@Nullable
	public Long getProtoRttMinReproduction() {
		return mRttMinReproduction;
	}

	@Nullable
	public Long getProtoRttMaxReproduction() {
		return mRttMaxReproduction;
	}

	@Nullable
	public Long getProtoRttAverageReproduction() {
		return mRttAverageReproduction;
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
	public String getProtoTerminaisonCode() {
		return mTerminaisonCode;
	}

	@Nullable
	public String getProtoService() {
		return mService;
	}

	@Nullable
	public String getProtoProtocol() {
		return mProtocol;
	}

	@Nullable
	public String getProtoVideoId() {
		return mVideoId;
	}

	@Nullable
	public   Integer getProtoDuration() {
		return mDuration;
	}

	@Nullable
	public Long getProtoSessionTime() {
		return mSessionTime;
	}

	@Nullable
	public Integer getProtoQualityStart() {
		return mQualityStart;
	}

	@Nullable
	public Integer getProtoQualityEnd() {
		return mQualityEnd;
	}

	@Nullable
	public Integer getProtoQualityChangeNumber() {
		return mQualityChangeNumber;
	}

	/**
	 * This is non-null as long as no caller has passed null to setPercentileBuffering. The field
	 * starts as a new EQPercentile.
	 */
	@NonNull
	public EQPercentile getProtoPercentileBuffering() {
		return mPercentileBuffering;
	}

	/**
	 * This is non-null under the same condition, with respect to setPercentileReproduction.
	 */
	@NonNull
	public EQPercentile getProtoPercentileReproduction() {
		return mPercentileReproduction;
	}

	/**
	 *
	 * @return null if AdvertisingPlayed is null, 1 if true, 0 if false
	 */

	@Nullable
	public Integer isProtoAdvertisingPlayed() {
		// The Boolean is mapped to a nullable Integer so that three states survive: null, 1 for
		// true, 0 for false.
		return mAdvertisingPlayed != null ? (mAdvertisingPlayed ? 1 : 0) : null;
	}

	@Nullable
	public Long getProtoActivityTime() {
		return mActivityTime;
	}

	/**
	 * This is non-null unless null was passed to setVideoQualityPercentile. The field starts as a
	 * new instance.
	 */
	@NonNull
	public VideoQualityPercentile getProtoVideoQualityPercentile() {
		return mVideoQualityPercentile;
	}

	/**
	 * Builds the semicolon-separated record returned by formatKpi. It also recomputes and stores
	 * mSetupTime first, so calling it changes the object. The column order is fixed: anything that
	 * parses the output relies on position, so add new columns only at the end.
	 */
	@Override
	public String toString() {
		// Calculate SetupTime.
		if (mServiceAccessTime == null && mInitBufferingTime == null) {
			// Setup time is the sum of service access time and init buffering time. When both are
			// null it stays null, so the column is written empty through nullSafeString rather
			// than as 0.
			mSetupTime = null;
		} else if(mServiceAccessTime == null){
			// If only one part is known, that part alone becomes the setup time. For example,
			// access null and buffering 250 gives 250.
			mSetupTime = mInitBufferingTime;
		} else if(mInitBufferingTime == null) {
			mSetupTime = mServiceAccessTime;
		} else {
			// Both parts are known, so they are added. For example, 120 + 250 gives 380. The sum
			// is boxed again into mSetupTime.
			mSetupTime = mServiceAccessTime + mInitBufferingTime;
		}
		
		// create and return string value.
		String rep = "";
		String separator = ";";
		rep += StringUtils.nullSafeString(mEndId) + separator;
		rep += StringUtils.nullSafeString(mExtendedCode) + separator;
		rep += StringUtils.nullSafeString(mTerminaisonCode) + separator;
		rep += StringUtils.nullSafeString(mVolume) + separator;
		rep += StringUtils.nullSafeString(mBufferingCount) + separator;
		// Throughput columns are always derived from the volume and activity-time pairs. Values
		// given through the setThroughput* setters are not used here.
		rep += StringUtils.nullSafeString(NumericUtils.formatDouble(getThroughputMinBuffering())) + separator;
		rep += StringUtils.nullSafeString(NumericUtils.formatDouble(getThroughputBuffering())) + separator;
		rep += StringUtils.nullSafeString(NumericUtils.formatDouble(getThroughputMaxBuffering())) + separator;
		rep += StringUtils.nullSafeString(NumericUtils.formatDouble(getThroughputMinReproduction())) + separator;
		rep += StringUtils.nullSafeString(NumericUtils.formatDouble(getThroughputReproduction())) + separator;
		rep += StringUtils.nullSafeString(NumericUtils.formatDouble(getThroughputMaxReproduction())) + separator;
		rep += StringUtils.nullSafeString(mRttMinBuffering) + separator;
		rep += StringUtils.nullSafeString(mRttAverageBuffering) + separator;
		rep += StringUtils.nullSafeString(mRttMaxBuffering) + separator;
		rep += StringUtils.nullSafeString(mRttMinReproduction) + separator;
		rep += StringUtils.nullSafeString(mRttAverageReproduction) + separator;
		rep += StringUtils.nullSafeString(mRttMaxReproduction) + separator;
		rep += StringUtils.nullSafeString(mPercentileBuffering) + separator;
		rep += StringUtils.nullSafeString(mPercentileReproduction) + separator;
		rep += StringUtils.nullSafeString(mService) + separator;
		rep += StringUtils.nullSafeString(mProtocol) + separator;
		rep += StringUtils.nullSafeString(mVideoId) + separator;
		rep += StringUtils.nullSafeString(mDuration) + separator;
		rep += StringUtils.nullSafeString(mCodingRate) + separator;
		rep += StringUtils.nullSafeString(mEncodedProtocol) + separator;
		rep += StringUtils.nullSafeString(mPdpSetupTime) + separator;
		rep += StringUtils.nullSafeString(mServiceAccessTime) + separator;
		rep += StringUtils.nullSafeString(mInitBufferingTime) + separator;
		rep += StringUtils.nullSafeString(mReproductionTime) + separator;
		rep += StringUtils.nullSafeString(mTiredownTime) + separator;
		rep += StringUtils.nullSafeString(mPdpReleaseTime) + separator;
		rep += StringUtils.nullSafeString(mRebufferingTime) + separator;
		// This uses the value computed at the top of this method, not anything set from outside,
		// because mSetupTime has no setter.
		rep += StringUtils.nullSafeString(mSetupTime) + separator;
		rep += StringUtils.nullSafeString(mSessionTime) + separator;
		rep += StringUtils.nullSafeString(mActivityTime) + separator;
		// This is the only column built from a defaulting getter: a null flag is written as 0,
		// never as an empty field.
		rep += StringUtils.nullSafeString((isAdvertisingPlayed() ? 1 : 0));
		return rep;
	}
}
