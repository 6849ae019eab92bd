/*
 * Reads and writes user preference flags through a bound remote service, with local defaults as
 * the fallback. receiveBinder turns the binder into preferencesService, and each method calls it
 * from a Callable run by callRemoteMethod, tagged with a manager name and a method name. Getters
 * pass the matching local default as the last argument. Setters pass null and, when null comes
 * back, write the value into defaults and return that call's result. Mode and service flags reach
 * the service as enum ordinals and become EQServiceMode and EQService values only for the
 * defaults.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;

import java.util.concurrent.Callable;

public class UserPreferencesProxy extends BoundServiceClient {

    /**
     * User preferences service object
     */
    public UserPreferencesService preferencesService;

    /**
     * User preferences defaults
     */
    public UserPrefsDefaults defaults;

    /**
     * Default constructor
     *
     * @param context  Application context.
     * @param executor Executor to use.
     */
    public UserPreferencesProxy(Context context, ConnectionParams executor, ManagerHelper config, UserPrefsDefaults defaults) {
        super(context, executor, config);
        // defaults supplies the getters' fallback values and receives the writes of setters whose
        // remote call yields null.
        this.defaults = defaults;
    }


    /** @inheritDoc **/
    @Override
    public String getServiceAction() {
        // Service action handed to the base client; the calls below use the separate tag
        // USER_PREFS_MANAGER.
        return "USER_PREFERENCES_MANAGER";
    }

    /** @inheritDoc **/
    @Override
    public void receiveBinder(IBinder binder) {
        // Stub.asInterface wraps the binder in an AIDL proxy; until this runs preferencesService
        // is null and the Callables below have no target.
        preferencesService = UserPreferencesService.Stub.asInterface(binder);
    }

    /** @inheritDoc **/
    @Override
    public void onServiceDisconnected() {

    }


    public boolean isLocationEnabled() {
        // The default argument is evaluated before callRemoteMethod runs, so
        // defaults.isLocationEnabled() is read on every call whether or not the service answers.
        return callRemoteMethod("USER_PREFS_MANAGER", "IS_LOCATION_ENABLED",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws RemoteException {
                        return preferencesService.isLocationEnabled();
                    }
                }, defaults.isLocationEnabled());

    }

    public boolean setLocationEnabled(final boolean enabled) {
        Boolean result = callRemoteMethod("USER_PREFS_MANAGER", "SET_LOCATION_ENABLED",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws RemoteException {
                        return preferencesService.setLocationEnabled(enabled);
                    }
                }, null);
        // A null result means the remote call gave no answer; the value then goes to the local
        // defaults and their return value is used.
        return result == null ? defaults.setLocationEnabled(enabled) : result;
    }

    public boolean setSurveyEnabled(final boolean enabled) {
        Boolean result = callRemoteMethod("USER_PREFS_MANAGER", "SET_SURVEY_ENABLED",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws RemoteException {
                        return preferencesService.setSurveyEnabled(enabled);
                    }
                }, null);
        // Survey falls back to the defaults' questionnaire flag, the same flag isSurveyEnabled
        // reads.
        return result == null ? defaults.setQuestionnaireEnabled(enabled) : result;
    }

    public boolean isSurveyEnabled() {
        return callRemoteMethod("USER_PREFS_MANAGER", "IS_SURVEY_ENABLED",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws RemoteException {
                        return preferencesService.isSurveyEnabled();
                    }
                }, defaults.isQuestionnaireEnabled());
    }

    /**
     * Messages pair with the defaults' comlink flag, which setMessageEnable writes on fallback.
     */
    public boolean isMessagesEnabled() {
        return callRemoteMethod("USER_PREFS_MANAGER", "IS_MESSAGE_ENABLED",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws RemoteException {
                        return preferencesService.isMessagesEnabled();
                    }
                }, defaults.isComlinkEnabled());
    }

    public boolean setMessageEnable(final boolean enabled) {
        Boolean result = callRemoteMethod("USER_PREFS_MANAGER", "SET_MESSAGE_ENABLED",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws RemoteException {
                        return preferencesService.setMessageEnable(enabled);
                    }
                }, null);
        return result == null ? defaults.setComlinkEnabled(enabled) : result;
    }

    /**
     * Tests synchronization pairs with isOcmSyncEnabled and setOcmSyncEnabled on the defaults.
     */
    public boolean isTestsSynchronizationEnabled() {
        return callRemoteMethod("USER_PREFS_MANAGER", "IS_TESTS_SYNCHRONIZATION_ENABLED",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws RemoteException {
                        return preferencesService.isTestsSynchronizationEnabled();
                    }
                }, defaults.isOcmSyncEnabled());
    }

    public boolean setTestsSynchronizationEnabled(final boolean enabled) {
        Boolean result = callRemoteMethod("USER_PREFS_MANAGER", "SET_TESTS_SYNCHRONIZATION_ENABLED",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws RemoteException {
                        return preferencesService.setTestsSynchronizationEnabled(enabled);
                    }
                }, null);
        return result == null ? defaults.setOcmSyncEnabled(enabled) : result;
    }

    /**
     * Wi-Fi mode pairs with the defaults' wifi mode flag, which setWiFiModeEnabled writes on
     * fallback.
     */
    public boolean isWiFiModeEnabled() {
        return callRemoteMethod("USER_PREFS_MANAGER", "IS_WIFI_MODE_ENABLED",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws RemoteException {
                        return preferencesService.isWiFiModeEnabled();
                    }
                }, defaults.isWifiModeEnabled());
    }

    public boolean setWiFiModeEnabled(final boolean enabled) {
        Boolean result = callRemoteMethod("USER_PREFS_MANAGER", "SET_WIFI_MODE_ENABLED",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws RemoteException {
                        return preferencesService.setWiFiModeEnabled(enabled);
                    }
                }, null);
        return result == null ? defaults.setWifiModeEnabled(enabled) : result;
    }

    /**
     * No local default exists for the billing period, so the fallback is null and callers must
     * handle a null period.
     */
    public EQBillingPeriod getBillingPeriod() {
        return callRemoteMethod("USER_PREFS_MANAGER", "GET_BILLING_PERIOD",
                new Callable<EQBillingPeriod>() {
                    @Override
                    public EQBillingPeriod call() throws RemoteException {
                        return preferencesService.getBillingPeriod();
                    }
                }, null);
    }

    /**
     * Fallback is false and nothing is written to defaults, unlike the boolean setters.
     */
    public boolean setBillingPeriod(final EQBillingPeriod billingPeriod) {
        return callRemoteMethod("USER_PREFS_MANAGER", "SET_BILLING_PERIOD",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws RemoteException {
                        return preferencesService.setBillingPeriod(billingPeriod);
                    }
                }, false);
    }


    /**
     * Report data pairs with the defaults' data collect flag, which setReportDataEnabled writes on
     * fallback.
     */
    public boolean isReportDataEnabled() {
        return callRemoteMethod("USER_PREFS_MANAGER", "IS_REPORT_DATA_ENABLED",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws RemoteException {
                        return preferencesService.isReportDataEnabled();
                    }
                }, defaults.isDataCollectEnabled());
    }

    public boolean setReportDataEnabled(final boolean enabled) {
        Boolean result = callRemoteMethod("USER_PREFS_MANAGER", "SET_REPORT_DATA_ENABLED",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws RemoteException {
                        return preferencesService.setReportDataEnabled(enabled);
                    }
                }, null);
        return result == null ? defaults.setDataCollectEnabled(enabled) : result;
    }

    /**
     * Roaming reporting pairs with the defaults' data collect in roaming flag.
     */
    public boolean isReportDataEnabledInRoaming() {
        return callRemoteMethod("USER_PREFS_MANAGER", "IS_REPORT_DATA_ENABLED_IN_ROAMING",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws RemoteException {
                        return preferencesService.isReportDataEnabledInRoaming();
                    }
                }, defaults.isDataCollectInRoamingEnabled());
    }

    public boolean setReportDataEnabledInRoaming(final boolean enabled) {
        Boolean result = callRemoteMethod("USER_PREFS_MANAGER", "SET_REPORT_DATA_ENABLED_IN_ROAMING",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws RemoteException {
                        return preferencesService.setReportDataEnabledInRoaming(enabled);
                    }
                }, null);
        return result == null ? defaults.setDataCollectInRoamingEnabled(enabled) : result;
    }

    public boolean setLocationForModeEnabled(final int modeIndex, final int serviceIndex, final boolean enabled) {

        // Indexes go to setFlag as raw ints; only the fallback path converts them with
        // values()[...], e.g. modeIndex 0 becomes the first EQServiceMode constant, and only there
        // does an out-of-range index throw ArrayIndexOutOfBoundsException.
        Boolean result = callRemoteMethod("USER_PREFS_MANAGER", "SET_LOCATION_ENABLED_3P",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws RemoteException {
                        return preferencesService.setFlag(modeIndex, serviceIndex, enabled);
                    }
                }, null);
        return result == null ? defaults.setLocationForModeEnabled(EQServiceMode.values()[modeIndex], EQService.values()[serviceIndex], enabled) : result;
    }

    public boolean isLocationForModeEnabled(final int modeIndex, final int serviceIndex) {
        return callRemoteMethod("USER_PREFS_MANAGER", "IS_LOCATION_ENABLED_2P",
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws RemoteException {
                        return preferencesService.isFlagSet(modeIndex, serviceIndex);
                    }
                }, defaults.isLocationForModeEnabled(EQServiceMode.values()[modeIndex], EQService.values()[serviceIndex]));
    }


}
