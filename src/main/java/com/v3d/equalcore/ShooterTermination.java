package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.scenario.step.shooter.results.ResultResponse;

import java.util.Locale;

/**
 * Helper to calculate correct {@link ResultCodeMessage} from shooter result and aborted indicator.
 */
public final class ShooterTermination {

    /**
     * Prepares {@link ResultCodeMessage} for shooter result (custom) based on aborted and result state.
     * Unknown states give the abort code (5).
     *
     * @param aborted       Indicate that task was aborted.
     * @param shooterResult The result computing.
     * @return The result code message.
     */
    public ResultCodeMessage computeTermination(boolean aborted, final ResultResponse shooterResult) {

        EQLog.d("SHOOTER-TERMINATION", "compute(result: " + shooterResult + ", aborted: " + aborted + ")");

        // An abort takes precedence over any result state, so shooterResult may be null in that
        // case.
        if (aborted) {
            return new ResultCodeMessage(5, "Abort by User");
        }

        // Throws NullPointerException when not aborted and shooterResult or its state is null.
        switch (shooterResult.getState()) {
            case WRONG_PARAMETERS:
                return new ResultCodeMessage(5, "Invalid parameters");
            case HTTP_ERROR:
                String httpError = String.format(Locale.ENGLISH,
                        "Data computation failed (HTTP Error: %s (%s))",
                        shooterResult.getHttpCode(),
                        shooterResult.getHttpMessage());
                return new ResultCodeMessage(5, httpError);
            case CONNECTION_EXCEPTION:
                // Connection exceptions and timeouts are the only states mapped to code 3; all the
                // others give 5.
                return new ResultCodeMessage(3, "Data computation failed (exception)");
            case CONNECTION_TIMEOUT:
                return new ResultCodeMessage(3, "Data computation failed (timeout)");
            case MISSING_MSCORE_HEADER:
                return new ResultCodeMessage(5, "Data computation failed (Captive portal detected)");
            case NO_RESULTS_FOUND:
                return new ResultCodeMessage(5, "Data computation failed (no results found)");
            default:
                return new ResultCodeMessage(5, "Unknown error");
        }

    }
}
