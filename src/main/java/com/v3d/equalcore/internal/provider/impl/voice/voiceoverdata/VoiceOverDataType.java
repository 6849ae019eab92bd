package com.v3d.equalcore.internal.provider.impl.voice.voiceoverdata;

/**
 * The bearer a voice call goes over.
 */
public enum VoiceOverDataType {
    CIRCUIT_CALL,
    VOLTE,
    VOWIFI;
}
