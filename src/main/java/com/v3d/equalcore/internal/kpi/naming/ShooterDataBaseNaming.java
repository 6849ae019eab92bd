package com.v3d.equalcore.internal.kpi.naming;

/**
 * Database naming of Shooter part KPI.
 *
 */
public final class ShooterDataBaseNaming {

    /**
     * Shooter KPI table name.
     */
    public static final String TABLE_NAME = "shooter_kpi";

    /**
     * Shooter KPI table column name : FIELD_ID.
     */
    public static final String FIELD_ID = "shooter_id";

    /**
     * Shooter KPI table column name.
     */
    public static final String COLUMN_NAME_SHOOTER_KPI_PART = "shooter_kpipart";

    /**
     * Shooter KPI table column name.
     */
    public static final String COLUMN_NAME_SHOOTER_UDP_KPI_PART = "shooter_udp_kpipart";

    /**
     * Shooter IP address table column name.
     */
    public static final String COLUMN_NAME_SHOOTER_IP_KPI_PART = "shooter_ip_address_kpipart";

    /**
     * Shooter WiFi AP table column name.
     */
    public static final String COLUMN_NAME_SHOOTER_WIFI_AP_KPI_PART = "shooter_wifi_ap_kpipart";

    /**
     * Shooter WiFi beacon table column name.
     */
    public static final String COLUMN_NAME_SHOOTER_WIFI_BEACON = "shooter_wifi_beacon";

    /**
     * Shooter WiFi AP table column name.
     */
    public static final String COLUMN_NAME_SHOOTER_WIFI_AP_KPI_PART_END = "shooter_wifi_ap_kpipart_end";

    /**
     * Shooter UDP table Column name.
     */
    public static final String COLUMN_NAME_SHOOTER_UDP_THROUGHPUT_MAX = "shooter_udp_throughput_max";

    /**
     * Shooter UDP Table column name.
     */
    public static final String COLUMN_NAME_SHOOTER_UDP_THEORETICAL_THROUGHPUT = "shooter_udp_max_theoretical_throughput";

    /**
     * Shooter UDP Table column name.
     */
    public static final String COLUMN_NAME_SHOOTER_UDP_NB_SERVERS = "shooter_udp_number_of_servers";

    /**
     * Shooter UDP Table column name.
     */
    public static final String COLUMN_NAME_SHOOTER_UDP_NB_SELECTED_SERVERS = "shooter_udp_number_of_selected_servers";

    /**
     * Shooter UDP Table column name.
     */
    public static final String COLUMN_NAME_SHOOTER_UDP_NB_USED_SERVERS = "shooter_udp_number_of_used_servers";

    /**
     * Shooter UDP Table column name.
     */
    public static final String COLUMN_NAME_SHOOTER_UDP_MAX_THROUGHPUT_REACHED = "shooter_udp_max_throughput_reached";

    /**
     * Shooter UDP Table column name.
     */
    public static final String COLUMN_NAME_SHOOTER_UDP_MULTI_SERVER_LIST = "shooter_udp_multi_server_list";


    /**
     * Enforce non instantiation.
     */
    private ShooterDataBaseNaming() {

    }
}
