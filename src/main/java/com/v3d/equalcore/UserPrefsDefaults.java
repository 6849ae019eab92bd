/*
 * Stores user on/off switches as booleans in one private SharedPreferences file, one key per
 * switch. Each setter writes its key and, except setComlinkEnabled, returns the result of a
 * synchronous commit; each getter reads the same key back.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.SharedPreferences;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.internal.enums.EQServiceFactory;

public class UserPrefsDefaults {

    /**
     * Every switch of this class lives in this single preferences file.
     */
    private final static String PREFS_NAME = "com.v3d.eqcore.user_prefs";

    public SharedPreferences preferences;

    public UserPrefsDefaults(Context context) {
        // MODE_PRIVATE limits the file to the calling application.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean setLocationEnabled(boolean value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("location_enabled", value);
        // commit writes synchronously and returns false if the write did not succeed.
        return editor.commit();
    }

    /**
     * The key joins the prefix, the service name from EQServiceFactory and the mode name with no
     * separators, so there is one flag per service and mode pair; isLocationForModeEnabled must
     * build the identical string to read it back.
     */
    public boolean setLocationForModeEnabled(EQServiceMode mode, EQService serviceType, boolean value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("location_for_mode_enabled" + EQServiceFactory.fromService(serviceType).getServiceName()+mode.name(), value);
        return editor.commit();
    }

    public boolean setComlinkEnabled(boolean value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("comlink_enabled", value);
        // apply writes in the background and reports no outcome, so this setter returns true
        // whatever the write's result.
        editor.apply();
        return true;
    }

    public boolean setDataCollectEnabled(boolean value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("data_collect_enabled", value);
        return editor.commit();
    }

    public boolean setDataCollectInRoamingEnabled(boolean value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("data_collect_in_roaming_enabled", value);
        return editor.commit();
    }


    public boolean setQuestionnaireEnabled(boolean value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("questionnaire_enabled", value);
        return editor.commit();
    }

    public boolean setOcmSyncEnabled(boolean value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ocm_sync_enabled", value);
        return editor.commit();
    }

    public boolean setWifiModeEnabled(boolean value){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("wifi_mode_enabled", value);
        return editor.commit();
    }

    public boolean isOcmSyncEnabled(){
        // Every getter defaults to false, so a switch that was never set reads as disabled.
        return preferences.getBoolean("ocm_sync_enabled", false);
    }

    public boolean isLocationEnabled(){
        return preferences.getBoolean("location_enabled", false);
    }

    public boolean isLocationForModeEnabled(EQServiceMode mode, EQService serviceType){
        return preferences.getBoolean("location_for_mode_enabled" + EQServiceFactory.fromService(serviceType).getServiceName()+mode.name(), false);
    }

    public boolean isComlinkEnabled(){
        return preferences.getBoolean("comlink_enabled", false);
    }

    public boolean isDataCollectEnabled(){
        return preferences.getBoolean("data_collect_enabled", false);
    }

    public boolean isDataCollectInRoamingEnabled(){
        return preferences.getBoolean("data_collect_in_roaming_enabled", false);
    }

    public boolean isQuestionnaireEnabled(){
        return preferences.getBoolean("questionnaire_enabled", false);
    }

    public boolean isWifiModeEnabled(){
        return preferences.getBoolean("wifi_mode_enabled", false);
    }
}
