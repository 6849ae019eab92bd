/*
 * Decides whether KPI data should be anonymized by combining a global on/off flag with a list of
 * field names that are exempt. The constructor maps each recognized field key to an
 * AnonymousFilter, and it logs and skips unknown keys. shouldBeAnonymous then checks the requested
 * filters against that list.
 */
package com.v3d.android.library.core.anonymous

import com.v3d.android.library.logger.EQLog

class KpiAnonymousFilter(private val anonymous: Boolean, filters: List<String> = emptyList()) {

    companion object {
        /**
         * IMSI KEY
         */
        const val FIELD_IMSI = "imsi"

        /**
         * SSID KEY
         */
        const val FIELD_SSID = "ssid"

        /**
         * BSSID KEY
         */
        const val FIELD_BSSID = "bssid"

        /**
         * IMEI KEY
         */
        const val FIELD_IMEI = "imei"

        /**
         * MSISDN KEY
         */

        const val FIELD_MSISDN = "msisdn"
        /**
         * UID KEY
         */
        const val FIELD_UID = "uid"

        /**
         * ADVERTISING ID KEY
         */
        const val FIELD_ADVERTISING_ID = "advertising_id"

        /**
         * WIFI MAC Address
         */
        const val FIELD_WIFI_DEVICE_MAC_ADDRESS = "wifi_device_mac_address"

        /* IP Part */
        /**
         * Private ip key
         */
        const val FIELD_IP_PRIVATE = "ip_private"

        /**
         * Public ip key
         */
        const val FIELD_IP_PUBLIC = "ip_public"

        /* Phone Part */
        /**
         * Phone Number
         */
        const val FIELD_PHONE_NUMBER = "phone_number"

        /**
         * Short Code
         */
        const val FIELD_SHORT_CODE = "short_code"
    }

    /**
     * Filled only in init. Duplicates in the input list are kept, which does not change lookups.
     */
    private val anonymousFilters = mutableListOf<AnonymousFilter>()

    /**
     * Keys are matched exactly, so differences in case or spacing fall through to the log branch.
     * For example, ["ssid", "foo"] yields [SSID] and one debug log for foo.
     */
    init {
        filters.forEach {
            when (it) {
                FIELD_IP_PRIVATE -> anonymousFilters.add(AnonymousFilter.IP_PRIVATE)
                FIELD_IP_PUBLIC -> anonymousFilters.add(AnonymousFilter.IP_PUBLIC)
                FIELD_MSISDN -> anonymousFilters.add(AnonymousFilter.MSISDN)
                FIELD_PHONE_NUMBER -> anonymousFilters.add(AnonymousFilter.PHONE_NUMBER)
                FIELD_UID -> anonymousFilters.add(AnonymousFilter.UID)
                FIELD_IMEI -> anonymousFilters.add(AnonymousFilter.IMEI)
                FIELD_IMSI -> anonymousFilters.add(AnonymousFilter.IMSI)
                FIELD_SSID -> anonymousFilters.add(AnonymousFilter.SSID)
                FIELD_BSSID -> anonymousFilters.add(AnonymousFilter.BSSID)
                FIELD_ADVERTISING_ID -> anonymousFilters.add(AnonymousFilter.ADVERTISING_ID)
                FIELD_WIFI_DEVICE_MAC_ADDRESS -> anonymousFilters.add(AnonymousFilter.WIFI_DEVICE_MAC_ADDRESS)
                FIELD_SHORT_CODE -> anonymousFilters.add(AnonymousFilter.SHORT_CODE)
                else -> EQLog.d("KpiAnonymousFilter", "$it is not a anonymous filter")
            }
        }
    }

    /**
     * Gets all the anonymous filters
     */
    fun getAnonymousFilters() = anonymousFilters.toList()

    /**
     * Tells if a list of anonymous filters should apply anonymous data
     *
     * @param filters filters to check
     */
    fun shouldBeAnonymous(@Suppress("TYPEALIAS_EXPANSION_DEPRECATION") vararg filters: AnonymousFilter): Boolean {
        // A filter found in the list cancels anonymization. With anonymous true and list [SSID],
        // shouldBeAnonymous(SSID, IMEI) returns false, while shouldBeAnonymous(IMEI) returns true.
        // When anonymous is false the list is ignored and false is returned, and an empty vararg
        // returns the flag unchanged.
        if(anonymous){
            for(filter in filters){
                // getAnonymousFilters copies the list on every call, so this check allocates once
                // per requested filter.
                if (getAnonymousFilters().contains(filter)){
                    return false
                }
            }
        }
        return anonymous
    }

}
