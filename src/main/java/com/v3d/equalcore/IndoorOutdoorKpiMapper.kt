/*
 * Copies the indoor/outdoor status value and confidence onto a GPS KPI part when information is
 * present; with null, the part is returned unchanged.
 */
package com.v3d.equalcore

import com.v3d.equalcore.internal.ai.indooroutdoor.IndoorOutdoorInformation
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart

class IndoorOutdoorKpiMapper {
    fun applyIndoorOutdoorInfo(
        output: EQGpsKpiPart,
        indoorOutdoorInfo: IndoorOutdoorInformation?
    ): EQGpsKpiPart {
        indoorOutdoorInfo?.let {
            output.setDetailedLocation(it.status.value)
            output.setLocationConfidence(it.confidence)
        }

        return output
    }
}
