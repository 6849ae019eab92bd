/*
 * Maps a SIM slot input to the system's default data subscription id. The slot is cast but never
 * read, so every slot gets the same id.
 */
package com.v3d.equalcore;

import android.telephony.SubscriptionManager;

/**
 * Provides the default data subscription id.
 */
public class DefaultSubscriptionIdProvider extends TelephonyManagerProvider {

    @Override
    public Object map(Object input) {
        return getDefaultDataSubscriptionId((SimSlotInfo) input);
    }

    public Integer getDefaultDataSubscriptionId(SimSlotInfo simSlotInfo) {
        return SubscriptionManager.getDefaultDataSubscriptionId();
    }
}
