package com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata.enums;

/**
 * The VoLTE setting (system setting voicecall_type indexes it).
 */
public enum VoLteUserPreference {
    /**
     * Ordinals: ENABLED 0, DISABLED 1, NOT_AVAILABLE 2. The setting value indexes them, so keep
     * this order.
     */
    ENABLED,
    DISABLED,
    NOT_AVAILABLE;
}
