/*
 * Configuration for the location provider that adds a Mode, LOW by default, to the enabled flag
 * passed to the base configuration.
 */
package com.v3d.android.library.location

import com.v3d.abstractgls.location.Mode
import com.v3d.android.library.core.provider.InformationProviderConfiguration

class LocationInformationProviderConfiguration(enabled: Boolean = false, val mode: Mode = Mode.LOW) :
        InformationProviderConfiguration(enabled) {

    /**
     * Two objects are equal only if they have exactly the same runtime class, the base equality
     * holds and the modes match, so a subclass instance never equals this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this.javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false
        other as LocationInformationProviderConfiguration
        return mode == other.mode
    }

    /**
     * Mixes mode into the base hash with factor 31, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + mode.hashCode()
        return result
    }
}
