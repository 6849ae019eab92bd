package com.v3d.equalcore.internal.provider.impl.voice.utils;

/**
 * States of a voice call as the call monitoring sees them.
 */
public enum VoiceCallState {
    UNKNOWN,
    IDLE,
    DIAL,
    ALERT,
    INCOME,
    ACTIVE,
    HOLD,
    OFFHOOK,
    TIMEOUT_IDLE;
}
