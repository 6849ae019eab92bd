/*
 * Sends telemetry to the service as single-line Base64 of the string's UTF-8 bytes, stripping the
 * newlines Base64.DEFAULT inserts and using "noAppId" when there is no app id.
 */
package com.lorrovia.sdk.ubform.sdk.telemetry

import android.util.Base64
import kotlinx.coroutines.flow.Flow

class TelemetryManager(private val service: TelemetryService) {

    fun submitTelemetryData(appId: String?, telemetryData: String): Flow<Unit> =
        service.submitTelemetryData(
            appId = appId ?: "noAppId",
            encodedTelemetryData = Base64.encodeToString(
                telemetryData.toByteArray(),
                Base64.DEFAULT
            ).replace("\n", "")
        )
}
