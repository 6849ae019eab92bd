/*
 * Holds one ISHO measurement record as an ORMLite row in the isho_kpi table, linking the shared
 * KPI data kept by the base class to an EQIshoKpiPart stored in its own table. Records come from
 * the mode constructor, from the no-argument constructor when rows are read back, or from the
 * nested Builder. A Builder gathers every field, either through chained setters or by
 * newBuilder(EQIshoKpi) copying an existing record. build() then hands the builder to the private
 * constructor, which pushes each value onto the new record. Only references move along this path,
 * so copies share their part objects with their source.
 */
package com.v3d.equalcore.internal.kpi.base;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.full.EQIshoData;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiBaseFull;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.enums.EQPriorirtyAggregate;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQIshoKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQNetworkKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.Collection;

/**
 * ISHO KPI definition
 *
 */
@DatabaseTable(tableName = "isho_kpi")
public class EQIshoKpi extends EQKpiBaseFull implements EQIshoData {

    /**
     * Serial Id
     */
    private static final long serialVersionUID = 1L;

    /**
     * Foreign key to the isho_kpipart row that holds the ISHO values. With foreignAutoRefresh the
     * part is loaded whenever this record is read. With foreignAutoCreate the part is inserted
     * first when this record is created and the part has no id yet. canBeNull=false means a record
     * cannot be stored without a part. The on delete cascade in the column definition makes the
     * database delete this record when its part row is deleted. The initializer gives each
     * constructed record an empty part, which the builder path then replaces.
     */
    @DatabaseField(
            foreign = true,
            columnName = "isho_kpipart",
            foreignAutoRefresh = true,
            foreignAutoCreate = true,
            canBeNull = false,
            columnDefinition = "integer references isho_kpipart (isho_part_id) on delete cascade")
    private EQIshoKpiPart mIshoKpiPart = new EQIshoKpiPart();

    /**
     * Primary key that ORMLite fills when the row is created, so a record not yet stored holds 0.
     * Builder copies carry this value over unchanged.
     */
    @DatabaseField(generatedId = true, columnName ="isho_id")
    private int mId;

    /**
     * Starts an empty builder. Every object field is null, group id and id are 0, and sent is
     * false until set.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String getFormattedKpi() {
        // The text form comes entirely from the ISHO part. If the part is null, as after building
        // without setIshoKpiPart, this throws NullPointerException.
        return getIshoKpiPart().formatKpi();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getId() {
        return mId;
    }

    /**
     * @return Converted part data
     */
    public EQIshoKpiPart getIshoKpiPart() {
        // Returns the stored part itself, not a copy, so changes made through it alter this
        // record.
        return mIshoKpiPart;
    }

    /**
     * Fixes the service to ISHO and the aggregate priority to BEARER, leaving only the mode to
     * vary. The part field keeps its fresh empty EQIshoKpiPart.
     */
    public EQIshoKpi(EQServiceMode mode) {
        super(EQService.ISHO, mode, EQPriorirtyAggregate.BEARER);
    }

    /**
     * Default Constructor
     */
    @Deprecated
    public EQIshoKpi(){
        //Nothing
    }

    /**
     * Copies every builder value onto the new record, including nulls for fields that were never
     * set, so unset values overwrite rather than keep defaults. The superclass is set up by its
     * no-argument constructor here, and no aggregate priority is passed. Service and mode come
     * from the builder instead of being fixed as in the mode constructor, so a builder without
     * setService yields a null service.
     */
    private EQIshoKpi(Builder builder) {
        // Each line pairs an inherited setter or field with the matching static getter. A new
        // field must be added here, in newBuilder(EQIshoKpi) and in Builder, or copies will not
        // carry it.
        setActivity(Builder.getActivity(builder));
        setRadioInfoStart(Builder.getRadioInfoStart(builder));
        setRadioInfoEnd(Builder.getRadioInfoEnd(builder));
        setWifiInfoStart(Builder.getWifiInfoStart(builder));
        setWifiInfoEnd(Builder.getWifiInfoEnd(builder));
        setTechnologyStart(Builder.getTechnologyStart(builder));
        setTechnologyEnd(Builder.getTechnologyEnd(builder));
        setSessionId(Builder.getSessionId(builder));
        setScenarioId(Builder.getScenarioId(builder));
        setBatteryInfoStart(Builder.getBatteryInfoStart(builder));
        setBatteryInfoEnd(Builder.getBatteryInfoEnd(builder));
        setSimInfos(Builder.getSimInfos(builder));
        setGpsInfos(Builder.getGpsInfos(builder));
        setCustomKpiPart(Builder.getCustomKpiPart(builder));
        mKpiVersion = Builder.getKpiVersion(builder);
        setService(Builder.getService(builder));
        mServiceName = Builder.getServiceName(builder);
        mTimezoneId = Builder.getTimezoneId(builder);
        setMode(Builder.getMode(builder));
        mConnectionId = Builder.getConnectionId(builder);
        setIteration(Builder.getIteration(builder));
        setCampaignId(Builder.getCampaignId(builder));
        setGroupId(Builder.getGroupId(builder));
        setEventId(Builder.getEventId(builder));
        mRawData = Builder.getRawData(builder);
        setSent(Builder.getSent(builder));
        setDeviceInformationKpiPart(Builder.getDeviceInformationKpiPart(builder));
        setNetworkInfos(Builder.getNetworkInfos(builder));
        // Carrying the id over means a copy built through newBuilder(EQIshoKpi) has the same
        // primary key value as its source.
        mId = Builder.getId(builder);
        // Runs last and replaces the empty part from the field initializer. If the builder holds
        // no part, the record ends with a null part. Callers must therefore set a part before
        // build() for getFormattedKpi to work and for the non-nullable column to accept the row.
        mIshoKpiPart = Builder.getIshoKpiPart(builder);
    }

    /**
     * ISHO aggregate doesn't support duration
     */
    @Override
    public long getDuration() {
        // Returns 0 for every record, whatever timing data the inherited parts hold.
        return 0;
    }


    /**
     * Loads a new builder with every field of an existing record so that selected values can be
     * changed before build(). Only references are copied: the parts, the raw data collection and
     * the ISHO part are the same objects in the source, the builder and any record built from it.
     * A null ishoKpi throws NullPointerException at the first field read.
     */
    public static Builder newBuilder(EQIshoKpi ishoKpi) {
        Builder builder = new Builder();
        // Reads the inherited fields directly, bypassing any getters, so values come across
        // exactly as stored.
        Builder.assignActivity(builder, ishoKpi.mActivity);
        Builder.assignRadioInfoStart(builder, ishoKpi.mRadioInfoStart);
        Builder.assignRadioInfoEnd(builder, ishoKpi.mRadioInfoEnd);
        Builder.assignWifiInfoStart(builder, ishoKpi.mWifiInfoStart);
        Builder.assignWifiInfoEnd(builder, ishoKpi.mWifiInfoEnd);
        Builder.assignTechnologyStart(builder, ishoKpi.mTechnologyStart);
        Builder.assignTechnologyEnd(builder, ishoKpi.mTechnologyEnd);
        Builder.assignSessionId(builder, ishoKpi.mSessionId);
        Builder.assignScenarioId(builder, ishoKpi.mScenarioId);
        Builder.assignBatteryInfoStart(builder, ishoKpi.mBatteryInfoStart);
        Builder.assignBatteryInfoEnd(builder, ishoKpi.mBatteryInfoEnd);
        Builder.assignSimInfos(builder, ishoKpi.mSimInfos);
        Builder.assignGpsInfos(builder, ishoKpi.mGpsInfos);
        Builder.assignCustomKpiPart(builder, ishoKpi.mCustomKpiPart);
        Builder.assignKpiVersion(builder, ishoKpi.mKpiVersion);
        Builder.assignService(builder, ishoKpi.mService);
        Builder.assignServiceName(builder, ishoKpi.mServiceName);
        Builder.assignTimezoneId(builder, ishoKpi.mTimezoneId);
        Builder.assignMode(builder, ishoKpi.mMode);
        Builder.assignConnectionId(builder, ishoKpi.mConnectionId);
        Builder.assignIteration(builder, ishoKpi.mIteration);
        Builder.assignCampaignId(builder, ishoKpi.mCampaignId);
        Builder.assignGroupId(builder, ishoKpi.mGroupId);
        Builder.assignEventId(builder, ishoKpi.mEventId);
        // The raw data collection itself is handed over, so adding or removing entries later shows
        // in both the source and the copy.
        Builder.assignRawData(builder, ishoKpi.mRawData);
        Builder.assignSent(builder, ishoKpi.mSent);
        Builder.assignNetworkInfos(builder, ishoKpi.mNetworkInfos);
        Builder.assignDeviceInformationKpiPart(builder, ishoKpi.mDeviceInformationKpiPart);
        // Copying the id keeps the source's primary key. Call setId on the returned builder to
        // give the copy a different one.
        Builder.assignId(builder, ishoKpi.mId);
        // The ISHO part goes last and is the same object as in the source, so editing the copy's
        // part also edits the source's.
        Builder.assignIshoKpiPart(builder, ishoKpi.mIshoKpiPart);
        return builder;
    }

    /**
     * Mutable holder for every field a record needs. Setters return the builder for chaining, and
     * build() can be called repeatedly, each call making a new record from the current values. The
     * builder does no validation, so any combination of nulls passes through to the record.
     */
    public final static class Builder {
        private EQWiFiKpiPart mWifiInfoStart;
        private EQActivityKpiPart mActivity;
        private EQServiceMode mMode;
        private EQNetworkKpiPart mNetworkInfos;
        private Collection<EQRawDataBase> mRawData;
        /**
         * Boxed, like iteration and campaign id, so an unset value reaches the record as null.
         */
        private Integer mConnectionId;
        private Integer mIteration;
        private Integer mCampaignId;
        /**
         * Primitive, so an unset group id reaches the record as 0 rather than null.
         */
        private int mGroupId;
        private EQGpsKpiPart mGpsInfos;
        private EQTechnologyKpiPart mTechnologyEnd;
        private EQSimKpiPart mSimInfos;
        private EQWiFiKpiPart mWifiInfoEnd;
        private EQTechnologyKpiPart mTechnologyStart;
        private EQBatteryKpiPart mBatteryInfoStart;
        private EQBatteryKpiPart mBatteryInfoEnd;
        private EQCustomKpiPart mCustomKpiPart;
        private EQRadioKpiPart mRadioInfoEnd;
        private EQRadioKpiPart mRadioInfoStart;
        private EQKpiEvents mEventId;
        /**
         * False unless set, so built records start as not sent.
         */
        private boolean mSent;
        private DeviceInformationKpiPart mDeviceInformationKpiPart;
        private String mKpiVersion;
        private EQService mService;
        private String mServiceName;
        private String mTimezoneId;
        private Long mSessionId;
        private Long mScenarioId;
        /**
         * 0 unless set or copied. A copy made through newBuilder(EQIshoKpi) keeps the source's key
         * here.
         */
        private int mId;
        /**
         * Null unless set or copied. The record needs one before it can be stored or formatted.
         */
        private EQIshoKpiPart mIshoKpiPart;

        public Builder() {
            //Empty constructor
        }

        /**
         * Setter for
         *
         * @param activity Data to set
         * @return builder to continue configuration
         */
        public Builder setActivity(EQActivityKpiPart activity) {
            mActivity = activity;
            return this;
        }

        /**
         * Setter for
         *
         * @param wifiInfoStart Data to set
         * @return builder to continue configuration
         */
        public Builder setWifiInfoStart(EQWiFiKpiPart wifiInfoStart) {
            mWifiInfoStart = wifiInfoStart;
            return this;
        }

        /**
         * Setter for
         *
         * @param radioInfoEnd Data to set
         * @return builder to continue configuration
         */
        public Builder setRadioInfoEnd(EQRadioKpiPart radioInfoEnd) {
            mRadioInfoEnd = radioInfoEnd;
            return this;
        }

        /**
         * Setter for
         *
         * @param radioInfoStart Data to set
         * @return builder to continue configuration
         */
        public Builder setRadioInfoStart(EQRadioKpiPart radioInfoStart) {
            mRadioInfoStart = radioInfoStart;
            return this;
        }

        /**
         * Setter for
         *
         * @param mode Data to set
         * @return builder to continue configuration
         */
        public Builder setMode(EQServiceMode mode) {
            mMode = mode;
            return this;
        }

        /**
         * Setter for
         *
         * @param networkInfos Data to set
         * @return builder to continue configuration
         */
        public Builder setNetworkInfos(EQNetworkKpiPart networkInfos) {
            mNetworkInfos = networkInfos;
            return this;
        }

        /**
         * Setter for
         *
         * @param rawData Data to set
         * @return builder to continue configuration
         */
        public Builder setRawData(Collection<EQRawDataBase> rawData) {
            // Keeps the given collection itself, so later changes the caller makes to it also
            // change the built record's raw data.
            mRawData = rawData;
            return this;
        }

        /**
         * Setter for
         *
         * @param connectionId Data to set
         * @return builder to continue configuration
         */
        public Builder setConnectionId(Integer connectionId) {
            // Passing null is allowed and leaves the record's connection id null.
            mConnectionId = connectionId;
            return this;
        }

        /**
         * Setter for
         *
         * @param iteration Data to set
         * @return builder to continue configuration
         */
        public Builder setIteration(Integer iteration) {
            mIteration = iteration;
            return this;
        }

        /**
         * Setter for
         *
         * @param campaignId Data to set
         * @return builder to continue configuration
         */
        public Builder setCampaignId(Integer campaignId) {
            mCampaignId = campaignId;
            return this;
        }

        /**
         * Setter for
         *
         * @param groupId Data to set
         * @return builder to continue configuration
         */
        public Builder setGroupId(int groupId) {
            // Takes a primitive, so the group id can be reset to 0 but never to null.
            mGroupId = groupId;
            return this;
        }

        /**
         * Setter for
         *
         * @param gpsInfos Data to set
         * @return builder to continue configuration
         */
        public Builder setGpsInfos(EQGpsKpiPart gpsInfos) {
            mGpsInfos = gpsInfos;
            return this;
        }

        /**
         * Setter for
         *
         * @param technologyEnd Data to set
         * @return builder to continue configuration
         */
        public Builder setTechnologyEnd(EQTechnologyKpiPart technologyEnd) {
            mTechnologyEnd = technologyEnd;
            return this;
        }

        /**
         * Setter for
         *
         * @param simInfos Data to set
         * @return builder to continue configuration
         */
        public Builder setSimInfos(EQSimKpiPart simInfos) {
            mSimInfos = simInfos;
            return this;
        }

        /**
         * Setter for
         *
         * @param wifiInfoEnd Data to set
         * @return builder to continue configuration
         */
        public Builder setWifiInfoEnd(EQWiFiKpiPart wifiInfoEnd) {
            mWifiInfoEnd = wifiInfoEnd;
            return this;
        }

        /**
         * Setter for
         *
         * @param technologyStart Data to set
         * @return builder to continue configuration
         */
        public Builder setTechnologyStart(EQTechnologyKpiPart technologyStart) {
            mTechnologyStart = technologyStart;
            return this;
        }

        /**
         * Setter for
         *
         * @param batteryInfoStart Data to set
         * @return builder to continue configuration
         */
        public Builder setBatteryInfoStart(EQBatteryKpiPart batteryInfoStart) {
            mBatteryInfoStart = batteryInfoStart;
            return this;
        }

        /**
         * Setter for
         *
         * @param batteryInfoEnd Data to set
         * @return builder to continue configuration
         */
        public Builder setBatteryInfoEnd(EQBatteryKpiPart batteryInfoEnd) {
            mBatteryInfoEnd = batteryInfoEnd;
            return this;
        }

        /**
         * Setter for
         *
         * @param customKpiPart Data to set
         * @return builder to continue configuration
         */
        public Builder setCustomKpiPart(EQCustomKpiPart customKpiPart) {
            mCustomKpiPart = customKpiPart;
            return this;
        }

        /**
         * Setter for
         *
         * @param eventId Data to set
         * @return builder to continue configuration
         */
        public Builder setEventId(EQKpiEvents eventId) {
            mEventId = eventId;
            return this;
        }

        /**
         * Setter for
         *
         * @param deviceInformationKpiPart Data to set
         * @return builder to continue configuration
         */
        public Builder setDeviceInformationKpiPart(DeviceInformationKpiPart deviceInformationKpiPart) {
            mDeviceInformationKpiPart = deviceInformationKpiPart;
            return this;
        }

        /**
         * Setter for
         *
         * @param sent Data to set
         * @return builder to continue configuration
         */
        public Builder setSent(boolean sent) {
            // Lets a copy be marked as sent or not sent independently of its source's flag.
            mSent = sent;
            return this;
        }

        /**
         * Setter for
         *
         * @param kpiVersion Data to set
         * @return builder to continue configuration
         */
        public Builder setKpiVersion(String kpiVersion) {
            mKpiVersion = kpiVersion;
            return this;
        }

        /**
         * Setter for
         *
         * @param service Data to set
         * @return builder to continue configuration
         */
        public Builder setService(EQService service) {
            // Needed on the builder path because the private constructor does not fix the service
            // to ISHO the way the mode constructor does.
            mService = service;
            return this;
        }

        /**
         * Setter for
         *
         * @param serviceName Data to set
         * @return builder to continue configuration
         */
        public Builder setServiceName(String serviceName) {
            mServiceName = serviceName;
            return this;
        }

        /**
         * Setter for
         *
         * @param timezoneId Data to set
         * @return builder to continue configuration
         */
        public Builder setTimezoneId(String timezoneId) {
            mTimezoneId = timezoneId;
            return this;
        }

        /**
         * Setter for
         *
         * @param sessionId Data to set
         * @return builder to continue configuration
         */
        public Builder setSessionId(Long sessionId) {
            mSessionId = sessionId;
            return this;
        }

        /**
         * Setter for
         *
         * @param scenarioId Data to set
         * @return builder to continue configuration
         */
        public Builder setScenarioId(Long scenarioId) {
            mScenarioId = scenarioId;
            return this;
        }

        /**
         * Setter for
         *
         * @param id Data to set
         * @return builder to continue configuration
         */
        public Builder setId(int id) {
            // Overrides the id copied by newBuilder(EQIshoKpi). For a builder from newBuilder()
            // the id stays 0 without this call.
            mId = id;
            return this;
        }

        /**
         * Setter for
         *
         * @param ishoKpiPart Data to set
         * @return builder to continue configuration
         */
        public Builder setIshoKpiPart(EQIshoKpiPart ishoKpiPart) {
            // Stores the reference, so the built record and the caller share one part. Without
            // this call the builder holds null here.
            mIshoKpiPart = ishoKpiPart;
            return this;
        }



        /**
         * @return a new instance of EQIshoKpi
         */
        public EQIshoKpi build() {
            // Each call builds a new record from the builder's current state. Records built from
            // the same builder share all object values.
            return new EQIshoKpi(this);
        }

        /**
         * The static assign methods mirror the chained setters without returning the builder.
         * newBuilder(EQIshoKpi) uses them to load the builder field by field.
         */
        public static void assignWifiInfoStart(Builder builder, EQWiFiKpiPart wifiInfoStart) {
            builder.mWifiInfoStart = wifiInfoStart;
        }

        public static void assignActivity(Builder builder, EQActivityKpiPart activity) {
            builder.mActivity = activity;
        }

        public static void assignMode(Builder builder, EQServiceMode mode) {
            builder.mMode = mode;
        }

        public static void assignNetworkInfos(Builder builder, EQNetworkKpiPart networkInfos) {
            builder.mNetworkInfos = networkInfos;
        }

        /**
         * Takes a raw Collection, so elements are not checked against EQRawDataBase at compile
         * time. This is what lets newBuilder pass the inherited raw data field straight in.
         */
        public static void assignRawData(Builder builder, Collection rawData) {
            builder.mRawData = rawData;
        }

        public static void assignConnectionId(Builder builder, Integer connectionId) {
            builder.mConnectionId  = connectionId;
        }

        public static void assignIteration(Builder builder, Integer iteration) {
            builder.mIteration = iteration;
        }

        public static void assignCampaignId(Builder builder, Integer campaignId) {
            builder.mCampaignId = campaignId;
        }

        /**
         * Same primitive rule as the field: the group id cannot be null.
         */
        public static void assignGroupId(Builder builder, int groupId) {
            builder.mGroupId = groupId;
        }

        public static void assignGpsInfos(Builder builder, EQGpsKpiPart gpsInfos) {
            builder.mGpsInfos = gpsInfos;
        }

        public static void assignTechnologyEnd(Builder builder, EQTechnologyKpiPart technologyEnd) {
            builder.mTechnologyEnd = technologyEnd;
        }

        public static void assignSimInfos(Builder builder, EQSimKpiPart simInfos) {
            builder.mSimInfos = simInfos;
        }

        public static void assignWifiInfoEnd(Builder builder, EQWiFiKpiPart wifiInfoEnd) {
            builder.mWifiInfoEnd = wifiInfoEnd;
        }

        public static void assignTechnologyStart(Builder builder, EQTechnologyKpiPart technologyStart) {
            builder.mTechnologyStart = technologyStart;
        }

        public static void assignBatteryInfoStart(Builder builder, EQBatteryKpiPart batteryInfoStart) {
            builder.mBatteryInfoStart = batteryInfoStart;
        }

        public static void assignBatteryInfoEnd(Builder builder, EQBatteryKpiPart batteryInfoEnd) {
            builder.mBatteryInfoEnd = batteryInfoEnd;
        }

        public static void assignCustomKpiPart(Builder builder, EQCustomKpiPart customKpiPart) {
            builder.mCustomKpiPart = customKpiPart;
        }

        public static void assignRadioInfoEnd(Builder builder, EQRadioKpiPart radioInfoEnd) {
            builder.mRadioInfoEnd = radioInfoEnd;
        }

        public static void assignRadioInfoStart(Builder builder, EQRadioKpiPart radioInfoStart) {
            builder.mRadioInfoStart = radioInfoStart;
        }

        public static void assignEventId(Builder builder, EQKpiEvents eventId) {
            builder.mEventId = eventId;
        }

        public static void assignDeviceInformationKpiPart(Builder builder, DeviceInformationKpiPart deviceInformationKpiPart) {
            builder.mDeviceInformationKpiPart = deviceInformationKpiPart;
        }

        public static void assignSent(Builder builder, boolean sent) {
            builder.mSent = sent;
        }

        public static void assignKpiVersion(Builder builder, String kpiVersion) {
            builder.mKpiVersion = kpiVersion;
        }

        public static void assignService(Builder builder, EQService service) {
            builder.mService = service;
        }

        public static void assignServiceName(Builder builder, String serviceName) {
            builder.mServiceName = serviceName;
        }

        public static void assignTimezoneId(Builder builder, String timezoneId) {
            builder.mTimezoneId = timezoneId;
        }

        public static void assignSessionId(Builder builder, Long sessionId) {
            builder.mSessionId = sessionId;
        }

        public static void assignScenarioId(Builder builder, Long scenarioId) {
            builder.mScenarioId = scenarioId;
        }

        /**
         * Used by newBuilder(EQIshoKpi) to carry over the source's primary key.
         */
        public static void assignId(Builder builder, int id) {
            builder.mId = id;
        }

        /**
         * Stores the source's part reference as is, so the copy and the source end up sharing it.
         */
        public static void assignIshoKpiPart(Builder builder, EQIshoKpiPart ishoKpiPart) {
            builder.mIshoKpiPart = ishoKpiPart;
        }

        /**
         * The static getters read the builder's private fields for the private EQIshoKpi
         * constructor, one call per record field, and change nothing.
         */
        public static EQWiFiKpiPart getWifiInfoStart(Builder builder) {
            return builder.mWifiInfoStart;
        }

        public static EQActivityKpiPart getActivity(Builder builder) {
            return builder.mActivity;
        }

        public static EQServiceMode getMode(Builder builder) {
            return builder.mMode;
        }

        public static EQNetworkKpiPart getNetworkInfos(Builder builder) {
            return builder.mNetworkInfos;
        }

        /**
         * Returns the stored collection itself as a raw Collection. The private constructor
         * assigns it straight to the inherited raw data field.
         */
        public static Collection getRawData(Builder builder) {
            return builder.mRawData;
        }

        public static Integer getConnectionId(Builder builder) {
            return builder.mConnectionId;
        }

        public static Integer getIteration(Builder builder) {
            return builder.mIteration;
        }

        public static Integer getCampaignId(Builder builder) {
            return builder.mCampaignId;
        }

        /**
         * Returns 0, not null, when no group id was set.
         */
        public static int getGroupId(Builder builder) {
            return builder.mGroupId;
        }

        public static EQGpsKpiPart getGpsInfos(Builder builder) {
            return builder.mGpsInfos;
        }

        public static EQTechnologyKpiPart getTechnologyEnd(Builder builder) {
            return builder.mTechnologyEnd;
        }

        public static EQSimKpiPart getSimInfos(Builder builder) {
            return builder.mSimInfos;
        }

        public static EQWiFiKpiPart getWifiInfoEnd(Builder builder) {
            return builder.mWifiInfoEnd;
        }

        public static EQTechnologyKpiPart getTechnologyStart(Builder builder) {
            return builder.mTechnologyStart;
        }

        public static EQBatteryKpiPart getBatteryInfoStart(Builder builder) {
            return builder.mBatteryInfoStart;
        }

        public static EQBatteryKpiPart getBatteryInfoEnd(Builder builder) {
            return builder.mBatteryInfoEnd;
        }

        public static EQCustomKpiPart getCustomKpiPart(Builder builder) {
            return builder.mCustomKpiPart;
        }

        public static EQRadioKpiPart getRadioInfoEnd(Builder builder) {
            return builder.mRadioInfoEnd;
        }

        public static EQRadioKpiPart getRadioInfoStart(Builder builder) {
            return builder.mRadioInfoStart;
        }

        public static EQKpiEvents getEventId(Builder builder) {
            return builder.mEventId;
        }

        public static DeviceInformationKpiPart getDeviceInformationKpiPart(Builder builder) {
            return builder.mDeviceInformationKpiPart;
        }

        /**
         * Returns false when neither setSent nor a copy supplied a value.
         */
        public static boolean getSent(Builder builder) {
            return builder.mSent;
        }

        public static String getKpiVersion(Builder builder) {
            return builder.mKpiVersion;
        }

        public static EQService getService(Builder builder) {
            return builder.mService;
        }

        public static String getServiceName(Builder builder) {
            return builder.mServiceName;
        }

        public static String getTimezoneId(Builder builder) {
            return builder.mTimezoneId;
        }

        public static Long getSessionId(Builder builder) {
            return builder.mSessionId;
        }

        public static Long getScenarioId(Builder builder) {
            return builder.mScenarioId;
        }

        /**
         * Returns 0 when neither setId nor newBuilder(EQIshoKpi) supplied an id.
         */
        public static int getId(Builder builder) {
            return builder.mId;
        }

        /**
         * Returns null when no part was set. The private constructor applies it last, replacing
         * the record's default empty part.
         */
        public static EQIshoKpiPart getIshoKpiPart(Builder builder) {
            return builder.mIshoKpiPart;
        }
    }
}
