package com.v3d.equalcore.external.manager.alerting.rule;

/**
 * Represent an alert rule.
 */
public interface EQAlertRule<T> extends EQAlertRuleBase<T> {
	
	// ==================================================================
	// 						PUBLIC METHODS
	// ==================================================================
	
	/**
	 * Get the threshold used when reaching the alert
	 * @return threshold used
	 */
	T getUsedValue();
	
}
