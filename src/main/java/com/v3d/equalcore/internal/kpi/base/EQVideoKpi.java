/*
 * Holds one video streaming KPI record, stored by ORMLite in the "video_kpi" table, and exposes it
 * through EQVideoData. The record links to a video part and an IP address part through foreign
 * columns. foreignAutoCreate inserts a part row when the KPI is created, and foreignAutoRefresh
 * reloads it when the KPI is read. Nearly every EQVideoData getter reads its value from the video
 * part, and several turn a missing (null) boxed value into 0 for a primitive return. A record is
 * made either by the public constructor, which fixes the service and priority, or by the Builder,
 * whose private-constructor path copies common KPI fields and both parts onto a new object.
 * newBuilder(EQVideoKpi) seeds a Builder from an existing record so a changed copy can be built.
 */
package com.v3d.equalcore.internal.kpi.base;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.full.EQVideoData;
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
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQVideoKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.Collection;

/**
 * List of fields:
 * Video kpi part
 * Ip address kpi part
 * <p>
 * Table structure :
 * <ul>
 * <li>videoKpiPart   <em>(foreign id field)</em></li>
 * <li>ipAddressKpiPart   <em>(foreign id field)</em></li>
 * </ul>
 */
@DatabaseTable(tableName = "video_kpi")
public class EQVideoKpi extends EQKpiBaseFull implements EQVideoData {

    //MODEL
    /**
     * Serial version id
     */
    private static final long serialVersionUID = 1L;

    /**
     * Video Kpi Part of the kpi
     */
    @DatabaseField(columnName = "video_kpipart", canBeNull = false, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, columnDefinition = "integer references video_kpipart (video_part_id) on delete cascade")
    private EQVideoKpiPart mVideoKpiPart = new EQVideoKpiPart();

    /**
     * Ip address Kpi Part of the kpi
     */
    @DatabaseField(columnName = "video_ip_address_kpipart", canBeNull = false, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, columnDefinition = "integer references ipaddress_kpipart (ipaddress_part_id) on delete cascade")
    private EQIpAddressKpiPart mIpAddressKpiPart = new EQIpAddressKpiPart();

    /**
     * Generated id of the kpi
     */
    @DatabaseField(columnName = "video_id", generatedId = true)
    private int mId;

    // CONSTRUCTOR
    /**
     * Mandatory constructor for ORMLite
     */
    @Deprecated
    public EQVideoKpi() {

    }

    /**
     * Create a new EQ video Kpi
     *
     * @param pOrigin : mode of the service
     */
    public EQVideoKpi(EQServiceMode pOrigin) {
        // Only the mode is left to the caller; the service is always VIDEO_STREAMING and the
        // aggregation priority always BEARER_AND_WIFI for records made this way.
        super(EQService.VIDEO_STREAMING, pOrigin, EQPriorirtyAggregate.BEARER_AND_WIFI);
    }

    //GETTERS

    /**
     * @return the video Kpi Part
     */
    public EQVideoKpiPart getVideoKpiPart() {
        // Returns the stored part itself, so changes made through the result change this record
        // too. It can be null if a setter or the Builder put null there.
        return mVideoKpiPart;
    }

    /**
     * @return the ip address Kpi Part
     */
    public EQIpAddressKpiPart getIpAddressKpiPart() {
        // Like the video part getter, this returns the live object held by the record, not a copy.
        return mIpAddressKpiPart;
    }

    /*****
     * video interface overload
     *****/

    /**
     * Return id
     */
    @Override
    public int getId() {
        // For a generatedId int field, ORMLite fills this in when the row is inserted, so it stays
        // 0 on a record that was never saved and was not given an id by the Builder.
        return mId;
    }

    /**
     * Number of buffering
     */
    @Override
    public int getBufferingCount() {
        // Delegates to the video part; every getter below does the same, so each one needs a
        // non-null video part.
        return getVideoKpiPart().getBufferingCount();
    }

    /**
     * Get the duration, which is the session time
     */
    @Override
    public long getDuration() {
        // Duration here means the whole session time, which is a separate value from
        // getVideoDuration, the length of the video itself.
        return getSessionTime();
    }

    /**
     * Get formatted Kpi
     */
    @Override
    public String getFormattedKpi() {
        // Joins the two parts' own formatted strings with a semicolon, video part first. For
        // example, if the parts format as "A" and "B", the result is "A;B".
        return getVideoKpiPart().formatKpi() + ";" + getIpAddressKpiPart().formatKpi();
    }

    /**
     * get initial buffering time
     *
     * @return the initial buffering time
     */
    @Override
    public long getInitBufferingTime() {
        // Passed through unchanged from the video part, with no null handling here.
        return getVideoKpiPart().getInitBufferingTime();
    }

    /**
     * get the number of quality change
     *
     * @return null if not available
     */
    @Nullable
    @Override
    public Integer getQualityChanged() {
        // The boxed value is passed through, so null means the count is unavailable. This differs
        // from the throughput getters, which turn null into 0.
        return getVideoKpiPart().getProtoQualityChangeNumber();
    }

    /**
     * get RTT average in buffering
     */
    @Nullable
    @Override
    public Long getRTTAvgBuffering() {
        // The RTT getters in this group return the part's nullable Long as is, so callers must
        // check for null before unboxing.
        return getVideoKpiPart().getProtoRttAverageBuffering();
    }

    /**
     * get RTT average in reproduction
     */
    @Nullable
    @Override
    public Long getRTTAvgReproduction() {
        // Average RTT during reproduction, nullable like the buffering value above.
        return getVideoKpiPart().getProtoRttAverageReproduction();
    }

    /**
     * get RTT max in buffering
     */
    @Nullable
    @Override
    public Long getRTTMaxBuffering() {
        // Maximum RTT while buffering. It comes straight from the part, null included.
        return getVideoKpiPart().getProtoRttMaxBuffering();
    }

    /**
     * get RTT max in reproduction
     */
    @Nullable
    @Override
    public Long getRTTMaxReproduction() {
        // Maximum RTT during reproduction, with no default applied here.
        return getVideoKpiPart().getProtoRttMaxReproduction();
    }

    /**
     * get RTT min in buffering
     */
    @Nullable
    @Override
    public Long getRTTMinBuffering() {
        // Minimum RTT while buffering, passed through as a nullable Long.
        return getVideoKpiPart().getProtoRttMinBuffering();
    }

    /**
     * get RTT min in Reproduction
     */
    @Nullable
    @Override
    public Long getRTTMinReproduction() {
        // Minimum RTT during reproduction, nullable like the other RTT getters.
        return getVideoKpiPart().getProtoRttMinReproduction();
    }

    /**
     * Get rebuffering time
     */
    @Override
    public long getRebufferingTime() {
        // Primitive long taken directly from the part. Any conversion from a boxed value happens
        // there, not here.
        return getVideoKpiPart().getRebufferingTime();
    }

    /**
     * reproduction time
     */
    @Override
    public long getReproductionTime() {
        // Read from the video part as a primitive long.
        return getVideoKpiPart().getReproductionTime();
    }

    /**
     * get Service access time
     */
    @Override
    public long getServiceAccessTime() {
        // Read from the video part as a primitive long.
        return getVideoKpiPart().getServiceAccessTime();
    }

    /**
     * Get session time
     */
    @Override
    public long getSessionTime() {
        // Also the source of getDuration, so changing this changes both results.
        return getVideoKpiPart().getSessionTime();
    }

    /**
     * Get end code
     */
    @Override
    public int getTerminationCode() {
        // The termination code is the part's end id.
        return getVideoKpiPart().getEndId();
    }

    /**
     * Get throughput transmission
     *
     * @return the average throughput transmission in the buffering phase, 0 if not available
     */
    @Override
    public double getThroughputBuffering() {
        Double throughputBuffering = getVideoKpiPart().getThroughputBuffering();
        // Because the return type is a primitive double, an absent value comes back as 0. Callers
        // cannot tell a missing measurement from a measured 0, for example null becomes 0.0 and
        // 0.0 stays 0.0.
        return throughputBuffering != null ? throughputBuffering : 0d;
    }

    /**
     * @return the maximum throughput in the buffering phase
     */
    @Override
    public double getThroughputMaxBuffering() {
        Double throughputMaxBuffering = getVideoKpiPart().getThroughputMaxBuffering();
        // Same rule as the average: a null maximum from the part becomes 0.
        return throughputMaxBuffering != null ? throughputMaxBuffering : 0d;
    }

    /**
     * @return the maximum throughput of the reproduction phase
     */
    @Override
    public double getThroughputMaxReproduction() {
        Double throughputMaxReproduction = getVideoKpiPart().getThroughputMaxReproduction();
        // Null from the part becomes 0 here as well.
        return throughputMaxReproduction != null ? throughputMaxReproduction : 0d;
    }

    /**
     * @return the minimum throughput in the buffering phase
     */
    @Override
    public double getThroughputMinBuffering() {
        Double throughputMinBuffering = getVideoKpiPart().getThroughputMinBuffering();
        // Null from the part becomes 0, so a missing minimum reads as 0 rather than as an absent
        // value.
        return throughputMinBuffering != null ? throughputMinBuffering : 0d;
    }

    /**
     * @return the minimum throughput in the reproduction phase
     */
    @Override
    public double getThroughputMinReproduction() {
        Double throughputMinReproduction = getVideoKpiPart().getThroughputMinReproduction();
        // Same null-to-0 handling as the other throughput getters.
        return throughputMinReproduction != null ? throughputMinReproduction : 0d;
    }

    /**
     * @return the average throughput reproduction (measured only in the reproduction phase)
     */
    @Override
    public double getThroughputReproduction() {
        Double throughputReproduction = getVideoKpiPart().getThroughputReproduction();
        // Null from the part becomes 0. A stored value of 12.5, for example, is returned as 12.5.
        return throughputReproduction != null ? throughputReproduction : 0d;
    }

    /**
     * Duration of the video
     */
    @Override
    public long getVideoDuration() {
        // Returns 0 if the part holds no duration, as the throughput getters do.
        return getVideoKpiPart().getDuration() != null ? getVideoKpiPart().getDuration().longValue() : 0;
    }

    /**
     * get video id
     *
     * @return the video id in streaming video kpi
     */
    @Override
    public String getVideoId() {
        // Returned as is from the part and may be null.
        return getVideoKpiPart().getVideoId();
    }

    /**
     * @return the video streaming protocol
     */
    @Override
    public String getVideoProtocol() {
        // Returned as is from the part and may be null.
        return getVideoKpiPart().getProtocol();
    }

    /**
     * @return the video streaming provider if any
     */
    @Override
    public String getVideoProvider() {
        // The provider is the part's service value.
        return getVideoKpiPart().getService();
    }

    /**
     * @return the video quality at the end of the video, 0 if not available
     */
    @Override
    public int getVideoQuality() {
        // The end quality is read twice, once for the null check and once for intValue, and null
        // becomes 0. For example, a stored 720 gives 720 and null gives 0.
        return getVideoKpiPart().getProtoQualityEnd() != null ? getVideoKpiPart().getProtoQualityEnd().intValue() : 0;
    }

    /**
     * Get the volume
     */
    @Override
    public long getVolume() {
        // Read directly from the video part.
        return getVideoKpiPart().getVolume();
    }

    // METHOD

    /**
     * Set the video Kpi Part
     *
     * @param pVideoKpiPart
     */
    public void setVideoKpiPart(EQVideoKpiPart pVideoKpiPart) {
        // Replaces the part reference, including the default created at field initialization. Null
        // is not rejected here, and passing null makes every delegating getter fail on access.
        mVideoKpiPart = pVideoKpiPart;
    }

    /**
     * Set the ip address Kpi Part
     *
     * @param pIpAddressKpiPart
     */
    public void setIpAddressKpiPart(EQIpAddressKpiPart pIpAddressKpiPart) {
        // Replaces the reference with no check. getFormattedKpi dereferences this part, so it must
        // not be null when that getter is called.
        mIpAddressKpiPart = pIpAddressKpiPart;
    }

    /**
     * @return A builder used to create a EQVideoKpi
     */
    public static Builder newBuilder() {
        // The new Builder starts empty: object fields null, mId and mGroupId 0, mSent false.
        return new Builder();
    }

    /**
     * @return A builder used to create a EQVideoKpi from a current EQVideoKpi object
     */
    public static Builder newBuilder(EQVideoKpi currentKpi) {
        // Copies the existing record's fields into a fresh Builder. The id is not copied, so it
        // stays 0 unless setId is called before build.
        Builder builder = new Builder();

        // These base-class fields are read directly and handed over by reference, so the original
        // and the built copy share the same part objects.
        builder.setActivity(currentKpi.mActivity);
        builder.setRadioInfoStart(currentKpi.mRadioInfoStart);
        builder.setRadioInfoEnd(currentKpi.mRadioInfoEnd);
        builder.setWifiInfoStart(currentKpi.mWifiInfoStart);
        builder.setWifiInfoEnd(currentKpi.mWifiInfoEnd);
        builder.setTechnologyStart(currentKpi.mTechnologyStart);
        builder.setTechnologyEnd(currentKpi.mTechnologyEnd);
        builder.setSessionId(currentKpi.mSessionId);
        builder.setScenarioId(currentKpi.mScenarioId);
        builder.setBatteryInfoStart(currentKpi.mBatteryInfoStart);
        builder.setBatteryInfoEnd(currentKpi.mBatteryInfoEnd);
        builder.setSimInfos(currentKpi.mSimInfos);
        builder.setGpsInfos(currentKpi.mGpsInfos);
        builder.setCustomKpiPart(currentKpi.mCustomKpiPart);
        // The version field is passed to setMpiVersion, which stores it as the Builder's
        // mKpiVersion.
        builder.setMpiVersion(currentKpi.mKpiVersion);
        builder.setService(currentKpi.mService);
        builder.setServiceName(currentKpi.mServiceName);
        builder.setTimezoneId(currentKpi.mTimezoneId);
        builder.setMode(currentKpi.mMode);
        builder.setConnectionId(currentKpi.mConnectionId);
        builder.setIteration(currentKpi.mIteration);
        builder.setCampaignId(currentKpi.mCampaignId);
        builder.setGroupId(currentKpi.mGroupId);
        builder.setEventId(currentKpi.mEventId);
        // The raw data collection is shared by reference, not copied, so later changes to it are
        // seen by both records.
        builder.setRawData(currentKpi.mRawData);
        builder.setSent(currentKpi.mSent);
        builder.setDeviceInformationKpiPart(currentKpi.mDeviceInformationKpiPart);
        builder.setNetworkInfos(currentKpi.mNetworkInfos);
        // Both parts are shared with the original, so editing a part through either record changes
        // the other as well.
        builder.setVideoKpiPart(currentKpi.mVideoKpiPart);
        builder.setIpAddressKpiPart(currentKpi.mIpAddressKpiPart);

        // Any setter can still be called on the result before build.
        return builder;
    }

    /**
     * A builder for {@link EQVideoKpi}.
     */
    public static final class Builder {
        /**
         * Holds values until build. Unset object fields stay null and are passed to the new record
         * as null.
         */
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
        private EQVideoKpiPart mVideoKpiPart;
        private EQIpAddressKpiPart mIpAddressKpiPart;

        /**
         * Only the Builder path lets a caller set the id directly. The public constructor leaves
         * it for ORMLite to generate.
         */
        public Builder setId(int id) {
            mId = id;
            return this;
        }

        public Builder setActivity(EQActivityKpiPart activity) {
            mActivity = activity;
            return this;
        }

        public Builder setRadioInfoStart(EQRadioKpiPart radioInfoStart) {
            mRadioInfoStart = radioInfoStart;
            return this;
        }

        public Builder setRadioInfoEnd(EQRadioKpiPart radioInfoEnd) {
            mRadioInfoEnd = radioInfoEnd;
            return this;
        }

        public Builder setWifiInfoStart(EQWiFiKpiPart wifiInfoStart) {
            mWifiInfoStart = wifiInfoStart;
            return this;
        }

        public Builder setWifiInfoEnd(EQWiFiKpiPart wifiInfoEnd) {
            mWifiInfoEnd = wifiInfoEnd;
            return this;
        }

        public Builder setTechnologyStart(EQTechnologyKpiPart technologyStart) {
            mTechnologyStart = technologyStart;
            return this;
        }

        public Builder setTechnologyEnd(EQTechnologyKpiPart technologyEnd) {
            mTechnologyEnd = technologyEnd;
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

        public Builder setBatteryInfoStart(EQBatteryKpiPart batteryInfoStart) {
            mBatteryInfoStart = batteryInfoStart;
            return this;
        }

        public Builder setBatteryInfoEnd(EQBatteryKpiPart batteryInfoEnd) {
            mBatteryInfoEnd = batteryInfoEnd;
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

        /**
         * Stored in mKpiVersion, which the private constructor assigns directly to the record.
         */
        public Builder setMpiVersion(String mpiVersion) {
            mKpiVersion = mpiVersion;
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
         * Stores the caller's collection itself, not a copy.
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

        public Builder setVideoKpiPart(EQVideoKpiPart videoKpiPart) {
            mVideoKpiPart = videoKpiPart;
            return this;
        }

        public Builder setIpAddressKpiPart(EQIpAddressKpiPart ipAddressKpiPart) {
            mIpAddressKpiPart = ipAddressKpiPart;
            return this;
        }

        /**
         * Each call constructs a new EQVideoKpi from the Builder's current values. The Builder
         * stays usable, so repeated calls give separate records that share the same part objects.
         */
        public EQVideoKpi build() {
            return new EQVideoKpi(this);
        }
    }

    /**
     * Constructor
     *
     * @param builder
     */
    private EQVideoKpi(Builder builder) {

        // Copies each Builder value onto the new record. The id, version, service name, timezone,
        // connection id and raw data are assigned to fields directly; the rest go through setters.
        mId = builder.mId;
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
        // Overwrites the default parts created by the field initializers. If the Builder's parts
        // were never set, both become null, so set both parts before calling build.
        setVideoKpiPart(builder.mVideoKpiPart);
        setIpAddressKpiPart(builder.mIpAddressKpiPart);

    }
}
