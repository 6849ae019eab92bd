package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * This object represent a part of the data count. One data count result could have several HTTP part object.
 * 
 * 
 */
@DatabaseTable(tableName = EQHttpKpiPart.TABLE_NAME)
public class EQHttpKpiPart extends KpiPart {

	//==============================================================================================
	// DEFINITIONS
	//==============================================================================================

    /**
     * Database table name
     */
	public static final String TABLE_NAME = "http_kpipart";

    /**
     * Database column name
     */
	public static final String FIELD_ID = "http_part_id";

    /**
     * Upload direction
     * */
	public static final int DIRECTION_UPLOAD = 1;
    /**
     * Download direction
     * */
	public static final int DIRECTION_DOWNLOAD = 2;

    /**
     * Transfer type : by file
     * */
	public static final int TYPE_FILE = 1;
    /**
     * Transfer type : by time
     * */
	public static final int TYPE_TIME = 2;

    /**
     * RTT calculation by TCP Handshake
     * */
	public static final int RTT_PROTOCOL_TCP_HS = 1;

	/**
	 * Ends info
	 */
	public static final int END_ID_SUCCESS   = 1;
	public static final int END_ID_CAF       = 2;
	public static final int END_ID_DROP      = 3;
	public static final int END_ID_TIMEOUT   = 4;
	public static final int END_ID_CANCEL    = 5;

	/**
	 * Extended failure codes
	 */
	public static final int EXTENDED_CODE_PDP_FAILED         = 1;
	public static final int EXTENDED_CODE_DNS_FAILED         = 2;
	public static final int EXTENDED_CODE_SOCKET_FAILED      = 3;
	public static final int EXTENDED_CODE_HTTP_FAILED        = 4;
	public static final int EXTENDED_CODE_TRANSFER_FAILED    = 5;
	public static final int EXTENDED_CODE_RELEASE_FAILED     = 6;
	public static final int EXTENDED_CODE_PDP_RELEASE_FAILED = 7;

	//==============================================================================================
	// PRIVATE ATTRIBUTES
	//==============================================================================================

    /**
     * HTTP part Id
     * */
	@DatabaseField(columnName = FIELD_ID , generatedId = true)
	private int mId;

    /**
     * Part ending id : 1=succes, 2=caf, 3=drop, 4=timeout, 5=cancel
     * */
	@DatabaseField(columnName = "http_end_id")
	private Integer mEndId = null;//1=succes, 2=caf, 3=drop, 4=timeout, 5=cancel

    /**
     * Code for internal failure cause 1=pdp, 2=dns, 3=socket, 4=http, 5=transfer, 6=release, 7=pdp release
     * */
	@DatabaseField(columnName = "http_extended_code")
	private Integer mExtendedCode = null; //1=pdp, 2=dns, 3=socket, 4=http, 5=transfer, 6=release, 7=pdp release

    /**
     * Code received as result of the HTTP request.
     * */
	@DatabaseField(columnName = "http_terminaison_code")
	private String mTerminaisonCode = null;

    /**
     * Direction of the tranfer : 1=Upload, 2=Download
     * */
	@DatabaseField(columnName = "http_direction")
	private Integer mDirection = null;//1=Upload, 2=Download

    /**
     * Type of the tranfer : 1=by file, 2=by time
     * */
	@DatabaseField(columnName = "http_type")
	private Integer mType = null; //1=by file, 2=by time

    /**
     * Volume transfered in bytes
     * */
	@DatabaseField(columnName = "http_volume")
	@Nullable
	private Long mVolume = null; //In bytes

    /**
     * Minimum throughput calculated in KBps (tcpperf1)
     * */
	@DatabaseField(columnName = "http_min_th")
	private Float mMinTh = null;  //In KBps (tcpperf1)

    /**
     * Average throughput calculated in KBps, calculated by RTx minimum (tcpperf1)
     * */
	@DatabaseField(columnName = "http_avg_th_a")
	private Float mAvgThA = null; //In KBps (tcpperf1)

    /**
     * Average throughput calculated in KBps, calculated globally (tcpperf1)
     * */
	@DatabaseField(columnName = "http_avg_th_b")
	private Float mAvgThB = null; //In KBps (tcpperf1)

    /**
     * Maximum throughput calculated in KBps (tcpperf1)
     * */
	@DatabaseField(columnName = "http_max_th")
	private Float mMaxTh = null;  //In KBps (tcpperf1)

    /**
     * Minimum RTT (Round Trip Time) calculated (tcpperf1)
     * */
	@DatabaseField(columnName = "http_min_latency")
	private Long mMinLatency = null; //in ms (tcpperf1)

    /**
     * Average RTT (Round Trip Time) calculated (tcpperf1)
     * */
	@DatabaseField(columnName = "http_avg_latency")
	private Long mAvgLatency = null; //in ms (tcpperf1)

    /**
     * Maximum RTT (Round Trip Time) calculated (tcpperf1)
     * */
	@DatabaseField(columnName = "http_max_latency")
	private Long mMaxLatency = null; //in ms (tcpperf1)

    /**
     * Data packets that have exceeded specified percentage of throughput
     * */
	@DatabaseField(columnName = "http_percentile", dataType = DataType.SERIALIZABLE)
	private EQHttpPercentile mPercentile = new EQHttpPercentile();

    /**
     * Size of data transfered calculated when session is over
     * */
	@DatabaseField(columnName = "http_abstract_size")
	private Integer mAbstractSize = null; //in bytes (tcpperf1)

    /**
     * URL of HTTP request
     * */
	@DatabaseField(columnName = "http_url")
	private String mUrl = null;

    /**
     * Timeout
     * */
	@DatabaseField(columnName = "http_timeout")
	private Integer mTimeout = null; //Current timeout in ms

    /**
     * PDP setup time in ms
     * */
	@DatabaseField(columnName = "http_pdp_setup_time")
	private Long mPdpSetupTime = null; //In ms

    /**
     * Time of the DNS resolve time in ms
     * */
	@DatabaseField(columnName = "http_resolve_time")
	private Long mDnsResolveTime = null; //In ms

    /**
     * Time of the TCP setup in ms
     * */
	@DatabaseField(columnName = "http_ip_setup_time")
	private Long mIpSetupTime = null; // In ms

    /**
     * Time of the HTTP setup in ms
     * */
	@DatabaseField(columnName = "http_http_setup_time")
	private Long mHttpSetupTime = null;

    /**
     * HTTP transfert time in ms
     * */
	@DatabaseField(columnName = "http_transfer_time")
	private Long mTransferTime = null;

    /**
     * HTTP response time in ms
     * */
	@DatabaseField(columnName = "http_http_response_time")
	private Long mHttpResponseTime = null;

    /**
     * Time of the HTTP release in ms
     * */
	@DatabaseField(columnName = "http_release_time")
	private Long mReleaseTime = null;

    /**
     * Time of the PDP release in ms
     * */
	@DatabaseField(columnName = "http_pdp_release_time")
	private Long mPdpReleaseTime = null;

    /**
     * Service access time in ms
     * */
	@DatabaseField(columnName = "http_ip_service_access_a")
	private Long mIpServiceAccessA = null;

	/**
	 * The column is still mapped so stored rows keep loading, but the getters never read this
	 * field, and service access A is always derived.
	 */
	@Deprecated
	@DatabaseField(columnName = "http_service_access_a")
	private Long mServiceAccessA = null;

    /**
     * Time between first TCP sent message (SYN) and packet acknowledged by server (excluding SYN) in ms
     * */
	@DatabaseField(columnName = "http_service_access_b")
	private Long mServiceAccessB = null;

    /**
     * Time between first TCP packet (including SYN) and packet acknowledged by server (excluding SYN) in ms
     * */
	@DatabaseField(columnName = "http_transfer_time_b")
	private Long mTransferTimeB = null;

    /**
     * Total HTTP session time in ms (Service access + transfer + release)
     * */
	@DatabaseField(columnName = "http_session_time")
	private Long mSessionTime = null;

    /**
     * Type of the RTT : 1=RTT calculated with TCP handshake
     * */
	@DatabaseField(columnName = "http_rtt_type")
	private Integer mRttType = null; //1=RTT calculated with TCP handshake

    /**
     * Packet size
     * */
	@DatabaseField(columnName = "http_rtt_size")
	private Long mRttSize = null;

    /**
     * Total number of TCP/UDP sockets
     * */
	@DatabaseField(columnName = "http_nb_sockets")
	private Integer mNbSockets = null;

    /**
     * Number of active sockets during session
     * */
	@DatabaseField(columnName = "http_nb_active_sockets")
	private Integer mNbActiveSockets = null;

    /**
     * Number of inactive sockets during session
     * */
	@DatabaseField(columnName = "http_nb_inactive_sockets")
	private Integer mNbInactiveSockets = null;

    /**
     * Number of failed sockets
     * */
	@DatabaseField(columnName = "http_nb_fail_sockets")
	private Integer mNbFailSockets = null;

    /**
     * Number of dropped sockets
     * */
	@DatabaseField(columnName = "http_nb_drop_sockets")
	private Integer mNbDropSockets = null;

    /**
     * Sample
     * */
	@DatabaseField(columnName = "http_sample")
	private Integer mSample = null;

	//==============================================================================================
	// SERIALIZATION
	//==============================================================================================
	private static final long serialVersionUID = 1L;

    //==============================================================================================
	// GETTER / SETTER
	//==============================================================================================

	/**
	 * @return http_part_id int
	 */
	@Override
	public int getId() {
		// The id is generated by the database when the row is inserted, and it stays 0 until then.
		return mId;
	}

    /**
     * Return protected http_endId value
     * @return http_end_id
     * */
	@Nullable
	public Integer getProtoEndId() {
		return mEndId;
	}

	/**
	 * @return http_extended_code
	 */
	@Nullable
	public Integer getProtoExtendedCode() {
		return mExtendedCode;
	}

	/**
	 * @return http_terminaison_code
	 */
	@Nullable
	public String getProtoTerminaisonCode() {
		return mTerminaisonCode;
	}

	/**
	 * @return http_direction
	 */
	@Nullable
	public Integer getProtoDirection() {
		return mDirection;
	}

	/**
	 * @return http_type
	 */
	@Nullable
	public Integer getProtoType() {
		return mType;
	}

	/**
	 * @return http_volume
	 */
	@Nullable
	public Long getProtoVolume() {
		// The stored volume is in bytes, and this getter divides it by 1000 with integer division.
		// For example, 2500 bytes reads as 2, and anything under 1000 reads as 0.
		return mVolume != null ? mVolume / 1000L : null;
	}

	/**
	 * @return http_min_th
	 */
	@Nullable
	public Float getProtoMinTh() {
		return mMinTh;
	}

	/**
	 * @return http_avg_th_a
	 */
	@Nullable
	public Float getProtoAvgThA() {
		return mAvgThA;
	}

	/**
	 * @return http_avg_th_b
	 */
	@Nullable
	public Float getProtoAvgThB() {
		return mAvgThB;
	}

	/**
	 * @return http_max_th
	 */
	@Nullable
	public Float getProtoMaxTh() {
		return mMaxTh;
	}

	/**
	 * @return http_min_latency
	 */
	@Nullable
	public Long getProtoMinLatency() {
		return mMinLatency;
	}

	/**
	 * @return http_avg_latency
	 */
	@Nullable
	public Long getProtoAvgLatency() {
		return mAvgLatency;
	}

	/**
	 * @return http_max_latency
	 */
	@Nullable
	public Long getProtoMaxLatency() {
		return mMaxLatency;
	}

	/**
	 * @return http_percentile
	 */
	@NonNull
	public EQHttpPercentile getProtoPercentile() {
		return mPercentile;
	}

	/**
	 * @return http_abstract_size
	 */
	@Nullable
	public Integer getProtoAbstractSize() {
		return mAbstractSize;
	}

	/**
	 * @return http_url
	 */
	@Nullable
	public String getProtoUrl() {
		return mUrl;
	}

	/**
	 * @return http_timeout
	 */
	@Nullable
	public Integer getProtoTimeout() {
		return mTimeout;
	}

	/**
	 * @return http_pdp_setup_time
	 */
	@Nullable
	public Long getProtoPdpSetupTime() {
		return mPdpSetupTime;
	}

	/**
	 * @return http_resolve_time
	 */
	@Nullable
	public Long getProtoDnsResolveTime() {
		return mDnsResolveTime;
	}

	/**
	 * @return http_ip_setup_time
	 */
	@Nullable
	public Long getProtoIpSetupTime() {
		return mIpSetupTime;
	}

	/**
	 * @return http_http_setup_time
	 */
	@Nullable
	public Long getProtoHttpSetupTime() {
		return mHttpSetupTime;
	}

	/**
	 * @return http_transfer_time, or http_transfer_time_b when not set
	 */
	@Nullable
	public Long getProtoTransferTime() {
		// When the measured transfer time is absent, this falls back to transfer time B. A caller
		// cannot tell which of the two it received.
		if (mTransferTime != null) {
			return mTransferTime;
		}
		return mTransferTimeB;
	}

	/**
	 * @return http_http_response_time
	 */
	@Nullable
	public Long getProtoHttpResponseTime() {
		return mHttpResponseTime;
	}

	/**
	 * @return http_release_time
	 */
	@Nullable
	public Long getProtoReleaseTime() {
		return mReleaseTime;
	}

	/**
	 * @return http_pdp_release_time
	 */
	@Nullable
	public Long getProtoPdpReleaseTime() {
		return mPdpReleaseTime;
	}

	/**
	 * @return http_ip_service_access_a
	 */
	@Nullable
	public Long getProtoIpServiceAccessA() {
		// When both IP and HTTP setup times are known, their sum takes precedence over the stored
		// value. For example, 120 ms + 80 ms returns 200 even if mIpServiceAccessA holds something
		// else.
		if (mIpSetupTime != null && mHttpSetupTime != null) {
			return mIpSetupTime + mHttpSetupTime;
		}
		return mIpServiceAccessA;
	}

	/**
	 * @return http_service_access_a
	 */
	@Nullable
	public Long getProtoServiceAccessA() {
		// Service access A is never read from its own column. It is always derived as service
		// access B plus HTTP setup time, and it is null when either is missing.
		return mServiceAccessB != null && mHttpSetupTime != null ? mServiceAccessB + mHttpSetupTime : null;
	}

	/**
	 * @return http_service_access_b
	 */
	@Nullable
	public Long getProtoServiceAccessB() {
		return mServiceAccessB;
	}

	/**
	 * @return http_transfer_time_b
	 */
	@Nullable
	public Long getProtoTransferTimeB() {
		// When both values are known, HTTP setup time plus transfer time takes precedence over the
		// stored transfer time B. For example, 80 + 900 gives 980.
		return mHttpSetupTime != null && mTransferTime != null ? mHttpSetupTime + mTransferTime : mTransferTimeB;
	}

	/**
	 * @return http_session_time
	 */
	@Nullable
	public Long getProtoSessionTime() {
		return mSessionTime;
	}

	/**
	 * @return http_rtt_type
	 */
	@Nullable
	public Integer getProtoRttType() {
		return mRttType;
	}

	/**
	 * @return http_rtt_size
	 */
	@Nullable
	public Long getProtoRttSize() {
		return mRttSize;
	}

	/**
	 * @return http_nb_active_sockets
	 */
	@Nullable
	public Integer getProtoNbActiveSockets() {
		return mNbActiveSockets;
	}

	/**
	 * @return http_nb_inactive_sockets
	 */
	@Nullable
	public Integer getProtoNbInactiveSockets() {
		return mNbInactiveSockets;
	}

	/**
	 * @return http_nb_fail_sockets
	 */
	@Nullable
	public Integer getProtoNbFailSockets() {
		return mNbFailSockets;
	}

	/**
	 * @return http_nb_drop_sockets
	 */
	@Nullable
	public Integer getProtoNbDropSockets() {
		return mNbDropSockets;
	}

	/**
	 * @return http_sample
	 */
	@Nullable
	public Integer getProtoSample() {
		return mSample;
	}

	//==============================================================================================
	// SAFE GETTER
	//==============================================================================================

	/**
     * Return protected mEndId value
	 * @return http_end_id
	 */
	public Integer getEndId() {
		// A null end id reads as 0, which is outside the 1..5 END_ID_* range and so marks the end
		// as not set.
		if(mEndId != null){
			return mEndId;
		}
		return 0;
	}

    /**
     * Return protected mExtendedCode value
     * @return http_extendedCode
     * */
	public Integer getExtendedCode(){
		// Unlike its neighbours, this "safe" getter returns null when no extended code is set, not
		// a default.
		return mExtendedCode;
	}

    /**
     * Return protected mTerminaisonCode value
     * @return http_terminaisonCode
     * */
	public String getTerminaisonCode(){
		return mTerminaisonCode;
	}

    /**
     * Return protected mDirection value
     * @return http_direction
     * */
	public Integer getDirection(){
		if(mDirection != null){
			return mDirection;
		}
		return 0;
	}

    /**
     * Return protected mType value
     * @return http_type
     * */
	public Integer getType(){
		if(mType != null){
			return mType;
		}
		return 0;
	}

    /**
     * Return protected mVolume value
     * @return http_volume
     * */
	public Long getVolume(){
		// Returns raw bytes, unlike getProtoVolume, which returns thousands of bytes.
		if(mVolume != null){
			return mVolume;
		}
		return 0L;
	}

    /**
     * Return protected mMinTh value
     * @return http_minTh
     * */
	public Float getMinTh(){
		if(mMinTh != null){
			return mMinTh;
		}
		return 0f;
	}

    /**
     * Return protected mAvgThA value
     * @return http_avgThA
     * */
	public Float getAvgThA(){
		if(mAvgThA != null){
			return mAvgThA;
		}
		return 0f;
	}

    /**
     * Return protected mAvgThB value
     * @return http_avgThB
     * */
	public Float getAvgThB(){
		if(mAvgThB != null){
			return mAvgThB;
		}
		return 0f;
	}

    /**
     * Return protected mMaxTh value
     * @return http_mMaxTh
     * */
	public Float getMaxTh(){
		if(mMaxTh != null){
			return mMaxTh;
		}
		return 0f;
	}

    /**
     * Return protected mMinLatency value
     * @return http_minLatency
     * */
	public Long getMinLatency(){
		if(mMinLatency != null){
			return mMinLatency;
		}
		return 0L;
	}

    /**
     * Return protected mAvgLatency value
     * @return http_avgLatency
     * */
	public Long getAvgLatency(){
		if(mAvgLatency != null){
			return mAvgLatency;
		}
		return 0L;
	}

    /**
     * Return protected mMaxLatency value
     * @return http_maxLatency
     * */
	public Long getMaxLatency(){
		if(mMaxLatency != null){
			return mMaxLatency;
		}
		return 0L;
	}

    /**
     * Return protected mAbstractSize value
     * @return http_abstractSize
     * */
	public Integer getAbstractSize(){
		if(mAbstractSize != null){
			return mAbstractSize;
		}
		return 0;
	}

    /**
     * Return protected mUrl value
     * @return http_url
     * */
	public String getUrl(){
		if(mUrl != null){
			return mUrl;
		}

		// A missing URL reads as an empty string, so callers cannot tell "unset" from an empty
		// URL.
		return "";
	}

    /**
     * Return protected mTimeout value
     * @return http_timeout
     * */
	public Integer getTimeout(){
		if(mTimeout != null){
			return mTimeout;
		}
		return 0;
	}

    /**
     * Return protected mPdpSetupTime value
     * @return http_pdpSetupTime
     * */
	public Long getPdpSetupTime(){
		if(mPdpSetupTime != null){
			return mPdpSetupTime;
		}
		return 0L;
	}

    /**
     * Return protected mDnsResolveTime value
     * @return http_DnsResolveTime
     * */
    public Long getDnsResolveTime() {
		if (mDnsResolveTime != null) {
			return mDnsResolveTime;
		}
		return 0L;
	}

    /**
     * Return protected mIpSetupTime value
     * @return mIpSetupTime
     * */
	public Long getIpSetupTime(){
		if(mIpSetupTime != null){
			return mIpSetupTime;
		}
		return 0L;
	}

    /**
     * Return protected mHttpSetupTime value
     * @return http_httpSetupTime
     * */
	public Long getHttpSetupTime(){
		if(mHttpSetupTime != null){
			return mHttpSetupTime;
		}
		return 0L;
	}

	/**
	 * @return mTransferTime, or mTransferTimeB when not set
	 */
	public Long getTransferTime() {
		if(mTransferTime != null){
			return mTransferTime;
		}
		if(mTransferTimeB != null){
			return mTransferTimeB;
		}
		// This can still return null: unlike most safe getters, it has no 0 default.
		return null;
	}

    /**
     * Return protected mHttpResponseTime value
     * @return http_httpResponseTime
     * */
	public Long getHttpResponseTime(){
		if(mHttpResponseTime != null){
			return mHttpResponseTime;
		}
		return 0L;
	}

    /**
     * Return protected mReleaseTime value
     * @return http_releaseTime
     * */
	public Long getReleaseTime(){
		if(mReleaseTime != null){
			return mReleaseTime;
		}
		return 0L;
	}

    /**
     * Return protected mPdpReleaseTime value
     * @return http_pdpReleaseTime
     * */
	public Long getPdpReleaseTime(){
		if(mPdpReleaseTime != null){
			return mPdpReleaseTime;
		}
		return 0L;
	}

    /**
     * Return protected mIpServiceAccessA value
     * @return http_ipServiceAccessA
     * */
	public Long getIpServiceAccessA(){
		// This follows the same precedence as getProtoIpServiceAccessA. The sum of the setup times
		// wins over the stored value, and the result is null when nothing is known.
		if (mIpSetupTime != null && mHttpSetupTime != null) {
			return mIpSetupTime + mHttpSetupTime;
		} else if (mIpServiceAccessA != null) {
			return mIpServiceAccessA;
		}
		return null;
	}

	/**
	 * @return mServiceAccessB + mHttpSetupTime, or null when one of them is not set
	 */
	public Long getServiceAccessA() {

		// The sum needs both parts. A missing HTTP setup time yields null rather than service
		// access B alone.
		if(mServiceAccessB != null && mHttpSetupTime != null){
			return mServiceAccessB+mHttpSetupTime;
		}

		return null;
	}

    /**
     * Return protected mServiceAccessB value
     * @return http_serviceAccessB
     * */
	public Long getServiceAccessB(){
		if(mServiceAccessB != null){
			return mServiceAccessB;
		}
		return 0L;
	}

    /**
     * Return protected mSessionTime value
     * @return http_sessionTime
     * */
	public Long getSessionTime(){
		if(mSessionTime != null){
			return mSessionTime;
		}
		return 0L;
	}

    /**
     * Return protected mRttType value
     * @return http_rttType
     * */
	public Integer getRttType(){
		if(mRttType != null){
			return mRttType;
		}
		return 0;
	}

    /**
     * Return protected mRttSize value
     * @return http_rttSize
     * */
	public Long getRttSize(){
		if(mRttSize != null){
			return mRttSize;
		}
		return 0L;
	}

    /**
     * Return protected mNbSockets value
     * @return http_nbSockets
     * */
	public Integer getNbSockets(){
		if(mNbSockets != null){
			return mNbSockets;
		}
		return 0;
	}

    /**
     * Return protected mNbActiveSockets value
     * @return http_nbActiveSockets
     * */
	public Integer getNbActiveSockets(){
		if(mNbActiveSockets != null){
			return mNbActiveSockets;
		}
		return 0;
	}

    /**
     * Return protected mNbInactiveSockets value
     * @return http_nbInactiveSockets
     * */
	public Integer getNbInactiveSockets(){
		if(mNbInactiveSockets != null){
			return mNbInactiveSockets;
		}
		return 0;
	}

    /**
     * Return protected mNbFailSockets value
     * @return http_nbFailSockets
     * */
	public Integer getNbFailSockets(){
		if(mNbFailSockets != null){
			return mNbFailSockets;
		}
		return 0;
	}

    /**
     * Return protected mNbDropSockets value
     * @return http_nbDropSockets
     * */
	public Integer getNbDropSockets(){
		if(mNbDropSockets != null){
			return mNbDropSockets;
		}
		return 0;
	}

    /**
     * Return protected mSample value
     * @return http_sample
     * */
	public Integer getSample(){
		if(mSample != null){
			return mSample;
		}
		return 0;
	}

    /**
     * Return protected mPercentile value
     * @return http_percentile
     * */
	public EQHttpPercentile getPercentile(){
		return mPercentile;
	}

    /**
     * Transfer time b = HTTP setup time + transfer time, or mTransferTimeB when one of them is not set
     * @return http_transferTimeB
     * */
	public Long getTransferTimeB() {

		// This follows the same precedence as getProtoTransferTimeB, and it returns null rather
		// than 0 when no value is available.
		if(mHttpSetupTime != null && mTransferTime != null){
			return mHttpSetupTime+mTransferTime;
		}

		if(mTransferTimeB != null){
			return mTransferTimeB;
		}

		return null;
	}

	//==============================================================================================
	// DEFAULT SETTER
	//==============================================================================================

    /**
     * Default setter for mEndId
     * @param endId [Integer]
     * @external
     * */
	public void setEndId(Integer endId) {
		this.mEndId = endId;
	}

    /**
     * Default setter for mExtendedCode
     * @param extendedCode [Integer]
     * @external
     * */
	public void setExtendedCode(Integer extendedCode) {
		this.mExtendedCode = extendedCode;
	}

    /**
     * Default setter for mTerminaisonCode
     * @param code [String]
     * @external
     * */
	public void setTerminaisonCode(String code) {
		this.mTerminaisonCode = code;
	}

    /**
     * Default setter for mDirection
     * @param direction [Integer]
     * @external
     * */
	public void setDirection(Integer direction) {
		this.mDirection = direction;
	}

    /**
     * Default setter for mType
     * @param type [Integer]
     * @external
     * */
	public void setType(Integer type) {
		this.mType = type;
	}

    /**
     * Default setter for mVolume
     * @param volume [Long]
     * @external
     * */
	public void setVolume(Long volume) {
		this.mVolume = volume;
	}

    /**
     * Default setter for mMinTh
     * @param minth [Float]
     * @external
     * */
	public void setMinTh(Float minth) {
		this.mMinTh = minth;
	}

    /**
     * Default setter for mAvgThA
     * @param avgth [Float]
     * @external
     * */
	public void setAvgThA(Float avgth) {
		this.mAvgThA = avgth;
	}

    /**
     * Default setter for mAvgThB
     * @param avgth [Float]
     * @external
     * */
	public void setAvgThB(Float avgth) {
		this.mAvgThB = avgth;
	}

    /**
     * Default setter for mMaxTh
     * @param maxth [Float]
     * @external
     * */
	public void setMaxTh(Float maxth) {
		this.mMaxTh = maxth;
	}

    /**
     * Default setter for mMinLatency
     * @param latency [Long]
     * @external
     * */
	public void setMinLatency(Long latency) {
		this.mMinLatency = latency;
	}

    /**
     * Default setter for mAvgLatency
     * @param latency [Long]
     * @external
     * */
	public void setAvgLatency(Long latency) {
		this.mAvgLatency = latency;
	}

    /**
     * Default setter for mMaxLatency
     * @param latency [Long]
     * @external
     * */
	public void setMaxLatency(Long latency) {
		this.mMaxLatency = latency;
	}

    /**
     * Default setter for mAbstractSize
     * @param size [Integer]
     * @external
     * */
	public void setAbstractSize(Integer size) {
		this.mAbstractSize = size;
	}

    /**
     * Default setter for mUrl
     * @param url [String]
     * @external
     * */
	public void setUrl(String url) {
		this.mUrl = url;
	}

    /**
     * Default setter for mTimeout
     * @param timeout [Integer]
     * @external
     * */
	public void setTimeout(Integer timeout) {
		this.mTimeout = timeout;
	}

    /**
     * Default setter for mPdpSetupTime
     * @param pdpSetupTime [Long]
     * @external
     * */
	public void setPdpSetupTime(Long pdpSetupTime){
		this.mPdpSetupTime = pdpSetupTime;
	}

    /**
     * Default setter for mDnsResolveTime
     * @param dnsResolveTime [Long]
     * @external
     * */
	public void setDnsResolveTime(Long dnsResolveTime){
		this.mDnsResolveTime = dnsResolveTime;
	}

    /**
     * Default setter for mIpSetupTime
     * @param ipSetupTime [Long]
     * @external
     * */
	public void setIpSetupTime(Long ipSetupTime){
		this.mIpSetupTime = ipSetupTime;
	}

    /**
     * Default setter for mHttpSetupTime
     * @param httpSetupTime [Long]
     * @external
     * */
	public void setHttpSetupTime(Long httpSetupTime){
		this.mHttpSetupTime = httpSetupTime;
	}

    /**
     * Default setter for mTransferTime
     * @param transferTime [Long]
     * @external
     * */
	public void setTransferTime(Long transferTime){
		this.mTransferTime = transferTime;
	}

    /**
     * Default setter for mHttpResponseTime
     * @param httpResponseTime [Long]
     * @external
     * */
	public void setHttpResponseTime(Long httpResponseTime){
		this.mHttpResponseTime = httpResponseTime;
	}

    /**
     * Default setter for mReleaseTime
     * @param releaseTime [Long]
     * @external
     * */
	public void setReleaseTime(Long releaseTime){
		this.mReleaseTime = releaseTime;
	}

    /**
     * Default setter for mPdpReleaseTime
     * @param pdpReleaseTime [Long]
     * @external
     * */
	public void setPdpReleaseTime(Long pdpReleaseTime){
		this.mPdpReleaseTime = pdpReleaseTime;
	}

    /**
     * Default setter for mIpServiceAccessA
     * @param ipServiceAccessA [Long]
     * @external
     * */
	public void setIpServiceAccessA(Long ipServiceAccessA){
		this.mIpServiceAccessA = ipServiceAccessA;
	}

    /**
     * Default setter for mServiceAccessB
     * @param serviceAccessB [Long]
     * @external
     * */
	public void setServiceAccessB(Long serviceAccessB){
		this.mServiceAccessB = serviceAccessB;
	}

    /**
     * Default setter for mSessionTime
     * @param sessionTime [Long]
     * @external
     * */
	public void setSessionTime(Long sessionTime){
		this.mSessionTime = sessionTime;
	}

    /**
     * Default setter for mRttType
     * @param rttType [Integer]
     * @external
     * */
	public void setRttType(Integer rttType){
		this.mRttType = rttType;
	}

    /**
     * Default setter for mRttSize
     * @param rttSize [Long]
     * @external
     * */
	public void setRttSize(Long rttSize){
		this.mRttSize = rttSize;
	}
    /**
     * Default setter for mNbSockets
     * @param nbSockets [Integer]
     * @external
     * */
	public void setNbSockets(Integer nbSockets){
		this.mNbSockets = nbSockets;
	}

    /**
     * Default setter for mNbActiveSockets
     * @param nbActiveSockets [Integer]
     * @external
     * */
	public void setNbActiveSockets(Integer nbActiveSockets){
		this.mNbActiveSockets = nbActiveSockets;
	}

    /**
     * Default setter for mNbInactiveSockets
     * @param nbInactiveSockets [Integer]
     * @external
     * */
	public void setNbInactiveSockets(Integer nbInactiveSockets){
		this.mNbInactiveSockets = nbInactiveSockets;
	}

    /**
     * Default setter for mNbFailSockets
     * @param nbFailSockets [Integer]
     * @external
     * */
	public void setNbFailSockets(Integer nbFailSockets){
		this.mNbFailSockets = nbFailSockets;
	}

    /**
     * Default setter for mNbDropSockets
     * @param nbDropSockets [Integer]
     * @external
     * */
	public void setNbDropSockets(Integer nbDropSockets){
		this.mNbDropSockets = nbDropSockets;
	}

    /**
     * Default setter for mSample
     * @param sample [Integer]
     * @external
     * */
	public void setSample(Integer sample){
		this.mSample = sample;
	}

    /**
     * Default setter for mPercentile
     * @param percentile [EQHttpPercentile]
     * @external
     * */
	public void setPercentile(EQHttpPercentile percentile){
		this.mPercentile = percentile;
	}

    /**
     * Default setter for mTransferTimeB
     * @param time [Long]
     * @external
     * */
	public void setTransferTimeB(Long time){
		this.mTransferTimeB = time;
	}

	//==============================================================================================
	// OVERRIDES
	//==============================================================================================

	/**
     * Merge several HttpKpiPart objects into one
	 * @param httpKpiPartList : list of KpiPart Objects to merge
	 */
	public void merge(List<EQHttpKpiPart> httpKpiPartList){

		//Work on a copy of the list
		List<EQHttpKpiPart> copy = new ArrayList<EQHttpKpiPart>(httpKpiPartList);

		//Calculate size
		int size = copy.size();

		//Compute only if the list holds exactly one part
		if(size == 1){

			// Each accumulator stays null until a part supplies a value, so a field with no data
			// is left untouched instead of being overwritten with zero.
			Long serviceAccessB = null;
			Long ipSetupTime = null;
			Long httpSetupTime = null;
			Long transferTime = null;
			Long releaseTime = null;
			Long volume = null;
			String terminaisonCode = null;

			//Go over all object and merge them
			for(EQHttpKpiPart item : copy){
				
				// The non-null check on these getters never fails, because the safe getters map
				// null to 0L. A part with no service access B therefore contributes 0 and sets the
				// accumulator.
				if(item.getServiceAccessB() != null){
					if(serviceAccessB == null){
						serviceAccessB = item.getServiceAccessB();
					}else{
						serviceAccessB += item.getServiceAccessB();
					}
				}
				
				if(item.getIpSetupTime() != null){
					if(ipSetupTime == null){
						ipSetupTime = item.getIpSetupTime();
					}else{
						ipSetupTime += item.getIpSetupTime();
					}
				}

				if(item.getHttpSetupTime() != null){
					if(httpSetupTime == null){
						httpSetupTime = item.getHttpSetupTime();
					}else{
						httpSetupTime += item.getHttpSetupTime();
					}
				}

				// getTransferTime is the one summed getter that can return null: it falls back to
				// mTransferTimeB and then to null. A part with neither value adds nothing here.
				if(item.getTransferTime() != null){
					if(transferTime == null){
						transferTime = item.getTransferTime();
					}else{
						transferTime += item.getTransferTime();
					}
				}

				if(item.getReleaseTime() != null){
					if(releaseTime == null){
						releaseTime = item.getReleaseTime();
					}else{
						releaseTime += item.getReleaseTime();
					}
				}

				if(item.getVolume() != null){
					if(volume == null){
						volume = item.getVolume();
					}else{
						volume+= item.getVolume();
					}
				}

				if(item.getTerminaisonCode() != null){
					if(terminaisonCode == null){
						terminaisonCode = item.getTerminaisonCode();
					}else{
						// Several codes are joined with " / ". For example, "200" and "404" give
						// "200 / 404". A single part keeps its code unchanged.
						terminaisonCode += " / "+item.getTerminaisonCode();
					}
				}
			}

			if(serviceAccessB != null){
				mServiceAccessB = serviceAccessB;
				// Average with an offset of 0.5 before the cast truncates toward zero. With size
				// 1, 1234 becomes (1234 + 0.5) / 1 = 1234.5 and then 1234, so the stored value
				// matches the summed one.
				mServiceAccessB = (long) ((mServiceAccessB + 0.5) / size);
			}

			if(ipSetupTime != null){
				mIpSetupTime = ipSetupTime;
				mIpSetupTime = (long) ((mIpSetupTime + 0.5) / size);
			}

			if(httpSetupTime != null){
				mHttpSetupTime = httpSetupTime;
				mHttpSetupTime = (long) ((mHttpSetupTime + 0.5) / size);
			}

			if(transferTime != null){
				mTransferTime = transferTime;
				mTransferTime = (long) ((mTransferTime + 0.5) / size);
			}

			if(releaseTime != null){
				mReleaseTime = releaseTime;
				mReleaseTime = (long) ((mReleaseTime + 0.5) / size);
			}

			// Unlike the timings, volume and termination code are assigned even when null and are
			// not divided by size, so they hold the sum and not the average.
			mVolume = volume;
			mTerminaisonCode = terminaisonCode;

		}
	}

    /**
     * To String method specialized for HTTPKpiPart
     * @return String
     */
    @Override
    public String toString() {
        // The output is one semicolon-separated record whose field order is positional, so
        // inserting or reordering a field shifts every later column for whoever reads it.
        return StringUtils.nullSafeString(mEndId) + ";" +
                StringUtils.nullSafeString(mExtendedCode) + ";" +
                StringUtils.nullSafeString(mTerminaisonCode) + ";" +
                StringUtils.nullSafeString(mDirection) + ";" +
                StringUtils.nullSafeString(mType) + ";" +
                StringUtils.nullSafeString((mVolume != null && mVolume > 0) ? mVolume / 1000 : null) + ";" +
                StringUtils.nullSafeString(mMinTh != null ? mMinTh : null) + ";" +
                StringUtils.nullSafeString((mAvgThA != null && mAvgThA > 0) ? mAvgThA : null) + ";" +
                StringUtils.nullSafeString((mAvgThB != null && mAvgThB > 0) ? mAvgThB : null) + ";" +
                StringUtils.nullSafeString((mMaxTh != null && mMaxTh > 0) ? mMaxTh : null) + ";" +
                StringUtils.nullSafeString((mMinLatency != null && mMinLatency > 0) ? mMinLatency : null) + ";" +
                StringUtils.nullSafeString((mAvgLatency != null && mAvgLatency > 0) ? mAvgLatency : null) + ";" +
                StringUtils.nullSafeString((mMaxLatency != null && mMaxLatency > 0) ? mMaxLatency : null) + ";" +
                mPercentile + ";" +
                StringUtils.nullSafeString(mAbstractSize) + ";" +
                StringUtils.nullSafeString(mUrl) + ";" +
                StringUtils.nullSafeString(mTimeout) + ";" +
                StringUtils.nullSafeString(mPdpSetupTime) + ";" +
                StringUtils.nullSafeString(mDnsResolveTime) + ";" +
                StringUtils.nullSafeString(mIpSetupTime) + ";" +
                StringUtils.nullSafeString(mHttpSetupTime) + ";" +
                StringUtils.nullSafeString(getTransferTime()) + ";" +
                StringUtils.nullSafeString(mHttpResponseTime) + ";" +
                StringUtils.nullSafeString(mReleaseTime) + ";" +
                StringUtils.nullSafeString(mPdpReleaseTime) + ";" +
                StringUtils.nullSafeString(getIpServiceAccessA()) + ";" +
                StringUtils.nullSafeString(getServiceAccessA()) + ";" +
                StringUtils.nullSafeString(mServiceAccessB) + ";" +
                StringUtils.nullSafeString(getTransferTimeB()) + ";" +
                StringUtils.nullSafeString(mSessionTime) + ";" +
                StringUtils.nullSafeString(mRttType) + ";" +
                StringUtils.nullSafeString(mRttSize) + ";" +
                StringUtils.nullSafeString(mNbSockets) + ";" +
                StringUtils.nullSafeString(mNbActiveSockets) + ";" +
                StringUtils.nullSafeString(mNbInactiveSockets) + ";" +
                StringUtils.nullSafeString(mNbFailSockets) + ";" +
                StringUtils.nullSafeString(mNbDropSockets) + ";" +
                StringUtils.nullSafeString(mSample);
    }

    @Override
    public String formatKpi() {
        // The KPI output is the same string as toString, so any change to toString changes the
        // formatted KPI as well.
        return this.toString();
    }

}
