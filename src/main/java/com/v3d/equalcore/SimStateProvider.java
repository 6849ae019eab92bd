/*
 * Maps a SimSlotInfo to the SIM state of the TelephonyManager that TelephonyManagerProvider
 * resolves for that slot. Through map(), it can be used wherever the parent's generic mapping is
 * expected.
 */
package com.v3d.equalcore;

import android.telephony.TelephonyManager;

public class SimStateProvider extends TelephonyManagerProvider {
    @Override
    public Object map(Object value) {
        // value must be a SimSlotInfo; anything else throws ClassCastException.
        return getSimState((SimSlotInfo) value);
    }

    public Integer getSimState(SimSlotInfo slotInfo) {
        TelephonyManager manager = getTelephonyManager(slotInfo);
        // Null when no TelephonyManager is available for the slot, as distinct from a reported SIM
        // state.
        return manager != null ? manager.getSimState() : null;
    }
}
