package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.EQManagerInterface;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;

import java.util.Date;

/**
 * Handles the storage of results per service and collection mode.
 */
public interface ResultStorageManager extends EQManagerInterface {
	
	/**
	 * Method used to enable the storage of results for the given services
	 * @param eqServiceMode collection mode concerned
	 * @param eqService the services concerned
	 */
	void setEnabled(EQServiceMode eqServiceMode, EQService... eqService);

	/**
	 * Method used to know if storage is activated for a given service
	 * @param eqServiceMode collection mode concerned
	 * @param eqService the service concerned
	 * @return true if storage is enabled
	 */
	boolean isEnabled(EQServiceMode eqServiceMode, EQService eqService);

	/**
	 * Method use to get the maximum storage time
	 * @return the max storage time
	 */
	int getMaxStorageTime();

	/**
	 * Method use to set the maximum storage time
	 * @param maxStorageTime the max time of storage
	 */
	void setMaxStorageTime(int maxStorageTime);
	
	/**
	 * Method use to get the minimum size to reserve on the device
	 * @return the min storage size
	 */
	int getMinStorageSize();

	/**
	 * Method use to set the minimum size to reserve on the device
	 * @param minStorageSize the min size of storage
	 */
	void setMinStorageSize(int minStorageSize);

	/**
	 * Method use to get the percentage to reserve on the device
	 * @return the min percentage storage
	 */
	int getMinStoragePercentage();
	
	/**
	 * Method use to set the percentage to reserve on the device
	 * @param minStoragePercentage the  min percentage storage
	 */
	void setMinStoragePercentage(int minStoragePercentage);
	
	/**
	 * Check if event is activated to store event
	 * @param id ID of the event to check
	 * @return TRUE if is enabled
	 */
	boolean isEventEnable(int id);

	/**
	 * Delete stored results of a service according to a date
	 * @param mode service collection mode
	 * @param service service concerned
	 * @param startTime date limit
	 */
	void clearResults(EQServiceMode mode, EQService service, Date startTime);

	/**
	 * Delete stored results according to a date
	 * @param date date limit
	 */
	void clearResults(Date date);

	/**
	 * Delete all stored results
	 */
	void clearResults();

	/**
	 * Delete stored all the results of a particular service
	 * @param mode service collection mode
	 * @param service service concerned
	 */
	void clearResults(EQServiceMode mode, EQService service);
}
