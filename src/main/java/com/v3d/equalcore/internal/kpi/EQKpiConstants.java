package com.v3d.equalcore.internal.kpi;

/**
 * Contains table names for KPI storage
 *
 * <p><br>
 * <b>FOR INTERNAL USE ONLY - NOT FOR EXTERNAL UTILIZATION </b> <br>
 * <br>
 */
public class EQKpiConstants {

  // ************************************************************************************
  //  [SECTION] Table Name Constants
  // ************************************************************************************

  /** Table name for custom kpi part */
  public static final String CUSTOM_TABLE_NAME = "custom_kpipart";

  /** Table name for technology kpi part */
  public static final String TECHNOLOGY_TABLE_NAME = "technology_kpipart";

  /** Table name for connection kpi part table */
  public static final String CONNECTION_PART_TABLE_NAME = "connection_kpipart";

  /** Table name for Beacon part table */
  public static final String BEACON_PART_TABLE_NAME = "beacon_kpipart";

  /** Table name for Activity part table */
  public static final String ACTIVITY_TABLE_NAME = "activity_kpipart";

  /** Table name for IP Address part table */
  public static final String IP_ADDRESS_PART_TABLE_NAME = "ipaddress_kpipart";

  /** Table name for Gateway part table */
  public static final String GATEWAY_PART_TABLE_NAME = "gateway_kpipart";

  /** Table name for Scoring KPI table */
  public static final String SCORING_KPI_TABLE_NAME = "scoring_kpi";

  /** Table name for Radio KPI Part */
  public static final String RADIO_TABLE_NAME = "radio_kpipart";

  /** Table name for Radio KPI Part Extended */
  public static final String RADIO_EXT_TABLE_NAME = "new_radio_kpipart";

  /** Table name for NetStat KPI Part */
  public static final String NETSTAT_PART_TABLE_NAME = "netstat_kpipart";

  /** Table name for NetStat WEB KPI Part */
  public static final String WEB_PART_TABLE_NAME = "web_kpipart";

  /** Table name for GPS KPI Part */
  public static final String GPS_TABLE_NAME = "gps_kpipart";

  /** Table name for SIM KPI Part */
  public static final String SIM_TABLE_NAME = "sim_kpipart";

  /** Table name for APPLICATION KPI Part */
  public static final String APPLICATION_PART_TABLE_NAME = "application_kpipart";

  /** Table name for PING KPI Part */
  public static final String PING_PART_TABLE_NAME = "ping_kpipart";

  /** Table name for SCREEN KPI Part */
  public static final String SCREEN_PART_TABLE_NAME = "screen_kpipart";

  /** Table name for VIDEO KPI Part */
  public static final String VIDEO_PART_TABLE_NAME = "video_kpipart";

  /** Table name for WIFI KPI Part */
  public static final String WIFI_TABLE_NAME = "wifi_kpipart";

  /** Table name for Shooter KPI Part */
  public static final String SHOOTER_PART_TABLE_NAME = "shooter_kpipart";

  /** Table name for Shooter UDP KPI Part */
  public static final String SHOOTER_UDP_PART_TABLE_NAME = "shooter_udp_kpipart";

  /** Table name for Handsfree KPI Part */
  public static final String HANDSFREE_PART_TABLE_NAME = "handsfree_kpipart";

  /** Table name for Shooter KPI */
  public static final String SHOOTER_KPI_TABLE_NAME = "shooter_kpi";

  /** Table name for Device KPI Part */
  public static final String DEVICE_PART_TABLE_NAME = "device_kpipart";

  /** Table name for FTP KPI Part */
  public static final String FTP_PART_TABLE_NAME = "ftp_kpipart";

  /** Table name for HTTP KPI Part */
  public static final String HTTP_PART_TABLE_NAME = "http_kpipart";

  /** Table name for HTTP Percentile KPI Part */
  public static final String HTTP_PERCENTILE_TABLE_NAME = "http_percentiles";

  /** Table name for Voice KPI Part */
  public static final String VOICE_PART_TABLE_NAME = "voice_kpipart";

  /** Table name for Network KPI Part */
  public static final String NETWORK_PART_TABLE_NAME = "network_kpipart";

  /** Table name for Comlink KPI Part */
  public static final String COMLINK_PART_TABLE_NAME = "comlink_kpipart";

  /** Table name for ISHO KPI Part */
  public static final String ISHO_PART_TABLE_NAME = "isho_kpipart";

  /** Table name for Battery KPI Part */
  public static final String BATTERY_TABLE_NAME = "battery_kpipart";

  /** Table name for Data APP KPI Part */
  public static final String DATA_APP_PART_TABLE_NAME = "data_app_kpipart";

  /** Table name for App Volume */
  public static final String APP_VOL_PART_TABLE_NAME = "applicationstatistics_kpipart";

  /** Table name for Percentiles */
  public static final String PERCENTILES_TABLE_NAME = "percentiles";

  /** Table name for Video quality percentile */
  public static final String PERCENTILES_VIDEO_QUALITY_TABLE_NAME = "video_quality_percentiles";

  /** Table name for PING KPI */
  public static final String PING_TABLE_NAME = "ping_kpi";

  /** Table name for WIFI ACCESS_POINTS KPI Part */
  public static final String WIFI_ACCESS_POINTS_TABLE_NAME = "wifi_access_points_kpipart";

  /** Table name for TBM KPI Part */
  public static final String TBM_PART_TABLE_NAME = "tbm_kpipart";

  /** Table name for Device Information */
  public static final String DEVICE_INFORMATION_TABLE_NAME = "DeviceInformation";

  /** Table name for Event quetionnaire KPI */
  public static final String EVENT_QUETIONNAIRE_PART_TABLE_NAME = "event_questionnaire_kpipart";
}
