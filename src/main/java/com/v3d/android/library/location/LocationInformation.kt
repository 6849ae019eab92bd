/*
 * Holds one location fix, built either field by field or from an Android Location. The Location
 * constructor copies the fix, but it fills speed (through notNanValue) only when the Location
 * reports one, and vertical accuracy only on API 26 or later when the Location has it. The source
 * is taken from the given argument or else derived from the provider name, so the same fix can be
 * tagged with a source that differs from its provider.
 */
package com.v3d.android.library.location

import android.location.Location
import android.location.LocationManager
import android.os.Build
import com.v3d.android.library.core.extensions.notNanValue

data class LocationInformation(
    val accuracy: Float,
    val altitude: Double,
    val bearing: Float,
    val latitude: Double,
    val longitude: Double,
    val provider: String?,
    val speed: Float?,
    val time: Long,
    val source: LocationInformation.Source,
    val altitudeAccuracy: Double? = null
) {
    constructor(location: Location, source: LocationInformation.Source? = null) : this(
        location.accuracy,
        location.altitude,
        location.bearing,
        location.latitude,
        location.longitude,
        location.provider,
        if (location.hasSpeed()) location.speed.notNanValue else null,
        location.time,
        source ?: Source.getSource(location.provider),
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && location.hasVerticalAccuracy()) location.verticalAccuracyMeters.toDouble() else null
    )

    /**
     * altitudeAccuracy is left out, so two instances that differ only in it print alike even
     * though the data class equals tells them apart.
     */
    override fun toString() =
        "LocationInformation(source=$source, accuracy=$accuracy, altitude=$altitude, bearing=$bearing, " +
            "latitude=$latitude, longitude=$longitude, provider=$provider, speed=$speed, time=$time)"

    /**
     * The source of the [LocationInformation]
     */
    enum class Source {
        DISABLED,
        NETWORK,
        GPS,
        FUSED;

        companion object {
            const val FUSED_PROVIDER = "fused"

            /**
             * Returns the [Source] associated to the [provider] name
             */
            fun getSource(provider: String?) = when (provider) {
                // Matching uses exact string equality: "gps" gives GPS, while a null provider or
                // any other name, such as "passive", falls through to DISABLED.
                LocationManager.NETWORK_PROVIDER -> NETWORK
                LocationManager.GPS_PROVIDER -> GPS
                FUSED_PROVIDER -> FUSED
                else -> DISABLED
            }
        }
    }
}
