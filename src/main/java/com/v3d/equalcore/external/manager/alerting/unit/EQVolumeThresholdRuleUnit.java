package com.v3d.equalcore.external.manager.alerting.unit;

/**
 * Object that contain every unit available for the volume rule
 */
public interface EQVolumeThresholdRuleUnit {

    /** MEGA BYTE unit type */
    public static final int MegaByte = 1;
    
    /** GIGA BYTE unit type */
    public static final int GigaByte = 2;
    
}
