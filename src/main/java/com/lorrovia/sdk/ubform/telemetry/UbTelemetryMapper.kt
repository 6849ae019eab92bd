/*
 * Converts logs between a stored form, where each log object carries its own "i" info, and a wire
 * form, where one shared "i" sits beside a "logs" array.
 */
package com.lorrovia.sdk.ubform.telemetry

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class UbTelemetryMapper : TelemetryMapper {

    override fun mapLogsFromDbToWireFormat(logs: List<String>): String {
        val jsonLogs = JSONArray("[]")
        var logInfo: JSONObject? = null

        logs.forEachIndexed { index, log ->
            try {
                // Invalid JSON throws here and the entry is silently dropped.
                val jsonLog = JSONObject(log)
                val info = jsonLog.remove("i")
                // Every log loses its "i", but only the first log's is kept. For example,
                // ['{"i":{"v":1},"a":1}', '{"i":{"v":2}}'] gives
                // {"i":{"v":1},"logs":[{"a":1},{}]}.
                if (index == 0) {
                    logInfo = info as JSONObject?
                }
                jsonLogs.put(jsonLog)
            } catch (ex: JSONException) {
            }
        }

        // If the first log gave no info, the result is an empty string even when later logs
        // parsed.
        return logInfo?.let {
            JSONObject()
                .put("i", it)
                .put("logs", jsonLogs)
                .toString()
        } ?: ""
    }

    override fun mapLogsFromWireToDbFormat(logs: String): JSONArray {
        val dbLogs = JSONArray()

        try {
            val jsonObject = JSONObject(logs)
            // A missing "i" throws, which leaves the result empty. A failure partway through the
            // loop returns the logs added so far.
            val logInfo = jsonObject.get("i")
            val wireLogs = jsonObject.remove("logs") as JSONArray?
            wireLogs?.let { array ->
                for (index in 0 until array.length()) {
                    val wireLog = array.getJSONObject(index)
                    // Each log gets the shared info object back, which restores the stored form.
                    wireLog.put("i", logInfo)
                    dbLogs.put(wireLog)
                }
            }
        } catch (ex: JSONException) {
        }
        return dbLogs
    }
}
