package com.v3d.equalcore.external.manager.result.enums;

/**
 * Whether a hands-free use happened during a voice call; ordinal equals the mapper's code.
 */
public enum HandsFreeVoiceStatus {
    /**
     * DURING_VOICE_CALL is code 2. New values go at the end.
     */
    UNKNOWN, WITHOUT_VOICE_CALL, DURING_VOICE_CALL
}
