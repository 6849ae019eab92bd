package com.lorrovia.sdk.ubform.telemetry

/**
 * Tracking category a telemetry value is recorded under.
 */
enum class TelemetryOption {
    /**
     * NO_TRACKING comes first, so it holds ordinal 0.
     */
    NO_TRACKING, NETWORK, METHOD, MEMORY, PROPERTY, METADATA
}
