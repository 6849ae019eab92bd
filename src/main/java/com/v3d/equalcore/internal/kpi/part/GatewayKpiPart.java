package com.v3d.equalcore.internal.kpi.part;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.external.manager.result.data.common.EQGateway;
import com.v3d.equalcore.external.manager.result.enums.LineType;

/**
 * Subpart {@link com.v3d.equalcore.internal.kpi.base.DetailedKpi} used to store
 * and acquire information on gateway.
 */
@DatabaseTable(tableName = "gateway_kpipart")
public class GatewayKpiPart extends KpiPart implements EQGateway {
    /**
     * SQL table name.
     */
    public static final String TABLE_NAME = "gateway_kpipart";

    /**
     * SQL primary key field name.
     */
    public static final String FIELD_ID = "gateway_part_id";
    /**
     * Generated SQL primary key.
     */
    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private int mId;

    /**
     * The specific serial number of the gateway in the form of a character string
     */
    @DatabaseField(columnName = "cpe_serial_number")
    @Nullable
    private String mSerialNumber;

    /**
     * The specific model of the gateway in the form of a character string.
     */
    @DatabaseField(columnName = "cpe_model")
    @Nullable
    private String mCPEModel;

    /**
     * The specific firmware version of the gateway in the form of a character string.
     */
    @DatabaseField(columnName = "firmware_version")
    @Nullable
    private String mCPEFirmwareVersion;

    /**
     * Fixed line type in the form of a enum
     * {@link LineType}.
     */
    @DatabaseField(columnName = "fixed_line_technology", dataType = DataType.ENUM_INTEGER)
    @Nullable
    private LineType mLineType;

    /**
     * Downlink maximum line speed.
     */
    @DatabaseField(columnName = "rx_bandwidth")
    @Nullable
    private Long mRxBandwidth;

    /**
     * Uplink maximum line speed.
     */
    @DatabaseField(columnName = "tx_bandwidth")
    @Nullable
    private Long mTxBandwidth;

    /**
     * Percentage of downlink WAN load.
     */
    @DatabaseField(columnName = "rx_load")
    @Nullable
    private Double mRxLoadInPercent;

    /**
     * Percentage of uplink WAN load.
     */
    @DatabaseField(columnName = "tx_load")
    @Nullable
    private Double mTxLoadInPercent;

    /**
     * Downlink line speed.
     */
    @DatabaseField(columnName = "rx_line_speed")
    @Nullable
    private Long mRxLineSpeed;

    /**
     * Uplink line speed.
     */
    @DatabaseField(columnName = "tx_line_speed")
    @Nullable
    private Long mTxLineSpeed;

    /**
     * WAN receiving interface error packets number.
     */
    @DatabaseField(columnName = "rx_packets_errors")
    @Nullable
    private Long mRxPacketsErrors;

    /**
     * WAN sending interface error packets number.
     */
    @DatabaseField(columnName = "tx_packets_errors")
    @Nullable
    private Long mTxPacketsErrors;

    /**
     * WAN receiving interface dropped packets number.
     */
    @DatabaseField(columnName = "rx_packets_discards")
    @Nullable
    private Long mRxPacketsDiscards;

    /**
     * WAN sending interface dropped packets number.
     */
    @DatabaseField(columnName = "tx_packets_discards")
    @Nullable
    private Long mTxPacketsDiscards;

    /**
     * Primary DNS server in the form of an IP address. Optional parameter.
     */
    @DatabaseField(columnName = "primary_dns_server")
    @Nullable
    private String mPrimaryDnsServer;

    /**
     * Secondary DNS server in the form of an IP address. Optional parameter.
     */
    @DatabaseField(columnName = "secondary_dns_server")
    @Nullable
    private String mSecondaryDnsServer;

    /**
     * Current gateway percentage of memory usage
     */
    @DatabaseField(columnName = "memory_load")
    @Nullable
    private Double mMemoryLoad;

    /**
     * Agent UpTime
     */
    @DatabaseField(columnName = "agent_up_time")
    @Nullable
    private Integer mAgentUptime;

    /**
     * Agent reboot count
     */
    @DatabaseField(columnName = "reboot_number")
    @Nullable
    private Integer mRebootNumber;

    /**
     * Agent Signal's Strength (signed value).
     */
    @DatabaseField(columnName = "agent_rssi")
    @Nullable
    private Integer mAgentRssi;

    /**
     * Agent modulation rate.
     */
    @DatabaseField(columnName = "agent_phy_rate")
    @Nullable
    private Integer mAgentRate;

    /**
     * Agent Modulation index.
     */
    @DatabaseField(columnName = "agent_mcs")
    @Nullable
    private Integer mAgentMcs;

    /**
     * Agent WiFi Band.
     */
    @DatabaseField(columnName = "agent_band")
    @Nullable
    private String mAgentBand;

    /**
     * Device's IP address or FQDN
     */
    @DatabaseField(columnName = "ip_address")
    @Nullable
    private String mIpAddress;

    /**
     * CPU Load of the gateway
     */
    @DatabaseField(columnName = "cpu_load")
    @Nullable
    private Double mCpuLoad;

    /**
     * Local CRC on xDSL/VDSL lines
     */
    @DatabaseField(columnName = "local_crc")
    @Nullable
    private Long mLocalCRC;

    /**
     * Remote CRC on xDSL/VDSL lines
     */
    @DatabaseField(columnName = "remote_crc")
    @Nullable
    private Long mRemoteCRC;

    /**
     * Local HEC rate on FTTH lines
     */
    @DatabaseField(columnName = "local_hec")
    @Nullable
    private Long mLocalHEC;

    /**
     * Remote HEC rate on FTTH lines
     */
    @DatabaseField(columnName = "remote_hec")
    @Nullable
    private Long mRemoteHEC;

    /**
     * Number of active devices.
     */
    @DatabaseField(columnName = "active_devices_number")
    @Nullable
    private Integer mActiveDevices;

    /**
     * Number of Wi-Fi devices connected to the gateway
     */
    @DatabaseField(columnName = "wifi_devices_number")
    @Nullable
    private Integer mWiFiDevices;

    /**
     * 5GHz devices connected to the gateway
     */
    @DatabaseField(columnName = "5ghz_devices_number")
    @Nullable
    private Integer m5GHzDevices;

    /**
     * Ethernet devices connected to the gateway.
     */
    @DatabaseField(columnName = "ethernet_devices_number")
    @Nullable
    private Integer mEthernetDevices;

    /**
     * PLC modems directly connected to the gateway
     */
    @DatabaseField(columnName = "plc_devices_number")
    @Nullable
    private Integer mPLCDevices;

    /**
     * Number of 2.4GHz devices which are below the reference RSSI
     */
    @DatabaseField(columnName = "24ghz_devices_low_rssi_number")
    @Nullable
    private Integer m24GHzBelowRSSI;

    /**
     * Number of 2.4GHz devices which are above the reference RSSI with a low PHY rate
     */
    @DatabaseField(columnName = "24ghz_devices_above_rssi_low_phy_rate")
    @Nullable
    private Integer m24GHzAboveRSSIAndLowPHYRate;

    /**
     * Number of 5GHz devices which are below the reference RSSI
     */
    @DatabaseField(columnName = "5ghz_devices_low_rssi")
    @Nullable
    private Integer m5GHzBelowRSSI;

    /**
     * Number of 5GHz devices which are above the reference RSSI with a low PHY rate
     */
    @DatabaseField(columnName = "5ghz_devices_above_rssi_low_phy_rate")
    @Nullable
    private Integer m5GHzAboveRSSIAndLowPHYRate;

    /**
     * Number of failed API calls; not stored in the database.
     */
    @Nullable
    private Integer mNumberOfAPIFailedCalls;


    /**
     * Default constructor.
     */
    public GatewayKpiPart(){
        // No-argument constructor. ORMLite needs it to instantiate rows when reading the
        // gateway_kpipart table.
        super();
    }

    /**
     * Copy constructor.
     * @param gatewayKpiPart The object with parameters to clone into current object.
     */
    public GatewayKpiPart(GatewayKpiPart gatewayKpiPart){
        // Delegates to copy(), so the new instance has every value of the source except the
        // primary key, which stays 0 until the database assigns one.
        copy(gatewayKpiPart);
    }

    /**
     * Copies given part data to current one fields.
     * @param other The object with parameters to clone into current object.
     */
    public void copy(@NonNull GatewayKpiPart other) {
        // Every data field, including the non-persisted failed-call counter, is copied by
        // reference. mId is not copied, so the target keeps its own generated key and a copy never
        // takes over the source's database row. A new field must be added here as well as to
        // writeToParcel and the Parcel constructor, or it is silently lost on copy.
        mSerialNumber = other.mSerialNumber;
        mCPEModel = other.mCPEModel;
        mCPEFirmwareVersion = other.mCPEFirmwareVersion;
        mLineType = other.mLineType;
        mRxBandwidth = other.mRxBandwidth;
        mTxBandwidth = other.mTxBandwidth;
        mRxLoadInPercent = other.mRxLoadInPercent;
        mTxLoadInPercent = other.mTxLoadInPercent;
        mRxLineSpeed = other.mRxLineSpeed;
        mTxLineSpeed = other.mTxLineSpeed;
        mRxPacketsErrors = other.mRxPacketsErrors;
        mTxPacketsErrors = other.mTxPacketsErrors;
        mRxPacketsDiscards = other.mRxPacketsDiscards;
        mTxPacketsDiscards = other.mTxPacketsDiscards;
        mPrimaryDnsServer = other.mPrimaryDnsServer;
        mSecondaryDnsServer = other.mSecondaryDnsServer;
        mMemoryLoad = other.mMemoryLoad;
        mAgentUptime = other.mAgentUptime;
        mRebootNumber = other.mRebootNumber;
        mAgentRssi = other.mAgentRssi;
        mAgentRate = other.mAgentRate;
        mAgentMcs = other.mAgentMcs;
        mAgentBand = other.mAgentBand;
        mIpAddress = other.mIpAddress;
        mCpuLoad = other.mCpuLoad;
        mLocalCRC = other.mLocalCRC;
        mRemoteCRC = other.mRemoteCRC;
        mLocalHEC = other.mLocalHEC;
        mRemoteHEC = other.mRemoteHEC;
        mActiveDevices = other.mActiveDevices;
        mWiFiDevices = other.mWiFiDevices;
        m5GHzDevices = other.m5GHzDevices;
        mEthernetDevices = other.mEthernetDevices;
        mPLCDevices = other.mPLCDevices;
        m24GHzBelowRSSI = other.m24GHzBelowRSSI;
        m24GHzAboveRSSIAndLowPHYRate = other.m24GHzAboveRSSIAndLowPHYRate;
        m5GHzBelowRSSI = other.m5GHzBelowRSSI;
        m5GHzAboveRSSIAndLowPHYRate = other.m5GHzAboveRSSIAndLowPHYRate;
        mNumberOfAPIFailedCalls = other.mNumberOfAPIFailedCalls;
    }

    /**
     * The formatted KPI is exactly the toString() text. Changing toString() also changes what
     * formatKpi() returns.
     */
    @Override
    public String formatKpi() {
        return toString();
    }

    @Nullable
    @Override
    public Integer get24GHzAboveRSSIAndLowPHYRate() {
        return m24GHzAboveRSSIAndLowPHYRate;
    }

    @Nullable
    @Override
    public Integer get24GHzBelowRSSI() {
        return m24GHzBelowRSSI;
    }

    @Nullable
    @Override
    public Integer get5GHzAboveRSSIAndLowPHYRate() {
        return m5GHzAboveRSSIAndLowPHYRate;
    }

    @Nullable
    @Override
    public Integer get5GHzBelowRSSI() {
        return m5GHzBelowRSSI;
    }

    @Nullable
    @Override
    public Integer get5GHzDevices() {
        return m5GHzDevices;
    }

    @Nullable
    @Override
    public Integer getActiveDevices() {
        return mActiveDevices;
    }

    @Nullable
    @Override
    public String getAgentBand() {
        return mAgentBand;
    }

    @Nullable
    @Override
    public Integer getAgentMCS() {
        return mAgentMcs;
    }

    /**
     * Signed value, so negative readings are expected and are kept as they are.
     */
    @Nullable
    @Override
    public Integer getAgentRSSI() {
        return mAgentRssi;
    }

    @Nullable
    @Override
    public Integer getAgentRate() {
        return mAgentRate;
    }

    @Nullable
    @Override
    public Integer getAgentUptime() {
        return mAgentUptime;
    }

    @Nullable
    @Override
    public String getCPEFirmwareVersion() {
        return mCPEFirmwareVersion;
    }

    @Nullable
    @Override
    public String getCPEModel() {
        return mCPEModel;
    }

    @Nullable
    @Override
    public Double getCpuLoad() {
        return mCpuLoad;
    }

    @Nullable
    @Override
    public Integer getEthernetDevices() {
        return mEthernetDevices;
    }

    /**
     * Not stored in the database. After a part is reloaded from storage this returns null unless
     * the counter is set again.
     */
    @Nullable
    @Override
    public Integer getFailedAPICalls() {
        return mNumberOfAPIFailedCalls;
    }

    /**
     * Returns the same field as getFailedAPICalls(). Both getters always agree, and null means no
     * count was set.
     */
    @Nullable
    public Integer getGatewaynumberOfAPIFailedCalls() {
        return mNumberOfAPIFailedCalls;
    }

    /**
     * Database-generated key. It is 0 for parts that were never saved, for copies, and for parts
     * rebuilt from a Parcel.
     */
    @Override
    public int getId() {
        return mId;
    }

    @Nullable
    @Override
    public String getIpAddress() {
        return mIpAddress;
    }

    /**
     * Stored in the database as the enum's integer index (ENUM_INTEGER), so the order of the
     * LineType constants also affects rows that were already saved.
     */
    @Nullable
    @Override
    public LineType getLineType() {
        return mLineType;
    }

    @Nullable
    @Override
    public Long getLocalCRC() {
        return mLocalCRC;
    }

    @Nullable
    @Override
    public Long getLocalHEC() {
        return mLocalHEC;
    }

    @Nullable
    @Override
    public Double getMemoryLoad() {
        return mMemoryLoad;
    }

    @Nullable
    @Override
    public Integer getPLCDevices() {
        return mPLCDevices;
    }

    @Nullable
    @Override
    public String getPrimaryDnsServer() {
        return mPrimaryDnsServer;
    }

    @Nullable
    @Override
    public Integer getRebootNumber() {
        return mRebootNumber;
    }

    @Nullable
    @Override
    public Long getRemoteCRC() {
        return mRemoteCRC;
    }

    @Nullable
    @Override
    public Long getRemoteHEC() {
        return mRemoteHEC;
    }

    /**
     * Null means no value was set. Units are whatever the caller stored; this class does not
     * convert them.
     */
    @Nullable
    @Override
    public Long getRxBandwidth() {
        return mRxBandwidth;
    }

    @Nullable
    @Override
    public Long getRxLineSpeed() {
        return mRxLineSpeed;
    }

    /**
     * Returned exactly as stored. This class does not clamp the value to the 0 to 100 range.
     */
    @Nullable
    @Override
    public Double getRxLoadInPercent() {
        return mRxLoadInPercent;
    }

    @Nullable
    @Override
    public Long getRxPacketsDiscards() {
        return mRxPacketsDiscards;
    }

    @Nullable
    @Override
    public Long getRxPacketsErrors() {
        return mRxPacketsErrors;
    }

    @Nullable
    @Override
    public String getSecondaryDnsServer() {
        return mSecondaryDnsServer;
    }

    @Nullable
    @Override
    public String getSerialNumber() {
        return mSerialNumber;
    }

    @Nullable
    @Override
    public Long getTxBandwidth() {
        return mTxBandwidth;
    }

    @Nullable
    @Override
    public Long getTxLineSpeed() {
        return mTxLineSpeed;
    }

    @Nullable
    @Override
    public Double getTxLoadInPercent() {
        return mTxLoadInPercent;
    }

    @Nullable
    @Override
    public Long getTxPacketsDiscards() {
        return mTxPacketsDiscards;
    }

    @Nullable
    @Override
    public Long getTxPacketsErrors() {
        return mTxPacketsErrors;
    }

    @Nullable
    @Override
    public Integer getWiFiDevices() {
        return mWiFiDevices;
    }

    /**
     * Set 2.4Ghz above RSSI and low PHY rate
     * @param m24GHzAboveRSSIAndLowPHYRate value to pass
     */
    public void set24GHzAboveRSSIAndLowPHYRate(@Nullable Integer m24GHzAboveRSSIAndLowPHYRate) {
        this.m24GHzAboveRSSIAndLowPHYRate = m24GHzAboveRSSIAndLowPHYRate;
    }

    /**
     * Set 2.4GHz below RSSI
     * @param m24GHzBelowRSSI value to pass
     */
    public void set24GHzBelowRSSI(@Nullable Integer m24GHzBelowRSSI) {
        this.m24GHzBelowRSSI = m24GHzBelowRSSI;
    }

    /**
     * Set 5GHz above RSSI and low PHY rate
     * @param m5GHzAboveRSSIAndLowPHYRate value to pass
     */
    public void set5GHzAboveRSSIAndLowPHYRate(@Nullable Integer m5GHzAboveRSSIAndLowPHYRate) {
        this.m5GHzAboveRSSIAndLowPHYRate = m5GHzAboveRSSIAndLowPHYRate;
    }

    /**
     * Set 5GHZ Below RSSI
     * @param m5GHzBelowRSSI value to pass
     */
    public void set5GHzBelowRSSI(@Nullable Integer m5GHzBelowRSSI) {
        this.m5GHzBelowRSSI = m5GHzBelowRSSI;
    }

    /**
     * Set Number of 5GHz devices
     * @param m5GHzDevices value to pass
     */
    public void set5GHzDevices(@Nullable Integer m5GHzDevices) {
        this.m5GHzDevices = m5GHzDevices;
    }

    /**
     * Set active devices number
     * @param mActiveDevices value to pass
     */
    public void setActiveDevices(@Nullable Integer mActiveDevices) {
        this.mActiveDevices = mActiveDevices;
    }

    /**
     * Set Agent band
     * @param mAgentBand name of the agent band
     */
    public void setAgentBand(@Nullable String mAgentBand) {
        // Any band label string is accepted as is.
        this.mAgentBand = mAgentBand;
    }

    /**
     * Set agent MCS
     * @param mAgentMcs value to pass
     */
    public void setAgentMcs(@Nullable Integer mAgentMcs) {
        this.mAgentMcs = mAgentMcs;
    }

    /**
     * Set Agent rate
     * @param mAgentRate value to pass
     */
    public void setAgentRate(@Nullable Integer mAgentRate) {
        this.mAgentRate = mAgentRate;
    }

    /**
     * Set Agent RSSI
     * @param mAgentRssi value to pass
     */
    public void setAgentRssi(@Nullable Integer mAgentRssi) {
        this.mAgentRssi = mAgentRssi;
    }

    /**
     * Set Agent UpTime
     * @param mAgentUptime value to pass
     */
    public void setAgentUptime(@Nullable Integer mAgentUptime) {
        this.mAgentUptime = mAgentUptime;
    }

    /**
     * Set CPE firmware version
     * @param mCPEFirmwareVersion value to pass
     */
    public void setCPEFirmwareVersion(@Nullable String mCPEFirmwareVersion) {
        this.mCPEFirmwareVersion = mCPEFirmwareVersion;
    }

    /**
     * Set CPE Model
     * @param mCPEModel value to pass
     */
    public void setCPEModel(@Nullable String mCPEModel) {
        this.mCPEModel = mCPEModel;
    }

    /**
     * Set CPU Load
     * @param mCpuLoad value to pass
     */
    public void setCpuLoad(@Nullable Double mCpuLoad) {
        this.mCpuLoad = mCpuLoad;
    }

    /**
     * Set Ethernet devices number
     * @param mEthernetDevices value to pass
     */
    public void setEthernetDevices(@Nullable Integer mEthernetDevices) {
        this.mEthernetDevices = mEthernetDevices;
    }

    /**
     * Set Ip address of gateway
     * @param mIpAddress Ip Address value to pass
     */
    public void setIpAddress(@Nullable String mIpAddress) {
        this.mIpAddress = mIpAddress;
    }

    /**
     * Set line type
     * @param mLineType line type to pass
     */
    public void setLineType(@Nullable LineType mLineType) {
        this.mLineType = mLineType;
    }

    /**
     * Set Local CRC
     * @param mLocalCRC Value to pass
     */
    public void setLocalCRC(@Nullable Long mLocalCRC) {
        this.mLocalCRC = mLocalCRC;
    }

    /**
     * Set local HEC
     * @param mLocalHEC value to pass
     */
    public void setLocalHEC(@Nullable Long mLocalHEC) {
        this.mLocalHEC = mLocalHEC;
    }

    /**
     * Set memory load
     * @param mMemoryLoad value to pass
     */
    public void setMemoryLoad(@Nullable Double mMemoryLoad) {
        this.mMemoryLoad = mMemoryLoad;
    }

    /**
     * Set number of API failed calls
     * @param mNumberOfAPIFailedCalls value to pass
     */
    public void setNumberOfAPIFailedCalls(@Nullable Integer mNumberOfAPIFailedCalls) {
        this.mNumberOfAPIFailedCalls = mNumberOfAPIFailedCalls;
    }

    /**
     * Set PLC Devices
     * @param mPLCDevices value to pass
     */
    public void setPLCDevices(@Nullable Integer mPLCDevices) {
        this.mPLCDevices = mPLCDevices;
    }

    /**
     * Set Primary DNS server
     * @param mPrimaryDnsServer value to pass
     */
    public void setPrimaryDnsServer(@Nullable String mPrimaryDnsServer) {
        this.mPrimaryDnsServer = mPrimaryDnsServer;
    }

    /**
     * Set reboot number
     * @param mRebootNumber reboot number to pass
     */
    public void setRebootNumber(@Nullable Integer mRebootNumber) {
        this.mRebootNumber = mRebootNumber;
    }

    /**
     * Set remote CRC
     * @param mRemoteCRC value to pass
     */
    public void setRemoteCRC(@Nullable Long mRemoteCRC) {
        this.mRemoteCRC = mRemoteCRC;
    }

    /**
     * Set remote HEC
     * @param mRemoteHEC value to pass
     */
    public void setRemoteHEC(@Nullable Long mRemoteHEC) {
        this.mRemoteHEC = mRemoteHEC;
    }

    /**
     * Set RX bandwidth
     * @param mRxBandwidth value to pass
     */
    public void setRxBandwidth(@Nullable Long mRxBandwidth) {
        this.mRxBandwidth = mRxBandwidth;
    }

    /**
     * Set RX Line Speed
     * @param mRxLineSpeed value to pass
     */
    public void setRxLineSpeed(@Nullable Long mRxLineSpeed) {
        this.mRxLineSpeed = mRxLineSpeed;
    }

    /**
     * Set RX load in percent
     * @param mRxLoadInPercent  value to pass
     */
    public void setRxLoadInPercent(@Nullable Double mRxLoadInPercent) {
        this.mRxLoadInPercent = mRxLoadInPercent;
    }

    /**
     * Set RX packets discards
     * @param mRxPacketsDiscards value to pass
     */
    public void setRxPacketsDiscards(@Nullable Long mRxPacketsDiscards) {
        this.mRxPacketsDiscards = mRxPacketsDiscards;
    }

    /**
     * Set RX packets error
     * @param mRxPacketsErrors value to pass
     */
    public void setRxPacketsErrors(@Nullable Long mRxPacketsErrors) {
        this.mRxPacketsErrors = mRxPacketsErrors;
    }

    /**
     * Set secondary DNS server
     * @param mSecondaryDnsServer server name to pass
     */
    public void setSecondaryDnsServer(@Nullable String mSecondaryDnsServer) {
        this.mSecondaryDnsServer = mSecondaryDnsServer;
    }

    /**
     * Setting serial number
     * @param mSerialNumber serial number to pass
     */
    public void setSerialNumber(@Nullable String mSerialNumber) {
        this.mSerialNumber = mSerialNumber;
    }

    /**
     * set TX bandwidth
     * @param mTxBandwidth value to pass
     */
    public void setTxBandwidth(@Nullable Long mTxBandwidth) {
        this.mTxBandwidth = mTxBandwidth;
    }

    /**
     * set TX line speed
     * @param mTxLineSpeed value to pass
     */
    public void setTxLineSpeed(@Nullable Long mTxLineSpeed) {
        this.mTxLineSpeed = mTxLineSpeed;
    }

    /**
     * Set TX load in percent
     * @param mTxLoadInPercent value to pass
     */
    public void setTxLoadInPercent(@Nullable Double mTxLoadInPercent) {
        this.mTxLoadInPercent = mTxLoadInPercent;
    }

    /**
     * set TX packets discard value
     * @param mTxPacketsDiscards value to pass
     */
    public void setTxPacketsDiscards(@Nullable Long mTxPacketsDiscards) {
        this.mTxPacketsDiscards = mTxPacketsDiscards;
    }

    /**
     * set TX packets error
     * @param mTxPacketsErrors value to pass
     */
    public void setTxPacketsErrors(@Nullable Long mTxPacketsErrors) {
        this.mTxPacketsErrors = mTxPacketsErrors;
    }

    /**
     * set WIFI Devices
     * @param mWiFiDevices value to pass
     */
    public void setWiFiDevices(@Nullable Integer mWiFiDevices) {
        this.mWiFiDevices = mWiFiDevices;
    }


    @Override
    @NonNull
    public String toString() {
        // The text lists the fields that make up the readable summary and is returned as is by
        // formatKpi(). The failed-call counter, mId, the HEC values and the packet error and
        // discard counters are not included, so they never appear in that output. Null fields
        // print as the word null, and string fields print as 'null' inside quotes.
        return "GatewayKpiPart{" +
                ", mSerialNumber='" + mSerialNumber + '\'' +
                ", mCPEModel='" + mCPEModel + '\'' +
                ", mCPEFirmwareVersion='" + mCPEFirmwareVersion + '\'' +
                ", mLineType='" + mLineType + '\'' +
                ", mRxBandwidth=" + mRxBandwidth +
                ", mTxBandwidth=" + mTxBandwidth +
                ", mRxLoadInPercent=" + mRxLoadInPercent +
                ", mTxLoadInPercent=" + mTxLoadInPercent +
                ", mRxLineSpeed=" + mRxLineSpeed +
                ", mTxLineSpeed=" + mTxLineSpeed +
                ", mPrimaryDnsServer='" + mPrimaryDnsServer + '\'' +
                ", mSecondaryDnsServer='" + mSecondaryDnsServer + '\'' +
                ", mMemoryLoad=" + mMemoryLoad +
                ", mAgentUptime=" + mAgentUptime +
                ", mRebootNumber=" + mRebootNumber +
                ", mAgentRssi=" + mAgentRssi +
                ", mAgentRate=" + mAgentRate +
                ", mAgentMcs=" + mAgentMcs +
                ", mAgentBand='" + mAgentBand + '\'' +
                ", mIpAddress='" + mIpAddress + '\'' +
                ", mCpuLoad=" + mCpuLoad +
                ", mLocalCRC=" + mLocalCRC +
                ", mRemoteCRC=" + mRemoteCRC +
                ", mActiveDevices=" + mActiveDevices +
                ", mWiFiDevices=" + mWiFiDevices +
                ", m5GHzDevices=" + m5GHzDevices +
                ", mEthernetDevices=" + mEthernetDevices +
                ", mPLCDevices=" + mPLCDevices +
                ", m24GHzBelowRSSI=" + m24GHzBelowRSSI +
                ", m24GHzAboveRSSIAndLowPHYRate=" + m24GHzAboveRSSIAndLowPHYRate +
                ", m5GHzBelowRSSI=" + m5GHzBelowRSSI +
                ", m5GHzAboveRSSIAndLowPHYRate=" + m5GHzAboveRSSIAndLowPHYRate +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no special content flags are
        // reported.
        return 0;
    }

    /**
     * Parcel layout: every field is written in a fixed order, and the Parcel constructor must read
     * them back in exactly this order and with the same method (writeString/readString,
     * writeValue/readValue, writeInt/readInt). Adding, removing or reordering a line here without
     * the same change there shifts every later field and gives wrong values or ClassCastExceptions
     * on read. mId is not written, so an unparcelled object always has mId at its default of 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mSerialNumber);
        // Strings use writeString, which also keeps null, so optional text fields such as the DNS
        // servers can stay unset.
        dest.writeString(this.mCPEModel);
        dest.writeString(this.mCPEFirmwareVersion);
        // The enum is sent as its ordinal, with -1 standing for null. Because the reader maps the
        // ordinal back through LineType.values(), reordering or inserting LineType constants
        // changes which constant a parcel decodes to. Example: if a value with ordinal 2 is
        // written and a constant is then added before it, the reader returns the new constant at
        // index 2.
        dest.writeInt(this.mLineType == null ? -1 : this.mLineType.ordinal());
        // writeValue is used for the boxed numbers rather than writeLong/writeDouble/writeInt,
        // because those primitive writers cannot carry null. The matching readValue calls cast
        // back to Long, Double or Integer, so the wrapper type of a field must not change on only
        // one side.
        dest.writeValue(this.mRxBandwidth);
        dest.writeValue(this.mTxBandwidth);
        dest.writeValue(this.mRxLoadInPercent);
        dest.writeValue(this.mTxLoadInPercent);
        dest.writeValue(this.mRxLineSpeed);
        dest.writeValue(this.mTxLineSpeed);
        // The packet error and discard counters are parcelled and copied, even though they are
        // left out of the toString() text.
        dest.writeValue(this.mRxPacketsErrors);
        dest.writeValue(this.mTxPacketsErrors);
        dest.writeValue(this.mRxPacketsDiscards);
        dest.writeValue(this.mTxPacketsDiscards);
        // The DNS servers are optional, and null is written and read back unchanged.
        dest.writeString(this.mPrimaryDnsServer);
        dest.writeString(this.mSecondaryDnsServer);
        dest.writeValue(this.mMemoryLoad);
        dest.writeValue(this.mAgentUptime);
        dest.writeValue(this.mRebootNumber);
        dest.writeValue(this.mAgentRssi);
        dest.writeValue(this.mAgentRate);
        dest.writeValue(this.mAgentMcs);
        // The band is written as a string and must be read back with readString at the same
        // position.
        dest.writeString(this.mAgentBand);
        dest.writeString(this.mIpAddress);
        // The CPU load is a Double, and the reader must cast it back to Double at the same
        // position.
        dest.writeValue(this.mCpuLoad);
        dest.writeValue(this.mLocalCRC);
        dest.writeValue(this.mRemoteCRC);
        dest.writeValue(this.mLocalHEC);
        // The HEC values are parcelled and copied, even though they are left out of the toString()
        // text.
        dest.writeValue(this.mRemoteHEC);
        dest.writeValue(this.mActiveDevices);
        dest.writeValue(this.mWiFiDevices);
        // The per-band device counts keep their order here: total, 5GHz, Ethernet, PLC, then the
        // RSSI buckets. The reader follows the same sequence.
        dest.writeValue(this.m5GHzDevices);
        dest.writeValue(this.mEthernetDevices);
        dest.writeValue(this.mPLCDevices);
        dest.writeValue(this.m24GHzBelowRSSI);
        dest.writeValue(this.m24GHzAboveRSSIAndLowPHYRate);
        dest.writeValue(this.m5GHzBelowRSSI);
        dest.writeValue(this.m5GHzAboveRSSIAndLowPHYRate);
        // This counter has no DatabaseField, so it is not kept when the part is stored and
        // reloaded. It does travel through the Parcel, and copy() carries it over as well.
        dest.writeValue(this.mNumberOfAPIFailedCalls);
    }

    /**
     * Rebuilds a part from a Parcel written by writeToParcel. Reads must stay in the same order
     * and use the same types as the writes. The boxed numeric fields go through readValue, which
     * restores null as null, so fields that were never set stay null after transfer. mId is not
     * read and keeps its default.
     */
    public GatewayKpiPart(Parcel in) {
        this.mSerialNumber = in.readString();
        this.mCPEModel = in.readString();
        this.mCPEFirmwareVersion = in.readString();
        // Read as a primitive int, matching the writeInt call, before it is turned back into an
        // enum.
        int tmpMLineType = in.readInt();
        // Mirrors the -1 null marker used when writing. Any other value is used directly as an
        // index into LineType.values(), so a parcel holding an ordinal that is out of range for
        // the reading side's enum throws ArrayIndexOutOfBoundsException.
        this.mLineType = tmpMLineType == -1 ? null : LineType.values()[tmpMLineType];
        this.mRxBandwidth = (Long) in.readValue(Long.class.getClassLoader());
        this.mTxBandwidth = (Long) in.readValue(Long.class.getClassLoader());
        this.mRxLoadInPercent = (Double) in.readValue(Double.class.getClassLoader());
        this.mTxLoadInPercent = (Double) in.readValue(Double.class.getClassLoader());
        this.mRxLineSpeed = (Long) in.readValue(Long.class.getClassLoader());
        this.mTxLineSpeed = (Long) in.readValue(Long.class.getClassLoader());
        this.mRxPacketsErrors = (Long) in.readValue(Long.class.getClassLoader());
        this.mTxPacketsErrors = (Long) in.readValue(Long.class.getClassLoader());
        this.mRxPacketsDiscards = (Long) in.readValue(Long.class.getClassLoader());
        this.mTxPacketsDiscards = (Long) in.readValue(Long.class.getClassLoader());
        this.mPrimaryDnsServer = in.readString();
        this.mSecondaryDnsServer = in.readString();
        this.mMemoryLoad = (Double) in.readValue(Double.class.getClassLoader());
        this.mAgentUptime = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mRebootNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mAgentRssi = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mAgentRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mAgentMcs = (Integer) in.readValue(Integer.class.getClassLoader());
        // Band and IP address are read as strings, matching the two writeString calls.
        this.mAgentBand = in.readString();
        this.mIpAddress = in.readString();
        this.mCpuLoad = (Double) in.readValue(Double.class.getClassLoader());
        this.mLocalCRC = (Long) in.readValue(Long.class.getClassLoader());
        this.mRemoteCRC = (Long) in.readValue(Long.class.getClassLoader());
        this.mLocalHEC = (Long) in.readValue(Long.class.getClassLoader());
        this.mRemoteHEC = (Long) in.readValue(Long.class.getClassLoader());
        this.mActiveDevices = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mWiFiDevices = (Integer) in.readValue(Integer.class.getClassLoader());
        // The casts must match the boxed types written, or reading the parcel fails with a
        // ClassCastException.
        this.m5GHzDevices = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mEthernetDevices = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mPLCDevices = (Integer) in.readValue(Integer.class.getClassLoader());
        this.m24GHzBelowRSSI = (Integer) in.readValue(Integer.class.getClassLoader());
        this.m24GHzAboveRSSIAndLowPHYRate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.m5GHzBelowRSSI = (Integer) in.readValue(Integer.class.getClassLoader());
        this.m5GHzAboveRSSIAndLowPHYRate = (Integer) in.readValue(Integer.class.getClassLoader());
        // Last field read; it must stay last as long as it is last in writeToParcel.
        this.mNumberOfAPIFailedCalls = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Required by Parcelable. Android finds this field by its exact name CREATOR, so it must stay
     * public, static and named as is.
     */
    public static final Parcelable.Creator<GatewayKpiPart> CREATOR = new Parcelable.Creator<GatewayKpiPart>() {
        @Override
        public GatewayKpiPart createFromParcel(Parcel in) {
            // Every instance built from a parcel goes through the Parcel constructor, so the field
            // order rules described there apply.
            return new GatewayKpiPart(in);
        }

        @Override
        public GatewayKpiPart[] newArray(int size) {
            // Returns an array of the given size with every element null, as Parcelable requires.
            return new GatewayKpiPart[size];
        }
    };
}
