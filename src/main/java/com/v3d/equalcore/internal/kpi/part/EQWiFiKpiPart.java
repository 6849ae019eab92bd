/*
 * Holds one snapshot of a Wi-Fi connection's data (SSID, BSSID, RSSI, band, speeds and related
 * values) as nullable fields. ORMLite maps it to the wifi_kpipart table, it is exposed through the
 * EQWiFi interface, and it is passed between Android components as a Parcelable. Two kinds of
 * getter coexist. The interface-style ones replace null with 0, false or a backslash-N text, while
 * the getProto methods return the raw value so callers can tell unset from zero. Every constructor
 * first sets each field except the id to null, with status and band at UNKNOWN, then applies its
 * own source. The Parcel constructor, reached through CREATOR, must read values in exactly the
 * order writeToParcel writes them.
 */
package com.v3d.equalcore.internal.kpi.part;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.ParcelCompat;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.manager.result.data.common.EQWiFi;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.external.manager.result.enums.WiFiBand;

import java.net.InetAddress;

@DatabaseTable(tableName = "wifi_kpipart")
public class EQWiFiKpiPart extends KpiPart implements EQWiFi
{


    /**
     * Fixed serialization version number, so Java serialization of this class does not depend on a
     * computed version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * ORMLite fills this key when the row is inserted; until then it stays at the int default 0.
     * It is also the first value written to and read from a parcel.
     */
    @DatabaseField(generatedId = true, columnName = "wifi_part_id")
    private int mId;

    /**
     * Null when no time was recorded; getTimestamp turns that into 0.
     */
    @DatabaseField(columnName = "wifi_timestamp")
    @Nullable
    private Long mTimestamp;

    /**
     * Stored as the enum ordinal both in the column and in the parcel, so reordering the
     * EQWiFiStatus constants changes the meaning of existing rows and parcels. Constructors start
     * it at UNKNOWN, but a parcel carrying -1 sets it to null.
     */
    @DatabaseField(columnName = "wifi_state", dataType = DataType.ENUM_INTEGER)
    @Nullable private EQWiFiStatus mStatus;

    /* Type of connexion ; public or private */
    @DatabaseField(columnName = "wifi_type")
    @Nullable private Integer mType;

    /**
     * Text form of the security value, kept apart from the numeric mSecurity. getOldSecurity
     * substitutes the backslash-N text for null, while getProtoSecurity returns it raw.
     */
    @DatabaseField(columnName = "wifi_security")
    @Nullable private String mOldSecurity;

    @DatabaseField(columnName = "wifi_speed")
    @Nullable private Integer mSpeed;

    /* more unique address ; Network MAC address */
    @DatabaseField(columnName = "wifi_bssid")
    @Nullable private String mBssid ;

    @DatabaseField(columnName = "wifi_ssid")
    @Nullable private String mSsid;

    @DatabaseField(columnName = "wifi_rssi")
    @Nullable private Integer mRssi;

    @DatabaseField(columnName = "wifi_frequency")
    @Nullable private Integer mFrequency;

    /**
     * Also stored by ordinal. The parcel constructor turns -1 back into UNKNOWN rather than null,
     * so a null band does not come back as null after a parcel round trip.
     */
    @DatabaseField(columnName = "wifi_band", dataType = DataType.ENUM_INTEGER)
    @Nullable private WiFiBand mBand;

    /**
     * Null means not known. is5GCompatible reports that as false, while getProto5GCompatible keeps
     * the null.
     */
    @DatabaseField(columnName = "wifi_5g_compatible")
    @Nullable
    private Boolean m5GCompatible;

    @DatabaseField(columnName = "wifi_band_with")
    @Nullable private Integer mBandWidth;

    @DatabaseField(columnName = "wifi_distance")
    @Nullable private Integer mDistance;

    @DatabaseField(columnName = "wifi_channel")
    @Nullable private Integer mChannel;

    @DatabaseField(columnName = "wifi_internet_service_provider")
    @Nullable private String mInternetServiceProvider;

    @DatabaseField(columnName = "wifi_hidden_ssid")
    @Nullable private Boolean mHiddenSSID;

    @DatabaseField(columnName = "wifi_security_12")
    @Nullable private Integer mSecurity;

    @DatabaseField(columnName = "wifi_gateway_address")
    @Nullable private String mGatewayAddress;

    @DatabaseField(columnName = "wifi_rx_phy_speed")
    @Nullable private Integer mRxPhySpeed;

    @DatabaseField(columnName = "wifi_tx_phy_speed")
    @Nullable private Integer mTxPhySpeed;

    @DatabaseField(columnName = "wifi_maximum_rx_phy_speed")
    @Nullable private Integer mMaximumRxPhySpeed;

    @DatabaseField(columnName = "wifi_maximum_tx_phy_speed")
    @Nullable private Integer mMaximumTxPhySpeed;

    @DatabaseField(columnName = "wifi_rx_performance_rate")
    @Nullable private Double mRxPerformanceRate;

    @DatabaseField(columnName = "wifi_tx_performance_rate")
    @Nullable private Double mTxPerformanceRate;

    @DatabaseField(columnName = "wifi_neighbor_count")
    @Nullable private Integer mNeighborCount;

    @DatabaseField(columnName = "wifi_standard")
    @Nullable private Integer mWifiStandard;

    @DatabaseField(columnName = "wifi_signal_strength_loss")
    @Nullable private Double mSignalStrengthLoss;

    @DatabaseField(columnName = "wifi_local_signal_quality_loss")
    @Nullable private Double mLocalSignalQualityLoss;

    /**
     * Only available through getCompatibility24G, which returns null when not known. It is not
     * stored by reset or printed by toString.
     */
    @DatabaseField(columnName = "wifi_2_4g_compatible")
    @Nullable
    private Boolean m24GCompatible;

    @DatabaseField(columnName = "wifi_6g_compatible")
    @Nullable
    private Boolean m6GCompatible;

    /**
     * Has no database column, so only parcels carry it. It is written with writeSerializable
     * because InetAddress is Serializable and not one of the value types writeValue handles
     * directly.
     */
    @Nullable private InetAddress mPrivateIp;

    /**
     * Parcel-only, like mPrivateIp; no column is mapped.
     */
    @Nullable private Integer mConnectedDevices;

    /**
     * Parcel-only as well, read back through readValue with the Double class loader.
     */
    @Nullable private Double mSpectralOccupancy;

    @DatabaseField(columnName = "wifi_center_channel")
    @Nullable private Integer mCenterChannel;


    /**
     * Constructor
     */
    public EQWiFiKpiPart()
    {
        // Every field starts null except status and band, which start at their UNKNOWN constants.
        // ORMLite calls this constructor before filling columns from a row.
        super();
        mTimestamp= null;
        mStatus= EQWiFiStatus.UNKNOWN;
        mType= null;
        mOldSecurity = null;
        mSpeed= null;
        mBssid = null;
        mSsid= null;
        mRssi = null;
        mFrequency = null;
        mBand = WiFiBand.UNKNOWN;
        m5GCompatible = null;
        mBandWidth = null;
        mDistance = null;
        mChannel = null;
        mInternetServiceProvider = null;
        mHiddenSSID = null;
        mSecurity = null;
        mGatewayAddress = null;
        mRxPhySpeed = null;
        mTxPhySpeed = null;
        mMaximumRxPhySpeed = null;
        mMaximumTxPhySpeed = null;
        mRxPerformanceRate = null;
        mTxPerformanceRate = null;
        mNeighborCount = null;
        mWifiStandard = null;
        mSignalStrengthLoss = null;
        mLocalSignalQualityLoss = null;
        m24GCompatible = null;
        m6GCompatible = null;
        mPrivateIp = null;
        mConnectedDevices = null;
        mSpectralOccupancy = null;
        mCenterChannel = null;
    }

    /**
     * Copy constructor
     * @param pKpiPart
     */
    public EQWiFiKpiPart(EQWiFiKpiPart pKpiPart)
    {
        // First applies the same defaults as the no-arg constructor, then assigns field by field
        // from pKpiPart. Fields not named in the block below keep those defaults, and mId stays 0.
        // The new part shares the source's Long, Integer, Double, Boolean, String and enum
        // instances, all of which are immutable.
        super();
        mTimestamp = null;
        mStatus= EQWiFiStatus.UNKNOWN;
        mType= null;
        mOldSecurity = null;
        mSpeed= null;
        mBssid = null;
        mSsid= null;
        mRssi = null;
        mFrequency = null;
        mBand = WiFiBand.UNKNOWN;
        m5GCompatible = null;
        mBandWidth = null;
        mDistance = null;
        mChannel = null;
        mInternetServiceProvider = null;
        mHiddenSSID = null;
        mSecurity = null;

        mGatewayAddress  = null;
        mRxPhySpeed  = null;
        mTxPhySpeed = null;
        mMaximumRxPhySpeed = null;
        mMaximumTxPhySpeed = null;
        mRxPerformanceRate = null;
        mTxPerformanceRate = null;
        mNeighborCount = null;
        mWifiStandard = null;
        mSignalStrengthLoss = null;
        mLocalSignalQualityLoss = null;
        m24GCompatible = null;
        m6GCompatible = null;
        mPrivateIp = null;
        mConnectedDevices = null;
        mSpectralOccupancy = null;
        mCenterChannel = null;

        /*From this */
        this.mTimestamp = pKpiPart.mTimestamp;
        this.mStatus = pKpiPart.mStatus;
        this.mType = pKpiPart.mType;
        this.mSpeed = pKpiPart.mSpeed;
        this.mBssid = pKpiPart.mBssid;
        this.mSsid = pKpiPart.mSsid;
        this.mRssi = pKpiPart.mRssi;
        this.mFrequency = pKpiPart.mFrequency;
        this.mBand = pKpiPart.mBand;
        this.m5GCompatible = pKpiPart.m5GCompatible;
        this.mBandWidth= pKpiPart.mBandWidth;
        this.mDistance = pKpiPart.mDistance;
        this.mChannel = pKpiPart.mChannel;
        this.mInternetServiceProvider = pKpiPart.mInternetServiceProvider;
        this.mHiddenSSID = pKpiPart.mHiddenSSID;
        this.mSecurity = pKpiPart.mSecurity;
        this.mGatewayAddress = pKpiPart.mGatewayAddress;
        this.mRxPhySpeed = pKpiPart.mRxPhySpeed;
        this.mTxPhySpeed = pKpiPart.mTxPhySpeed;
        this.mMaximumRxPhySpeed = pKpiPart.mMaximumRxPhySpeed;
        this.mMaximumTxPhySpeed = pKpiPart.mMaximumTxPhySpeed;
        this.mRxPerformanceRate = pKpiPart.mRxPerformanceRate;
        this.mTxPerformanceRate = pKpiPart.mTxPerformanceRate;
        this.mNeighborCount = pKpiPart.mNeighborCount;
        this.mWifiStandard = pKpiPart.mWifiStandard;
        this.mSignalStrengthLoss = pKpiPart.mSignalStrengthLoss;
        this.mLocalSignalQualityLoss = pKpiPart.mLocalSignalQualityLoss;
        this.mCenterChannel = pKpiPart.mCenterChannel;
        this.m24GCompatible = pKpiPart.m24GCompatible;
        this.m6GCompatible = pKpiPart.m6GCompatible;
    }

    /**
     * Same defaults as the no-arg constructor. The status becomes CONNECTED only when the
     * generation is WIFI; any other generation, or null, leaves it at UNKNOWN.
     */
    public EQWiFiKpiPart(EQNetworkGeneration pNetworkGeneration)
    {
        super();
        mTimestamp= null;
        mStatus= EQWiFiStatus.UNKNOWN;
        mType= null;
        mOldSecurity = null;
        mSpeed= null;
        mBssid = null;
        mSsid= null;
        mRssi = null;
        mFrequency = null;
        mBand = WiFiBand.UNKNOWN;
        m5GCompatible = null;
        mBandWidth = null;
        mDistance = null;
        mChannel =  null;
        mInternetServiceProvider = null;
        mHiddenSSID = null;
        mSecurity = null;
        mGatewayAddress  = null;
        mRxPhySpeed  = null;
        mTxPhySpeed = null;
        mMaximumRxPhySpeed = null;
        mMaximumTxPhySpeed = null;
        mRxPerformanceRate = null;
        mTxPerformanceRate = null;
        mNeighborCount = null;
        mWifiStandard = null;
        mSignalStrengthLoss = null;
        mLocalSignalQualityLoss = null;
        m24GCompatible = null;
        m6GCompatible = null;
        mPrivateIp = null;
        mConnectedDevices = null;
        mSpectralOccupancy = null;
        mCenterChannel = null;
        if(pNetworkGeneration == EQNetworkGeneration.WIFI)
        {
            this.mStatus = EQWiFiStatus.CONNECTED;
        }
    }

    /**
     * Parcelable constructor
     * @param pSource
     */
    public EQWiFiKpiPart(Parcel pSource)
    {
        // A Parcel carries no field names, only a sequence of values. Adding, removing or
        // reordering a read here without the matching change in writeToParcel shifts every later
        // value onto the wrong field.
        super();
        mTimestamp = null;
        mStatus= EQWiFiStatus.UNKNOWN;
        mType= null;
        mOldSecurity = null;
        mSpeed= null;
        mBssid = null;
        mSsid= null;
        mRssi = null;
        mFrequency = null;
        mBand = WiFiBand.UNKNOWN;
        m5GCompatible = null;
        mBandWidth = null;
        mDistance = null;
        mChannel = null;
        mInternetServiceProvider= null;
        mHiddenSSID = null;
        mSecurity = null;

        mGatewayAddress  = null;
        mRxPhySpeed  = null;
        mTxPhySpeed = null;
        mMaximumRxPhySpeed = null;
        mMaximumTxPhySpeed = null;
        mRxPerformanceRate = null;
        mTxPerformanceRate = null;
        mNeighborCount = null;
        mWifiStandard = null;
        mSignalStrengthLoss = null;
        mLocalSignalQualityLoss = null;
        m24GCompatible = null;
        m6GCompatible = null;
        mPrivateIp = null;
        mConnectedDevices = null;
        mSpectralOccupancy = null;
        mCenterChannel = null;
        // The id comes first because writeToParcel writes it first.
        mId = pSource.readInt();
        mTimestamp = (Long) pSource.readValue(Long.class.getClassLoader());

        // -1 marks a status that was null when written. Any other value indexes values() directly,
        // so writing CONNECTED stores its ordinal and that same ordinal selects CONNECTED here. A
        // value outside the enum's range throws ArrayIndexOutOfBoundsException.
        int wifiStatus = pSource.readInt();
        if (wifiStatus != -1){
            mStatus = EQWiFiStatus.values()[wifiStatus];
        }
        else {
            mStatus = null;
        }

        mType = (Integer) pSource.readValue(Integer.class.getClassLoader());
        mOldSecurity = pSource.readString();
        mSpeed = (Integer) pSource.readValue(Integer.class.getClassLoader());
        mBssid = pSource.readString();
        mSsid = pSource.readString();
        mRssi = (Integer) pSource.readValue(Integer.class.getClassLoader());
        mFrequency = (Integer) pSource.readValue(Integer.class.getClassLoader());
        // -1 marks a band that was null when written, but here it becomes UNKNOWN rather than
        // null. Other values go through WiFiBand.fromOrdinal, the same mapping setBand(Integer)
        // uses.
        int wifiBand = pSource.readInt();
        if (wifiBand != -1){
            mBand = WiFiBand.fromOrdinal(wifiBand);
        }
        else {
            mBand = WiFiBand.UNKNOWN;
        }
        m5GCompatible = (Boolean)pSource.readValue(Boolean.class.getClassLoader());
        mBandWidth = (Integer) pSource.readValue(Integer.class.getClassLoader());
        mDistance = (Integer) pSource.readValue(Integer.class.getClassLoader());
        mChannel = (Integer) pSource.readValue(Integer.class.getClassLoader());
        mInternetServiceProvider = pSource.readString();
        mHiddenSSID = (Boolean) pSource.readValue(Boolean.class.getClassLoader());
        mSecurity = (Integer) pSource.readValue(Integer.class.getClassLoader());
        mGatewayAddress = pSource.readString();
        mRxPhySpeed = (Integer) pSource.readValue(Integer.class.getClassLoader());
        mTxPhySpeed = (Integer) pSource.readValue(Integer.class.getClassLoader());
        mMaximumRxPhySpeed = (Integer) pSource.readValue(Integer.class.getClassLoader());
        mMaximumTxPhySpeed = (Integer) pSource.readValue(Integer.class.getClassLoader());
        mRxPerformanceRate = (Double) pSource.readValue(Float.class.getClassLoader());
        mTxPerformanceRate = (Double) pSource.readValue(Float.class.getClassLoader());
        mNeighborCount = (Integer) pSource.readValue(Integer.class.getClassLoader());
        mWifiStandard = (Integer) pSource.readValue(Integer.class.getClassLoader());
        mSignalStrengthLoss = (Double) pSource.readValue(Float.class.getClassLoader());
        mLocalSignalQualityLoss = (Double) pSource.readValue(Float.class.getClassLoader());
        // Pairs with writeSerializable in writeToParcel; the class argument makes the result typed
        // as InetAddress.
        mPrivateIp = ParcelCompat.readSerializable(pSource, InetAddress.class.getClassLoader(), InetAddress.class);
        mConnectedDevices = (Integer) pSource.readValue(Integer.class.getClassLoader());
        mSpectralOccupancy = (Double) pSource.readValue(Double.class.getClassLoader());
        mCenterChannel = (Integer) pSource.readValue(Integer.class.getClassLoader());
        // The 2.4 GHz and 6 GHz flags are written last, so they are read last, after the center
        // channel.
        m24GCompatible = (Boolean)pSource.readValue(Boolean.class.getClassLoader());
        m6GCompatible = (Boolean)pSource.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Formats the KPI part in a user readable way
     * @return KPI part to user readable format
     */
    @Override
    public String formatKpi()
    {
        // Delegates to toString, so the output is the field list built there followed by the
        // superclass text.
        return toString();
    }



    /**
     * Gives 0 when no timestamp is set, so callers always get a number even before setTimestamp is
     * called.
     */
    public Long getTimestamp()
    {
        return (mTimestamp != null ? mTimestamp : 0L) ;
    }

    /**
     * Collapses both null and UNKNOWN to null, so a consumer that only checks for null treats them
     * alike. getStatus returns the field unchanged, UNKNOWN included.
     */
    @Nullable
    public EQWiFiStatus getProtoStatus() {

        if (mStatus == null || mStatus.equals(EQWiFiStatus.UNKNOWN)) {
            return null;
        } else {
            return mStatus;
        }
    }


    @Override
    @Nullable
    public EQWiFiStatus getStatus(){ return  mStatus; }

    public  void setTimestamp(@Nullable Long pTimestamp)
    {
        mTimestamp = pTimestamp;
    }

    /**
     * Stores the argument exactly as given. Unlike setStatus, it does not map null to UNKNOWN.
     */
    public void setWifiStatus(@NonNull EQWiFiStatus pStatus)
    {
        mStatus = pStatus;
    }


    /**
     * Null becomes UNKNOWN, so right after this call getStatus does not return null.
     */
    public void setStatus(EQWiFiStatus pStatus){
        if(pStatus != null){
            mStatus = pStatus;
        } else{
            mStatus = EQWiFiStatus.UNKNOWN;
        }
    }

    /**
     * Null becomes 0. getProtoType keeps the null for callers that must tell an unset type from 0.
     */
    public Integer getType()
    {
        return (mType != null ? mType : 0);
    }

    @Nullable
    public Integer getProtoType(){
        return mType;
    }

    public void setType(@Nullable Integer pType)
    {
        mType = pType;
    }

    /**
     * The Java literal yields a backslash followed by N. getBssid and getSsid return the same text
     * for null, while the matching getProto methods return null.
     */
    public String getOldSecurity()
    {
        return  mOldSecurity != null ? mOldSecurity : "\\N";
    }

    @Nullable
    public String getProtoSecurity(){
        return mOldSecurity;
    }

    public void setOldSecurity(@Nullable String pOldSecurity)
    {
        mOldSecurity = pOldSecurity;
    }

    /**
     * Same pattern as the other int getters here: null reads as 0, and getProtoSpeed exposes the
     * raw value.
     */
    @Override
    public int getSpeed() {
        return (mSpeed != null ? mSpeed : 0);
    }

    @Nullable
    public Integer getProtoSpeed(){
        return mSpeed;
    }

    public void setSpeed(@Nullable Integer pSpeed)
    {
        mSpeed = pSpeed;
    }

    @Override
    public String getBssid() {
        return  mBssid != null ? mBssid : "\\N";
    }

    @Nullable
    public String getProtoBssid(){
        return mBssid;
    }

    public void setBssid(@Nullable String pBssid)
    {
        mBssid = pBssid;
    }

    /**
     * Returns the stored value, which setSsid has already stripped of surrounding quotes.
     */
    @Override
    public String getSsid() {
        return mSsid != null ? mSsid : "\\N";
    }

    @Nullable
    public String getProtoSsid(){
        return mSsid;
    }

    /**
     * Strips one pair of surrounding double quotes. The text "Office" with its quotes is stored as
     * Office, and Office without quotes is stored unchanged. A value with a quote at only one end
     * is kept whole, and null stays null.
     */
    public void setSsid(@Nullable String pSsid)
    {
        if (pSsid != null && pSsid.startsWith("\"") && pSsid.endsWith("\"")){
            mSsid = pSsid.substring(1, pSsid.length()-1);
        }
        else {
            mSsid = pSsid;
        }
    }

    /**
     * Null reads as 0, so an unset RSSI and a reading of 0 look the same here; getProtoRssi keeps
     * them apart.
     */
    @Override
    public int getRssi() {
        return (mRssi != null ? mRssi : 0);
    }

    @Nullable
    public Integer getProtoRssi(){
        return mRssi;
    }

    public void setRssi(@Nullable Integer pRssi)
    {
        mRssi = pRssi;
    }

    @Override
    public int getFrequency() {
        return (mFrequency != null ? mFrequency : 0);
    }

    @Nullable
    public Integer getProtoFrequency(){
        return mFrequency;
    }

    public void setFrequency(@Nullable Integer pFrequency)
    {
        mFrequency = pFrequency;
    }

    /**
     * Can return null after setBand(WiFiBand) is called with null; the other setter and the
     * constructors put a constant here.
     */
    @Override
    @Nullable
    public WiFiBand getBand() { return mBand; }

    public void setBand(@Nullable WiFiBand pBand) {
        mBand = pBand;
    }

    /**
     * Overload for a stored ordinal: null becomes UNKNOWN, and other values go through
     * WiFiBand.fromOrdinal. A call with a bare null literal needs a cast, because both overloads
     * accept a null reference.
     */
    public void setBand(@Nullable Integer pBandOrdinal) {
        if (pBandOrdinal == null) {
            mBand = WiFiBand.UNKNOWN;
        } else {
            mBand = WiFiBand.fromOrdinal(pBandOrdinal);
        }
    }

    /**
     * Null reads as false, so an unknown capability and a known absence give the same answer here.
     */
    @Override
    public boolean is5GCompatible() {
        return m5GCompatible != null ? m5GCompatible : false;
    }

    @Nullable
    public Boolean getCompatibility24G() {
        return m24GCompatible;
    }

    public void set24GCompatible(@Nullable Boolean p24GCompatible) {
        m24GCompatible = p24GCompatible;
    }

    @Nullable
    public Boolean getProto5GCompatible() {
        return m5GCompatible;
    }

    public void set5GCompatible(Boolean p5GCompatible) {
        m5GCompatible = p5GCompatible;
    }

    @Nullable
    public Boolean getCompatibility6G() {
        return m6GCompatible;
    }

    public void set6GCompatible(@Nullable Boolean p6GCompatible) {
        m6GCompatible = p6GCompatible;
    }

    /**
     * Raw nullable value, unlike getBandwidth, which turns null into 0; getProtoDistance and
     * getProtoChannel follow the same split.
     */
    public Integer getProtoBandwidth(){
        return mBandWidth;
    }

    @Override
    public int getBandwidth() {
        return (mBandWidth != null ? mBandWidth : 0);
    }

    public void setBandWidth(@Nullable Integer pBandWidth)
    {
        mBandWidth = pBandWidth;
    }

    public Integer getProtoDistance(){
        return mDistance;
    }
    @Override
    public int getDistance() {
        return (mDistance != null ? mDistance : 0);
    }

    public void setDistance(@Nullable Integer pDistance)
    {
        mDistance = pDistance;
    }

    public Integer getProtoChannel(){
        return mChannel;
    }

    @Override
    public int getChannel() {
        return (mChannel != null ? mChannel : 0);
    }

    public void setChannel(@Nullable Integer pChannel)
    {
        mChannel = pChannel;
    }

    @Nullable
    public String getProtoInternetServiceProvider(){
        return mInternetServiceProvider;
    }

    /**
     * The database key, 0 until ORMLite inserts the row.
     */
    @Override
    public int getId() {
        return mId;
    }

    /**
     * Clears measurement fields while keeping mId, so the same instance and row can be filled
     * again. m5GCompatible becomes FALSE here rather than null, so getProto5GCompatible then
     * reports false instead of unknown. mOldSecurity, the 2.4 GHz and 6 GHz flags and the three
     * parcel-only fields are not touched and keep their values.
     */
    public void reset()
    {
        mTimestamp = null;
        mStatus= EQWiFiStatus.UNKNOWN;
        mType= null;
        mSpeed= null;
        mBssid = null;
        mSsid= null;
        mRssi = null;
        mFrequency = null;
        mBand = WiFiBand.UNKNOWN;
        m5GCompatible = Boolean.FALSE;
        mBandWidth = null;
        mDistance = null;
        mChannel = null;
        mInternetServiceProvider = null;
        mHiddenSSID = null;
        mSecurity = null;
        mGatewayAddress = null;
        mRxPhySpeed = null;
        mTxPhySpeed = null;
        mMaximumRxPhySpeed = null;
        mMaximumTxPhySpeed = null;
        mRxPerformanceRate = null;
        mTxPerformanceRate = null;
        mNeighborCount = null;
        mWifiStandard = null;
        mSignalStrengthLoss = null;
        mLocalSignalQualityLoss = null;
        mCenterChannel = null;
    }

    /**
     * True only for type 1; null or any other value gives false. The null check comes first
     * because comparing a null Integer with an int literal unboxes it and would throw.
     */
    @Override
    public boolean isPublic()
    {
        return (mType != null && mType == 1);
    }

    @Nullable
    public Boolean getHiddenSSID() {
        return mHiddenSSID;
    }

    /**
     * Returns the same field as getHiddenSSID; null means not known.
     */
    @Override
    @Nullable
    public Boolean isSsidHidden() {
        return mHiddenSSID;
    }

    public void setHiddenSSID(@Nullable Boolean pHiddenSSID) {this.mHiddenSSID = pHiddenSSID;}

    public void setInternetServiceProvider(@Nullable String pInternetServiceProvider) {this.mInternetServiceProvider = pInternetServiceProvider;}

    @Override
    @Nullable
    public Integer getSecurity() {
        return mSecurity;
    }

    public void setSecurity(@Nullable Integer pSecurity) {this.mSecurity = pSecurity;}

    @Override
    @Nullable
    public String getGatewayAddress() {
        return mGatewayAddress;
    }

    public void setGatewayAddress(@Nullable String pGatewayAddress) {
        this.mGatewayAddress = pGatewayAddress;
    }

    @Override
    @Nullable
    public Integer getRxPhySpeed() {
        return mRxPhySpeed;
    }

    public void setRxPhySpeed(@Nullable Integer pRxPhySpeed) {
        this.mRxPhySpeed = pRxPhySpeed;
    }

    @Override
    @Nullable
    public Integer getTxPhySpeed() {
        return mTxPhySpeed;
    }

    public void setTxPhySpeed(@Nullable Integer pTxPhySpeed) {
        this.mTxPhySpeed = pTxPhySpeed;
    }

    @Override
    @Nullable
    public Integer getMaximumTxPhySpeed() {
        return mMaximumTxPhySpeed;
    }

    public void setMaximumTxPhySpeed(@Nullable Integer pMaximumTxPhySpeed) {
        this.mMaximumTxPhySpeed = pMaximumTxPhySpeed;
    }

    @Override
    @Nullable
    public Integer getMaximumRxPhySpeed() {
        return mMaximumRxPhySpeed;
    }

    public void setMaximumRxPhySpeed(@Nullable Integer pMaximumRxPhySpeed) {
        this.mMaximumRxPhySpeed = pMaximumRxPhySpeed;
    }

    @Nullable
    public Double getRxPerformanceRate() {
        return mRxPerformanceRate;
    }

    public void setRxPerformanceRate(@Nullable Double pRxPerformanceRate) {
        this.mRxPerformanceRate = pRxPerformanceRate;
    }

    @Nullable
    public Double getTxPerformanceRate() {
        return mTxPerformanceRate;
    }

    public void setTxPerformanceRate(@Nullable Double pTxPerformanceRate) {
        this.mTxPerformanceRate = pTxPerformanceRate;
    }

    @Override
    @Nullable
    public Integer getNeighborCount() {
        return mNeighborCount;
    }

    public void setNeighborCount(@Nullable Integer pNeighborCount) {
        this.mNeighborCount = pNeighborCount;
    }

    @Override
    @Nullable
    public Integer getWifiStandard() {
        return mWifiStandard;
    }

    public void setWifiStandard(@Nullable Integer pWifiStandard) {
        this.mWifiStandard = pWifiStandard;
    }

    @Override
    @Nullable
    public Double getSignalStrengthLoss() {
        return mSignalStrengthLoss;
    }

    public void setSignalStrengthLoss(@Nullable Double pSignalStrengthLoss) {
        this.mSignalStrengthLoss = pSignalStrengthLoss;
    }

    @Override
    @Nullable
    public Double getLocalSignalQualityLoss() {
        return mLocalSignalQualityLoss;
    }

    public void setLocalSignalQualityLoss(@Nullable Double pLocalSignalQualityLoss) {
        this.mLocalSignalQualityLoss = pLocalSignalQualityLoss;
    }

    /**
     * With N constants in EQWiFiStatus, values 0 to N-1 select a constant and N or more give
     * UNKNOWN. A null argument throws NullPointerException when unboxed, and a negative one throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setWifiStatusFromOrdinal(Integer pWifiStatus) {
        if (pWifiStatus < EQWiFiStatus.values().length) {
            mStatus = EQWiFiStatus.values()[pWifiStatus];
        } else {
            mStatus = EQWiFiStatus.UNKNOWN;
        }
    }

    /**
     * Returns whether the device is under coverage
     *
     * @return the under coverage
     */
    public Boolean isUnderCoverage()
    {
        // Only CONNECTED counts; null and UNKNOWN both give false, and the boxed result itself is
        // never null.
        return mStatus == EQWiFiStatus.CONNECTED;
    }

    @Nullable
    public InetAddress getPrivateIp() {
        return mPrivateIp;
    }

    public void setPrivateIp(@Nullable InetAddress pPrivateIp) {
        mPrivateIp = pPrivateIp;
    }

    @Override
    @Nullable
    public Integer getConnectedDevices() {
        return mConnectedDevices;
    }

    public void setConnectedDevices(@Nullable Integer pConnectedDevices) {
        mConnectedDevices = pConnectedDevices;
    }

    @Override
    @Nullable
    public Double getSpectralOccupancy() {
        return mSpectralOccupancy;
    }

    public void setSpectralOccupancy(@Nullable Double pSpectralOccupancy) {
        mSpectralOccupancy = pSpectralOccupancy;
    }

    @Override
    @Nullable
    public Integer getCenterChannel() {
        return mCenterChannel;
    }

    public void setCenterChannel(@Nullable Integer pCenterChannel) {
        mCenterChannel = pCenterChannel;
    }

    /**
     * Text fields and the speed and rate values are wrapped in single quotes. The 2.4 GHz and 6
     * GHz flags are not printed, and the superclass text is appended after the closing brace.
     */
    @Override
    public String toString() {
        return "EQWiFiKpiPart{" +
                "mId=" + mId +
                ", mTimestamp=" + mTimestamp +
                ", mStatus=" + mStatus +
                ", mType=" + mType +
                ", mOldSecurity='" + mOldSecurity + '\'' +
                ", mSpeed=" + mSpeed +
                ", mBssid='" + mBssid + '\'' +
                ", mSsid='" + mSsid + '\'' +
                ", mRssi=" + mRssi +
                ", mFrequency=" + mFrequency +
                ", mBand=" + mBand +
                ", m5GCompatible=" + m5GCompatible +
                ", mBandWidth=" + mBandWidth +
                ", mDistance=" + mDistance +
                ", mChannel=" + mChannel +
                ", mInternetServiceProvider='" + mInternetServiceProvider + '\'' +
                ", mHiddenSSID=" + mHiddenSSID +
                ", mSecurity=" + mSecurity +
                ", mGatewayAddress='" + mGatewayAddress + '\'' +
                ", mRxPhySpeed='" + mRxPhySpeed + '\'' +
                ", mTxPhySpeed='" + mTxPhySpeed + '\'' +
                ", mMaximumRxPhySpeed='" + mMaximumRxPhySpeed + '\'' +
                ", mMaximumTxPhySpeed='" + mMaximumTxPhySpeed + '\'' +
                ", mRxPerformanceRate='" + mRxPerformanceRate + '\'' +
                ", mTxPerformanceRate='" + mTxPerformanceRate + '\'' +
                ", mNeighborCount=" + mNeighborCount +
                ", mWifiStandard=" + mWifiStandard +
                ", mSignalStrengthLoss=" + mSignalStrengthLoss +
                ", mLocalSignalQualityLoss=" + mLocalSignalQualityLoss +
                ", mPrivateIp=" + mPrivateIp +
                ", mConnectedDevices=" + mConnectedDevices +
                ", mSpectralOccupancy=" + mSpectralOccupancy +
                ", mCenterChannel=" + mCenterChannel +
                "} " + super.toString();
    }

    /**
     * 0 because the parcel written below holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the id, then each field in the order the Parcel constructor reads them. Nullable
     * wrappers go through writeValue, which records a type tag so that null is preserved. The two
     * enums are written as ordinals, with -1 standing for null.
     */
    @Override
    public void writeToParcel(Parcel pDest, int flags) {
        pDest.writeInt(mId);
        pDest.writeValue(mTimestamp);
        pDest.writeInt( mStatus == null ? -1 : mStatus.ordinal() );
        pDest.writeValue(mType);
        pDest.writeString(mOldSecurity);
        pDest.writeValue(mSpeed);
        pDest.writeString(mBssid);
        pDest.writeString(mSsid);
        pDest.writeValue(mRssi);
        pDest.writeValue(mFrequency);
        pDest.writeInt( mBand == null ? -1 : mBand.ordinal() );
        pDest.writeValue(m5GCompatible);
        pDest.writeValue(mBandWidth);
        pDest.writeValue(mDistance);
        pDest.writeValue(mChannel);
        pDest.writeString(mInternetServiceProvider);
        pDest.writeValue(mHiddenSSID);
        pDest.writeValue(mSecurity);
        pDest.writeString(mGatewayAddress);
        pDest.writeValue(mRxPhySpeed);
        pDest.writeValue(mTxPhySpeed);
        pDest.writeValue(mMaximumRxPhySpeed);
        pDest.writeValue(mMaximumTxPhySpeed);
        pDest.writeValue(mRxPerformanceRate);
        pDest.writeValue(mTxPerformanceRate);
        pDest.writeValue(mNeighborCount);
        pDest.writeValue(mWifiStandard);
        pDest.writeValue(mSignalStrengthLoss);
        pDest.writeValue(mLocalSignalQualityLoss);
        pDest.writeSerializable(mPrivateIp);
        pDest.writeValue(mConnectedDevices);
        pDest.writeValue(mSpectralOccupancy);
        pDest.writeValue(mCenterChannel);
        pDest.writeValue(m24GCompatible);
        pDest.writeValue(m6GCompatible);
    }

    /* Parcelable interface */
    public static final Parcelable.Creator<EQWiFiKpiPart> CREATOR = new Parcelable.Creator<EQWiFiKpiPart>()
    {
        // Android locates the static CREATOR field by name when unparceling. This method hands the
        // parcel to the Parcel constructor, which consumes the values in writeToParcel's order.
        @Override
        public EQWiFiKpiPart createFromParcel(Parcel pSource) {
            return new EQWiFiKpiPart(pSource);
        }

        @Override
        public EQWiFiKpiPart[] newArray(int size) {
            return new EQWiFiKpiPart[size];
        }
    };

}
