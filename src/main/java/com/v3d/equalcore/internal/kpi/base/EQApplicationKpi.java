/*
 * Stores one application's usage record as an OrmLite row in the application_kpi table, linked to
 * a separate application_kpipart row that holds the application figures. Instances are built
 * through Builder: its setters collect the parts and base-class attributes, build() hands the
 * Builder to the private constructor, and that constructor copies each value onto the entity.
 * newBuilder(existing) reverses this by loading every field of an existing record into a fresh
 * Builder. The application getters all delegate to the application part, which is created on
 * demand when it is missing.
 */
package com.v3d.equalcore.internal.kpi.base;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.full.EQApplicationData;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiBaseFull;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.enums.EQPriorirtyAggregate;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQApplicationKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQNetworkKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.Collection;

/**
 * OrmLite maps this class to the application_kpi table; the no-argument constructor below lets it
 * create instances when reading rows.
 */
@DatabaseTable(tableName = "application_kpi")
public class EQApplicationKpi extends EQKpiBaseFull implements EQApplicationData {
    private static final long serialVersionUID = 1L;
    /**
     * OrmLite assigns this key on insert because generatedId is true; a record made by the Builder
     * carries whatever id was set there, or 0 if none was.
     */
    @DatabaseField(columnName = "LIBRARY_PACKAGE_NAME", generatedId = true)
    private int mId;
    /**
     * Stored as the id of a row in application_kpipart. foreignAutoCreate inserts that row when
     * the record is saved, foreignAutoRefresh loads it back when the record is read, and the
     * column definition deletes this row when the referenced part row is deleted.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignAutoCreate = true,
        canBeNull = false, columnDefinition = "integer references application_kpipart (application_part_id) on delete cascade", columnName = "application_kpipart")
    private EQApplicationKpiPart mApplicationKpiPart = new EQApplicationKpiPart();

    /**
     * Default constructor.
     *
     * <p>Used by OrmLite.
     * <p><strong>Do not use it if you don't know what you're doing!!</strong>.
     */
    @Deprecated
    public EQApplicationKpi() {
    }

    /**
     * The constructor to use.
     *
     * @param pBuilder the builder to use
     */
    private EQApplicationKpi(Builder pBuilder) {
        // Instantiate the composition parts
        setActivity(pBuilder.mActivity);
        // The base-class setters are used for most values, while a few fields such as the KPI
        // version and service name are assigned directly because they are visible here.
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

        // Instantiate local attributes from base class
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

        // Instantiate our local attribute
        mId = pBuilder.mId;
        // A Builder whose application part was never set passes null here; getApplicationKpiPart
        // later replaces that null with an empty part.
        setApplicationKpiPart(pBuilder.mApplicationKpiPart);
    }

    /**
     * Passes the APPLICATION service, SLM mode and BEARER_AND_WIFI aggregation priority to the
     * base constructor; the pServiceMode argument is not used in that call.
     */
    public EQApplicationKpi(EQServiceMode pServiceMode) {
        // Attributes from base class
        super(EQService.APPLICATION, EQServiceMode.SLM, EQPriorirtyAggregate.BEARER_AND_WIFI);
    }

    /**
     * Every Builder field starts unset: null for objects, 0 for mGroupId and mId, false for mSent.
     */
    public static Builder newBuilder() {

        return new Builder();
    }

    /**
     * Copies references, not contents: the record and anything built from this Builder share the
     * same part objects and raw-data collection, so changing a part through one changes it for the
     * other.
     */
    public static Builder newBuilder(EQApplicationKpi pApplicationKpi) {
        Builder lReturn = new Builder();

        lReturn.mActivity = pApplicationKpi.mActivity;
        lReturn.mRadioInfoStart = pApplicationKpi.mRadioInfoStart;
        lReturn.mRadioInfoEnd = pApplicationKpi.mRadioInfoEnd;
        lReturn.mWifiInfoStart = pApplicationKpi.mWifiInfoStart;
        lReturn.mWifiInfoEnd = pApplicationKpi.mWifiInfoEnd;
        lReturn.mTechnologyStart = pApplicationKpi.mTechnologyStart;
        lReturn.mTechnologyEnd = pApplicationKpi.mTechnologyEnd;
        lReturn.mSessionId = pApplicationKpi.mSessionId;
        lReturn.mScenarioId = pApplicationKpi.mScenarioId;
        lReturn.mBatteryInfoStart = pApplicationKpi.mBatteryInfoStart;
        lReturn.mBatteryInfoEnd = pApplicationKpi.mBatteryInfoEnd;
        lReturn.mSimInfos = pApplicationKpi.mSimInfos;
        lReturn.mGpsInfos = pApplicationKpi.mGpsInfos;
        lReturn.mCustomKpiPart = pApplicationKpi.mCustomKpiPart;
        lReturn.mKpiVersion = pApplicationKpi.mKpiVersion;
        lReturn.mService = pApplicationKpi.mService;
        lReturn.mServiceName = pApplicationKpi.mServiceName;
        lReturn.mTimezoneId = pApplicationKpi.mTimezoneId;
        lReturn.mMode = pApplicationKpi.mMode;
        lReturn.mConnectionId = pApplicationKpi.mConnectionId;
        lReturn.mIteration = pApplicationKpi.mIteration;
        lReturn.mCampaignId = pApplicationKpi.mCampaignId;
        lReturn.mGroupId = pApplicationKpi.mGroupId;
        lReturn.mEventId = pApplicationKpi.mEventId;
        lReturn.mRawData = pApplicationKpi.mRawData;
        lReturn.mSent = pApplicationKpi.mSent;
        lReturn.mDeviceInformationKpiPart = pApplicationKpi.mDeviceInformationKpiPart;
        lReturn.mNetworkInfos = pApplicationKpi.mNetworkInfos;

        // The id is copied too, so build() yields a record with the same key as pApplicationKpi
        // unless setId is called first.
        lReturn.mId = pApplicationKpi.mId;
        lReturn.mApplicationKpiPart = pApplicationKpi.mApplicationKpiPart;
        return lReturn;
    }

    @Override
    public int getId() {
        return mId;
    }

    /**
     * Lazily creates an empty part so that every getter below has an object to read, even on a
     * record loaded without its part or built without one.
     */
    public EQApplicationKpiPart getApplicationKpiPart() {
        if (mApplicationKpiPart == null) {
            mApplicationKpiPart = new EQApplicationKpiPart();
        }
        return mApplicationKpiPart;
    }

    /**
     * The parameter is marked NonNull, but the assignment is not checked; a null stored here is
     * still replaced by the getter above on the next read.
     */
    public void setApplicationKpiPart(@NonNull EQApplicationKpiPart pApplicationKpi) {
        mApplicationKpiPart = pApplicationKpi;
    }

    /**
     * The name, version and package getters below all read through getApplicationKpiPart, so none
     * of them sees a null part.
     */
    @Override
    public String getAppPackage() {
        return getApplicationKpiPart().getAppPackage();
    }

    @Override
    public String getAppName() {
        return getApplicationKpiPart().getAppName();
    }

    @Override
    public String getAppVersion() {
        return getApplicationKpiPart().getAppVersion();
    }

    @Override
    public long getVolumeUp() {
        return getApplicationKpiPart().getVolUp();
    }

    /**
     * The part's upload activity time is read with intValue() and then widened to long for the
     * return type.
     */
    @Override
    public long getUploadTime() {
        return getApplicationKpiPart().getActivityTimeUp().intValue();
    }

    @Override
    public long getVolumeDo() {
        return getApplicationKpiPart().getVolDo();
    }

    @Override
    public long getDownloadTime() {
        return getApplicationKpiPart().getActivityTimeDo().intValue();
    }

    @Override
    public boolean isForeground() {
        return getApplicationKpiPart().isForeground();
    }

    /**
     * Like the upload and download times, the foreground time is read through intValue() and then
     * widened.
     */
    @Override
    public long getFgTime() {
        return getApplicationKpiPart().getFgTime().intValue();
    }

    /**
     * Reports the part's run time as the background time.
     */
    @Override
    public long getBgTime() {
        return getApplicationKpiPart().getRunTime().intValue();
    }

    /**
     * The text comes entirely from the application part's formatKpi; no base-class fields are
     * added to it.
     */
    @Override
    public String getFormattedKpi() {
        return getApplicationKpiPart().formatKpi();
    }

    /**
     * Always 0 for this record type.
     */
    @Override
    public long getDuration() {
        return 0;
    }

    /**
     * A fluent collector: each setter stores one value and returns this, so calls can be chained
     * before build(). Setting a value twice keeps the last one.
     */
    public static final class Builder {
        // Composition KPI Parts
        private EQApplicationKpiPart mApplicationKpiPart;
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

        // From base class
        private String mKpiVersion;
        private EQService mService;
        private String mServiceName;
        private String mTimezoneId;
        private EQServiceMode mMode;
        private Integer mConnectionId;
        private Integer mIteration;
        private Integer mCampaignId;
        /**
         * A primitive, unlike the boxed ids above it, so an unset group id reaches the record as 0
         * rather than null.
         */
        private int mGroupId;
        private EQKpiEvents mEventId;
        private Collection<EQRawDataBase> mRawData;
        private boolean mSent;

        private DeviceInformationKpiPart mDeviceInformationKpiPart;
        private EQNetworkKpiPart mNetworkInfos;

        // From our local attribute
        private int mId;

        /**
         * Private so that Builders are obtained only through the two newBuilder factories.
         */
        private Builder() {
        }

        /**
         * Each call creates a new record from the Builder's current values, so one Builder can
         * produce several records that share the same part objects.
         */
        public EQApplicationKpi build() {

            return new EQApplicationKpi(this);
        }

        /**
         * Leaving this unset yields a null part in the built record, which getApplicationKpiPart
         * then replaces with an empty one.
         */
        public Builder setApplicationKpiPart(EQApplicationKpiPart pApplicationKpiPart) {
            mApplicationKpiPart = pApplicationKpiPart;
            return this;
        }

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

        /**
         * The collection is stored as given and is assigned directly to the record's mRawData by
         * the constructor.
         */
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
         * Lets a caller give a built record a key, for example to keep the id copied by
         * newBuilder(existing) or to replace it.
         */
        public Builder setId(int pId) {
            mId = pId;

            return this;
        }
    }
}
