/*
 * Holds one flag for a step and the rules that decide from a finished KPI whether to run it again.
 * Termination codes are read only from the six KPI types checked by instanceof, and any other KPI
 * type counts as not matching. shouldRetry uses the instance flag, while isRetryable takes an
 * attempt count and caps it.
 */
package com.v3d.equalcore.internal.scenario;

import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQFtpKpi;
import com.v3d.equalcore.internal.kpi.base.EQHttpKpi;
import com.v3d.equalcore.internal.kpi.base.EQVideoKpi;
import com.v3d.equalcore.internal.kpi.base.EQWebKpi;
import com.v3d.equalcore.internal.kpi.base.ScoringKpi;
import com.v3d.equalcore.internal.kpi.base.ShooterKpi;

public final class StepOptions {

    public final boolean enabled;

    public boolean isEnabled() {
        return this.enabled;
    }

    public StepOptions() {
        this(false);
    }

    public StepOptions(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean shouldRetry(EQKpiInterface eqKpi) {
        if (eqKpi == null) {
            return false;
        }
        boolean retry;
        // Retry is refused only when the option is enabled and the KPI ended with code 5. For
        // example, enabled with code 5 gives false; disabled gives true for any non-null KPI.
        retry = (!isTerminatedWithCode5(eqKpi) || !enabled);

        return retry;
    }

    public static boolean isRetryable(EQKpiInterface eqKpi, int retry) {
        if (eqKpi == null) {
            return false;
        }
        // Both code 2 and code 5 qualify, and the count must stay below 3: counts 0, 1 and 2 pass,
        // and 3 or more stop further retries.
        return (isTerminatedWithCode2(eqKpi) || isTerminatedWithCode5(eqKpi)) && retry < 3;
    }

    public static boolean isTerminatedWithCode2(EQKpiInterface eqKpi) {
        if (eqKpi instanceof EQWebKpi) {
            return ((EQWebKpi) eqKpi).getTerminationCode() == 2;

        } else if (eqKpi instanceof EQHttpKpi) {
            return ((EQHttpKpi) eqKpi).getTerminationCode() == 2;

        } else if (eqKpi instanceof EQFtpKpi) {
            return ((EQFtpKpi) eqKpi).getTerminationCode() == 2;

        } else if (eqKpi instanceof EQVideoKpi) {
            return ((EQVideoKpi) eqKpi).getTerminationCode() == 2;

        } else if (eqKpi instanceof ShooterKpi) {
            return ((ShooterKpi) eqKpi).getTerminationCode() == 2;

        } else if (eqKpi instanceof ScoringKpi) {
            return ((ScoringKpi) eqKpi).getTerminationCode() == 2;
        }
        return false;
    }

    public static boolean isTerminatedWithCode5(EQKpiInterface eqKpi) {
        if (eqKpi instanceof EQWebKpi) {
            return ((EQWebKpi) eqKpi).getTerminationCode() == 5;

        } else if (eqKpi instanceof EQHttpKpi) {
            return ((EQHttpKpi) eqKpi).getTerminationCode() == 5;

        } else if (eqKpi instanceof EQFtpKpi) {
            return ((EQFtpKpi) eqKpi).getTerminationCode() == 5;

        } else if (eqKpi instanceof EQVideoKpi) {
            return ((EQVideoKpi) eqKpi).getTerminationCode() == 5;

        } else if (eqKpi instanceof ShooterKpi) {
            return ((ShooterKpi) eqKpi).getTerminationCode() == 5;

        } else if (eqKpi instanceof ScoringKpi) {
            return ((ScoringKpi) eqKpi).getTerminationCode() == 5;
        }
        return false;
    }

}
