package com.v3d.equalcore.external.manager.alerting.rule;

import android.os.Parcelable;

/**
 * 
 * Base interface for alert rule
 */
public interface EQAlertRuleBase<T> extends Parcelable {

	// ==================================================================
	// 						PUBLIC METHODS
	// ==================================================================

    /**
     * Get the threshold in order to trigger the alert
     * @return threshold
     */
	T getValue();

    /**
     * Change the trigger threshold to reach the alert.
     * @param pValue : new threshold
     */
	void setValue(T pValue);
	
}
