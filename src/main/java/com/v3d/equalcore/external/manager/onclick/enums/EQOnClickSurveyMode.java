package com.v3d.equalcore.external.manager.onclick.enums;

/**
 * When an on-click scenario asks its survey; read from the configuration by ordinal.
 */
public enum EQOnClickSurveyMode {
    /**
     * This is the only constant, so any ordinal other than 0 has nothing to map to.
     */
    UNKNOWN
}
