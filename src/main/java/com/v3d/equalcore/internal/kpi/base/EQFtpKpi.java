/*
 * Stores one FTP test result as an ORMLite row in the ftp_kpi table, linked to an IP address part
 * and an FTP part that are created and refreshed together with it. The KPI reads its collected
 * samples from getRawData(). populateLatency and populateThroughput turn those samples into mean,
 * minimum and maximum figures held on the FTP part. The EQFtpData getters then read those figures
 * back, so the populate methods should run once the raw data is in place. A Builder, or
 * newBuilder(kpi) for a copy, sets every field at once through the private constructor.
 */
package com.v3d.equalcore.internal.kpi.base;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.NumericUtils;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.full.EQFtpData;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiBaseFull;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.enums.EQPriorirtyAggregate;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQFtpKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQIpAddressKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQNetworkKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.kpi.rawdata.EQFtpRawData;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;

/**
 * The Class EQFtpKpi.
 */
@SuppressWarnings("deprecation")
@DatabaseTable(tableName = "ftp_kpi")
public class EQFtpKpi extends EQKpiBaseFull implements EQFtpData {

	private static final long serialVersionUID = 1L;

	/**
	 * The m id.
	 */
	@DatabaseField(columnName = "ftp_id", generatedId = true)
	private int mId;
	/**
	 * The m ipaddress kpi.
	 */
	@DatabaseField(columnName = "ftp_ip_address_kpipart", canBeNull = false, 
			columnDefinition = "integer references ipaddress_kpipart (ipaddress_part_id) on delete cascade",
			foreign = true, 
			foreignAutoRefresh = true, 
			foreignAutoCreate = true)
	public EQIpAddressKpiPart mIpAddressKpiPart = new EQIpAddressKpiPart();
	
	/**
	 * The m ftp info.
	 */
	@DatabaseField(columnName = "ftp_kpipart", canBeNull = false,
			columnDefinition = "integer references ftp_kpipart (ftp_part_id) on delete cascade",
			foreign = true, 
			foreignAutoRefresh = true, 
			foreignAutoCreate = true)
	public EQFtpKpiPart mFtpKpiPart = new EQFtpKpiPart();

	/**
	 * Instantiates a new eQ ftp kpi.
	 */
	@Deprecated
	public EQFtpKpi(){
		// ORMLite instantiates rows it reads from the table through a no-argument constructor;
		// service, mode and priority are left to whatever the base class and the loaded columns
		// provide.
		super();
	}

	/**
	 * Instantiates a new eQ ftp kpi.
	 *
	 * @param pServiceMode the service mode
	 */
	public EQFtpKpi(EQServiceMode pServiceMode){
		// The service is fixed to FTP and the aggregation priority to BEARER_AND_WIFI, so a caller
		// picks only the mode.
		super(EQService.FTP, 
				pServiceMode, 
				EQPriorirtyAggregate.BEARER_AND_WIFI);
	}

	/**
	 * Populate latency.
	 */
    public void populateLatency(){

		// latencySum adds up every RTT, including zeros, so zero samples pull the mean down while the
		// min/max checks below skip over them.
		long latencySum = 0L, minLatencyValue = 0L, maxLatencyValue = 0L;

		// Clearing min and max first means a rerun with no samples cannot leave stale extremes
		// behind; the mean is not cleared and keeps its previous value in that case.
		mFtpKpiPart.setMinLatency(null);
		mFtpKpiPart.setMaxLatency(null);		
		
		// A null or empty sample list skips the whole computation, which also keeps the division
		// below from dividing by zero.
		if (getRawData() != null && getRawData().size() != 0) {
			
			for (EQRawDataBase eqrawdata : getRawData()) {
				// Every raw sample is expected to be an EQFtpRawData; any other type makes this
				// cast throw ClassCastException.
				EQFtpRawData eqftprawdata = (EQFtpRawData) eqrawdata;
				long rtt;

				// Calling longValue() requires each sample to carry a non-null RTT.
				rtt = eqftprawdata.getRTT().longValue();
				latencySum += rtt;
				// A zero minimum counts as not yet set, so a leading zero RTT is taken and then
				// replaced by the next sample. For RTTs 0, 40, 25, 30, the minimum goes 0, 40, 25
				// and the maximum goes 0, 40.
				if (minLatencyValue == 0L || (rtt > 0L && minLatencyValue > rtt)) {
					minLatencyValue = rtt;
					mFtpKpiPart.setMinLatency(Long.valueOf(minLatencyValue));
				}
				// The maximum uses the same zero-means-unset rule, so an RTT of 0 can only become
				// the maximum while nothing larger has been seen.
				if (maxLatencyValue == 0L || (rtt > 0L && maxLatencyValue < rtt)) {
					maxLatencyValue = rtt;
					mFtpKpiPart.setMaxLatency(Long.valueOf(maxLatencyValue));
				}
			}
			// Integer division truncates. The example 0, 40, 25, 30 sums to 95 and gives a mean of
			// 23, and because it has four samples its minimum 25 and maximum 40 are kept.
			latencySum /= getRawData().size();
			mFtpKpiPart.setMeanLatency(Long.valueOf(latencySum));
	        // Min and max are kept only when more than 3 raw data were collected.
			if(getRawData().size() <= 3){
				mFtpKpiPart.setMinLatency(null);
				mFtpKpiPart.setMaxLatency(null);
			}
		}

		// Cleared values are logged as null.
		EQLog.d("V3D-EQ-FTP-SSM", "Min Latency Value : " + mFtpKpiPart.getMinLatency());
		EQLog.d("V3D-EQ-FTP-SSM", "Max Latency Value : " + mFtpKpiPart.getMaxLatency());
	}

	/**
	 * Populate throughput.
	 */
	public void populateThroughput(){

        // Mean throughput A and mean throughput B share the total volume but use the two different
        // transfer times, and each is narrowed to float.
        mFtpKpiPart.setMeanThroughputA(Float.valueOf((float)NumericUtils.bitsPerSecondDouble(mFtpKpiPart.getVolume(), mFtpKpiPart.getTransfertTime())));
        mFtpKpiPart.setMeanThroughputB(Float.valueOf((float)NumericUtils.bitsPerSecondDouble(mFtpKpiPart.getVolume(), mFtpKpiPart.getTransferTimeB())));

		// Resetting the extreme samples means that with fewer than three samples they stay null.
		mFtpKpiPart.setVolumeMax(null);
		mFtpKpiPart.setTransferTimeMax(null);

		mFtpKpiPart.setVolumeMin(null);
		mFtpKpiPart.setTransferTimeMin(null);

		double throughputMin = 0;
		double throughputMax = 0;
		double throughput = 0;

		// This threshold keeps throughput extremes with three or more samples, while
		// populateLatency needs more than three, so with exactly three samples only the throughput
		// extremes survive.
		if (getRawData() != null && getRawData().size() >= 3) {
			for (EQRawDataBase eqrawdata : getRawData()) {

				EQFtpRawData eqftprawdata = (EQFtpRawData) eqrawdata;

				// Each sample's throughput comes from its own byte count and activity time.
				throughput = NumericUtils.bitsPerSecondDouble(eqftprawdata.getBytesTransfered(), eqftprawdata.getActivityTime());

				// The chosen sample is recorded as a volume and time pair, while throughputMax
				// holds only its rate. As with latency, zero means unset: for rates 0, 8000, 2000
				// the maximum goes 0 then 8000.
				if (throughputMax == 0 || (throughput > 0 && throughputMax < throughput)) {
					mFtpKpiPart.setVolumeMax(Long.valueOf(eqftprawdata.getBytesTransfered()));
					mFtpKpiPart.setTransferTimeMax(Long.valueOf(eqftprawdata.getActivityTime()));
					throughputMax = throughput;
				}
				// For the same rates 0, 8000, 2000 the minimum goes 0, then 8000 because it is
				// still zero, then 2000.
				if (throughputMin == 0 || (throughput > 0 && throughputMin > throughput)) {
					mFtpKpiPart.setVolumeMin(Long.valueOf(eqftprawdata.getBytesTransfered()));
					mFtpKpiPart.setTransferTimeMin(Long.valueOf(eqftprawdata.getActivityTime()));
					throughputMin = throughput;
				}
			}
		}
		
		// CASE 1 - Drop the max sample when its throughput is below the throughput computed on the total transfer
		if (NumericUtils.bitsPerSecondDouble(mFtpKpiPart.getVolumeMax(), mFtpKpiPart.getTransferTimeMax()) < NumericUtils.bitsPerSecondDouble(mFtpKpiPart.getVolume(), mFtpKpiPart.getTransfertTime())) {
			// The comparison uses the total volume over transfer time A, the same figure stored as
			// mean throughput A.
			mFtpKpiPart.setVolumeMax(null);
			mFtpKpiPart.setTransferTimeMax(null);
		}
		// CASE 2 - Drop the min sample when its throughput is above the throughput computed on the total transfer
		if (NumericUtils.bitsPerSecondDouble(mFtpKpiPart.getVolumeMin(), mFtpKpiPart.getTransferTimeMin()) > NumericUtils.bitsPerSecondDouble(mFtpKpiPart.getVolume(), mFtpKpiPart.getTransfertTime())) {
			// Only the volume and time pair is cleared here; the rate itself survives in
			// throughputMin.
			mFtpKpiPart.setVolumeMin(null);
			mFtpKpiPart.setTransferTimeMin(null);
		}
		
		// These rates come straight from the loop, so they are stored even when a case above
		// cleared the matching pair, and they are 0 rather than null when fewer than three samples
		// were seen.
		mFtpKpiPart.setMinThroughput(Float.valueOf((float) throughputMin));
		mFtpKpiPart.setMaxThroughput(Float.valueOf((float) throughputMax));

		EQLog.d("V3D-EQ-FTP-SSM", "Min ThroughPut Value : " + mFtpKpiPart.getMinThroughput());
		EQLog.d("V3D-EQ-FTP-SSM", "Max ThroughPut Value : " + mFtpKpiPart.getMaxThroughput());
	}


	//##################################
	//
	// Implementation specific method
	//
	//##################################
	
	@Override
	public int getId() {
		return mId;
	}

	/**
	 * Builder
	 */
	public static final class Builder{
		
		/**
		 * Each field mirrors one KPI field and is handed unchanged to the private constructor, so
		 * unset object fields arrive as null and the primitives as 0 or false.
		 */
		private EQActivityKpiPart mActivity;
		private EQRadioKpiPart mRadioInfoStart;
		private EQRadioKpiPart mRadioInfoEnd;
		private EQWiFiKpiPart mWifiInfoStart;
		private EQWiFiKpiPart mWifiInfoEnd;
		private EQTechnologyKpiPart mTechnologyStart;
		private EQTechnologyKpiPart mTechnologyEnd;
		private Long mSessionId;
		private Long mScenarioId;
		private EQBatteryKpiPart mBatteryInfoStart;
		private EQBatteryKpiPart mBatteryInfoEnd;
		private EQSimKpiPart mSimInfos;
		private EQGpsKpiPart mGpsInfos;
		private EQCustomKpiPart mCustomKpiPart;
		private String mKpiVersion;
		private EQService mService;
		private String mServiceName;
		private String mTimezoneId;
		private EQServiceMode mMode;
		private Integer mConnectionId;
		private Integer mIteration;
		private Integer mCampaignId;
		private int mGroupId;
		private EQKpiEvents mEventId;
		private Collection<EQRawDataBase> mRawData;
		private boolean mSent;
		private DeviceInformationKpiPart mDeviceInformationKpiPart;
		private EQNetworkKpiPart mNetworkInfos;
		private int mId;
		private EQFtpKpiPart mFtpKpiPart;
		private EQIpAddressKpiPart mIpAddressKpiPart;
		
		
		/**
		 * Every setter only stores its argument and returns this for chaining; nothing is checked
		 * until build.
		 */
		public Builder setActivity(EQActivityKpiPart activity){
			mActivity = activity;
			return this;
		}
		
		public Builder setRadioInfoStart(EQRadioKpiPart radioInfoStart){
			mRadioInfoStart = radioInfoStart;
			return this;
		}
		
		public Builder setRadioInfoEnd(EQRadioKpiPart radioInfoEnd){
			mRadioInfoEnd = radioInfoEnd;
			return this;
		}
		
		public Builder setWifiInfoStart(EQWiFiKpiPart wifiInfoStart){
			mWifiInfoStart = wifiInfoStart;
			return this;
		}
		
		public Builder setWifiInfoEnd(EQWiFiKpiPart wifiInfoEnd){
			mWifiInfoEnd = wifiInfoEnd;
			return this;
		}
		
		public Builder setTechnologyStart(EQTechnologyKpiPart technologyStart){
			mTechnologyStart = technologyStart;
			return this;
		}
		
		public Builder setTechnologyEnd(EQTechnologyKpiPart technologyEnd){
			mTechnologyEnd = technologyEnd;
			return this;
		}
		
		public Builder setSessionId(Long sessionId){
			mSessionId = sessionId;
			return this;
		}
		
		public Builder setScenarioId(Long scenarioId){
			mScenarioId = scenarioId;
			return this;
		}
		
		public Builder setBatteryInfoStart(EQBatteryKpiPart batteryInfoStart){
			mBatteryInfoStart = batteryInfoStart;
			return this;
		}
		
		public Builder setBatteryInfoEnd(EQBatteryKpiPart batteryInfoEnd){
			mBatteryInfoEnd = batteryInfoEnd;
			return this;
		}
		
		public Builder setSimInfos(EQSimKpiPart simInfos){
			mSimInfos = simInfos;
			return this;
		}
		
		public Builder setGpsInfos(EQGpsKpiPart gpsInfos){
			mGpsInfos = gpsInfos;
			return this;
		}
		
		public Builder setCustomKpiPart(EQCustomKpiPart customKpiPart){
			mCustomKpiPart = customKpiPart;
			return this;
		}
		
		public Builder setKpiVersion(String kpiVersion){
			mKpiVersion = kpiVersion;
			return this;
		}
		
		public Builder setService(EQService service){
			mService = service;
			return this;
		}
		
		public Builder setServiceName(String serviceName){
			mServiceName = serviceName;
			return this;
		}
		
		public Builder setTimezoneId(String timezoneId){
			mTimezoneId = timezoneId;
			return this;
		}
		
		public Builder setMode(EQServiceMode mode){
			mMode = mode;
			return this;
		}
		
		public Builder setConnectionId(Integer connectionId){
			mConnectionId = connectionId;
			return this;
		}
		
		public Builder setIteration(Integer iteration){
			mIteration = iteration;
			return this;
		}
		
		public Builder setCampaignId(Integer campaignId){
			mCampaignId = campaignId;
			return this;
		}
		
		public Builder setGroupId(int groupId){
			mGroupId = groupId;
			return this;
		}
		
		public Builder setEventId(EQKpiEvents eventId){
			mEventId = eventId;
			return this;
		}
		
		/**
		 * The collection itself is stored, and the built KPI keeps that same collection, so later
		 * changes to it show in the KPI.
		 */
		public Builder setRawData(Collection<EQRawDataBase> rawData){
			mRawData = rawData;
			return this;
		}
		
		public Builder setSent(boolean sent){
			mSent = sent;
			return this;
		}
		
		public Builder setDeviceInformationKpiPart(DeviceInformationKpiPart deviceInformationKpiPart){
			mDeviceInformationKpiPart = deviceInformationKpiPart;
			return this;
		}
		
		public Builder setNetworkInfos(EQNetworkKpiPart networkInfos){
			mNetworkInfos = networkInfos;
			return this;
		}
		
		/**
		 * Carrying the generated id over makes a built copy refer to the same ftp_id as its
		 * source.
		 */
		public Builder setId(int id){
			mId = id;
			return this;
		}

		public Builder setFtpKpiPart(EQFtpKpiPart ftpKpiPart){
			mFtpKpiPart = ftpKpiPart;
			return this;
		}
		
		public Builder setIpAddressKpiPart(EQIpAddressKpiPart ipAddressKpiPart){
			mIpAddressKpiPart = ipAddressKpiPart;
			return this;
		}
		
		/**
		 * Each call builds a new KPI from the builder's current state, so one builder can produce
		 * several instances.
		 */
		public EQFtpKpi build(){
			return new EQFtpKpi(this);
		}
	}
	
	/**
	 * Creates the builder.
	 *
	 * @return the builder
	 */
	public static Builder newBuilder(){
		// Starts from an empty builder; the parts that the public constructors create by default
		// must be set explicitly here.
		return new Builder();
	}
	
	/**
	 * Copy kpi into a builder.
	 *
	 * @param kpi the EQFtpKpi object to copy
	 * @return the builder
	 */
	public static Builder newBuilder(EQFtpKpi kpi){
		// Both part objects and the raw data collection are passed on by reference, so a copy
		// built from this shares them with the original, and populate calls on either one change
		// the same FTP part.
		Builder builder = new Builder();
		builder.setActivity(kpi.mActivity);
		builder.setRadioInfoStart(kpi.mRadioInfoStart);
		builder.setRadioInfoEnd(kpi.mRadioInfoEnd);
		builder.setWifiInfoStart(kpi.mWifiInfoStart);
		builder.setWifiInfoEnd(kpi.mWifiInfoEnd);
		builder.setTechnologyStart(kpi.mTechnologyStart);
		builder.setTechnologyEnd(kpi.mTechnologyEnd);
		builder.setSessionId(kpi.mSessionId);
		builder.setScenarioId(kpi.mScenarioId);
		builder.setBatteryInfoStart(kpi.mBatteryInfoStart);
		builder.setBatteryInfoEnd(kpi.mBatteryInfoEnd);
		builder.setSimInfos(kpi.mSimInfos);
		builder.setGpsInfos(kpi.mGpsInfos);
		builder.setCustomKpiPart(kpi.mCustomKpiPart);
		builder.setKpiVersion(kpi.mKpiVersion);
		builder.setService(kpi.mService);
		builder.setServiceName(kpi.mServiceName);
		builder.setTimezoneId(kpi.mTimezoneId);
		builder.setMode(kpi.mMode);
		builder.setConnectionId(kpi.mConnectionId);
		builder.setIteration(kpi.mIteration);
		builder.setCampaignId(kpi.mCampaignId);
		builder.setGroupId(kpi.mGroupId);
		builder.setEventId(kpi.mEventId);
		builder.setRawData(kpi.mRawData);
		builder.setSent(kpi.mSent);
		builder.setDeviceInformationKpiPart(kpi.mDeviceInformationKpiPart);
		builder.setId(kpi.mId);
		builder.setNetworkInfos(kpi.mNetworkInfos);
		builder.setFtpKpiPart(kpi.mFtpKpiPart);
		builder.setIpAddressKpiPart(kpi.mIpAddressKpiPart);
		return builder;
	}
	
	/** 
	 * Private constructor
	 * @param builder All the arguments are encapsulated in a builder class 
	 */
	private EQFtpKpi(Builder builder){

		// Most fields go through the base setters, while version, service name, timezone,
		// connection id and raw data are assigned directly.
		this.setActivity(builder.mActivity);
		this.setRadioInfoStart(builder.mRadioInfoStart);
		this.setRadioInfoEnd(builder.mRadioInfoEnd);
		this.setWifiInfoStart(builder.mWifiInfoStart);
		this.setWifiInfoEnd(builder.mWifiInfoEnd);
		this.setTechnologyStart(builder.mTechnologyStart);
		this.setTechnologyEnd(builder.mTechnologyEnd);
		this.setSessionId(builder.mSessionId);
		this.setScenarioId(builder.mScenarioId);
		this.setBatteryInfoStart(builder.mBatteryInfoStart);
		this.setBatteryInfoEnd(builder.mBatteryInfoEnd);
		this.setSimInfos(builder.mSimInfos);
		this.setGpsInfos(builder.mGpsInfos);
		this.setCustomKpiPart(builder.mCustomKpiPart);
		this.mKpiVersion = builder.mKpiVersion;
		this.setService(builder.mService);
		this.mServiceName = builder.mServiceName;
		this.mTimezoneId = builder.mTimezoneId;
		this.setMode(builder.mMode);
		this.mConnectionId = builder.mConnectionId;
		this.setIteration(builder.mIteration);
		this.setCampaignId(builder.mCampaignId);
		this.setGroupId(builder.mGroupId);
		this.setEventId(builder.mEventId);
		this.mRawData = builder.mRawData;
		this.setSent(builder.mSent);
		this.setDeviceInformationKpiPart(builder.mDeviceInformationKpiPart);
		this.setNetworkInfos(builder.mNetworkInfos);
		this.mId = builder.mId;
		// These assignments run after the field initializers, so they replace the default parts
		// with whatever the builder holds, null included.
		this.mFtpKpiPart = builder.mFtpKpiPart;
		this.mIpAddressKpiPart = builder.mIpAddressKpiPart;
	}

	@Override
	public URL getUrl() {
		// The server string is parsed as a URL, and one that the URL class rejects yields null
		// instead of an exception.
		try {
			return new URL(mFtpKpiPart.getServer());
		} catch (MalformedURLException e) {
			return null;
		}
	}

	@Override
	public int getDirection() {
		return mFtpKpiPart.getDirection();
	}

	@Override
	public long getDuration() {
		// Duration and session time both report the FTP part's session time.
		return getFtpKpiPart().getSessionTime();
	}

	@Override
	public long getSessionTime() {
		return mFtpKpiPart.getSessionTime();
	}

	@Override
	public long getActivityTimeA() {
		// Activity time A is the transfer time that feeds mean throughput A.
		return mFtpKpiPart.getTransfertTime();
	}

	@Override
	public long getActivityTimeB() {
		return mFtpKpiPart.getTransferTimeB();
	}

	@Override
	public long getVolume() {
		return mFtpKpiPart.getVolume();
	}

	@Override
	public long getAvgLatency() {
		return mFtpKpiPart.getMeanLatency();
	}

	@Override
	public double getAvgThroughput() {
		// Only mean throughput A is reported as the average; its float is widened to double.
		return mFtpKpiPart.getMeanThroughputA().floatValue();
	}

	@Override
	public int getTerminationCode() {
		// The termination code is the FTP part's end id.
		return mFtpKpiPart.getEndId();
	}

	@Override
	public long getMinLatency() {
		// Returns what populateLatency stored, which it clears for runs with three samples or
		// fewer.
		return mFtpKpiPart.getMinLatency();
	}

	@Override
	public long getMaxLatency() {
		return mFtpKpiPart.getMaxLatency();
	}

	@Override
	public double getMinThroughput() {
		// Returns the rate that populateThroughput stored, which is 0 when fewer than three
		// samples were collected.
		return mFtpKpiPart.getMinThroughput().floatValue();
	}

	@Override
	public double getMaxThroughput() {
		return mFtpKpiPart.getMaxThroughput().floatValue();
	}

	@Override
	public long getSize() {
		// The size is read from the FTP part separately from the transferred volume.
		return mFtpKpiPart.getSize().longValue();
	}

	/**
	 * Gets the ftp KPI part.
	 *
	 * @return the ftp KPI part
	 */
	public EQFtpKpiPart getFtpKpiPart() {
		return mFtpKpiPart;
	}

	/**
	 * Gets the ip address KPI part
	 *
	 * @return EQIpAddressKpiPart for this result
	 */
	public EQIpAddressKpiPart getIpAddressKpiPart() {
		return mIpAddressKpiPart;
	}

	@Override
	public String getFormattedKpi() {
		StringBuilder sb = new StringBuilder();
		// The FTP part and the IP address part are joined by a semicolon, so a KPI built without
		// either part fails here with a NullPointerException.
		sb.append(getFtpKpiPart().formatKpi());
		sb.append(";");
		sb.append(getIpAddressKpiPart().formatKpi());
		return sb.toString();
	}
}
