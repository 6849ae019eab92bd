/*
 * Maps a SimSlotInfo to the phone slot count reported by the TelephonyManager resolved for it, or
 * to null when none is available.
 */
package com.v3d.equalcore;

import android.telephony.TelephonyManager;

public class PhoneCountReader extends TelephonyManagerProvider {
    @Override
    public Object map(Object input) {
        // Any other input type throws ClassCastException.
        SimSlotInfo simCount = (SimSlotInfo) input;
        return getPhoneCount(simCount);
    }

    public Integer getPhoneCount(SimSlotInfo simCount) {
        TelephonyManager telephonyManager = getTelephonyManager(simCount);
        if (telephonyManager != null) {
            return telephonyManager.getPhoneCount();
        } else {
            return null;
        }
    }
}
