/*
 * Holds a test's output: KPI and sample byte arrays with their sizes, a termination code, and the
 * selected server and query details. The defaults give empty arrays, zero sizes, null strings and
 * port 80.
 */
package com.v3d.android.library.mscore

data class MScoreTestResult(
    val outputKpi: ByteArray = ByteArray(0),
    val outputKpiSize: Int = 0,
    val outputSamples: ByteArray = ByteArray(0),
    val outputSamplesSize: Int = 0,
    val outputExtendedTerminationCode: Int = 0,
    val selected_server_url: String? = null,
    val selected_server_port: Int = 80,
    val query_url: String? = null,
) {
    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MScoreTestResult

        // Arrays are compared by content, so separate arrays with the same bytes are equal. Each
        // size is checked as its own field, apart from its array.
        if (!outputKpi.contentEquals(other.outputKpi)) return false
        if (outputKpiSize != other.outputKpiSize) return false
        if (!outputSamples.contentEquals(other.outputSamples)) return false
        if (outputSamplesSize != other.outputSamplesSize) return false
        if (outputExtendedTerminationCode != other.outputExtendedTerminationCode) return false
        if (selected_server_url != other.selected_server_url) return false
        if (selected_server_port != other.selected_server_port) return false
        if (query_url != other.query_url) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode keeps the hash consistent with the content-based equals. Each field is
        // folded in by multiplying by 31 and adding.
        var result = outputKpi.contentHashCode()
        result = 31 * result + outputKpiSize
        result = 31 * result + outputSamples.contentHashCode()
        result = 31 * result + outputSamplesSize
        result = 31 * result + outputExtendedTerminationCode
        // A null string adds 0, so an all-default result hashes the same every time.
        result = 31 * result + (selected_server_url?.hashCode() ?: 0)
        result = 31 * result + selected_server_port
        result = 31 * result + (query_url?.hashCode() ?: 0)
        return result
    }
}
