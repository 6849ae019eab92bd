package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.core.preferences.SharedPreferencesExtended;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.enums.EQServiceFactory;

/**
 * Defines user preferences (comlink enabled, data collect, questionnaire...)
 */
public class UserPreferences extends SharedPreferencesExtended {

    /**
     * SP Name.
     */
    private final static String SP_NAME = "com.v3d.eqcore.user_prefs";

    /**
     * Key for comlink.
     */
    private final static String KEY_COMLINK_MODE = "comlink_enabled";

    /**
     * Key for data collection.
     */
    private final static String KEY_DATA_COLLECT = "data_collect_enabled";

    /**
     * Key for data collection in roaming
     */
    private final static String KEY_DATA_COLLECT_ROAMING = "data_collect_in_roaming_enabled";

    /**
     * Key for questionnaire.
     */
    private final static String KEY_QUESTIONNAIRE = "questionnaire_enabled";

    /**
     * Key for OCM sync
     */
    private final static String KEY_OCM_SYNC = "ocm_sync_enabled";

    /**
     * key for wifi mode.
     */
    private final static String KEY_WIFI_MODE = "wifi_mode_enabled";

    /**
     * Key for location.
     */
    private final static String KEY_LOCATION = "location_enabled";

    /**
     * Location requirements.
     */
    private final static String KEY_LOCATION_FOR = "location_for_mode_enabled";

    /**
     * Constructor.
     *
     * @param context
     */
    public UserPreferences(Context context) {
        // Preferences are stored in a private file, so only this app can read them.
        super(context, SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Activate location for all modes
     *
     * @param enabled
     */
    public void setLocationEnabled(final boolean enabled) {
        edit().putBoolean(KEY_LOCATION, enabled).apply();
    }

    /**
     * Check if comlink is enabled.
     *
     * @return
     */
    public boolean isComlinkEnabled() {
        // Comlink defaults to on when the user has never set it.
        return getBoolean(KEY_COMLINK_MODE, true);
    }

    /**
     * Check if data collection is enabled.
     *
     * @return
     */
    public boolean isDataCollectEnabled() {
        // Data collection defaults to off. Use hasDataCollectSetting to tell "never set" apart
        // from "off".
        return getBoolean(KEY_DATA_COLLECT, false);
    }

    /**
     * Activate data collection in roaming.
     *
     * @param enabled
     */
    public void setDataCollectInRoamingEnabled(final boolean enabled) {
        edit().putBoolean(KEY_DATA_COLLECT_ROAMING, enabled).apply();
    }

    /**
     * Check if data collection setting is defined.
     *
     * @return
     */
    public boolean hasDataCollectSetting() {
        // This is true only if the key was ever written, whatever its value.
        return contains(KEY_DATA_COLLECT);
    }

    /**
     * Check if questionnaire is enabled.
     *
     * @return
     */
    public boolean isQuestionnaireEnabled() {
        return getBoolean(KEY_QUESTIONNAIRE, true);
    }

    /**
     * Activate wifi mode.
     *
     * @param enabled
     */
    public void setWifiModeEnabled(final boolean enabled) {
        edit().putBoolean(KEY_WIFI_MODE, enabled).apply();
    }

    /**
     * Check if wifi mode is enabled.
     *
     * @return
     */
    public boolean isWifiModeEnabled() {
        // Wifi mode defaults to off.
        return getBoolean(KEY_WIFI_MODE, false);
    }

    /**
     * Check if location is enabled for all modes
     *
     * @return
     */
    public boolean isLocationEnabled() {
        // Location defaults to on for all modes.
        return getBoolean(KEY_LOCATION, true);
    }

    /**
     * Activate comlink.
     *
     * @param enabled
     */
    public void setComlinkEnabled(final boolean enabled) {
        edit().putBoolean(KEY_COMLINK_MODE, enabled).apply();
    }

    /**
     * Activate data collection.
     *
     * @param enabled
     */
    public void setDataCollectEnabled(final boolean enabled) {
        edit().putBoolean(KEY_DATA_COLLECT, enabled).apply();
    }

    /**
     * Enabled in roaming.
     *
     * @return
     */
    public boolean isDataCollectInRoamingEnabled() {
        // Collection in roaming defaults to on, while data collection itself defaults to off.
        return getBoolean(KEY_DATA_COLLECT_ROAMING, true);
    }

    /**
     * Activate questionnaire.
     *
     * @param enabled
     */
    public void setQuestionnaireEnabled(final boolean enabled) {
        edit().putBoolean(KEY_QUESTIONNAIRE, enabled).apply();
    }

    /**
     * Activate OCM Sync
     *
     * @param enabled
     */
    public void setOcmSyncEnabled(final boolean enabled) {
        edit().putBoolean(KEY_OCM_SYNC, enabled).apply();
    }

    /**
     * Check if OCM sync is enabled
     *
     * @return
     */
    public boolean isOcmSyncEnabled() {
        // OCM sync defaults to off.
        return getBoolean(KEY_OCM_SYNC, false);
    }

    /**
     * The key joins the prefix, the service name and the mode name with no separator. It must be
     * built the same way as in isLocationForModeEnabled, or the value written here will never be
     * read.
     */
    public void setLocationForModeEnabled(EQService service, EQServiceMode serviceMode, boolean enabled) {
        StringBuilder builder = new StringBuilder();
        builder.append(KEY_LOCATION_FOR);
        builder.append(EQServiceFactory.fromService(service).getServiceName());
        builder.append(serviceMode.name());
        edit().putBoolean(builder.toString(), enabled).apply();
    }

    public boolean isLocationForModeEnabled(EQService service, EQServiceMode serviceMode) {
        StringBuilder builder = new StringBuilder();
        builder.append(KEY_LOCATION_FOR);
        builder.append(EQServiceFactory.fromService(service).getServiceName());
        builder.append(serviceMode.name());

        // Location for a service and mode defaults to on when it has never been set.
        return getBoolean(builder.toString(), true);
    }
}
