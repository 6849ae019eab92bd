package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkStatus;
import com.v3d.equalcore.external.manager.result.enums.EQWiFiStatus;
import com.v3d.equalcore.internal.scenario.doctor.RejectedReason;

/**
 * Apply the test when the device is not roaming, or if the device is in wifi if Wifi testing is
 * forced.
 */
@SuppressWarnings("WeakerAccess")
public class RoamingFilter implements ConfigMapper {

  private final boolean wifiRequired;

  /**
   * New instance of {@link RoamingFilter}.
   *
   * @param wifiRequired set to true if data testing should occur over WiFi.
   */
  public RoamingFilter(boolean wifiRequired) {
    this.wifiRequired = wifiRequired;
  }

  @Override
  public AcceptanceResult map(NetworkSnapshot networkSnapshot) {
    if (networkSnapshot.getNetworkStatus() == EQNetworkStatus.ROAMING
        || networkSnapshot.getNetworkStatus() == EQNetworkStatus.ROAMING_INTERNATIONAL) {
      // Roaming network -- accepted only if Wi-Fi testing is set and Wi-Fi is connected.
      if (wifiRequired) {
        // Roaming testing is allowed over Wi-Fi.
        if (networkSnapshot.getWifiStatus() == EQWiFiStatus.CONNECTED) {
          return AcceptanceResult.accepted();
        } else {
          return AcceptanceResult.rejected(RejectedReason.ROAMING_MODE_ENABLED);
        }
      } else {
        // Roaming testing is not allowed.
        return AcceptanceResult.rejected(RejectedReason.ROAMING_MODE_ENABLED);
      }
    }
    return AcceptanceResult.accepted();
  }
}
