/*
 * Holds one coverage measurement as a row that ORMLite maps to the coverage_kpi table, and exposes
 * it through EQCoverageData. An instance comes from the mode constructor, from the copy
 * constructor (which clone uses), from the empty constructor used for deserialisation, or from
 * Builder. Builder collects every field, and build() hands it to a private constructor that moves
 * each value onto the inherited state. newBuilder(EQCoverageKpi) goes the other way: it seeds a
 * builder from an existing KPI, so a changed copy can be built from it. A coverage KPI reports no
 * formatted text and a duration of zero.
 */
package com.v3d.equalcore.internal.kpi.base;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.full.EQCoverageData;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.Collection;

/**
 * Maps the class to the coverage_kpi table; the columns inherited from EQKpiBase are declared
 * there, and only the row key is declared here.
 */
@DatabaseTable(tableName = "coverage_kpi")
public class EQCoverageKpi extends EQKpiBase implements EQCoverageData {

    private static final long serialVersionUID = 1l;

    /**
     * The row key is filled in by ORMLite on insert because generatedId is true, so it stays at
     * the int default 0 until the row is created. Builder carries it across, so a rebuilt object
     * keeps pointing at the same row.
     */
    @DatabaseField(generatedId = true, columnName = "coverage_id")
    private int mId;

    /**
     * Fixes the service to EQService.COVERAGE whatever the caller wants; only the mode varies
     * between instances made this way.
     */
    public EQCoverageKpi(EQServiceMode pMode) {
        super(EQService.COVERAGE, pMode);
    }

    /**
     * Convert the {@link EQCoverageKpi} instance to a represented String
     *
     * @return Always null for coverage KPIs
     */
    @Override
    public String getFormattedKpi() {
        return null;
    }

    /**
     * Clone object
     *
     * @return Cloned object
     */
    @Override
    public Object clone() {
        // Builds the copy through the copy constructor rather than super.clone(), so what gets
        // copied is decided by EQKpiBase's copy constructor.
        return new EQCoverageKpi(this);
    }

    /**
     * Coverage KPIs have no duration
     *
     * @return Always 0
     */
    @Override
    public long getDuration() {
        return 0;
    }

    /**
     * Public empty constructor for deserialisation
     */
    @Deprecated
    public EQCoverageKpi() {
    }

    /**
     * Clone constructor
     *
     * @param pSource Source to copy
     */
    public EQCoverageKpi(EQCoverageKpi pSource) {
        // Adds no copying of its own: every field that reaches the new object is copied by the
        // superclass constructor.
        super(pSource);
    }

    ////////////////////////////////////////////////////////////////
    //// Get
    ////////////////////////////////////////////////////////////////

    /**
     * KPI auto increment id
     *
     * @return int
     */
    @Override
    public int getId() {
        return mId;
    }

    ////////////////////////////////////////////////////////////////
    //// Builder
    ////////////////////////////////////////////////////////////////

    /**
     * Private constructor for builder
     *
     * @param pBuilder Builder for instantiation
     */
    private EQCoverageKpi(Builder pBuilder) {
        // Moves each builder value onto the new object in a fixed sequence, reading through
        // Builder's private static getters. A field never set on the builder arrives here as null,
        // or as 0 or false for the primitive ones, and is passed through unchanged.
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
        // mKpiVersion, mServiceName, mTimezoneId, mConnectionId and mRawData are inherited fields
        // written directly instead of through a setter, so any logic in a matching setter of the
        // base class does not run for them.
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
        // getRawData returns a raw Collection, so this assignment is unchecked. The element type
        // rests only on setRawData accepting Collection<EQRawDataBase>.
        mRawData = Builder.getRawData(pBuilder);
        setSent(Builder.getSent(pBuilder));
        setDeviceInformationKpiPart(Builder.getDeviceInformationKpiPart(pBuilder));
        // Assigned last and taken straight from the builder; unless setId was called this is 0,
        // the same value an object not yet inserted holds.
        mId = Builder.getId(pBuilder);
    }

    /**
     * Return a builder to generate {@link EQCoverageKpi}
     *
     * @return Builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies every field the private constructor reads, so newBuilder(k).build() yields an object
     * with the same values as k, id included. Only references are copied, so the parts and the raw
     * data collection are shared between the source and anything built from this builder. A null
     * pKpi throws NullPointerException at the first field read.
     */
    public static Builder newBuilder(EQCoverageKpi pKpi) {
        Builder builder = new Builder();

        builder.mActivity = pKpi.mActivity;
        builder.mRadioInfoStart = pKpi.mRadioInfoStart;
        builder.mRadioInfoEnd = pKpi.mRadioInfoEnd;
        builder.mWifiInfoStart = pKpi.mWifiInfoStart;
        builder.mWifiInfoEnd = pKpi.mWifiInfoEnd;
        builder.mTechnologyStart = pKpi.mTechnologyStart;
        builder.mTechnologyEnd = pKpi.mTechnologyEnd;
        builder.mSessionId = pKpi.mSessionId;
        builder.mScenarioId = pKpi.mScenarioId;
        builder.mBatteryInfoStart = pKpi.mBatteryInfoStart;
        builder.mBatteryInfoEnd = pKpi.mBatteryInfoEnd;
        builder.mSimInfos = pKpi.mSimInfos;
        builder.mGpsInfos = pKpi.mGpsInfos;
        builder.mCustomKpiPart = pKpi.mCustomKpiPart;
        builder.mKpiVersion = pKpi.mKpiVersion;
        builder.mService = pKpi.mService;
        builder.mServiceName = pKpi.mServiceName;
        builder.mTimezoneId = pKpi.mTimezoneId;
        builder.mMode = pKpi.mMode;
        builder.mConnectionId = pKpi.mConnectionId;
        builder.mIteration = pKpi.mIteration;
        builder.mCampaignId = pKpi.mCampaignId;
        builder.mGroupId = pKpi.mGroupId;
        builder.mEventId = pKpi.mEventId;
        // The collection itself is shared, not its elements one by one: adding to it through
        // either object changes what both see.
        builder.mRawData = pKpi.mRawData;
        builder.mSent = pKpi.mSent;
        builder.mDeviceInformationKpiPart = pKpi.mDeviceInformationKpiPart;
        // Keeping the source id means a KPI built from this builder stands for the same database
        // row as pKpi.
        builder.mId = pKpi.mId;

        return builder;
    }

    /**
     * Builder class for {@link EQCoverageKpi}
     */
    public static final class Builder {

        /**
         * Builder fields start at Java defaults: null for the object fields, 0 for mId and
         * mGroupId, and false for mSent. build() sends them on exactly as they are.
         */
        private int mId;

        private EQActivityKpiPart mActivity;
        private EQRadioKpiPart mRadioInfoStart;
        private EQRadioKpiPart mRadioInfoEnd;
        private EQWiFiKpiPart mWifiInfoStart;
        private EQWiFiKpiPart mWifiInfoEnd;
        private EQTechnologyKpiPart mTechnologyStart;
        private EQTechnologyKpiPart mTechnologyEnd;
        /**
         * The ids, connection, iteration and campaign are boxed, so "not set" stays null. mGroupId
         * is a primitive and therefore reads 0 when never set.
         */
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

        /**
         * Build method for builder
         *
         * @return Instance of {@link EQCoverageKpi}
         */
        public EQCoverageKpi build() {
            // Can be called more than once; each call returns a new KPI, but all of them share the
            // same part objects and raw data collection held by this builder.
            return new EQCoverageKpi(this);
        }

////////////////////////////////////////////////
//// Getters
////////////////////////////////////////////////

        private static EQActivityKpiPart getActivity(Builder pInstance) {
            // These static getters are private and only the private EQCoverageKpi constructor
            // calls them, which keeps the builder's state readable solely while building.
            return pInstance.mActivity;
        }

        private static EQRadioKpiPart getRadioInfoStart(Builder pInstance) {
            return pInstance.mRadioInfoStart;
        }

        private static EQRadioKpiPart getRadioInfoEnd(Builder pInstance) {
            return pInstance.mRadioInfoEnd;
        }

        private static EQWiFiKpiPart getWifiInfoStart(Builder pInstance) {
            return pInstance.mWifiInfoStart;
        }

        private static EQWiFiKpiPart getWifiInfoEnd(Builder pInstance) {
            return pInstance.mWifiInfoEnd;
        }

        private static EQTechnologyKpiPart getTechnologyStart(Builder pInstance) {
            return pInstance.mTechnologyStart;
        }

        private static EQTechnologyKpiPart getTechnologyEnd(Builder pInstance) {
            return pInstance.mTechnologyEnd;
        }

        private static Long getSessionId(Builder pInstance) {
            return pInstance.mSessionId;
        }

        private static Long getScenarioId(Builder pInstance) {
            return pInstance.mScenarioId;
        }

        private static EQBatteryKpiPart getBatteryInfoStart(Builder pInstance) {
            return pInstance.mBatteryInfoStart;
        }

        private static EQBatteryKpiPart getBatteryInfoEnd(Builder pInstance) {
            return pInstance.mBatteryInfoEnd;
        }

        private static EQSimKpiPart getSimInfos(Builder pInstance) {
            return pInstance.mSimInfos;
        }

        private static EQGpsKpiPart getGpsInfos(Builder pInstance) {
            return pInstance.mGpsInfos;
        }

        private static EQCustomKpiPart getCustomKpiPart(Builder pInstance) {
            return pInstance.mCustomKpiPart;
        }

        private static String getKpiVersion(Builder pInstance) {
            return pInstance.mKpiVersion;
        }

        private static EQService getService(Builder pInstance) {
            return pInstance.mService;
        }

        private static String getServiceName(Builder pInstance) {
            return pInstance.mServiceName;
        }

        private static String getTimezoneId(Builder pInstance) {
            return pInstance.mTimezoneId;
        }

        private static EQServiceMode getMode(Builder pInstance) {
            return pInstance.mMode;
        }

        private static Integer getConnectionId(Builder pInstance) {
            return pInstance.mConnectionId;
        }

        private static Integer getIteration(Builder pInstance) {
            return pInstance.mIteration;
        }

        private static Integer getCampaignId(Builder pInstance) {
            return pInstance.mCampaignId;
        }

        private static int getGroupId(Builder pInstance) {
            return pInstance.mGroupId;
        }

        private static EQKpiEvents getEventId(Builder pInstance) {
            return pInstance.mEventId;
        }

        /**
         * Declared with the raw Collection type, which drops the EQRawDataBase element type set
         * through setRawData.
         */
        private static Collection getRawData(Builder pInstance) {
            return pInstance.mRawData;
        }

        private static boolean getSent(Builder pInstance) {
            return pInstance.mSent;
        }

        private static DeviceInformationKpiPart getDeviceInformationKpiPart(Builder pInstance) {
            return pInstance.mDeviceInformationKpiPart;
        }

        private static int getId(Builder pInstance) {
            return pInstance.mId;
        }

////////////////////////////////////////////////
//// Setters
////////////////////////////////////////////////

        public Builder setActivity(EQActivityKpiPart pActivity) {
            // Each setter stores its argument without checks and returns this, so calls can be
            // chained. A second call for the same field replaces the first value, and passing null
            // clears it.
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

        /**
         * Takes a primitive int, so unlike the boxed ids it cannot be reset to null; the smallest
         * "empty" value here is 0.
         */
        public Builder setGroupId(int pGroupId) {
            mGroupId = pGroupId;
            return this;
        }

        public Builder setEventId(EQKpiEvents pEventId) {
            mEventId = pEventId;
            return this;
        }

        public Builder setRawData(Collection<EQRawDataBase> pRawData) {
            // Stores the caller's collection reference, not a copy. Changes the caller makes to it
            // after build() are visible in the built KPI.
            mRawData = pRawData;
            return this;
        }

        public Builder setSent(boolean pSent) {
            // Carried into the KPI through setSent; newBuilder copies the source's flag, so a
            // rebuilt KPI keeps that state unless this is called.
            mSent = pSent;
            return this;
        }

        public Builder setDeviceInformationKpiPart(DeviceInformationKpiPart pDeviceInformationKpiPart) {
            mDeviceInformationKpiPart = pDeviceInformationKpiPart;
            return this;
        }

        public Builder setId(int pId) {
            // Normally left alone, since the database assigns the id on insert. Setting it ties
            // the built object to an existing row, for example when a KPI is rebuilt from a stored
            // one.
            mId = pId;
            return this;
        }
    }
}
