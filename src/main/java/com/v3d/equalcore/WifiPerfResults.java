/*
 * Holds a raw, mutable map of time-to-service results and exposes it through EQWifiPerfResults.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.cube.EQWifiPerfResults;

import java.util.HashMap;
import java.util.Map;

/**
 * Storage for the time to service results
 *
 */
public class WifiPerfResults implements EQWifiPerfResults {

  public Map timeToServiceMap = new HashMap();

  @Override
  public Map getTimeToService() {
    // The field itself is returned, so any change a caller makes to the map shows up here.
    return timeToServiceMap;
  }
}
