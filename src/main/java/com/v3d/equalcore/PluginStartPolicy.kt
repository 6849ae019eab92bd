/*
 * Decides whether a test may start by asking the KPI enrichment plugins, and rejects it as
 * canceled when none agree.
 */
package com.v3d.equalcore

import com.v3d.equalcore.external.EQService
import com.v3d.equalcore.external.EQServiceMode
import com.v3d.equalcore.internal.plugin.KpiEnrichmentPlugin
import com.v3d.equalcore.internal.scenario.doctor.RejectedReason

internal class PluginStartPolicy(
    private val service: EQService?,
    private val serviceMode: EQServiceMode,
    private val plugins: List<KpiEnrichmentPlugin>
): ConfigMapper {
    override fun map(currentConfig: NetworkSnapshot): AcceptanceResult {
        // With no service or no plugins, no plugin is asked and the test is accepted.
        return if (service == null || plugins.isEmpty()) {
            AcceptanceResult.accepted()
        } else {
            // Stops at the first plugin whose shouldStartTest returns true. For example, [false,
            // true] is accepted after two checks, and all false is rejected with CANCELED.
            plugins
                .firstOrNull {
                    it.shouldStartTest(
                        service,
                        serviceMode
                    )
                }
                ?.let {
                    AcceptanceResult.accepted()
                } ?: AcceptanceResult.rejected(RejectedReason.CANCELED)
        }
    }
}
