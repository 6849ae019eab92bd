/*
 * Packs five indoor/outdoor features into an Input array in a fixed order: RSSI count, Wi-Fi
 * status ordinal, best activity ordinal, activity confidence and speed. Enums enter as ordinals,
 * so reordering either enum or this array changes the values the Input receives.
 */
package com.v3d.equalcore

import com.priledex.ai.Input
import com.v3d.abstractgls.activity.ActivityInformation
import com.v3d.android.library.wifi.wifi.model.WiFiStatus

class IndoorOutdoorDetailedInput(
    private val rssiCount : Int,
    private val wifiStatus : WiFiStatus,
    private val bestActivityType : ActivityInformation.ActivityType,
    private val bestActivityConfidence : Float,
    private val speed : Float
) : Input(
    arrayOf(
        rssiCount,
        wifiStatus.ordinal,
        bestActivityType.ordinal,
        bestActivityConfidence,
        speed,
    )
) {
    /**
     * Floats are compared with compareTo, so NaN equals NaN while 0.0f and -0.0f differ; hashCode
     * uses Float.hashCode, which draws the same distinctions.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IndoorOutdoorDetailedInput) return false

        if (rssiCount != other.rssiCount) return false
        if (wifiStatus != other.wifiStatus) return false
        if (bestActivityType != other.bestActivityType) return false
        if (bestActivityConfidence.compareTo(other.bestActivityConfidence) != 0) return false
        if (speed.compareTo(other.speed) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rssiCount
        result = 31 * result + wifiStatus.hashCode()
        result = 31 * result + bestActivityType.hashCode()
        result = 31 * result + bestActivityConfidence.hashCode()
        result = 31 * result + speed.hashCode()
        return result
    }

    override fun toString(): String {
        return "IndoorOutdoorDetailedInput(rssiCount=$rssiCount, wifiStatus=$wifiStatus, bestActivityType=$bestActivityType, bestActivityConfidence=$bestActivityConfidence, speed=$speed)"
    }
}
