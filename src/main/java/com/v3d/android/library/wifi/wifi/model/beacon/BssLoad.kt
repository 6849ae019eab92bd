/*
 * Holds a station count and a raw channel utilization byte, and derives the utilization as a
 * fraction of 255, e.g. 128 gives about 0.502 and 255 gives 1.0. Equality and hashing cover both
 * the raw value and the fraction.
 */
package com.v3d.android.library.wifi.wifi.model.beacon

data class BssLoad(
    val stationCount: Int,
    val channelUtilizationValue: Int,
) {
    val channelUtilization: Double = channelUtilizationValue / 255.0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BssLoad

        if (stationCount != other.stationCount) return false
        if (channelUtilizationValue != other.channelUtilizationValue) return false
        // Double compareTo matches Double.hashCode, which keeps equals and hashCode consistent;
        // the fraction comes from the raw value, so this check cannot change the result.
        return channelUtilization.compareTo(other.channelUtilization) == 0
    }

    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        var result = stationCount
        result = 31 * result + channelUtilizationValue
        result = 31 * result + channelUtilization.hashCode()
        return result
    }

    override fun toString(): String {
        return "BssLoad(stationCount=$stationCount, channelUtilizationValue=$channelUtilizationValue, " +
            "channelUtilization=$channelUtilization)"
    }
}
