/*
 * Holds a serializable set of GPS retrieval settings whose integer codes come from the companion
 * constants. It defaults to the scenario-disabled status and to -1 for the numeric fields.
 * Equality and hashing cover all six constructor properties.
 */
package com.v3d.android.library.core.configuration

import com.v3d.android.library.core.OpenForTesting
import java.io.Serializable

/**
 * Configuration to manage gps retrieving
 * --------------------------------------
 * status : int : 1, 2 or 3 for GPS_STATUS_ENABLED, GPS_STATUS_DISABLED_SCENARIO or GPS_STATUS_DISABLED_USER
 * searchTime : long
 * accuracy : int
 * mode : int : 0 = GPS_MODE_LOW, 1 = GPS_MODE_FULL
 * locationTrigger : int : 3=GPS_TRIGGER_ALWAYS, 4=GPS_TRIGGER_ON_EVENT
 * activityEnabled : boolean
 */
@OpenForTesting
data class GpsConfiguration(
    val status: Int = GPS_STATUS_DISABLED_SCENARIO,
    val searchTime: Long = -1,
    val accuracy: Int = -1,
    val mode: Int = -1,
    val locationTrigger: Int = -1,
    @get:JvmName("isActivityEnabled")
    val activityEnabled: Boolean = false
) : Serializable {

    /**
     * True only when status is GPS_STATUS_ENABLED (1); both disabled codes, 2 and 3, read as not
     * enabled.
     */
    val isEnabled: Boolean
        get() = status == GPS_STATUS_ENABLED

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes rather than using is, so a subclass instance never equals a
        // GpsConfiguration.
        if (javaClass != other?.javaClass) return false

        other as GpsConfiguration

        if (status != other.status) return false
        if (searchTime != other.searchTime) return false
        if (accuracy != other.accuracy) return false
        if (mode != other.mode) return false
        if (locationTrigger != other.locationTrigger) return false
        return activityEnabled == other.activityEnabled
    }

    override fun hashCode(): Int {
        // Folds each field in constructor order with the multiplier 31, so objects that are equal
        // under equals hash the same; searchTime and activityEnabled go through their own
        // hashCode.
        var result = status
        result = 31 * result + searchTime.hashCode()
        result = 31 * result + accuracy
        result = 31 * result + mode
        result = 31 * result + locationTrigger
        result = 31 * result + activityEnabled.hashCode()
        return result
    }

    companion object {
        const val GPS_STATUS_ENABLED = 1
        const val GPS_STATUS_DISABLED_SCENARIO = 2
        const val GPS_STATUS_DISABLED_USER = 3

        const val GPS_MODE_LOW = 0
        const val GPS_MODE_FULL = 1

        const val GPS_TRIGGER_ALWAYS = 3
        const val GPS_TRIGGER_ON_EVENT = 4
    }
}
