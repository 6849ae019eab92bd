/*
 * Ignores the slot passed to map and returns the device-wide default voice subscription id, which
 * is SubscriptionManager.INVALID_SUBSCRIPTION_ID when no default is set.
 */
package com.v3d.equalcore;

import android.telephony.SubscriptionManager;

public class DefaultVoiceSubscriptionProvider extends TelephonyManagerProvider<SimSlotInfo, Integer> {
    @Override
    public Integer map(SimSlotInfo simSlotInfo) {
        return getDefaultVoiceSubscriptionId(simSlotInfo);
    }

    public Integer getDefaultVoiceSubscriptionId(SimSlotInfo simSlotInfo) {
        return SubscriptionManager.getDefaultVoiceSubscriptionId();
    }
}
