/*
 * Models one boot-event KPI record, persisted by ORMLite in the boot_kpi table, holding a boot
 * flag, a device KPI part and an unpersisted best customer bearer on top of the fields inherited
 * from EQKpiBaseFull. Instances come from three paths: the public constructor, which fixes
 * service, mode and aggregate priority and takes the flag; the deprecated no-argument constructor;
 * or the nested Builder, whose build() feeds the private constructor that pushes every builder
 * value into the base-class setters and fields. newBuilder(pCopy) loads a builder from an existing
 * instance so a record can be copied, altered and rebuilt. getFormattedKpi turns the flag and
 * device part into one semicolon-separated string.
 */
package com.v3d.equalcore.internal.kpi.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiBaseFull;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.enums.EQPriorirtyAggregate;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQDeviceKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQNetworkKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.Collection;

/**
 * Boot KPI
 * This KPI is used to know when the phone is booting and associated informations.
 */
@DatabaseTable(tableName = "boot_kpi")
public class EQBootKpi extends EQKpiBaseFull {

    private static final long serialVersionUID = 1L;
    
    //Service Name
    private static final String SERVICE_NAME = "I";

    /**Current KPI version Code*/
    private static final String KPI_VERSION = "10.0.9";

    /**ID*/
    @DatabaseField(columnName = "boot_id", generatedId = true)
    private int mId;

    /**
     * The boot flag.
     */
    @DatabaseField(columnName = "boot_flag", dataType = DataType.ENUM_STRING)
    private EQBootFlag mEvent = EQBootFlag.UNKNOWN;
    
	/**
	 * Contains the device KPI part
	 */
    @DatabaseField(columnName = "device_kpipart", foreign = true, canBeNull=false, foreignAutoCreate = true, foreignAutoRefresh = true, columnDefinition="integer references device_kpipart (device_part_id) on delete cascade")
    private EQDeviceKpiPart mDeviceKpiPart = new EQDeviceKpiPart();

    /**
     * Carries no DatabaseField annotation, so ORMLite does not store or reload it; it is null
     * until setBestCustomerBearer runs and survives only by being carried through the Builder.
     */
    @Nullable
    private Integer mBestCustomerBearer = null;
    
    /**
     * Hands BOOT, SSM and BEARER_AND_WIFI to the base constructor, so every KPI built this way has
     * the same service, mode and aggregate priority whatever flag is passed.
     */
    public EQBootKpi(EQBootFlag pBootFlag) {
    	
    	super(EQService.BOOT, EQServiceMode.SSM, EQPriorirtyAggregate.BEARER_AND_WIFI);
        // A null flag is logged and not thrown; mEvent then keeps its UNKNOWN default, so getEvent
        // and getFormattedKpi still see a non-null flag.
        if(pBootFlag == null) {
            EQLog.e("V3D-EQ-BOOT", "Parameter can't be null (BootFlag)");
        } else {
            this.mEvent = pBootFlag;
        }
    }
    
    /**
     * Leaves every field at its initializer: UNKNOWN event, a fresh EQDeviceKpiPart, id 0 and a
     * null bearer; ORMLite relies on a no-argument constructor to instantiate rows it reads back.
     */
    @Deprecated
    public EQBootKpi() {}

    /**
     * Does not call the three-argument base constructor, so service and mode come only from the
     * builder's setService and setMode values and stay null when the builder left them unset.
     */
    private EQBootKpi(EQBootKpi.Builder pBuilder) {

        setActivity(pBuilder.mActivity);
        setRadioInfoStart(pBuilder.mRadioInfoStart);
        setRadioInfoEnd(pBuilder.mRadioInfoEnd);
        setWifiInfoStart(pBuilder.mWifiInfoStart);
        setWifiInfoEnd(pBuilder.mWifiInfoEnd);
        setTechnologyStart(pBuilder.mTechnologyStart);
        setTechnologyEnd(pBuilder.mTechnologyEnd);
        setSessionId(pBuilder.mSessionId);
        setScenarioId(pBuilder.mScenarioId);
        setBatteryInfoStart(pBuilder.mBatteryInfoStart);
        setBatteryInfoEnd(pBuilder.mBatteryInfoEnd);
        setSimInfos(pBuilder.mSimInfos);
        setGpsInfos(pBuilder.mGpsInfos);
        setCustomKpiPart(pBuilder.mCustomKpiPart);
        // Base fields with no setter used here are assigned directly, so they take the builder
        // value unchanged, null included.
        mKpiVersion = pBuilder.mKpiVersion;
        setService(pBuilder.mService);
        mServiceName = pBuilder.mServiceName;
        mTimezoneId = pBuilder.mTimezoneId;
        setMode(pBuilder.mMode);
        mConnectionId = pBuilder.mConnectionId;
        setIteration(pBuilder.mIteration);
        setCampaignId(pBuilder.mCampaignId);
        setGroupId(pBuilder.mGroupId);
        setEventId(pBuilder.mEventId);
        mRawData = pBuilder.mRawData;
        setSent(pBuilder.mSent);
        setDeviceInformationKpiPart(pBuilder.mDeviceInformationKpiPart);
        setNetworkInfos(pBuilder.mNetworkInfos);

        // The builder's id defaults to 0 unless setId got a non-null value; with generatedId an id
        // of 0 lets ORMLite assign a new key on insert, while a copied id points at the existing
        // row.
        mId = pBuilder.mId;
        // Overwrites the field initializers with the builder's values, so the device part and
        // event are null here whenever the builder never received them.
        mDeviceKpiPart = pBuilder.mDeviceKpiPart;
        mEvent = pBuilder.mEvent;
        setBestCustomerBearer(pBuilder.mBestCustomerBearer);
    }

    /**
     * Returns an empty builder whose object fields are null, whose mId and mGroupId are 0 and
     * whose mSent is false.
     */
    public static EQBootKpi.Builder newBuilder() {
        return new EQBootKpi.Builder();
    }

    /**
     * Copies every field reference, the id and the raw data collection included, without cloning
     * any part objects; for example newBuilder(kpi).setEvent(flag).build() yields a second record
     * with the same id and the same part instances but a different flag.
     */
    public static EQBootKpi.Builder newBuilder(EQBootKpi pCopy) {

        EQBootKpi.Builder builder = new EQBootKpi.Builder();

        builder.mActivity = pCopy.mActivity;
        builder.mServiceName = pCopy.mServiceName;
        builder.mConnectionId = pCopy.mConnectionId;
        builder.mBatteryInfoStart = pCopy.mBatteryInfoStart;
        builder.mBatteryInfoEnd = pCopy.mBatteryInfoEnd;
        builder.mEventId = pCopy.mEventId;
        builder.mTechnologyStart = pCopy.mTechnologyStart;
        builder.mTechnologyEnd = pCopy.mTechnologyEnd;
        builder.mService = pCopy.mService;
        builder.mDeviceInformationKpiPart = pCopy.mDeviceInformationKpiPart;
        builder.mTimezoneId = pCopy.mTimezoneId;
        builder.mRadioInfoStart = pCopy.mRadioInfoStart;
        builder.mRadioInfoEnd = pCopy.mRadioInfoEnd;
        builder.mWifiInfoStart = pCopy.mWifiInfoStart;
        builder.mWifiInfoEnd = pCopy.mWifiInfoEnd;
        builder.mSimInfos = pCopy.mSimInfos;
        builder.mGpsInfos = pCopy.mGpsInfos;
        builder.mCustomKpiPart = pCopy.mCustomKpiPart;
        builder.mIteration = pCopy.mIteration;
        builder.mCampaignId = pCopy.mCampaignId;
        builder.mMode = pCopy.mMode;
        builder.mSessionId = pCopy.mSessionId;
        builder.mScenarioId = pCopy.mScenarioId;
        builder.mGroupId = pCopy.mGroupId;
        builder.mSent = pCopy.mSent;
        builder.mNetworkInfos = pCopy.mNetworkInfos;

        builder.mEvent = pCopy.mEvent;
        builder.mDeviceKpiPart = pCopy.mDeviceKpiPart;
        builder.mRawData = pCopy.mRawData;

        builder.mKpiVersion = pCopy.mKpiVersion;
        builder.mId = pCopy.mId;
        builder.mBestCustomerBearer = pCopy.mBestCustomerBearer;

        return builder;
    }

    /**
     * Mutable holder whose setters each store one value and return this for chaining; build() may
     * be called several times and each call makes a new EQBootKpi sharing the builder's part
     * objects.
     */
    public static final class Builder  {

        private String mKpiVersion;
        private Long mSessionId;
        private Long mScenarioId;
        private EQKpiEvents mEventId;
        /**
         * Starts at 0 so a built record counts as not yet stored unless setId supplies a value.
         */
        private int mId = 0;
        private EQService mService;
        private EQServiceMode mMode;
        private EQTechnologyKpiPart mTechnologyStart;
        private EQTechnologyKpiPart mTechnologyEnd;
        private EQActivityKpiPart mActivity;
        private Integer mConnectionId;
        private EQBatteryKpiPart mBatteryInfoStart;
        private EQBatteryKpiPart mBatteryInfoEnd;
        private DeviceInformationKpiPart mDeviceInformationKpiPart;
        private EQGpsKpiPart mGpsInfos;
        private String mTimezoneId;
        private EQNetworkKpiPart mNetworkInfos;
        private EQRadioKpiPart mRadioInfoStart;
        private EQCustomKpiPart mCustomKpiPart;
        private Collection<EQRawDataBase> mRawData;
        private EQRadioKpiPart mRadioInfoEnd;
        private EQWiFiKpiPart mWifiInfoStart;
        private EQWiFiKpiPart mWifiInfoEnd;
        private Integer mIteration;
        private EQSimKpiPart mSimInfos;
        private String mServiceName;
        /**
         * Primitive fields, so a builder that never sets them builds a record with group id 0 and
         * sent false.
         */
        private int mGroupId;
        private boolean mSent;
        private EQDeviceKpiPart mDeviceKpiPart;
        private EQBootFlag mEvent;
        private Integer mCampaignId;
        /**
         * Not persisted by ORMLite, yet carried through newBuilder(pCopy) and build().
         */
        private Integer mBestCustomerBearer;

    	public Builder setBestCustomerBearer(Integer pBestCustomerBearer) {

    		mBestCustomerBearer = pBestCustomerBearer;
    		return this;
    	}

        /**
         * A null argument leaves the id unchanged: setId(5).setId(null) keeps 5, and setId(null)
         * on a fresh builder keeps 0.
         */
        public Builder setId(@Nullable Integer pId) {
            if(pId != null) {
                this.mId = pId;
            }

            return this;
        }

        public Builder setService(EQService pService) {

            this.mService = pService;
            return this;
        }

        public Builder setMode(EQServiceMode pMode) {

            this.mMode = pMode;
            return this;
        }

        /**
         * Stores the flag as given; a null here reaches the built record's mEvent with no UNKNOWN
         * fallback, unlike the public constructor.
         */
        public Builder setEvent(EQBootFlag event) {

            this.mEvent = event;
            return this;
        }

    	public Builder setKpiVersion(String pVersion) {
        	
    		this.mKpiVersion = pVersion;
            return this;
        }

        public Builder setServiceName(String pServiceName) {

            this.mServiceName = pServiceName;
            return this;
        }

        public Builder setTimezoneId(String pTimezoneId) {

            this.mTimezoneId = pTimezoneId;
            return this;
        }

        public Builder setNetworkInfos(EQNetworkKpiPart pNetworkInfos) {

            this.mNetworkInfos = pNetworkInfos;
            return this;
        }

        public Builder setDeviceInformationKpiPart(DeviceInformationKpiPart pDeviceInformationKpiPart) {

            this.mDeviceInformationKpiPart = pDeviceInformationKpiPart;
            return this;
        }

        public Builder setSent(boolean pSent) {

            this.mSent = pSent;
            return this;
        }

        public Builder setGroupId(int pGroupId) {

            this.mGroupId = pGroupId;
            return this;
        }

        public Builder setSessionId(Long pSessionId) {

            this.mSessionId = pSessionId;
            return this;
        }

        public Builder setScenarioId(Long pScenarioId) {

            this.mScenarioId = pScenarioId;
            return this;
        }

        public Builder setRawData(Collection<EQRawDataBase> pRawData) {

            this.mRawData = pRawData;
            return this;
        }

        public Builder setIteration(Integer pIteration) {
            
            this.mIteration = pIteration;
            return this;
        }

        public Builder setCampaignId(Integer pCampaignId) {

            this.mCampaignId = pCampaignId;
            return this;
        }

        /**
         * Each call reads the builder's current values, so later setter calls affect only records
         * built afterwards.
         */
        public EQBootKpi build() {
            return new EQBootKpi(this);
        }

        public Builder setCustomKpiPart(EQCustomKpiPart pCustomKpiPart) {

            this.mCustomKpiPart = pCustomKpiPart;
            return this;
        }

        public Builder setRadioInfoEnd(EQRadioKpiPart pRadioInfoEnd) {

            this.mRadioInfoEnd = pRadioInfoEnd;
            return this;
        }

        public Builder setRadioInfoStart(EQRadioKpiPart pRadioInfoStart) {

            this.mRadioInfoStart = pRadioInfoStart;
            return this;
        }

        public Builder setWifiInfoStart(EQWiFiKpiPart pWifiInfoStart) {

            this.mWifiInfoStart = pWifiInfoStart;
            return this;
        }

        public Builder setWifiInfoEnd(EQWiFiKpiPart pWifiInfoEnd) {

            this.mWifiInfoEnd = pWifiInfoEnd;
            return this;
        }

        public Builder setSimInfos(EQSimKpiPart pSimInfos) {

            this.mSimInfos = pSimInfos;
            return this;
        }

        public Builder setGpsInfos(EQGpsKpiPart pGpsInfos) {

            this.mGpsInfos = pGpsInfos;
            return this;
        }

        public Builder setConnectionId(Integer pConnectionId) {

            this.mConnectionId = pConnectionId;
            return this;
        }

        public Builder setActivity(EQActivityKpiPart pActivity) {

            this.mActivity = pActivity;
            return this;
        }

        public Builder setEventId(EQKpiEvents pEventId) {

            this.mEventId = pEventId;
            return this;
        }

        public Builder setTechnologyStart(EQTechnologyKpiPart pTechnologyStart) {

            this.mTechnologyStart = pTechnologyStart;
            return this;
        }

        public Builder setTechnologyEnd(EQTechnologyKpiPart pTechnologyEnd) {

            this.mTechnologyEnd = pTechnologyEnd;
            return this;
        }

        public Builder setBatteryInfoStart(EQBatteryKpiPart pBatteryInfoStart) {

            this.mBatteryInfoStart = pBatteryInfoStart;
            return this;
        }

        public Builder setBatteryInfoEnd(EQBatteryKpiPart pBatteryInfoEnd) {

            this.mBatteryInfoEnd = pBatteryInfoEnd;
            return this;
        }

        /**
         * The only way for a built record to hold a device part, since the private constructor
         * replaces the field initializer with this value.
         */
        public Builder setDeviceKpiPart(EQDeviceKpiPart pDeviceKpiPart) {
            this.mDeviceKpiPart = pDeviceKpiPart;
            return this;
        }

    } // Builder pattern

    /**
     * Accessor on the event flag
     * @return the event flag
     */
    public EQBootFlag getEvent() {
        return mEvent;
    }

    /**
     * Accessor on the device context
     * @return {@link EQDeviceKpiPart} items
     */
    public EQDeviceKpiPart getDeviceKpiPart(){
    	return mDeviceKpiPart;
    }

    @Override
    public int getId(){
        // Returns the ORMLite-generated boot_id, or the copied or builder-supplied id for records
        // made through the Builder.
        return mId;
    }

    @Override
	public long getDuration() {
		// Always reports zero; the record measures no time span of its own.
		return 0;
	}
    
	@Override
	public String getFormattedKpi() {
		// Joins the flag code and the device part's own format with one semicolon: a code C and a
		// device string D give "C;D".
		return mEvent.getCode() + ";" + getDeviceKpiPart().formatKpi();
	}

    public void setBestCustomerBearer(@NonNull Integer pBearer) {
	    // Replaces any earlier value; nothing in this class reads it except getBestCustomerBearer
	    // and newBuilder(pCopy).
	    mBestCustomerBearer = pBearer;
    }

    public @Nullable Integer getBestCustomerBearer() {
    	// Null until a bearer is set, and always null on records loaded from the database, since
    	// the field is not persisted.
    	return mBestCustomerBearer;
    }
}
