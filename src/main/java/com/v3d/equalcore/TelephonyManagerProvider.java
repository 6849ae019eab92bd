/*
 * Chooses the telephony manager for a SIM slot. A secondary manager wins when present. Otherwise
 * the primary is used only for slot index 1 or a slot without SIM identifier.
 */
package com.v3d.equalcore;

import android.telephony.TelephonyManager;

public abstract class TelephonyManagerProvider<T, U> implements Mapper<T, U> {

        public TelephonyManager getTelephonyManager(SimSlotInfo simSlotInfo) {
                TelephonyManager telephonyManager = simSlotInfo.getSecondaryTelephonyManager();
                if (telephonyManager == null) {
                    // For example, slot 0 with an identifier and no secondary manager gets null.
                    if (simSlotInfo.getSlotIndex() == 1 || simSlotInfo.getSimIdentifier() == null) {
                        telephonyManager = simSlotInfo.getTelephonyManager();
                    } else {
                        telephonyManager = null;
                    }
                }
                return telephonyManager;
        }


}
