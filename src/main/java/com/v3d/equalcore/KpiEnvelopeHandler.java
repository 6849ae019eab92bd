/*
 * Routes posted envelopes by type. A KpiEnvelope is spooled. A KpiMessage is wrapped in a new
 * KpiEnvelope, spooled, and, when its isResult parameter is set, saved through the results
 * manager. Spooling stores the KPI through the spooler manager unless isSpoolerEnabled is false,
 * then copies the KPI's GPS part into the GpsKpiHolder singleton and runs the boot check.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQBootKpi;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;

public abstract class KpiEnvelopeHandler {

  public static void dispatchEnvelope(final BundledValue envelope, ManagerRegistry pManagers) {
    EQLog.v(
        "V3D-EQ-KPI",
        "Post envelop " + envelope.toString() + " Class type : " + envelope.getClass());
    // Any other kind of BundledValue is only logged.
    if (envelope instanceof KpiEnvelope) spoolEnvelope((KpiEnvelope) envelope, pManagers);
    else if (envelope instanceof KpiMessage) finalizeTask((KpiMessage) envelope, pManagers);
  }

  public static void handleBootKpi(KpiEnvelope envelope) {
    if (envelope.getObject() instanceof EQBootKpi)
      if (((EQBootKpi) envelope.getObject()).getEvent() == EQBootFlag.UNKNOWN) {}
  }

  public static void spoolEnvelope(KpiEnvelope envelope, ManagerRegistry pManagers) {

    // A missing isSpoolerEnabled key counts as true, so spooling is the default.
    boolean isSpoolActivated = envelope.getParams().getBoolean("isSpoolerEnabled", true);
    // Spool if requested
    if (isSpoolActivated)
      pManagers.getSpoolerManager().saveAndGeocode((EQKpiInterface) envelope.getObject());
    else
      EQLog.d("V3D-EQ-KPI", "Envelop shouldn't be spooled : " + envelope.getObject());

    // The GPS part is recorded whether or not the KPI was spooled.
    storeGpsInfos(envelope);
    handleBootKpi(envelope);
  }

  public static void finalizeTask(final KpiMessage envelope, ManagerRegistry pManagers) {

    EQLog.v("V3D-EQ-KPI", "finalizeTask()");
    // Spool envelop
    spoolEnvelope(new KpiEnvelope(envelope), pManagers);

    // Result?
    boolean isResult = envelope.getParams().getBoolean("isResult");
    // At this point the message has already been spooled, so a failure while saving the result
    // does not undo the spooling.
    if (isResult) {
      try {

        // If spool not requested we set KPI as sent
        if (!envelope.getParams().getBoolean("isSpoolerEnabled", true))
          ((EQKpiBase) envelope.getObject()).setSent(true);

        // Save result in data base
        pManagers.getResultsManager().saveKpi((EQKpiInterface) envelope.getObject());
      } catch (Exception e) {
        // Any exception, including a failed cast of the payload, is logged and not rethrown.
        EQLog.e("V3D-EQ-KPI", "Failed to save result (" + e + ")");
      }
    }
  }

  public static void storeGpsInfos(final KpiEnvelope envelope) {
    if (envelope.getObject() != null && envelope.getObject() instanceof EQKpiBase) {
      EQGpsKpiPart gpsPart = ((EQKpiBase) envelope.getObject()).getGpsInfos();
      // A null GPS part leaves the holder's previous value in place.
      if (gpsPart != null) GpsKpiHolder.getInstance().setGpsKpiPart(gpsPart);
    }
  }
}
