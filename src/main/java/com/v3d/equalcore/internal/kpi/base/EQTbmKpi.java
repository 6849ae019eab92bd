/*
 * Models one TBM measurement record stored by ORMLite, combining the shared KPI state inherited
 * from EQKpiBase with an EQTbmKpiPart that holds the event values. The result-data getters read
 * strings from that part's value map, keyed by event server ids, and parse them. They fall back to
 * an UNKNOWN constant when the text is absent or not a number. Instances come from four places:
 * the service constructor, the copy constructor behind clone, the no-argument constructor used by
 * the ORM, or the nested Builder. The Builder collects every base and part field and hands them to
 * a private constructor in one step. Because the Builder passes on the references it receives, a
 * kpi built from another kpi shares its EQTbmKpiPart, whereas clone creates a new one.
 */
package com.v3d.equalcore.internal.kpi.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.PostProcessorBase;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.full.EQBearerData;
import com.v3d.equalcore.external.manager.result.data.full.EQTbmBatteryData;
import com.v3d.equalcore.external.manager.result.data.full.EQTbmDATData;
import com.v3d.equalcore.external.manager.result.data.full.EQTbmRATData;
import com.v3d.equalcore.external.manager.result.enums.EQDataStatus;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTbmKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.Collection;

/**
 * Rows live in tbm_kpi, and the part lives in its own table, linked by the non-null tbm_kpipart
 * column. Through its column definition, deleting a tbm_kpipart row also deletes the tbm_kpi rows
 * that reference it. ORMLite creates the part row when a kpi is created and refreshes it when a
 * kpi is loaded.
 */
@DatabaseTable(tableName = "tbm_kpi")
public class EQTbmKpi extends EQKpiBase implements EQTbmBatteryData, EQTbmRATData, EQTbmDATData, EQBearerData, Cloneable
{

    /**
     * @inheritDoc
     */
    @Override
    public EQNetworkGeneration getAggBearerRadio(){
        // The map key depends on the service: TBM_BEARER records store the bearer under the
        // radio-bearer event, and every other service stores it under the aggregate-bearer event.
        String aggBearerRadio;
        if (getService() == EQService.TBM_BEARER) {
            aggBearerRadio = mKpiPart.getValues().get(EQKpiEvents.RADIO_BEARER_CHANGED.getServerId());
        } else {
            aggBearerRadio = mKpiPart.getValues().get(EQKpiEvents.AGGREGATE_BEARER_CHANGED.getServerId());
        }
        // Only a non-empty, digits-only value is parsed. For example, "13" becomes key 13 before
        // mapping, while null, "" or "-1" fail the checks and map the UNKNOWN network type key
        // instead.
        return EnumMappers.NetworkGenerationMapper.networkTypeFromKey(!TextUtils.isEmpty(aggBearerRadio) && TextUtils.isDigitsOnly(aggBearerRadio) ? Integer.parseInt(aggBearerRadio) : EQNetworkType.UNKNOWN.getKey());
    }

    /**
     * Return the battery power mode of the end battery information, as a string.
     */
    @Override
    public String getBatteryPower() {
        return String.valueOf(getBatteryInfoEnd().getBatteryPowerMode());
    }

    /**
     * Return the battery status of the end battery information, as a string.
     */
    @Override
    public String getBatteryStatus() {
        return String.valueOf(getBatteryInfoEnd().getBatteryStatus());
    }

    @Override
    public String getCodeMessage() {
        return mKpiPart.getTerminaisonCodeMsg();
    }

    @Override
    public int getDataState() {
        try {
            // A missing entry yields null, and Integer.parseInt(null) throws
            // NumberFormatException, so both absent and non-numeric values end up as the UNKNOWN
            // data status ordinal. A value of "2" returns 2.
            return Integer.parseInt(mKpiPart.getValues().get(EQKpiEvents.AGGREGATE_DATA_STATE_CHANGED.getServerId()));
        } catch (NumberFormatException e) {
            return EQDataStatus.UNKNOWN.ordinal();
        }
    }

    @Override
    public int getEventId() {
        // Returns -1 when no trigger event is set, otherwise the trigger's server id.
        return getEventTriggerId() != null ? getEventTriggerId().getServerId() : -1;
    }

    @Override
    public int getNetstat() {
        try {
            // Same parsing rule as getDataState: absent or non-numeric text gives the UNKNOWN
            // network status ordinal.
            return Integer.parseInt(mKpiPart.getValues().get(EQKpiEvents.RADIO_NETSTAT_CHANGED.getServerId()));
        } catch (NumberFormatException e) {
            return EQNetworkStatus.UNKNOWN.ordinal();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getDuration() {
        return getTbmKpiPart().getDuration().intValue();
    }

    @Override
    @Deprecated
    public String getBearerLabel() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getSimSlotId() {
        // Requires mSimInfos to be set. A null slot number is reported as -1 rather than being
        // unboxed.
        return mSimInfos.getSlotNumber() != null ? mSimInfos.getSlotNumber(): -1;
    }

    /**
     * @inheritDoc
     */
    @Override
    public String getFormattedKpi() {
        // Formatting is delegated entirely to the TBM part.
        return getTbmKpiPart().formatKpi();
    }

    /*
     * Serialization
     */
    private static final long serialVersionUID = 1L;

    /**
     * Assigned by the database on insert through generatedId, so it reads 0 on a kpi that has not
     * been stored yet.
     */
    @DatabaseField(columnName = "tbm_id", generatedId = true)
    private int mId;

    /**
     * {@inheritDoc}
     */
    @Override
    public int getId() {
        return mId;
    }

    /*
     * ORM
     */
    @DatabaseField(columnName = "tbm_kpipart", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, canBeNull = false, columnDefinition = "integer references tbm_kpipart (tbm_part_id) on delete cascade")
    private final EQTbmKpiPart mKpiPart;

    /**
     * Return the TBM KPI part
     */
    public EQTbmKpiPart getTbmKpiPart() {
        // Returns the held part object itself, so changes made through it are seen by this kpi and
        // by any kpi built from it with newBuilder.
        return mKpiPart;
    }

    /**
     * @inheritDoc
     */
    @NonNull
    @Override
    public String toString() {
        // Only the part is printed; base fields such as service or session do not appear.
        return "EQTbmKpi{" +
                "mKpiPart=" + mKpiPart +
                '}';
    }

    /**
     * ORM constructor
     */
    @Deprecated
    public EQTbmKpi() {
        // Used by ORMLite to instantiate rows; since mKpiPart is final, it has to be given an
        // empty part here so the field is assigned and non-null.
        super();
        mKpiPart = new EQTbmKpiPart();
    }

    public EQTbmKpi(@NonNull PostProcessorBase postProcessor) {
        // This constructor always throws.
        throw null;
    }

    /**
     * @param service the related service
     */
    public EQTbmKpi(EQService service) {
        // The service mode is fixed to SLM for every kpi made through this constructor.
        super(service, EQServiceMode.SLM);
        mKpiPart = new EQTbmKpiPart();
    }

    /**
     * Copy constructor
     */
    public EQTbmKpi(EQTbmKpi kpi) {
        super(kpi);
        // The part is rebuilt through its own copy constructor, so the new kpi does not share the
        // source's EQTbmKpiPart object.
        mKpiPart = new EQTbmKpiPart(kpi.mKpiPart);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public EQTbmKpi clone() {
        // Goes through the copy constructor rather than Object.clone, so the copy gets its own
        // part object.
        return new EQTbmKpi(this);
    }



    /**
     * An empty builder leaves the part null until setTbmKpiPart is called, and the getters that
     * read mKpiPart need it set.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Starts a builder that already holds the given part reference.
     */
    public static Builder newBuilder(EQTbmKpiPart kpiPart) {
        return new Builder(kpiPart);
    }

    public static Builder newBuilder(EQTbmKpi fromTbmKpi) {
        // Copies every base field plus mId and the part reference from the source, so the result
        // keeps the source's row id and shares its EQTbmKpiPart.
        return new Builder(fromTbmKpi.mKpiPart)
                .setActivity(fromTbmKpi.mActivity)
                .setRadioInfoStart(fromTbmKpi.mRadioInfoStart)
                .setRadioInfoEnd(fromTbmKpi.mRadioInfoEnd)
                .setWifiInfoStart(fromTbmKpi.mWifiInfoStart)
                .setWifiInfoEnd(fromTbmKpi.mWifiInfoEnd)
                .setTechnologyStart(fromTbmKpi.mTechnologyStart)
                .setTechnologyEnd(fromTbmKpi.mTechnologyEnd)
                .setSessionId(fromTbmKpi.mSessionId)
                .setScenarioId(fromTbmKpi.mScenarioId)
                .setBatteryInfoStart(fromTbmKpi.mBatteryInfoStart)
                .setBatteryInfoEnd(fromTbmKpi.mBatteryInfoEnd)
                .setSimInfos(fromTbmKpi.mSimInfos)
                .setGpsInfos(fromTbmKpi.mGpsInfos)
                .setCustomKpiPart(fromTbmKpi.mCustomKpiPart)
                .setKpiVersion(fromTbmKpi.mKpiVersion)
                .setService(fromTbmKpi.mService)
                .setServiceName(fromTbmKpi.mServiceName)
                .setTimezoneId(fromTbmKpi.mTimezoneId)
                .setMode(fromTbmKpi.mMode)
                .setConnectionId(fromTbmKpi.mConnectionId)
                .setIteration(fromTbmKpi.mIteration)
                .setCampaignId(fromTbmKpi.mCampaignId)
                .setGroupId(fromTbmKpi.mGroupId)
                .setEventId(fromTbmKpi.mEventId)
                .setRawData(fromTbmKpi.mRawData)
                .setSent(fromTbmKpi.mSent)
                .setDeviceInformationKpiPart(fromTbmKpi.mDeviceInformationKpiPart)
                .setId(fromTbmKpi.mId)
                .setTbmKpiPart(fromTbmKpi.mKpiPart);
    }

    /**
     * Applies the builder's values through the base setters where they exist and assigns the rest
     * directly. The final mKpiPart gets its only assignment at the end.
     */
    private EQTbmKpi(Builder builder) {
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
        // Version, service name, timezone, connection id and raw data are written straight to the
        // inherited fields rather than through setters.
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

        // A builder that never had setId called passes 0, the same value an unsaved kpi holds.
        mId = builder.mId;
        mKpiPart = builder.mKpiPart;
    }

    /**
     * Mutable, chained holder for every constructor input; each setter stores the reference as
     * given and returns the same builder.
     */
    public static final class Builder {

        private Long mScenarioId;
        private Long mSessionId;
        private EQWiFiKpiPart mWifiInfoStart;
        private EQWiFiKpiPart mWifiInfoEnd;
        private EQTechnologyKpiPart mTechnologyStart;
        private EQTechnologyKpiPart mTechnologyEnd;
        private EQService mService;
        private String mServiceName;
        private EQKpiEvents mEventId;
        private Collection<EQRawDataBase> mRawData;
        private EQCustomKpiPart mCustomKpiPart;
        private DeviceInformationKpiPart mDeviceInformationKpiPart;
        /**
         * Primitive fields default to 0 and false when never set, while object fields default to
         * null.
         */
        private int mId;
        private EQTbmKpiPart mKpiPart;
        private EQActivityKpiPart mActivity;
        private EQRadioKpiPart mRadioInfoStart;
        private EQRadioKpiPart mRadioInfoEnd;
        private EQSimKpiPart mSimInfos;
        private EQGpsKpiPart mGpsInfos;
        private EQBatteryKpiPart mBatteryInfoStart;
        private EQBatteryKpiPart mBatteryInfoEnd;
        private String mKpiVersion;
        private boolean mSent;
        private String mTimezoneId;
        private EQServiceMode mMode;
        private Integer mConnectionId;
        private Integer mIteration;
        private int mGroupId;
        private Integer mCampaignId;

        /**
         * Starts with every field unset, including the part.
         */
        public Builder() {
        }

        /**
         * Reached only through newBuilder, which supplies the starting part.
         */
        private Builder(EQTbmKpiPart tbmKpiPart) {
            mKpiPart = tbmKpiPart;
        }

        /**
         * Each call creates a new kpi from the current field values, so repeated builds share the
         * same part and sub-part references.
         */
        public EQTbmKpi build() {
            return new EQTbmKpi(this);
        }

        public Builder setScenarioId(Long scenarioId) {
            mScenarioId = scenarioId;
            return this;
        }

        public Builder setSessionId(Long sessionId) {
            mSessionId = sessionId;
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

        public Builder setService(EQService service) {
            mService = service;
            return this;
        }

        public Builder setServiceName(String serviceName) {
            mServiceName = serviceName;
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

        public Builder setCustomKpiPart(EQCustomKpiPart customKpiPart) {
            mCustomKpiPart = customKpiPart;
            return this;
        }

        public Builder setDeviceInformationKpiPart(DeviceInformationKpiPart deviceInformationKpiPart) {
            mDeviceInformationKpiPart = deviceInformationKpiPart;
            return this;
        }

        /**
         * Sets the row id carried into the built kpi.
         */
        public Builder setId(int id) {
            mId = id;
            return this;
        }

        /**
         * Replaces any part given to the builder constructor; the last value set is used.
         */
        public Builder setTbmKpiPart(EQTbmKpiPart tbmKpiPart) {
            mKpiPart = tbmKpiPart;
            return this;
        }

        public Builder setActivity(EQActivityKpiPart activity) {
            mActivity = activity;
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

        public Builder setBatteryInfoStart(EQBatteryKpiPart batteryInfoStart) {
            mBatteryInfoStart = batteryInfoStart;
            return this;
        }

        public Builder setBatteryInfoEnd(EQBatteryKpiPart batteryInfoEnd) {
            mBatteryInfoEnd = batteryInfoEnd;
            return this;
        }

        public Builder setKpiVersion(String kpiVersion) {
            mKpiVersion = kpiVersion;
            return this;
        }

        public Builder setSent(boolean sent) {
            mSent = sent;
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

        /**
         * Stores a primitive, so groups cannot be left null here; an unset group stays 0.
         */
        public Builder setGroupId(int groupId) {
            mGroupId = groupId;
            return this;
        }


    }

}
