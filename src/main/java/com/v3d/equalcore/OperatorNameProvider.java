/*
 * Maps a SIM slot to the network operator name reported by the telephony manager chosen for that
 * slot, or null when no manager applies.
 */
package com.v3d.equalcore;

import android.telephony.TelephonyManager;

/**
 * Give operator name from sim identification
 *
 *
 */
public class OperatorNameProvider extends TelephonyManagerProvider {

    @Override
    public Object map(Object obj) {
        return getOperatorName((SimSlotInfo) obj);
    }

    public String getOperatorName(SimSlotInfo simSlotInfo) {
        TelephonyManager telephonyManager = getTelephonyManager(simSlotInfo);
        if (telephonyManager != null) {
            return telephonyManager.getNetworkOperatorName();
        }
        return null;
    }

}
