/*
 * Holds one connection-service KPI record that ORMLite stores in the connection_kpi table, with
 * its connection measurements in a linked connection_kpipart row. The EQConnectionData getters all
 * read from that part object. New records come either from the mode constructor or from the
 * Builder, whose build() passes every collected value to the private constructor. newBuilder(kpi)
 * loads an existing record's fields into a Builder so a changed copy can be built from it. The
 * no-argument constructor is only for ORMLite to fill in fields when reading rows back.
 */
package com.v3d.equalcore.internal.kpi.base;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.full.EQConnectionData;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiBaseFull;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.enums.EQPriorirtyAggregate;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQConnectionKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQNetworkKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.Collection;

@DatabaseTable(tableName = "connection_kpi")
public class EQConnectionKpi extends EQKpiBaseFull implements EQConnectionData {

	private static final long serialVersionUID = 1;
	
	/**
	 * The database assigns this id on insert, so it stays at the int default of 0 until the record
	 * has been saved.
	 */
	@DatabaseField(columnName = "connection_id", generatedId= true)
	private int mId;
	
	/**
	 * Stored as a foreign key to the part's primary key. foreignAutoCreate inserts the part when
	 * this record is created, and foreignAutoRefresh reloads it when the record is queried.
	 * Because of the cascade, deleting the referenced part row also deletes this KPI row.
	 */
	@DatabaseField(columnName = "connection_kpipart", canBeNull = false, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, columnDefinition = "integer references connection_kpipart (connection_part_id) on delete cascade")
	public EQConnectionKpiPart mConnectionKpiPart = new EQConnectionKpiPart();

	/**
	 * Constructor for the given service mode
	 */
    public EQConnectionKpi(EQServiceMode pMode) {
    	// Fixes the service to CONNECTION and the aggregate priority to BEARER_AND_WIFI; only the
    	// mode varies between callers.
    	super(EQService.CONNECTION, pMode, EQPriorirtyAggregate.BEARER_AND_WIFI);    	
    }    
    
    /** Default constructor. <b>Needed by j256 library</b> */
    @Deprecated
    public EQConnectionKpi() {
    	// Used by ORMLite through reflection. The field initializer still creates an empty part,
    	// which is then replaced by whatever the query loads.
    	super();
    }
    
    /**
     * Get connection id
     */
    @Override
    public int getId() {
    	// Returns the database-generated key, not mConnectionId, which is a separate base-class
    	// value.
    	return mId;
    }
    
	/**
	 * Get the connection KPI part
	 */
	public EQConnectionKpiPart getConnectionKpiPart()
	{
		return mConnectionKpiPart;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * Copies references, not objects, so the built copy shares every part instance with kpi, and a
	 * change to a part is seen by both. mId is copied as well, so the copy carries the source's
	 * id.
	 */
	public static Builder newBuilder(EQConnectionKpi kpi) {
		return new Builder()
				.setActivity(kpi.mActivity)
				.setRadioInfoStart(kpi.mRadioInfoStart)
				.setRadioInfoEnd(kpi.mRadioInfoEnd)
				.setWifiInfoStart(kpi.mWifiInfoStart)
				.setWifiInfoEnd(kpi.mWifiInfoEnd)
				.setTechnologyStart(kpi.mTechnologyStart)
				.setTechnologyEnd(kpi.mTechnologyEnd)
				.setSessionId(kpi.mSessionId)
				.setScenarioId(kpi.mScenarioId)
				.setBatteryInfoStart(kpi.mBatteryInfoStart)
				.setBatteryInfoEnd(kpi.mBatteryInfoEnd)
				.setSimInfos(kpi.mSimInfos)
				.setGpsInfos(kpi.mGpsInfos)
				.setCustomKpiPart(kpi.mCustomKpiPart)
				.setKpiVersion(kpi.mKpiVersion)
				.setService(kpi.mService)
				.setServiceName(kpi.mServiceName)
				.setTimezoneId(kpi.mTimezoneId)
				.setMode(kpi.mMode)
				.setConnectionId(kpi.mConnectionId)
				.setIteration(kpi.mIteration)
				.setCampaignId(kpi.mCampaignId)
				.setGroupId(kpi.mGroupId)
				.setEventId(kpi.mEventId)
				.setRawData(kpi.mRawData)
				.setSent(kpi.mSent)
				.setDeviceInformationKpiPart(kpi.mDeviceInformationKpiPart)
				.setId(kpi.mId)
				.setNetworkInfos(kpi.mNetworkInfos)
				.setConnectionKpiPart(kpi.mConnectionKpiPart);
	}

	@Override
	public long getDuration() {
		// The session time is narrowed with intValue() and then widened to long. A value of
		// 3,000,000,000 therefore comes back wrapped, not intact, and a null session time throws
		// NullPointerException.
		return this.getConnectionKpiPart().getSessionTime().intValue();
	}

	@Override
	public long getVolumeUp() {
		return mConnectionKpiPart.getVolumeUploaded();
	}

	@Override
	public long getVolumeDo() {
		return mConnectionKpiPart.getVolumeDownloaded();
	}

	@Override
	public long getContextTime() {
		// Goes through the same intValue() narrowing as the session time, so activation times
		// beyond Integer.MAX_VALUE do not survive and a null value throws.
		return mConnectionKpiPart.getPDPContextActivationTime().intValue();
	}

	@Override
	public int getTerminationCode() {
		// The termination code reported to callers is the part's end id, unchanged.
		return mConnectionKpiPart.getEndId();
	}

	@Override
	public String getApn() {
		return mConnectionKpiPart.getApn();
	}

	@Override
	public long getSessionTime() {
		// Same result as getDuration(): both read the part's session time through intValue().
		return mConnectionKpiPart.getSessionTime().intValue();
	}

	@Override
	public String getFormattedKpi() {
		// The text comes entirely from the connection part; no base-class fields are included.
		return this.getConnectionKpiPart().formatKpi();
	}


	/** Private constructor */
	private EQConnectionKpi(Builder builder) {
		// There is no explicit super(...) call, so the base no-argument constructor runs first,
		// and service and mode are then set from the builder rather than fixed as in the mode
		// constructor.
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
		// Assigned directly to the field instead of through a setter; the same holds for service
		// name, timezone, connection id and raw data below.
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
		// Carries the builder's id over, so a record rebuilt from newBuilder(kpi) keeps the
		// source's id, while a fresh builder gives 0.
		this.mId = builder.mId;
		// A builder that never received setConnectionKpiPart leaves this null, replacing the
		// default part created by the field initializer.
		this.mConnectionKpiPart = builder.mConnectionKpiPart;
	}

	@SuppressWarnings("WeakerAccess")
	public static final class Builder {
		private EQConnectionKpiPart mConnectionKpiPart ;
		private int mId ;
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
		/**
		 * Primitive field, so an unset group id becomes 0, whereas the boxed campaign and
		 * connection ids stay null.
		 */
		private int mGroupId;
		private EQKpiEvents mEventId;
		/**
		 * The collection reference is kept as given, so later changes to it by the caller show up
		 * in any record built afterwards.
		 */
		private Collection<EQRawDataBase> mRawData;
		private boolean mSent;
		private DeviceInformationKpiPart mDeviceInformationKpiPart;
		private EQNetworkKpiPart mNetworkInfos;

		public Builder() {
		}

		public Builder setConnectionKpiPart(EQConnectionKpiPart val) {
			mConnectionKpiPart = val;
			return this;
		}

		public Builder setId(int val) {
			mId = val;
			return this;
		}

		public Builder setActivity(EQActivityKpiPart val) {
			mActivity = val;
			return this;
		}
		
		public Builder setRadioInfoStart(EQRadioKpiPart val) {
			mRadioInfoStart = val;
			return this;
		}

		public Builder setRadioInfoEnd(EQRadioKpiPart val) {
			mRadioInfoEnd = val;
			return this;
		}

		public Builder setWifiInfoStart(EQWiFiKpiPart val) {
			mWifiInfoStart = val;
			return this;
		}

		public Builder setWifiInfoEnd(EQWiFiKpiPart val) {
			mWifiInfoEnd = val;
			return this;
		}

		public Builder setTechnologyStart(EQTechnologyKpiPart val) {
			mTechnologyStart = val;
			return this;
		}

		public Builder setTechnologyEnd(EQTechnologyKpiPart val) {
			mTechnologyEnd = val;
			return this;
		}
		
		public Builder setSessionId(Long val) {
			mSessionId = val;
			return this;
		}

		public Builder setScenarioId(Long val) {
			mScenarioId = val;
			return this;
		}

		public Builder setBatteryInfoStart(EQBatteryKpiPart val) {
			mBatteryInfoStart = val;
			return this;
		}

		public Builder setBatteryInfoEnd(EQBatteryKpiPart val) {
			mBatteryInfoEnd = val;
			return this;
		}

		public Builder setSimInfos(EQSimKpiPart val) {
			mSimInfos = val;
			return this;
		}

		public Builder setGpsInfos(EQGpsKpiPart val) {
			mGpsInfos = val;
			return this;
		}

		public Builder setCustomKpiPart(EQCustomKpiPart val) {
			mCustomKpiPart = val;
			return this;
		}

		public Builder setKpiVersion(String val) {
			mKpiVersion = val;
			return this;
		}

		public Builder setService(EQService val) {
			mService = val;
			return this;
		}

		public Builder setServiceName(String val) {
			mServiceName = val;
			return this;
		}

		public Builder setTimezoneId(String val) {
			mTimezoneId = val;
			return this;
		}

		public Builder setMode(EQServiceMode val) {
			mMode = val;
			return this;
		}

		public Builder setConnectionId(Integer val) {
			mConnectionId = val;
			return this;
		}

		public Builder setIteration(Integer val) {
			mIteration = val;
			return this;
		}

		public Builder setCampaignId(Integer val) {
			mCampaignId = val;
			return this;
		}

		public Builder setGroupId(int val) {
			mGroupId = val;
			return this;
		}

		public Builder setEventId(EQKpiEvents val) {
			mEventId = val;
			return this;
		}

		public Builder setRawData(Collection<EQRawDataBase> val) {
			mRawData = val;
			return this;
		}

		public Builder setSent(boolean val) {
			mSent = val;
			return this;
		}

		public Builder setDeviceInformationKpiPart(DeviceInformationKpiPart val) {
			mDeviceInformationKpiPart = val;
			return this;
		}

		public Builder setNetworkInfos(EQNetworkKpiPart val) {
			mNetworkInfos = val;
			return this;
		}

		/**
		 * Each call creates a new record from the current builder values. The builder stays
		 * usable, and records built from it share the same part objects.
		 */
		public EQConnectionKpi build() {
			return new EQConnectionKpi(this);
		}
	}
}
