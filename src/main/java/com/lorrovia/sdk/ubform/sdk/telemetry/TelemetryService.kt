package com.lorrovia.sdk.ubform.sdk.telemetry

import kotlinx.coroutines.flow.Flow

/**
 * Sends encoded telemetry data of an app.
 */
interface TelemetryService {
    /**
     * The caller encodes the data; the outcome comes through the returned flow.
     */
    fun submitTelemetryData(appId: String, encodedTelemetryData: String): Flow<Unit>
}
