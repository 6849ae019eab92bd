package com.v3d.equalcore.internal.kpi.naming;

/**
 * Database naming of Scoring part KPI.
 *
 */
public final class ScoringDataBaseNaming {

    /**
     * Scoring KPI table name.
     */
    public static final String TABLE_NAME = "scoring_kpi";

    /**
     * Scoring KPI table column name : FIELD_ID.
     */
    public static final String FIELD_ID = "scoring_id";

    /**
     * Scoring KPI table column name.
     */
    public static final String COLUMN_NAME_SCORING_KPI_PART = "scoring_kpipart";

    /**
     * Scoring IP address table column name.
     */
    public static final String COLUMN_NAME_SCORING_IP_KPI_PART = "scoring_ip_address_kpipart";

    /**
     * Scoring WiFi beacon table column name.
     */
    public static final String COLUMN_NAME_SCORING_WIFI_BEACON = "scoring_wifi_beacon";

    /**
     * Scoring WiFi AP table column name.
     */
    public static final String COLUMN_NAME_SCORING_WIFI_AP_KPI_PART = "scoring_wifi_ap_kpipart";

    /**
     * Scoring WiFi AP table column name.
     */
    public static final String COLUMN_NAME_SCORING_WIFI_AP_KPI_PART_END = "scoring_wifi_ap_kpipart_end";

    /**
     * Enforce non instantiation.
     */
    private ScoringDataBaseNaming() {

    }
}
