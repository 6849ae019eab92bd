package com.v3d.equalcore.external.manager.result.enums;

/**
 * Audio route of a call; the ordinal equals the code of EnumMappers.handsFreeTypeToCode.
 */
public enum HandsFreeType {
    /**
     * The code equals the ordinal, for example SPEAKER is 4. Never reorder.
     */
    UNKNOWN, NONE, WIRED_HEADSET, BLUETOOTH_HEADSET, SPEAKER, BLUETOOTH_A2DP
}
