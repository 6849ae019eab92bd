/*
 * Holder that bundles a voice call KPI event with its timestamp, Wi-Fi KPI part, voice-over-data
 * type and Wi-Fi calling preferences. Every field is final and has one getter, and toString prints
 * all five. Nothing is validated, so any reference field may be null.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.VoiceOverDataType;

public class VoiceCallEventWrapper {

    public final long mTimestamp;
    public final EQKpiEventInterface mKpiEventInterface;
    public final EQWiFiKpiPart mWiFiKpiPart;

    public final VoiceOverDataType mVoiceOverDataType;
    public final WifiCallingPreferences mVoiceUserSettings;



    /**
     * Constructor.
     * @param timestamp Timestamp
     * @param kpiEventInterface {@link EQKpiEventInterface}
     * @param voiceOverDataType {@link VoiceOverDataType}
     * @param wiFiKpiPart {@link EQWiFiKpiPart}
     */
     public VoiceCallEventWrapper(long timestamp, EQKpiEventInterface kpiEventInterface, EQWiFiKpiPart wiFiKpiPart, VoiceOverDataType voiceOverDataType, WifiCallingPreferences voiceUserSettings) {
        // Arguments are stored as given, with no copying or null checks. In the argument list the
        // Wi-Fi part comes third and the voice-over-data type fourth.
        mTimestamp = timestamp;
        mKpiEventInterface = kpiEventInterface;
         mWiFiKpiPart = wiFiKpiPart;
         mVoiceOverDataType = voiceOverDataType;
         mVoiceUserSettings = voiceUserSettings;
    }

    public EQKpiEventInterface getKpiEvent() {
        return mKpiEventInterface;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public VoiceOverDataType getOverDataType() {
        return mVoiceOverDataType;
    }

    public WifiCallingPreferences getUserSettings() {
        return mVoiceUserSettings;
    }

    public EQWiFiKpiPart getWifiKpiPart() {
        return mWiFiKpiPart;
    }



    @Override
    public String toString() {
        // Prints the voice-over-data type before the event and the Wi-Fi part, which is not the
        // order in which the fields are declared.
        return "VoiceCallEventWrapper{" +
                "mTimestamp=" + mTimestamp +
                ", mVoiceOverDataType=" + mVoiceOverDataType +
                ", mKpiEventInterface=" + mKpiEventInterface +
                ", mWiFiKpiPart=" + mWiFiKpiPart +
                ", mVoiceUserSettings=" + mVoiceUserSettings +
                '}';
    }
}
