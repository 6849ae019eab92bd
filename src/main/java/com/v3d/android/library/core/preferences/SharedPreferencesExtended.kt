/*
 * Delegates every SharedPreferences read, edit and listener call to one platform preferences
 * instance opened from the given name and mode, so subclasses of this open class can override
 * single accessors while the rest keep the platform behaviour.
 */
package com.v3d.android.library.core.preferences

import android.content.Context
import android.content.SharedPreferences

open class SharedPreferencesExtended(context: Context, name: String, mode: Int) : SharedPreferences {
    @JvmField
    val wrappedPreferences: SharedPreferences = context.getSharedPreferences(name, mode)

    override fun getAll(): MutableMap<String, *> {
        return wrappedPreferences.all
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return wrappedPreferences.getFloat(key, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return wrappedPreferences.getLong(key, defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return wrappedPreferences.getInt(key, defValue)
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        return wrappedPreferences.getStringSet(key, defValues)
    }

    /**
     * Writes through this editor go straight to the wrapped instance, bypassing any getter a
     * subclass overrides.
     */
    override fun edit(): SharedPreferences.Editor {
        return wrappedPreferences.edit()
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return wrappedPreferences.getBoolean(key, defValue)
    }

    /**
     * Listeners are registered on the wrapped instance, so they receive it, not this wrapper, as
     * the changed preferences.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        wrappedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun contains(key: String): Boolean {
        return wrappedPreferences.contains(key)
    }

    override fun getString(key: String, defValue: String?): String? {
        return wrappedPreferences.getString(key, defValue)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        wrappedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
