/*
 * Holds one hands-free detection measurement as a KPI row in the ORMLite table handsfree_kpi and
 * exposes it through the EQHandsFreeData read interface. Shared context (Wi-Fi, radio, technology,
 * activity, battery and so on) lives in fields inherited from EQKpiBase. The hands-free values sit
 * in a separate EQHandsFreeKpiPart row, linked by a foreign key that is auto-created and
 * auto-refreshed with this row; deleting that part row cascades to this one. Instances come from
 * constructors fed by a HandsFreeDetectionModel or raw values, or from the Builder, which can
 * start from an existing instance. The hands-free getters all read through mKpiPart.
 */
package com.v3d.equalcore.internal.kpi.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.full.EQHandsFreeData;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeType;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeVoiceStatus;
import com.v3d.equalcore.external.manager.result.enums.ProximityType;
import com.v3d.equalcore.internal.handsfreedetection.cube.HandsFreeDetectionModel;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.enums.EQActivityType;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQHandsFreeKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.Collection;

/**
 * KPI object for hands-free
 */
@DatabaseTable(tableName = "handsfree_kpi")
public class EQHandsFreeKpi extends EQKpiBase implements EQHandsFreeData {

    /**
     * SVUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * ID attribute use for database
     */
    @DatabaseField(columnName = "handsfree_id", generatedId = true)
    private int mId;

    /**
     * Hands-free KPI part
     */
    @DatabaseField(columnName = "handsfree_kpipart", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, canBeNull = false, columnDefinition = "integer references handsfree_kpipart (handsfree_part_id) on delete cascade")
    private EQHandsFreeKpiPart mKpiPart = new EQHandsFreeKpiPart();

    /**
     * Constructor
     *
     * @param pService The EQService attached ( not null)
     * @param pMode    The EQServiceMode attached ( not null)
     */
    public EQHandsFreeKpi(EQService pService, EQServiceMode pMode) {
        // Service and mode go only to the base class. The mKpiPart field initializer runs after
        // this super call, so this constructor still ends with a default, non-null hands-free
        // part.
        super(pService, pMode);
    }

    /**
     * Empty constructor
     */
    public EQHandsFreeKpi() {
        // ORMLite needs a no-argument constructor to instantiate rows read from handsfree_kpi
        // before it fills the annotated fields. Because of foreignAutoRefresh, it also loads the
        // linked hands-free part.
        super();
    }

    /**
     * Constructor
     */
    public EQHandsFreeKpi(HandsFreeVoiceStatus pCallStatus, Boolean pScreen, EQActivityType pActivityType,
                          int pCount, long pDuration, HandsFreeType pHandsFreeType,
                          EQNetworkStatus pNetworkState, EQNetworkGeneration pNetworkGeneration,
                          ProximityType pProximityType, Long pDate, EQWiFiStatus pWiFiStatus) {
        // Service and mode are always HANDSFREE_DETECTION and SLM here. The lines below write into
        // mWifiInfoStart, mRadioInfoStart and the other inherited parts without creating them, so
        // they require this base constructor to have allocated them, or they throw
        // NullPointerException.
        super(EQService.HANDSFREE_DETECTION, EQServiceMode.SLM);

        // WIFI STATE
        mWifiInfoStart.setWifiStatus(pWiFiStatus);
        // Only one Wi-Fi status is supplied, so start and end are set from the same value and the
        // KPI shows no change across the event.
        mWifiInfoEnd.setWifiStatus(pWiFiStatus);

        // TECHNOLOGY
        mTechnologyStart = new EQTechnologyKpiPart(pNetworkGeneration);
        // Two distinct objects are built from the same generation, so start and end never share
        // one instance, and a later change to one leaves the other untouched.
        mTechnologyEnd = new EQTechnologyKpiPart(pNetworkGeneration);

        // NET STATE
        mRadioInfoStart.setNetState(pNetworkState);
        // As with Wi-Fi, one network state fills both the start and the end radio parts.
        mRadioInfoEnd.setNetState(pNetworkState);

        // ACTIVITY TYPE
        mActivity.setActivityType(pActivityType);


        // KPI's part
        mKpiPart = new EQHandsFreeKpiPart(pCallStatus, pScreen, pCount, pDuration, pHandsFreeType, pProximityType, pDate);

    }

    /**
     * Constructor
     */
    public EQHandsFreeKpi(@NonNull HandsFreeDetectionModel model) {
        // Takes the same fixed service and mode as the value-based constructor. Every value is
        // read from the model instead of from separate arguments.
        super(EQService.HANDSFREE_DETECTION, EQServiceMode.SLM);

        // WIFI STATE
        mWifiInfoStart.setWifiStatus(model.getWiFiStatus());
        mWifiInfoEnd.setWifiStatus(model.getWiFiStatus());

        // TECHNOLOGY
        mTechnologyStart = new EQTechnologyKpiPart(model.getNetworkGeneration());
        mTechnologyEnd = new EQTechnologyKpiPart(model.getNetworkGeneration());

        // NET STATE
        mRadioInfoStart.setNetState(model.getNetstate());
        mRadioInfoEnd.setNetState(model.getNetstate());

        // ACTIVITY TYPE
        mActivity.setActivityType(model.getActivityType());

        //SCENARIO ID
        mScenarioId = model.getTimestamp();

        // The model timestamp is used three times: as scenario id, as session id and, below, as
        // the date of the hands-free part. For example, a timestamp of 1000 gives scenario 1000,
        // session 1000 and part date 1000.
        mSessionId = model.getTimestamp();

        // Arguments follow the EQHandsFreeKpiPart constructor order: call status, screen, count,
        // duration, type, proximity, then date.
        mKpiPart = new EQHandsFreeKpiPart(model.getCallStatus(), model.isScreenOn(), model.getCount(),
                model.getDuration(), model.getHandsFreeType(),
                model.getProximityType(), model.getTimestamp());
    }

    /**
     * Constructor
     */
    @Deprecated
    public EQHandsFreeKpi(@NonNull HandsFreeDetectionModel model, boolean handsfree) {
        // Uses the no-argument base constructor, so no service or mode is set here. Each context
        // part is created explicitly before it is written, rather than relying on the base class
        // to provide one.
        super();
        // WIFI STATE
        mWifiInfoStart = new EQWiFiKpiPart();
        mWifiInfoStart.setWifiStatus(model.getWiFiStatus());
        mWifiInfoEnd = new EQWiFiKpiPart();
        mWifiInfoEnd.setWifiStatus(model.getWiFiStatus());

        // TECHNOLOGY
        mTechnologyStart = new EQTechnologyKpiPart(model.getNetworkGeneration());
        mTechnologyEnd = new EQTechnologyKpiPart(model.getNetworkGeneration());

        // NET STATE
        mRadioInfoStart = new EQRadioKpiPart();
        mRadioInfoStart.setNetState(model.getNetstate());
        mRadioInfoEnd = new EQRadioKpiPart();
        mRadioInfoEnd.setNetState(model.getNetstate());

        // ACTIVITY TYPE
        mActivity = new EQActivityKpiPart();
        mActivity.setActivityType(model.getActivityType());

        mKpiPart = new EQHandsFreeKpiPart(model.getCallStatus(), model.isScreenOn(), model.getCount(), model.getDuration(),
                model.getHandsFreeType(), model.getProximityType(), model.getTimestamp());
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public HandsFreeType getHandsFreeType() {
        return mKpiPart.getHandsFreeType();
    }

    @Override
    public Boolean isScreenOn() {
        // The return type is a boxed Boolean, and the value-based constructor accepts a Boolean
        // screen argument. Callers should therefore not unbox the result without a null check.
        return mKpiPart.getScreenOn();
    }

    @Override
    public HandsFreeVoiceStatus getVoiceState() {
        return mKpiPart.getCallStatus();
    }

    @Override
    public long getDuration() {
        return mKpiPart.getDuration();
    }

    @Override
    public Integer getEventsCount() {
        // Returns a boxed Integer taken from the count stored in the hands-free part.
        return mKpiPart.getCount();
    }

    @Nullable
    @Override
    public EQActivityType getUserActivity() {
        // The activity part is null-checked because the Builder passes its mActivity through even
        // when setActivity was never called. The hands-free getters, by contrast, dereference
        // mKpiPart without a check.
        if (mActivity != null)
            return mActivity.getActivityType();
        return null;
    }

    @Override
    public ProximityType getProximityType() {
        return mKpiPart.getProximityType();
    }

    @Override
    public String getFormattedKpi(){
        // The text is whatever EQHandsFreeKpiPart.toString produces. None of the inherited context
        // parts are included.
        return mKpiPart.toString();
    }

    /**
     * @return Get the {@link EQHandsFreeKpiPart} part
     */
    public EQHandsFreeKpiPart getKpiPart() {
        // Returns the live part held by this KPI, so changes made through it alter this object.
        return mKpiPart;
    }

    /**
     * @return New builder
     */
    public static Builder newBuilder() {
        // A fresh builder starts with Java defaults: null for object fields, 0 for mGroupId and
        // mId, and false for mSent. If setKpiPart is never called, the built KPI's hands-free
        // getters throw NullPointerException.
        return new Builder();
    }

    /**
     * Create a new builder from the current object
     *
     * @param pEQHandsFreeKpi EQHandsFree {@link EQHandsFreeKpi} (not null)
     * @return {@link Builder} object
     */
    public static Builder newBuilder(EQHandsFreeKpi pEQHandsFreeKpi) {
        // Every field is copied by reference. The resulting builder, and any KPI it builds,
        // therefore shares its part objects and its raw data collection with the source, and
        // editing a part through one is visible through the other.
        Builder builder = new Builder();
        builder.mActivity = pEQHandsFreeKpi.mActivity;
        builder.mRadioInfoStart = pEQHandsFreeKpi.mRadioInfoStart;
        builder.mRadioInfoEnd = pEQHandsFreeKpi.mRadioInfoEnd;
        builder.mWifiInfoStart = pEQHandsFreeKpi.mWifiInfoStart;
        builder.mWifiInfoEnd = pEQHandsFreeKpi.mWifiInfoEnd;
        builder.mTechnologyStart = pEQHandsFreeKpi.mTechnologyStart;
        builder.mTechnologyEnd = pEQHandsFreeKpi.mTechnologyEnd;
        builder.mSessionId = pEQHandsFreeKpi.mSessionId;
        builder.mScenarioId = pEQHandsFreeKpi.mScenarioId;
        builder.mBatteryInfoStart = pEQHandsFreeKpi.mBatteryInfoStart;
        builder.mBatteryInfoEnd = pEQHandsFreeKpi.mBatteryInfoEnd;
        builder.mSimInfos = pEQHandsFreeKpi.mSimInfos;
        builder.mGpsInfos = pEQHandsFreeKpi.mGpsInfos;
        builder.mCustomKpiPart = pEQHandsFreeKpi.mCustomKpiPart;
        builder.mKpiVersion = pEQHandsFreeKpi.mKpiVersion;
        builder.mService = pEQHandsFreeKpi.mService;
        builder.mServiceName = pEQHandsFreeKpi.mServiceName;
        builder.mTimezoneId = pEQHandsFreeKpi.mTimezoneId;
        builder.mMode = pEQHandsFreeKpi.mMode;
        builder.mConnectionId = pEQHandsFreeKpi.mConnectionId;
        builder.mIteration = pEQHandsFreeKpi.mIteration;
        builder.mCampaignId = pEQHandsFreeKpi.mCampaignId;
        builder.mGroupId = pEQHandsFreeKpi.mGroupId;
        builder.mEventId = pEQHandsFreeKpi.mEventId;
        builder.mRawData = pEQHandsFreeKpi.mRawData;
        builder.mSent = pEQHandsFreeKpi.mSent;
        builder.mDeviceInformationKpiPart = pEQHandsFreeKpi.mDeviceInformationKpiPart;
        // Copying mId carries the source's generated database key over to the new object.
        builder.mId = pEQHandsFreeKpi.mId;
        builder.mKpiPart = pEQHandsFreeKpi.mKpiPart;
        return builder;
    }

    /**
     * {@link Builder} to help build {@link EQHandsFreeKpi} object
     */
    public static final class Builder {
        /**
         * Each field mirrors one field of EQHandsFreeKpi or of its base class. The private
         * constructor reads each of them once when build() is called.
         */
        private EQRadioKpiPart mRadioInfoStart;
        private EQRadioKpiPart mRadioInfoEnd;
        private EQWiFiKpiPart mWifiInfoStart;
        private EQWiFiKpiPart mWifiInfoEnd;
        private EQTechnologyKpiPart mTechnologyStart;
        private EQTechnologyKpiPart mTechnologyEnd;
        private EQActivityKpiPart mActivity;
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
        private int mId;
        private EQHandsFreeKpiPart mKpiPart;

        /**
         * Each setter stores its value unchecked and returns this so calls can be chained. Null is
         * accepted for every object-typed value.
         */
        public Builder setRadioInfoStart(EQRadioKpiPart val) {
            mRadioInfoStart = val;
            return this;
        }

        public Builder setRadioInfoEnd(EQRadioKpiPart val) {
            mRadioInfoEnd = val;
            return this;
        }

        public Builder setWifiInfoStart(EQWiFiKpiPart val) {
            mWifiInfoStart = val;
            return this;
        }

        public Builder setWifiInfoEnd(EQWiFiKpiPart val) {
            mWifiInfoEnd = val;
            return this;
        }

        public Builder setTechnologyStart(EQTechnologyKpiPart val) {
            mTechnologyStart = val;
            return this;
        }

        public Builder setTechnologyEnd(EQTechnologyKpiPart val) {
            mTechnologyEnd = val;
            return this;
        }

        public Builder setActivity(EQActivityKpiPart val) {
            mActivity = val;
            return this;
        }

        public Builder setSessionId(Long val) {
            mSessionId = val;
            return this;
        }

        public Builder setScenarioId(Long val) {
            mScenarioId = val;
            return this;
        }

        public Builder setBatteryInfoStart(EQBatteryKpiPart val) {
            mBatteryInfoStart = val;
            return this;
        }

        public Builder setBatteryInfoEnd(EQBatteryKpiPart val) {
            mBatteryInfoEnd = val;
            return this;
        }

        public Builder setSimInfos(EQSimKpiPart val) {
            mSimInfos = val;
            return this;
        }

        public Builder setGpsInfos(EQGpsKpiPart val) {
            mGpsInfos = val;
            return this;
        }

        public Builder setCustomKpiPart(EQCustomKpiPart val) {
            mCustomKpiPart = val;
            return this;
        }

        public Builder setKpiVersion(String val) {
            mKpiVersion = val;
            return this;
        }

        public Builder setService(EQService val) {
            mService = val;
            return this;
        }

        public Builder setServiceName(String val) {
            mServiceName = val;
            return this;
        }

        public Builder setTimezoneId(String val) {
            mTimezoneId = val;
            return this;
        }

        public Builder setMode(EQServiceMode val) {
            mMode = val;
            return this;
        }

        public Builder setConnectionId(Integer val) {
            mConnectionId = val;
            return this;
        }

        public Builder setIteration(Integer val) {
            mIteration = val;
            return this;
        }

        public Builder setCampaignId(Integer val) {
            mCampaignId = val;
            return this;
        }

        /**
         * Group id is a primitive int, so an unset builder yields 0 rather than null.
         */
        public Builder setGroupId(int val) {
            mGroupId = val;
            return this;
        }

        public Builder setEventId(EQKpiEvents val) {
            mEventId = val;
            return this;
        }

        public Builder setRawData(Collection<EQRawDataBase> val) {
            mRawData = val;
            return this;
        }

        /**
         * An unset builder yields false, because the field is a primitive boolean.
         */
        public Builder setSent(boolean val) {
            mSent = val;
            return this;
        }

        public Builder setDeviceInformationKpiPart(DeviceInformationKpiPart val) {
            mDeviceInformationKpiPart = val;
            return this;
        }

        public Builder setId(int val) {
            mId = val;
            return this;
        }

        public Builder setKpiPart(EQHandsFreeKpiPart val) {
            mKpiPart = val;
            return this;
        }

        /**
         * Each call creates a new KPI from the builder's current values, so the builder can be
         * reused. KPIs built from one builder share the same part references.
         */
        public EQHandsFreeKpi build() {
            return new EQHandsFreeKpi(this);
        }
    }

    /**
     * There is no explicit super call, so the base no-argument constructor runs first. The
     * mKpiPart initializer then creates a default part, which the last line of this constructor
     * replaces.
     */
    private EQHandsFreeKpi(Builder builder) {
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
        // Kpi version, service name, timezone, connection id and raw data are assigned straight to
        // the inherited fields. The remaining values go through the inherited setters.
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
        mId = builder.mId;
        // The builder's part is stored as is, even when it is null. It replaces the default part
        // created by the field initializer.
        mKpiPart = builder.mKpiPart;
    }
}
