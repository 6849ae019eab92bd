package com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.enums;

/**
 * The wifi calling setting (global setting wifi_call_enable indexes it).
 */
public enum WifiCallingUserPreference {
    /**
     * Ordinals: DISABLED 0, ENABLED 1, NOT_AVAILABLE 2. Keep this order for the setting.
     */
    DISABLED,
    ENABLED,
    NOT_AVAILABLE;
}
