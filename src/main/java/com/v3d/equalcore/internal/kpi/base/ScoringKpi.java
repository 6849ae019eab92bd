/*
 * Holds one scoring test result as a row of the scoring_kpi table, with five parts stored as
 * foreign rows, and maps the fields of its ShooterKpiPart to the getters that EQScoringData
 * requires. Objects come from the mode-only constructor, from the no-argument constructor, or from
 * Builder, whose build passes every collected value into the private constructor. newBuilder(copy)
 * fills a Builder from an existing object so that a changed copy can be built; the parts are
 * shared by reference, not cloned. Most getters read the shooter part, and several turn a null
 * number into 0 or another fixed default, while the jitter, RTT, root cause and result URL getters
 * pass null through.
 */
package com.v3d.equalcore.internal.kpi.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.common.EQWifiAccessPoints;
import com.v3d.equalcore.external.manager.result.data.full.EQScoringData;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiBaseFull;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.enums.EQPriorirtyAggregate;
import com.v3d.equalcore.internal.kpi.part.BeaconKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQIpAddressKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQNetworkKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.kpi.part.ShooterKpiPart;
import com.v3d.equalcore.internal.kpi.part.WifiAccessPointsKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;

/**
 * Each foreign column below holds the id of a row in its part's own table, so loading a ScoringKpi
 * also loads those parts.
 */
@DatabaseTable(tableName = "scoring_kpi")
public class ScoringKpi extends EQKpiBaseFull implements EQScoringData {

    /**
     * Collects values for a ScoringKpi without touching the database and validates nothing; build
     * can be called more than once, and each call gives a new object that shares the same part
     * instances and raw data collection.
     */
    public static final class Builder {
        private EQCustomKpiPart mCustomKpiPart;
        private EQGpsKpiPart mGpsInfos;
        private EQBatteryKpiPart mBatteryInfoStart;
        private EQBatteryKpiPart mBatteryInfoEnd;
        private EQTechnologyKpiPart mTechnologyStart;
        private EQTechnologyKpiPart mTechnologyEnd;
        private EQSimKpiPart mSimInfos;
        private Long mSessionId;
        private Long mScenarioId;
        private EQWiFiKpiPart mWifiInfoStart;
        private EQWiFiKpiPart mWifiInfoEnd;
        private EQRadioKpiPart mRadioInfoStart;
        private EQRadioKpiPart mRadioInfoEnd;
        private EQActivityKpiPart mActivity;
        private String mKpiVersion;
        private EQService mService;
        private String mServiceName;
        private String mTimezoneId;
        private EQServiceMode mMode;
        private Integer mConnectionId;
        private Integer mIteration;
        private Integer mCampaignId;
        /**
         * Primitive, so an unset group id builds as 0, while the boxed ids above stay null when
         * they are not set.
         */
        private int mGroupId;
        private EQKpiEvents mEventId;
        private boolean mSent;
        private Collection<EQRawDataBase> mRawData;
        private DeviceInformationKpiPart mDeviceInformationKpiPart;
        private EQNetworkKpiPart mNetworkInfos;
        /**
         * Stays 0 unless setId or newBuilder(copy) fills it.
         */
        private int mId;
        private ShooterKpiPart mShooterKpiPart;
        private EQIpAddressKpiPart mIpAddressKpiPart;
        private WifiAccessPointsKpiPart mWifiAccessPointKpiPart;
        private WifiAccessPointsKpiPart mWifiAccessPointKpiPartEnd;
        private BeaconKpiPart mBeaconKpiPart;

        /**
         * Starts every part with a fresh empty instance, so build works without calling any part
         * setter and the foreign columns, which cannot be null, still get an object. Scalar fields
         * keep their Java defaults: null for the boxed and reference types, 0 for the ints, false
         * for mSent.
         */
        public Builder() {
            mActivity = new EQActivityKpiPart();
            mRadioInfoStart = new EQRadioKpiPart();
            mRadioInfoEnd = new EQRadioKpiPart();
            mWifiInfoStart = new EQWiFiKpiPart();
            mWifiInfoEnd = new EQWiFiKpiPart();
            mTechnologyStart = new EQTechnologyKpiPart();
            mTechnologyEnd = new EQTechnologyKpiPart();
            mBatteryInfoStart = new EQBatteryKpiPart();
            mBatteryInfoEnd = new EQBatteryKpiPart();

            mSimInfos = new EQSimKpiPart();
            mGpsInfos = new EQGpsKpiPart();
            mCustomKpiPart = new EQCustomKpiPart();
            mDeviceInformationKpiPart = new DeviceInformationKpiPart();
            mNetworkInfos = new EQNetworkKpiPart();
            mShooterKpiPart = new ShooterKpiPart();
            mIpAddressKpiPart = new EQIpAddressKpiPart();
            mWifiAccessPointKpiPart = new WifiAccessPointsKpiPart();
            mWifiAccessPointKpiPartEnd = new WifiAccessPointsKpiPart();
            mBeaconKpiPart = new BeaconKpiPart();
        }

        /**
         * Each setter replaces the stored value and returns this builder for chaining; a null
         * argument is stored as given and replaces the default empty part.
         */
        public Builder setActivity(EQActivityKpiPart activity) {
            mActivity = activity;
            return this;
        }

        public Builder setRadioInfoStart(EQRadioKpiPart radioKpiPart) {
            mRadioInfoStart = radioKpiPart;
            return this;
        }

        public Builder setWifiInfoStart(EQWiFiKpiPart wifiKpiPart) {
            mWifiInfoStart = wifiKpiPart;
            return this;
        }

        public Builder setTechnologyStart(EQTechnologyKpiPart technologyStart) {
            mTechnologyStart = technologyStart;
            return this;
        }

        public Builder setBatteryInfoStart(EQBatteryKpiPart batteryInfoStart) {
            mBatteryInfoStart = batteryInfoStart;
            return this;
        }

        public Builder setBatteryInfoEnd(EQBatteryKpiPart batteryInfoEnd) {
            mBatteryInfoEnd = batteryInfoEnd;
            return this;
        }

        public Builder setTechnologyEnd(EQTechnologyKpiPart technologyEnd) {
            mTechnologyEnd = technologyEnd;
            return this;
        }

        public Builder setRadioInfoEnd(EQRadioKpiPart radioInfoEnd) {
            mRadioInfoEnd = radioInfoEnd;
            return this;
        }

        public Builder setWifiInfoEnd(EQWiFiKpiPart wifiInfoEnd) {
            mWifiInfoEnd = wifiInfoEnd;
            return this;
        }

        public Builder setTimezoneId(String timezoneId) {
            mTimezoneId = timezoneId;
            return this;
        }

        public Builder setKpiVersion(String kpiVersion) {
            mKpiVersion = kpiVersion;
            return this;
        }

        public Builder setService(EQService service) {
            mService = service;
            return this;
        }

        public Builder setServiceName(String serviceName) {
            mServiceName = serviceName;
            return this;
        }

        public Builder setSessionId(Long sessionId) {
            mSessionId = sessionId;
            return this;
        }

        public Builder setScenarioId(Long scenarioId) {
            mScenarioId = scenarioId;
            return this;
        }

        public Builder setSimInfos(EQSimKpiPart simInfos) {
            mSimInfos = simInfos;
            return this;
        }

        public Builder setGpsInfos(EQGpsKpiPart gpsInfos) {
            mGpsInfos = gpsInfos;
            return this;
        }

        public Builder setCustomKpiPart(EQCustomKpiPart customKpiPart) {
            mCustomKpiPart = customKpiPart;
            return this;
        }

        public Builder setMode(EQServiceMode mode) {
            mMode = mode;
            return this;
        }

        public Builder setConnectionId(Integer connectionId) {
            mConnectionId = connectionId;
            return this;
        }

        public Builder setIteration(Integer iteration) {
            mIteration = iteration;
            return this;
        }

        public Builder setCampaignId(Integer campaignId) {
            mCampaignId = campaignId;
            return this;
        }

        public Builder setGroupId(int groupId) {
            mGroupId = groupId;
            return this;
        }

        public Builder setEventId(EQKpiEvents eventId) {
            mEventId = eventId;
            return this;
        }

        /**
         * Stores the caller's collection itself, and build hands the same reference to the new
         * object.
         */
        public Builder setRawData(Collection<EQRawDataBase> rawData) {
            mRawData = rawData;
            return this;
        }

        public Builder setSent(boolean sent) {
            mSent = sent;
            return this;
        }

        public Builder setDeviceInformationKpiPart(DeviceInformationKpiPart deviceInformationKpiPart) {
            mDeviceInformationKpiPart = deviceInformationKpiPart;
            return this;
        }

        public Builder setNetworkInfos(EQNetworkKpiPart networkInfos) {
            mNetworkInfos = networkInfos;
            return this;
        }

        public Builder setId(int id) {
            mId = id;
            return this;
        }

        public Builder setShooterKpiPart(ShooterKpiPart shooterKpiPart) {
            mShooterKpiPart = shooterKpiPart;
            return this;
        }

        public Builder setIpAddressKpiPart(EQIpAddressKpiPart ipAddressKpiPart) {
            mIpAddressKpiPart = ipAddressKpiPart;
            return this;
        }

        public Builder setWifiAccessPointKpiPart(WifiAccessPointsKpiPart wifiAccessPointKpiPart) {
            mWifiAccessPointKpiPart = wifiAccessPointKpiPart;
            return this;
        }

        public Builder setWifiAccessPointKpiPartEnd(WifiAccessPointsKpiPart wifiAccessPointKpiPartEnd) {
            mWifiAccessPointKpiPartEnd = wifiAccessPointKpiPartEnd;
            return this;
        }

        public Builder setBeaconKpiPart(BeaconKpiPart beaconKpiPart) {
            mBeaconKpiPart = beaconKpiPart;
            return this;
        }

        /**
         * Delegates all the work to the private constructor, so the builder stays usable
         * afterwards.
         */
        public ScoringKpi build() {
            return new ScoringKpi(this);
        }
    }

    /**
     * Keeps the serialized form stable across recompiles as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With generatedId, ORMLite assigns the value on insert when the field is 0; the builder path
     * copies whatever id the builder holds.
     */
    @DatabaseField(generatedId = true, columnName = "scoring_id")
    private int mId;

    /**
     * The column definition makes this column reference shooter_kpipart with on delete cascade.
     * foreignAutoCreate inserts the part when this row is created if the part has no id yet, and
     * foreignAutoRefresh loads all of its fields on query, which the getters below need because
     * they read the part directly.
     */
    @DatabaseField(foreign = true, columnName = "scoring_kpipart", columnDefinition = "integer references shooter_kpipart (shooter_part_id) on delete cascade", foreignAutoCreate = true, foreignAutoRefresh = true, canBeNull = false)
    private ShooterKpiPart mShooterKpiPart = new ShooterKpiPart();

    /**
     * Same foreign handling as the shooter part but with no explicit column definition, so no
     * cascade is declared for this column.
     */
    @DatabaseField(foreign = true, columnName = "scoring_ip_address_kpipart", foreignAutoCreate = true, foreignAutoRefresh = true, canBeNull = false)
    private EQIpAddressKpiPart mIpAddressKpiPart = new EQIpAddressKpiPart();

    @DatabaseField(foreign = true, columnName = "scoring_wifi_ap_kpipart", foreignAutoCreate = true, foreignAutoRefresh = true, canBeNull = false)
    private WifiAccessPointsKpiPart mWifiAccessPointKpiPart = new WifiAccessPointsKpiPart();

    /**
     * Holds the access point snapshot returned by getWifiAccessPointsEnd; the field above is the
     * one returned by getWifiAccessPointsBegin.
     */
    @DatabaseField(foreign = true, columnName = "scoring_wifi_ap_kpipart_end", foreignAutoCreate = true, foreignAutoRefresh = true, canBeNull = false)
    private WifiAccessPointsKpiPart mWifiAccessPointKpiPartEnd = new WifiAccessPointsKpiPart();

    /**
     * Created empty by the initializer so the non-null foreign column always has an object to
     * insert.
     */
    @DatabaseField(foreign = true, columnName = "scoring_wifi_beacon", foreignAutoCreate = true, foreignAutoRefresh = true, canBeNull = false)
    private BeaconKpiPart mBeaconKpiPart = new BeaconKpiPart();

    /**
     * Constructor
     *
     * @param pMode Service mode
     */
    public ScoringKpi(EQServiceMode pMode) {
        // Fixes the service to SCORING and the aggregate priority to BEARER_AND_WIFI; only the
        // mode varies between callers.
        super(EQService.SCORING, pMode, EQPriorirtyAggregate.BEARER_AND_WIFI);
    }

    /**
     * Returns a {@code Builder} initialized with the values of {@code copy}.
     */
    public static Builder newBuilder(ScoringKpi copy) {
        // Begins with a default Builder and then overwrites every field, so none of its fresh
        // parts survive. Parts and raw data are shared with copy rather than cloned, so editing a
        // part through the built object also changes copy. The id is kept, unlike newBuilder(),
        // which leaves it at 0.
        Builder builder = new Builder();
        builder.mActivity = copy.mActivity;
        builder.mRadioInfoStart = copy.mRadioInfoStart;
        builder.mRadioInfoEnd = copy.mRadioInfoEnd;
        builder.mWifiInfoStart = copy.mWifiInfoStart;
        builder.mWifiInfoEnd = copy.mWifiInfoEnd;
        builder.mTechnologyStart = copy.mTechnologyStart;
        builder.mTechnologyEnd = copy.mTechnologyEnd;
        builder.mSessionId = copy.mSessionId;
        builder.mScenarioId = copy.mScenarioId;
        builder.mBatteryInfoStart = copy.mBatteryInfoStart;
        builder.mBatteryInfoEnd = copy.mBatteryInfoEnd;
        builder.mSimInfos = copy.mSimInfos;
        builder.mGpsInfos = copy.mGpsInfos;
        builder.mCustomKpiPart = copy.mCustomKpiPart;
        builder.mKpiVersion = copy.mKpiVersion;
        builder.mService = copy.mService;
        builder.mServiceName = copy.mServiceName;
        builder.mTimezoneId = copy.mTimezoneId;
        builder.mMode = copy.mMode;
        builder.mConnectionId = copy.mConnectionId;
        builder.mIteration = copy.mIteration;
        builder.mCampaignId = copy.mCampaignId;
        builder.mGroupId = copy.mGroupId;
        builder.mEventId = copy.mEventId;
        builder.mRawData = copy.mRawData;
        builder.mSent = copy.mSent;
        builder.mDeviceInformationKpiPart = copy.mDeviceInformationKpiPart;
        builder.mId = copy.mId;
        builder.mNetworkInfos = copy.mNetworkInfos;
        builder.mShooterKpiPart = copy.mShooterKpiPart;
        builder.mIpAddressKpiPart = copy.mIpAddressKpiPart;
        builder.mWifiAccessPointKpiPart = copy.mWifiAccessPointKpiPart;
        builder.mWifiAccessPointKpiPartEnd = copy.mWifiAccessPointKpiPartEnd;
        builder.mBeaconKpiPart = copy.mBeaconKpiPart;
        return builder;
    }

    /**
     * Gives a builder whose parts are fresh and empty, exactly as the Builder constructor leaves
     * them.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Constructor
     */
    @Deprecated
    public ScoringKpi() {
    }

    /**
     * There is no explicit super call, so the superclass no-argument constructor runs first, then
     * the field initializers create default parts that the builder's values replace. Some values
     * go through the inherited setters and the rest are written straight to fields; in both cases
     * a null from the builder is stored as is.
     */
    private ScoringKpi(Builder builder) {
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
        mRawData = builder.mRawData;
        setSent(builder.mSent);
        setDeviceInformationKpiPart(builder.mDeviceInformationKpiPart);
        setNetworkInfos(builder.mNetworkInfos);
        mId = builder.mId;
        // The four fields after this one are assigned directly because this class declares no
        // setters for them.
        setShooterKpiPart(builder.mShooterKpiPart);
        mIpAddressKpiPart = builder.mIpAddressKpiPart;
        mWifiAccessPointKpiPart = builder.mWifiAccessPointKpiPart;
        mWifiAccessPointKpiPartEnd = builder.mWifiAccessPointKpiPartEnd;
        mBeaconKpiPart = builder.mBeaconKpiPart;
    }

    public ShooterKpiPart getShooterKpiPart() {
        return mShooterKpiPart;
    }

    public void setShooterKpiPart(ShooterKpiPart pShooterKpiPart) {
        mShooterKpiPart = pShooterKpiPart;
    }

    /** {@inheritDoc} */
    @Override
    public double getAchievableThroughput() {
        // intValue drops any fraction before widening back to double: a part value of 12.7 comes
        // back as 12.0, and null gives 0.
        return (getShooterKpiPart().getProtoAchievableThroughput() != null) ? getShooterKpiPart().getProtoAchievableThroughput().intValue() : 0;
    }

    /** {@inheritDoc} */
    @Override
    public long getActivityTimeA() {
        // A null elapsed time gives 0 here, as in getDuration and getSessionTime.
        return (getShooterKpiPart().getTimeElapsed() != null) ? getShooterKpiPart().getTimeElapsed().longValue() : 0;
    }

    /** {@inheritDoc} */
    @Override
    public Integer getAverageJitter() {
        // Returns null when the part has no jitter value; there is no default here.
        return getShooterKpiPart().getProtoJitterAverage();
    }

    /** {@inheritDoc} */
    @Override
    public double getAvgThroughput() {
        // Uses doubleValue, so the fraction is kept: 12.7 stays 12.7, unlike the achievable,
        // maximum and minimum throughput getters.
        return (getShooterKpiPart().getProtoThroughput() != null) ? getShooterKpiPart().getProtoThroughput().doubleValue() : 0.0;
    }

    public BeaconKpiPart getBeaconKpiPart() {
        return mBeaconKpiPart;
    }

    /** {@inheritDoc} */
    @Override
    public int getDirection() {
        Integer direction = getShooterKpiPart().getDirection();
        // Auto-unboxes the part's Integer; a null direction becomes 0.
        return direction != null ? direction : 0;
    }

    /** {@inheritDoc} */
    @Override
    public long getDuration() {
        // A null elapsed time gives 0, as in getActivityTimeA.
        return (getShooterKpiPart().getTimeElapsed() != null) ? getShooterKpiPart().getTimeElapsed().longValue() : 0;
    }

    /** {@inheritDoc} */
    @Override
    public String getFormattedKpi() {
        // Concatenates the shooter text, a semicolon, the IP part text, then the start and end
        // access point texts. Only the first two are joined by a separator written here; the rest
        // follow with whatever their own formatKpi and toString produce.
        String str = getShooterKpiPart().formatKpi() + ";" + getIpAddressKpiPart().formatKpi() + getWifiAccessPointKpiPart().toString() + getWifiAccessPointKpiPartEnd().toString();
        return str;
    }

    /** {@inheritDoc} */
    @Override
    public int getId() {
        return mId;
    }

    public EQIpAddressKpiPart getIpAddressKpiPart() {
        return mIpAddressKpiPart;
    }

    /** {@inheritDoc} */
    @Override
    public double getMaxThroughput() {
        // The maximum is the part's getProtoPercentile90Throughput value, truncated by intValue,
        // with 0 when it is null.
        double maxThroughput = (getShooterKpiPart().getProtoPercentile90Throughput() != null) ? getShooterKpiPart().getProtoPercentile90Throughput().intValue() : 0;
        return maxThroughput;
    }

    @Override
    @Nullable
    public Integer getMaximumJitter(){
        // Passes null through like the other jitter getters.
        return getShooterKpiPart().getProtoJitterMaximum();
    }

    /** {@inheritDoc} */
    @Override
    public Float getMeanOpinionScore() {
        return getShooterKpiPart().getMeanOpinionScore();
    }

    /** {@inheritDoc} */
    @Override
    public double getMinThroughput() {
        // The minimum is the part's getProtoPercentile10Throughput value, truncated by intValue,
        // with 0 when it is null.
        double minThroughput = (getShooterKpiPart().getProtoPercentile10Throughput() != null) ? getShooterKpiPart().getProtoPercentile10Throughput().intValue() : 0;
        return minThroughput;
    }

    @Override
    @Nullable
    public Integer getMinimumJitter(){
        return getShooterKpiPart().getProtoJitterMinimum();
    }
    /** {@inheritDoc} */
    @Override
    public Integer getMscoreModule() {
        return getShooterKpiPart().getProtoMscoreModule();
    }

    /** {@inheritDoc} */
    @Override
    public int getNbSocketsActive() {
        // Returned as given by the part; unlike the time getters, no null check happens here.
        return getShooterKpiPart().getNumberSocketsActive();
    }

    /** {@inheritDoc} */
    @Override
    public int getNbSocketsConfig() {
        return getShooterKpiPart().getNumberSocketsConfiguration();
    }

    /** {@inheritDoc} */
    @Override
    public Double getPacketLoss() {
        // Reports the part's retransmitted percentage as packet loss and passes null through.
        return getShooterKpiPart().getProtoRetransmittedPercent();
    }

    /** {@inheritDoc} */
    @Override
    @Nullable
    public Integer getRTTAverage() {
        return getShooterKpiPart().getProtoRttAverage();
    }

    /** {@inheritDoc} */
    @Override
    @Nullable
    public Integer getRTTMaximum() {
        return getShooterKpiPart().getProtoRttMaximum();
    }

    /** {@inheritDoc} */
    @Override
    @Nullable
    public Integer getRTTMinimum() {
        return getShooterKpiPart().getProtoRttMinimum();
    }

    /** {@inheritDoc} */
    @Override
    public @Nullable String getResultsUrl() {
        // Reads the field directly rather than through getShooterKpiPart; both give the same
        // object.
        return mShooterKpiPart.getProtoUrlResult();
    }

    /** {@inheritDoc} */
    @Override
    @Nullable
    public String getRootCauseAnalysis1() {
        return getShooterKpiPart().getProtoRcaCause1();
    }

    /** {@inheritDoc} */
    @Override
    @Nullable
    public String getRootCauseAnalysis2() {
        return getShooterKpiPart().getProtoRcaCause2();
    }

    /** {@inheritDoc} */
    @Override
    public long getSessionTime() {
        // Reads the same elapsed time as getDuration and getActivityTimeA, so all three always
        // return the same value.
        return (getShooterKpiPart().getTimeElapsed() != null) ? getShooterKpiPart().getTimeElapsed().longValue() : 0;
    }

    /** {@inheritDoc} */
    @Override
    public long getSize() {
        // Size and volume come from separate part getters and are returned without conversion.
        return getShooterKpiPart().getSize();
    }

    /** {@inheritDoc} */
    @Override
    public int getTerminationCode() {
        Integer terminationCode = getShooterKpiPart().getEndId();
        // Any missing end id is reported as termination code 5 rather than 0.
        return terminationCode != null ? terminationCode : 5;
    }

    /** {@inheritDoc} */
    @Override
    public int getTimeElapsed() {
        // Reads getProtoTimeElapsed, a different source from the getTimeElapsed used by the
        // duration getters, and intValue truncates it to an int, with 0 when it is null.
        return (mShooterKpiPart.getProtoTimeElapsed() != null) ? mShooterKpiPart.getProtoTimeElapsed().intValue() : 0;
    }

    /** {@inheritDoc} */
    @Override
    @Nullable
    public URL getUrl() {
        URL url;
        try {
            url = new URL(getShooterKpiPart().getUrl() + ":" + getShooterKpiPart().getPort());
        } catch (MalformedURLException e) {
            // Any text that new URL rejects yields null instead of an exception.
            url = null;
        }
        return url;
    }

    /** {@inheritDoc} */
    @Override
    public long getVolume() {
        return getShooterKpiPart().getVolume();
    }

    public WifiAccessPointsKpiPart getWifiAccessPointKpiPart() {
        return mWifiAccessPointKpiPart;
    }

    public WifiAccessPointsKpiPart getWifiAccessPointKpiPartEnd() {
        return mWifiAccessPointKpiPartEnd;
    }

    /** {@inheritDoc} */
    @Override
    @NonNull
    public EQWifiAccessPoints getWifiAccessPointsBegin() {
        // Returns the same object as getWifiAccessPointKpiPart, typed as the interface; it is
        // non-null unless a null was set through the builder.
        return mWifiAccessPointKpiPart;
    }

    /** {@inheritDoc} */
    @Override
    @NonNull
    public EQWifiAccessPoints getWifiAccessPointsEnd() {
        return mWifiAccessPointKpiPartEnd;
    }

    /** {@inheritDoc} */
    @Override
    public int getTypeTest() {
        // A fixed test type for every scoring result, independent of any stored field.
        return 4;
    }
}
