/*
 * Wraps a SharedPreferences that may be null so callers need no null checks. With null, reads
 * return the supplied default, contains is false, clear does nothing and edit returns null.
 */
package com.v3d.equalcore;

import android.content.SharedPreferences;

public class SharedPreferencesHelper
{
    public final SharedPreferences preferences;

    public SharedPreferencesHelper(SharedPreferences preferences)
    {
        this.preferences = preferences;
    }

    public void clear()
    {
        if(preferences != null)
        {
            // apply writes the cleared state asynchronously, so the method returns before the
            // write reaches disk.
            preferences.edit().clear().apply();
        }
    }

    public SharedPreferences.Editor edit()
    {
        return preferences != null ? preferences.edit() : null;
    }

    public boolean contains(String id)
    {
        return preferences != null && preferences.contains(id);
    }

    public long getLong(String id, long value)
    {
        return preferences != null ? preferences.getLong(id, value) : value;
    }

    public int getInt(String id, int value)
    {
        return preferences != null ? preferences.getInt(id, value) : value;
    }
}
