package com.v3d.equalcore;

import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.kpi.base.EQBootKpi;

/**
 * Class to interact with the {@link KpiManager} to create bootKpi
 *
 * @hide
 */
public class BootKpiHelper {

  /**
   * Method called to create a bootKpi
   *
   * @return the created BootKpi
   */
  public EQBootKpi createBootKpi(EQBootFlag bootFlag, KpiProviderHost kpiProviderHost) {
    return KpiManager.getInstance().createBootKpi(bootFlag, kpiProviderHost);
  }

  /**
   * Applies a business rule on a given BootKPI
   *
   * @param bootKpi KPI to apply the rule on
   * @param ruleId  Rule to apply
   * @return the given KPI
   */
  public EQBootKpi applySimRule(EQBootKpi bootKpi, String ruleId) {
    // Unknown rule ids leave the KPI untouched. A null ruleId throws a NullPointerException in the
    // string switch.
    switch (ruleId) {
      case "SIM006":
        String msisdn = bootKpi.getSimInfos().getMsisdn();
        // A null MSISDN or the literal backslash-N marker is normalised to an empty string.
        if (msisdn == null || msisdn.equals("\\N")) {
          bootKpi.getSimInfos().setMsisdn("");
        }
        break;
    }
    // The same instance is returned, modified in place.
    return bootKpi;
  }

}
