package com.v3d.equalcore.internal.kpi.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.common.EQWifiAccessPoints;
import com.v3d.equalcore.external.manager.result.data.full.EQShooterData;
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
import com.v3d.equalcore.internal.kpi.part.ShooterUdpKpiPart;
import com.v3d.equalcore.internal.kpi.part.WifiAccessPointsKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;

/**
 * SHOOTER KPI.
 */
@DatabaseTable(tableName = "shooter_kpi")
public class ShooterKpi extends EQKpiBaseFull implements EQShooterData {

    // Serialization version.
    private static final long serialVersionUID = 1L;

    // Object id.
    @DatabaseField(generatedId = true, columnName = "shooter_id")
    private int mId;

    // SHOOTER part.
    @DatabaseField(canBeNull = false, columnName = "shooter_kpipart", columnDefinition = "integer references shooter_kpipart (shooter_part_id) on delete cascade",
            foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private ShooterKpiPart mShooterKpiPart = new ShooterKpiPart();

    // UDP SHOOTER part.
    @DatabaseField(canBeNull = false, columnName = "shooter_udp_kpipart", columnDefinition = "integer references shooter_udp_kpipart (shooter_udp_part_id) on delete cascade",
            foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private ShooterUdpKpiPart mShooterUdpKpiPart = new ShooterUdpKpiPart();

    // IP address part.
    @DatabaseField(canBeNull = false, columnName = "shooter_ip_address_kpipart", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private EQIpAddressKpiPart mIpAddressKpiPart = new EQIpAddressKpiPart();

    // Wifi Access point beginning.
    @DatabaseField(canBeNull = false, columnName = "shooter_wifi_ap_kpipart", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private WifiAccessPointsKpiPart mWifiAccessPointKpiPart = new WifiAccessPointsKpiPart();

    // Wifi Access point end.
    @DatabaseField(canBeNull = false, columnName = "shooter_wifi_ap_kpipart_end", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private WifiAccessPointsKpiPart mWifiAccessPointKpiPartEnd = new WifiAccessPointsKpiPart();

    // BeaconPart.
    @DatabaseField(canBeNull = false, columnName = "shooter_wifi_beacon", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private BeaconKpiPart mBeaconKpiPart = new BeaconKpiPart();




    /**
     * Default constructor for ORM.
     * @deprecated Use instead {@link ShooterKpi.Builder}
     */
    @Deprecated
    public ShooterKpi() {}

    /**
     * Constructor with a service mode.
     * @param pMode the service mode.
     */
    public ShooterKpi(EQServiceMode pMode) {
        // Fixes the service to SHOOTER. Use the two-argument constructor to pick another service.
        this(EQService.SHOOTER, pMode);
    }

    /**
     * Default constructor from {@link Builder}.
     * @param pBuilder the builder.
     */
    private ShooterKpi(Builder pBuilder) {
        // Copies every common field from the builder into this instance. Any field added to
        // Builder must also be added here and in newBuilder(ShooterKpi), or it is silently lost.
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
        // Takes the builder's id, so a copy made through newBuilder(ShooterKpi) keeps the same
        // generated id as its source.
        mId = Builder.getId21(pBuilder);

        // Get the different parts.
        setShooterKpiPart(Builder.getShooterKpiPart3(pBuilder));
        mIpAddressKpiPart = Builder.getIpAddressKpiPart8(pBuilder);
        mWifiAccessPointKpiPart = Builder.getWifiAccessPointKpiPart3(pBuilder);
        mWifiAccessPointKpiPartEnd = Builder.getWifiAccessPointKpiPartEnd3(pBuilder);
        mBeaconKpiPart = Builder.getBeaconKpiPart3(pBuilder);
        mShooterUdpKpiPart = Builder.getShooterUdpKpiPart2(pBuilder);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public Float getAchievableThroughput() {
        // Narrows the part's value to a Float and keeps null when nothing was measured, so callers
        // can tell a missing value from a measured one.
        return (getShooterKpiPart().getAchievableThroughput()!=null) ? Float.valueOf(getShooterKpiPart().getAchievableThroughput().floatValue()) : null;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // EQShooterData.
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * {@inheritDoc}
     */
    @Override
    public long getActivityTimeA() {
        // A missing elapsed time reads as 0 here, so "not measured" and "took no time" look the
        // same to callers.
        return (getShooterKpiPart().getTimeElapsed()!=null) ? getShooterKpiPart().getTimeElapsed().longValue() : 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public Double getAgentAverageThroughput() {
        return (getShooterKpiPart().getAgentAverageThroughput());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer getAverageJitter() {return getShooterKpiPart().getProtoJitterAverage(); }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getAvgThroughput() {
        // A missing throughput becomes 0, so callers cannot tell an absent value from a measured
        // zero.
        return getShooterKpiPart().getProtoThroughput()!=null ? getShooterKpiPart().getProtoThroughput().doubleValue() : 0;
    }

    /**
     * Getter on the part BEACON.
     * @return the beacon part.
     */
    public BeaconKpiPart getBeaconKpiPart() { return mBeaconKpiPart; }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getDirection() {
        Integer directionOb = getShooterKpiPart().getDirection();
        // A missing direction falls back to 0 rather than null, because the interface returns a
        // primitive int.
        return (directionOb!=null ? directionOb : 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getDuration() {
        // Returns the same value as getSessionTime(); both read the part's elapsed time.
        return (getShooterKpiPart().getTimeElapsed()!=null) ? getShooterKpiPart().getTimeElapsed().longValue() : 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFormattedKpi() {
        // Make the message.
        StringBuilder sb = new StringBuilder();
        // The SHOOTER and IP parts are each followed by ';'. The two access point strings are
        // appended after them with no separator between them.
        sb.append(getShooterKpiPart().formatKpi() + ";");
        sb.append(getIpAddressKpiPart().formatKpi() + ";");
        sb.append(getWifiAccessPointKpiPart().toString() + getWifiAccessPointKpiPartEnd().toString());
        return sb.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getId() { return mId; }

    /**
     * Getter on the IP Adress part.
     * @return the IP Address part.
     */
    public EQIpAddressKpiPart getIpAddressKpiPart() {return mIpAddressKpiPart; }

    /**
     * {@inheritDoc}
     */
    @Override
    public float getMaxTheoreticalThroughput() {
        // A missing theoretical maximum becomes 0, because the interface returns a primitive
        // float.
        return (getShooterUdpKpiPart().getMaxTheoreticalThroughput()!=null) ? getShooterUdpKpiPart().getMaxTheoreticalThroughput().floatValue() : 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getMaxThroughput() {
        // 5 is the UDP test type.
        if (getTypeTest() == 5) {
            // getTypeTest() decides which part is read. A UDP test reads the UDP part's maximum.
            // Any other test type reads the 90th-percentile throughput of the SHOOTER part
            // instead.
            return (getShooterUdpKpiPart().getThroughputMax()!=null) ?  getShooterUdpKpiPart().getThroughputMax().floatValue() : 0;
        } else {
            // intValue() drops the fraction before widening back to double, so a stored 12.7 is
            // returned as 12.0.
            return (getShooterKpiPart().getProtoPercentile90Throughput()!=null) ? getShooterKpiPart().getProtoPercentile90Throughput().intValue() : 0;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public Integer getMaximumJitter() {
        return getShooterKpiPart().getProtoJitterMaximum();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getMinThroughput() {
        // The 10th-percentile throughput stands in for the minimum. As with the maximum,
        // intValue() drops the fraction, so 3.9 comes back as 3.0.
        return getShooterKpiPart().getProtoPercentile10Throughput()!=null ? getShooterKpiPart().getProtoPercentile10Throughput().intValue() : 0;
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Integer getMinimumJitter() {
        return getShooterKpiPart().getProtoJitterMinimum();
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Integer getMscoreModule() {
        return getShooterKpiPart().getProtoMscoreModule();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getNbSocketsActive() {
        return getShooterKpiPart().getNumberSocketsActive();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getNbSocketsConfig() {
        return getShooterKpiPart().getNumberSocketsConfiguration();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Double getPacketLoss() {
        return getShooterKpiPart().getProtoRetransmittedPercent();
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Integer getRTTAverage() {
        return getShooterKpiPart().getProtoRttAverage();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public Integer getRTTMaximum() {
        return getShooterKpiPart().getProtoRttMaximum();
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public Integer getRTTMinimum() {
        return getShooterKpiPart().getProtoRttMinimum();
    }

    /**
     * {@inheritDoc}
     */
    @Nullable
    @Override
    public String getResultsUrl() {
        // Reads the field directly rather than through getShooterKpiPart(). The result is the same
        // unless a subclass overrides that getter.
        return mShooterKpiPart.getProtoUrlResult();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public String getRootCauseAnalysis1() {
        return getShooterKpiPart().getProtoRcaCause1();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public String getRootCauseAnalysis2() {
        return getShooterKpiPart().getProtoRcaCause2();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getSessionTime() {
        // Same source as getDuration().
        return (getShooterKpiPart().getTimeElapsed()!=null) ? getShooterKpiPart().getTimeElapsed().longValue() : 0;
    }

    /**
     * Getter on the SHOOTER part.
     * @return the SHOOTER part.
     */
    public ShooterKpiPart getShooterKpiPart() {
        return mShooterKpiPart;
    }

    /**
     * Getter on the SHOOTER UDP part.
     * @return the SHOOTER UDP part.
     */
    @NonNull
    public ShooterUdpKpiPart getShooterUdpKpiPart() {
        return mShooterUdpKpiPart;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getSize() {
        return getShooterKpiPart().getSize();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getTerminationCode() {
        Integer terminationCodeOb = getShooterKpiPart().getEndId();
        // A missing end id falls back to 5 rather than 0, so callers see 5 whenever the part holds
        // no termination code.
        return (terminationCodeOb!=null ? terminationCodeOb : 5);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getTimeElapsed() {
        // Reads the part's proto elapsed time, not the plain elapsed time used by getDuration()
        // and getSessionTime(). A missing value gives 0, and the result is narrowed to int.
        return(mShooterKpiPart.getProtoTimeElapsed()!=null ? mShooterKpiPart.getProtoTimeElapsed().intValue() : 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getTypeTest() {
        // Maps the free-text test type to a number by substring match, and the first match wins. A
        // value containing both "packetloss" and "udp" yields 3, not 5. Reordering these checks
        // changes the result for such mixed strings.
        String protoTypeTest = getShooterKpiPart().getProtoTypeTest();

        if (protoTypeTest != null) {
            if (protoTypeTest.contains("flashtest")) {
                return 2;
            }
            if (protoTypeTest.contains("packetloss")) {
                return 3;
            }
            if (protoTypeTest.contains("shooter")) {
                return 1;
            }
            if (protoTypeTest.contains("score")) {
                return 4;
            }
            if (protoTypeTest.contains("udp")) {
                return 5;
            }
        }
        // Null or unrecognised text counts as type 1, the same value as "shooter", so the caller
        // cannot tell them apart.
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nullable
    public URL getUrl() {
        URL url = null;
        try {
            url = new URL(getShooterKpiPart().getUrl() + ":" +getShooterKpiPart().getPort());
        } catch (MalformedURLException e) {}
        return url;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getVolume() {
        return getShooterKpiPart().getVolume();
    }

    /**
     * Getter on the part Access point KPI begin.
     * @return the access point KPI begin part.
     */
    public WifiAccessPointsKpiPart getWifiAccessPointKpiPart() {
        return mWifiAccessPointKpiPart;
    }

    /**
     * Getter on the part Access point KPI end.
     * @return the access point KPI end part.
     */
    public WifiAccessPointsKpiPart getWifiAccessPointKpiPartEnd() {
        return mWifiAccessPointKpiPartEnd;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public EQWifiAccessPoints getWifiAccessPointsBegin() {
        // Returns the begin access point part, exposed through the public EQWifiAccessPoints
        // interface.
        return mWifiAccessPointKpiPart;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public EQWifiAccessPoints getWifiAccessPointsEnd() {
        // Returns the end access point part, exposed through the public EQWifiAccessPoints
        // interface.
        return mWifiAccessPointKpiPartEnd;
    }

    /**
     * Setter for shooter kpi.
     * @param pShooterKpiPart Shooter kpi part.
     */
    public void setShooterKpiPart(ShooterKpiPart pShooterKpiPart) {
        // Replaces the part reference. Persistence goes through the foreign column, so the new
        // part must be stored before this object is written.
        this.mShooterKpiPart = pShooterKpiPart;
    }

    /**
     * Setter for shooter UDP kpi.
     * @param pShooterKpiPart Shooter UDP kpi part.
     */
    public void setShooterUdpKpiPart(ShooterUdpKpiPart pShooterKpiPart) {
        this.mShooterUdpKpiPart = pShooterKpiPart;
    }

    @Override
    public String toString() {
        return "ShooterKpi{" +
                "mId=" + mId +
                ", mShooterKpiPart=" + mShooterKpiPart +
                ", mShooterUdpKpiPart=" + mShooterUdpKpiPart +
                ", mIpAddressKpiPart=" + mIpAddressKpiPart +
                ", mWifiAccessPointKpiPart=" + mWifiAccessPointKpiPart +
                ", mWifiAccessPointKpiPartEnd=" + mWifiAccessPointKpiPartEnd +
                ", mBeaconKpiPart=" + mBeaconKpiPart +
                '}';
    }

    /**
     * Constructor with a service.
     * @param pService the service.
     * @param pMode the service mode.
     */
    public ShooterKpi(EQService pService, EQServiceMode pMode) {
        // Every SHOOTER KPI is created with BEARER_AND_WIFI as its aggregation priority.
        super(pService, pMode, EQPriorirtyAggregate.BEARER_AND_WIFI);
    }

    /**
     * Create a builder.
     * @return a new builder.
     */
    public static Builder newBuilder() { return new Builder(); }

    /**
     * Create a builder from another object.
     * @param pObject Object to copy.
     * @return a new Builder.
     */
    public static Builder newBuilder(ShooterKpi pObject) {
        // Copies each field of the source object into a new builder by reference. The parts of the
        // resulting KPI are the same objects as those of the source, so changing one changes both.
        Builder builder = new Builder();

        Builder.setActivity21(builder, pObject.mActivity);
        Builder.setRadioInfoStart20(builder, pObject.mRadioInfoStart);
        Builder.setRadioInfoEnd21(builder, pObject.mRadioInfoEnd);
        Builder.setWifiInfoStart21(builder, pObject.mWifiInfoStart);
        Builder.setWifiInfoEnd21(builder, pObject.mWifiInfoEnd);
        Builder.setTechnologyStart21(builder, pObject.mTechnologyStart);
        Builder.setTechnologyEnd21(builder, pObject.mTechnologyEnd);
        Builder.setSessionId21(builder, pObject.mSessionId);
        Builder.setScenarioId21(builder, pObject.mScenarioId);
        Builder.setBatteryInfoStart21(builder, pObject.mBatteryInfoStart);
        Builder.setBatteryInfoEnd21(builder, pObject.mBatteryInfoEnd);
        Builder.setSimInfos21(builder, pObject.mSimInfos);
        Builder.setGpsInfos19(builder, pObject.mGpsInfos);
        Builder.setCustomKpiPart21(builder, pObject.mCustomKpiPart);
        Builder.setKpiVersion15(builder, pObject.mKpiVersion);
        Builder.setService21(builder, pObject.mService);
        Builder.setServiceName21(builder, pObject.mServiceName);
        Builder.setTimezoneId21(builder, pObject.mTimezoneId);
        Builder.setMode15(builder, pObject.mMode);
        Builder.setConnectionId21(builder, pObject.mConnectionId);
        Builder.setIteration20(builder, pObject.mIteration);
        Builder.setCampaignId21(builder, pObject.mCampaignId);
        Builder.setGroupId20(builder, pObject.mGroupId);
        Builder.setEventId21(builder, pObject.mEventId);
        Builder.setRawData21(builder, pObject.mRawData);
        Builder.setSent21(builder, pObject.mSent);
        Builder.setDeviceInformationKpiPart21(builder, pObject.mDeviceInformationKpiPart);
        // The id is copied too, so building from this builder yields an object with the same
        // database id as the source.
        Builder.setId18(builder, pObject.mId);
        Builder.setNetworkInfos15(builder, pObject.mNetworkInfos);
        Builder.setShooterKpiPart3(builder, pObject.mShooterKpiPart);
        Builder.setIpAddressKpiPart6(builder, pObject.mIpAddressKpiPart);
        Builder.setWifiAccessPointKpiPart3(builder, pObject.mWifiAccessPointKpiPart);
        Builder.setWifiAccessPointKpiPartEnd3(builder, pObject.mWifiAccessPointKpiPartEnd);
        Builder.setBeaconKpiPart3(builder, pObject.mBeaconKpiPart);
        Builder.setShooterUdpKpiPart2(builder, pObject.mShooterUdpKpiPart);

        return builder;
    }

    /**
     * Shooter KPI builder object.
     */
    public final static class Builder {
        // Object id.
        private int mId;

        // Part SHOOTER.
        private ShooterKpiPart mShooterKpiPart = new ShooterKpiPart();

        // Part SHOOTER UDP.
        private ShooterUdpKpiPart mShooterUdpKpiPart = new ShooterUdpKpiPart();

        // IP Address.
        private EQIpAddressKpiPart mIpAddressKpiPart = new EQIpAddressKpiPart();

        // Wifi Access Point Part.
        private WifiAccessPointsKpiPart mWifiAccessPointKpiPart = new WifiAccessPointsKpiPart();

        // Wifi Access Point Part END.
        private WifiAccessPointsKpiPart mWifiAccessPointKpiPartEnd = new WifiAccessPointsKpiPart();

        // Beacon Part.
        private BeaconKpiPart mBeaconKpiPart = new BeaconKpiPart();

        // Part ACTIVITY.
        private EQActivityKpiPart mActivity = new EQActivityKpiPart();

        // Part RADIO INFO START.
        private EQRadioKpiPart mRadioInfoStart = new EQRadioKpiPart();

        // Part RADIO INFO END.
        private EQRadioKpiPart mRadioInfoEnd = new EQRadioKpiPart();

        // Part WIFI INFO START.
        private EQWiFiKpiPart mWifiInfoStart = new EQWiFiKpiPart();

        // Part WIFI INFO END.
        private EQWiFiKpiPart mWifiInfoEnd = new EQWiFiKpiPart();

        // Part Technology START.
        private EQTechnologyKpiPart mTechnologyStart = new EQTechnologyKpiPart();

        // Part Technology END.
        private EQTechnologyKpiPart mTechnologyEnd = new EQTechnologyKpiPart();

        // Session Id. (Long).
        private Long mSessionId;

        // Scenario Id. (Long).
        private Long mScenarioId;

        // Battery infos part START.
        private EQBatteryKpiPart mBatteryInfoStart = new EQBatteryKpiPart();

        // Battery infos part END.
        private EQBatteryKpiPart mBatteryInfoEnd = new EQBatteryKpiPart();

        // SIM infos part.
        private EQSimKpiPart mSimInfos = new EQSimKpiPart();

        // Gps infos part.
        private EQGpsKpiPart mGpsInfos = new EQGpsKpiPart();

        // Custom part.
        private EQCustomKpiPart mCustomKpiPart = new EQCustomKpiPart();

        // KPI version.
        private String mKpiVersion;

        // Service.
        private EQService mService;

        // Service name.
        private String mServiceName;

        // TimezoneId.
        private String mTimezoneId;

        // Service mode.
        private EQServiceMode mMode;

        // Connection id. (Int).
        private Integer mConnectionId;

        // Iteration id. (Int).
        private Integer mIteration;

        // Campaign id. (Int).
        private Integer mCampaignId;

        // Group id. (Int).
        private int mGroupId;

        // KPI event id.
        private EQKpiEvents mEventId;

        // RAW data collection.
        private Collection<EQRawDataBase> mRawData;

        // Sent.
        private boolean mSent;

        // DeviceInformationPart.
        private DeviceInformationKpiPart mDeviceInformationKpiPart = new DeviceInformationKpiPart();

        // Network info.
        private EQNetworkKpiPart mNetworkInfos = new EQNetworkKpiPart();



        /**
         * Set the SHOOTER part.
         * @param pShooterPart SHOOTER part.
         * @return the builder.
         */
        public Builder setShooterKpiPart(ShooterKpiPart pShooterPart) {
            // The given part is kept by reference, and build() hands that same instance to the
            // KPI.
            mShooterKpiPart = pShooterPart;
            return this;
        }

        /**
         * Set the SHOOTER part UDP.
         * @param pShooterPart SHOOTER part.
         * @return the builder.
         */
        public Builder setShooterUdpKpiPart(ShooterUdpKpiPart pShooterPart) {
            mShooterUdpKpiPart = pShooterPart;
            return this;
        }

        /**
         * Set the IP Address part.
         * @param pIpAddressPart IP Address part.
         * @return the builder.
         */
        public Builder setIpAddressKpiPart(EQIpAddressKpiPart pIpAddressPart) {
            mIpAddressKpiPart = pIpAddressPart;
            return this;
        }

        /**
         * Set the Wifi Access point part.
         * @param pWifiAccessPointPart Wifi Access point part.
         * @return the builder.
         */
        public Builder setWifiAccessPointKpiPart(WifiAccessPointsKpiPart pWifiAccessPointPart) {
            mWifiAccessPointKpiPart = pWifiAccessPointPart;
            return this;
        }

        /**
         * Set the Wifi Access point part END.
         * @param pWifiAccessPointPartStart Wifi Access point part END.
         * @return the builder.
         */
        public Builder setWifiAccessPointKpiPartEnd(WifiAccessPointsKpiPart pWifiAccessPointPartStart) {
            mWifiAccessPointKpiPartEnd = pWifiAccessPointPartStart;
            return this;
        }

        /**
         * Set the beacon KPI Part.
         * @param pBeaconPart Beacon KPI part.
         * @return the builder.
         */
        public Builder setBeaconKpiPart(BeaconKpiPart pBeaconPart) {
            mBeaconKpiPart = pBeaconPart;
            return this;
        }

        /**
         * Set the activity.
         *
         * @param pActivityPart activity part.
         * @return the builder.
         */
        public Builder setActivity(EQActivityKpiPart pActivityPart) {
            mActivity = pActivityPart;
            return this;
        }

        /**
         * Set the radio info start.
         *
         * @param radioInfoStart radio info start.
         * @return the builder.
         */
        public Builder setRadioInfoStart(EQRadioKpiPart radioInfoStart) {
            mRadioInfoStart = radioInfoStart;
            return this;
        }

        /**
         * Set the radio info end.
         *
         * @param radioInfoEnd radio info end.
         * @return the builder.
         */
        public Builder setRadioInfoEnd(EQRadioKpiPart radioInfoEnd) {
            mRadioInfoEnd = radioInfoEnd;
            return this;
        }

        /**
         * Set the wifi info start.
         *
         * @param wifiInfoStart wifi info start.
         * @return the builder.
         */
        public Builder setWifiInfoStart(EQWiFiKpiPart wifiInfoStart) {
            mWifiInfoStart = wifiInfoStart;
            return this;
        }

        /**
         * Set the wifi info end.
         *
         * @param wifiInfoEnd wifi info end.
         * @return the builder.
         */
        public Builder setWifiInfoEnd(EQWiFiKpiPart wifiInfoEnd) {
            mWifiInfoEnd = wifiInfoEnd;
            return this;
        }

        /**
         * Set the technology start.
         *
         * @param pTechnologyStart technology start.
         * @return the builder.
         */
        public Builder setTechnologyStart(EQTechnologyKpiPart pTechnologyStart) {
            mTechnologyStart = pTechnologyStart;
            return this;
        }

        /**
         * Set the technology end.
         *
         * @param pTechnologyEnd technology end.
         * @return the builder.
         */
        public Builder setTechnologyEnd(EQTechnologyKpiPart pTechnologyEnd) {
            mTechnologyEnd = pTechnologyEnd;
            return this;
        }

        /**
         * Set the session id.
         *
         * @param sessionId session id.
         * @return the builder.
         */
        public Builder setSessionId(Long sessionId) {
            mSessionId = sessionId;
            return this;
        }

        /**
         * Set the scenario id.
         *
         * @param scenarioId scenario id.
         * @return the builder.
         */
        public Builder setScenarioId(Long scenarioId) {
            mScenarioId = scenarioId;
            return this;
        }

        /**
         * Set the battery info start.
         *
         * @param batteryInfoStart battery info start.
         * @return the builder.
         */
        public Builder setBatteryInfoStart(EQBatteryKpiPart batteryInfoStart) {
            mBatteryInfoStart = batteryInfoStart;
            return this;
        }

        /**
         * Set the battery info end.
         *
         * @param batteryInfoEnd battery info end.
         * @return the builder.
         */
        public Builder setBatteryInfoEnd(EQBatteryKpiPart batteryInfoEnd) {
            mBatteryInfoEnd = batteryInfoEnd;
            return this;
        }

        /**
         * Set the sim infos.
         *
         * @param simInfos sim infos.
         * @return the builder.
         */
        public Builder setSimInfos(EQSimKpiPart simInfos) {
            mSimInfos = simInfos;
            return this;
        }

        /**
         * Set the gps infos.
         *
         * @param gpsInfos gps infos.
         * @return the builder.
         */
        public Builder setGpsInfos(EQGpsKpiPart gpsInfos) {
            mGpsInfos = gpsInfos;
            return this;
        }

        /**
         * Set the custom KPI part.
         *
         * @param customKpiPart the custom KPI part.
         * @return the builder.
         */
        public Builder setCustomKpiPart(EQCustomKpiPart customKpiPart) {
            mCustomKpiPart = customKpiPart;
            return this;
        }

        /**
         * Set the kpi version.
         *
         * @param kpiVersion kpi version.
         * @return the builder.
         */
        public Builder setKpiVersion(String kpiVersion) {
            mKpiVersion = kpiVersion;
            return this;
        }

        /**
         * Set the service.
         *
         * @param service service.
         * @return the builder.
         */
        public Builder setService(EQService service) {
            mService = service;
            return this;
        }

        /**
         * Set the service name.
         *
         * @param serviceName service name
         * @return the builder.
         */
        public Builder setServiceName(String serviceName) {
            mServiceName = serviceName;
            return this;
        }


        /**
         * Set timezone id.
         *
         * @param timezoneId timezone id.
         * @return the builder.
         */
        public Builder setTimezoneId(String timezoneId) {
            mTimezoneId = timezoneId;
            return this;
        }

        /**
         * Set the service mode.
         *
         * @param mode service mode.
         * @return the builder.
         */
        public Builder setMode(EQServiceMode mode) {
            mMode = mode;
            return this;
        }

        /**
         * Set the connection id.
         *
         * @param connectionId connection id.
         * @return the builder.
         */
        public Builder setConnectionId(Integer connectionId) {
            mConnectionId = connectionId;
            return this;
        }

        /**
         * Set the iteration id.
         *
         * @param iteration iteration id.
         * @return the builder.
         */
        public Builder setIteration(Integer iteration) {
            mIteration = iteration;
            return this;
        }

        /**
         * Set the campaign id.
         *
         * @param campaignId campaign id.
         * @return the builder.
         */
        public Builder setCampaignId(Integer campaignId) {
            mCampaignId = campaignId;
            return this;
        }

        /**
         * Set the group id.
         *
         * @param groupId group id.
         * @return the builder.
         */
        public Builder setGroupId(int groupId) {
            // Group id is a primitive int, so an unset builder yields 0 rather than null.
            mGroupId = groupId;
            return this;
        }

        /**
         * Set the event id.
         *
         * @param eventId event id.
         * @return the builder.
         */
        public Builder setEventId(EQKpiEvents eventId) {
            mEventId = eventId;
            return this;
        }

        /**
         * Set the RAW data.
         *
         * @param rawData RAW data.
         * @return the builder.
         */
        public Builder setRawData(Collection<EQRawDataBase> rawData) {
            mRawData = rawData;
            return this;
        }

        /**
         * Set the boolean sent.
         *
         * @param sent sent bool.
         * @return the builder.
         */
        public Builder setSent(boolean sent) {
            // Defaults to false until set, so a new builder produces an unsent KPI.
            mSent = sent;
            return this;
        }

        /**
         * Set the device information KPI part.
         *
         * @param deviceInformationKpiPart part {@link DeviceInformationKpiPart}.
         * @return the builder.
         */
        public Builder setDeviceInformationKpiPart(DeviceInformationKpiPart deviceInformationKpiPart) {
            mDeviceInformationKpiPart = deviceInformationKpiPart;
            return this;
        }

        /**
         * Set the ID.
         * @param pId the id.
         * @return the Builder.
         */
        public Builder setId(int pId) { mId = pId; return this; }

        /**
         * Set the network infos.
         * @param networkInfos Network infos.
         * @return the builder.
         */
        public Builder setNetworkInfos(EQNetworkKpiPart networkInfos) {
            mNetworkInfos = networkInfos;
            return this;
        }


        //////////////////////////////////////////////////////////
        //
        //  This block is used to get value of the object builder.
        //
        //////////////////////////////////////////////////////////

        /**
         * Get the SHOOTER part.
         * @param builder the builder.
         * @return the SHOOTER part.
         */
        public static ShooterKpiPart getShooterKpiPart3(Builder builder) {
            return builder.mShooterKpiPart;
        }

        /**
         * Get the SHOOTER part UDP.
         * @param builder the builder.
         * @return the SHOOTER UDP part.
         */
        public static ShooterUdpKpiPart getShooterUdpKpiPart2(Builder builder) {
            return builder.mShooterUdpKpiPart;
        }

        /**
         * Get the IP Address part.
         * @param pBuilder the builder.
         * @return IP Address part.
         */
        public static EQIpAddressKpiPart getIpAddressKpiPart8(Builder pBuilder) { return pBuilder.mIpAddressKpiPart; }

        /**
         * Get the Wifi Access Point part.
         * @param builder the builder.
         * @return Wifi Access Point part.
         */
        public static WifiAccessPointsKpiPart getWifiAccessPointKpiPart3(Builder builder) {
            return builder.mWifiAccessPointKpiPart;
        }

        /**
         * Get the Wifi Access Point part END.
         * @param builder the builder.
         * @return Wifi Access Point part END.
         */
        public static WifiAccessPointsKpiPart getWifiAccessPointKpiPartEnd3(Builder builder) {
            return builder.mWifiAccessPointKpiPartEnd;
        }

        /**
         * Get the Beacon KPI part.
         * @param pBuilder the builder.
         * @return Beacon part.
         */
        public static BeaconKpiPart getBeaconKpiPart3(Builder pBuilder) { return pBuilder.mBeaconKpiPart; }

        /**
         * Get the activity.
         *
         * @param builder builder.
         * @return activity.
         */
        public static EQActivityKpiPart getActivity(Builder builder) {
            return builder.mActivity;
        }

        /**
         * Get radio info start.
         *
         * @param builder builder.
         * @return radio info start.
         */
        public static EQRadioKpiPart getRadioInfoStart(Builder builder) {
            return builder.mRadioInfoStart;
        }

        /**
         * Get radio info end.
         *
         * @param builder builder.
         * @return radio info end.
         */
        public static EQRadioKpiPart getRadioInfoEnd(Builder builder) {
            return builder.mRadioInfoEnd;
        }

        /**
         * Get wifi info start.
         *
         * @param builder builder.
         * @return wifi info start.
         */
        public static EQWiFiKpiPart getWifiInfoStart(Builder builder) {
            return builder.mWifiInfoStart;
        }

        /**
         * Get wifi info end.
         *
         * @param builder builder.
         * @return wifi info end.
         */
        public static EQWiFiKpiPart getWifiInfoEnd(Builder builder) {
            return builder.mWifiInfoEnd;
        }

        /**
         * Get technology start.
         *
         * @param builder builder.
         * @return technology start.
         */
        public static EQTechnologyKpiPart getTechnologyStart(Builder builder) {
            return builder.mTechnologyStart;
        }

        /**
         * Get technology end.
         *
         * @param builder builder.
         * @return technology end.
         */
        public static EQTechnologyKpiPart getTechnologyEnd(Builder builder) {
            return builder.mTechnologyEnd;
        }

        /**
         * Get battery info start.
         *
         * @param builder builder.
         * @return battery info start.
         */
        public static EQBatteryKpiPart getBatteryInfoStart(Builder builder) {
            return builder.mBatteryInfoStart;
        }

        /**
         * Get battery info end.
         *
         * @param builder builder.
         * @return battery info end.
         */
        public static EQBatteryKpiPart getBatteryInfoEnd(Builder builder) {
            return builder.mBatteryInfoEnd;
        }

        /**
         * Get sim infos.
         *
         * @param builder builder.
         * @return sim infos.
         */
        public static EQSimKpiPart getSimInfos(Builder builder) {
            return builder.mSimInfos;
        }

        /**
         * Get the gps infos.
         *
         * @param builder builder.
         * @return gps infos.
         */
        public static EQGpsKpiPart getGpsInfos(Builder builder) {
            return builder.mGpsInfos;
        }

        /**
         * Get the custom KPI part.
         *
         * @param builder builder.
         * @return the custom KPI part.
         */
        public static EQCustomKpiPart getCustomKpiPart(Builder builder) {
            return builder.mCustomKpiPart;
        }

        /**
         * Get the KPI version.
         *
         * @param builder builder.
         * @return KPI version.
         */
        public static String getKpiVersion(Builder builder) {
            return builder.mKpiVersion;
        }

        /**
         * Get service.
         *
         * @param builder builder.
         * @return the service.
         */
        public static EQService getService(Builder builder) {
            return builder.mService;
        }

        /**
         * Get service name.
         *
         * @param builder builder.
         * @return the service name.
         */
        public static String getServiceName(Builder builder) {
            return builder.mServiceName;
        }

        /**
         * Get timezone id.
         *
         * @param builder builder.
         * @return timezone id.
         */
        public static String getTimezoneId(Builder builder) {
            return builder.mTimezoneId;
        }

        /**
         * Get service mode.
         *
         * @param builder builder.
         * @return service mode.
         */
        public static EQServiceMode getMode(Builder builder) {
            return builder.mMode;
        }

        /**
         * Get connection id.
         *
         * @param builder builder.
         * @return connection id.
         */
        public static Integer getConnectionId(Builder builder) {
            return builder.mConnectionId;
        }

        /**
         * Get the iteration id.
         *
         * @param builder builder.
         * @return iteration id.
         */
        public static Integer getIteration(Builder builder) {
            return builder.mIteration;
        }

        /**
         * Get campaign id.
         *
         * @param builder builder.
         * @return campaign id.
         */
        public static Integer getCampaignId(Builder builder) {
            return builder.mCampaignId;
        }

        /**
         * Get group id.
         *
         * @param builder builder.
         * @return the group id.
         */
        public static int getGroupId(Builder builder) {
            return builder.mGroupId;
        }

        /**
         * Get event id.
         *
         * @param builder builder.
         * @return event id.
         */
        public static EQKpiEvents getEventId(Builder builder) {
            return builder.mEventId;
        }

        /**
         * Get RAW data.
         *
         * @param builder builder.
         * @return RAW data.
         */
        public static Collection getRawData(Builder builder) {
            // Returns the raw, untyped Collection because the constructor assigns it straight to
            // mRawData.
            return builder.mRawData;
        }

        /**
         * Get if sent.
         *
         * @param builder builder.
         * @return if sent.
         */
        public static boolean getSent(Builder builder) {
            return builder.mSent;
        }

        /**
         * Get the device information KPI part
         *
         * @param builder builder.
         * @return part {@link DeviceInformationKpiPart}
         */
        public static DeviceInformationKpiPart getDeviceInformationKpiPart(Builder builder) {
            return builder.mDeviceInformationKpiPart;
        }

        /**
         * Get the network info.
         * @param pBuilder the builder.
         * @return the network info.
         */
        public static EQNetworkKpiPart getNetworkInfos(Builder pBuilder) { return pBuilder.mNetworkInfos; }

        /**
         * Get the Session Id.
         * @param pBuilder the builder.
         * @return the session ID.
         */
        public static Long getSessionId(Builder pBuilder) { return pBuilder.mSessionId; }

        /**
         * Get the Scenario Id.
         * @param pBuilder the builder.
         * @return the scenario id.
         */
        public static Long getScenarioId(Builder pBuilder) { return pBuilder.mScenarioId; }

        /**
         * Get the ID.
         * @param pBuilder the builder.
         * @return the id.
         */
        public static int getId21(Builder pBuilder) { return pBuilder.mId; }




        //////////////////////////////////////////////////////////
        //
        //  This block is used to set value of the object builder.
        //
        /////////////////////////////////////////////////////////

        /**
         * Set the activity.
         *
         * @param builder builder.
         * @param activity activity.
         */
        public static void setActivity21(Builder builder, EQActivityKpiPart activity) {
            builder.mActivity = activity;
        }

        /**
         * Set the RAW data.
         *
         * @param builder builder.
         * @param rawData RAW data.
         */
        public static void setRawData21(Builder builder, Collection rawData) {
            // Accepts a raw Collection, so element types are not checked here.
            builder.mRawData = rawData;
        }

        /**
         * Set the radio info start.
         *
         * @param builder builder.
         * @param radioInfoStart radio info start.
         */
        public static void setRadioInfoStart20(Builder builder, EQRadioKpiPart radioInfoStart) {
            builder.mRadioInfoStart = radioInfoStart;
        }

        /**
         * Set the radio info end.
         *
         * @param builder builder.
         * @param radioInfoEnd radio info end.
         */
        public static void setRadioInfoEnd21(Builder builder, EQRadioKpiPart radioInfoEnd) {
            builder.mRadioInfoEnd = radioInfoEnd;
        }

        /**
         * Set the wifi info start.
         *
         * @param builder builder.
         * @param wifiInfoStart wifi info start.
         */
        public static void setWifiInfoStart21(Builder builder, EQWiFiKpiPart wifiInfoStart) {
            builder.mWifiInfoStart = wifiInfoStart;
        }

        /**
         * Set the wifi info end.
         *
         * @param builder builder.
         * @param wifiInfoEnd wifi info end.
         */
        public static void setWifiInfoEnd21(Builder builder, EQWiFiKpiPart wifiInfoEnd) {
            builder.mWifiInfoEnd = wifiInfoEnd;
        }

        /**
         * Set the technology start.
         *
         * @param builder builder.
         * @param technologyStart technology start.
         */
        public static void setTechnologyStart21(Builder builder, EQTechnologyKpiPart technologyStart) {
            builder.mTechnologyStart = technologyStart;
        }

        /**
         * Set the technology end.
         *
         * @param builder builder.
         * @param technologyEnd technology end.
         */
        public static void setTechnologyEnd21(Builder builder, EQTechnologyKpiPart technologyEnd) {
            builder.mTechnologyEnd = technologyEnd;
        }

        /**
         * Set the session id.
         *
         * @param builder builder.
         * @param sessionId session id.
         */
        public static void setSessionId21(Builder builder, Long sessionId) {
            builder.mSessionId = sessionId;
        }

        /**
         * Set the scenario id.
         *
         * @param builder builder.
         * @param scenarioId scenario id.
         */
        public static void setScenarioId21(Builder builder, Long scenarioId) {
            builder.mScenarioId = scenarioId;
        }

        /**
         * Set the battery info start.
         *
         * @param builder builder.
         * @param batteryInfoStart battery info start.
         */
        public static void setBatteryInfoStart21(Builder builder, EQBatteryKpiPart batteryInfoStart) {
            builder.mBatteryInfoStart = batteryInfoStart;
        }

        /**
         * Set the battery info end.
         *
         * @param builder builder.
         * @param batteryInfoEnd battery info end.
         */
        public static void setBatteryInfoEnd21(Builder builder, EQBatteryKpiPart batteryInfoEnd) {
            builder.mBatteryInfoEnd = batteryInfoEnd;
        }

        /**
         * Set the sim infos.
         *
         * @param builder builder.
         * @param simInfos sim infos.
         */
        public static void setSimInfos21(Builder builder, EQSimKpiPart simInfos) {
            builder.mSimInfos = simInfos;
        }

        /**
         * Set the gps infos.
         *
         * @param builder builder.
         * @param gpsInfos gps infos.
         */
        public static void setGpsInfos19(Builder builder, EQGpsKpiPart gpsInfos) {
            builder.mGpsInfos = gpsInfos;
        }

        /**
         * Set the custom KPI part.
         *
         * @param builder         builder.
         * @param customKpiPart the custom KPI part.
         */
        public static void setCustomKpiPart21(Builder builder, EQCustomKpiPart customKpiPart) {
            builder.mCustomKpiPart = customKpiPart;
        }

        /**
         * Set the kpi version.
         *
         * @param builder   builder.
         * @param kpiVersion kpi version.
         */
        public static void setKpiVersion15(Builder builder, String kpiVersion) {
            builder.mKpiVersion = kpiVersion;
        }

        /**
         * Set the service.
         *
         * @param builder   builder.
         * @param service service.
         */
        public static void setService21(Builder builder, EQService service) {
            builder.mService = service;
        }

        /**
         * Set the service name.
         *
         * @param builder builder.
         * @param serviceName service name.
         */
        public static void setServiceName21(Builder builder, String serviceName) {
            builder.mServiceName = serviceName;
        }

        /**
         * Set the timezone id.
         *
         * @param builder builder.
         * @param timezoneId timezone id.
         */
        public static void setTimezoneId21(Builder builder, String timezoneId) {
            builder.mTimezoneId = timezoneId;
        }

        /**
         * Set the service mode.
         *
         * @param builder builder.
         * @param mode service mode.
         */
        public static void setMode15(Builder builder, EQServiceMode mode) {
            builder.mMode = mode;
        }

        /**
         * Set the connection id.
         *
         * @param builder builder.
         * @param connectionId connection id.
         */
        public static void setConnectionId21(Builder builder, Integer connectionId) {
            builder.mConnectionId = connectionId;
        }

        /**
         * Set the iteration id.
         *
         * @param builder builder.
         * @param iteration iteration id.
         */
        public static void setIteration20(Builder builder, Integer iteration) {
            builder.mIteration = iteration;
        }

        /**
         * Set the campaign id.
         *
         * @param builder builder.
         * @param campaignId campaign id.
         */
        public static void setCampaignId21(Builder builder, Integer campaignId) {
            builder.mCampaignId = campaignId;
        }

        /**
         * Set the group id.
         *
         * @param builder builder.
         * @param groupId group id.
         */
        public static void setGroupId20(Builder builder, int groupId) {
            builder.mGroupId = groupId;
        }

        /**
         * Set the event id.
         *
         * @param builder builder.
         * @param eventId event id.
         */
        public static void setEventId21(Builder builder, EQKpiEvents eventId) {
            builder.mEventId = eventId;
        }

        /**
         * Set the sent bool.
         *
         * @param builder builder.
         * @param sent sent bool.
         */
        public static void setSent21(Builder builder, boolean sent) {
            builder.mSent = sent;
        }

        /**
         * Set the Shooter Kpi Part.
         *
         * @param builder builder.
         * @param pPart {@link ShooterKpiPart}.
         */
        public static void setShooterKpiPart3(Builder builder, ShooterKpiPart pPart) {
            builder.mShooterKpiPart = pPart;
        }

        /**
         * Set the Shooter UDP Kpi Part.
         *
         * @param builder builder.
         * @param pPart {@link ShooterUdpKpiPart}.
         */
        public static void setShooterUdpKpiPart2(Builder builder, ShooterUdpKpiPart pPart) {
            builder.mShooterUdpKpiPart = pPart;
        }

        /**
         * Set the device information KPI part.
         *
         * @param builder builder.
         * @param pPart part {@link DeviceInformationKpiPart}
         */
        public static void setDeviceInformationKpiPart21(Builder builder, DeviceInformationKpiPart pPart) {
            builder.mDeviceInformationKpiPart = pPart;
        }

        /**
         * Set the Network info part.
         * @param builder - builder.
         * @param pPart - part.
         */
        public static void setNetworkInfos15(Builder builder, EQNetworkKpiPart pPart) {
            builder.mNetworkInfos = pPart;
        }

        /**
         * Set the IP Address part.
         * @param builder - builder.
         * @param pPart - part.
         */
        public static void setIpAddressKpiPart6(Builder builder, EQIpAddressKpiPart pPart) {
            builder.mIpAddressKpiPart = pPart;
        }

        /**
         * Set the Wifi Access Point part.
         * @param builder - builder.
         * @param pPart - part.
         */
        public static void setWifiAccessPointKpiPart3(Builder builder, WifiAccessPointsKpiPart pPart) {
            builder.mWifiAccessPointKpiPart = pPart;
        }

        /**
         * Set the Wifi Access Point PART END.
         * @param builder - builder.
         * @param pPart - part.
         */
        public static void setWifiAccessPointKpiPartEnd3(Builder builder, WifiAccessPointsKpiPart pPart) {
            builder.mWifiAccessPointKpiPartEnd = pPart;
        }

        /**
         * Set the Beacon part.
         * @param builder - builder.
         * @param pPart - part.
         */
        public static void setBeaconKpiPart3(Builder builder, BeaconKpiPart pPart) {
            builder.mBeaconKpiPart = pPart;
        }

        /**
         * Set the ID.
         * @param builder - builder object.
         * @param pId - id of this object.
         */
        public static void setId18(Builder builder, int pId) { builder.mId = pId; }



        /**
         * Build the SHOOTER.
         * @return a {@link ShooterKpi}.
         */
        public ShooterKpi build() { return new ShooterKpi(this); }
    }
}
