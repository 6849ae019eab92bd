package com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.enums;

/**
 * The wifi calling preference (global setting wifi_call_preferred indexes it).
 */
public enum WifiCallingOptionUserPreference {
    /**
     * Ordinals: WIFI_PREFERRED 0, CELLULAR_PREFERRED 1, WIFI_ONLY 2. Keep this order for the
     * setting.
     */
    WIFI_PREFERRED,
    CELLULAR_PREFERRED,
    WIFI_ONLY,
    NOT_AVAILABLE;
}
