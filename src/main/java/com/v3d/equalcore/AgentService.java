package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.EQManagerInterface;

import com.v3d.equalcore.external.ClusterStatus;
import com.v3d.equalcore.external.EQAnonymousFilter;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.agentinformation.EQLicenseStateIdle;
import com.v3d.equalcore.external.manager.result.data.full.EQLiveData;
import com.v3d.equalcore.external.manager.result.enums.EQLiveDataEnum;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Service exposing commands to receive information on the agent.
 */
public interface AgentService extends EQManagerInterface {

    /**
    *  Provides the data collection status depending on the current configuration
    */
    boolean isServiceActive(EQServiceMode mode, EQService requestedService);

    /**
     * Provides the deployed agent version
     */
	String getAgentVersion();

    /**
     * Registers a callback under the given identifier
     */
	void registerCallback(String identifier, TaskCallback taskCallback);

	/**
	 * Adds a listener
	 */
	void addListener(ServerConfigurationListener listener);

	/**
	 * Removes a listener
	 */
	void removeListener(ServerConfigurationListener listener);

	/**
	 * Allows to enable location from global configuration (location)
	 * @param sourceService
	 * 		EQService
	 * @param mode
	 * 		EQServiceMode
	 * @return true if LocationService should be enabled, false otherwise
	 * 		Boolean
	 */
	boolean isLocationEnabledFromConfiguration(EQService sourceService, EQServiceMode mode);

	/**
     * Similar to {@link #isLocationEnabledFromConfiguration(EQService, EQServiceMode)}, but based on the global configuration
     */
	boolean isLocationEnabledFromGlobalConfiguration();

	/**
	 * Activates the battery protection
	 */
	 boolean activateBatteryProtection();

	/**
	 * Returns whether or not an automatic battery protection mechanism is enabled
	 */
	boolean isBatteryProtectionEnabled();

	/**
	 * Returns the battery threshold under which EQ's battery protection mode should activate itself
	 */
	int getBatteryProtectionLevel();

	/**
	 * Returns the delay before the battery protection mode automatically disables itself after the device has been charged again.
	 */
	int getBatteryProtectionDisableDelay();

	/**
	 * Sets the delay before the battery protection mode automatically disables itself after the device has been charged again.
	 */
	void setBatteryProtectionDisableDelay(int minutes);

	/**
	 * Returns the relative max size allowed to the spooler
	 */
	int getRelativeMaxSizeDefinedForSpooler();

	/**
	 * Returns the absolute max size allowed to the spooler
	 */
	int getAbsoluteMaxSizeDefinedForSpooler();

	/**
	 * Returns the max duration allowed to the spooler
	 */
	int getMaxDurationDefinedForSpooler();

	/**
	 * Allows to know if the battery protection mode is active
	 */
	boolean isBatteryProtectionActive();

	/**
	 * Returns whether the scheduling protection is currently active
	 */
	boolean isSchedulingProtectionActive();

	/**
	 * Allows to know if the roaming protection mode is active
	 */
	 boolean isRoamingProtectionActive();

	/**
	 * Allows to know if the roaming protection mode is enabled
	 */
	boolean isRoamingProtectionEnabled();

	/**
	 * Returns if the data collection is enabled in roaming mode
	 */
	boolean isReportDataEnabledInRoaming();

	/**
	 * Returns the configuration timestamp
	 */
	long getConfigurationTimestamp();

	/**
	 * Returns the EQ folder
	 */
	String getFolder();

	/**
	 *  Returns true only if agent is Idle.
	 */
	boolean isIdleDataCollect();

	/**
	 * Returns a unique identifier created by the EQ Agent
	 */
	String getDqaId();

	/**
	 * Returns whether data matching the given filters should be anonymous
	 */
	boolean shouldBeAnonymous(EQAnonymousFilter... filter);

	/**
	 * Returns the fields which are not anonymised
	 */
	List getAllFieldsNotAnonymised();

	/**
	 * Method to get the current <i>EQLiveData</i> for the requested types.
	 * @param typesOfLiveData
	 *          {@link EQLiveDataEnum} list. Represents the wished data to compute.
	 * @see EQLiveDataEnum
	 * @return an instance of EQLiveData containing the current live data information
	 */
    EQLiveData getCurrentConditions(EQLiveDataEnum... typesOfLiveData);

 	/**
 	 * This version of {@link #getCurrentConditions(EQLiveDataEnum...)} is used for live data linked with a SubscriptionId (e.g. Cellular Live Data).
 	 * @param subscriptionId
 	 *          Allow to get data for a specific SubscriptionId.
 	 * @param types
 	 *          {@link EQLiveDataEnum} list. Represents the wished data to compute.
     */
    EQLiveData getCurrentConditions(int subscriptionId, EQLiveDataEnum... types);

	/**
	 * Returns the chained tests of the scenario.
	 */
	ArrayList getScenarioChainedTests();

	/**
	 * Returns the agent license state status.
	 */
	EQLicenseStateIdle getLicenseStateIdle();

	/**
	 * Returns whether the license is active.
	 */
	boolean isLicenseActive();

	/**
	 * Returns the cluster id
	 */
	String getClusterId();

	/**
	 * Sets the cluster id
	 */
	void setClusterId(String clusterId);

	/**
	 * Returns the configuration id
	 */
	int getConfigurationId();

	/**
	 * Returns the cluster status
	 */
	ClusterStatus getClusterStatus();

	/**
	 * Allows to get the server URL
	 */
	URL getServerURL();

	/**
	 * Allows to get the download URL
	 */
	URL getDownloadUrlAgent();

	/**
	 * Returns the SMSC gateway number
	 */
	String getSMSCGatewayNumber();
}
