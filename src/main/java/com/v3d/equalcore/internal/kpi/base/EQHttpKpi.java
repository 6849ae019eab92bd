package com.v3d.equalcore.internal.kpi.base;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.full.EQHttpData;
import com.v3d.equalcore.internal.kpi.DeviceInformationKpiPart;
import com.v3d.equalcore.internal.kpi.EQKpiBaseFull;
import com.v3d.equalcore.internal.kpi.EQRawDataBase;
import com.v3d.equalcore.internal.kpi.enums.EQPriorirtyAggregate;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQHttpKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQIpAddressKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQNetworkKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQTechnologyKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;

import com.v3d.equalcore.KpiMarker;

/**
 * HTTP kpi, stored in the "http_kpi" table.
 */
@DatabaseTable(tableName = "http_kpi")
public class EQHttpKpi extends EQKpiBaseFull implements EQHttpData {


    /**
     * Define ID key
     */
    @DatabaseField(columnName = "http_id", generatedId = true)
    private int mId;

    /**
     * Http kpi part which contains all information about the HTTP connection.
     */
    @DatabaseField(columnName = "http_kpipart", canBeNull = false, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true,
            columnDefinition = "integer references http_kpipart (http_part_id) on delete cascade")
    private EQHttpKpiPart mHttpKpiPart = new EQHttpKpiPart();

    /**
     * Ip address kpi part.
     */
    @DatabaseField(columnName = "http_ip_address_kpipart", canBeNull = false, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private EQIpAddressKpiPart mIpAddressKpiPart = new EQIpAddressKpiPart();

    /**
     * Serial UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates an HTTP kpi for the given mode.
     * The service is set to EQService.HTTP.
     */
    public EQHttpKpi(EQServiceMode mMode) {
        // Aggregation priority is always BEARER_AND_WIFI for this kind of kpi; only the mode
        // varies between instances made by this constructor.
        super(EQService.HTTP, mMode, EQPriorirtyAggregate.BEARER_AND_WIFI);
    }



    /**
     * Return the builder of this class
     * @return
     */
    public static Builder newBuilder() {
        // The new builder is empty: every reference field is null, numbers are 0 and sent is
        // false. A kpi built without setting the HTTP and IP address parts will have null parts.
        return new Builder();
    }


    /**
     * HTTP kpi part<br/>
     * Get transfer time (A)<br/>
     *
     * @return Transfer time, 0 if not set
     */
    @Override
    public long getActivityTimeA() {
        // A null transfer time is reported as 0, so callers cannot tell an unset time apart from a
        // measured time of zero.
        return (getHttpKpiPart().getTransferTime() != null) ? getHttpKpiPart().getTransferTime() : (long) 0;
    }

    /**
     * HTTP kpi part<br/>
     * Get transfer time (B)<br/>
     *
     * @return Transfer time, 0 if not set
     */
    @Override
    public long getActivityTimeB() {
        // Same rule as time A: a null transfer time B is reported as 0.
        return (getHttpKpiPart().getTransferTimeB() != null) ? getHttpKpiPart().getTransferTimeB() : (long) 0;
    }

    /**
     * HTTP kpi part<br/>
     * Get average latency.
     *
     * @return Average latency of the HTTP kpi
     */
    @Override
    public long getAvgLatency() {
        // Unlike the transfer times, no null check is made here; if the part returns a boxed value
        // that is null, unboxing throws a NullPointerException.
        return getHttpKpiPart().getAvgLatency();
    }

    /**
     * HTTP kpi part<br/>
     * Get average throughput A.
     *
     * @return Average throughput
     */
    @Override
    public double getAvgThroughput() {
        // The throughput is narrowed to float before being widened back to double, so the returned
        // value only has float precision. A value such as 0.1 comes back as about 0.10000000149.
        return getHttpKpiPart().getAvgThA().floatValue();
    }

    /**
     * HTTP kpi part<br/>
     * Get data connection direction.
     *
     * @return Direction of the transfer
     */
    @Override
    public int getDirection() {
        return getHttpKpiPart().getDirection();
    }

    /**
     * HTTP kpi part<br/>
     * Get duration, which is the session time.
     *
     * @return Session time
     */
    @Override
    public long getDuration() {
        // Duration and session time are the same value; both read the session time of the HTTP
        // part.
        return this.getSessionTime();
    }

    /**
     * HTTP kpi part<br/>
     * Get formatted kpi data
     *
     * @return Http kpi part and ip address kpi part, separated by ";"
     */
    @Override
    public String getFormattedKpi() {
        // The result is the HTTP part text, then ";", then the IP address part text. A consumer
        // that splits on ";" has to know how many fields each part writes.
        return getHttpKpiPart().formatKpi() + ";" +  getIpAddressKpiPart().formatKpi();
    }

    /**
     * Get the http part object
     *
     * @return Object that include all details about the HTTP traffic.
     */
    public EQHttpKpiPart getHttpKpiPart() {
        return mHttpKpiPart;
    }


    /**
     * Get the ID of the object in the DataBase
     *
     * @return ID of the current Object
     */
    @Override
    public int getId() {
        return mId;
    }


    /**
     * Get the Ip Address object
     *
     * @return Ip address kpi part
     */
    public EQIpAddressKpiPart getIpAddressKpiPart() {
        return mIpAddressKpiPart;
    }

    /**
     * HTTP kpi part<br/>
     * Get maximum latency.
     *
     * @return Maximum latency
     */
    @Override
    public long getMaxLatency() {
        return getHttpKpiPart().getMaxLatency();
    }

    /**
     * HTTP kpi part<br/>
     * Get maximum throughput.
     *
     * @return Maximum throughput
     */
    @Override
    public double getMaxThroughput() {
        // Same float narrowing as the average throughput, and no null check on the maximum value.
        return getHttpKpiPart().getMaxTh().floatValue();
    }

    /**
     * HTTP kpi part<br/>
     * Get minimum latency.
     *
     * @return Minimum latency
     */
    @Override
    public long getMinLatency() {
        return getHttpKpiPart().getMinLatency();
    }

    /**
     * HTTP kpi part<br/>
     * Get minimum throughput.
     *
     * @return Minimum throughput
     */
    @Override
    public double getMinThroughput() {
        // Same float narrowing as the average throughput, and no null check on the minimum value.
        return getHttpKpiPart().getMinTh().floatValue();
    }

    /**
     * HTTP kpi part<br/>
     * Get number of sockets used.
     *
     * @return Number of active sockets
     */
    @Override
    public int getNbSocketsActive() {
        return getHttpKpiPart().getNbActiveSockets();
    }

    /**
     * HTTP kpi part<br/>
     * Get number of sockets configured.
     *
     * @return Number of sockets configured
     */
    @Override
    public int getNbSocketsConfig() {
        return getHttpKpiPart().getNbSockets();
    }

	/**
	 * HTTP kpi part<br/>
	 * Get total session time of HTTP traffic.
	 *
	 * @return Session time
	 */
	@Override
	public long getSessionTime() {
		return getHttpKpiPart().getSessionTime();
	}

    /**
     * HTTP kpi part<br/>
     * Get size of the transferred data.
     *
     * @return Size of the transfer
     */
    @SuppressWarnings("deprecation")
    @Override
    public long getSize() {
        // Any fractional part of the size is dropped by longValue(). The deprecation warning is
        // silenced for this call.
        return getHttpKpiPart().getAbstractSize().longValue();
    }

    /**
     * HTTP kpi part<br/>
     * Get termination code.
     *
     * @return End id of the http kpi part
     */
    @Override
    public int getTerminationCode() {
        return getHttpKpiPart().getEndId();
    }


    /**
     * HTTP kpi part<br/>
     * Get HTTP call type.
     *
     * @return Type of HTTP call
     */
    @Override
    public int getType() {
        return getHttpKpiPart().getType();
    }


	/**
	 * HTTP kpi part<br/>
	 * Get url contacted.
	 *
	 * @return url, or null if it is malformed
	 */
	@Override
	public URL getUrl() {
        try {
            // Only a malformed URL is caught. If the part returns a null url, the URL constructor
            // is given a null spec and the exception raised for that is left to the caller.
            return new URL(getHttpKpiPart().getUrl());
        } catch (MalformedURLException e) {
            // A malformed stored url is reported as null instead of an exception, so callers must
            // check for null.
            return null;
        }
	}

    /**
     * HTTP kpi part<br/>
     * Get volume exchanged during HTTP transfer.
     *
     * @return Volume of the transfer
     */
    @Override
    public long getVolume() {
        return getHttpKpiPart().getVolume();
    }

    /**
     * Set the http part object
     */
    public void setHttpKpiPart(EQHttpKpiPart mHttpKpiPart) {
        // The database column for this part cannot be null, so passing null here leaves a kpi that
        // cannot be saved and whose HTTP getters throw.
        this.mHttpKpiPart = mHttpKpiPart;
    }


    /** Define the default constructor */ @Deprecated public EQHttpKpi() {}


    /**
     * Clone a builder of this kpi
     * @param mHttpKpi Object for which we want to generate a builder
     * @return Builder filled with all the values of the given kpi
     */
    @SuppressWarnings("unchecked")
    public static Builder newBuilder(EQHttpKpi mHttpKpi)
    {
        // Every field is copied by reference: the new builder, and any kpi built from it, shares
        // the same part objects and raw data collection with the source kpi, so changing a part
        // through one is visible through the other.
        Builder lBuilder = new Builder();

        //Set value for extended part
        lBuilder = lBuilder.setActivity(mHttpKpi.mActivity);
        lBuilder = lBuilder.setRadioInfoStart(mHttpKpi.mRadioInfoStart);
        lBuilder = lBuilder.setRadioInfoEnd(mHttpKpi.mRadioInfoEnd);
        lBuilder = lBuilder.setWifiInfoStart(mHttpKpi.mWifiInfoStart);
        lBuilder = lBuilder.setWifiInfoEnd(mHttpKpi.mWifiInfoEnd);
        lBuilder = lBuilder.setTechnologyStart(mHttpKpi.mTechnologyStart);
        lBuilder = lBuilder.setTechnologyEnd(mHttpKpi.mTechnologyEnd);
        lBuilder = lBuilder.setSessionId(mHttpKpi.mSessionId);
        lBuilder = lBuilder.setScenarioId(mHttpKpi.mScenarioId);
        lBuilder = lBuilder.setBatteryInfoStart(mHttpKpi.mBatteryInfoStart);
        lBuilder = lBuilder.setBatteryInfoEnd(mHttpKpi.mBatteryInfoEnd);
        lBuilder = lBuilder.setSimInfos(mHttpKpi.mSimInfos);
        lBuilder = lBuilder.setGpsInfos(mHttpKpi.mGpsInfos);
        lBuilder = lBuilder.setCustomKpiPart(mHttpKpi.mCustomKpiPart);
        lBuilder = lBuilder.setKpiVersion(mHttpKpi.mKpiVersion);
        lBuilder = lBuilder.setService(mHttpKpi.mService);
        lBuilder = lBuilder.setServiceName(mHttpKpi.mServiceName);
        lBuilder = lBuilder.setTimezoneId(mHttpKpi.mTimezoneId);
        lBuilder = lBuilder.setMode(mHttpKpi.mMode);
        lBuilder = lBuilder.setConnectionId(mHttpKpi.mConnectionId);
        lBuilder = lBuilder.setIteration(mHttpKpi.mIteration);
        lBuilder = lBuilder.setCampaignId(mHttpKpi.mCampaignId);
        lBuilder = lBuilder.setGroupId(mHttpKpi.mGroupId);
        lBuilder = lBuilder.setEventId(mHttpKpi.mEventId);
        // The raw data collection is passed as the same instance, not duplicated.
        lBuilder = lBuilder.setRawData(mHttpKpi.mRawData);
        lBuilder = lBuilder.setSent(mHttpKpi.mSent);

        //Add Device Information
        lBuilder = lBuilder.setDeviceInformationKpiPart(mHttpKpi.mDeviceInformationKpiPart);

        //Add Network information
        lBuilder = lBuilder.setNetworkInfos(mHttpKpi.mNetworkInfos);

        //Id
        Builder.storeId(lBuilder, mHttpKpi.mId);

        //Set value for http Kpi Part
        lBuilder = lBuilder.setHttpKpiPart(mHttpKpi.mHttpKpiPart);

        //Set value for Ip address
        lBuilder = lBuilder.setIpAddressKpiPart(mHttpKpi.mIpAddressKpiPart);

        return lBuilder;
    }

    /**
     * Define a more simple constructor based on the previously defined builder
     * @param lBuilder Builder used to generate the current object
     */
    private EQHttpKpi(EQHttpKpi.Builder lBuilder)
    {
        //Set value for extended part
        setActivity(Builder.getActivity(lBuilder));
        setRadioInfoStart(Builder.getRadioInfoStart(lBuilder));
        setRadioInfoEnd(Builder.getRadioInfoEnd(lBuilder));
        setWifiInfoStart(Builder.getWifiInfoStart(lBuilder));
        setWifiInfoEnd(Builder.getWifiInfoEnd(lBuilder));
        setTechnologyStart(Builder.getTechnologyStart(lBuilder));
        setTechnologyEnd(Builder.getTechnologyEnd(lBuilder));
        setSessionId(Builder.getSessionId(lBuilder));
        setScenarioId(Builder.getScenarioId(lBuilder));
        setBatteryInfoStart(Builder.getBatteryInfoStart(lBuilder));
        setBatteryInfoEnd(Builder.getBatteryInfoEnd(lBuilder));
        setSimInfos(Builder.getSimInfos(lBuilder));
        setGpsInfos(Builder.getGpsInfos(lBuilder));
        setCustomKpiPart(Builder.getCustomKpiPart(lBuilder));
        // Version, service name, time zone, connection id and raw data are assigned straight to
        // the inherited fields, while the neighbouring values go through setters; keep each
        // assignment in the same form so any logic inside a setter runs exactly as before.
        mKpiVersion = Builder.getKpiVersion(lBuilder);
        setService(Builder.getService(lBuilder));
        mServiceName = Builder.getServiceName(lBuilder);
        mTimezoneId = Builder.getTimezoneId(lBuilder);
        setMode(Builder.getMode(lBuilder));
        mConnectionId = Builder.getConnectionId(lBuilder);
        setIteration(Builder.getIteration(lBuilder));
        // The builder constructor calls no super constructor with arguments, so service, mode and
        // aggregate priority are not filled in the way the mode constructor fills them; they come
        // only from the values copied out of the builder below.
        setCampaignId(Builder.getCampaignId(lBuilder));
        setGroupId(Builder.getGroupId(lBuilder));
        setEventId(Builder.getEventId(lBuilder));
        mRawData = Builder.getRawData(lBuilder);
        setSent(Builder.getSent(lBuilder));

        //Add Device Information
        setDeviceInformationKpiPart(Builder.getDeviceInformationKpiPart(lBuilder));

        //Add Network information
        setNetworkInfos(Builder.getNetworkInfos(lBuilder));

        //Id
        mId = Builder.getId(lBuilder);

        //Set value for http Kpi Part
        setHttpKpiPart(Builder.getHttpKpiPart(lBuilder));

        //Set value for Ip address
        mIpAddressKpiPart = Builder.getIpAddressKpiPart(lBuilder);
    }

    /**
     * Builder for the current Object
     *
     */
    public static final class Builder {

        /**
         * Http kpi part
         */
        private EQHttpKpiPart mHttpKpiPart;


        /**
         * EQIpAddressKpi part
         */
        private EQIpAddressKpiPart mIpAddressKpiPart;

        /**
         * Set the Data http
         *
         * @param aHttpKpiPart Object that include all details about the HTTP traffic.
         */
        public Builder setHttpKpiPart(EQHttpKpiPart aHttpKpiPart) {
            // The part is kept by reference and is not duplicated.
            this.mHttpKpiPart = aHttpKpiPart;
            return this;
        }

        public EQHttpKpi build() {
            // The null marker is ignored: the two-argument constructor only delegates to the
            // private builder constructor, so the marker acts as a signature tag that makes this
            // public constructor distinct from the private one.
            return new EQHttpKpi(this, null);
        }

        /**
         * Activity statistics
         */
        private EQActivityKpiPart mActivity;

        /**
         * Radio information at the start
         */
        private EQRadioKpiPart mRadioInfoStart;

        /**
         * Radio information at the end
         */
        private EQRadioKpiPart mRadioInfoEnd;

        /**
         * Wifi information at the start
         */
        private EQWiFiKpiPart mWifiInfoStart;

        /**
         * Wifi information at the end
         */
        private EQWiFiKpiPart mWifiInfoEnd;

        /**
         * Technology information at the start
         */
        private EQTechnologyKpiPart mTechnologyStart;

        /**
         * Technology information at the end
         */
        private EQTechnologyKpiPart mTechnologyEnd;

        /**
         * Session id
         */
        private Long mSessionId;

        /**
         * Scenario id
         */
        private Long mScenarioId;

        /**
         * Battery information at the start
         */
        private EQBatteryKpiPart mBatteryInfoStart;

        /**
         * Battery information at the end
         */
        private EQBatteryKpiPart mBatteryInfoEnd;

        /**
         * Sim information
         */
        private EQSimKpiPart mSimInfos;

        /**
         * Gps information
         */
        private EQGpsKpiPart mGpsInfos;

        /**
         * Customized KPI part
         */
        private EQCustomKpiPart mCustomKpiPart;

        /**
         * Version of the current KPI
         */
        private String mKpiVersion;


        /**
         * Service of the kpi
         */
        private EQService mService;

        /**
         * Name of the service
         * @see #mService
         */
        private String mServiceName;

        /**
         * Time zone id
         */
        private String mTimezoneId;

        /**
         * Mode used to generate the kpi.
         */
        private EQServiceMode mMode;

        /**
         * ID of the parent connection
         */
        private Integer mConnectionId;

        /**
         * Iteration index
         */
        private Integer mIteration;

        /**
         * Campaign identifier
         */
        private Integer mCampaignId;

        /**
         * Group identifier
         */
        private int mGroupId;

        /**
         * Event id
         */
        private EQKpiEvents mEventId;

        /**
         * Raw data of the kpi
         */
        private Collection<EQRawDataBase> mRawData;

        /**
         * Whether the current kpi was sent
         */
        private boolean mSent;

        /**
         * Device information kpi part
         */
        private DeviceInformationKpiPart mDeviceInformationKpiPart;


        /**
         * Network information
         */
        private EQNetworkKpiPart mNetworkInfos;


        /**
         * ID of the current Object in DataBase
         */
        private int mId;


        /**
         * Get the ID value of a builder.
         *
         * @param builder Builder to extract the ID from.
         * @return Value of the ID for the builder.
         */
        public static int getId(Builder builder) {
            // The id is read and written only through the static pair getId and storeId; no fluent
            // setter exists for it.
            return builder.mId;
        }

        /**
         * Set the ID value of a builder.
         *
         * @param aId ID of the builder.
         */
        public static void storeId(Builder builder, int aId) {
            // The stored id becomes the kpi's database id at build time, so an id of 0 describes a
            // kpi that has not been saved yet.
            builder.mId = aId;
        }

        /**
         * SET data to the Object
         *
         * @param aActivity Activity statistics
         */
        public Builder setActivity(EQActivityKpiPart aActivity) {
            this.mActivity = aActivity;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aRadioInfoStart Radio information at the start
         */
        public Builder setRadioInfoStart(EQRadioKpiPart aRadioInfoStart) {
            this.mRadioInfoStart = aRadioInfoStart;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aRadioInfoEnd Radio information at the end
         */
        public Builder setRadioInfoEnd(EQRadioKpiPart aRadioInfoEnd) {
            this.mRadioInfoEnd = aRadioInfoEnd;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aWifiInfoStart Wifi information at the start
         */
        public Builder setWifiInfoStart(EQWiFiKpiPart aWifiInfoStart) {
            this.mWifiInfoStart = aWifiInfoStart;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aWifiInfoEnd Wifi information at the end
         */
        public Builder setWifiInfoEnd(EQWiFiKpiPart aWifiInfoEnd) {
            this.mWifiInfoEnd = aWifiInfoEnd;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aTechnologyStart Technology information at the start
         */
        public Builder setTechnologyStart(EQTechnologyKpiPart aTechnologyStart) {
            this.mTechnologyStart = aTechnologyStart;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aTechnologyEnd Technology information at the end
         */
        public Builder setTechnologyEnd(EQTechnologyKpiPart aTechnologyEnd) {
            this.mTechnologyEnd = aTechnologyEnd;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aSessionId Session id
         */
        public Builder setSessionId(Long aSessionId) {
            this.mSessionId = aSessionId;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aScenarioId Scenario id
         */
        public Builder setScenarioId(Long aScenarioId) {
            this.mScenarioId = aScenarioId;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aBatteryInfoStart Battery information at the start
         */
        public Builder setBatteryInfoStart(EQBatteryKpiPart aBatteryInfoStart) {
            this.mBatteryInfoStart = aBatteryInfoStart;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aBatteryInfoEnd Battery information at the end
         */
        public Builder setBatteryInfoEnd(EQBatteryKpiPart aBatteryInfoEnd) {
            this.mBatteryInfoEnd = aBatteryInfoEnd;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aSimInfos Sim information
         */
        public Builder setSimInfos(EQSimKpiPart aSimInfos) {
            this.mSimInfos = aSimInfos;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aGpsInfos Gps information
         */
        public Builder setGpsInfos(EQGpsKpiPart aGpsInfos) {
            this.mGpsInfos = aGpsInfos;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aCustomKpiPart Customized KPI part
         */
        public Builder setCustomKpiPart(EQCustomKpiPart aCustomKpiPart) {
            this.mCustomKpiPart = aCustomKpiPart;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aKpiVersion Version of the current KPI
         */
        public Builder setKpiVersion(String aKpiVersion) {
            this.mKpiVersion = aKpiVersion;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aService Service of the kpi
         */
        public Builder setService(EQService aService) {
            this.mService = aService;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aServiceName Name of the service
         * @see #setService(EQService)
         */
        public Builder setServiceName(String aServiceName) {
            this.mServiceName = aServiceName;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aTimezoneId Time zone id
         */
        public Builder setTimezoneId(String aTimezoneId) {
            this.mTimezoneId = aTimezoneId;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aMode Mode used to generate the kpi
         */
        public Builder setMode(EQServiceMode aMode) {
            this.mMode = aMode;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aConnectId ID of the parent connection
         */
        public Builder setConnectionId(Integer aConnectId) {
            this.mConnectionId = aConnectId;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aIteration Iteration index
         */
        public Builder setIteration(Integer aIteration) {
            this.mIteration = aIteration;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aCampaignId Campaign identifier
         */
        public Builder setCampaignId(Integer aCampaignId) {
            this.mCampaignId = aCampaignId;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aGroupId Group identifier
         */
        public Builder setGroupId(int aGroupId) {
            // The group id is a plain int, so an unset value reads as 0, while the campaign id and
            // iteration are boxed and read as null when unset.
            this.mGroupId = aGroupId;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aEventId Event id
         */
        public Builder setEventId(EQKpiEvents aEventId) {
            this.mEventId = aEventId;
            return this;
        }

        /**
         * SET data to the Object.
         *
         * @param aRawData Collection of the raw data of the current kpi
         * @return Builder with all the information
         */
        public Builder setRawData(Collection<EQRawDataBase> aRawData) {
            this.mRawData = aRawData;
            return this;
        }

        /**
         * Set the KPI to sent or not
         *
         * @param sent true if the KPI was sent
         */
        public Builder setSent(boolean sent) {
            // The sent flag is copied into the built kpi, so a kpi rebuilt from a sent kpi is
            // still marked as sent.
            mSent = sent;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aDeviceInformationKpiPart Device information KPI
         */
        public Builder setDeviceInformationKpiPart(DeviceInformationKpiPart aDeviceInformationKpiPart) {
            this.mDeviceInformationKpiPart = aDeviceInformationKpiPart;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aNetworkKpiPart Network information
         */
        public Builder setNetworkInfos(EQNetworkKpiPart aNetworkKpiPart) {
            this.mNetworkInfos = aNetworkKpiPart;
            return this;
        }

        /**
         * SET data to the Object
         *
         * @param aIpAddressKpiPart Ip address kpi part
         */
        public Builder setIpAddressKpiPart(EQIpAddressKpiPart aIpAddressKpiPart) {
            this.mIpAddressKpiPart = aIpAddressKpiPart;
            return this;
        }



        /**
         * GET data to the Object
         *
         * @return Object that include all details about the HTTP traffic.
         */
        public static EQHttpKpiPart getHttpKpiPart(Builder builder) {
            return builder.mHttpKpiPart;
        }


        /**
         * GET data to the Object
         *
         * @return Ip address kpi part
         */
        public static EQIpAddressKpiPart getIpAddressKpiPart(Builder builder) {
            return builder.mIpAddressKpiPart;
        }

        /**
         * GET data to the Object
         *
         * @return Activity statistics
         */
        public static EQActivityKpiPart getActivity(Builder aActivity) {
            return aActivity.mActivity;
        }

        /**
         * GET data to the Object
         *
         * @return Radio information at the start
         */
        public static EQRadioKpiPart getRadioInfoStart(Builder aRadioInfoStart) {
            return aRadioInfoStart.mRadioInfoStart;
        }

        /**
         * GET data to the Object
         *
         * @return Radio information at the end
         */
        public static EQRadioKpiPart getRadioInfoEnd(Builder aRadioInfoEnd) {
            return aRadioInfoEnd.mRadioInfoEnd;
        }

        /**
         * GET data to the Object
         *
         * @return Wifi information at the start
         */
        public static EQWiFiKpiPart getWifiInfoStart(Builder aWifiInfoStart) {
            return aWifiInfoStart.mWifiInfoStart;
        }

        /**
         * GET data to the Object
         *
         * @return Wifi information at the end
         */
        public static EQWiFiKpiPart getWifiInfoEnd(Builder aWifiInfoEnd) {
            return aWifiInfoEnd.mWifiInfoEnd;
        }

        /**
         * GET data to the Object
         *
         * @return Technology information at the start
         */
        public static EQTechnologyKpiPart getTechnologyStart(Builder aTechnologyStart) {
            return aTechnologyStart.mTechnologyStart;
        }

        /**
         * GET data to the Object
         *
         * @return Technology information at the end
         */
        public static EQTechnologyKpiPart getTechnologyEnd(Builder aTechnologyEnd) {
            return aTechnologyEnd.mTechnologyEnd;
        }

        /**
         * GET data to the Object
         *
         * @return Session id
         */
        public static Long getSessionId(Builder aSessionId) {
            return aSessionId.mSessionId;
        }

        /**
         * GET data to the Object
         *
         * @return Scenario id
         */
        public static Long getScenarioId(Builder aScenarioId) {
            return aScenarioId.mScenarioId;
        }

        /**
         * GET data to the Object
         *
         * @return Battery information at the start
         */
        public static EQBatteryKpiPart getBatteryInfoStart(Builder aBatteryInfoStart) {
            return aBatteryInfoStart.mBatteryInfoStart;
        }

        /**
         * GET data to the Object
         *
         * @return Battery information at the end
         */
        public static EQBatteryKpiPart getBatteryInfoEnd(Builder aBatteryInfoEnd) {
            return aBatteryInfoEnd.mBatteryInfoEnd;
        }

        /**
         * GET data to the Object
         *
         * @return Sim information
         */
        public static EQSimKpiPart getSimInfos(Builder aSimInfos) {
            return aSimInfos.mSimInfos;
        }

        /**
         * GET data to the Object
         *
         * @return Gps information
         */
        public static EQGpsKpiPart getGpsInfos(Builder aGpsInfos) {
            return aGpsInfos.mGpsInfos;
        }

        /**
         * GET data to the Object
         *
         * @return Customized KPI part
         */
        public static EQCustomKpiPart getCustomKpiPart(Builder aCustomKpiPart) {
            return aCustomKpiPart.mCustomKpiPart;
        }

        /**
         * GET data to the Object
         *
         * @return Version of the current KPI
         */
        public static String getKpiVersion(Builder aKpiVersion) {
            return aKpiVersion.mKpiVersion;
        }

        /**
         * GET data to the Object
         *
         * @return Service of the kpi
         */
        public static EQService getService(Builder aService) {
            return aService.mService;
        }

        /**
         * GET data to the Object
         *
         * @return Name of the service
         */
        public static String getServiceName(Builder aServiceName) {
            return aServiceName.mServiceName;
        }

        /**
         * GET data to the Object
         *
         * @return Time zone id
         */
        public static String getTimezoneId(Builder aTimezoneId) {
            return aTimezoneId.mTimezoneId;
        }

        /**
         * GET data to the Object
         *
         * @return Mode used to generate the kpi.<br/>
         */
        public static EQServiceMode getMode(Builder aMode) {
            return aMode.mMode;
        }

        /**
         * GET data to the Object
         *
         * @return ID of the parent connection
         */
        public static Integer getConnectionId(Builder aConnectId) {
            return aConnectId.mConnectionId;
        }

        /**
         * GET data to the Object
         *
         * @return Iteration index
         */
        public static Integer getIteration(Builder aIteration) {
            return aIteration.mIteration;
        }

        /**
         * GET data to the Object
         *
         * @return Campaign identifier
         */
        public static Integer getCampaignId(Builder aCampaignId) {
            return aCampaignId.mCampaignId;
        }

        /**
         * GET data to the Object
         *
         * @return Group identifier
         */
        public static int getGroupId(Builder aGroupId) {
            return aGroupId.mGroupId;
        }

        /**
         * GET data to the Object
         *
         * @return Event id
         */
        public static EQKpiEvents getEventId(Builder aEventId) {
            return aEventId.mEventId;
        }

        /**
         * GET data to the Object
         *
         * @return Raw data of the kpi
         */
        public static Collection getRawData(Builder aRawData) {
            // The collection is returned without a type argument, so assigning it to a typed
            // collection leads to an unchecked conversion.
            return aRawData.mRawData;
        }

        /**
         * GET data to the Object
         *
         * @return Whether the current kpi was sent
         */
        public static boolean getSent(Builder aSent) {
            return aSent.mSent;
        }

        /**
         * GET data to the Object
         *
         * @return Device information KPI
         */
        public static DeviceInformationKpiPart getDeviceInformationKpiPart(Builder aDeviceInformationKpiPart) {
            return aDeviceInformationKpiPart.mDeviceInformationKpiPart;
        }

        /**
         * GET data to the Object
         *
         * @return Network information KPI
         */
        public static EQNetworkKpiPart getNetworkInfos(Builder aNetworkKpiPart) {
            return aNetworkKpiPart.mNetworkInfos;
        }

        /**
         * The static store methods do the same as the matching fluent setters but return nothing;
         * either way writes the same builder field.
         */
        public static void storeHttpKpiPart(Builder builder, EQHttpKpiPart aHttpKpiPart) {
            builder.mHttpKpiPart = aHttpKpiPart;
        }

        public static void storeIpAddressKpiPart(Builder builder, EQIpAddressKpiPart aIpAddressKpiPart) {
            builder.mIpAddressKpiPart = aIpAddressKpiPart;
        }

        public static void storeActivity(Builder builder, EQActivityKpiPart aActivity) {
            builder.mActivity = aActivity;
        }

        public static void storeRadioInfoStart(Builder builder, EQRadioKpiPart aRadioInfoStart) {
            builder.mRadioInfoStart = aRadioInfoStart;
        }

        public static void storeRadioInfoEnd(Builder builder, EQRadioKpiPart aRadioInfoEnd) {
            builder.mRadioInfoEnd = aRadioInfoEnd;
        }

        public static void storeWifiInfoStart(Builder builder, EQWiFiKpiPart aWifiInfoStart) {
            builder.mWifiInfoStart = aWifiInfoStart;
        }

        public static void storeWifiInfoEnd(Builder builder, EQWiFiKpiPart aWifiInfoEnd) {
            builder.mWifiInfoEnd = aWifiInfoEnd;
        }

        public static void storeTechnologyStart(Builder builder, EQTechnologyKpiPart aTechnologyStart) {
            builder.mTechnologyStart = aTechnologyStart;
        }

        public static void storeTechnologyEnd(Builder builder, EQTechnologyKpiPart aTechnologyEnd) {
            builder.mTechnologyEnd = aTechnologyEnd;
        }

        public static void storeSessionId(Builder builder, Long aSessionId) {
            builder.mSessionId = aSessionId;
        }

        public static void storeScenarioId(Builder builder, Long aScenarioId) {
            builder.mScenarioId = aScenarioId;
        }

        public static void storeBatteryInfoStart(Builder builder, EQBatteryKpiPart aBatteryInfoStart) {
            builder.mBatteryInfoStart = aBatteryInfoStart;
        }

        public static void storeBatteryInfoEnd(Builder builder, EQBatteryKpiPart aBatteryInfoEnd) {
            builder.mBatteryInfoEnd = aBatteryInfoEnd;
        }

        public static void storeSimInfos(Builder builder, EQSimKpiPart aSimInfos) {
            builder.mSimInfos = aSimInfos;
        }

        public static void storeGpsInfos(Builder builder, EQGpsKpiPart aGpsInfos) {
            builder.mGpsInfos = aGpsInfos;
        }

        public static void storeCustomKpiPart(Builder builder, EQCustomKpiPart aCustomKpiPart) {
            builder.mCustomKpiPart = aCustomKpiPart;
        }

        public static void storeKpiVersion(Builder builder, String aKpiVersion) {
            builder.mKpiVersion = aKpiVersion;
        }

        public static void storeService(Builder builder, EQService aService) {
            builder.mService = aService;
        }

        public static void storeServiceName(Builder builder, String aServiceName) {
            builder.mServiceName = aServiceName;
        }

        public static void storeTimezoneId(Builder builder, String aTimezoneId) {
            builder.mTimezoneId = aTimezoneId;
        }

        public static void storeMode(Builder builder, EQServiceMode aMode) {
            builder.mMode = aMode;
        }

        public static void storeConnectionId(Builder builder, Integer aConnectId) {
            builder.mConnectionId = aConnectId;
        }

        public static void storeIteration(Builder builder, Integer aIteration) {
            builder.mIteration = aIteration;
        }

        public static void storeCampaignId(Builder builder, Integer aCampaignId) {
            builder.mCampaignId = aCampaignId;
        }

        public static void storeGroupId(Builder builder, int aGroupId) {
            builder.mGroupId = aGroupId;
        }

        public static void storeEventId(Builder builder, EQKpiEvents aEventId) {
            builder.mEventId = aEventId;
        }

        /**
         * The raw collection is kept without type checking, so elements that are not raw data
         * entries are only found out when they are read.
         */
        public static void storeRawData(Builder builder, Collection aRawData) {
            builder.mRawData = aRawData;
        }

        public static void storeSent(Builder builder, boolean aSent) {
            builder.mSent = aSent;
        }

        public static void storeDeviceInformationKpiPart(Builder builder, DeviceInformationKpiPart aDeviceInformationKpiPart) {
            builder.mDeviceInformationKpiPart = aDeviceInformationKpiPart;
        }

        public static void storeNetworkInfos(Builder builder, EQNetworkKpiPart aNetworkInfos) {
            builder.mNetworkInfos = aNetworkInfos;
        }


    }

    /**
     * Constructor used by {@link Builder#build()}.
     */
    public EQHttpKpi(Builder builder, KpiMarker marker) {
        // The marker argument is not read here; every field is copied from the builder by the
        // private constructor, so passing null is the expected case.
        this(builder);
    }

}
