package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.StringUtils;

/**
 * Part type for Shooter KPI
 * 
 */
@DatabaseTable(tableName = ShooterKpiPart.TABLE_NAME)
public class ShooterKpiPart extends KpiPart {

	/**
	 * Table name
	 */
	public static final String TABLE_NAME = "shooter_kpipart";

    /**
     * Same text as the primary key's column name; the two must stay equal, or lookups by FIELD_ID
     * will miss the column.
     */
    public static final String FIELD_ID = "shooter_part_id";

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Possible values of mEndId; getEndId reports 0 when unset, which is none of these. The value
	 * 4 is not defined here.
	 */
	public static final int END_ID_SUCCESS = 1;
	
	public static final int END_ID_CAF = 2;
	
	public static final int END_ID_DROP = 3;
	
	public static final int END_ID_CANCEL = 5;
	
	/**
	 * Possible values of mDirection; the field itself is an Integer and may also be null.
	 */
	public static final int DIRECTION_UPLOAD = 1;
	
	public static final int DIRECTION_DOWNLOAD = 2;
	
	/**
	 * Primary Key
	 */
	@DatabaseField(columnName = "shooter_part_id", generatedId = true)
	private int mId;
	
	/**
	 * Shooter end ID
	 */
	@DatabaseField(columnName = "shooter_end_id")
	private Integer mEndId = null;
	
	/**
	 * Shooter terminaison code
	 */
	@DatabaseField(columnName = "shooter_terminaison_code")
	private String mTerminaisonCode = null;
	
	/**
	 * Service access
	 */
	@DatabaseField(columnName = "shooter_service_access")
	private Long mServiceAccess = null;
	
	/**
	 * Date Mscore
	 */
	@DatabaseField(columnName = "shooter_date_mscore")
	private String mDateMscore = null;
	
	/**
	 * Sid
	 */
	@DatabaseField(columnName = "shooter_sid")
	private String mSid = null;
	
	/**
	 * Throughput type ID
	 */
	@DatabaseField(columnName = "shooter_throughput_type_id")
	private Integer mThroughputTypeId = null;
	
	/**
	 * Volume
	 */
	@DatabaseField(columnName = "shooter_volume")
	private Long mVolume = null;
	
	/**
	 * Ip and port source
	 */
	@DatabaseField(columnName = "shooter_id_port_source")
	private String mIpPortSource = null;
	
	/**
	 * Ip and port destination
	 */
	@DatabaseField(columnName = "shooter_id_port_destination")
	private String mIpPortDestination = null;
	
	/**
	 * Tcp congestion information
	 */
	@DatabaseField(columnName = "shooter_tcp_congestion")
	private String mTcpCongestion = null;
	
	/**
	 * Time elapsed
	 */
	@DatabaseField(columnName = "shooter_time_elapsed")
	private Long mTimeElapsed = null;
	
	/**
	 * Throughput
	 */
	@DatabaseField(columnName = "shooter_throughput")
	private Double mThroughput = null;
	
	/**
	 * Number of out segment
	 */
	@DatabaseField(columnName = "shooter_segments_out")
	private Integer mSegmentsOut = null;
	
	/**
	 * Number of incoming acknowledgements
	 */
	@DatabaseField(columnName = "shooter_acknowledgements_in")
	private Integer mAcknowledgementsIn = null;

	/**
	 * Number of retransmitted packets
	 */
	@DatabaseField(columnName = "shooter_retransmitted")
	private Integer mRetransmitted = null;
	
	/**
	 * Number of retransmitted packets marked as sacked
	 */
	@DatabaseField(columnName = "shooter_retransmitted_sacked")
	private Integer mRetransmittedSack = null;
	
	/**
	 * Number of packets retransmitted after an RTO
	 */
	@DatabaseField(columnName = "shooter_retransmitted_rtoed")
	private Integer mRetransmittedRto = null;
	
	/**
	 * GEO IP AS
	 */
	@DatabaseField(columnName = "geo_ip_as")
	private String mGeoIpAs = null;
	
	/**
	 * GEO IP Country
	 */
	@DatabaseField(columnName = "geo_ip_country")
	private String mGeoIpCountry = null;
	
	/**
	 * GEO IP City
	 */
	@DatabaseField(columnName = "geo_ip_city")
	private String mGeoIpCity = null;
	
	/**
	 * User agent
	 */
	@DatabaseField(columnName = "shooter_user_agent")
	private String mUserAgent = null;
	
	/**
	 * URL
	 */
	@DatabaseField(columnName = "shooter_url")
	private String mUrl = null;

	/**
	 * URL result
	 */
	@DatabaseField(columnName = "shooter_url_result")
	private String mUrlResult = null;
	
	/**
	 * TCP options
	 */
	@DatabaseField(columnName = "shooter_tcp_options")
	private String mTcpOptions = null;
	
	/**
	 * initial receive windowsize
	 */
	@DatabaseField(columnName = "shooter_initial_receiver_windows_size")
	private Long mInitialReceiverWindowSize = null;
	
	/**
	 * maximal receive windowsize
	 */
	@DatabaseField(columnName = "shooter_maximum_receiver_windows_size")
	private Long mMaximumReceiverWindowSize = null;
	
	/**
	 * Total number of rtt samples
	 */
	@DatabaseField(columnName = "shooter_number_rtt")
	private Integer mNumberRtt = null;
	
	/**
	 * Minimal rtt
	 */
	@DatabaseField(columnName = "shooter_rtt_minimum")
	private Long mRttMinimum = null;
	
	/**
	 * Average rtt
	 */
	@DatabaseField(columnName = "shooter_rtt_average")
	private Long mRttAverage = null;
	
	/**
	 * Maximal rtt
	 */
	@DatabaseField(columnName = "shooter_rtt_maximum")
	private Long mRttMaximum = null;
	
	/**
	 * Minimal jitter
	 */
	@DatabaseField(columnName = "shooter_jitter_minimum")
	private Long mJitterMinimum = null;
	
	/**
	 * Average jitter
	 */
	@DatabaseField(columnName = "shooter_jitter_average")
	private Long mJitterAverage = null;
	
	/**
	 * Maximal jitter
	 */
	@DatabaseField(columnName = "shooter_jitter_maximum")
	private Long mJitterMaximum = null;
	
	/**
	 * Number of SYN
	 */
	@DatabaseField(columnName = "shooter_number_syn")
	private Integer mNumberSyn = null;
	
	/**
	 * Number of SYN|ACK
	 */
	@DatabaseField(columnName = "shooter_number_syn_ack")
	private Integer mNumberSynAck = null;

	/**
	 * Root cause analysis rwin percentage
	 */
	@DatabaseField(columnName = "shooter_root_cause_analysis_rwin_percent")
	private Double mRootCauseAnalysisRwinPercent = null;

	/**
	 * Root cause analysis congestion percentage
	 */
	@DatabaseField(columnName = "shooter_root_cause_analysis_congestion_percent")
	private Double mRootCauseAnalysisCongestionPercent = null;

	/**
	 * Root cause analysis stall percentage
	 */
	@DatabaseField(columnName = "shooter_root_cause_analysis_stall_percent")
	private Double mRootCauseAnalysisStallPercent = null;

	/**
	 * Root cause analysis retrans percentage
	 */
	@DatabaseField(columnName = "shooter_root_cause_analysis_retrans_percent")
	private Double mRootCauseAnalysisRetransPercent = null;

	/**
	 * Root cause analysis cwnd percentage
	 */
	@DatabaseField(columnName = "shooter_root_cause_analysis_cwnd_percent")
	private Double mRootCauseAnalysisCwndPercent = null;
	
	/**
	 * TCP target RTT
	 */
	@DatabaseField(columnName = "shooter_target_rtt")
	private Long mTargetRtt = null;
	
	/**
	 * Achievable throughput
	 */
	@DatabaseField(columnName = "shooter_achievable_throughput")
	private Double mAchievableThroughput = null;
	
	/**
	 * Percentile 10 throughput
	 */
	@DatabaseField(columnName = "shooter_percentile_10_throughput")
	private Double mPercentile10Throughput = null;
	
	/**
	 * Percentile 50 throughput
	 */
	@DatabaseField(columnName = "shooter_percentile_50_throughput")
	private Double mPercentile50Throughput = null;
	
	/**
	 * Percentile 90 throughput
	 */
	@DatabaseField(columnName = "shooter_percentile_90_throughput")
	private Double mPercentile90Throughput = null;
	
	/**
	 * Percentile 10 rtt
	 */
	@DatabaseField(columnName = "shooter_percentile_10_rtt")
	private Long mPercentile10Rtt = null;
	
	/**
	 * Percentile 50 rtt
	 */
	@DatabaseField(columnName = "shooter_percentile_50_rtt")
	private Long mPercentile50Rtt = null;
	
	/**
	 * Percentile 90 rtt
	 */
	@DatabaseField(columnName = "shooter_percentile_90_rtt")
	private Long mPercentile90Rtt = null;
	
	/**
	 * Percentile 10 rwin
	 */
	@DatabaseField(columnName = "shooter_percentile_10_rwin")
	private Long mPercentile10Rwin = null;
	
	/**
	 * Percentile 50 rwin
	 */
	@DatabaseField(columnName = "shooter_percentile_50_rwin")
	private Long mPercentile50Rwin = null;
	
	/**
	 * Percentile 90 rwin
	 */
	@DatabaseField(columnName = "shooter_percentile_90_rwin")
	private Long mPercentile90Rwin = null;
	
	/**
	 * Percentile 10 bif
	 */
	@DatabaseField(columnName = "shooter_percentile_10_bif")
	private Long mPercentile10Bif = null;
	
	/**
	 * Percentile 50 bif
	 */
	@DatabaseField(columnName = "shooter_percentile_50_bif")
	private Long mPercentile50Bif = null;
	
	/**
	 * Percentile 90 bif
	 */
	@DatabaseField(columnName = "shooter_percentile_90_bif")
	private Long mPercentile90Bif = null;
	
	/**
	 * Percentile 10 interack
	 */
	@DatabaseField(columnName = "shooter_percentile_10_interack")
	private Long mPercentile10Interack = null;
	
	/**
	 * Percentile 50 interack
	 */
	@DatabaseField(columnName = "shooter_percentile_50_interack")
	private Long mPercentile50Interack = null;
	
	/**
	 * Percentile 90 interack
	 */
	@DatabaseField(columnName = "shooter_percentile_90_interack")
	private Long mPercentile90Interack = null;
	
	/**
	 * number of threads
	 */
	@DatabaseField(columnName = "shooter_threads_number")
	private Integer mThreadsNumber = null;
	
	/**
	 * Thread id
	 */
	@DatabaseField(columnName = "shooter_thread_id")
	private Long mThreadId = null;
	
	/**
	 * Memory load percentage
	 */
	@DatabaseField(columnName = "shooter_memory_load_percent")
	private Double mMemoryLoadPercent = null;
	
	/**
	 * CPU load percentage
	 */
	@DatabaseField(columnName = "shooter_cpu_load_percent")
	private Double mCpuLoadPercent = null;
	
	/**
	 * RX net throughput
	 */
	@DatabaseField(columnName = "shooter_net_throughput_rx")
	private Double mNetThroughputRx = null;
	
	/**
	 * TX net throughput
	 */
	@DatabaseField(columnName = "shooter_net_throughput_tx")
	private Double mNetThroughputTx = null;
	
	/**
	 * Number of tests
	 */
	@DatabaseField(columnName = "shooter_number_tests")
	private Integer mNumberTests = null;
	
	/**
	 * Working directory information
	 */
	@DatabaseField(columnName = "shooter_working_directory")
	private Double mWorkingDirectory = null;
	
	/**
	 * Var directory information
	 */
	@DatabaseField(columnName = "shooter_var_directory")
	private Double mVarDirectory = null;
	
	/**
	 * Mscore version number
	 */
	@DatabaseField(columnName = "shooter_mscore_version")
	private Integer mMscoreVersion = null;
	
	/**
	 * MScore custom string 1
	 */
	@DatabaseField(columnName = "shooter_mscore_custom_string_1")
	private String mMscoreCustomString1 = null;
	
	/**
	 * MScore custom string 2
	 */
	@DatabaseField(columnName = "shooter_mscore_custom_string_2")
	private String mMscoreCustomString2 = null;
	
	/**
	 * MScore custom string 3
	 */
	@DatabaseField(columnName = "shooter_mscore_custom_string_3")
	private String mMscoreCustomString3 = null;
	
	/**
	 * MScore custom string 4
	 */
	@DatabaseField(columnName = "shooter_mscore_custom_string_4")
	private String mMscoreCustomString4 = null;
	
	/**
	 * MScore custom string 5
	 */
	@DatabaseField(columnName = "shooter_mscore_custom_string_5")
	private String mMscoreCustomString5 = null;
	
	/**
	 * MScore custom string 6
	 */
	@DatabaseField(columnName = "shooter_mscore_custom_string_6")
	private String mMscoreCustomString6 = null;
	
	/**
	 * MScore custom string 7
	 */
	@DatabaseField(columnName = "shooter_mscore_custom_string_7")
	private String mMscoreCustomString7 = null;
	
	/**
	 * MScore custom string 8
	 */
	@DatabaseField(columnName = "shooter_mscore_custom_string_8")
	private String mMscoreCustomString8 = null;
	
	/**
	 * MScore custom string 9
	 */
	@DatabaseField(columnName = "shooter_mscore_custom_string_9")
	private String mMscoreCustomString9 = null;
	
	/**
	 * MScore custom string 10
	 */
	@DatabaseField(columnName = "shooter_mscore_custom_string_10")
	private String mMscoreCustomString10 = null;
	
	/**
	 * MScore custom string 11
	 */
	@DatabaseField(columnName = "shooter_mscore_custom_string_11")
	private String mMscoreCustomString11 = null;
	
	/**
	 * MScore custom string 12
	 */
	@DatabaseField(columnName = "shooter_mscore_custom_string_12")
	private String mMscoreCustomString12 = null;
	
	/**
	 * MScore custom string 13
	 */
	@DatabaseField(columnName = "shooter_mscore_custom_string_13")
	private String mMscoreCustomString13 = null;
	
	/**
	 * MScore custom string 14
	 */
	@DatabaseField(columnName = "shooter_mscore_custom_string_14")
	private String mMscoreCustomString14 = null;
	
	/**
	 * MScore custom string 15
	 */
	@DatabaseField(columnName = "shooter_mscore_custom_string_15")
	private String mMscoreCustomString15 = null;
	
	/**
	 * TCP state
	 */
	@DatabaseField(columnName = "shooter_tcp_state")
	private Integer mTcpState = null;
	
	/**
	 * TCP congestion avoidance state
	 */
	@DatabaseField(columnName = "shooter_tcp_ca_state")
	private Integer mTcpCaState = null;
	
	/**
	 * RCA cause 1
	 */
	@DatabaseField(columnName = "shooter_rca_cause_1")
	private String mRcaCause1 = null;
	
	/**
	 * RCA cause 2
	 */
	@DatabaseField(columnName = "shooter_rca_cause_2")
	private String mRcaCause2 = null;
	
	/**
	 * RCA cause 3
	 */
	@DatabaseField(columnName = "shooter_rca_cause_3")
	private String mRcaCause3 = null;
	
	/**
	 * Type of test
	 */
	@DatabaseField(columnName = "shooter_type_test")
	private String mTypeTest = null;
	
	/**
	 * Retransmitted percent
	 */
	@DatabaseField(columnName = "shooter_retrans_percent")
	private Double mRetransmittedPercent = null;
	
	/**
	 * Percentile 10 burst size upload (sent)
	 */
	@DatabaseField(columnName = "shooter_percentile_10_burst_upload_sent")
	private Integer mPercentile10BurstUploadSentBytes = null;
	
	/**
	 * Percentile 50 burst size upload (sent)
	 */
	@DatabaseField(columnName = "shooter_percentile_50_burst_upload_sent")
	private Integer mPercentile50BurstUploadSentBytes = null;
	
	/**
	 * Percentile 90 burst size upload (sent)
	 */
	@DatabaseField(columnName = "shooter_percentile_90_burst_upload_sent")
	private Integer mPercentile90BurstUploadSentBytes = null;
	
	/**
	 * Percentile 10 burst size upload (received)
	 */
	@DatabaseField(columnName = "shooter_percentile_10_burst_upload_received")
	private Integer mPercentile10BurstUploadReceivedBytes = null;
	
	/**
	 * Percentile 50 burst size upload (received)
	 */
	@DatabaseField(columnName = "shooter_percentile_50_burst_upload_received")
	private Integer mPercentile50BurstUploadReceivedBytes = null;
	
	/**
	 * Percentile 90 burst size upload (received)
	 */
	@DatabaseField(columnName = "shooter_percentile_90_burst_upload_received")
	private Integer mPercentile90BurstUploadReceivedBytes = null;
	
	/**
	 * Percentile 10 burst size download (sent)
	 */
	@DatabaseField(columnName = "shooter_percentile_10_burst_download_sent")
	private Integer mPercentile10BurstDownloadSentBytes = null;
	
	/**
	 * Percentile 50 burst size download (sent)
	 */
	@DatabaseField(columnName = "shooter_percentile_50_burst_download_sent")
	private Integer mPercentile50BurstDownloadSentBytes = null;
	
	/**
	 * Percentile 90 burst size download (sent)
	 */
	@DatabaseField(columnName = "shooter_percentile_90_burst_download_sent")
	private Integer mPercentile90BurstDownloadSentBytes = null;
	
	/**
	 * Session time
	 */
	@DatabaseField(columnName = "shooter_session_time")
	private Long mSessionTime = null;
	
	/**
	 * Traffic direction of the test
	 */
	@DatabaseField(columnName = "shooter_direction")
	private Integer mDirection = null;
	
	/**
	 * The fields from here to the process identifier have no javadoc; each column name is the only
	 * record of what it holds, and renaming a column breaks rows already stored.
	 */
	@DatabaseField(columnName = "shooter_size")
	private Long mSize = null;
	
	@DatabaseField(columnName = "shooter_number_sockets_configuration")
	private Integer mNumberSocketsConfiguration = null;
	
	@DatabaseField(columnName = "shooter_number_sockets_active")
	private Integer mNumberSocketsActive = null;
	
	@DatabaseField(columnName = "shooter_number_sockets_drop")
	private Integer mNumberSocketsDrop = null;
	
	@DatabaseField(columnName = "shooter_number_sockets_fail")
	private Integer mNumberSocketsFail = null;
	
	@DatabaseField(columnName = "shooter_number_sockets_inactive")
	private Integer mNumberSocketsInactive = null;
	
	@DatabaseField(columnName = "shooter_port")
	private Integer mPort = null;
	
	@DatabaseField(columnName = "shooter_jitter_buffer_underun")
	private Integer mJitterBufferUnderun = null;
	
	@DatabaseField(columnName = "shooter_jitter_buffer_overflow")
	private Integer mJitterBufferOverflow = null;
	
	@DatabaseField(columnName = "shooter_process_identifier")
	private Integer mProcessIdentifier = null;
	
	/**
	 * Mean Opinion Score value
	 */
	@DatabaseField(columnName = "shooter_mean_opinion_score")
	private Float mMeanOpinionScore = null;

	/**
	 * Mean Opinion Score module
	 */
	@DatabaseField(columnName = "shooter_mscore_module")
	@Nullable
	private Integer mScoreModule = null;
	
	/**
	 * Agent Average Throughput
	 */
	@Nullable
	@DatabaseField(columnName = "shooter_agent_average_throughput")
	private Double mAgentAverageThroughput = null;
	
	/**
	 * @return the mEndId
	 */
	public Integer getEndId() {
		// An unset end id reads as 0, which matches none of the END_ID_* constants, so callers can
		// compare it without a null check.
		return (mEndId != null)?mEndId:0;
	}



	/**
	 * @return the mSid
	 */
	public String getSid() {
		// When no sid is set, this returns the two-character text backslash followed by N instead
		// of null, so callers of this getter never receive null; getProtoSid returns the raw
		// value.
		return (mSid != null)?mSid:"\\N";
	}

	/**
	 * @return the mSid
	 */
	@Nullable
	public String getProtoSid() {
		return mSid;
	}



	/**
	 * @param mSid the mSid to set
	 */
	public void setSid(String mSid) {
		this.mSid = mSid;
	}



	/**
	 * @return the mSize
	 */
	public Long getSize() {
		return mSize;
	}
	
	@Override
	public int getId() {
		return mId;
	}

	/**
	 * @return the mTerminaisonCode
	 */
	public String getTerminaisonCode() {
		// Same rule as getSid: an unset code comes back as the two-character text backslash N,
		// never null; getProtoTerminaisonCode gives the raw value.
		return (mTerminaisonCode != null)?mTerminaisonCode:"\\N";
	}

	/**
	 * @param mTerminaisonCode the mTerminaisonCode to set
	 */
	public void setTerminaisonCode(String mTerminaisonCode) {
		this.mTerminaisonCode = mTerminaisonCode;
	}

	/**
	 * @return the mDirection
	 */
	public Integer getDirection() {
		// Unlike getVolume, this getter has no fallback and returns null when unset, the same as
		// getProtoDirection.
		return mDirection;
	}

	/**
	 * @return the mDirection
	 */
	@Nullable
	public Integer getProtoDirection() {
		return mDirection;
	}
	
	/**
	 * @param mDirection the mDirection to set
	 */
	public void setDirection(Integer mDirection) {
		this.mDirection = mDirection;
	}

	/**
	 * @param mVolume the mVolume to set
	 */
	public void setVolume(Long mVolume) {
		this.mVolume = mVolume;
	}

	/**
	 * @return the mVolume
	 */
	public Long getVolume() {
		// An unset volume reads as 0 here, so a volume of zero and a missing volume look the same;
		// getProtoVolume keeps the difference.
		return (mVolume != null)?mVolume:Long.valueOf(0);
	}

	/**
	 * @return the mVolume
	 */
	@Nullable
	public Long getProtoVolume() {
		return mVolume;
	}

	/**
	 * @return the mThroughput
	 */
	public Double getThroughput() {
		
		// An unset throughput reads as 0.0; the int literal 0 is widened to double and then boxed.
		return (mThroughput != null)?mThroughput.doubleValue():0;
	}

	/**
	 * @param mThroughput the mThroughput to set
	 */
	public void setThroughput(Double mThroughput) {
		this.mThroughput = mThroughput;
	}

	/**
	 * @return the mUrl
	 */
	public String getUrl() {
		// An unset URL comes back as the two-character text backslash N rather than null; use
		// getProtoUrl to tell "unset" apart from a real value.
		return (mUrl != null)?mUrl:"\\N";
	}

	/**
	 * @return the mUrl
	 */
	@Nullable
	public String getProtoUrl() {
		return mUrl;
	}

	/**
	 * @param mUrl the mUrl to set
	 */
	public void setUrl(String mUrl) {
		this.mUrl = mUrl;
	}

	/**
	 * @return the mServiceAccess
	 */
	@Nullable
	public Long getProtoServiceAccess() {
		return mServiceAccess;
	}

	/**
	 * @param mServiceAccess the mServiceAccess to set
	 */
	public void setServiceAccess(Long mServiceAccess) {
		this.mServiceAccess = mServiceAccess;
	}

	/**
	 * @param mSize the mSize to set
	 */
	public void setSize(Long mSize) {
		this.mSize = mSize;
	}

	/**
	 * @return the mJitterBufferUnderun
	 */
	public Integer getJitterBufferUnderun() {
		return mJitterBufferUnderun;
	}

	/**
	 * @return the mJitterBufferUnderun
	 */
	public Integer getProtoJitterBufferUnderun() {
		return mJitterBufferUnderun;
	}

	/**
	 * @param mJitterBufferUnderun the mJitterBufferUnderun to set
	 */
	public void setJitterBufferUnderun(Integer mJitterBufferUnderun) {
		this.mJitterBufferUnderun = mJitterBufferUnderun;
	}

	/**
	 * @return the mJitterBufferOverflow
	 */
	public Integer getJitterBufferOverflow() {
		return mJitterBufferOverflow;
	}

	/**
	 * @return the mJitterBufferOverflow
	 */
	public Integer getProtoJitterBufferOverflow() {
		return mJitterBufferOverflow;
	}

	/**
	 * @param mJitterBufferOverflow the mJitterBufferOverflow to set
	 */
	public void setJitterBufferOverflow(Integer mJitterBufferOverflow) {
		this.mJitterBufferOverflow = mJitterBufferOverflow;
	}

	/**
	 * @return the mProcessIdentifier
	 */
	public Integer getProcessIdentifier() {
		return mProcessIdentifier;
	}

	/**
	 * @param mProcessIdentifier the mProcessIdentifier to set
	 */
	public void setProcessIdentifier(Integer mProcessIdentifier) {
		this.mProcessIdentifier = mProcessIdentifier;
	}

	/**
	 * @return the mNumberSocketsConfiguration
	 */
	public Integer getNumberSocketsConfiguration() {
		return mNumberSocketsConfiguration;
	}
	
	/**
	 * @param mNumberSocketsConfiguration the mNumberSocketsConfiguration to set
	 */
	public void setNumberSocketsConfiguration(Integer mNumberSocketsConfiguration) {
		this.mNumberSocketsConfiguration = mNumberSocketsConfiguration;
	}

	/**
	 * @return the mNumberSocketsActive
	 */
	public Integer getNumberSocketsActive() {
		return mNumberSocketsActive;
	}

	/**
	 * @param mNumberSocketsActive the mNumberSocketsActive to set
	 */
	public void setNumberSocketsActive(Integer mNumberSocketsActive) {
		this.mNumberSocketsActive = mNumberSocketsActive;
	}

	/**
	 * @param mNumberSocketsDrop the mNumberSocketsDrop to set
	 */
	public void setNumberSocketsDrop(Integer mNumberSocketsDrop) {
		this.mNumberSocketsDrop = mNumberSocketsDrop;
	}

	/**
	 * @param mNumberSocketsFail the mNumberSocketsFail to set
	 */
	public void setNumberSocketsFail(Integer mNumberSocketsFail) {
		this.mNumberSocketsFail = mNumberSocketsFail;
	}

	/**
	 * @param mNumberSocketsInactive the mNumberSocketsInactive to set
	 */
	public void setNumberSocketsInactive(Integer mNumberSocketsInactive) {
		this.mNumberSocketsInactive = mNumberSocketsInactive;
	}

	/**
	 * @return the mPort
	 */
	public int getPort() {
		// The stored port wins whenever it is set, including 0.
		if (mPort != null) {
			return mPort;
		}
		// With no port stored, this getter reports 82, and the return type is a primitive int, so
		// a null port never reaches callers.
		return 82;
	}

	/**
	 * @param mPort the mPort to set
	 */
	public void setPort(Integer mPort) {
		this.mPort = mPort;
	}

	/**
	 * @return the mIpPortSource
	 */
	@Nullable
	public String getProtoIpPortSource() {
		return mIpPortSource;
	}

	/**
	 * @param mIpPortSource the mIpPortSource to set
	 */
	public void setIpPortSource(String mIpPortSource) {
		this.mIpPortSource = mIpPortSource;
	}

	/**
	 * @return the mIpPortDestination
	 */
	@Nullable
	public String getProtoIpPortDestination() {
		return mIpPortDestination;
	}

	/**
	 * @param mIpPortDestination the mIpPortDestination to set
	 */
	public void setIpPortDestination(String mIpPortDestination) {
		this.mIpPortDestination = mIpPortDestination;
	}

	/**
	 * @return the mGeoIpAs
	 */
	@Nullable
	public String getProtoGeoIpAs() {
		return mGeoIpAs;
	}

	/**
	 * @param mGeoIpAs the mGeoIpAs to set
	 */
	public void setGeoIpAs(String mGeoIpAs) {
		this.mGeoIpAs = mGeoIpAs;
	}

	/**
	 * @return the mGeoIpCountry
	 */
	@Nullable
	public String getProtoGeoIpCountry() {
		return mGeoIpCountry;
	}

	/**
	 * @param mGeoIpCountry the mGeoIpCountry to set
	 */
	public void setGeoIpCountry(String mGeoIpCountry) {
		this.mGeoIpCountry = mGeoIpCountry;
	}

	/**
	 * @return the mGeoIpCity
	 */
	@Nullable
	public String getProtoGeoIpCity() {
		return mGeoIpCity;
	}

	/**
	 * @param mGeoIpCity the mGeoIpCity to set
	 */
	public void setGeoIpCity(String mGeoIpCity) {
		this.mGeoIpCity = mGeoIpCity;
	}

	/**
	 * @return the mUserAgent
	 */
	@Nullable
	public String getProtoUserAgent() {
		return mUserAgent;
	}

	/**
	 * @param mUserAgent the mUserAgent to set
	 */
	public void setUserAgent(String mUserAgent) {
		this.mUserAgent = mUserAgent;
	}

	public String getProtoUrlResult() {
		return mUrlResult;
	}

	public void setUrlResult(String mUrlResult) {
		this.mUrlResult = mUrlResult;
	}

	/**
	 * @return the mTcpOptions
	 */
	@Nullable
	public String getProtoTcpOptions() {
		return mTcpOptions;
	}

	/**
	 * @param mTcpOptions the mTcpOptions to set
	 */
	public void setTcpOptions(String mTcpOptions) {
		this.mTcpOptions = mTcpOptions;
	}

	/**
	 * @return the mInitialReceiverWindowSize
	 */
	@Nullable
	public Integer getProtoInitialReceiverWindowSize() {
		// Stored as Long but exposed as Integer; intValue keeps the low 32 bits, so values above
		// 2,147,483,647 wrap to negative. Null stays null.
		return (mInitialReceiverWindowSize != null)?mInitialReceiverWindowSize.intValue():null;
	}

	/**
	 * @param mInitialReceiverWindowSize the mInitialReceiverWindowSize to set
	 */
	public void setInitialReceiverWindowSize(Long mInitialReceiverWindowSize) {
		this.mInitialReceiverWindowSize = mInitialReceiverWindowSize;
	}

	/**
	 * @return the mMaximumReceiverWindowSize
	 */
	@Nullable
	public Integer getProtoMaximumReceiverWindowSize() {
		// Same Long to Integer narrowing as the initial window size; null stays null.
		return (mMaximumReceiverWindowSize != null)?mMaximumReceiverWindowSize.intValue():null;
	}

	/**
	 * @param mMaximumReceiverWindowSize the mMaximumReceiverWindowSize to set
	 */
	public void setMaximumReceiverWindowSize(Long mMaximumReceiverWindowSize) {
		this.mMaximumReceiverWindowSize = mMaximumReceiverWindowSize;
	}

	/**
	 * @return the mNumberRtt
	 */
	@Nullable
	public Integer getProtoNumberRtt() {
		return mNumberRtt;
	}

	/**
	 * @param mNumberRtt the mNumberRtt to set
	 */
	public void setNumberRtt(Integer mNumberRtt) {
		this.mNumberRtt = mNumberRtt;
	}

	/**
	 * @return the mRttMinimum
	 */
	@Nullable
	public Integer getProtoRttMinimum() {
		// Narrowed from Long to Integer with intValue; values beyond the int range wrap, null
		// stays null.
		return (mRttMinimum != null)?mRttMinimum.intValue():null;
	}

	/**
	 * @param mRttMinimum the mRttMinimum to set
	 */
	public void setRttMinimum(Long mRttMinimum) {
		this.mRttMinimum = mRttMinimum;
	}

	/**
	 * @return the mRttAverage
	 */
	@Nullable
	public Integer getProtoRttAverage() {
		return (mRttAverage != null)?mRttAverage.intValue():null;
	}

	/**
	 * @param mRttAverage the mRttAverage to set
	 */
	public void setRttAverage(Long mRttAverage) {
		this.mRttAverage = mRttAverage;
	}

	/**
	 * @return the mRttMaximum
	 */
	@Nullable
	public Integer getProtoRttMaximum() {
		return (mRttMaximum != null)?mRttMaximum.intValue():null;
	}

	/**
	 * @param mRttMaximum the mRttMaximum to set
	 */
	public void setRttMaximum(Long mRttMaximum) {
		this.mRttMaximum = mRttMaximum;
	}

	/**
	 * @return the mJitterMinimum
	 */
	@Nullable
	public Integer getProtoJitterMinimum() {
		return (mJitterMinimum != null)?mJitterMinimum.intValue():null;
	}

	/**
	 * @param mJitterMinimum the mJitterMinimum to set
	 */
	public void setJitterMinimum(Long mJitterMinimum) {
		this.mJitterMinimum = mJitterMinimum;
	}

	/**
	 * @return the mJitterAverage
	 */
	@Nullable
	public Integer getProtoJitterAverage() {
		return (mJitterAverage != null)?mJitterAverage.intValue():null;
	}

	/**
	 * @param mJitterAverage the mJitterAverage to set
	 */
	public void setJitterAverage(Long mJitterAverage) {
		this.mJitterAverage = mJitterAverage;
	}

	/**
	 * @return the mJitterMaximum
	 */
	@Nullable
	public Integer getProtoJitterMaximum() {
		return (mJitterMaximum != null)?mJitterMaximum.intValue():null;
	}

	/**
	 * @param mJitterMaximum the mJitterMaximum to set
	 */
	public void setJitterMaximum(Long mJitterMaximum) {
		this.mJitterMaximum = mJitterMaximum;
	}

	/**
	 * @return the mNumberSyn
	 */
	@Nullable
	public Integer getProtoNumberSyn() {
		return mNumberSyn;
	}

	/**
	 * @param mNumberSyn the mNumberSyn to set
	 */
	public void setNumberSyn(Integer mNumberSyn) {
		this.mNumberSyn = mNumberSyn;
	}

	/**
	 * @return the mNumberSynAck
	 */
	@Nullable
	public Integer getProtoNumberSynAck() {
		return mNumberSynAck;
	}

	/**
	 * @param mNumberSynAck the mNumberSynAck to set
	 */
	public void setNumberSynAck(Integer mNumberSynAck) {
		this.mNumberSynAck = mNumberSynAck;
	}

	/**
	 * @return the mRootCauseAnalysisRwinPercent
	 */
	@Nullable
	public Integer getProtoRootCauseAnalysisRwinPercent() {
		// The stored percentage is a Double; intValue drops the fraction toward zero, so 42.9
		// becomes 42 and -0.5 becomes 0. Null stays null.
		return (mRootCauseAnalysisRwinPercent != null)?mRootCauseAnalysisRwinPercent.intValue():null;
	}

	/**
	 * @param mRootCauseAnalysisRwinPercent the mRootCauseAnalysisRwinPercent to set
	 */
	public void setRootCauseAnalysisRwinPercent(Double mRootCauseAnalysisRwinPercent) {
		this.mRootCauseAnalysisRwinPercent = mRootCauseAnalysisRwinPercent;
	}

	/**
	 * @return the mRootCauseAnalysisCongestionPercent
	 */
	@Nullable
	public Integer getProtoRootCauseAnalysisCongestionPercent() {
		// Fraction dropped toward zero by intValue, e.g. 99.99 becomes 99; null stays null.
		return (mRootCauseAnalysisCongestionPercent != null)?mRootCauseAnalysisCongestionPercent.intValue():null;
	}

	/**
	 * @param mRootCauseAnalysisCongestionPercent the mRootCauseAnalysisCongestionPercent to set
	 */
	public void setRootCauseAnalysisCongestionPercent(Double mRootCauseAnalysisCongestionPercent) {
		this.mRootCauseAnalysisCongestionPercent = mRootCauseAnalysisCongestionPercent;
	}

	/**
	 * @return the mRootCauseAnalysisStallPercent
	 */
	@Nullable
	public Integer getProtoRootCauseAnalysisStallPercent() {
		// Fraction dropped toward zero by intValue; null stays null.
		return (mRootCauseAnalysisStallPercent != null)?mRootCauseAnalysisStallPercent.intValue():null;
	}

	/**
	 * @param mRootCauseAnalysisStallPercent the mRootCauseAnalysisStallPercent to set
	 */
	public void setRootCauseAnalysisStallPercent(Double mRootCauseAnalysisStallPercent) {
		this.mRootCauseAnalysisStallPercent = mRootCauseAnalysisStallPercent;
	}

	/**
	 * @return the mRootCauseAnalysisRetransPercent
	 */
	@Nullable
	public Integer getProtoRootCauseAnalysisRetransPercent() {
		// Fraction dropped toward zero by intValue; null stays null.
		return (mRootCauseAnalysisRetransPercent != null)?mRootCauseAnalysisRetransPercent.intValue():null;
	}

	/**
	 * @param mRootCauseAnalysisRetransPercent the mRootCauseAnalysisRetransPercent to set
	 */
	public void setRootCauseAnalysisRetransPercent(Double mRootCauseAnalysisRetransPercent) {
		this.mRootCauseAnalysisRetransPercent = mRootCauseAnalysisRetransPercent;
	}

	/**
	 * @return the mRootCauseAnalysisCwndPercent
	 */
	@Nullable
	public Integer getProtoRootCauseAnalysisCwndPercent() {
		// Fraction dropped toward zero by intValue; null stays null.
		return (mRootCauseAnalysisCwndPercent != null)?mRootCauseAnalysisCwndPercent.intValue():null;
	}

	/**
	 * @param mRootCauseAnalysisCwndPercent the mRootCauseAnalysisCwndPercent to set
	 */
	public void setRootCauseAnalysisCwndPercent(Double mRootCauseAnalysisCwndPercent) {
		this.mRootCauseAnalysisCwndPercent = mRootCauseAnalysisCwndPercent;
	}

	/**
	 * @return the mTargetRtt
	 */
	@Nullable
	public Integer getProtoTargetRtt() {
		return (mTargetRtt != null)?mTargetRtt.intValue():null;
	}

	/**
	 * @param mTargetRtt the mTargetRtt to set
	 */
	public void setTargetRtt(Long mTargetRtt) {
		this.mTargetRtt = mTargetRtt;
	}

	/**
	 * @return the mAchievableThroughput
	 */
	public Double getAchievableThroughput() {
		return mAchievableThroughput;
	}

	/**
	 * @return the mAchievableThroughput
	 */
	@Nullable
	public Integer getProtoAchievableThroughput() {
		// Truncated to a whole number: 12.7 becomes 12. Doubles above the int range clamp to
		// 2,147,483,647 and NaN becomes 0. getAchievableThroughput returns the full Double.
		return (mAchievableThroughput != null)?mAchievableThroughput.intValue():null;
	}

	/**
	 * @param mAchievableThroughput the mAchievableThroughput to set
	 */
	public void setAchievableThroughput(Double mAchievableThroughput) {
		this.mAchievableThroughput = mAchievableThroughput;
	}

	/**
	 * @return the mPercentile10Throughput
	 */
	@Nullable
	public Integer getProtoPercentile10Throughput() {
		// Double truncated toward zero into an Integer; out-of-range values clamp to the int
		// limits and NaN becomes 0. Null stays null.
		return (mPercentile10Throughput != null)?mPercentile10Throughput.intValue():null;
	}

	/**
	 * @param mPercentile10Throughput the mPercentile10Throughput to set
	 */
	public void setPercentile10Throughput(Double mPercentile10Throughput) {
		this.mPercentile10Throughput = mPercentile10Throughput;
	}

	/**
	 * @return the mPercentile50Throughput
	 */
	@Nullable
	public Integer getProtoPercentile50Throughput() {
		return (mPercentile50Throughput != null)?mPercentile50Throughput.intValue():null;
	}

	/**
	 * @param mPercentile50Throughput the mPercentile50Throughput to set
	 */
	public void setPercentile50Throughput(Double mPercentile50Throughput) {
		this.mPercentile50Throughput = mPercentile50Throughput;
	}

	/**
	 * @return the mPercentile90Throughput
	 */
	@Nullable
	public Integer getProtoPercentile90Throughput() {
		return (mPercentile90Throughput != null)?mPercentile90Throughput.intValue():null;
	}

	/**
	 * @param mPercentile90Throughput the mPercentile90Throughput to set
	 */
	public void setPercentile90Throughput(Double mPercentile90Throughput) {
		this.mPercentile90Throughput = mPercentile90Throughput;
	}

	/**
	 * @return the mPercentile10Rtt
	 */
	@Nullable
	public Integer getProtoPercentile10Rtt() {
		return (mPercentile10Rtt != null)?mPercentile10Rtt.intValue():null;
	}

	/**
	 * @param mPercentile10Rtt the mPercentile10Rtt to set
	 */
	public void setPercentile10Rtt(Long mPercentile10Rtt) {
		this.mPercentile10Rtt = mPercentile10Rtt;
	}

	/**
	 * @return the mPercentile50Rtt
	 */
	@Nullable
	public Integer getProtoPercentile50Rtt() {
		return (mPercentile50Rtt != null)?mPercentile50Rtt.intValue():null;
	}

	/**
	 * @param mPercentile50Rtt the mPercentile50Rtt to set
	 */
	public void setPercentile50Rtt(Long mPercentile50Rtt) {
		this.mPercentile50Rtt = mPercentile50Rtt;
	}

	/**
	 * @return the mPercentile90Rtt
	 */
	@Nullable
	public Integer getProtoPercentile90Rtt() {
		return (mPercentile90Rtt != null)?mPercentile90Rtt.intValue():null;
	}

	/**
	 * @param mPercentile90Rtt the mPercentile90Rtt to set
	 */
	public void setPercentile90Rtt(Long mPercentile90Rtt) {
		this.mPercentile90Rtt = mPercentile90Rtt;
	}

	/**
	 * @return the mPercentile10Rwin
	 */
	@Nullable
	public Integer getProtoPercentile10Rwin() {
		return (mPercentile10Rwin != null)?mPercentile10Rwin.intValue():null;
	}

	/**
	 * @param mPercentile10Rwin the mPercentile10Rwin to set
	 */
	public void setPercentile10Rwin(Long mPercentile10Rwin) {
		this.mPercentile10Rwin = mPercentile10Rwin;
	}

	/**
	 * @return the mPercentile50Rwin
	 */
	@Nullable
	public Integer getProtoPercentile50Rwin() {
		return (mPercentile50Rwin != null)?mPercentile50Rwin.intValue():null;
	}

	/**
	 * @param mPercentile50Rwin the mPercentile50Rwin to set
	 */
	public void setPercentile50Rwin(Long mPercentile50Rwin) {
		this.mPercentile50Rwin = mPercentile50Rwin;
	}

	/**
	 * @return the mPercentile90Rwin
	 */
	@Nullable
	public Integer getProtoPercentile90Rwin() {
		return (mPercentile90Rwin != null)?mPercentile90Rwin.intValue():null;
	}

	/**
	 * @param mPercentile90Rwin the mPercentile90Rwin to set
	 */
	public void setPercentile90Rwin(Long mPercentile90Rwin) {
		this.mPercentile90Rwin = mPercentile90Rwin;
	}

	/**
	 * @return the mPercentile10Bif
	 */
	@Nullable
	public Integer getProtoPercentile10Bif() {
		return (mPercentile10Bif != null)?mPercentile10Bif.intValue():null;
	}

	/**
	 * @param mPercentile10Bif the mPercentile10Bif to set
	 */
	public void setPercentile10Bif(Long mPercentile10Bif) {
		this.mPercentile10Bif = mPercentile10Bif;
	}

	/**
	 * @return the mPercentile50Bif
	 */
	@Nullable
	public Integer getProtoPercentile50Bif() {
		return (mPercentile50Bif != null)?mPercentile50Bif.intValue():null;
	}

	/**
	 * @param mPercentile50Bif the mPercentile50Bif to set
	 */
	public void setPercentile50Bif(Long mPercentile50Bif) {
		this.mPercentile50Bif = mPercentile50Bif;
	}

	/**
	 * @return the mPercentile90Bif
	 */
	@Nullable
	public Integer getProtoPercentile90Bif() {
		return (mPercentile90Bif != null)?mPercentile90Bif.intValue():null;
	}

	/**
	 * @param mPercentile90Bif the mPercentile90Bif to set
	 */
	public void setPercentile90Bif(Long mPercentile90Bif) {
		this.mPercentile90Bif = mPercentile90Bif;
	}

	/**
	 * @return the mPercentile10Interack
	 */
	@Nullable
	public Integer getProtoPercentile10Interack() {
		return (mPercentile10Interack != null)?mPercentile10Interack.intValue():null;
	}

	/**
	 * @param mPercentile10Interack the mPercentile10Interack to set
	 */
	public void setPercentile10Interack(Long mPercentile10Interack) {
		this.mPercentile10Interack = mPercentile10Interack;
	}

	/**
	 * @return the mPercentile50Interack
	 */
	@Nullable
	public Integer getProtoPercentile50Interack() {
		return (mPercentile50Interack != null)?mPercentile50Interack.intValue():null;
	}

	/**
	 * @param mPercentile50Interack the mPercentile50Interack to set
	 */
	public void setPercentile50Interack(Long mPercentile50Interack) {
		this.mPercentile50Interack = mPercentile50Interack;
	}

	/**
	 * @return the mPercentile90Interack
	 */
	@Nullable
	public Integer getProtoPercentile90Interack() {
		return (mPercentile90Interack != null)?mPercentile90Interack.intValue():null;
	}

	/**
	 * @param mPercentile90Interack the mPercentile90Interack to set
	 */
	public void setPercentile90Interack(Long mPercentile90Interack) {
		this.mPercentile90Interack = mPercentile90Interack;
	}

	/**
	 * @return the mThreadsNumber
	 */
	@Nullable
	public Integer getProtoThreadsNumber() {
		return mThreadsNumber;
	}

	/**
	 * @param mThreadsNumber the mThreadsNumber to set
	 */
	public void setThreadsNumber(Integer mThreadsNumber) {
		this.mThreadsNumber = mThreadsNumber;
	}

	/**
	 * @return the mThreadId
	 */
	@Nullable
	public Long getProtoThreadId() {
		return mThreadId;
	}

	/**
	 * @param mThreadId the mThreadId to set
	 */
	public void setThreadId(Long mThreadId) {
		this.mThreadId = mThreadId;
	}

	/**
	 * @return the mMemoryLoadPercent
	 */
	@Nullable
	public Double getProtoMemoryLoadPercent() {
		return mMemoryLoadPercent;
	}

	/**
	 * @param mMemoryLoadPercent the mMemoryLoadPercent to set
	 */
	public void setMemoryLoadPercent(Double mMemoryLoadPercent) {
		this.mMemoryLoadPercent = mMemoryLoadPercent;
	}

	/**
	 * @return the mCpuLoadPercent
	 */
	@Nullable
	public Double getProtoCpuLoadPercent() {
		return mCpuLoadPercent;
	}

	/**
	 * @param mCpuLoadPercent the mCpuLoadPercent to set
	 */
	public void setCpuLoadPercent(Double mCpuLoadPercent) {
		this.mCpuLoadPercent = mCpuLoadPercent;
	}

	/**
	 * @return the mNetThroughputRx
	 */
	@Nullable
	public Integer getProtoNetThroughputRx() {
		// Double truncated toward zero into an Integer, e.g. 1500.9 becomes 1500; null stays null.
		return (mNetThroughputRx != null)?mNetThroughputRx.intValue():null;
	}

	/**
	 * @param mNetThroughputRx the mNetThroughputRx to set
	 */
	public void setNetThroughputRx(Double mNetThroughputRx) {
		this.mNetThroughputRx = mNetThroughputRx;
	}

	/**
	 * @return the mNetThroughputTx
	 */
	@Nullable
	public Integer getProtoNetThroughputTx() {
		// Double truncated toward zero into an Integer; null stays null.
		return (mNetThroughputTx != null)?mNetThroughputTx.intValue():null;
	}

	/**
	 * @param mNetThroughputTx the mNetThroughputTx to set
	 */
	public void setNetThroughputTx(Double mNetThroughputTx) {
		this.mNetThroughputTx = mNetThroughputTx;
	}

	/**
	 * @return the mNumberTests
	 */
	@Nullable
	public Integer getProtoNumberTests() {
		return mNumberTests;
	}

	/**
	 * @param mNumberTests the mNumberTests to set
	 */
	public void setNumberTests(Integer mNumberTests) {
		this.mNumberTests = mNumberTests;
	}

	/**
	 * @return the mWorkingDirectory
	 */
	@Nullable
	public Double getProtoWorkingDirectory() {
		return mWorkingDirectory;
	}

	/**
	 * @param mWorkingDirectory the mWorkingDirectory to set
	 */
	public void setWorkingDirectory(Double mWorkingDirectory) {
		this.mWorkingDirectory = mWorkingDirectory;
	}

	/**
	 * @return the mVarDirectory
	 */
	@Nullable
	public Double getProtoVarDirectory() {
		return mVarDirectory;
	}

	/**
	 * @param mVarDirectory the mVarDirectory to set
	 */
	public void setVarDirectory(Double mVarDirectory) {
		this.mVarDirectory = mVarDirectory;
	}

	/**
	 * @return the mMscoreVersion
	 */
	@Nullable
	public Integer getProtoMscoreVersion() {
		return mMscoreVersion;
	}

	/**
	 * @param mMscoreVersion the mMscoreVersion to set
	 */
	public void setMscoreVersion(Integer mMscoreVersion) {
		this.mMscoreVersion = mMscoreVersion;
	}

	/**
	 * @return the mMscoreCustomString1
	 */
	@Nullable
	public String getProtoMscoreCustomString1() {
		return mMscoreCustomString1;
	}

	/**
	 * @param mMscoreCustomString1 the mMscoreCustomString1 to set
	 */
	public void setMscoreCustomString1(String mMscoreCustomString1) {
		this.mMscoreCustomString1 = mMscoreCustomString1;
	}

	/**
	 * @return the mMscoreCustomString2
	 */
	@Nullable
	public String getProtoMscoreCustomString2() {
		return mMscoreCustomString2;
	}

	/**
	 * @param mMscoreCustomString2 the mMscoreCustomString2 to set
	 */
	public void setMscoreCustomString2(String mMscoreCustomString2) {
		this.mMscoreCustomString2 = mMscoreCustomString2;
	}

	/**
	 * @return the mMscoreCustomString3
	 */
	@Nullable
	public String getProtoMscoreCustomString3() {
		return mMscoreCustomString3;
	}

	/**
	 * @param mMscoreCustomString3 the mMscoreCustomString3 to set
	 */
	public void setMscoreCustomString3(String mMscoreCustomString3) {
		this.mMscoreCustomString3 = mMscoreCustomString3;
	}

	/**
	 * @return the mMscoreCustomString4
	 */
	@Nullable
	public String getProtoMscoreCustomString4() {
		return mMscoreCustomString4;
	}

	/**
	 * @param mMscoreCustomString4 the mMscoreCustomString4 to set
	 */
	public void setMscoreCustomString4(String mMscoreCustomString4) {
		this.mMscoreCustomString4 = mMscoreCustomString4;
	}

	/**
	 * @return the mMscoreCustomString5
	 */
	@Nullable
	public String getProtoMscoreCustomString5() {
		return mMscoreCustomString5;
	}

	/**
	 * @param mMscoreCustomString5 the mMscoreCustomString5 to set
	 */
	public void setMscoreCustomString5(String mMscoreCustomString5) {
		this.mMscoreCustomString5 = mMscoreCustomString5;
	}

	/**
	 * @return the mMscoreCustomString6
	 */
	@Nullable
	public String getProtoMscoreCustomString6() {
		return mMscoreCustomString6;
	}

	/**
	 * @param mMscoreCustomString6 the mMscoreCustomString6 to set
	 */
	public void setMscoreCustomString6(String mMscoreCustomString6) {
		this.mMscoreCustomString6 = mMscoreCustomString6;
	}

	/**
	 * @return the mMscoreCustomString7
	 */
	@Nullable
	public String getProtoMscoreCustomString7() {
		return mMscoreCustomString7;
	}

	/**
	 * @param mMscoreCustomString7 the mMscoreCustomString7 to set
	 */
	public void setMscoreCustomString7(String mMscoreCustomString7) {
		this.mMscoreCustomString7 = mMscoreCustomString7;
	}

	/**
	 * @return the mMscoreCustomString8
	 */
	@Nullable
	public String getProtoMscoreCustomString8() {
		return mMscoreCustomString8;
	}

	/**
	 * @param mMscoreCustomString8 the mMscoreCustomString8 to set
	 */
	public void setMscoreCustomString8(String mMscoreCustomString8) {
		this.mMscoreCustomString8 = mMscoreCustomString8;
	}

	/**
	 * @return the mMscoreCustomString9
	 */
	@Nullable
	public String getProtoMscoreCustomString9() {
		return mMscoreCustomString9;
	}

	/**
	 * @param mMscoreCustomString9 the mMscoreCustomString9 to set
	 */
	public void setMscoreCustomString9(String mMscoreCustomString9) {
		this.mMscoreCustomString9 = mMscoreCustomString9;
	}

	/**
	 * @return the mMscoreCustomString10
	 */
	@Nullable
	public String getProtoMscoreCustomString10() {
		return mMscoreCustomString10;
	}

	/**
	 * @param mMscoreCustomString10 the mMscoreCustomString10 to set
	 */
	public void setMscoreCustomString10(String mMscoreCustomString10) {
		this.mMscoreCustomString10 = mMscoreCustomString10;
	}

	/**
	 * @return the mMscoreCustomString11
	 */
	@Nullable
	public String getProtoMscoreCustomString11() {
		return mMscoreCustomString11;
	}

	/**
	 * @param mMscoreCustomString11 the mMscoreCustomString11 to set
	 */
	public void setMscoreCustomString11(String mMscoreCustomString11) {
		this.mMscoreCustomString11 = mMscoreCustomString11;
	}

	/**
	 * @return the mMscoreCustomString12
	 */
	@Nullable
	public String getProtoMscoreCustomString12() {
		return mMscoreCustomString12;
	}

	/**
	 * @param mMscoreCustomString12 the mMscoreCustomString12 to set
	 */
	public void setMscoreCustomString12(String mMscoreCustomString12) {
		this.mMscoreCustomString12 = mMscoreCustomString12;
	}

	/**
	 * @return the mMscoreCustomString13
	 */
	@Nullable
	public String getProtoMscoreCustomString13() {
		return mMscoreCustomString13;
	}

	/**
	 * @param mMscoreCustomString13 the mMscoreCustomString13 to set
	 */
	public void setMscoreCustomString13(String mMscoreCustomString13) {
		this.mMscoreCustomString13 = mMscoreCustomString13;
	}

	/**
	 * @return the mMscoreCustomString14
	 */
	@Nullable
	public String getProtoMscoreCustomString14() {
		return mMscoreCustomString14;
	}

	/**
	 * @param mMscoreCustomString14 the mMscoreCustomString14 to set
	 */
	public void setMscoreCustomString14(String mMscoreCustomString14) {
		this.mMscoreCustomString14 = mMscoreCustomString14;
	}

	/**
	 * @return the mMscoreCustomString15
	 */
	@Nullable
	public String getProtoMscoreCustomString15() {
		return mMscoreCustomString15;
	}

	/**
	 * @param mMscoreCustomString15 the mMscoreCustomString15 to set
	 */
	public void setMscoreCustomString15(String mMscoreCustomString15) {
		this.mMscoreCustomString15 = mMscoreCustomString15;
	}

	/**
	 * @return the mTcpState
	 */
	@Nullable
	public Integer getProtoTcpState() {
		return mTcpState;
	}

	/**
	 * @param mTcpState the mTcpState to set
	 */
	public void setTcpState(Integer mTcpState) {
		this.mTcpState = mTcpState;
	}

	/**
	 * @return the mTcpCaState
	 */
	@Nullable
	public Integer getProtoTcpCaState() {
		return mTcpCaState;
	}

	/**
	 * @param mTcpCaState the mTcpCaState to set
	 */
	public void setTcpCaState(Integer mTcpCaState) {
		this.mTcpCaState = mTcpCaState;
	}

	/**
	 * @return the mRcaCause1
	 */
	@Nullable
	public String getProtoRcaCause1() {
		return mRcaCause1;
	}

	/**
	 * @param mRcaCause1 the mRcaCause1 to set
	 */
	public void setRcaCause1(String mRcaCause1) {
		this.mRcaCause1 = mRcaCause1;
	}

	/**
	 * @return the mRcaCause2
	 */
	@Nullable
	public String getProtoRcaCause2() {
		return mRcaCause2;
	}

	/**
	 * @param mRcaCause2 the mRcaCause2 to set
	 */
	public void setRcaCause2(String mRcaCause2) {
		this.mRcaCause2 = mRcaCause2;
	}

	/**
	 * @return the mRcaCause3
	 */
	@Nullable
	public String getProtoRcaCause3() {
		return mRcaCause3;
	}

	/**
	 * @param mRcaCause3 the mRcaCause3 to set
	 */
	public void setRcaCause3(String mRcaCause3) {
		this.mRcaCause3 = mRcaCause3;
	}

	/**
	 * @return the mTypeTest
	 */
	@Nullable
	public String getProtoTypeTest() {
		return mTypeTest;
	}

	/**
	 * @param mTypeTest the mTypeTest to set
	 */
	public void setTypeTest(String mTypeTest) {
		this.mTypeTest = mTypeTest;
	}

	/**
	 * @return the mRetransmittedPercent
	 */
	@Nullable
	public Double getProtoRetransmittedPercent() {
		return mRetransmittedPercent;
	}

	/**
	 * @param mRetransmittedPercent the mRetransmittedPercent to set
	 */
	public void setRetransmittedPercent(Double mRetransmittedPercent) {
		this.mRetransmittedPercent = mRetransmittedPercent;
	}

	/**
	 * @return the mPercentile10BurstUploadSentBytes
	 */
	@Nullable
	public Integer getProtoPercentile10BurstUploadSentBytes() {
		return mPercentile10BurstUploadSentBytes;
	}

	/**
	 * @param mPercentile10BurstUploadSentBytes the mPercentile10BurstUploadSentBytes to set
	 */
	public void setPercentile10BurstUploadSentBytes(Integer mPercentile10BurstUploadSentBytes) {
		this.mPercentile10BurstUploadSentBytes = mPercentile10BurstUploadSentBytes;
	}

	/**
	 * @return the mPercentile50BurstUploadSentBytes
	 */
	@Nullable
	public Integer getProtoPercentile50BurstUploadSentBytes() {
		return mPercentile50BurstUploadSentBytes;
	}

	/**
	 * @param mPercentile50BurstUploadSentBytes the mPercentile50BurstUploadSentBytes to set
	 */
	public void setPercentile50BurstUploadSentBytes(Integer mPercentile50BurstUploadSentBytes) {
		this.mPercentile50BurstUploadSentBytes = mPercentile50BurstUploadSentBytes;
	}

	/**
	 * @return the mPercentile90BurstUploadSentBytes
	 */
	@Nullable
	public Integer getProtoPercentile90BurstUploadSentBytes() {
		return mPercentile90BurstUploadSentBytes;
	}

	/**
	 * @param mPercentile90BurstUploadSentBytes the mPercentile90BurstUploadSentBytes to set
	 */
	public void setPercentile90BurstUploadSentBytes(Integer mPercentile90BurstUploadSentBytes) {
		this.mPercentile90BurstUploadSentBytes = mPercentile90BurstUploadSentBytes;
	}

	/**
	 * @return the mPercentile10BurstUploadReceivedBytes
	 */
	@Nullable
	public Integer getProtoPercentile10BurstUploadReceivedBytes() {
		return mPercentile10BurstUploadReceivedBytes;
	}

	/**
	 * @param mPercentile10BurstUploadReceivedBytes the mPercentile10BurstUploadReceivedBytes to set
	 */
	public void setPercentile10BurstUploadReceivedBytes(Integer mPercentile10BurstUploadReceivedBytes) {
		this.mPercentile10BurstUploadReceivedBytes = mPercentile10BurstUploadReceivedBytes;
	}

	/**
	 * @return the mPercentile50BurstUploadReceivedBytes
	 */
	@Nullable
	public Integer getProtoPercentile50BurstUploadReceivedBytes() {
		return mPercentile50BurstUploadReceivedBytes;
	}

	/**
	 * @param mPercentile50BurstUploadReceivedBytes the mPercentile50BurstUploadReceivedBytes to set
	 */
	public void setPercentile50BurstUploadReceivedBytes(Integer mPercentile50BurstUploadReceivedBytes) {
		this.mPercentile50BurstUploadReceivedBytes = mPercentile50BurstUploadReceivedBytes;
	}

	/**
	 * @return the mPercentile90BurstUploadReceivedBytes
	 */
	@Nullable
	public Integer getProtoPercentile90BurstUploadReceivedBytes() {
		return mPercentile90BurstUploadReceivedBytes;
	}

	/**
	 * @param mPercentile90BurstUploadReceivedBytes the mPercentile90BurstUploadReceivedBytes to set
	 */
	public void setPercentile90BurstUploadReceivedBytes(Integer mPercentile90BurstUploadReceivedBytes) {
		this.mPercentile90BurstUploadReceivedBytes = mPercentile90BurstUploadReceivedBytes;
	}

	/**
	 * @return the mPercentile10BurstDownloadSentBytes
	 */
	@Nullable
	public Integer getProtoPercentile10BurstDownloadSentBytes() {
		return mPercentile10BurstDownloadSentBytes;
	}

	/**
	 * @param mPercentile10BurstDownloadSentBytes the mPercentile10BurstDownloadSentBytes to set
	 */
	public void setPercentile10BurstDownloadSentBytes(Integer mPercentile10BurstDownloadSentBytes) {
		this.mPercentile10BurstDownloadSentBytes = mPercentile10BurstDownloadSentBytes;
	}

	/**
	 * @return the mPercentile50BurstDownloadSentBytes
	 */
	@Nullable
	public Integer getProtoPercentile50BurstDownloadSentBytes() {
		return mPercentile50BurstDownloadSentBytes;
	}

	/**
	 * @param mPercentile50BurstDownloadSentBytes the mPercentile50BurstDownloadSentBytes to set
	 */
	public void setPercentile50BurstDownloadSentBytes(Integer mPercentile50BurstDownloadSentBytes) {
		this.mPercentile50BurstDownloadSentBytes = mPercentile50BurstDownloadSentBytes;
	}

	/**
	 * @return the mPercentile90BurstDownloadSentBytes
	 */
	@Nullable
	public Integer getProtoPercentile90BurstDownloadSentBytes() {
		return mPercentile90BurstDownloadSentBytes;
	}

	/**
	 * @param mPercentile90BurstDownloadSentBytes the mPercentile90BurstDownloadSentBytes to set
	 */
	public void setPercentile90BurstDownloadSentBytes(Integer mPercentile90BurstDownloadSentBytes) {
		this.mPercentile90BurstDownloadSentBytes = mPercentile90BurstDownloadSentBytes;
	}

	/**
	 * @return the mSessionTime
	 */
	public Long getSessionTime() {
		return mSessionTime;
	}
	
	/**
	 * @return the mSessionTime
	 */
	@Nullable
	public Long getProtoSessionTime() {
		return mSessionTime;
	}
	

	/**
	 * @param mSessionTime the mSessionTime to set
	 */
	public void setSessionTime(Long mSessionTime) {
		this.mSessionTime = mSessionTime;
	}

	/**
	 * @return the mEndId
	 */
	@Nullable
	public Integer getProtoEndId() {
		return mEndId;
	}

	/**
	 * @param mEndId the mEndId to set
	 */
	public void setEndId(Integer mEndId) {
		this.mEndId = mEndId;
	}
	
	/**
	 * @return the mAcknowledgementsIn
	 */
	@Nullable
	public Integer getProtoAcknowledgementsIn() {
		return mAcknowledgementsIn;
	}

	/**
	 * @param mAcknowledgementsIn the mAcknowledgementsIn to set
	 */
	public void setAcknowledgementsIn(Integer mAcknowledgementsIn) {
		this.mAcknowledgementsIn = mAcknowledgementsIn;
	}

	/**
	 * @return the mThroughputTypeId
	 */
	@Nullable
	public Integer getProtoThroughputTypeId() {
		return mThroughputTypeId;
	}

	/**
	 * @param mThroughputTypeId the mThroughputTypeId to set
	 */
	public void setThroughputTypeId(Integer mThroughputTypeId) {
		this.mThroughputTypeId = mThroughputTypeId;
	}

	/**
	 * @return the mDateMscore
	 */
	@Nullable
	public String getProtoDateMscore() {
		return mDateMscore;
	}

	/**
	 * @param mDateMscore the mDateMscore to set
	 */
	public void setDateMscore(String mDateMscore) {
		this.mDateMscore = mDateMscore;
	}

	/**
	 * @return the mTerminaisonCode
	 */
	@Nullable
	public String getProtoTerminaisonCode() {
		return mTerminaisonCode;
	}

	/**
	 * @return the mThroughput
	 */
	@Nullable
	public Double getProtoThroughput() {
		// Returns the stored Double as is, null included; unlike getThroughput there is no 0
		// fallback.
		return mThroughput != null ? mThroughput : null;
	}

	/**
	 * @return the mThroughput
	 */
	@Nullable
	public Float getProtoThroughputFloat() {
		// Converting to float keeps about seven significant digits, so 123456789.0 reads back as
		// 123456792.0. Null stays null.
		return (mThroughput != null) ? mThroughput.floatValue() : null;
	}

	/**
	 * @return the mTimeElapsed, 0 if not set
	 */
	public Long getTimeElapsed() {
		// An unset elapsed time reads as 0; getProtoTimeElapsed returns null in that case instead.
		return (mTimeElapsed != null)?mTimeElapsed.longValue():0L;
	}
	
	/**
	 * @return the mTimeElapsed
	 */
	@Nullable
	public Integer getProtoTimeElapsed() {
		// Narrowed from Long with intValue, which keeps only the low 32 bits: 3,000,000,000 comes
		// back as -1,294,967,296.
		return (mTimeElapsed != null)?mTimeElapsed.intValue():null;
	}

	/**
	 * @param mTimeElapsed the mTimeElapsed to set
	 */
	public void setTimeElapsed(Long mTimeElapsed) {
		this.mTimeElapsed = mTimeElapsed;
	}

	/**
	 * @return the mTcpCongestion
	 */
	@Nullable
	public String getProtoTcpCongestion() {
		return mTcpCongestion;
	}

	/**
	 * @param mTcpCongestion the mTcpCongestion to set
	 */
	public void setTcpCongestion(String mTcpCongestion) {
		this.mTcpCongestion = mTcpCongestion;
	}

	/**
	 * @return the mSegmentsOut
	 */
	@Nullable
	public Integer getProtoSegmentsOut() {
		return mSegmentsOut;
	}

	/**
	 * @param mSegmentsOut the mSegmentsOut to set
	 */
	public void setSegmentsOut(Integer mSegmentsOut) {
		this.mSegmentsOut = mSegmentsOut;
	}

	/**
	 * @return the mRetransmitted
	 */
	@Nullable
	public Integer getProtoRetransmitted() {
		return mRetransmitted;
	}

	/**
	 * @param mRetransmitted the mRetransmitted to set
	 */
	public void setRetransmitted(Integer mRetransmitted) {
		this.mRetransmitted = mRetransmitted;
	}

	/**
	 * @return the mRetransmittedSack
	 */
	@Nullable
	public Integer getProtoRetransmittedSack() {
		return mRetransmittedSack;
	}

	/**
	 * @param mRetransmittedSack the mRetransmittedSack to set
	 */
	public void setRetransmittedSack(Integer mRetransmittedSack) {
		this.mRetransmittedSack = mRetransmittedSack;
	}

	/**
	 * @return the mRetransmittedRto
	 */
	@Nullable
	public Integer getProtoRetransmittedRto() {
		return mRetransmittedRto;
	}

	/**
	 * @param mRetransmittedRto the mRetransmittedRto to set
	 */
	public void setRetransmittedRto(Integer mRetransmittedRto) {
		this.mRetransmittedRto = mRetransmittedRto;
	}

	/**
	 * @return the mAgentAverageThroughput
	 */
	@Nullable
	public Float getProtoAgentAverageThroughput() {
		// Converted to float, so precision drops to about seven significant digits;
		// getAgentAverageThroughput keeps the full Double. Null stays null.
		return (mAgentAverageThroughput != null) ? mAgentAverageThroughput.floatValue() : null;
	}

	/**
	 * @return the mAgentAverageThroughput
	 */
	@Nullable
	public Double getAgentAverageThroughput() {
		return mAgentAverageThroughput;
	}
	
	/**
	 * @param agentAverageThroughput the mAgentAverageThroughput to set
	 */
	public void setAgentAverageThroughput(@Nullable Double agentAverageThroughput) {
		mAgentAverageThroughput = agentAverageThroughput;
	}

	/**
	 * @return the mMeanOpinionScore
	 */
	public Float getProtoMeanOpinionScore() {
		// May return null although it is not marked @Nullable; it returns exactly what
		// getMeanOpinionScore does.
		return mMeanOpinionScore;
	}

	/**
	 * @return the mMeanOpinionScore
	 */
	public Float getMeanOpinionScore() {
		return mMeanOpinionScore;
	}

	/**
	 * @param mMeanOpinionScore the mMeanOpinionScore to set
	 */
	public void setMeanOpinionScore(Float mMeanOpinionScore) {
		this.mMeanOpinionScore = mMeanOpinionScore;
	}

	@Override
	public String toString() {
		// The id and the termination code are joined with a single semicolon; the raw fields are
		// used, not the backslash-N getters.
		return (StringUtils.nullSafeString(mEndId) + ";" + StringUtils.nullSafeString(mTerminaisonCode));
	}

	@Override
	public String formatKpi() {
		// The KPI text is exactly toString, so changing toString also changes what formatKpi
		// produces.
		return toString();
	}

	/**
	 * @return the mScoreModule
	 */
	@Nullable
	public Integer getScoreModule() {
		// The column name is shooter_mscore_module while the field is mScoreModule;
		// getProtoMscoreModule returns the same value.
		return mScoreModule;
	}

	/**
	 * @return the mScoreModule
	 */
	@Nullable
	public Integer getProtoMscoreModule() {
		return mScoreModule;
	}
	/**
	 * @param scoreModule the mScoreModule to set
	 */
	public void setScoreModule(@Nullable Integer scoreModule) {
		mScoreModule = scoreModule;
	}

	/**
	 * Returns the same field as getProcessIdentifier, null included.
	 */
	public Integer getProtoProcessIdentifier() {
		return mProcessIdentifier;
	}
}
