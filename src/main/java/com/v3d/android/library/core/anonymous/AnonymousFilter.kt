package com.v3d.android.library.core.anonymous

/**
 * Define every anonymous filter used by [KpiAnonymousFilter] to decide if anonymous is applied
 */
enum class AnonymousFilter {

    /* Wifi info Part*/
    /**
     * BSSID
     */
    BSSID,

    /**
     * SSID
     */
    SSID,

    /* IP info part */
    /**
     * Public ip
     */
    IP_PUBLIC,

    /**
     * Private ip
     */
    IP_PRIVATE,

    /* Phone info part */
    /**
     * Phone Number
     */
    PHONE_NUMBER,

    /**
     * Short Code
     */
    SHORT_CODE,

    /**
     * IMSI
     */
    IMSI,

    /**
     * MSISDN
     */
    MSISDN,

    /**
     * UID
     */
    UID,

    /**
     * IMEI
     */
    IMEI,

    /**
     * WIFI DEVICE MAC ADDRESS
     */
    WIFI_DEVICE_MAC_ADDRESS,

    /**
     * ADVERTISING ID KEY
     */
    ADVERTISING_ID
}
