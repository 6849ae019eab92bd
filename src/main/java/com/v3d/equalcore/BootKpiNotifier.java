/*
 * Builds a BEST_USER_TECHNO boot KPI and dispatches it through the envelope handler, but only when
 * the service id is zero.
 */
package com.v3d.equalcore;

import android.os.Bundle;

import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.kpi.base.EQBootKpi;

public class BootKpiNotifier {

    public void notifyBestUserTechno(int serviceId, ManagerRegistry managerRegistry) {
        // Notify registered service and listener with a best user techno boot KPI
        if (serviceId == 0) {
            Bundle bundle = new Bundle();
            // The flag marks the envelope as carrying no result; the bundle travels with the KPI
            // inside KpiMessage.
            bundle.putSerializable("isResult", false);
            EQBootKpi bootKpi = KpiManager.getInstance().createBootKpi(EQBootFlag.BEST_USER_TECHNO, managerRegistry.getProviderManager());
            KpiMessage kpiEnvelope = new KpiMessage(bootKpi, bundle);
            KpiEnvelopeHandler.dispatchEnvelope(kpiEnvelope, managerRegistry);
        }
    }

}
