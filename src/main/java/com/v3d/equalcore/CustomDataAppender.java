/*
 * A KPI filter whose matches call both selects and changes the KPI. For EQKpiBase instances it
 * ensures a custom part is attached and has the host fill it, then returns true. Any other KPI is
 * left untouched and rejected.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;

/**
 * The class used to append custom information on kpis
 */

public class CustomDataAppender extends KpiFilter {

    /**
     * Member which bring the custom information in all kpis
     */
    public final KpiProviderHost mCustomizer;

    public CustomDataAppender(KpiProviderHost customProvider){
        mCustomizer = customProvider;
    }

    @Override
    public boolean matches(EQKpiInterface kpi) {

        if (kpi instanceof EQKpiBase) {

            EQLog.d("V3D-CUSTOM-DATA", "BEGIN");

            EQKpiBase kpiBase = (EQKpiBase) kpi;
            EQCustomKpiPart customKpiPart = kpiBase.getCustomKpiPart();

            // A part is created and attached when absent, so fillKpi2 always receives a non-null
            // part that stays on the KPI.
            if(customKpiPart == null) {
                customKpiPart = new EQCustomKpiPart();
                kpiBase.setCustomKpiPart(customKpiPart);
            }

            mCustomizer.fillKpi2(customKpiPart);

            return true;
        }

        return false;
    }
}
