/*
 * Reads the line-1 phone number for a SIM slot through that slot's TelephonyManager, yielding null
 * when no manager is available for the slot.
 */
package com.v3d.equalcore;

import android.telephony.TelephonyManager;

/**
 * Returns the Line1Number of a specific SIM
 * */
public class Line1NumberReader extends TelephonyManagerProvider {

    @Override
    public Object map(Object data) {
        return getPhoneNumber((SimSlotInfo) data);
    }

    public String getPhoneNumber(SimSlotInfo slot) {
        TelephonyManager telephonyManager = getTelephonyManager(slot);
        return telephonyManager != null ? telephonyManager.getLine1Number() : null;
    }
}
