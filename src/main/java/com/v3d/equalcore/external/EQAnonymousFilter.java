package com.v3d.equalcore.external;

/**
 * Identifiers that the agent may have to anonymise; crosses the binder by ordinal.
 */
public enum EQAnonymousFilter {
    /**
     * Crosses the binder by ordinal: append new values at the end and never reorder.
     */
    ADVERTISING_ID, BSSID, IMEI, IMSI, IP_PRIVATE, IP_PUBLIC, MSISDN, PHONE_NUMBER, SHORT_CODE, SSID, UID, WIFI_DEVICE_MAC_ADDRESS
}
