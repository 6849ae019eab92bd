/*
 * Holds, as string constants, the table name, row identifier and column names for stored Wi-Fi
 * parts, and the private constructor limits the class to its static fields. Most values are the
 * constant name in lower case without COLUMN_NAME_, but a few differ, so code should use the
 * constants rather than retype the names.
 */
package com.v3d.equalcore.internal.kpi.naming;

public class WiFiDatabaseNaming {

    public static final String TABLE_NAME = "wifi_kpipart";

    public static final String FIELD_ID = "wifi_part_id";

    public static final String COLUMN_NAME_WIFI_SPEED = "wifi_speed";

    /**
     * Maximum and current PHY speed take four columns, a TX and an RX value for each, kept
     * separate from wifi_speed above.
     */
    public static final String COLUMN_NAME_WIFI_MAXIMUM_TX_PHY_SPEED = "wifi_maximum_tx_phy_speed";
    
    public static final String COLUMN_NAME_WIFI_MAXIMUM_RX_PHY_SPEED = "wifi_maximum_rx_phy_speed";
    
    public static final String COLUMN_NAME_WIFI_TX_PHY_SPEED = "wifi_tx_phy_speed";
    
    public static final String COLUMN_NAME_WIFI_RX_PHY_SPEED = "wifi_rx_phy_speed";

    public static final String COLUMN_NAME_WIFI_DISTANCE = "wifi_distance";

    public static final String COLUMN_NAME_WIFI_STATE = "wifi_state";
    
    public static final String COLUMN_NAME_WIFI_SSID = "wifi_ssid";
    
    public static final String COLUMN_NAME_WIFI_BSSID = "wifi_bssid";

    /**
     * There are two security columns, wifi_security under the _OLD constant and wifi_security_12
     * under COLUMN_NAME_WIFI_SECURITY, so using the wrong constant reads a different column.
     */
    public static final String COLUMN_NAME_WIFI_SECURITY_OLD = "wifi_security";

    public static final String COLUMN_NAME_WIFI_SECURITY = "wifi_security_12";
    
    /**
     * Band compatibility is three separate columns for 2.4, 5 and 6 rather than one field that
     * lists the bands.
     */
    public static final String COLUMN_NAME_WIFI_2_4G_COMPATIBLE = "wifi_2_4g_compatible";
    
    public static final String COLUMN_NAME_WIFI_5G_COMPATIBLE = "wifi_5g_compatible";
    
    public static final String COLUMN_NAME_WIFI_6G_COMPATIBLE = "wifi_6g_compatible";

    public static final String COLUMN_NAME_WIFI_CHANNEL = "wifi_channel";
    
    public static final String COLUMN_NAME_WIFI_BAND = "wifi_band";
    
    public static final String COLUMN_NAME_WIFI_STANDARD = "wifi_standard";
    
    /**
     * The stored name is wifi_band_with rather than the constant's lower-cased name, so a
     * hand-written query must use that exact spelling.
     */
    public static final String COLUMN_NAME_WIFI_BANDWIDTH = "wifi_band_with";
    
    public static final String COLUMN_NAME_WIFI_CENTER_CHANNEL = "wifi_center_channel";

    public static final String COLUMN_NAME_WIFI_TYPE = "wifi_type";
    
    public static final String COLUMN_NAME_WIFI_FREQUENCY = "wifi_frequency";
    
    public static final String COLUMN_NAME_WIFI_RSSI = "wifi_rssi";
    
    public static final String COLUMN_NAME_WIFI_NEIGHBOR_COUNT = "wifi_neighbor_count";
    
    public static final String COLUMN_NAME_WIFI_LOCAL_SIGNAL_QUALITY_LOSS = "wifi_local_signal_quality_loss";
    
    public static final String COLUMN_NAME_WIFI_SIGNAL_STRENGTH_LOSS = "wifi_signal_strength_loss";
    
    public static final String COLUMN_NAME_WIFI_TX_PERFORMANCE_RATE = "wifi_tx_performance_rate";
    
    public static final String COLUMN_NAME_WIFI_RX_PERFORMANCE_RATE = "wifi_rx_performance_rate";
    
    public static final String COLUMN_NAME_WIFI_GATEWAY_ADDRESS = "wifi_gateway_address";
    
    public static final String COLUMN_NAME_WIFI_INTERNET_SERVICE_PROVIDER = "wifi_internet_service_provider";
    
    public static final String COLUMN_NAME_WIFI_HIDDEN_SSID = "wifi_hidden_ssid";
    
    public static final String COLUMN_NAME_WIFI_TIMESTAMP = "wifi_timestamp";

    /**
     * Enforce non instantiation.
     */
    private WiFiDatabaseNaming() {

    }
}
