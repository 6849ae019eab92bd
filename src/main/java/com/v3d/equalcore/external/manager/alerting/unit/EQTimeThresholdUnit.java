package com.v3d.equalcore.external.manager.alerting.unit;

/**
 * Object that contain every unit available for the time rule
 */
public interface EQTimeThresholdUnit {
	
	/** MINUTE unit type */
	int MINUTE = 1;
	
	/** HOUR unit type */
	int HOUR = 2;

}
