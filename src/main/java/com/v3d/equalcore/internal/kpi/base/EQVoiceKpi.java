package com.v3d.equalcore.internal.kpi.base;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.full.EQVoiceData;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiBaseFull;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.enums.EQPriorirtyAggregate;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQNetworkKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQVoiceKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.Collection;

/**
 * Kpi description for voice calls
 *
 */
@DatabaseTable(tableName = "voice_kpi")
public class EQVoiceKpi extends EQKpiBaseFull implements EQVoiceData {

    /**
     * Serial version id
     */
    private static final long serialVersionUID = 1L;

    /**
     * The voice part
     */
    @DatabaseField(columnName = "voice_kpipart", canBeNull = false, foreign = true, columnDefinition = "integer references voice_kpipart (voice_part_id) on delete cascade"
            , foreignAutoRefresh = true, foreignAutoCreate = true)
    private EQVoiceKpiPart mVoiceKpiPart = new EQVoiceKpiPart();

    /**
     * Flag indicating if we've collected extra GPS data
     */
    private boolean mExtraGpsCollected = false;

    /**
     * Flag indicating if we've collected extra radio data
     */
    private boolean mExtraRadioCollected = false;

    /**
     * Database id
     */
    @DatabaseField(columnName = "voice_id", generatedId = true)
    private int mId;


    /**
     * Class builder, used to instantiate EQVoiceKpi
     *
     */
    public static final class Builder {
        /**
         * Every field starts as null, 0 or false, and build() copies every field as it stands, so
         * anything left unset reaches the kpi with that value. The voice part in particular is
         * null until setVoiceKpiPart is called, and build() passes it as is to the kpi.
         */
        private Integer mConnectionId;
        private Integer mIteration;
        private Integer mCampaignId;
        private int mGroupId;
        private EQKpiEvents mEventId;
        private Collection<EQRawDataBase> mRawData;
        private boolean mSent;
        private EQService mService;
        private String mServiceName;
        private String mTimezoneId;
        private EQVoiceKpiPart mVoiceKpiPart;
        private String mKpiVersion;
        private EQServiceMode mMode;
        private int mId;
        private EQRadioKpiPart mRadioInfoEnd;
        private EQRadioKpiPart mRadioInfoStart;
        private EQWiFiKpiPart mWifiInfoEnd;
        private EQWiFiKpiPart mWifiInfoStart;
        private EQSimKpiPart mSimInfos;
        private EQTechnologyKpiPart mTechnologyEnd;
        private EQTechnologyKpiPart mTechnologyStart;
        private EQActivityKpiPart mActivity;
        private Long mSessionId;
        private Long mScenarioId;
        private EQBatteryKpiPart mBatteryInfoEnd;
        private EQBatteryKpiPart mBatteryInfoStart;
        private EQGpsKpiPart mGpsInfos;
        private EQNetworkKpiPart mNetworkInfos;
        private DeviceInformationKpiPart mDeviceInformationKpiPart;
        private EQCustomKpiPart mCustomKpiPart;
        private boolean mExtraGpsCollected;
        private boolean mExtraRadioCollected;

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

        public Builder setRawData(Collection<EQRawDataBase> rawData) {
            mRawData = rawData;
            return this;
        }

        public Builder setSent(boolean sent) {
            mSent = sent;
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

        public Builder setTimezoneId(String timezoneId) {
            mTimezoneId = timezoneId;
            return this;
        }

        public Builder setVoiceKpiPart(EQVoiceKpiPart voiceKpiPart) {
            mVoiceKpiPart = voiceKpiPart;
            return this;
        }

        public Builder setKpiVersion(String kpiVersion) {
            mKpiVersion = kpiVersion;
            return this;
        }

        public Builder setMode(EQServiceMode mode) {
            mMode = mode;
            return this;
        }

        public Builder setId(int id) {
            mId = id;
            return this;
        }

        public Builder setRadioInfoEnd(EQRadioKpiPart radioInfoEnd) {
            mRadioInfoEnd = radioInfoEnd;
            return this;
        }

        public Builder setRadioInfoStart(EQRadioKpiPart radioInfoStart) {
            mRadioInfoStart = radioInfoStart;
            return this;
        }

        public Builder setWifiInfoEnd(EQWiFiKpiPart wifiInfoEnd) {
            mWifiInfoEnd = wifiInfoEnd;
            return this;
        }

        public Builder setWifiInfoStart(EQWiFiKpiPart wifiInfoStart) {
            mWifiInfoStart = wifiInfoStart;
            return this;
        }

        public Builder setSimInfos(EQSimKpiPart simInfos) {
            mSimInfos = simInfos;
            return this;
        }

        public Builder setTechnologyEnd(EQTechnologyKpiPart technologyEnd) {
            mTechnologyEnd = technologyEnd;
            return this;
        }

        public Builder setTechnologyStart(EQTechnologyKpiPart technologyStart) {
            mTechnologyStart = technologyStart;
            return this;
        }

        public Builder setActivity(EQActivityKpiPart activity) {
            mActivity = activity;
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

        public Builder setBatteryInfoEnd(EQBatteryKpiPart batteryInfoEnd) {
            mBatteryInfoEnd = batteryInfoEnd;
            return this;
        }

        public Builder setBatteryInfoStart(EQBatteryKpiPart batteryInfoStart) {
            mBatteryInfoStart = batteryInfoStart;
            return this;
        }

        public Builder setGpsInfos(EQGpsKpiPart gpsInfos) {
            mGpsInfos = gpsInfos;
            return this;
        }

        public Builder setNetworkInfos(EQNetworkKpiPart networkInfos) {
            mNetworkInfos = networkInfos;
            return this;
        }

        public Builder setDeviceInformationKpiPart(DeviceInformationKpiPart deviceInformationKpiPart) {
            mDeviceInformationKpiPart = deviceInformationKpiPart;
            return this;
        }

        public Builder setCustomKpiPart(EQCustomKpiPart customKpiPart) {
            mCustomKpiPart = customKpiPart;
            return this;
        }

        public Builder setExtraGpsCollected(boolean extraGpsCollected) {
            mExtraGpsCollected = extraGpsCollected;
            return this;
        }

        public Builder setExtraRadioCollected(boolean extraRadioCollected) {
            mExtraRadioCollected = extraRadioCollected;
            return this;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mExtraGpsCollected mExtraGpsCollected}
         */
        public static boolean isExtraGpsCollected(Builder builder) {
            return builder.mExtraGpsCollected;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mExtraRadioCollected mExtraRadioCollected}
         */
        public static boolean isExtraRadioCollected(Builder builder) {
            return builder.mExtraRadioCollected;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mVoiceKpiPart mVoiceKpiPart}
         */
        public static EQVoiceKpiPart getVoiceKpiPart(Builder builder) {
            return builder.mVoiceKpiPart;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mTimezoneId mTimezoneId}
         */
        public static String getTimezoneId(Builder builder) {
            return builder.mTimezoneId;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mKpiVersion mKpiVersion}
         */
        public static String getKpiVersion(Builder builder) {
            return builder.mKpiVersion;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mConnectionId mConnectionId}
         */
        public static Integer getConnectionId(Builder builder) {
            return builder.mConnectionId;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mIteration mIteration}
         */
        public static Integer getIteration(Builder builder) {
            return builder.mIteration;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mCampaignId mCampaignId}
         */
        public static Integer getCampaignId(Builder builder) {
            return builder.mCampaignId;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mGroupId mGroupId}
         */
        public static int getGroupId(Builder builder) {
            return builder.mGroupId;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mEventId mEventId}
         */
        public static EQKpiEvents getEventId(Builder builder) {
            return builder.mEventId;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mRawData mRawData}
         */
        public static Collection getRawData(Builder builder) {
            // The raw Collection type means the assignment in the constructor is unchecked. Only
            // EQRawDataBase elements should be put in through setRawData.
            return builder.mRawData;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mSent mSent}
         */
        public static boolean isSent(Builder builder) {
            return builder.mSent;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mService mService}
         */
        public static EQService getService(Builder builder) {
            return builder.mService;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mServiceName mServiceName}
         */
        public static String getServiceName(Builder builder) {
            return builder.mServiceName;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mId mId}
         */
        public static int getId(Builder builder) {
            return builder.mId;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mRadioInfoEnd mRadioInfoEnd}
         */
        public static EQRadioKpiPart getRadioInfoEnd(Builder builder) {
            return builder.mRadioInfoEnd;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mRadioInfoStart mRadioInfoStart}
         */
        public static EQRadioKpiPart getRadioInfoStart(Builder builder) {
            return builder.mRadioInfoStart;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mWifiInfoEnd mWifiInfoEnd}
         */
        public static EQWiFiKpiPart getWifiInfoEnd(Builder builder) {
            return builder.mWifiInfoEnd;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mWifiInfoStart mWifiInfoStart}
         */
        public static EQWiFiKpiPart getWifiInfoStart(Builder builder) {
            return builder.mWifiInfoStart;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mSimInfos mSimInfos}
         */
        public static EQSimKpiPart getSimInfos(Builder builder) {
            return builder.mSimInfos;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mTechnologyEnd mTechnologyEnd}
         */
        public static EQTechnologyKpiPart getTechnologyEnd(Builder builder) {
            return builder.mTechnologyEnd;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mTechnologyStart mTechnologyStart}
         */
        public static EQTechnologyKpiPart getTechnologyStart(Builder builder) {
            return builder.mTechnologyStart;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mActivity mActivity}
         */
        public static EQActivityKpiPart getActivity(Builder builder) {
            return builder.mActivity;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mSessionId mSessionId}
         */
        public static Long getSessionId(Builder builder) {
            return builder.mSessionId;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mScenarioId mScenarioId}
         */
        public static Long getScenarioId(Builder builder) {
            return builder.mScenarioId;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mBatteryInfoEnd mBatteryInfoEnd}
         */
        public static EQBatteryKpiPart getBatteryInfoEnd(Builder builder) {
            return builder.mBatteryInfoEnd;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mBatteryInfoStart mBatteryInfoStart}
         */
        public static EQBatteryKpiPart getBatteryInfoStart(Builder builder) {
            return builder.mBatteryInfoStart;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mGpsInfos mGpsInfos}
         */
        public static EQGpsKpiPart getGpsInfos(Builder builder) {
            return builder.mGpsInfos;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mNetworkInfos mNetworkInfos}
         */
        public static EQNetworkKpiPart getNetworkInfos(Builder builder) {
            return builder.mNetworkInfos;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mDeviceInformationKpiPart mDeviceInformationKpiPart}
         */
        public static DeviceInformationKpiPart getDeviceInformationKpiPart(Builder builder) {
            return builder.mDeviceInformationKpiPart;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mMode mMode}
         */
        public static EQServiceMode getMode(Builder builder) {
            return builder.mMode;
        }

        /**
         * Method to access private field
         *
         * @param builder Object to access
         * @return {@link #mCustomKpiPart mCustomKpiPart}
         */
        public static EQCustomKpiPart getCustomKpiPart(Builder builder) {
            return builder.mCustomKpiPart;
        }

        /**
         * Method to create a {@link EQVoiceKpi EQVoiceKpi} instance with the current builder parameters
         *
         * @return The built {@link EQVoiceKpi EQVoiceKpi}
         */
        public EQVoiceKpi build() {
            // Each call builds a new kpi from the builder's current values. Every part object is
            // passed by reference, so two kpis built from one builder share the same part
            // instances.
            return new EQVoiceKpi(this);
        }
    }

    /**
     * Create a new builder class
     *
     * @return A new builder for {@link EQVoiceKpi EQVoiceKpi}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Create a new builder given a {@link EQVoiceKpi EQVoiceKpi}, fill the new builder with the data present in the built kpi
     *
     * @param voiceKpi The {@link EQVoiceKpi EQVoiceKpi} to pre-fill the builder with
     * @return A new builder for {@link EQVoiceKpi EQVoiceKpi} with pre-filled data
     */
    public static Builder newBuilder(EQVoiceKpi voiceKpi) {
        // Every field is copied by reference, so the new builder and the source kpi share their
        // part objects. A change made through one shows in the other.
        EQVoiceKpi.Builder builder = new EQVoiceKpi.Builder()
                .setActivity(voiceKpi.mActivity)
                .setRadioInfoStart(voiceKpi.mRadioInfoStart)
                .setRadioInfoEnd(voiceKpi.mRadioInfoEnd)
                .setWifiInfoStart(voiceKpi.mWifiInfoStart)
                .setWifiInfoEnd(voiceKpi.mWifiInfoEnd)
                .setTechnologyStart(voiceKpi.mTechnologyStart)
                .setTechnologyEnd(voiceKpi.mTechnologyEnd)
                .setSessionId(voiceKpi.mSessionId)
                .setScenarioId(voiceKpi.mScenarioId)
                .setBatteryInfoStart(voiceKpi.mBatteryInfoStart)
                .setBatteryInfoEnd(voiceKpi.mBatteryInfoEnd)
                .setSimInfos(voiceKpi.mSimInfos)
                .setGpsInfos(voiceKpi.mGpsInfos)
                .setCustomKpiPart(voiceKpi.mCustomKpiPart)
                .setKpiVersion(voiceKpi.mKpiVersion)
                .setService(voiceKpi.mService)
                .setServiceName(voiceKpi.mServiceName)
                .setTimezoneId(voiceKpi.mTimezoneId)
                .setMode(voiceKpi.mMode)
                .setConnectionId(voiceKpi.mConnectionId)
                .setIteration(voiceKpi.mIteration)
                .setCampaignId(voiceKpi.mCampaignId)
                .setGroupId(voiceKpi.mGroupId)
                .setEventId(voiceKpi.mEventId)
                .setRawData(voiceKpi.mRawData)
                .setSent(voiceKpi.mSent)
                .setDeviceInformationKpiPart(voiceKpi.mDeviceInformationKpiPart)
                .setNetworkInfos(voiceKpi.mNetworkInfos)
                .setVoiceKpiPart(voiceKpi.mVoiceKpiPart)
                .setExtraGpsCollected(voiceKpi.mExtraGpsCollected)
                .setExtraRadioCollected(voiceKpi.mExtraRadioCollected);
        // A typical use is to rebuild a kpi with one field changed. For example,
        // newBuilder(kpi).setSent(true).build() gives a copy that differs only in the sent flag
        // and the id.
        return builder;
    }

    /**
     * Private constructor for builder usage
     *
     * @param builder The {@link Builder builder} instance to build from
     */
    private EQVoiceKpi(Builder builder) {
        // Most values pass through the inherited setters. The kpi version, service name, timezone,
        // connection id, raw data and id are written straight to their fields instead.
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
        // Each direct assignment skips any checks the inherited setters make. Keep each value on
        // the path it takes now, so the same logic runs as for kpis made in other ways.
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
        setSent(Builder.isSent(builder));
        setDeviceInformationKpiPart(Builder.getDeviceInformationKpiPart(builder));
        setNetworkInfos(Builder.getNetworkInfos(builder));
        // Copying the builder id lets a built kpi point at an existing row. With the default of 0
        // it counts as a kpi not yet stored.
        mId = Builder.getId(builder);
        // This replaces the default part made by the field initializer. A null in the builder
        // therefore leaves the kpi with no voice part, and every accessor below reads from that
        // part.
        setVoiceKpiPart(Builder.getVoiceKpiPart(builder));
        setExtraGpsCollected(Builder.isExtraGpsCollected(builder));
        setExtraRadioCollected(Builder.isExtraRadioCollected(builder));
    }

    /**
     * Empty constructor only for OrmLite usage
     *
     * @deprecated You must not use this method, it is needed by the framework
     */
    @Deprecated
    public EQVoiceKpi() {
        // exposed for orm usage
    }

    /**
     * Constructor using configuration value set in usage mode
     *
     * @param mode The mode to use for this kpi
     * @see EQKpiBaseFull#EQKpiBaseFull(EQService, EQServiceMode, EQPriorirtyAggregate)
     */
    public EQVoiceKpi(@NonNull EQServiceMode mode) {
        // Service and aggregation priority are fixed for this constructor. Only the mode is chosen
        // by the caller.
        super(EQService.VOICE, mode, EQPriorirtyAggregate.BEARER);
    }

    /**
     * Set the voice kpi part
     *
     * @param voiceKpiPart The voice kpi part
     */
    private void setVoiceKpiPart(@NonNull EQVoiceKpiPart voiceKpiPart) {
        mVoiceKpiPart = voiceKpiPart;
    }

    /**
     * Set if we've collected extra GPS data
     *
     * @param extraGpsCollected Flag indicating if we're collected GPS data at the end of the call
     */
    public void setExtraGpsCollected(boolean extraGpsCollected) {
        mExtraGpsCollected = extraGpsCollected;
    }

    /**
     * Set if we've collected extra radio data
     *
     * @param extraRadioCollected Flag indicating if we're collected radio data at the end of the call
     */
    public void setExtraRadioCollected(boolean extraRadioCollected) {
        mExtraRadioCollected = extraRadioCollected;
    }

    /**
     * Cf EQVoiceKpi : {@link EQVoiceData#getSessionTime()}
     */
    @Override
    public long getSessionTime() {
        // The direction is unboxed, so a part with no direction set throws NullPointerException
        // here. A direction of 2 selects the outgoing session time, and every other value,
        // including 0 and 1, selects the incoming one.
        if (getVoiceKpiPart().getDirection().intValue() == 2) {
            return getVoiceKpiPart().getOutSessionTime();
        }
        return getVoiceKpiPart().getInSessionTime();
    }

    /**
     * Cf EQVoiceKpi : {@link EQVoiceData#getCallType()}
     */
    @Override
    public int getCallType() {
        // This reads from the voice part with no null check, like all the accessors below, so it
        // relies on a part being present.
        return getVoiceKpiPart().getCallType();
    }

    /**
     * Cf EQVoiceKpi : {@link EQVoiceData#getDuration()}
     */
    @Override
    public long getDuration() {
        // Duration has no value of its own. It always equals the session time, so it follows the
        // same direction rule.
        return this.getSessionTime();
    }

    /**
     * Cf EQVoiceKpi : {@link EQVoiceData#getSpeechTime()}
     */
    @Override
    public long getSpeechTime() {
        // The speech time is the aggregated connected time of the part, not a time derived from
        // the session time.
        return getVoiceKpiPart().getConnectedTimeAgg();
    }

    /**
     * Cf EQVoiceKpi : {@link EQVoiceData#getFormattedKpi()}
     */
    @Override
    public String getFormattedKpi() {
        return getVoiceKpiPart().formatKpi();
    }

    /**
     * Cf EQVoiceKpi : {@link EQVoiceData#getCallDirection()}
     */
    @Override
    public int getCallDirection() {
        // This also unboxes the direction, so a missing direction throws here as well.
        return getVoiceKpiPart().getDirection();
    }

    /**
     * Cf EQVoiceKpi : {@link EQVoiceData#getDetail()}
     */
    @Override
    public String getDetail() {
        // Terminaison reason
        return getVoiceKpiPart().getTerminaisonCode();
    }

    /**
     * Cf EQVoiceKpi : {@link EQVoiceData#getId()}
     */
    @Override
    public int getId() {
        // This returns the database id and not anything from the voice part. It is 0 before the
        // first insert unless the builder set it.
        return mId;
    }

    /**
     * Cf EQVoiceKpi : {@link EQVoiceData#getSetupTime()}
     */
    @Override
    public long getSetupTime() {
        // The outgoing setup time is returned whatever the call direction is.
        return getVoiceKpiPart().getOutSetupTime();
    }

    /**
     * Cf EQVoiceKpi : {@link EQVoiceData#getTerminationCode()}
     */
    @Override
    public int getTerminationCode() {
        // Erl code
        return getVoiceKpiPart().getEndId();
    }

    /**
     * Cf EQVoiceKpi : {@link EQVoiceData#getRemotePnum()}
     */
    @Override
    public String getRemotePnum() {
        // The number comes from the voice part as stored, with no formatting applied here.
        return getVoiceKpiPart().getPhoneNumber();
    }

    /**
     * Get the voice kpi part
     *
     * @return The voice kpi part
     */
    public EQVoiceKpiPart getVoiceKpiPart() {
        return mVoiceKpiPart;
    }

    /**
     * Tells us if we've collected extra GPS data
     *
     * @return True if extra GPS data has been collected, false otherwise
     */
    public boolean isExtraGpsCollected() {
        // This reflects only what was set in this instance's lifetime, because the flag is not
        // stored in the database.
        return mExtraGpsCollected;
    }

    /**
     * Tells us if we've collected extra radio data
     *
     * @return True if extra radio data has been collected, false otherwise
     */
    public boolean isExtraRadioCollected() {
        // As with the GPS flag, this is false after a reload from the database.
        return mExtraRadioCollected;
    }
}
