/*
 * Pairs a test name with its string parameters. equals and hashCode compare both fields by value,
 * and the map compares by entries, not by identity.
 */
package com.v3d.android.library.mscore

data class MScoreTestConfiguration(
    val test: String,
    val parameters: Map<String, String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MScoreTestConfiguration

        if (test != other.test) return false
        if (parameters != other.parameters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = test.hashCode()
        result = 31 * result + parameters.hashCode()
        return result
    }
}
