/*
 * Enumerates network registration states, including home, national and international roaming, and
 * airplane mode.
 */
package com.v3d.android.library.radio.radio.model

enum class NetworkStatus {
    UNKNOWN,
    NO_SERVICE,
    EMERGENCY_ONLY,
    SEARCHING,
    BUSY,
    HOME_NETWORK,
    DENIED,
    ROAMING_INTERNATIONAL,
    AIRPLANE,
    ROAMING_NATIONAL,
    ROAMING
}
