/*
 * Holds three user preference values for Wi-Fi calling option, Wi-Fi calling and VoLTE, all set
 * once in the constructor.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.enums.VoLteUserPreference;
import com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.enums.WifiCallingOptionUserPreference;
import com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.enums.WifiCallingUserPreference;

/**
 * Only the VoLTE value has a getter. The other two are read through their public final fields.
 */
public class WifiCallingPreferences {
    public final WifiCallingOptionUserPreference wifiCallingOption;
    public final WifiCallingUserPreference wifiCalling;
    public final VoLteUserPreference voLte;

    /**
     * Nothing here checks for null, so any of the three values may be null if the caller passes
     * one.
     */
    public WifiCallingPreferences(WifiCallingOptionUserPreference wifiCallingOption, WifiCallingUserPreference wifiCalling, VoLteUserPreference voLte) {
        this.wifiCallingOption = wifiCallingOption;
        this.wifiCalling = wifiCalling;
        this.voLte = voLte;
    }

    public VoLteUserPreference getVoLtePreference() {
        return this.voLte;
    }
}
