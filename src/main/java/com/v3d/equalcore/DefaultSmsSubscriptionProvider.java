/*
 * Maps a SIM slot to the platform's default SMS subscription ID; the slot does not affect the
 * result.
 */
package com.v3d.equalcore;

import android.telephony.SubscriptionManager;

public class DefaultSmsSubscriptionProvider extends TelephonyManagerProvider {

  @Override
  public Object map(Object simSlot) {
    return getDefaultSmsSubscriptionId((SimSlotInfo) simSlot);
  }

  public Integer getDefaultSmsSubscriptionId(SimSlotInfo simSlot) {
    return SubscriptionManager.getDefaultSmsSubscriptionId();
  }
}
