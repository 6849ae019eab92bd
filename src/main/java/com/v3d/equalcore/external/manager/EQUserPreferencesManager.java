package com.v3d.equalcore.external.manager;

import androidx.annotation.Nullable;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;

/**
 * This interface represents the User Preferences Manager. It provides methods to retrieve and set
 * the user's preferences. <br /> <br />
 */
public interface EQUserPreferencesManager extends EQManagerInterface {

	/**
	 * This method indicates whether a service is allowed to determine the phone's location.
	 *
	 * @param mode The {@link EQServiceMode}.
	 * @param service The {@link EQService}.
	 * @return true if allowed.
	 */
	public boolean isLocationEnabled(EQServiceMode mode, EQService service);


	/**
	 * This method indicates whether the location of the phone is allowed to be determined.
	 *
	 * @return true if allowed.
	 */
	public boolean isLocationEnabled();

	/**
	 * This setter method allows to set the location permission for all the services.
	 * The granularity is equal to the one for each service in the application (activated mode).
	 * If the permission is "false", no activated service will be able to determine the location, even if granted by service.
	 * If the permission is "true", a service will be able to determine the location only if granted by service.
	 * The configuration will be also persisted.
	 *
	 * @param allowLocation true to allow the location of the phone.
	 * @return true if the setter doesn't throw any exception.
	 */
	public boolean setLocationEnabled(final boolean allowLocation);

    /**
     * This setter method allows to set the location permission for a service.
     * If located is set to false inside a service, no location will be stored even if the global configuration is set to true.
     *
     * @param mode The technology to update
     * @param service The service to update
     * @param allowLocation true to allow the location of the phone.
     * @return true if the setter doesn't throw any exception.
     */
    public boolean setLocationEnabled(EQServiceMode mode, EQService service, boolean allowLocation);

	/**
	 * This setter method allows to set the user's WiFi permission.
	 * The configuration will be also persisted.
	 *
	 * @param allowWiFi true to set the WiFi permissions.
	 * @return true if the setter doesn't throw any exception.
	 */
	public boolean setWiFiModeEnabled(final boolean allowWiFi);

	/**
	 * This method indicates if the WiFi is allowed to be used.
	 *
	 * @return true if allowed.
	 */
	public boolean isWiFiModeEnabled();

	/**
	 * This setter will permit to person to disable data sharing
	 */
	public boolean setReportDataEnabled(final boolean allowDataSharing);

	/**
	 * This setter will permit to tell if the person accept to upload data in roaming mode
	 */
	public boolean setReportDataEnabledInRoaming(final boolean allowDataInRoaming);

	/**
	 * This setter will permit to tell if the person accept to get messages
	 */
	public boolean setMessageEnable(final boolean allowMessage);

	/**
	 * This method indicates what data the user has allowed to send
	 */
	public boolean isReportDataEnabled();

	/**
	 * This method indicates what data the user has allowed to send in roaming mode
	 */
	public boolean isReportDataEnabledInRoaming();

	/**
	 * This setter will permit to tell if the person accept to receive/send surveys.
	 * @param isSurveyEnabled
	 */
	public boolean setSurveyEnabled(final boolean isSurveyEnabled);

	/**
	 *
	 * @return true the person has enabled surveys
	 */
	public boolean isSurveyEnabled();

	/**
	 * This setter will permit to tell if the person accept to receive/send test.
	 * @param isTestEnabled
	 */
	public boolean setTestsSynchronizationEnabled(final boolean isTestEnabled);

	/**
	 *
	 * @return true the person has enabled the manual tests.
	 */
	public boolean isTestsSynchronizationEnabled();

	/**
	 *
	 * @return message permission
	 */
	public boolean isMessagesEnabled();

	/**
	 * Method to set a start and end date to the billing cycle
	 *
	 * @param billingPeriod const period parameter
	 * @return true if the setter is done without any exception.
	 */
	public boolean setBillingPeriod(@Nullable EQBillingPeriod billingPeriod);

	/**
	 * Method to get a start and end date of the billing cycle
	 *
	 * @return period const parameter
	 */
	@Nullable
	public EQBillingPeriod getBillingPeriod();
}
