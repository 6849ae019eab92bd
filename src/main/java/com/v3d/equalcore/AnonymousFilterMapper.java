/*
 * Converts between the library's internal AnonymousFilter enum and the public EQAnonymousFilter
 * enum, pairing constants of the same name in both directions. The two static methods mirror each
 * other, so a constant needs a case in both switches to round-trip.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.equalcore.external.EQAnonymousFilter;

/**
 * Tool class to map {@link EQAnonymousFilter} into {@link AnonymousFilter} and the contrary
 */
public abstract class AnonymousFilterMapper {

    /**
     * Switching on a null filter throws NullPointerException, as a Java switch does for any enum;
     * there is no null check here.
     */
    public static EQAnonymousFilter toExternal(AnonymousFilter filter) {
        switch (filter) {
            case ADVERTISING_ID:
                return EQAnonymousFilter.ADVERTISING_ID;
            case BSSID:
                return EQAnonymousFilter.BSSID;
            case IMEI:
                return EQAnonymousFilter.IMEI;
            case IMSI:
                return EQAnonymousFilter.IMSI;
            case IP_PRIVATE:
                return EQAnonymousFilter.IP_PRIVATE;
            case IP_PUBLIC:
                return EQAnonymousFilter.IP_PUBLIC;
            case MSISDN:
                return EQAnonymousFilter.MSISDN;
            case PHONE_NUMBER:
                return EQAnonymousFilter.PHONE_NUMBER;
            case SHORT_CODE:
                return EQAnonymousFilter.SHORT_CODE;
            case SSID:
                return EQAnonymousFilter.SSID;
            case UID:
                return EQAnonymousFilter.UID;
            case WIFI_DEVICE_MAC_ADDRESS:
                return EQAnonymousFilter.WIFI_DEVICE_MAC_ADDRESS;
        }
        // Any internal constant without a case above ends here, so callers must handle a null
        // result.
        return null;
    }

    /**
     * Inverse of toExternal for the same twelve constants: for example, IMSI maps to IMSI and back
     * again.
     */
    public static AnonymousFilter toInternal(EQAnonymousFilter filter) {
        switch (filter) {
            case ADVERTISING_ID:
                return AnonymousFilter.ADVERTISING_ID;
            case BSSID:
                return AnonymousFilter.BSSID;
            case IMEI:
                return AnonymousFilter.IMEI;
            case IMSI:
                return AnonymousFilter.IMSI;
            case IP_PRIVATE:
                return AnonymousFilter.IP_PRIVATE;
            case IP_PUBLIC:
                return AnonymousFilter.IP_PUBLIC;
            case MSISDN:
                return AnonymousFilter.MSISDN;
            case PHONE_NUMBER:
                return AnonymousFilter.PHONE_NUMBER;
            case SHORT_CODE:
                return AnonymousFilter.SHORT_CODE;
            case SSID:
                return AnonymousFilter.SSID;
            case UID:
                return AnonymousFilter.UID;
            case WIFI_DEVICE_MAC_ADDRESS:
                return AnonymousFilter.WIFI_DEVICE_MAC_ADDRESS;
        }
        // Same fallback as toExternal: an external constant with no case maps to null rather than
        // failing.
        return null;
    }
}
