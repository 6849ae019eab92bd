package com.v3d.equalcore.external;

/**
 * <p>This class contains constants used for KPI parsing in equal one</p>
 */
public class EQKpiKeyConstants {
    /**
     * IMEI String MOPI Id
     */
    public static final String DEVICE_IMEI = "INF305";

    /**
     * MSISDN String MOPI Id
     */
    public static final String SIM_MSISDN = "SIM006";
}
