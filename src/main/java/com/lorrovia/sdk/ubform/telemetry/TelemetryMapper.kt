package com.lorrovia.sdk.ubform.telemetry

import org.json.JSONArray

/**
 * Converts telemetry logs between their stored and their wire forms.
 */
interface TelemetryMapper {
    /**
     * The stored form is a list of strings; the wire form is one string.
     */
    fun mapLogsFromDbToWireFormat(logs: List<String>): String
    fun mapLogsFromWireToDbFormat(logs: String): JSONArray
}
