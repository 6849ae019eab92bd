/*
 * Derives three counters for each result from sessionTime and isSuccess. A result counts only if
 * it is an HTTP, shooter or scoring test with a non-null session time; otherwise every column
 * gives null. For a counted result, TOTAL_COUNT adds 1, SUCCESS_COUNT adds 1 or 0, and TTS adds
 * the session time or 0. For example, a successful HTTP test of 850 ms adds 1, 850 and 1, while a
 * failed one adds 1, 0 and 0.
 */
package unnamed;

import com.v3d.equalcore.ExpressionFormatters;
import com.v3d.equalcore.FormattedKeyValue;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.external.manager.result.data.full.EQHttpData;
import com.v3d.equalcore.external.manager.result.data.full.EQScoringData;
import com.v3d.equalcore.external.manager.result.data.full.EQShooterData;

import java.util.Collections;
import java.util.List;

/**
 * Value columns of the DataPerformance cube read by CubeDataStore: the number of tests, the
 * number of successful ones, and the summed time to service of the successful ones.
 */
public abstract class DataValues {

    public static final FormattedKeyValue performanceCount = new FormattedKeyValue("TOTAL_COUNT", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        public List fetchValues(KpiMarker marker) {
            // Only the presence of a session time is tested, so a failed test that has a time is
            // still counted.
            return sessionTime(marker) != null ? Collections.singletonList(1L) : null;
        }
    };
    public static final FormattedKeyValue performanceSum = new FormattedKeyValue("TTS", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        public List fetchValues(KpiMarker marker) {
            Long time = sessionTime(marker);
            // A failed test contributes 0 rather than null, which keeps it in the sum while adding
            // no time.
            return time != null ? Collections.singletonList(isSuccess(marker) ? time : 0L) : null;
        }
    };
    public static final FormattedKeyValue performanceMax = new FormattedKeyValue("SUCCESS_COUNT", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        public List fetchValues(KpiMarker marker) {
            return sessionTime(marker) != null ? Collections.singletonList(isSuccess(marker) ? 1L : 0L) : null;
        }
    };

    /**
     * The session time of an HTTP, shooter or scoring test, null for other results.
     */
    static Long sessionTime(KpiMarker marker) {
        // The types are tested in this order, and the first type that matches decides which getter
        // is used.
        if (marker instanceof EQHttpData) {
            return ((EQHttpData) marker).getSessionTime();
        } else if (marker instanceof EQShooterData) {
            return ((EQShooterData) marker).getSessionTime();
        } else if (marker instanceof EQScoringData) {
            return ((EQScoringData) marker).getSessionTime();
        }
        return null;
    }

    /**
     * Success means the termination code equals the END_ID_SUCCESS of the result's own class; a
     * marker of any other type is never a success.
     */
    static boolean isSuccess(KpiMarker marker) {
        if (marker instanceof EQHttpData) {
            return ((EQHttpData) marker).getTerminationCode() == EQHttpData.END_ID_SUCCESS;
        } else if (marker instanceof EQShooterData) {
            return ((EQShooterData) marker).getTerminationCode() == EQShooterData.END_ID_SUCCESS;
        }
        return marker instanceof EQScoringData && ((EQScoringData) marker).getTerminationCode() == EQScoringData.END_ID_SUCCESS;
    }
}
