/*
 * Holds whether a provider may run, with equality, hash and text built from that one flag.
 */
package com.v3d.android.library.core.provider

/**
 * Base configuration of a [ConfigurableInformationProvider]: whether the provider may run.
 */
open class InformationProviderConfiguration(val enabled: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps a subclass instance from equalling a base instance with
        // the same flag.
        if (this.javaClass != other?.javaClass) return false
        other as InformationProviderConfiguration
        return enabled == other.enabled
    }

    override fun hashCode(): Int = enabled.hashCode()

    override fun toString(): String = "${javaClass.simpleName}(enabled=$enabled)"
}
