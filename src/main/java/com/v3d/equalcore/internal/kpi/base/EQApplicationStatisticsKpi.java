/*
 * Stores one application-statistics measurement as a database row and lets callers build or copy
 * such rows. ORMLite creates instances through the no-argument constructor, which presets the
 * service, the mode and an empty statistics part. New KPIs go through a Builder that gathers the
 * shared KPI context and the statistics part, and build() passes it to the private constructor,
 * which copies each value onto the instance. newBuilder(base) does the reverse, reading every
 * field of an existing KPI back into a Builder so that a modified copy can be built. Duration,
 * display text and formatting all read from the statistics part, so every instance needs one.
 */
package com.v3d.equalcore.internal.kpi.base;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQApplicationStatisticsKpiPart;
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
 * Rows go into the appstats_kpi table; this class adds its own generated id and the link to the
 * statistics part to what EQKpiBase carries.
 */
@DatabaseTable(tableName = "appstats_kpi")
public class EQApplicationStatisticsKpi extends EQKpiBase {
    private static final long serialVersionUID = 1L;
    /**
     * The database generates this primary key on insert, so a new KPI holds 0 until it is saved;
     * newBuilder(base) carries the value into copies.
     */
    @DatabaseField(columnName = "applicationvolume_id", generatedId = true)
    private int mId;
    /**
     * Foreign key to the statistics part row: ORMLite inserts the part if it has no row yet and
     * reloads it when this KPI is read. The column refuses null, and deleting the part row removes
     * this KPI row through the cascade.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, columnDefinition = "integer references " + 
    				"applicationstatistics_kpipart (applicationstatistics_kpipart_id) on delete cascade",
    				foreignAutoRefresh = true,
    				canBeNull = false,
    				columnName = "applicationstatistics_kpipart") 
    private final EQApplicationStatisticsKpiPart mApplicationVolumeKpiPart;

    /**
     * Has no DatabaseField annotation, so ORMLite neither writes nor reads it; it lives only in
     * memory and moves between instances through the Builder and newBuilder(base).
     */
    private EQNetworkGeneration mNetworkGeneration;

    /**
     * Holds every value the private constructor needs; each setter stores its argument as given
     * and returns the builder for chaining, and unset fields stay null, false or 0.
     */
    public static final class Builder{
        private int mId;

        /**
         * A null id is ignored and the previous id is kept, 0 by default; for example setId(7)
         * followed by setId(null) still builds with id 7.
         */
        public Builder setId(@Nullable Integer id) {
            if (id != null) {
                this.mId = id;
            }
            return this;
        }

        private EQApplicationStatisticsKpiPart mApplicationVolumeKpiPart;

        /**
         * Must be called before build() when the builder came from the no-argument constructor,
         * because toString and getDuration dereference this part.
         */
        public Builder setApplicationStatisticsKpiPart(EQApplicationStatisticsKpiPart applicationVolumeKpiPart) {
            this.mApplicationVolumeKpiPart = applicationVolumeKpiPart;
            return this;
        }

        /**
         * Each call creates a new KPI from the current values, so one builder can produce several
         * instances that share the same part objects.
         */
        public EQApplicationStatisticsKpi build() {
            return new EQApplicationStatisticsKpi(this);
        }

        private DeviceInformationKpiPart mDeviceInformationKpiPart;

        private Long mSessionId;

        private String mTimezoneId;

        private String mKpiVersion;

        private EQService mService;

        private EQKpiEvents mEventId;

        private EQActivityKpiPart mActivity;

        private EQRadioKpiPart mRadioInfoStart;

        private EQRadioKpiPart mRadioInfoEnd;

        private EQWiFiKpiPart mWifiInfoStart;

        private EQWiFiKpiPart mWifiInfoEnd;

        private EQTechnologyKpiPart mTechnologyStart;

        private EQTechnologyKpiPart mTechnologyEnd;

        private Long mScenarioId;

        private EQBatteryKpiPart mBatteryInfoStart;

        private EQBatteryKpiPart mBatteryInfoEnd;

        private EQGpsKpiPart mGpsInfos;

        private EQSimKpiPart mSimInfos;

        private EQCustomKpiPart mCustomKpiPart;

        private String mServiceName;

        private Collection<EQRawDataBase> mRawData;

        private boolean mSent;

        private EQServiceMode mMode;

        private Integer mConnectionId;

        private Integer mIteration;

        private Integer mCampaignId;

        /**
         * Primitive, so a group id that was never set builds as 0 rather than null.
         */
        private int mGroupId;

        private EQNetworkGeneration mNetworkGeneration;

        /**
         * Used by both newBuilder overloads that already have a statistics part, so the builder
         * starts with that part filled in.
         */
        private Builder(EQApplicationStatisticsKpiPart applicationVolumeKpiPart) {
            this.mApplicationVolumeKpiPart = applicationVolumeKpiPart;
        }

        /**
         * Starts with no statistics part; setApplicationStatisticsKpiPart has to supply one before
         * build().
         */
        public Builder() {}

        public Builder setMode(EQServiceMode mode) {
            this.mMode = mode;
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

        public Builder setConnectionId(Integer connectionId) {
            this.mConnectionId = connectionId;
            return this;
        }

        public Builder setDeviceInformationKpiPart(DeviceInformationKpiPart deviceInformationKpiPart) {
            this.mDeviceInformationKpiPart = deviceInformationKpiPart;
            return this;
        }

        public Builder setSessionId(Long sessionId) {
            this.mSessionId = sessionId;
            return this;
        }

        public Builder setTimezoneId(String timezoneId) {
            this.mTimezoneId = timezoneId;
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

        public Builder setEventId(EQKpiEvents event_id) {
            this.mEventId = event_id;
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

        public Builder setGpsInfos(EQGpsKpiPart gpsInfos) {
            this.mGpsInfos = gpsInfos;
            return this;
        }

        public Builder setSimInfos(EQSimKpiPart simInfos) {
            this.mSimInfos = simInfos;
            return this;
        }

        public Builder setCustomKpiPart(EQCustomKpiPart customKpiPart) {
            this.mCustomKpiPart = customKpiPart;
            return this;
        }

        public Builder setRawData(Collection<EQRawDataBase> rawData) {
            this.mRawData = rawData;
            return this;
        }

        public Builder setSent(boolean sent) {
            this.mSent = sent;
            return this;
        }

        public Builder setNetworkGeneration(EQNetworkGeneration networkGeneration) {
            this.mNetworkGeneration = networkGeneration;
            return this;
        }
    }

    @Override
    public int getId() {
        return mId;
    }

    /**
     * Adds the package and application names from the part in brackets after the base text, so the
     * part must be non-null here.
     */
    @Override
    public String toString() {
        return super.toString()
                + "[" + mApplicationVolumeKpiPart.getPackageName() +", "+ mApplicationVolumeKpiPart.getApplicationName() + "]";
    }

    /**
     * Default constructor (needed by ORMLite)
     */
    public EQApplicationStatisticsKpi() {
        // Rows loaded by ORMLite start as an application-statistics KPI in SLM mode, and ORMLite
        // then sets the persisted fields on top.
        super(EQService.APPLICATIONS_STATISTICS, EQServiceMode.SLM);
        // Gives the final field a non-null placeholder part, so an instance created for loading is
        // never without one.
        mApplicationVolumeKpiPart = new EQApplicationStatisticsKpiPart();
    }

    /**
     * Returns Application statistics KPI part
     * @return Application statistics KPI part
     */
    public EQApplicationStatisticsKpiPart getApplicationStatisticsKpiPart() {
        return mApplicationVolumeKpiPart;
    }

    @Override
    public long getDuration() {
        // A missing duration counts as 0: a part holding 1500 returns 1500 ms, and a part holding
        // null returns 0 instead of failing while unboxing.
        return mApplicationVolumeKpiPart.getDurationMillis() != null ? mApplicationVolumeKpiPart.getDurationMillis() : 0;
    }

    /**
     * Delegates entirely to the part's formatKpi, so the shape of the output is defined there.
     */
    @Override
    public String getFormattedKpi() {
        return getApplicationStatisticsKpiPart().formatKpi();
    }

    /**
     * Constructor
     * @param builder : Builder to construct this object
     */
    private EQApplicationStatisticsKpi(Builder builder) {

        // Copies each builder value onto the instance; anything left unset in the builder arrives
        // as null, false or 0.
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
        // Version, service name, timezone, connection id and raw data are assigned straight to the
        // inherited fields instead of going through setters.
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
        mRawData = builder.mRawData;
        setSent(builder.mSent);
        setDeviceInformationKpiPart(builder.mDeviceInformationKpiPart);
        // The part is taken as stored, with no null check, even though its column refuses null and
        // toString needs it.
        mApplicationVolumeKpiPart = builder.mApplicationVolumeKpiPart;
        mNetworkGeneration = builder.mNetworkGeneration;
        // Carrying the id over means a copy made with newBuilder(base) keeps the key of the
        // original row.
        mId = builder.mId;
    }

    public static Builder newBuilder(EQApplicationStatisticsKpiPart applicationVolumeKpiPart) {
        return new Builder(applicationVolumeKpiPart);
    }

    /**
     * Starts an empty builder; the statistics part must be supplied through
     * setApplicationStatisticsKpiPart.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    public static Builder newBuilder(EQApplicationStatisticsKpi base) {
        // Reuses the base's part object rather than a copy, so changes made to it through the new
        // KPI also show in the base.
        Builder builder = new Builder(base.mApplicationVolumeKpiPart);

        // Reads back every field that the private constructor sets, so newBuilder(base).build()
        // yields a KPI carrying the same context, parts and id as base.
        builder.setActivity(base.mActivity);
        builder.setRadioInfoStart(base.mRadioInfoStart);
        builder.setRadioInfoEnd(base.mRadioInfoEnd);
        builder.setWifiInfoStart(base.mWifiInfoStart);
        builder.setWifiInfoEnd(base.mWifiInfoEnd);
        builder.setTechnologyStart(base.mTechnologyStart);
        builder.setTechnologyEnd(base.mTechnologyEnd);
        builder.setSessionId(base.mSessionId);
        builder.setScenarioId(base.mScenarioId);
        builder.setBatteryInfoStart(base.mBatteryInfoStart);
        builder.setBatteryInfoEnd(base.mBatteryInfoEnd);
        builder.setSimInfos(base.mSimInfos);
        builder.setGpsInfos(base.mGpsInfos);
        builder.setCustomKpiPart(base.mCustomKpiPart);
        builder.setKpiVersion(base.mKpiVersion);
        builder.setService(base.mService);
        builder.setServiceName(base.mServiceName);
        builder.setTimezoneId(base.mTimezoneId);
        builder.setMode(base.mMode);
        builder.setConnectionId(base.mConnectionId);
        builder.setIteration(base.mIteration);
        builder.setCampaignId(base.mCampaignId);
        builder.setGroupId(base.mGroupId);
        builder.setEventId(base.mEventId);
        // The raw data collection is handed over as is, and the private constructor assigns it
        // directly, so the copy and the base hold the same collection.
        builder.setRawData(base.mRawData);
        builder.setSent(base.mSent);
        builder.setDeviceInformationKpiPart(base.mDeviceInformationKpiPart);
        builder.setNetworkGeneration(base.mNetworkGeneration);
        // mId is a primitive int and is never null, so setId always stores it here, including 0
        // for a base that was never saved.
        builder.setId(base.mId);
        return builder;
    }
}
