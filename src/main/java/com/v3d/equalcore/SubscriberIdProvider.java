/*
 * Reads the subscriber id for one SIM slot through the TelephonyManager that the base class
 * resolves for that slot.
 */
package com.v3d.equalcore;

import android.telephony.TelephonyManager;

/**
 * Get the subscriber id
 */
public class SubscriberIdProvider extends TelephonyManagerProvider {

    @Override
    public Object map(Object simSlotInfo) {
        // The argument must be a SimSlotInfo; any other type throws ClassCastException here,
        // before the guarded block runs.
        return getSubscriberId((SimSlotInfo) simSlotInfo);
    }

    public String getSubscriberId(SimSlotInfo simSlotInfo)
    {
        String subscriberId = null;
        TelephonyManager tm = null;
        // Every exception is swallowed, so null means either that no manager was found or that the
        // read failed.
        try
        {
            tm = getTelephonyManager(simSlotInfo);
            if (tm != null)
            {
                subscriberId = tm.getSubscriberId();
            }
        }
        catch (Exception ex)
        {
            // nothing to do
        }
        return subscriberId;
    }
}
