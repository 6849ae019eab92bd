/*
 * Holds one netstat KPI record that ORMLite stores in the netstat_kpi table, linked by a foreign
 * key to one netstat part row that is deleted with it. Session end, duration and formatted text
 * all come from that part rather than from base-class fields. Records are made in three ways: the
 * mode-and-part constructor, the no-argument constructor used by reflection, or the nested
 * Builder. The Builder's build passes the builder to a private constructor that copies its values
 * into the base fields. newBuilder(kpi) fills a builder from an existing record so that a changed
 * copy can be rebuilt; the copy shares the same part objects, since only references are assigned.
 */
package com.v3d.equalcore.internal.kpi.base;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.full.EQNetstatData;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiBaseFull;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.enums.EQPriorirtyAggregate;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQNetstatKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQNetworkKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.Collection;

/**
 * Pure data holder class for netstat KPIs.
 */
@SuppressWarnings("unused")
@DatabaseTable(tableName = "netstat_kpi")
public class EQNetstatKpi extends EQKpiBaseFull implements EQNetstatData {

    /**
     * Kpi part for netstat.
     */
    @DatabaseField(columnName = "netstat_kpipart", canBeNull = false, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, columnDefinition = "integer references netstat_kpipart (netstat_part_id) on delete cascade")
    @NonNull
    private EQNetstatKpiPart mNetstatKpiPart = new EQNetstatKpiPart();

    /**
     * Serializable uid
     */
    private static final long serialVersionUID = 1L;

    /**
     * Id.
     */
    @DatabaseField(columnName = "netstat_id", generatedId = true)
    private int mId;

    /**
     * {@inheritDoc}
     */
    @Override
    public int getId() {
        // mId is marked generatedId, so ORMLite assigns it when the row is created. Until then it
        // holds whatever the constructor left, which is 0 unless a builder supplied another value.
        return mId;
    }

    /**
     * Needed for reflection
     */
    @Deprecated
    public EQNetstatKpi() {
        // Base fields stay at their defaults, and the netstat part is the empty one from the field
        // initializer; ORMLite overwrites that field from the foreign row when it reads a record,
        // because foreignAutoRefresh is set.
        super();
    }

    /**
     * Creates a netstat KPI for the given mode and part.
     */
    public EQNetstatKpi(EQServiceMode mode, @NonNull EQNetstatKpiPart kpiPart) {
        // Service is fixed to NETSTAT and aggregation priority to BEARER, so only the mode varies
        // between records made this way.
        super(EQService.NETSTAT, mode, EQPriorirtyAggregate.BEARER);
        // Replaces the initializer's part; because foreignAutoCreate is set, ORMLite inserts this
        // part row when the KPI is created if the part has no id yet.
        mNetstatKpiPart = kpiPart;
    }

    /**
     * Get netstat kpi part
     * @return netstat kpi part
     */
    @NonNull
    public EQNetstatKpiPart getNetstatKpiPart() {
        // Returns the held object itself, so a caller that changes it changes this record's part
        // as well.
        return mNetstatKpiPart;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getSessionEnd() {
        // The end time is the part's stop time, so a part with no stop recorded gives whatever
        // default the part returns.
        return getNetstatKpiPart().getSessionStop();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getDuration() {
        // Duration is read from the part's session time rather than computed as end minus start
        // here, so the two can disagree if the part's values do.
        return getNetstatKpiPart().getSessionTime();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFormattedKpi() {
        // Formatting is left entirely to the part, so the text reflects only netstat data and no
        // base-class fields.
        return getNetstatKpiPart().formatKpi();
    }

    /**
     * Creates a builder for this class.
     * @return builder
     */
    public static Builder newBuilder() {
        // A fresh builder has null references, 0 for mId and mGroupId and false for mSent;
        // building from it gives a KPI whose netstat part is the initializer's new empty part,
        // because of the null check in the private constructor.
        return new Builder();
    }

    /**
     * Copies every field reference of kpi, including mId and mSent, so build() gives a record with
     * the same id value and sent flag unless they are reset with setId and setSent before
     * building.
     */
    public static Builder newBuilder(EQNetstatKpi kpi) {
        Builder builder = new Builder();
        builder.mActivity = kpi.mActivity;
        builder.mRadioInfoStart = kpi.mRadioInfoStart;
        builder.mRadioInfoEnd = kpi.mRadioInfoEnd;
        builder.mWifiInfoStart = kpi.mWifiInfoStart;
        builder.mWifiInfoEnd = kpi.mWifiInfoEnd;
        builder.mTechnologyStart = kpi.mTechnologyStart;
        builder.mTechnologyEnd = kpi.mTechnologyEnd;
        builder.mSessionId = kpi.mSessionId;
        builder.mScenarioId = kpi.mScenarioId;
        builder.mBatteryInfoStart = kpi.mBatteryInfoStart;
        builder.mBatteryInfoEnd = kpi.mBatteryInfoEnd;
        builder.mSimInfos = kpi.mSimInfos;
        builder.mGpsInfos = kpi.mGpsInfos;
        builder.mCustomKpiPart = kpi.mCustomKpiPart;
        builder.mKpiVersion = kpi.mKpiVersion;
        builder.mService = kpi.mService;
        builder.mServiceName = kpi.mServiceName;
        builder.mTimezoneId = kpi.mTimezoneId;
        builder.mMode = kpi.mMode;
        builder.mConnectionId = kpi.mConnectionId;
        builder.mIteration = kpi.mIteration;
        builder.mCampaignId = kpi.mCampaignId;
        builder.mGroupId = kpi.mGroupId;
        builder.mEventId = kpi.mEventId;
        // The raw data collection is shared, not copied, so adding to it through either record
        // affects both.
        builder.mRawData = kpi.mRawData;
        builder.mSent = kpi.mSent;
        builder.mDeviceInformationKpiPart = kpi.mDeviceInformationKpiPart;
        builder.mId = kpi.mId;
        builder.mNetworkInfos = kpi.mNetworkInfos;
        builder.mNetstatKpiPart = kpi.mNetstatKpiPart;
        return builder;
    }

    /**
     * Private constructor. Use builder.
     * @param builder builder
     */
    private EQNetstatKpi(Builder builder) {
        // Calls the no-argument super constructor rather than the mode constructor, so service and
        // mode come only from the builder and are not forced to NETSTAT here; a builder without
        // setService passes null to setService.
        super();
        setActivity(builder.mActivity);
        setRadioInfoStart(builder.mRadioInfoStart);
        setRadioInfoEnd(builder.mRadioInfoEnd);
        setWifiInfoStart(builder.mWifiInfoStart);
        setWifiInfoEnd(builder.mWifiInfoEnd);
        setTechnologyStart(builder.mTechnologyStart);
        setTechnologyEnd(builder.mTechnologyEnd);
        setSessionId(builder.mSessionId);
        setScenarioId(builder.mScenarioId);
        setBatteryInfoStart(builder.mBatteryInfoStart);
        setBatteryInfoEnd(builder.mBatteryInfoEnd);
        setSimInfos(builder.mSimInfos);
        setGpsInfos(builder.mGpsInfos);
        setCustomKpiPart(builder.mCustomKpiPart);
        mKpiVersion = builder.mKpiVersion;
        setService(builder.mService);
        mServiceName = builder.mServiceName;
        mTimezoneId = builder.mTimezoneId;
        setMode(builder.mMode);
        mConnectionId = builder.mConnectionId;
        setIteration(builder.mIteration);
        setCampaignId(builder.mCampaignId);
        setGroupId(builder.mGroupId);
        setEventId(builder.mEventId);
        // Raw data, version, service name, timezone and connection id are assigned directly to
        // base fields, so no setter logic runs for them, while the other values pass through the
        // base class setters.
        mRawData = builder.mRawData;
        setSent(builder.mSent);
        setDeviceInformationKpiPart(builder.mDeviceInformationKpiPart);
        setNetworkInfos(builder.mNetworkInfos);
        // Takes the builder's id, which is 0 when setId was never called and the builder was not
        // filled from an existing record.
        mId = builder.mId;
        // Replaces the part created by the field initializer when the builder holds one.
        if (builder.mNetstatKpiPart != null) {
            mNetstatKpiPart = builder.mNetstatKpiPart;
        }
    }

    /**
     * Mutable builder whose setters only store the value and return this for chaining; nothing is
     * validated. The boxed Long and Integer fields can stay null to mean unset, while mId,
     * mGroupId and mSent fall back to 0 or false.
     */
    public static final class Builder {
        private int mId;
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
        private EQNetstatKpiPart mNetstatKpiPart;

        public Builder setId(int id) {
            this.mId = id;
            return this;
        }

        public Builder setActivity(EQActivityKpiPart activity) {
            this.mActivity = activity;
            return this;
        }

        public Builder setRadioInfoStart(EQRadioKpiPart radioInfoStart) {
            this.mRadioInfoStart = radioInfoStart;
            return this;
        }

        public Builder setRadioInfoEnd(EQRadioKpiPart radioInfoEnd) {
            this.mRadioInfoEnd = radioInfoEnd;
            return this;
        }

        public Builder setWifiInfoStart(EQWiFiKpiPart wifiInfoStart) {
            this.mWifiInfoStart = wifiInfoStart;
            return this;
        }

        public Builder setWifiInfoEnd(EQWiFiKpiPart wifiInfoEnd) {
            this.mWifiInfoEnd = wifiInfoEnd;
            return this;
        }

        public Builder setTechnologyStart(EQTechnologyKpiPart technologyStart) {
            this.mTechnologyStart = technologyStart;
            return this;
        }

        public Builder setTechnologyEnd(EQTechnologyKpiPart technologyEnd) {
            this.mTechnologyEnd = technologyEnd;
            return this;
        }

        public Builder setSessionId(Long sessionId) {
            this.mSessionId = sessionId;
            return this;
        }

        public Builder setScenarioId(Long scenarioId) {
            this.mScenarioId = scenarioId;
            return this;
        }

        public Builder setBatteryInfoStart(EQBatteryKpiPart batteryInfoStart) {
            this.mBatteryInfoStart = batteryInfoStart;
            return this;
        }

        public Builder setBatteryInfoEnd(EQBatteryKpiPart batteryInfoEnd) {
            this.mBatteryInfoEnd = batteryInfoEnd;
            return this;
        }

        public Builder setSimInfos(EQSimKpiPart simInfos) {
            this.mSimInfos = simInfos;
            return this;
        }

        public Builder setGpsInfos(EQGpsKpiPart gpsInfos) {
            this.mGpsInfos = gpsInfos;
            return this;
        }

        public Builder setCustomKpiPart(EQCustomKpiPart customKpiPart) {
            this.mCustomKpiPart = customKpiPart;
            return this;
        }

        public Builder setKpiVersion(String kpiVersion) {
            this.mKpiVersion = kpiVersion;
            return this;
        }

        public Builder setService(EQService service) {
            this.mService = service;
            return this;
        }

        public Builder setServiceName(String serviceName) {
            this.mServiceName = serviceName;
            return this;
        }

        public Builder setTimezoneId(String timezoneId) {
            this.mTimezoneId = timezoneId;
            return this;
        }

        public Builder setMode(EQServiceMode mode) {
            this.mMode = mode;
            return this;
        }

        public Builder setConnectionId(Integer connectionId) {
            this.mConnectionId = connectionId;
            return this;
        }

        public Builder setIteration(Integer iteration) {
            this.mIteration = iteration;
            return this;
        }

        public Builder setCampaignId(Integer campaignId) {
            this.mCampaignId = campaignId;
            return this;
        }

        public Builder setGroupId(int groupId) {
            this.mGroupId = groupId;
            return this;
        }

        public Builder setEventId(EQKpiEvents eventId) {
            this.mEventId = eventId;
            return this;
        }

        /**
         * Stores the given collection itself, so later changes to it show up in every KPI built
         * from this builder.
         */
        public Builder setRawData(Collection<EQRawDataBase> rawData) {
            this.mRawData = rawData;
            return this;
        }

        public Builder setSent(boolean sent) {
            this.mSent = sent;
            return this;
        }

        public Builder setDeviceInformationKpiPart(DeviceInformationKpiPart deviceInformationKpiPart) {
            this.mDeviceInformationKpiPart = deviceInformationKpiPart;
            return this;
        }

        public Builder setNetworkInfos(EQNetworkKpiPart networkInfos) {
            this.mNetworkInfos = networkInfos;
            return this;
        }

        /**
         * Passing null here keeps the field initializer's empty part at build time instead of
         * storing null.
         */
        public Builder setNetstatKpiPart(EQNetstatKpiPart netstatKpiPart) {
            this.mNetstatKpiPart = netstatKpiPart;
            return this;
        }

        /**
         * Each call makes a new KPI from the builder's current values, so the builder can be
         * reused, but KPIs built from it share the same part and collection objects.
         */
        public EQNetstatKpi build() {
            return new EQNetstatKpi(this);
        }
    }
}
