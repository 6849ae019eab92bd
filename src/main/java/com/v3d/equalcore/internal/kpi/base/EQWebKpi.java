/*
 * Represents one web-service measurement as a row of the web_kpi table through ORMLite, holding
 * two foreign rows: a web part and an IP-address part. Instances come from the mode constructor,
 * from ORMLite through the no-argument constructor, or from Builder, which gathers the base-class
 * fields plus both parts and hands itself to the private constructor. newBuilder(EQWebKpi) loads
 * an existing kpi's fields into a builder so a changed copy can be built from it. The EQWebData
 * accessors at the end read their values from the web part, apart from the IP part's share of
 * getFormattedKpi.
 */
package com.v3d.equalcore.internal.kpi.base;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.full.EQWebData;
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
import com.v3d.equalcore.internal.kpi.part.EQWebKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;

/**
 * EQKpi Web.
 */
@DatabaseTable(tableName = "web_kpi")
public class EQWebKpi extends EQKpiBaseFull implements EQWebData
{
    private static final long serialVersionUID = 1L;

    /**
     * Primary key for the database.
     */
    @DatabaseField(columnName = "web_id", generatedId = true)
    private int mId;

    /**
     * EQWebKpiPart associated with this kpi.
     */
    @DatabaseField(columnName = "web_kpipart", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, canBeNull = false,
            columnDefinition = "integer references web_kpipart (web_part_id) on delete cascade")
    private EQWebKpiPart mWebKpiPart = new EQWebKpiPart();

    /**
     * EQIpAddressKpiPart associated with this kpi.
     */
    @DatabaseField(columnName = "web_ip_address_kpipart", foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, canBeNull = false,
            columnDefinition = "integer references ipaddress_kpipart (ipaddress_part_id) on delete cascade")
    private EQIpAddressKpiPart mIpAddressKpiPart = new EQIpAddressKpiPart();

    /**
     * Constructor for db.
     */
    @Deprecated
    public EQWebKpi()
    {
        //Mandatory default constructor
    }

    /**
     * Tags the kpi as the WEB service with BEARER_AND_WIFI aggregate priority; the two parts keep
     * their empty initial values.
     */
    public EQWebKpi(final EQServiceMode pMode)
    {
        super(EQService.WEB, pMode, EQPriorirtyAggregate.BEARER_AND_WIFI);
    }

    /**
     * Basic getter
     * @return id
     */
    @Override
    public int getId()
    {
        return mId;
    }

    /**
     * Basic getter.
     * @return EQWebKpiPart
     */
    public EQWebKpiPart getWebKpiPart()
    {
        return mWebKpiPart;
    }

    /**
     * Basic setter
     * @param pKpiPart EQWebKpiPart
     */
    public void setWebKpiPart(final EQWebKpiPart pKpiPart) { mWebKpiPart = pKpiPart; }

    /**
     * Basic getter
     * @return EQIpAddressKpiPart
     */
    public EQIpAddressKpiPart getIpAddressKpiPart() { return mIpAddressKpiPart; }

    /**
     * Create new builder.
     * @return new builder.
     */
    public static EQWebKpi.Builder newBuilder()
    {
        // The builder starts with every object field null, the id and group id at 0 and the sent
        // flag false.
        return new Builder();
    }

    /**
     * Pattern builder.
     */
    public static final class Builder
    {
        /**
         * EQWebKpi primary key.
         */
        private int mId;
        /**
         * EQActivityKpiPart instance associated to the current EQWebKpi.
         */
        private EQActivityKpiPart mActivity;

        /**
         * EQRadioKpiPart instance associated to the current EQWebKpi.
         */
        private EQRadioKpiPart mRadioInfoStart;

        /**
         * EQRadioKpiPart instance associated to the current EQWebKpi.
         */
        private EQRadioKpiPart mRadioInfoEnd;

        /**
         * EQWiFiKpiPart instance associated to the current EQWebKpi.
         */
        private EQWiFiKpiPart mWifiInfoStart;

        /**
         * EQWiFiKpiPart instance associated to the current EQWebKpi.
         */
        private EQWiFiKpiPart mWifiInfoEnd;

        /**
         * EQTechnologyKpiPart instance associated to the current EQWebKpi.
         */
        private EQTechnologyKpiPart mTechnologyStart;

        /**
         * EQTechnologyKpiPart instance associated to the current EQWebKpi.
         */
        private EQTechnologyKpiPart mTechnologyEnd;

        /**
         * Session id of this kpi.
         */
        private Long mSessionId;

        /**
         * Scenario id of this kpi.
         */
        private Long mScenarioId;

        /**
         * EQBatteryKpiPart instance associated to the current EQWebKpi.
         */
        private EQBatteryKpiPart mBatteryInfoStart;

        /**
         * EQBatteryKpiPart instance associated to the current EQWebKpi.
         */
        private EQBatteryKpiPart mBatteryInfoEnd;

        /**
         * EQSimKpiPart instance associated to the current EQWebKpi.
         */
        private EQSimKpiPart mSimInfos;

        /**
         * EQGpsKpiPart instance associated to the current EQWebKpi.
         */
        private EQGpsKpiPart mGpsInfos;

        /**
         * Custom kpi part associated to this kpi.
         */
        private EQCustomKpiPart mCustomKpiPart;

        /**
         * Sent flag of this kpi.
         */
        private boolean mSent;
        /**
         * The fields below carry the remaining base-class state and the two web-specific parts;
         * the private constructor copies some of them straight into fields and passes the others
         * through setters.
         */
        private String mKpiVersion;
        private EQService mService;
        private String mServiceName;
        private String mTimezoneId;
        private EQServiceMode mMode;
        private Integer mConnectionId;
        private Integer mIteration;
        private Integer mCampaignId;
        /**
         * A primitive, so it becomes 0 on the built kpi when never set, unlike the nullable
         * Integer ids above.
         */
        private int mGroupId;
        private EQKpiEvents mEventId;
        private Collection<EQRawDataBase> mRawData;
        private DeviceInformationKpiPart mDeviceInformationKpiPart;
        private EQNetworkKpiPart mNetworkInfos;
        private EQWebKpiPart mWebKpiPart;
        private EQIpAddressKpiPart mIpAddressKpiPart;

        /**
         * Sole constructor.
         */
        public Builder()
        {
        }

        /**
         * Meant for rebuilding a stored kpi; newBuilder(EQWebKpi) does not copy the id, so a
         * builder made that way keeps 0 unless this is called.
         */
        public Builder setId(int pId) {
            mId = pId;
            return this;
        }

        public Builder setActivity(final EQActivityKpiPart pPart)
        {
            mActivity = pPart;
            return this;
        }

        public Builder setRadioInfoStart(final EQRadioKpiPart pPart)
        {
            mRadioInfoStart = pPart;
            return this;
        }

        public Builder setRadioInfoEnd(final EQRadioKpiPart pPart)
        {
            mRadioInfoEnd = pPart;
            return this;
        }

        public Builder setWifiInfoStart(final EQWiFiKpiPart pPart)
        {
            mWifiInfoStart = pPart;
            return this;
        }

        public Builder setWifiInfoEnd(final EQWiFiKpiPart pPart)
        {
            mWifiInfoEnd = pPart;
            return this;
        }

        public Builder setTechnologyStart(final EQTechnologyKpiPart pKpiPart)
        {
            mTechnologyStart = pKpiPart;
            return this;
        }

        public Builder setTechnologyEnd(final EQTechnologyKpiPart pKpiPart)
        {
            mTechnologyEnd = pKpiPart;
            return this;
        }

        public Builder setSessionId(final Long pId)
        {
            mSessionId = pId;
            return this;
        }

        public Builder setScenarioId(final Long pId)
        {
            mScenarioId = pId;
            return this;
        }

        public Builder setBatteryInfoStart(final EQBatteryKpiPart pPart) {
            mBatteryInfoStart = pPart;
            return this;
        }

        public Builder setBatteryInfoEnd(final EQBatteryKpiPart pPart) {
            mBatteryInfoEnd = pPart;
            return this;
        }

        public Builder setSimInfos(final EQSimKpiPart pInfos) {
            mSimInfos = pInfos;
            return this;
        }

        public Builder setGpsInfos(final EQGpsKpiPart pInfos) {
            mGpsInfos = pInfos;
            return this;
        }

        public Builder setCustomKpiPart(final EQCustomKpiPart pCustomKpiPart) {
            mCustomKpiPart = pCustomKpiPart;
            return this;
        }

        public Builder setKpiVersion(final String pKpiVersion) {
            mKpiVersion = pKpiVersion;
            return this;
        }

        public Builder setService(final EQService pService) {
            mService = pService;
            return this;
        }

        public Builder setServiceName(final String pServiceName) {
            mServiceName = pServiceName;
            return this;
        }

        public Builder setTimezoneId(final String pTimezoneId) {
            mTimezoneId = pTimezoneId;
            return this;
        }

        public Builder setMode(final EQServiceMode pMode) {
            mMode = pMode;
            return this;
        }

        public Builder setConnectionId(final Integer pConnectionId) {
            mConnectionId = pConnectionId;
            return this;
        }

        public Builder setIteration(final Integer pIteration) {
            mIteration = pIteration;
            return this;
        }

        public Builder setCampaignId(final Integer pCampaignId) {
            mCampaignId = pCampaignId;
            return this;
        }

        public Builder setGroupId(final int pGroupId) {
            mGroupId = pGroupId;
            return this;
        }

        public Builder setEventId(final EQKpiEvents pEventId) {
            mEventId = pEventId;
            return this;
        }

        /**
         * Keeps the caller's collection reference, so later changes to that collection are visible
         * through the built kpi.
         */
        public Builder setRawData(final Collection<EQRawDataBase> pRawData) {
            mRawData = pRawData;
            return this;
        }

        /**
         * Defaults to false when not called, so a built kpi counts as not sent unless told
         * otherwise.
         */
        public Builder setSent(final boolean pSent) {
            mSent = pSent;
            return this;
        }

        public Builder setDeviceInformationKpiPart(final DeviceInformationKpiPart pDeviceInformationKpiPart) {
            mDeviceInformationKpiPart = pDeviceInformationKpiPart;
            return this;
        }

        public Builder setNetworkInfos(final EQNetworkKpiPart pNetworkInfos) {
            mNetworkInfos = pNetworkInfos;
            return this;
        }

        public Builder setWebKpiPart(final EQWebKpiPart pWebKpiPart)
        {
            mWebKpiPart = pWebKpiPart;
            return this;
        }

        public Builder setIpAddressKpiPart(final EQIpAddressKpiPart pIpAddressKpiPart)
        {
            mIpAddressKpiPart = pIpAddressKpiPart;
            return this;
        }

        /**
         * Each call makes a new kpi from the builder's current values; kpis built from one builder
         * share the same web and IP part objects by reference.
         */
        public EQWebKpi build()
        {
            return new EQWebKpi(this);
        }

    }

    /**
     * Create a builder holding the properties of the provided kpi
     * @return builder
     */
    public static Builder newBuilder(final EQWebKpi pKpi)
    {
        // Reads the source kpi's fields directly, including base-class fields, and passes each to
        // the matching builder setter; object values such as parts and raw data are shared, not
        // copied.
        final Builder builder = new Builder();

        // Every field except the id is transferred, in the same order the private constructor
        // reads them back.
        builder.setActivity(pKpi.mActivity);
        builder.setRadioInfoStart(pKpi.mRadioInfoStart);
        builder.setRadioInfoEnd(pKpi.mRadioInfoEnd);
        builder.setWifiInfoStart(pKpi.mWifiInfoStart);
        builder.setWifiInfoEnd(pKpi.mWifiInfoEnd);
        builder.setTechnologyStart(pKpi.mTechnologyStart);
        builder.setTechnologyEnd(pKpi.mTechnologyEnd);
        builder.setSessionId(pKpi.mSessionId);
        builder.setScenarioId(pKpi.mScenarioId);
        builder.setBatteryInfoStart(pKpi.mBatteryInfoStart);
        builder.setBatteryInfoEnd(pKpi.mBatteryInfoEnd);
        builder.setSimInfos(pKpi.mSimInfos);
        builder.setGpsInfos(pKpi.mGpsInfos);
        builder.setCustomKpiPart(pKpi.mCustomKpiPart);
        builder.setKpiVersion(pKpi.mKpiVersion);
        builder.setService(pKpi.mService);
        builder.setServiceName(pKpi.mServiceName);
        builder.setTimezoneId(pKpi.mTimezoneId);
        builder.setMode(pKpi.mMode);
        builder.setConnectionId(pKpi.mConnectionId);
        builder.setIteration(pKpi.mIteration);
        builder.setCampaignId(pKpi.mCampaignId);
        builder.setGroupId(pKpi.mGroupId);
        builder.setEventId(pKpi.mEventId);
        builder.setRawData(pKpi.mRawData);
        builder.setSent(pKpi.mSent);
        builder.setDeviceInformationKpiPart(pKpi.mDeviceInformationKpiPart);
        builder.setNetworkInfos(pKpi.mNetworkInfos);
        builder.setWebKpiPart(pKpi.mWebKpiPart);
        builder.setIpAddressKpiPart(pKpi.mIpAddressKpiPart);

        return builder;
    }


    /**
     * Private constructor
     * @param pBuilder builder
     */
    private EQWebKpi(Builder pBuilder)
    {
        // Runs the implicit no-argument super constructor first, then overwrites the base state
        // with the builder's values, nulls included, so anything the caller never set stays null,
        // 0 or false.
        setActivity(pBuilder.mActivity);
        setRadioInfoStart(pBuilder.mRadioInfoStart);
        setRadioInfoEnd(pBuilder.mRadioInfoEnd);
        setWifiInfoStart(pBuilder.mWifiInfoStart);
        setWifiInfoEnd(pBuilder.mWifiInfoEnd);
        setTechnologyStart(pBuilder.mTechnologyStart);
        setTechnologyEnd(pBuilder.mTechnologyEnd);
        setSessionId(pBuilder.mSessionId);
        setScenarioId(pBuilder.mScenarioId);
        setBatteryInfoStart(pBuilder.mBatteryInfoStart);
        setBatteryInfoEnd(pBuilder.mBatteryInfoEnd);
        setSimInfos(pBuilder.mSimInfos);
        setGpsInfos(pBuilder.mGpsInfos);
        setCustomKpiPart(pBuilder.mCustomKpiPart);
        // Version, service name, time zone, connection id and raw data are written straight into
        // their fields rather than through setters.
        mKpiVersion = pBuilder.mKpiVersion;
        setService(pBuilder.mService);
        mServiceName = pBuilder.mServiceName;
        mTimezoneId = pBuilder.mTimezoneId;
        setMode(pBuilder.mMode);
        mConnectionId = pBuilder.mConnectionId;
        setIteration(pBuilder.mIteration);
        setCampaignId(pBuilder.mCampaignId);
        setGroupId(pBuilder.mGroupId);
        setEventId(pBuilder.mEventId);
        mRawData = pBuilder.mRawData;
        setSent(pBuilder.mSent);
        setDeviceInformationKpiPart(pBuilder.mDeviceInformationKpiPart);
        setNetworkInfos(pBuilder.mNetworkInfos);
        // A zero id, the builder default, leaves ORMLite free to generate one when the row is
        // created.
        mId = pBuilder.mId;
        setWebKpiPart(pBuilder.mWebKpiPart);
        // Replaces the non-null default part with the builder's value, which is null when
        // setIpAddressKpiPart was never called.
        mIpAddressKpiPart = pBuilder.mIpAddressKpiPart;
    }

    @Override
    public String getFormattedKpi()
    {
        // Joins the two parts' own formatted strings with one semicolon: if the web part gives "A"
        // and the IP part gives "B", the result is "A;B". Both parts must be non-null or this call
        // fails.
        return getWebKpiPart().formatKpi() + ";" + getIpAddressKpiPart().formatKpi();
    }

    @Override
    public URL getUrl()
    {
        URL urlToReturn;

        try
        {
            // java.net.URL rejects text with no protocol or with a protocol it has no handler for,
            // such as a bare host name; that case is caught below.
            urlToReturn = new URL(getWebKpiPart().getHttpUrl());
        }
        catch (MalformedURLException e)
        {
            // A malformed stored address becomes null instead of an exception, so callers must
            // handle a null URL.
            urlToReturn = null;
        }
        return urlToReturn;
    }

    @Override
    public int getTerminationCode()
    {
        // The termination code is the web part's end id, passed through unchanged.
        return getWebKpiPart().getEndId();
    }

    @Override
    public long getDuration()
    {
        // Duration and session time are the same value, since both end in the web part's session
        // time.
        return getSessionTime();
    }

    @Override
    public long getSessionTime()
    {
        // Both getDuration and getSessionTime rely on this single delegation to the web part.
        return getWebKpiPart().getSessionTime();
    }

    @Override
    @Nullable
    public Integer getElementNumber()
    {
        // Passes through the web part's value, which may be null when no element count was
        // recorded.
        return getWebKpiPart().getProtoElementNumber();
    }

    @Override
    @Nullable
    public Integer getElementNumberError()
    {
        // Like the element count above, this may be null; it is not checked against the element
        // count.
        return getWebKpiPart().getProtoElementNumberError();
    }

    @Override
    public long getVolumeDo()
    {
        // Downloaded volume is the web part's downloaded size, passed through unchanged.
        return getWebKpiPart().getDownloadedSize();
    }

    @Override
    public long getVolumeUp()
    {
        // Uploaded volume is the web part's uploaded size, passed through unchanged.
        return getWebKpiPart().getUploadedSize();
    }

    @Override
    public int getContentSize()
    {
        // Returned as an int, unlike the long volume getters above.
        return getWebKpiPart().getContentSize();
    }
}
