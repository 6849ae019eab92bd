package com.v3d.equalcore.external.manager;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.ClusterStatus;
import com.v3d.equalcore.external.EQAnonymousFilter;
import com.v3d.equalcore.external.EQCouponListener;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.agentinformation.EQConfigurationListener;
import com.v3d.equalcore.external.manager.agentinformation.EQLicenseStateIdle;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickStepDetail;
import com.v3d.equalcore.external.manager.result.data.full.EQLiveData;
import com.v3d.equalcore.external.manager.result.enums.EQLiveDataEnum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** User API for getting information of the SDK in live */
public interface EQAgentInformationManager extends EQManagerInterface{
    // ##############################################################################################
    // SDK INFORMATION
    // ##############################################################################################

    /**
     * What is the current SDK version. The version contains the major, minor, the correction number and the letter
     *
     * @return current SDK Version
     */
    String getAgentVersion();

    // ##############################################################################################
    // LICENSE INFORMATION
    // ##############################################################################################

    /**
     * Is the MobileTracker SDK has a current license loaded
     *
     * @return true if it has a license active
     */
    boolean isLicenseActive();

    /**
     * Get the current idle license state
     *
     * @return current state
     */
    @NonNull EQLicenseStateIdle getLicenseStateIdle();

    // ##############################################################################################
    // SERVICES
    // ##############################################################################################


    @NonNull List<EQAnonymousFilter> getAllFieldsNotAnonymised();

    /**
     * Is an anonymisation of data is set. By anonymize fields, the collected data see them field
     * removed from the export data
     *
     * @param pNotAnonymizedFilter fields that can be remove
     * @return should the fields be removed
     */
    boolean shouldBeAnonymous(EQAnonymousFilter... pNotAnonymizedFilter);

    /**
     * Is the MobileTracker Location is enabled for all services
     * @return is the location enabled
     */
    boolean isLocationEnabledFromGlobalConfiguration();

    /**
     * Is the MobileTracker Location is enabled for the service in parameter
     * @param pService engine service to check
     * @param pMode goal of the service
     * @return is the location enabled for the service
     */
    boolean isLocationEnabledFromConfiguration(EQService pService, EQServiceMode pMode);

    /**
     * Check is the SDK is sending data in the roaming mod
     * @return true if it can send data when roaming is enabled
     */
    boolean isReportDataEnabledInRoaming();

    /**
     * Is the service active
     *
     * @param pServiceMode goal mode of the service
     * @param pService to test
     * @return is the service active
     */
    boolean isServiceActive(EQServiceMode pServiceMode, EQService pService);

    // ##############################################################################################
    // RUNNING AGENT STATE
    // ##############################################################################################

    /**
     * Get the current conditions for the requested information
     *
     * @param pInfos requested information
     * @return the live data
     */
    EQLiveData getCurrentConditions(EQLiveDataEnum... pInfos);

    /**
     * Get the current network observed for subscription pSubscriptionID: - LTE, 5G, 3G, 2G, WI_FI,
     * TETHERING,... - it also notifies if agent is in inactive_period mode
     *
     * @param pInfos requested information
     * @return network information by the specified subscription
     */
    EQLiveData getCurrentConditions(int pSubscriptionID, EQLiveDataEnum... pInfos);

    /**
     * Get the emulation step information
     *
     * @return chained test list
     */
    ArrayList<EQOnClickStepDetail> getScenarioChainedTests();

    /**
     * Force the online configutation with a specific sim card
     *
     * @param pConfListener Callback listener
     */
    void forceLicenseOnAppCare(EQConfigurationListener pConfListener);

    // ##############################################################################################
    // CONFIGURATION
    // ##############################################################################################


    /**
     * Update the configuration
     *
     * @param pConfListener Callback listener
     */
    void updateConfiguration(EQConfigurationListener pConfListener);

    /**
     * Get the current folder use by the library
     *
     * @return library folder
     */
    String getFolder();

    /**
     * Get the absolute max size of spooler file
     *
     * @return the max size defined in core
     */
    int getAbsoluteMaxSizeDefinedForSpooler();

    /**
     * Get the relative max size of spooler file
     *
     * @return the max size defined with the algorithm
     */
    int getRelativeMaxSizeDefinedForSpooler();

    /**
     * Get the max duration of spooler file
     *
     * @return the max duration defined in core
     */
    int getMaxDurationDefinedForSpooler();

    /**
     * Get the SMSC gateway number
     *
     * @return the gateway number or null
     */
    String getSMSCGatewayNumber();

    /**
     * Set the battery protection disable delay
     *
     * @param pDelay the delay
     */
    void setBatteryProtectionDisableDelay(int pDelay);

    /**
     * Get the battery protection disable delay
     *
     * @return the delay
     */
    int getBatteryProtectionDisableDelay();

    /**
     * Gets the configuration ID
     *
     * @return configuration ID
     */
    int getConfigurationId();

    /**
     * Get the timestamp for the configuration update
     *
     * @return the timestamp
     */
    long getConfigurationTimestamp();

    // ##############################################################################################
    // SERVER URL
    // ##############################################################################################

    /**
     * Get host server which receive the generated tracks
     *
     * @return server url
     */
    URL getServerURL();

    /**
     * Get the URL which get the laster agent
     *
     * @return new url agent
     */
    URL getDownloadUrlAgent();

    // ##############################################################################################
    // POWER SAVER
    // ##############################################################################################

    /** Constant returned by {@link #isIdleDataCollect()} when data collect is disabled */
    int IDLE_MODE_DATA_COLLECT_DISABLE = 0;

    /**
     * Constant returned by {@link #isIdleDataCollect()} when data collect is enabled for 'AppCare'
     */
    int IDLE_MODE_DATA_COLLECT_ACTIVE_ON_APP_CARE = 2;

    /**
     * Constant returned by {@link #isIdleDataCollect()} when data collect is enabled for
     * 'AppMonitoring'
     */
    int IDLE_MODE_DATA_COLLECT_ACTIVE_ON_APP_MONITORING = 1;

    /**
     * Mode used for the option {@link #isIdleDataCollect()}
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            // The @IntDef only allows these three values; the same constants are not in numeric
            // order, since APP_MONITORING is 1 and APP_CARE is 2, so nothing may assume the order
            // of declaration matches the values.
            IDLE_MODE_DATA_COLLECT_DISABLE,
            IDLE_MODE_DATA_COLLECT_ACTIVE_ON_APP_CARE,
            IDLE_MODE_DATA_COLLECT_ACTIVE_ON_APP_MONITORING,
    })
    @interface IdleModeDataCollect {
    }

    /**
     * Return whether the "Idle initialization mechanism" was activated or not
     *
     * @return whether the feature is on or not
     */
    boolean isIdleDataCollect();


    /**
     * Method to get the Cluster ID related to this installation of the SDK This parameter is mostly
     * automatically set but can be overridden for specific scenarios
     *
     * @return Cluster ID
     * @see #setClusterId(String)
     */
    @Nullable
    String getClusterId();

    /**
     * Method to set the Cluster ID This parameter will be stored locally and will never change
     * unless this method is called to override the parameter
     *
     * @param pClusterId Cluster ID
     * @see #getClusterId()
     */
    void setClusterId(@NonNull String pClusterId);

    /**
     * Method to get the DQA ID resolved for the last configuration file applied It will return NULL
     * if there is no filesystem bound DQA or if the configuration is not yet managed
     *
     * @return the current registered DQA
     */
    @Nullable
    String getDqaId();

    /**
     * Method to get the Cluster Status parameter associated to this installation of the SDK This
     * parameter is loaded or unloaded from the current configuration and allows to identify in
     * which cluster this installation is currently used. IF THERE IS NO AVAILABLE CLUSTER STATUS
     * PARAMETER THIS WILL RETURN NULL
     *
     * @return the cluster status
     */
    @Nullable
    ClusterStatus getClusterStatus();

    /**
     * Method to activate battery protection for the next charge session
     *
     * @return whether the protection has been activated or not
     */
    boolean activateBatteryProtection();

    /**
     * Method that returns true if battery protection is activated and running
     *
     * @return the state of the battery protection
     */
    boolean isBatteryProtectionActive();

    /**
     * Method that returns true if roaming protection is activated and running
     *
     * @return the state of the roaming protection
     */
    boolean isRoamingProtectionActive();

    /**
     * Method that returns true if scheduling protection is activated and running
     *
     * @return the state of the scheduling protection
     */
    boolean isSchedulingProtectionActive();

    /**
     * Method that returns the battery protection level
     *
     * @return the battery protection level
     */
    int getBatteryProtectionLevel();

    /**
     * Method that returns true if battery protection is enabled and running
     *
     * @return the state of the battery protection
     */
    boolean isBatteryProtectionEnabled();

    /**
     * Method that returns true if roaming protection is enabled and running
     *
     * @return the state of the roaming protection
     */
    @Deprecated
    boolean isRoamingProtectionEnabled();

    /**
     * Submit a coupon
     * @param pDqaId The coupon code
     * @param pCouponListener Callback listener
     */
    void submitCoupon(String pDqaId, EQCouponListener pCouponListener);


    // ##############################################################################################
    // CONSTANTS
    // ##############################################################################################

    /** To received Monitoring roaming status */
    String ACTION_MONITORING_STATUS_CHANGED = "com.v3d.equalone.ACTION_MONITORING_STATUS_CHANGED";

    /**
     * Returned information about data is reported from SDK when roaming
     */
    String MONITORING_ROAMING = "ROAMING";

    /**
     * Returned information about data is not reported from SDK when outside monitoring period
     */
    String MONITORING_PERIOD = "MONITORING_PERIOD";

    /**
     * Returned information about preferences of reporting data
     */
    String MONITORING_REPORT_DATA = "REPORT_DATA";

    /** To received license status changed */
    String ACTION_LICENSE_STATUS_CHANGED = "com.v3d.equalone.ACTION_LICENSE_STATUS_CHANGED";

    /** To receive services status changed */
    String ACTION_SERVICE_UPDATED = "com.v3d.equalone.ACTION_SERVICE_UPDATED";

    /** To receive new agent available */
    String ACTION_NEW_AGENT_AVAILABLE = "com.v3d.equalone.ACTION_NEW_AGENT_AVAILABLE";

    /** To receive update of version and url information */
    String ACTION_CONFIGURATION_UPDATED = "com.v3d.equalone.ACTION_CONFIGURATION_UPDATED";

    /** Version extra information on new agent information broadcast */
    String EXTRA_VERSION = "com.v3d.eqcore.equalone.EXTRA_VERSION";

    /** URL extra information on new agent information broadcast */
    String EXTRA_URL = "com.v3d.eqcore.equalone.EXTRA_URL";

    /**
     * Action when battery protection status changed
     */
    String ACTION_BATTERY_PROTECTION_STATUS_CHANGED =
            "com.v3d.equalone.ACTION_BATTERY_PROTECTION_STATUS_CHANGED";

    /**
     * Action when battery protection level is reached
     */
    String ACTION_BATTERY_PROTECTION_LEVEL_REACHED =
            "com.v3d.equalone.ACTION_BATTERY_PROTECTION_LEVEL_REACHED";
}
