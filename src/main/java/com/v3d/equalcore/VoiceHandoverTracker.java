package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.enums.EQNetworkType;
import com.v3d.equalcore.internal.kpi.part.EQNetworkKpiPart;
import com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.VoiceOverDataType;

/**
 *  Handover tracker. keep the stats up to date and pass the stats to the KPI when the cycle
 *  asks for it.
 */
public class VoiceHandoverTracker  {

  // INTERNALS
  public final EQNetworkKpiPart networkPart;

  public EQNetworkType currentNetworkType = null;
  private VoiceOverDataType currentVoiceOverDataType = null;
  public KpiProviderHost provider;

  /**
   * Constructor.
   */
  public VoiceHandoverTracker(KpiProviderHost provider, EQNetworkKpiPart networkPart) {
    // Store reference
    this.networkPart = networkPart;
    this.provider = provider;
  }

  /**
   * Stop cycle handover. Take last voice call network change as event if is set.
   */
  public void stopCollectingHandOvers() {
    EQLog.v("V3D-EQ-VOICE-SLM", "stopCollectingHandOvers()");

    // Create an event for the last network type if set
    if (null != currentNetworkType) {
      recordEvent( currentVoiceOverDataType == VoiceOverDataType.VOWIFI ? EQNetworkType.WIFI : currentNetworkType, System.currentTimeMillis());
    }

    // Compute time values
    networkPart.computeTimeValues();
  }

  public final void recordEvent( EQNetworkType networkType, long timestamp) {
    // Add event
    networkPart.addEvent( networkType, networkType, timestamp);
  }

  public void onVoiceOverChange( VoiceOverDataType voiceOverDataType, EQNetworkType networkType, long timestamp) {
    // The real network type is kept, although VoWiFi events are recorded as WIFI.
    currentNetworkType = networkType;
    currentVoiceOverDataType = voiceOverDataType;
    if (voiceOverDataType == VoiceOverDataType.VOWIFI) {
      //  VOWIFI handoff is recorded as WIFI
      recordEvent( EQNetworkType.WIFI, timestamp);
    } else {
      recordEvent( networkType, timestamp);
    }
  }
}
