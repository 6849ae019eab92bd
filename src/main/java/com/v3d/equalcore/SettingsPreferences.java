/*
 * Wraps one private SharedPreferences file of string values; the type-and-index methods build the
 * key as type, underscore and index, then call the plain key methods, so both ways share one key
 * space.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persistent store of the agent settings: overloaded KPI values by key, and custom data by type
 * ("STRING", "INTEGER", "DOUBLE") and index.
 */
public class SettingsPreferences {

    public static final String PREFERENCES_NAME = "com.v3d.eqcore.PREF_SDK_SETTINGS";

    public final SharedPreferences preferences;

    public SettingsPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app's own user ID.
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Key of a custom value, e.g. "STRING_0".
     */
    public final String buildKey(String type, int index) {
        return type + "_" + index;
    }

    public String getString(String key) {
        // Returns null when the key is absent, as for a value never stored.
        return preferences.getString(key, null);
    }

    public boolean putString2(String key, String value) {
        // commit() writes synchronously and returns false when the write fails; removeKey reports
        // the same way.
        return preferences.edit().putString(key, value).commit();
    }

    public boolean removeKey(String key) {
        return preferences.edit().remove(key).commit();
    }

    public boolean hasValue(String type, int index) {
        return preferences.contains(buildKey(type, index));
    }

    public String getStringAt(String type, int index) {
        return getString(buildKey(type, index));
    }

    public boolean putStringAt(String type, int index, String value) {
        return putString2(buildKey(type, index), value);
    }

    public boolean removeValue(String type, int index) {
        return removeKey(buildKey(type, index));
    }
}
