/*
 * Maps a SimSlotInfo to the operator code its TelephonyManager reports, or null when no
 * TelephonyManager is found for that slot; map casts its argument, so any other type throws
 * ClassCastException.
 */
package com.v3d.equalcore;

import android.telephony.TelephonyManager;

public class SimOperatorReader
  extends TelephonyManagerProvider
{
  @Override
  public Object map(Object paramObject)
  {
    return readSimOperator((SimSlotInfo)paramObject);
  }
  
  public String readSimOperator(SimSlotInfo paramSimSlotInfo)
  {
    TelephonyManager localTelephonyManager = getTelephonyManager(paramSimSlotInfo);
    if (localTelephonyManager != null) {
      return localTelephonyManager.getSimOperator();
    }
    return null;
  }
}
