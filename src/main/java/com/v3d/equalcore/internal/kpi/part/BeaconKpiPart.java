/*
 * Holds one record of beacon data as a flat set of nullable fields that OrmLite stores as a row of
 * beacon_kpipart and that Android's Parcel mechanism copies between components. Values come in
 * through the 58-argument constructor, which turns three ChannelWidth enums into their integer
 * bandwidth, or through the setters. They go out through the getters, writeToParcel and the Parcel
 * constructor. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * so a new field has to be added at the same position in both and in the main constructor.
 * getHtChannelWidth is the one value worked out on request rather than stored, and formatKpi
 * returns null.
 */
package com.v3d.equalcore.internal.kpi.part;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.android.library.wifi.wifi.model.beacon.ChannelWidth;
import com.v3d.equalcore.external.manager.result.data.common.EQBeacon;

/**
 * Each instance maps to one row of the table named by TABLE_NAME, with one column per annotated
 * field. Because every column field is a boxed type, a value that was never set is stored as null
 * rather than as 0 or false.
 */
@DatabaseTable(tableName = BeaconKpiPart.TABLE_NAME)
public class BeaconKpiPart extends KpiPart implements EQBeacon {

    static public final String TABLE_NAME = "beacon_kpipart";

    // Auto generated Id
    @DatabaseField(columnName = "beacon_part_id", generatedId = true)
    private int mIdentifier;

    /**
     * Boxed Long so that a missing time can stay null in the column and in the Parcel, instead of
     * defaulting to 0.
     */
    @DatabaseField(columnName = "beacon_timestamp")
    @Nullable
    private Long mTimestamp;

    @DatabaseField(columnName = "beacon_ssid")
    @Nullable
    private String mSsid;

    @DatabaseField(columnName = "beacon_station_count")
    @Nullable
    private Integer mStationCount;
    /**
     * The only Double field; the Parcel code reads it back with a cast to Double, so changing its
     * type means changing that cast as well.
     */
    @DatabaseField(columnName = "beacon_channel_utilization")
    @Nullable
    private Double mChannelUtilization;

    @DatabaseField(columnName = "beacon_minimum_basic_rate")
    @Nullable
    private Integer mMinimumBasicRate;
    @DatabaseField(columnName = "beacon_minimum_supported_rate")
    @Nullable
    private Integer mMinimumSupportedRate;

    /**
     * A Boolean that can be null, so three states (true, false, not set) survive persistence and
     * parceling, because writeValue and readValue carry null through unchanged.
     */
    @DatabaseField(columnName = "beacon_802_11k")
    @Nullable
    private Boolean mRmSupported;
    @DatabaseField(columnName = "beacon_802_11v")
    @Nullable
    private Boolean mBssTransition;

    /**
     * Holds the integer that ChannelWidth.getBandwidth() returns for the constructor's
     * htChannelWidth argument, not the enum itself, so the column stores a plain number.
     */
    @DatabaseField(columnName = "beacon_ht_maximum_supported_channel_width")
    @Nullable
    private Integer mHtMaximumSupportedChannelWidth;
    @DatabaseField(columnName = "beacon_ht_mcs")
    @Nullable
    private Integer mHtMcs;
    @DatabaseField(columnName = "beacon_ht_primary_channel")
    @Nullable
    private Integer mHtPrimaryChannel;
    /**
     * Besides being stored, this value is the only input to getHtChannelWidth: null gives null, 0
     * gives the 20 MHz bandwidth and any other value gives the 40 MHz bandwidth.
     */
    @DatabaseField(columnName = "beacon_ht_secondary_channel_offset")
    @Nullable
    private Integer mHtSecondaryChannelOffset;
    @DatabaseField(columnName = "beacon_ht_short_gi_20_mhz")
    @Nullable
    private Boolean mHtShortGi20MHz;
    @DatabaseField(columnName = "beacon_ht_short_gi_40_mhz")
    @Nullable
    private Boolean mHtShortGi40MHz;

    /**
     * Filled, like the HT width above, by converting a ChannelWidth argument through
     * getBandwidth() in the main constructor.
     */
    @DatabaseField(columnName = "beacon_vht_maximum_supported_channel_width")
    @Nullable
    private Integer mVhtMaximumSupportedChannelWidth;
    @DatabaseField(columnName = "beacon_vht_rx_mcs")
    @Nullable
    private Integer mVhtRxMcs;
    @DatabaseField(columnName = "beacon_vht_tx_mcs")
    @Nullable
    private Integer mVhtTxMcs;
    @DatabaseField(columnName = "beacon_vht_su_beamformer_capable")
    @Nullable
    private Boolean mVhtSuBeamformerCapable;
    @DatabaseField(columnName = "beacon_vht_mu_beamformer_capable")
    @Nullable
    private Boolean mVhtMuBeamformerCapable;

    /**
     * Also stored as the converted bandwidth integer of the vhtChannelWidth constructor argument,
     * while the setter accepts a raw Integer with no conversion.
     */
    @DatabaseField(columnName = "beacon_vht_channel_width")
    @Nullable
    private Integer mVhtChannelWidth;
    @DatabaseField(columnName = "beacon_vht_channel_center_segment_0")
    @Nullable
    private Integer mVhtChannelCenterSegment0;
    @DatabaseField(columnName = "beacon_vht_channel_center_segment_1")
    @Nullable
    private Integer mVhtChannelCenterSegment1;
    @DatabaseField(columnName = "beacon_vht_short_gi_80_mhz")
    @Nullable
    private Boolean mVhtShortGi80MHz;
    @DatabaseField(columnName = "beacon_vht_short_gi_160_mhz")
    @Nullable
    private Boolean mVhtShortGi160MHz;

    @DatabaseField(columnName = "beacon_he_supported_40_mhz_in_2_4_ghz")
    @Nullable
    private Boolean mHeSupported40MHzIn2_4GHz;
    @DatabaseField(columnName = "beacon_he_supported_40_80_mhz_in_5_ghz")
    @Nullable
    private Boolean mHeSupported40_80MHzIn5GHz;
    @DatabaseField(columnName = "beacon_he_supported_160_mhz_in_5_ghz")
    @Nullable
    private Boolean mHeSupported160MHzIn5GHz;
    @DatabaseField(columnName = "beacon_he_supported_160_80_80_mhz_in_5_ghz")
    @Nullable
    private Boolean mHeSupported160_80_80MHzIn5GHz;
    @DatabaseField(columnName = "beacon_he_rx_mcs_80")
    @Nullable
    private Integer mHeRxMcs80;
    @DatabaseField(columnName = "beacon_he_tx_mcs_80")
    @Nullable
    private Integer mHeTxMcs80;
    @DatabaseField(columnName = "beacon_he_rx_mcs_160")
    @Nullable
    private Integer mHeRxMcs160;
    @DatabaseField(columnName = "beacon_he_tx_mcs_160")
    @Nullable
    private Integer mHeTxMcs160;
    @DatabaseField(columnName = "beacon_he_su_beamformer_capable")
    @Nullable
    private Boolean mHeSuBeamformerCapable;
    @DatabaseField(columnName = "beacon_he_mu_beamformer_capable")
    @Nullable
    private Boolean mHeMuBeamformerCapable;
    @DatabaseField(columnName = "beacon_maximum_spatial_streams_rx")
    @Nullable
    private Integer mMaximumSpatialStreamsRx;
    @DatabaseField(columnName = "beacon_maximum_spatial_streams_tx")
    @Nullable
    private Integer mMaximumSpatialStreamsTx;

    @DatabaseField(columnName = "beacon_lower_channel_used")
    @Nullable
    private Integer mLowerChannelUsed;
    @DatabaseField(columnName = "beacon_upper_channel_used")
    @Nullable
    private Integer mUpperChannelUsed;

    @DatabaseField(columnName = "beacon_wps_version")
    @Nullable
    private String mWpsVersion;
    @DatabaseField(columnName = "beacon_device_name")
    @Nullable
    private String mDeviceName;
    @DatabaseField(columnName = "beacon_model_name")
    @Nullable
    private String mModelName;
    @DatabaseField(columnName = "beacon_model_number")
    @Nullable
    private String mModelNumber;
    @DatabaseField(columnName = "beacon_manufacturer")
    @Nullable
    private String mManufacturer;

    /**
     * Kept as an Integer and parceled with writeValue, unlike the neighbouring String fields,
     * which use writeString.
     */
    @DatabaseField(columnName = "beacon_information_elements_available")
    @Nullable
    private Integer mInformationElementsAvailable;

    @DatabaseField(columnName = "beacon_capabilities")
    @Nullable
    private String mCapabilities;

    @DatabaseField(columnName = "beacon_is_passpoint_network")
    @Nullable
    private Boolean mIsPasspointNetwork;

    @DatabaseField(columnName = "beacon_is_802_11mc_responder")
    @Nullable
    private Boolean mIs80211mcResponder;

    /**
     * The frequency fields from here down to the VHT center frequencies are stored exactly as
     * given; the class does no unit conversion or range checking on them.
     */
    @DatabaseField(columnName = "beacon_frequency")
    @Nullable
    private Integer mFrequency;

    @DatabaseField(columnName = "beacon_frequency_band")
    @Nullable
    private Integer mFrequencyBand;

    @DatabaseField(columnName = "beacon_minimum_frequency")
    @Nullable
    private Integer mMinimumFrequency;

    @DatabaseField(columnName = "beacon_maximum_frequency")
    @Nullable
    private Integer mMaximumFrequency;

    @DatabaseField(columnName = "beacon_vht_center_frequency_0")
    @Nullable
    private Integer mVhtCenterFrequency0;

    @DatabaseField(columnName = "beacon_vht_center_frequency_1")
    @Nullable
    private Integer mVhtCenterFrequency1;

    /**
     * The five per-standard values start here. They are the last five constructor arguments, in
     * the order b, g, n, ac, ax, and the last five values in the Parcel.
     */
    @DatabaseField(columnName = "beacon_ieee_802_11b")
    @Nullable
    private Integer m80211bSpeed;

    @DatabaseField(columnName = "beacon_ieee_802_11g")
    @Nullable
    private Integer m80211gSpeed;

    @DatabaseField(columnName = "beacon_ieee_802_11n")
    @Nullable
    private Integer m80211nSpeed;

    @DatabaseField(columnName = "beacon_ieee_802_11ac")
    @Nullable
    private Integer m80211acSpeed;

    @DatabaseField(columnName = "beacon_ieee_802_11ax")
    @Nullable
    private Integer m80211axSpeed;

    /**
     * Needed by OrmLite
     */
    public BeaconKpiPart() {
        // The 58 null literals match the 58 parameters of the main constructor one by one. Every
        // column field therefore starts as null, including the three ChannelWidth conversions,
        // which yield null for a null enum. mIdentifier keeps the int default of 0 until OrmLite
        // assigns the generated id. Because the only other one-argument constructor takes a
        // Parcel, the call resolves to the 58-argument form.
        this(null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null);
    }

    /**
     * Copies each argument into its field by position. Many neighbouring parameters share a type
     * (runs of Integer or Boolean), so swapping two of them at a call site compiles without error
     * and stores values in the wrong columns. Only htChannelWidth, vhtMaximumChannelWidth and
     * vhtChannelWidth are transformed; every other argument is assigned as it is.
     */
    public BeaconKpiPart(@Nullable Long timestamp, @Nullable String ssid,
                         @Nullable Integer stationCount, @Nullable Double channelUtilization,
                         @Nullable Integer minimumBasicRate, @Nullable Integer minimumSupportedRate,
                         @Nullable Boolean rmSupported, @Nullable Boolean bssTransition,
                         @Nullable ChannelWidth htChannelWidth, @Nullable Integer htMcs,
                         @Nullable Integer htPrimaryChannel, @Nullable Integer htSecondaryChannelOffset,
                         @Nullable Boolean htShortGi20MHz, @Nullable Boolean htShortGi40MHz,
                         @Nullable ChannelWidth vhtMaximumChannelWidth, @Nullable Integer vhtRxMcs,
                         @Nullable Integer vhtTxMcs, @Nullable Boolean vhtSuBeamformerCapable,
                         @Nullable Boolean vhtMuBeamformerCapable, @Nullable ChannelWidth vhtChannelWidth,
                         @Nullable Integer vhtChannelCenterSegment0, @Nullable Integer vhtChannelCenterSegment1,
                         @Nullable Boolean vhtShortGi80MHz, @Nullable Boolean vhtShortGi160MHz,
                         @Nullable Boolean heSupported40MHzIn2_4GHz, @Nullable Boolean heSupported40_80MHzIn5GHz,
                         @Nullable Boolean heSupported160MHzIn5GHz, @Nullable Boolean heSupported160_80_80MHzIn5GHz,
                         @Nullable Integer heRxMcs80, @Nullable Integer heTxMcs80,
                         @Nullable Integer heRxMcs160, @Nullable Integer heTxMcs160,
                         @Nullable Boolean heSuBeamformerCapable, @Nullable Boolean heMuBeamformerCapable,
                         @Nullable Integer maximumSpatialStreamsRx, @Nullable Integer maximumSpatialStreamsTx,
                         @Nullable Integer lowerChannelUsed, @Nullable Integer upperChannelUsed,
                         @Nullable String wpsVersion, @Nullable String deviceName,
                         @Nullable String modelName, @Nullable String modelNumber,
                         @Nullable String manufacturer, @Nullable Integer informationElementsAvailable,
                         @Nullable String capabilities, @Nullable Boolean isPassPointNetwork,
                         @Nullable Boolean is80211mcResponder, @Nullable Integer frequency,
                         @Nullable Integer frequencyBand, @Nullable Integer minimumFrequency,
                         @Nullable Integer maximumFrequency, @Nullable Integer vhtCenterFrequency0,
                         @Nullable Integer vhtCenterFrequency1, @Nullable Integer IEEE80211b,
                         @Nullable Integer IEEE80211g, @Nullable Integer IEEE80211n,
                         @Nullable Integer IEEE80211ac, @Nullable Integer IEEE80211ax) {
        mTimestamp = timestamp;
        mSsid = ssid;
        mStationCount = stationCount;
        mChannelUtilization = channelUtilization;
        mMinimumBasicRate = minimumBasicRate;
        mMinimumSupportedRate = minimumSupportedRate;
        mRmSupported = rmSupported;
        mBssTransition = bssTransition;
        // A null enum stays null; otherwise the enum's integer bandwidth is stored. This field is
        // separate from getHtChannelWidth, which takes no input from this argument.
        mHtMaximumSupportedChannelWidth = htChannelWidth != null ? htChannelWidth.getBandwidth() : null;
        mHtMcs = htMcs;
        mHtPrimaryChannel = htPrimaryChannel;
        mHtSecondaryChannelOffset = htSecondaryChannelOffset;
        mHtShortGi20MHz = htShortGi20MHz;
        mHtShortGi40MHz = htShortGi40MHz;
        // Same null-safe conversion as the HT case, applied to the VHT maximum width.
        mVhtMaximumSupportedChannelWidth = vhtMaximumChannelWidth != null ? vhtMaximumChannelWidth.getBandwidth() : null;
        mVhtRxMcs = vhtRxMcs;
        mVhtTxMcs = vhtTxMcs;
        mVhtSuBeamformerCapable = vhtSuBeamformerCapable;
        mVhtMuBeamformerCapable = vhtMuBeamformerCapable;
        // Third and last ChannelWidth conversion. After construction, the enum type is no longer
        // kept anywhere in the object.
        mVhtChannelWidth = vhtChannelWidth != null ? vhtChannelWidth.getBandwidth() : null;
        mVhtChannelCenterSegment0 = vhtChannelCenterSegment0;
        mVhtChannelCenterSegment1 = vhtChannelCenterSegment1;
        mVhtShortGi80MHz = vhtShortGi80MHz;
        mVhtShortGi160MHz = vhtShortGi160MHz;
        mHeSupported40MHzIn2_4GHz = heSupported40MHzIn2_4GHz;
        mHeSupported40_80MHzIn5GHz = heSupported40_80MHzIn5GHz;
        mHeSupported160MHzIn5GHz = heSupported160MHzIn5GHz;
        mHeSupported160_80_80MHzIn5GHz = heSupported160_80_80MHzIn5GHz;
        mHeRxMcs80 = heRxMcs80;
        mHeTxMcs80 = heTxMcs80;
        mHeRxMcs160 = heRxMcs160;
        mHeTxMcs160 = heTxMcs160;
        mHeSuBeamformerCapable = heSuBeamformerCapable;
        mHeMuBeamformerCapable = heMuBeamformerCapable;
        mMaximumSpatialStreamsRx = maximumSpatialStreamsRx;
        mMaximumSpatialStreamsTx = maximumSpatialStreamsTx;
        mLowerChannelUsed = lowerChannelUsed;
        mUpperChannelUsed = upperChannelUsed;
        mWpsVersion = wpsVersion;
        mDeviceName = deviceName;
        mModelName = modelName;
        mModelNumber = modelNumber;
        mManufacturer = manufacturer;
        mInformationElementsAvailable = informationElementsAvailable;
        mCapabilities = capabilities;
        mIsPasspointNetwork = isPassPointNetwork;
        mIs80211mcResponder = is80211mcResponder;
        mFrequency = frequency;
        mFrequencyBand = frequencyBand;
        mMinimumFrequency = minimumFrequency;
        mMaximumFrequency = maximumFrequency;
        mVhtCenterFrequency0 = vhtCenterFrequency0;
        mVhtCenterFrequency1 = vhtCenterFrequency1;
        m80211bSpeed = IEEE80211b;
        m80211gSpeed = IEEE80211g;
        m80211nSpeed = IEEE80211n;
        m80211acSpeed = IEEE80211ac;
        m80211axSpeed = IEEE80211ax;
    }

    @Override
    public String formatKpi() {
        // Always returns null, so any caller that uses the formatted KPI text gets null for this
        // part.
        return null;
    }

    /**
     * Returns 0 for an instance that has been neither saved by OrmLite nor rebuilt from a Parcel,
     * because only those two paths set mIdentifier.
     */
    public int getId() {
        return mIdentifier;
    }

    @Nullable
    public Long getTimestamp() {
        return mTimestamp;
    }

    @Nullable
    public String getSsid() {
        return mSsid;
    }

    @Nullable
    public Integer getStationCount() {
        return mStationCount;
    }

    @Nullable
    public Double getChannelUtilization() {
        return mChannelUtilization;
    }

    @Nullable
    public Integer getMinimumBasicRate() {
        return mMinimumBasicRate;
    }

    @Nullable
    public Integer getMinimumSupportedRate() {
        return mMinimumSupportedRate;
    }

    @Nullable
    public Boolean getRmSupported() {
        return mRmSupported;
    }

    @Nullable
    public Boolean getBssTransition() {
        return mBssTransition;
    }

    /**
     * Returns the integer bandwidth stored either by the constructor's enum conversion or,
     * unconverted, by setHtMaximumSupportedChannelWidth.
     */
    @Nullable
    public Integer getHtMaximumSupportedChannelWidth() {
        return mHtMaximumSupportedChannelWidth;
    }

    @Nullable
    public Integer getHtMcs() {
        return mHtMcs;
    }

    @Nullable
    public Integer getHtPrimaryChannel() {
        return mHtPrimaryChannel;
    }

    @Nullable
    public Integer getHtSecondaryChannelOffset() {
        return mHtSecondaryChannelOffset;
    }

    /**
     * Computed on each call and never stored, so it has no column and is not written to the
     * Parcel. It follows the latest setHtSecondaryChannelOffset value. For example, an offset of 3
     * or -1 yields CHANNEL_WIDTH_40_MHZ.getBandwidth(), an offset of 0 yields
     * CHANNEL_WIDTH_20_MHZ.getBandwidth(), and a null offset yields null.
     */
    @Nullable
    public Integer getHtChannelWidth() {
        if (mHtSecondaryChannelOffset != null) {
            return mHtSecondaryChannelOffset != 0 ? ChannelWidth.CHANNEL_WIDTH_40_MHZ.getBandwidth() : ChannelWidth.CHANNEL_WIDTH_20_MHZ.getBandwidth();
        }
        return null;
    }

    @Nullable
    public Boolean getHtShortGi20MHz() {
        return mHtShortGi20MHz;
    }

    @Nullable
    public Boolean getHtShortGi40MHz() {
        return mHtShortGi40MHz;
    }

    @Nullable
    public Integer getVhtMaximumSupportedChannelWidth() {
        return mVhtMaximumSupportedChannelWidth;
    }

    @Nullable
    public Integer getVhtRxMcs() {
        return mVhtRxMcs;
    }

    @Nullable
    public Integer getVhtTxMcs() {
        return mVhtTxMcs;
    }

    @Nullable
    public Boolean getVhtSuBeamformerCapable() {
        return mVhtSuBeamformerCapable;
    }

    @Nullable
    public Boolean getVhtMuBeamformerCapable() {
        return mVhtMuBeamformerCapable;
    }

    /**
     * Returns the stored integer bandwidth, not a ChannelWidth, so callers that need the enum must
     * map the number back themselves.
     */
    @Nullable
    public Integer getVhtChannelWidth() {
        return mVhtChannelWidth;
    }

    @Nullable
    public Integer getVhtChannelCenterSegment0() {
        return mVhtChannelCenterSegment0;
    }

    @Nullable
    public Integer getVhtChannelCenterSegment1() {
        return mVhtChannelCenterSegment1;
    }

    @Nullable
    public Boolean getVhtShortGi80MHz() {
        return mVhtShortGi80MHz;
    }

    @Nullable
    public Boolean getVhtShortGi160MHz() {
        return mVhtShortGi160MHz;
    }

    @Nullable
    public Boolean getHeSupported40MHzIn2_4GHz() {
        return mHeSupported40MHzIn2_4GHz;
    }

    @Nullable
    public Boolean getHeSupported40_80MHzIn5GHz() {
        return mHeSupported40_80MHzIn5GHz;
    }

    @Nullable
    public Boolean getHeSupported160MHzIn5GHz() {
        return mHeSupported160MHzIn5GHz;
    }

    @Nullable
    public Boolean getHeSupported160_80_80MHzIn5GHz() {
        return mHeSupported160_80_80MHzIn5GHz;
    }

    @Nullable
    public Integer getHeRxMcs80() {
        return mHeRxMcs80;
    }

    @Nullable
    public Integer getHeTxMcs80() {
        return mHeTxMcs80;
    }

    @Nullable
    public Integer getHeRxMcs160() {
        return mHeRxMcs160;
    }

    @Nullable
    public Integer getHeTxMcs160() {
        return mHeTxMcs160;
    }

    @Nullable
    public Boolean getHeSuBeamformerCapable() {
        return mHeSuBeamformerCapable;
    }

    @Nullable
    public Boolean getHeMuBeamformerCapable() {
        return mHeMuBeamformerCapable;
    }

    @Nullable
    public Integer getMaximumSpatialStreamsRx() {
        return mMaximumSpatialStreamsRx;
    }

    @Nullable
    public Integer getMaximumSpatialStreamsTx() {
        return mMaximumSpatialStreamsTx;
    }

    @Nullable
    public Integer getLowerChannelUsed() {
        return mLowerChannelUsed;
    }

    @Nullable
    public Integer getUpperChannelUsed() {
        return mUpperChannelUsed;
    }

    @Nullable
    public String getWpsVersion() {
        return mWpsVersion;
    }

    @Nullable
    public String getDeviceName() {
        return mDeviceName;
    }

    @Nullable
    public String getModelName() {
        return mModelName;
    }

    @Nullable
    public String getModelNumber() {
        return mModelNumber;
    }

    @Nullable
    public String getManufacturer() {
        return mManufacturer;
    }

    @Nullable
    public Integer getInformationElementsAvailable() {
        return mInformationElementsAvailable;
    }

    @Nullable
    public String getCapabilities() {
        return mCapabilities;
    }

    /**
     * Getter and setter for mIsPasspointNetwork drop the "Is" prefix, so code that looks them up
     * by name must use getPasspointNetwork and setPasspointNetwork.
     */
    @Nullable
    public Boolean getPasspointNetwork() {
        return mIsPasspointNetwork;
    }

    @Nullable
    public Boolean getIs80211mcResponder() {
        return mIs80211mcResponder;
    }

    @Nullable
    public Integer getFrequency() {
        return mFrequency;
    }

    @Nullable
    public Integer getFrequencyBand() {
        return mFrequencyBand;
    }

    @Nullable
    public Integer getMinimumFrequency() {
        return mMinimumFrequency;
    }

    @Nullable
    public Integer getMaximumFrequency() {
        return mMaximumFrequency;
    }

    @Nullable
    public Integer getVhtCenterFrequency0() {
        return mVhtCenterFrequency0;
    }

    @Nullable
    public Integer getVhtCenterFrequency1() {
        return mVhtCenterFrequency1;
    }

    /**
     * The five speed getters return exactly what was passed in, or null if nothing was set.
     */
    @Nullable
    public Integer get80211bSpeed() {
        return m80211bSpeed;
    }

    @Nullable
    public Integer get80211gSpeed() {
        return m80211gSpeed;
    }

    @Nullable
    public Integer get80211nSpeed() {
        return m80211nSpeed;
    }

    @Nullable
    public Integer get80211acSpeed() {
        return m80211acSpeed;
    }

    @Nullable
    public Integer get80211axSpeed() {
        return m80211axSpeed;
    }

    /**
     * The setters assign with no checks. Passing null clears the value, and that null is then
     * stored in the column and in the Parcel.
     */
    public void setTimestamp(@Nullable Long timestamp) {
        mTimestamp = timestamp;
    }

    public void setSsid(@Nullable String ssid) {
        mSsid = ssid;
    }

    public void setStationCount(@Nullable Integer stationCount) {
        mStationCount = stationCount;
    }

    public void setChannelUtilization(@Nullable Double channelUtilization) {
        mChannelUtilization = channelUtilization;
    }

    public void setMinimumBasicRate(@Nullable Integer minimumBasicRate) {
        mMinimumBasicRate = minimumBasicRate;
    }

    public void setMinimumSupportedRate(@Nullable Integer minimumSupportedRate) {
        mMinimumSupportedRate = minimumSupportedRate;
    }

    public void setRmSupported(@Nullable Boolean rmSupported) {
        mRmSupported = rmSupported;
    }

    public void setBssTransition(@Nullable Boolean bssTransition) {
        mBssTransition = bssTransition;
    }

    /**
     * Unlike the constructor, this setter takes the bandwidth as a raw Integer and skips the
     * ChannelWidth conversion. The caller must pass a number in the same form that getBandwidth()
     * produces, or stored rows will mix two different meanings.
     */
    public void setHtMaximumSupportedChannelWidth(@Nullable Integer htMaximumSupportedChannelWidth) {
        mHtMaximumSupportedChannelWidth = htMaximumSupportedChannelWidth;
    }

    public void setHtMcs(@Nullable Integer htMcs) {
        mHtMcs = htMcs;
    }

    public void setHtPrimaryChannel(@Nullable Integer htPrimaryChannel) {
        mHtPrimaryChannel = htPrimaryChannel;
    }

    /**
     * Changing this offset also changes what getHtChannelWidth returns, because that getter reads
     * this field directly.
     */
    public void setHtSecondaryChannelOffset(@Nullable Integer htSecondaryChannelOffset) {
        mHtSecondaryChannelOffset = htSecondaryChannelOffset;
    }

    public void setHtShortGi20MHz(@Nullable Boolean htShortGi20MHz) {
        mHtShortGi20MHz = htShortGi20MHz;
    }

    public void setHtShortGi40MHz(@Nullable Boolean htShortGi40MHz) {
        mHtShortGi40MHz = htShortGi40MHz;
    }

    public void setVhtMaximumSupportedChannelWidth(@Nullable Integer vhtMaximumSupportedChannelWidth) {
        mVhtMaximumSupportedChannelWidth = vhtMaximumSupportedChannelWidth;
    }

    public void setVhtRxMcs(@Nullable Integer vhtRxMcs) {
        mVhtRxMcs = vhtRxMcs;
    }

    public void setVhtTxMcs(@Nullable Integer vhtTxMcs) {
        mVhtTxMcs = vhtTxMcs;
    }

    public void setVhtSuBeamformerCapable(@Nullable Boolean vhtSuBeamformerCapable) {
        mVhtSuBeamformerCapable = vhtSuBeamformerCapable;
    }

    public void setVhtMuBeamformerCapable(@Nullable Boolean vhtMuBeamformerCapable) {
        mVhtMuBeamformerCapable = vhtMuBeamformerCapable;
    }

    /**
     * Takes a raw Integer, bypassing the enum conversion that the constructor applies to
     * vhtChannelWidth.
     */
    public void setVhtChannelWidth(@Nullable Integer vhtChannelWidth) {
        mVhtChannelWidth = vhtChannelWidth;
    }

    public void setVhtChannelCenterSegment0(@Nullable Integer vhtChannelCenterSegment0) {
        mVhtChannelCenterSegment0 = vhtChannelCenterSegment0;
    }

    public void setVhtChannelCenterSegment1(@Nullable Integer vhtChannelCenterSegment1) {
        mVhtChannelCenterSegment1 = vhtChannelCenterSegment1;
    }

    public void setVhtShortGi80MHz(@Nullable Boolean vhtShortGi80MHz) {
        mVhtShortGi80MHz = vhtShortGi80MHz;
    }

    public void setVhtShortGi160MHz(@Nullable Boolean vhtShortGi160MHz) {
        mVhtShortGi160MHz = vhtShortGi160MHz;
    }

    public void setHeSupported40MHzIn2_4GHz(@Nullable Boolean heSupported40MHzIn2_4GHz) {
        mHeSupported40MHzIn2_4GHz = heSupported40MHzIn2_4GHz;
    }

    public void setHeSupported40_80MHzIn5GHz(@Nullable Boolean heSupported40_80MHzIn5GHz) {
        mHeSupported40_80MHzIn5GHz = heSupported40_80MHzIn5GHz;
    }

    public void setHeSupported160MHzIn5GHz(@Nullable Boolean heSupported160MHzIn5GHz) {
        mHeSupported160MHzIn5GHz = heSupported160MHzIn5GHz;
    }

    public void setHeSupported160_80_80MHzIn5GHz(@Nullable Boolean heSupported160_80_80MHzIn5GHz) {
        mHeSupported160_80_80MHzIn5GHz = heSupported160_80_80MHzIn5GHz;
    }

    public void setHeRxMcs80(@Nullable Integer heRxMcs80) {
        mHeRxMcs80 = heRxMcs80;
    }

    public void setHeTxMcs80(@Nullable Integer heTxMcs80) {
        mHeTxMcs80 = heTxMcs80;
    }

    public void setHeRxMcs160(@Nullable Integer heRxMcs160) {
        mHeRxMcs160 = heRxMcs160;
    }

    public void setHeTxMcs160(@Nullable Integer heTxMcs160) {
        mHeTxMcs160 = heTxMcs160;
    }

    public void setHeSuBeamformerCapable(@Nullable Boolean heSuBeamformerCapable) {
        mHeSuBeamformerCapable = heSuBeamformerCapable;
    }

    public void setHeMuBeamformerCapable(@Nullable Boolean heMuBeamformerCapable) {
        mHeMuBeamformerCapable = heMuBeamformerCapable;
    }

    public void setMaximumSpatialStreamsRx(@Nullable Integer maximumSpatialStreamsRx) {
        mMaximumSpatialStreamsRx = maximumSpatialStreamsRx;
    }

    public void setMaximumSpatialStreamsTx(@Nullable Integer maximumSpatialStreamsTx) {
        mMaximumSpatialStreamsTx = maximumSpatialStreamsTx;
    }

    public void setLowerChannelUsed(@Nullable Integer lowerChannelUsed) {
        mLowerChannelUsed = lowerChannelUsed;
    }

    public void setUpperChannelUsed(@Nullable Integer upperChannelUsed) {
        mUpperChannelUsed = upperChannelUsed;
    }

    public void setWpsVersion(@Nullable String wpsVersion) {
        mWpsVersion = wpsVersion;
    }

    public void setDeviceName(@Nullable String deviceName) {
        mDeviceName = deviceName;
    }

    public void setModelName(@Nullable String modelName) {
        mModelName = modelName;
    }

    public void setModelNumber(@Nullable String modelNumber) {
        mModelNumber = modelNumber;
    }

    public void setManufacturer(@Nullable String manufacturer) {
        mManufacturer = manufacturer;
    }

    public void setInformationElementsAvailable(@Nullable Integer informationElementsAvailable) {
        mInformationElementsAvailable = informationElementsAvailable;
    }

    public void setCapabilities(@Nullable String capabilities) {
        mCapabilities = capabilities;
    }

    /**
     * Writes mIsPasspointNetwork; see the naming note on getPasspointNetwork.
     */
    public void setPasspointNetwork(@Nullable Boolean passPointNetwork) {
        mIsPasspointNetwork = passPointNetwork;
    }

    public void setIs80211mcResponder(@Nullable Boolean is80211mcResponder) {
        mIs80211mcResponder = is80211mcResponder;
    }

    public void setFrequency(@Nullable Integer frequency) {
        mFrequency = frequency;
    }

    public void setFrequencyBand(@Nullable Integer frequencyBand) {
        mFrequencyBand = frequencyBand;
    }

    public void setMinimumFrequency(@Nullable Integer minimumFrequency) {
        mMinimumFrequency = minimumFrequency;
    }

    public void setMaximumFrequency(@Nullable Integer maximumFrequency) {
        mMaximumFrequency = maximumFrequency;
    }

    public void setVhtCenterFrequency0(@Nullable Integer vhtCenterFrequency0) {
        mVhtCenterFrequency0 = vhtCenterFrequency0;
    }

    public void setVhtCenterFrequency1(@Nullable Integer vhtCenterFrequency1) {
        mVhtCenterFrequency1 = vhtCenterFrequency1;
    }

    public void set80211bSpeed(@Nullable Integer speed80211b) {
        m80211bSpeed = speed80211b;
    }

    public void set80211gSpeed(@Nullable Integer speed80211g) {
        m80211gSpeed = speed80211g;
    }

    public void set80211nSpeed(@Nullable Integer speed80211n) {
        m80211nSpeed = speed80211n;
    }

    public void set80211acSpeed(@Nullable Integer speed80211ac) {
        m80211acSpeed = speed80211ac;
    }

    public void set80211axSpeed(@Nullable Integer speed80211ax) {
        m80211axSpeed = speed80211ax;
    }


    /**
     * 0 means the Parcel carries no file descriptors or other special objects for this part.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written as a primitive int with writeInt, so it has no null case and must be
        // read back with readInt as the first value.
        dest.writeInt(mIdentifier);
        // writeValue writes a type tag before each boxed value, so a null field goes through as
        // null and readValue can rebuild the right wrapper type on the other side.
        dest.writeValue(this.mTimestamp);
        // Strings use writeString, which also handles null. The matching read in the Parcel
        // constructor must be readString at the same position.
        dest.writeString(this.mSsid);
        dest.writeValue(this.mStationCount);
        dest.writeValue(this.mChannelUtilization);
        dest.writeValue(this.mMinimumBasicRate);
        dest.writeValue(this.mMinimumSupportedRate);
        dest.writeValue(this.mRmSupported);
        dest.writeValue(this.mBssTransition);
        dest.writeValue(this.mHtMaximumSupportedChannelWidth);
        dest.writeValue(this.mHtMcs);
        dest.writeValue(this.mHtPrimaryChannel);
        dest.writeValue(this.mHtSecondaryChannelOffset);
        dest.writeValue(this.mHtShortGi20MHz);
        dest.writeValue(this.mHtShortGi40MHz);
        dest.writeValue(this.mVhtMaximumSupportedChannelWidth);
        dest.writeValue(this.mVhtRxMcs);
        dest.writeValue(this.mVhtTxMcs);
        dest.writeValue(this.mVhtSuBeamformerCapable);
        dest.writeValue(this.mVhtMuBeamformerCapable);
        dest.writeValue(this.mVhtChannelWidth);
        dest.writeValue(this.mVhtChannelCenterSegment0);
        dest.writeValue(this.mVhtChannelCenterSegment1);
        dest.writeValue(this.mVhtShortGi80MHz);
        // The fields from here on are written in the same order in which they are declared. The
        // Parcel constructor depends on that exact order, not on names.
        dest.writeValue(this.mVhtShortGi160MHz);
        dest.writeValue(this.mHeSupported40MHzIn2_4GHz);
        dest.writeValue(this.mHeSupported40_80MHzIn5GHz);
        dest.writeValue(this.mHeSupported160MHzIn5GHz);
        dest.writeValue(this.mHeSupported160_80_80MHzIn5GHz);
        dest.writeValue(this.mHeRxMcs80);
        dest.writeValue(this.mHeTxMcs80);
        dest.writeValue(this.mHeRxMcs160);
        dest.writeValue(this.mHeTxMcs160);
        dest.writeValue(this.mHeSuBeamformerCapable);
        dest.writeValue(this.mHeMuBeamformerCapable);
        dest.writeValue(this.mMaximumSpatialStreamsRx);
        dest.writeValue(this.mMaximumSpatialStreamsTx);
        dest.writeValue(this.mLowerChannelUsed);
        dest.writeValue(this.mUpperChannelUsed);
        // Five strings in a row; their order must match the five readString calls in the Parcel
        // constructor.
        dest.writeString(this.mWpsVersion);
        dest.writeString(this.mDeviceName);
        dest.writeString(this.mModelName);
        dest.writeString(this.mModelNumber);
        dest.writeString(this.mManufacturer);
        dest.writeValue(this.mInformationElementsAvailable);
        dest.writeString(this.mCapabilities);
        dest.writeValue(this.mIsPasspointNetwork);
        dest.writeValue(this.mIs80211mcResponder);
        dest.writeValue(this.mFrequency);
        dest.writeValue(this.mFrequencyBand);
        dest.writeValue(this.mMinimumFrequency);
        dest.writeValue(this.mMaximumFrequency);
        dest.writeValue(this.mVhtCenterFrequency0);
        dest.writeValue(this.mVhtCenterFrequency1);
        // The per-standard values are written last. A new field added after them must also be read
        // after m80211axSpeed.
        dest.writeValue(this.m80211bSpeed);
        dest.writeValue(this.m80211gSpeed);
        dest.writeValue(this.m80211nSpeed);
        dest.writeValue(this.m80211acSpeed);
        dest.writeValue(this.m80211axSpeed);
    }

    /**
     * Rebuilds an instance by reading values in the exact order writeToParcel wrote them. If a
     * read is out of order, the cast on readValue can throw ClassCastException (for example, a
     * Boolean cast to Integer) or quietly put values into the wrong fields. This constructor does
     * not go through the main constructor, so no ChannelWidth conversion happens here; the stored
     * integers are restored directly.
     */
    public BeaconKpiPart(Parcel in) {
        // Restores the database id written first, so a parceled copy keeps the row identity of the
        // original.
        this.mIdentifier = in.readInt();
        // readValue uses the written type tag to rebuild the Long, and the class loader argument
        // is passed as Parcel.readValue requires. A null written by writeValue comes back as null,
        // and casting null to Long is allowed.
        this.mTimestamp = (Long) in.readValue(Long.class.getClassLoader());
        // Matches the writeString for mSsid and yields null if null was written.
        this.mSsid = in.readString();
        this.mStationCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mChannelUtilization = (Double) in.readValue(Double.class.getClassLoader());
        this.mMinimumBasicRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mMinimumSupportedRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mRmSupported = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mBssTransition = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mHtMaximumSupportedChannelWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mHtMcs = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mHtPrimaryChannel = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mHtSecondaryChannelOffset = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mHtShortGi20MHz = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mHtShortGi40MHz = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mVhtMaximumSupportedChannelWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mVhtRxMcs = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mVhtTxMcs = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mVhtSuBeamformerCapable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mVhtMuBeamformerCapable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mVhtChannelWidth = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mVhtChannelCenterSegment0 = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mVhtChannelCenterSegment1 = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mVhtShortGi80MHz = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mVhtShortGi160MHz = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mHeSupported40MHzIn2_4GHz = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mHeSupported40_80MHzIn5GHz = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mHeSupported160MHzIn5GHz = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mHeSupported160_80_80MHzIn5GHz = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mHeRxMcs80 = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mHeTxMcs80 = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mHeRxMcs160 = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mHeTxMcs160 = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mHeSuBeamformerCapable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mHeMuBeamformerCapable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mMaximumSpatialStreamsRx = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mMaximumSpatialStreamsTx = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mLowerChannelUsed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mUpperChannelUsed = (Integer) in.readValue(Integer.class.getClassLoader());
        // Start of the five readString calls that pair with the five writeString calls for the WPS
        // and device strings.
        this.mWpsVersion = in.readString();
        this.mDeviceName = in.readString();
        this.mModelName = in.readString();
        this.mModelNumber = in.readString();
        this.mManufacturer = in.readString();
        this.mInformationElementsAvailable = (Integer) in.readValue(Integer.class.getClassLoader());
        // The capabilities string sits between two readValue calls here, just as it does between
        // two writeValue calls in writeToParcel.
        this.mCapabilities = in.readString();
        this.mIsPasspointNetwork = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mIs80211mcResponder = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.mFrequency = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mFrequencyBand = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mMinimumFrequency = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mMaximumFrequency = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mVhtCenterFrequency0 = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mVhtCenterFrequency1 = (Integer) in.readValue(Integer.class.getClassLoader());
        this.m80211bSpeed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.m80211gSpeed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.m80211nSpeed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.m80211acSpeed = (Integer) in.readValue(Integer.class.getClassLoader());
        // The final read pairs with the final write of m80211axSpeed; no data is expected after
        // it.
        this.m80211axSpeed = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<BeaconKpiPart> CREATOR = new Parcelable.Creator<BeaconKpiPart>() {
        @Override
        public BeaconKpiPart createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which reads the values in the order that
            // writeToParcel wrote them.
            return new BeaconKpiPart(source);
        }

        @Override
        public BeaconKpiPart[] newArray(int size) {
            // Returns an array of the requested size with every slot null; the Parcel framework
            // fills the slots itself.
            return new BeaconKpiPart[size];
        }
    };
}
