/*
 * Derives IMS, VoLTE and Wi-Fi calling states from TelephonyInternals, each of whose queries may
 * return null when the platform gives no answer, and treats null as false.
 */
package com.v3d.equalcore;

import android.telephony.TelephonyManager;

public class ImsSupportChecker {

    public final TelephonyInternals telephony;
    public final boolean imsSupported;

    public ImsSupportChecker(TelephonyManager telephony) {
        this(new TelephonyInternals(telephony));
    }

    public ImsSupportChecker(TelephonyInternals telephony) {
        this.telephony = telephony;
        // Support is computed once here and cached, and isImsSupported returns this value without
        // querying again.
        this.imsSupported = hasImsSupport();
    }

    /**
     * Support means the platform answers, not that the answers are true. At least one IMS query
     * and one VoLTE query must return non-null, even if the value is false.
     */
    public final boolean hasImsSupport() {
        return (telephony.isImsCall()               != null ||
                telephony.isCurrentCallImsDetected() != null ||
                telephony.isImsRegistered()          != null) &&
                (
                        telephony.isVolteAvailable()     != null ||
                                telephony.isVolteImsRegistered() != null);
    }

    /**
     * -1 stands for an unknown feature.
     */
    public int getRegisteredFeature() {
        Integer feature = telephony.getImsRegisteredFeature();
        return feature != null ? feature : -1;
    }

    /**
     * A true isImsCall returns early. Otherwise, current-call detection or registration being true
     * is enough.
     */
    public boolean isImsActive() {
        Boolean isImsCall = telephony.isImsCall();
        if (isImsCall != null && isImsCall) {
            return true;
        }

        Boolean isCurrentCallImsDetected = telephony.isCurrentCallImsDetected();
        Boolean isImsRegistered = telephony.isImsRegistered();
        return (isCurrentCallImsDetected != null && isCurrentCallImsDetected) ||
            (isImsRegistered != null && isImsRegistered);
    }

    public boolean isImsSupported() {
        return imsSupported;
    }

    /**
     * The first non-null answer wins even when it is false, so an available value of false skips
     * the registration check.
     */
    public boolean isVolteEnabled() {
        Boolean isVolteAvailable = telephony.isVolteAvailable();
        if (isVolteAvailable != null) {
            return isVolteAvailable;
        }

        Boolean isVolteRegistered = telephony.isVolteImsRegistered();
        if (isVolteRegistered != null) {
            return isVolteRegistered;
        }

        return false;
    }

    public boolean isWifiCallingEnabled() {
        Boolean isVoWiFiAvailable = telephony.isWifiCallingAvailable();
        return isVoWiFiAvailable != null ? isVoWiFiAvailable : false;
    }
}
