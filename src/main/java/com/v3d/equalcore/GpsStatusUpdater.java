/*
 * Copies the GPS status from a StepConfig onto a KPI's GPS part and reports whether GPS is enabled
 * for that step.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQLocationStatus;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;

public class GpsStatusUpdater {
    public final StepConfig stepConfig;

    public GpsStatusUpdater(StepConfig stepConfig) {
        this.stepConfig = stepConfig;
    }

    /**
     * The status is written only when the KPI has a GPS part, but the enabled flag is returned
     * either way. Both reads go through stepConfig.getGps().
     */
    public boolean updateGpsStatus(EQKpiBase kpi) {
        EQGpsKpiPart gpsInfos = kpi.getGpsInfos();
        if (gpsInfos != null) {
            gpsInfos.setStatus(toLocationStatus(this.stepConfig.getGps().getStatus()));
        }
        return this.stepConfig.getGps().isEnabled();
    }

    /**
     * Status 2 becomes DISABLE_BY_SERVER and 3 becomes DISABLE_BY_USER. Every other value,
     * including 0, 1 or negatives, becomes UNKNOWN.
     */
    public final EQLocationStatus toLocationStatus(int status) {
        if (status == 2) {
            return EQLocationStatus.DISABLE_BY_SERVER;
        }
        if (status != 3) {
            return EQLocationStatus.UNKNOWN;
        }
        return EQLocationStatus.DISABLE_BY_USER;
    }
}
