package com.v3d.equalcore.internal.handsfreedetection.enums;

/**
 * Whether a voice kit was detected during a call.
 */
public enum HandsFreeVoiceKit {
    UNKNOWN,
    NO_KIT,
    KIT_DETECTED;
}
