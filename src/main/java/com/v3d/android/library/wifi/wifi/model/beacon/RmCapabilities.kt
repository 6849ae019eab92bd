/*
 * Holds a single enabled flag, and equality and hashCode depend only on it. toString labels the
 * flag rmSupported instead of enabled.
 */
package com.v3d.android.library.wifi.wifi.model.beacon

data class RmCapabilities(
    val enabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RmCapabilities

        return enabled == other.enabled
    }

    override fun hashCode(): Int {
        return enabled.hashCode()
    }

    override fun toString(): String {
        return "RmCapabilities(rmSupported=$enabled)"
    }
}
