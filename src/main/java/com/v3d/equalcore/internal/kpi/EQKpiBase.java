/*
 * Holds the fields shared by every KPI and maps them to ORMLite columns. The main constructor
 * records the service name, a session id taken from the clock and the default time zone. It also
 * creates an empty part for every slot except device information and gateway. formatKpi joins the
 * global fields, each part's toString and any subclass line from getFormattedKpi with semicolons.
 * The copy constructor shares every part and the raw-data collection rather than cloning them.
 */
package com.v3d.equalcore.internal.kpi;

import android.os.Bundle;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.kpi.part.GatewayKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.TimeZone;

/**
 * Base of every KPI: the service that made it, its session and scenario, and the parts taken at
 * its start and end (battery, SIM, radio, wifi, technology, location, activity, custom values).
 *
 * <p><br>
 * <b>FOR INTERNAL USE ONLY - NOT FOR EXTERNAL UTILIZATION </b> <br>
 * <br>
 */
public abstract class EQKpiBase implements EQKpiInterface, KpiMarker {

    private static final long serialVersionUID = 1L;

    /** Separator of the formatted line. */
    protected static final String SEMI_COLON = ";";

    /**
     * Stored as the constant's name string (ENUM_STRING), so renaming an EQService constant
     * changes what is written and no longer matches earlier rows.
     */
    @DatabaseField(columnName = "kpibase_service", dataType = DataType.ENUM_STRING)
    protected EQService mService;

    /**
     * Derived from mService at construction. setService changes only mService, so the two can
     * drift apart.
     */
    @DatabaseField(columnName = "kpibase_service_name")
    protected String mServiceName;

    /**
     * No setter exists here; within this class the value is only copied and printed.
     */
    @DatabaseField(columnName = "kpibase_kpi_version")
    protected String mKpiVersion;

    @DatabaseField(columnName = "kpibase_timezone")
    protected String mTimezoneId;

    /**
     * Stored as the constant name, but globalInfoToString writes it as the numeric key from
     * EQServiceModeInternal.
     */
    @DatabaseField(columnName = "kpibase_mode", dataType = DataType.ENUM_STRING)
    protected EQServiceMode mMode;

    /**
     * Boxed, so a KPI without a session id stays null; getDate and globalInfoToString both handle
     * that null.
     */
    @DatabaseField(columnName = "kpibase_session_id")
    protected Long mSessionId;

    @DatabaseField(columnName = "kpibase_scenario_id")
    protected Long mScenarioId;

    @DatabaseField(columnName = "kpibase_connection_id")
    protected Integer mConnectionId;

    @DatabaseField(columnName = "kpibase_iteration")
    protected Integer mIteration;

    @DatabaseField(columnName = "kpibase_campaign_id")
    protected Integer mCampaignId;

    @DatabaseField(columnName = "kpibase_group_id")
    protected Integer mGroupId;

    /**
     * Stored by name; the formatted line prints its server id instead.
     */
    @DatabaseField(columnName = "kpibase_event_id", dataType = DataType.ENUM_STRING)
    protected EQKpiEvents mEventId;

    /**
     * A plain boolean, so it is false until setSent marks the KPI as sent; the copy constructor
     * carries it over.
     */
    @DatabaseField(columnName = "kpibase_sent")
    protected boolean mSent;

    /** Samples collected while the KPI ran; not stored. */
    protected Collection<EQRawDataBase> mRawData = new ArrayList<>();

    /**
     * Each part below is a foreign row: ORMLite inserts it when the KPI is created and loads it
     * back when the KPI is queried.
     */
    @DatabaseField(columnName = "kpibase_activity", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    protected EQActivityKpiPart mActivity;

    @DatabaseField(columnName = "kpibase_radio_start", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    protected EQRadioKpiPart mRadioInfoStart;

    @DatabaseField(columnName = "kpibase_radio_end", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    protected EQRadioKpiPart mRadioInfoEnd;

    @DatabaseField(columnName = "kpibase_wifi_start", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    protected EQWiFiKpiPart mWifiInfoStart;

    @DatabaseField(columnName = "kpibase_wifi_end", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    protected EQWiFiKpiPart mWifiInfoEnd;

    @DatabaseField(columnName = "kpibase_techno_start", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    protected EQTechnologyKpiPart mTechnologyStart;

    @DatabaseField(columnName = "kpibase_techno_end", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    protected EQTechnologyKpiPart mTechnologyEnd;

    @DatabaseField(columnName = "kpibase_battery_start", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    protected EQBatteryKpiPart mBatteryInfoStart;

    @DatabaseField(columnName = "kpibase_battery_end", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    protected EQBatteryKpiPart mBatteryInfoEnd;

    @DatabaseField(columnName = "kpibase_sim_infos", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    protected EQSimKpiPart mSimInfos;

    @DatabaseField(columnName = "kpibase_gps_infos", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    protected EQGpsKpiPart mGpsInfos;

    @DatabaseField(columnName = "kpibase_custom", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    protected EQCustomKpiPart mCustomKpiPart;

    /**
     * Left out of formatKpi, like the gateway part below.
     */
    @DatabaseField(columnName = "kpibase_device_information", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    protected DeviceInformationKpiPart mDeviceInformationKpiPart;

    @DatabaseField(columnName = "kpibase_gateway", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    protected GatewayKpiPart mGatewayKpiPart;

    /**
     * A new KPI of this service and mode: its session id is the creation time, its parts are
     * empty until a snapshot fills them.
     */
    public EQKpiBase(EQService service, EQServiceMode mode) {
        mService = service;
        // The mode may be null; globalInfoToString then prints "null" in its place.
        mMode = mode;
        // A null service leaves the name null. Any other service goes through fromService, which
        // throws IllegalArgumentException if no constant matches.
        mServiceName = service != null ? EQServiceFactory.fromService(service).getServiceName() : null;
        // The session id doubles as the creation time in milliseconds, which getDate turns back
        // into a Date.
        mSessionId = System.currentTimeMillis();
        // Records the device's default zone id at creation, e.g. "Europe/Paris"; later changes to
        // the default zone do not alter it.
        mTimezoneId = TimeZone.getDefault().getID();
        // Each part starts as an empty object rather than null, so formatKpi prints each one
        // through its own toString.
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
    }

    /** Needed by ORMLite and the builders. */
    public EQKpiBase() {
    }

    /** Copy: the new KPI shares the parts of the source. */
    public EQKpiBase(EQKpiBase source) {
        // Shallow copy: the parts, the raw-data collection and all values are shared with the
        // source. While that collection is non-null, an addRawData call on either KPI shows in
        // both.
        mService = source.mService;
        mServiceName = source.mServiceName;
        mKpiVersion = source.mKpiVersion;
        mTimezoneId = source.mTimezoneId;
        mMode = source.mMode;
        mSessionId = source.mSessionId;
        mScenarioId = source.mScenarioId;
        mConnectionId = source.mConnectionId;
        mIteration = source.mIteration;
        mCampaignId = source.mCampaignId;
        mGroupId = source.mGroupId;
        mEventId = source.mEventId;
        mSent = source.mSent;
        mRawData = source.mRawData;
        mActivity = source.mActivity;
        mRadioInfoStart = source.mRadioInfoStart;
        mRadioInfoEnd = source.mRadioInfoEnd;
        mWifiInfoStart = source.mWifiInfoStart;
        mWifiInfoEnd = source.mWifiInfoEnd;
        mTechnologyStart = source.mTechnologyStart;
        mTechnologyEnd = source.mTechnologyEnd;
        mBatteryInfoStart = source.mBatteryInfoStart;
        mBatteryInfoEnd = source.mBatteryInfoEnd;
        mSimInfos = source.mSimInfos;
        mGpsInfos = source.mGpsInfos;
        mCustomKpiPart = source.mCustomKpiPart;
        mDeviceInformationKpiPart = source.mDeviceInformationKpiPart;
        mGatewayKpiPart = source.mGatewayKpiPart;
    }

    /** The service's own values as one formatted line, or null when it has none. */
    public String getFormattedKpi() {
        // Returns null in this base class, so formatKpi writes no trailing field. A subclass
        // returns its own line to have it appended.
        return null;
    }

    /** Service, version, session, scenario, mode, time zone and identifiers of the KPI. */
    protected String globalInfoToString() {
        // Writes eleven semicolon-separated fields in a fixed order, and null values print as
        // "null". The mode is written as its numeric key (e.g. SLM gives 1) and the event as its
        // server id. The scenario id is the raw field, so it prints "null" where getScenarioId
        // would give 0.
        return mServiceName + SEMI_COLON + mKpiVersion + SEMI_COLON + mSessionId + SEMI_COLON + mScenarioId
                + SEMI_COLON + (mMode != null ? EQServiceFactory.fromMode(mMode).getKey() : null)
                + SEMI_COLON + mTimezoneId + SEMI_COLON + mConnectionId + SEMI_COLON + mIteration
                + SEMI_COLON + mCampaignId + SEMI_COLON + mGroupId
                + SEMI_COLON + (mEventId != null ? mEventId.getServerId() : null);
    }

    @Override
    public String formatKpi() {
        // The field order defines the line's layout: the global fields, then battery start and
        // end, SIM, then the technology, radio and wifi start and end pairs, then GPS, activity
        // and custom parts.
        StringBuilder sb = new StringBuilder(globalInfoToString());
        // Parts go through StringBuilder.append(Object), which uses their toString and writes
        // "null" for a null part.
        sb.append(SEMI_COLON).append(mBatteryInfoStart);
        sb.append(SEMI_COLON).append(mBatteryInfoEnd);
        sb.append(SEMI_COLON).append(mSimInfos);
        sb.append(SEMI_COLON).append(mTechnologyStart);
        sb.append(SEMI_COLON).append(mTechnologyEnd);
        sb.append(SEMI_COLON).append(mRadioInfoStart);
        sb.append(SEMI_COLON).append(mRadioInfoEnd);
        sb.append(SEMI_COLON).append(mWifiInfoStart);
        sb.append(SEMI_COLON).append(mWifiInfoEnd);
        sb.append(SEMI_COLON).append(mGpsInfos);
        sb.append(SEMI_COLON).append(mActivity);
        sb.append(SEMI_COLON).append(mCustomKpiPart);
        String formatted = getFormattedKpi();
        // The subclass line is appended only when present, so a KPI without one ends right after
        // the custom part.
        if (formatted != null) {
            sb.append(SEMI_COLON).append(formatted);
        }
        return sb.toString();
    }

    @Override
    public Bundle generateBundle() {
        Bundle bundle = new Bundle();
        // Puts the whole KPI, with every part it references, into the bundle under the key "DATA"
        // as a Serializable.
        bundle.putSerializable("DATA", this);
        return bundle;
    }

    // ************************************************************************************
    //  [SECTION] Common data
    // ************************************************************************************

    public Date getDate() {
        // A null session id gives a Date of 0 ms, the epoch, instead of throwing.
        return new Date(mSessionId != null ? mSessionId : 0L);
    }

    public Integer getIterationIndex() {
        // Returns the same value as getIteration.
        return mIteration;
    }

    public long getDuration() {
        // The base value is 0; this class tracks no duration of its own.
        return 0;
    }

    public EQGpsKpiPart getLocation() {
        // An alias of getGpsInfos; both return the same part.
        return mGpsInfos;
    }

    public EQNetworkGeneration getAggregatedTechnologyBegin() {
        return generationOf(mTechnologyStart);
    }

    public EQNetworkGeneration getAggregatedTechnologyEnd() {
        // Applies the same rule as the start value to the end technology part.
        return generationOf(mTechnologyEnd);
    }

    private static EQNetworkGeneration generationOf(EQTechnologyKpiPart technology) {
        // Null-safe on both the part and its bearer; for example, a part without a bearer gives
        // null rather than an exception.
        return technology != null && technology.getTechnologyBearer() != null
                ? technology.getTechnologyBearer().getGeneration() : null;
    }

    public EQBatteryKpiPart getBatteryBegin() {
        // getBatteryBegin/End, getRadioBegin/End, getWiFiBegin/End, getSim and getCustom return
        // the same fields as the matching getters further down; they are two names for one state.
        return mBatteryInfoStart;
    }

    public EQBatteryKpiPart getBatteryEnd() {
        return mBatteryInfoEnd;
    }

    public GatewayKpiPart getGateway() {
        return mGatewayKpiPart;
    }

    public EQSimKpiPart getSim() {
        return mSimInfos;
    }

    public EQRadioKpiPart getRadioBegin() {
        return mRadioInfoStart;
    }

    public EQRadioKpiPart getRadioEnd() {
        return mRadioInfoEnd;
    }

    public EQWiFiKpiPart getWiFiBegin() {
        return mWifiInfoStart;
    }

    public EQWiFiKpiPart getWiFiEnd() {
        return mWifiInfoEnd;
    }

    public EQCustomKpiPart getCustom() {
        return mCustomKpiPart;
    }

    // ************************************************************************************
    //  [SECTION] Getter / Setter
    // ************************************************************************************

    public EQService getService() {
        return mService;
    }

    public void setService(EQService service) {
        // Does not refresh mServiceName, which keeps the name set when the KPI was built.
        mService = service;
    }

    public String getServiceName() {
        return mServiceName;
    }

    public String getKpiVersion() {
        return mKpiVersion;
    }

    public String getTimezone() {
        return mTimezoneId;
    }

    public EQServiceMode getMode() {
        return mMode;
    }

    /**
     * Changing the mode changes the key that globalInfoToString writes, e.g. SSM gives 0 and OCM
     * gives 2.
     */
    public void setMode(EQServiceMode mode) {
        mMode = mode;
    }

    public Long getSessionId() {
        return mSessionId;
    }

    /**
     * Replacing the session id also moves the Date that getDate returns.
     */
    public void setSessionId(Long sessionId) {
        mSessionId = sessionId;
    }

    /** The scenario that ran the KPI, 0 when none did. */
    public long getScenarioId() {
        // Converts a null id to 0, so a result of 0 cannot tell no scenario from a scenario
        // numbered 0.
        return mScenarioId != null ? mScenarioId : 0L;
    }

    public void setScenarioId(Long scenarioId) {
        mScenarioId = scenarioId;
    }

    public Integer getConnectionId() {
        return mConnectionId;
    }

    public void setConnectionId(Integer connectionId) {
        mConnectionId = connectionId;
    }

    public Integer getIteration() {
        return mIteration;
    }

    public void setIteration(Integer iteration) {
        mIteration = iteration;
    }

    public Integer getCampaignId() {
        return mCampaignId;
    }

    public void setCampaignId(Integer campaignId) {
        mCampaignId = campaignId;
    }

    public Integer getGroupId() {
        return mGroupId;
    }

    public void setGroupId(Integer groupId) {
        mGroupId = groupId;
    }

    /** The event that triggered the KPI. */
    public EQKpiEvents getEventTriggerId() {
        return mEventId;
    }

    public void setEventId(EQKpiEvents eventId) {
        mEventId = eventId;
    }

    public boolean isSent() {
        return mSent;
    }

    public void setSent(boolean sent) {
        mSent = sent;
    }

    public Collection<EQRawDataBase> getRawData() {
        // Returns the collection itself. It may be null after setRawData(null), until addRawData
        // creates a new one.
        return mRawData;
    }

    public void setRawData(Collection<EQRawDataBase> rawData) {
        mRawData = rawData;
    }

    public void addRawData(EQRawDataBase rawData) {
        // Recreates the list if a setter left it null, so adding never fails for lack of a
        // collection.
        if (mRawData == null) {
            mRawData = new ArrayList<>();
        }
        // Adds to the collection in place; when the collection is shared with a copy, both KPIs
        // see the new sample.
        mRawData.add(rawData);
    }

    public EQActivityKpiPart getActivity() {
        return mActivity;
    }

    public void setActivity(EQActivityKpiPart activity) {
        mActivity = activity;
    }

    public EQRadioKpiPart getRadioInfoStart() {
        return mRadioInfoStart;
    }

    public void setRadioInfoStart(EQRadioKpiPart radioInfoStart) {
        mRadioInfoStart = radioInfoStart;
    }

    public EQRadioKpiPart getRadioInfoEnd() {
        return mRadioInfoEnd;
    }

    public void setRadioInfoEnd(EQRadioKpiPart radioInfoEnd) {
        // Setters only swap the reference; given the copy constructor's sharing, a swap on one KPI
        // leaves the other holding the old part.
        mRadioInfoEnd = radioInfoEnd;
    }

    public EQWiFiKpiPart getWifiInfoStart() {
        return mWifiInfoStart;
    }

    public void setWifiInfoStart(EQWiFiKpiPart wifiInfoStart) {
        mWifiInfoStart = wifiInfoStart;
    }

    public EQWiFiKpiPart getWifiInfoEnd() {
        return mWifiInfoEnd;
    }

    public void setWifiInfoEnd(EQWiFiKpiPart wifiInfoEnd) {
        mWifiInfoEnd = wifiInfoEnd;
    }

    public EQTechnologyKpiPart getTechnologyStart() {
        return mTechnologyStart;
    }

    public void setTechnologyStart(EQTechnologyKpiPart technologyStart) {
        mTechnologyStart = technologyStart;
    }

    public EQTechnologyKpiPart getTechnologyEnd() {
        return mTechnologyEnd;
    }

    public void setTechnologyEnd(EQTechnologyKpiPart technologyEnd) {
        mTechnologyEnd = technologyEnd;
    }

    public EQBatteryKpiPart getBatteryInfoStart() {
        return mBatteryInfoStart;
    }

    public void setBatteryInfoStart(EQBatteryKpiPart batteryInfoStart) {
        mBatteryInfoStart = batteryInfoStart;
    }

    public EQBatteryKpiPart getBatteryInfoEnd() {
        return mBatteryInfoEnd;
    }

    public void setBatteryInfoEnd(EQBatteryKpiPart batteryInfoEnd) {
        mBatteryInfoEnd = batteryInfoEnd;
    }

    public EQSimKpiPart getSimInfos() {
        return mSimInfos;
    }

    public void setSimInfos(EQSimKpiPart simInfos) {
        mSimInfos = simInfos;
    }

    public EQGpsKpiPart getGpsInfos() {
        return mGpsInfos;
    }

    public void setGpsInfos(EQGpsKpiPart gpsInfos) {
        mGpsInfos = gpsInfos;
    }

    public EQCustomKpiPart getCustomKpiPart() {
        return mCustomKpiPart;
    }

    public void setCustomKpiPart(EQCustomKpiPart customKpiPart) {
        mCustomKpiPart = customKpiPart;
    }

    public DeviceInformationKpiPart getDeviceInformationKpiPart() {
        return mDeviceInformationKpiPart;
    }

    public void setDeviceInformationKpiPart(DeviceInformationKpiPart deviceInformationKpiPart) {
        mDeviceInformationKpiPart = deviceInformationKpiPart;
    }

    public GatewayKpiPart getGatewayKpiPart() {
        return mGatewayKpiPart;
    }

    public void setGatewayKpiPart(GatewayKpiPart gatewayKpiPart) {
        mGatewayKpiPart = gatewayKpiPart;
    }

    @Override
    public String toString() {
        // Prints only identity fields, leaving out the parts and raw data that formatKpi includes.
        return "EQKpiBase{service=" + mService + ", mode=" + mMode + ", sessionId=" + mSessionId
                + ", scenarioId=" + mScenarioId + ", eventId=" + mEventId + "}";
    }
}
