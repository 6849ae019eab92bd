/*
 * Holds one ping measurement as an ORMLite row in the ping_kpi table and reports it through the
 * latency data interface. The ping-specific values live in a linked ping part and an IP address
 * part: ORMLite creates and reloads both together with this row, and latency, termination code,
 * URL and formatted output are all read from the ping part. A nested Builder holds a value for
 * every field, including the inherited ones. newBuilder(EQPingKpi) fills a Builder from an
 * existing instance through static setters, and build() hands the Builder to a private constructor
 * that reads each value back through static getters. Copying this way shares the source's part
 * objects rather than duplicating them.
 */
package com.v3d.equalcore.internal.kpi.base;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.full.EQLatencyData;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiBaseFull;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.enums.EQPriorirtyAggregate;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQIpAddressKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQNetworkKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQPingKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;

/**
 * Rows go to ping_kpi; ORMLite also needs the no-argument constructor below to create instances
 * when it reads rows.
 */
@DatabaseTable(tableName = "ping_kpi")
public class EQPingKpi extends EQKpiBaseFull implements EQLatencyData
{

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Internal Database id
	 */
	@DatabaseField(columnName = "ping_id", generatedId = true)
	private int mId;

	/**
	 * Ping kpi part. 
	 */
	@DatabaseField(foreign = true, canBeNull = false, columnName = "ping_kpipart", 
			columnDefinition = "integer references ping_kpipart (ping_part_id) on delete cascade", foreignAutoCreate = true,
			foreignAutoRefresh = true)
	public EQPingKpiPart mPingKpiPart = new EQPingKpiPart();
	
	/**
	 * IP address kpi part 
	 */	
	@DatabaseField(foreign = true, columnName = "ping_ip_address_kpipart", canBeNull = false, foreignAutoCreate = true, foreignAutoRefresh = true)
	private EQIpAddressKpiPart mIpAddressKpiPart = new EQIpAddressKpiPart();
	
	
	/**
	 * Constructor for EQPingKpi.
	 * @param pMode : EQServiceMode
	 */
	public EQPingKpi(EQServiceMode pMode)
	{
		// The service is fixed to PING whatever the caller passes, so the caller only chooses the
		// mode; the aggregate priority is always BEARER_AND_WIFI for this KPI.
		super(EQService.PING, pMode, EQPriorirtyAggregate.BEARER_AND_WIFI);
	}
	
	
	/**
	 * Needed by ORMlite
	 */
	@Deprecated
	public EQPingKpi()
	{
		// ORMLite calls this and then fills the annotated columns; the field initializers have
		// already created empty parts, which the loaded foreign parts replace because
		// foreignAutoRefresh is on.
		super();
	}


	@Override
	public String getFormattedKpi() {
		// Formatting is delegated to the ping part through its getter; if a Builder left that part
		// null, this throws NullPointerException.
		return getPingKpiPart().formatKpi();
	}
	
	@Override
	public int getId() {
		// Holds 0 until ORMLite assigns the generated ping_id on insert, unless a Builder copied
		// in another value.
		return mId;
	}


	/**
	 * Getter
	 * @return EQIpAddressKpiPart : IP address kpi part
	 */
	public EQIpAddressKpiPart getIpAddressKpiPart() {
		return mIpAddressKpiPart;
	}

	
	/**
	 * Get latency: PING time = RTT
	 */
	@Override
	public long getLatency() {
		// Latency is the ping part's ping time, unchanged, so it uses whatever unit that part
		// stores.
		return getPingKpiPart().getPingTime();
	}
	

	/**
	 * Getter
	 * @return EQPingKpiPart
	 */
	public EQPingKpiPart getPingKpiPart() {
		return mPingKpiPart;
	}

	/**
	 * Ping termination code == end id
	 */
	@Override
	public int getTerminationCode() {
		// Unlike getLatency, this reads the field directly rather than going through
		// getPingKpiPart, so an override of that getter does not change the result.
		return mPingKpiPart.getEndId();
	}

	/**
	 * Url
	 */
	@Override
	public URL getUrl() {
		try
		{
			// The stored string is parsed again on every call, giving a new URL object each time;
			// a string without a scheme, such as host/path, throws MalformedURLException.
			return new URL(mPingKpiPart.getUrl());
		}
		catch (MalformedURLException e)
		{
			// A malformed address yields null rather than an exception, so callers must check the
			// result before use.
			return null;
		}
	}


	/**
	 * Private constructor
	 * 
	 * @param EQPingKpi.Builder
	 */
	private EQPingKpi(EQPingKpi.Builder pBuilder)
	{
	   	// No super(...) call is written, so the base no-argument constructor runs first, and
	   	// service and mode come only from the Builder values set below. Nothing is defaulted: a
	   	// Builder field left unset becomes null, 0 or false here.
	   	setActivity(Builder.getActivity(pBuilder));
	   	setRadioInfoStart(Builder.getRadioInfoStart(pBuilder));
	   	setRadioInfoEnd(Builder.getRadioInfoEnd(pBuilder));
	   	setWifiInfoStart(Builder.getWifiInfoStart(pBuilder));
	   	setWifiInfoEnd(Builder.getWifiInfoEnd(pBuilder));
	   	setTechnologyStart(Builder.getTechnologyStart(pBuilder));
	   	setTechnologyEnd(Builder.getTechnologyEnd(pBuilder));
		setSessionId(Builder.getSessionId(pBuilder));
		setScenarioId(Builder.getScenarioId(pBuilder));
		setBatteryInfoStart(Builder.getBatteryInfoStart(pBuilder));
		setBatteryInfoEnd(Builder.getBatteryInfoEnd(pBuilder));
		setSimInfos(Builder.getSimInfos(pBuilder));
		setGpsInfos(Builder.getGpsInfos(pBuilder));
		setCustomKpiPart(Builder.getCustomKpiPart(pBuilder));
		// Version, service name, timezone, connection id and raw data are assigned straight to
		// inherited fields instead of through setters, which requires those fields to be visible
		// to this subclass.
		mKpiVersion = Builder.getKpiVersion(pBuilder);
		setService(Builder.getService(pBuilder));
		mServiceName = Builder.getServiceName(pBuilder);
		mTimezoneId = Builder.getTimezoneId(pBuilder);
		setMode(Builder.getMode(pBuilder));
		mConnectionId = Builder.getConnectionId(pBuilder);
		setIteration(Builder.getIteration(pBuilder));
		setCampaignId(Builder.getCampaignId(pBuilder));
		setGroupId(Builder.getGroupId(pBuilder));
		setEventId(Builder.getEventId(pBuilder));
		mRawData = Builder.getRawData(pBuilder);
		setSent(Builder.getSent(pBuilder));
		setDeviceInformationKpiPart(Builder.getDeviceInformationKpiPart(pBuilder));
		setNetworkInfos(Builder.getNetworkInfos(pBuilder));
		// The id is copied as is, so a KPI rebuilt from an existing one carries the same ping_id
		// as its source.
		mId = Builder.getId14(pBuilder);
		// This assignment overwrites the part created by the field initializer with the Builder's
		// reference, which is null if setPingKpiPart was never called; the built KPI shares that
		// same part object with the Builder.
		mPingKpiPart = Builder.getPingKpiPart2(pBuilder);
		// The setter returns this, and that value is ignored here; a null from the Builder is
		// stored without a check.
		setIpAddressKpiPart(Builder.getIpAddressKpiPart4(pBuilder));
	}

	/**
	 * Get builder
	 * 
	 * @return EQPingKpi.Builder
	 */
	public static EQPingKpi.Builder newBuilder()
	{
		// A fresh Builder starts with every reference field null, the group id and id at 0 and the
		// sent flag false.
		return new EQPingKpi.Builder();
	}
	
	/**
	 * Get builder
	 * @return EQPingKpi.Builder
	 */
	public static EQPingKpi.Builder newBuilder(EQPingKpi pPingKpi)
	{
	    // Every inherited and own field is read directly from the source and stored by reference,
	    // so the copy is shallow: changing a part through a KPI built from this Builder also
	    // changes the source. A null source throws NullPointerException on the first read.
	    Builder lBuilder = new EQPingKpi.Builder();
	    Builder.setActivity14(lBuilder,pPingKpi.mActivity);
	    Builder.setRadioInfoStart13(lBuilder, pPingKpi.mRadioInfoStart);
	    Builder.setRadioInfoEnd14(lBuilder, pPingKpi.mRadioInfoEnd);
	    Builder.setWifiInfoStart14(lBuilder, pPingKpi.mWifiInfoStart);
	    Builder.setWifiInfoEnd14(lBuilder, pPingKpi.mWifiInfoEnd);
	    
	    Builder.setTechnologyStart14(lBuilder, pPingKpi.mTechnologyStart);
	    Builder.setTechnologyEnd14(lBuilder, pPingKpi.mTechnologyEnd);
	    
	    Builder.setSessionId14(lBuilder, pPingKpi.mSessionId);
	    Builder.setScenarioId14(lBuilder, pPingKpi.mScenarioId);
	    Builder.setBatteryInfoStart14(lBuilder, pPingKpi.mBatteryInfoStart);
	    Builder.setBatteryInfoEnd14(lBuilder, pPingKpi.mBatteryInfoEnd);
	    Builder.setSimInfos14(lBuilder, pPingKpi.mSimInfos);
	    Builder.setGpsInfos13(lBuilder, pPingKpi.mGpsInfos);
	    Builder.setCustomKpiPart14(lBuilder, pPingKpi.mCustomKpiPart);
	    Builder.setKpiVersion10(lBuilder, pPingKpi.mKpiVersion);
	    Builder.setService14(lBuilder, pPingKpi.mService);
	    Builder.setServiceName14(lBuilder, pPingKpi.mServiceName);
	    Builder.setTimezoneId14(lBuilder, pPingKpi.mTimezoneId);
	    Builder.setMode10(lBuilder, pPingKpi.mMode);
	    Builder.setConnectionId14(lBuilder, pPingKpi.mConnectionId);
	    Builder.setIteration14(lBuilder, pPingKpi.mIteration);
	    Builder.setCampaignId14(lBuilder, pPingKpi.mCampaignId);
	    Builder.setGroupId14(lBuilder, pPingKpi.mGroupId);
	    Builder.setEventId14(lBuilder, pPingKpi.mEventId);
	    // The raw data collection itself is shared, not copied, so adding to it through either KPI
	    // affects both.
	    Builder.setRawData14(lBuilder, pPingKpi.mRawData);
	    Builder.setSent14(lBuilder, pPingKpi.mSent);
	    Builder.setDeviceInformationKpiPart14(lBuilder, pPingKpi.mDeviceInformationKpiPart);
	    // Copying the id keeps the rebuilt KPI tied to the same database row as the source.
	    Builder.setId14(lBuilder, pPingKpi.mId);
	    Builder.setNetworkInfos10(lBuilder, pPingKpi.mNetworkInfos);
	    Builder.setPingKpiPart2(lBuilder, pPingKpi.mPingKpiPart);
	    Builder.setIpAddressKpiPart2(lBuilder, pPingKpi.mIpAddressKpiPart);
		return lBuilder;
	}


	/**
	 * Ping duration ? Always to 0 for Ping
	 * @return long. 0
	 */
	@Override
	public long getDuration() {
		// Duration is always 0 for a ping, independent of the measured ping time, which is
		// reported only through getLatency.
		return 0;
	}

	/**
	 * 
	 * @param pIpAddressKpiPart
	 * @return EQPingKpi
	 */
	public EQPingKpi setIpAddressKpiPart(EQIpAddressKpiPart pIpAddressKpiPart)
    {
        // No null check is made; storing null here makes getIpAddressKpiPart return null.
        mIpAddressKpiPart = pIpAddressKpiPart;
        // Returning this lets callers chain this setter after the others.
        return this;
    }

   /**
    * EQPingKpi builder
    * 
    *
    */
	public static final class Builder
	{

		/**
		 * Each Builder field mirrors one KPI value, own or inherited; values are stored exactly as
		 * given, with no copies and no validation.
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
		/**
		 * The group id is a primitive and defaults to 0, while the connection id, iteration and
		 * campaign id are Integer and default to null.
		 */
		private int mGroupId;
		private EQKpiEvents mEventId;
		private Collection<EQRawDataBase> mRawData;
		/**
		 * When it has not been set, the sent flag reaches the built KPI as false.
		 */
		private boolean mSent;
		private DeviceInformationKpiPart mDeviceInformationKpiPart;
		private EQNetworkKpiPart mNetworkInfos;
		/**
		 * The default of 0 matches the id of a KPI that has not yet been inserted.
		 */
		private int mId;
		private EQPingKpiPart mPingKpiPart;
		private EQIpAddressKpiPart mIpAddressKpiPart;

		/**
		 * Each call makes a new KPI from the current values, and the Builder stays usable; two
		 * builds in a row give two KPIs that share the same part objects.
		 */
		public EQPingKpi build()
		{
			// Builder values are handed over only through the static getters below, which the
			// private constructor reads one by one.
			return new EQPingKpi(this);
		}

		/**
		 * Instance setters return the Builder for chaining, for example
		 * newBuilder().setMode(m).setPingKpiPart(p).build().
		 */
		public Builder setActivity(EQActivityKpiPart pActivity) {
            mActivity = pActivity;
            return this;
        }
		public Builder setRadioInfoStart(EQRadioKpiPart pRadioInfoStart) {
            mRadioInfoStart = pRadioInfoStart;
            return this;
        }
		public Builder setRadioInfoEnd(EQRadioKpiPart pRadioInfoEnd) {
            mRadioInfoEnd = pRadioInfoEnd;
            return this;
        }
		public Builder setWifiInfoStart(EQWiFiKpiPart pWifiInfoStart) {
            mWifiInfoStart = pWifiInfoStart;
            return this;
        }
		public Builder setWifiInfoEnd(EQWiFiKpiPart pWifiInfoEnd) {
            mWifiInfoEnd = pWifiInfoEnd;
            return this;
        }
		public Builder setTechnologyStart(EQTechnologyKpiPart pTechnologyStart) {
            mTechnologyStart = pTechnologyStart;
            return this;
        }
		public Builder setTechnologyEnd(EQTechnologyKpiPart pTechnologyEnd) {
            mTechnologyEnd = pTechnologyEnd;
            return this;
        }
		public Builder setSessionId(Long pSessionId) {
            mSessionId = pSessionId;
            return this;
        }
		public Builder setScenarioId(Long pScenarioId) {
            mScenarioId = pScenarioId;
            return this;
        }
		public Builder setBatteryInfoStart(EQBatteryKpiPart pBatteryInfoStart) {
            mBatteryInfoStart = pBatteryInfoStart;
            return this;
        }
		public Builder setBatteryInfoEnd(EQBatteryKpiPart pBatteryInfoEnd) {
            mBatteryInfoEnd = pBatteryInfoEnd;
            return this;
        }
		public Builder setSimInfos(EQSimKpiPart pSimInfos) {
            mSimInfos = pSimInfos;
            return this;
        }
		public Builder setGpsInfos(EQGpsKpiPart pGpsInfos) {
            mGpsInfos = pGpsInfos;
            return this;
        }
		public Builder setCustomKpiPart(EQCustomKpiPart pCustomKpiPart) {
            mCustomKpiPart = pCustomKpiPart;
            return this;
        }
		public Builder setKpiVersion(String pKpiVersion) {
            mKpiVersion = pKpiVersion;
            return this;
        }
		public Builder setService(EQService pService) {
            mService = pService;
            return this;
        }
		public Builder setServiceName(String pServiceName) {
            mServiceName = pServiceName;
            return this;
        }
		public Builder setTimezoneId(String pTimezoneId) {
            mTimezoneId = pTimezoneId;
            return this;
        }
		public Builder setMode(EQServiceMode pMode) {
            mMode = pMode;
            return this;
        }
		public Builder setConnectionId(Integer pConnectionId) {
            mConnectionId = pConnectionId;
            return this;
        }
		public Builder setIteration(Integer pIteration) {
            mIteration = pIteration;
            return this;
        }
		public Builder setCampaignId(Integer pCampaignId) {
            mCampaignId = pCampaignId;
            return this;
        }
		public Builder setGroupId(int pGroupId) {
            mGroupId = pGroupId;
            return this;
        }
		public Builder setEventId(EQKpiEvents pEventId) {
            mEventId = pEventId;
            return this;
        }
		public Builder setRawData(Collection<EQRawDataBase> pRawData) {
            mRawData = pRawData;
            return this;
        }
		public Builder setSent(boolean pSent) {
            mSent = pSent;
            return this;
        }
		public Builder setDeviceInformationKpiPart(DeviceInformationKpiPart pDeviceInformationKpiPart) {
            mDeviceInformationKpiPart = pDeviceInformationKpiPart;
            return this;
        }
		public Builder setNetworkInfos(EQNetworkKpiPart pNetworkInfos) {
            mNetworkInfos = pNetworkInfos;
            return this;
        }
		/**
		 * The id can be given only through setId or setId14; if neither is called, the built KPI
		 * has id 0.
		 */
		public Builder setId(int pId) {
            mId = pId;
            return this;
        }
		/**
		 * If this is never called, the built KPI's ping part is null, and getFormattedKpi,
		 * getLatency, getTerminationCode and getUrl then throw NullPointerException.
		 */
		public Builder setPingKpiPart(EQPingKpiPart pPingKpiPart) {
            mPingKpiPart = pPingKpiPart;
            return this;
        }
		public Builder setIpAddressKpiPart(EQIpAddressKpiPart pIpAddressKpiPart) {
            mIpAddressKpiPart = pIpAddressKpiPart;
            return this;
        }



		/**
		 * These static setters store the same fields as the instance setters but return nothing;
		 * newBuilder(EQPingKpi) uses them to fill a Builder from an existing KPI.
		 */
		public static void setActivity14(Builder sBuilder, EQActivityKpiPart pActivity) {
	        sBuilder.mActivity = pActivity;
	    }
		public static void setRadioInfoStart13(Builder sBuilder, EQRadioKpiPart pRadioInfoStart) {
	        sBuilder.mRadioInfoStart = pRadioInfoStart;
	    }
		public static void setRadioInfoEnd14(Builder sBuilder, EQRadioKpiPart pRadioInfoEnd) {
	        sBuilder.mRadioInfoEnd = pRadioInfoEnd;
	    }
		public static void setWifiInfoStart14(Builder sBuilder, EQWiFiKpiPart pWifiInfoStart) {
	        sBuilder.mWifiInfoStart = pWifiInfoStart;
	    }
		public static void setWifiInfoEnd14(Builder sBuilder, EQWiFiKpiPart pWifiInfoEnd) {
	        sBuilder.mWifiInfoEnd = pWifiInfoEnd;
	    }
		public static void setTechnologyStart14(Builder sBuilder, EQTechnologyKpiPart pTechnologyStart) {
	        sBuilder.mTechnologyStart = pTechnologyStart;
	    }
		public static void setTechnologyEnd14(Builder sBuilder, EQTechnologyKpiPart pTechnologyEnd) {
	        sBuilder.mTechnologyEnd = pTechnologyEnd;
	    }
		public static void setSessionId14(Builder sBuilder, Long pSessionId) {
	        sBuilder.mSessionId = pSessionId;
	    }
		public static void setScenarioId14(Builder sBuilder, Long pScenarioId) {
	        sBuilder.mScenarioId = pScenarioId;
	    }
		public static void setBatteryInfoStart14(Builder sBuilder, EQBatteryKpiPart pBatteryInfoStart) {
	        sBuilder.mBatteryInfoStart = pBatteryInfoStart;
	    }
		public static void setBatteryInfoEnd14(Builder sBuilder, EQBatteryKpiPart pBatteryInfoEnd) {
	        sBuilder.mBatteryInfoEnd = pBatteryInfoEnd;
	    }
		public static void setSimInfos14(Builder sBuilder, EQSimKpiPart pSimInfos) {
	        sBuilder.mSimInfos = pSimInfos;
	    }
		public static void setGpsInfos13(Builder sBuilder, EQGpsKpiPart pGpsInfos) {
	        sBuilder.mGpsInfos = pGpsInfos;
	    }
		public static void setCustomKpiPart14(Builder sBuilder, EQCustomKpiPart pCustomKpiPart) {
	        sBuilder.mCustomKpiPart = pCustomKpiPart;
	    }
		public static void setKpiVersion10(Builder sBuilder, String pKpiVersion) {
	        sBuilder.mKpiVersion = pKpiVersion;
	    }
		public static void setService14(Builder sBuilder, EQService pService) {
	        sBuilder.mService = pService;
	    }
		public static void setServiceName14(Builder sBuilder, String pServiceName) {
	        sBuilder.mServiceName = pServiceName;
	    }
		public static void setTimezoneId14(Builder sBuilder, String pTimezoneId) {
	        sBuilder.mTimezoneId = pTimezoneId;
	    }
		public static void setMode10(Builder sBuilder, EQServiceMode pMode) {
	        sBuilder.mMode = pMode;
	    }
		public static void setConnectionId14(Builder sBuilder, Integer pConnectionId) {
	        sBuilder.mConnectionId = pConnectionId;
	    }
		public static void setIteration14(Builder sBuilder, Integer pIteration) {
	        sBuilder.mIteration = pIteration;
	    }
		public static void setCampaignId14(Builder sBuilder, Integer pCampaignId) {
	        sBuilder.mCampaignId = pCampaignId;
	    }
		public static void setGroupId14(Builder sBuilder, int pGroupId) {
	        sBuilder.mGroupId = pGroupId;
	    }
		public static void setEventId14(Builder sBuilder, EQKpiEvents pEventId) {
	        sBuilder.mEventId = pEventId;
	    }
		/**
		 * The parameter is an untyped Collection, so its elements are not checked against
		 * EQRawDataBase when it is stored.
		 */
		public static void setRawData14(Builder sBuilder, Collection pRawData) {
	        sBuilder.mRawData = pRawData;
	    }
		public static void setSent14(Builder sBuilder, boolean pSent) {
	        sBuilder.mSent = pSent;
	    }
		public static void setDeviceInformationKpiPart14(Builder sBuilder, DeviceInformationKpiPart pDeviceInformationKpiPart) {
	        sBuilder.mDeviceInformationKpiPart = pDeviceInformationKpiPart;
	    }
		public static void setNetworkInfos10(Builder sBuilder, EQNetworkKpiPart pNetworkInfos) {
	        sBuilder.mNetworkInfos = pNetworkInfos;
	    }
		public static void setId14(Builder sBuilder, int pId) {
	        sBuilder.mId = pId;
	    }
		public static void setPingKpiPart2(Builder sBuilder, EQPingKpiPart pPingKpiPart) {
	        sBuilder.mPingKpiPart = pPingKpiPart;
	    }
		public static void setIpAddressKpiPart2(Builder sBuilder, EQIpAddressKpiPart pIpAddressKpiPart) {
	        sBuilder.mIpAddressKpiPart = pIpAddressKpiPart;
	    }


		/**
		 * These static getters are what the private constructor reads; each returns the stored
		 * reference or primitive exactly as set.
		 */
		public static EQActivityKpiPart getActivity(Builder sBuilder) {
	        return sBuilder.mActivity;
	    }
		public static EQRadioKpiPart getRadioInfoStart(Builder sBuilder) {
	        return sBuilder.mRadioInfoStart;
	    }
		public static EQRadioKpiPart getRadioInfoEnd(Builder sBuilder) {
	        return sBuilder.mRadioInfoEnd;
	    }
		public static EQWiFiKpiPart getWifiInfoStart(Builder sBuilder) {
	        return sBuilder.mWifiInfoStart;
	    }
		public static EQWiFiKpiPart getWifiInfoEnd(Builder sBuilder) {
	        return sBuilder.mWifiInfoEnd;
	    }
		public static EQTechnologyKpiPart getTechnologyStart(Builder sBuilder) {
	        return sBuilder.mTechnologyStart;
	    }
		public static EQTechnologyKpiPart getTechnologyEnd(Builder sBuilder) {
	        return sBuilder.mTechnologyEnd;
	    }
		public static Long getSessionId(Builder sBuilder) {
	        return sBuilder.mSessionId;
	    }
		public static Long getScenarioId(Builder sBuilder) {
	        return sBuilder.mScenarioId;
	    }
		public static EQBatteryKpiPart getBatteryInfoStart(Builder sBuilder) {
	        return sBuilder.mBatteryInfoStart;
	    }
		public static EQBatteryKpiPart getBatteryInfoEnd(Builder sBuilder) {
	        return sBuilder.mBatteryInfoEnd;
	    }
		public static EQSimKpiPart getSimInfos(Builder sBuilder) {
	        return sBuilder.mSimInfos;
	    }
		public static EQGpsKpiPart getGpsInfos(Builder sBuilder) {
	        return sBuilder.mGpsInfos;
	    }
		public static EQCustomKpiPart getCustomKpiPart(Builder sBuilder) {
	        return sBuilder.mCustomKpiPart;
	    }
		public static String getKpiVersion(Builder sBuilder) {
	        return sBuilder.mKpiVersion;
	    }
		public static EQService getService(Builder sBuilder) {
	        return sBuilder.mService;
	    }
		public static String getServiceName(Builder sBuilder) {
	        return sBuilder.mServiceName;
	    }
		public static String getTimezoneId(Builder sBuilder) {
	        return sBuilder.mTimezoneId;
	    }
		public static EQServiceMode getMode(Builder sBuilder) {
	        return sBuilder.mMode;
	    }
		public static Integer getConnectionId(Builder sBuilder) {
	        return sBuilder.mConnectionId;
	    }
		public static Integer getIteration(Builder sBuilder) {
	        return sBuilder.mIteration;
	    }
		public static Integer getCampaignId(Builder sBuilder) {
	        return sBuilder.mCampaignId;
	    }
		public static int getGroupId(Builder sBuilder) {
	        return sBuilder.mGroupId;
	    }
		public static EQKpiEvents getEventId(Builder sBuilder) {
	        return sBuilder.mEventId;
	    }
		/**
		 * The untyped result is assigned to the KPI's raw data field in the private constructor
		 * without any check of its element type.
		 */
		public static Collection getRawData(Builder sBuilder) {
	        return sBuilder.mRawData;
	    }
		public static boolean getSent(Builder sBuilder) {
	        return sBuilder.mSent;
	    }
		public static DeviceInformationKpiPart getDeviceInformationKpiPart(Builder sBuilder) {
	        return sBuilder.mDeviceInformationKpiPart;
	    }
		public static EQNetworkKpiPart getNetworkInfos(Builder sBuilder) {
	        return sBuilder.mNetworkInfos;
	    }
		/**
		 * Feeds the KPI id, so a value copied from another KPI ends up on the new instance
		 * unchanged.
		 */
		public static int getId14(Builder sBuilder) {
	        return sBuilder.mId;
	    }
		public static EQPingKpiPart getPingKpiPart2(Builder sBuilder) {
	        return sBuilder.mPingKpiPart;
	    }
		/**
		 * The private constructor reads this value and passes it to setIpAddressKpiPart; a null
		 * here replaces the part created by the field initializer.
		 */
		public static EQIpAddressKpiPart getIpAddressKpiPart4(Builder sBuilder) {
	        return sBuilder.mIpAddressKpiPart;
	    }

	}




}
