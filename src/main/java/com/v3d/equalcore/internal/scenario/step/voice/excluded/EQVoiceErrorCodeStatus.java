package com.v3d.equalcore.internal.scenario.step.voice.excluded;

/**
 * How a call's end code is classified.
 */
public enum EQVoiceErrorCodeStatus {
    CODE_UNKNOWN,
    CODE_NORMAL,
    CODE_ERROR;
}
