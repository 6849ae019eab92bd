/*
 * Holds the ticket feature settings; the feature counts as enabled only when a questionnaire is
 * present.
 */
package com.v3d.android.library.ticket.configuration

import com.v3d.android.library.core.configuration.GpsConfiguration

data class TicketConfiguration(
    val questionnaire: Questionnaire?,
    val twoWaysEnabled: Boolean = false,
    val showStatus: Boolean = false,
    val purge: Int?,
    val gpsConfiguration: GpsConfiguration,
    internal val scenarioIdentifier: Int,
    internal val scenarioVersion: Int,
    internal val dqaId: String
) {
    val enabled = questionnaire != null

    /**
     * Compares only the five public settings, so configurations that differ just in
     * scenarioIdentifier, scenarioVersion or dqaId are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketConfiguration) return false

        if (questionnaire != other.questionnaire) return false
        if (twoWaysEnabled != other.twoWaysEnabled) return false
        if (showStatus != other.showStatus) return false
        if (purge != other.purge) return false
        if (gpsConfiguration != other.gpsConfiguration) return false

        return true
    }

    /**
     * Hashes the same five fields that equals compares, so equal objects get equal hashes. A null
     * questionnaire or purge contributes 0.
     */
    override fun hashCode(): Int {
        var result = questionnaire.hashCode()
        result = 31 * result + twoWaysEnabled.hashCode()
        result = 31 * result + showStatus.hashCode()
        result = 31 * result + purge.hashCode()
        result = 31 * result + gpsConfiguration.hashCode()
        return result
    }
}
