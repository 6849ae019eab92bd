/*
 * Turns the interval code of a TbmMonitoringConfig into a wait, in milliseconds, before the next
 * monitoring attempt.
 */
package com.v3d.equalcore;

import java.util.concurrent.TimeUnit;

public class TbmMonitoringDelayCalculator {

    /**
     * Interval code 1: the delay grows with the retry count.
     */
    private static final int TIME_RETRY_WITHOUT_GPS = 1;
    /**
     * Interval code 2: the delay runs until the next local midnight.
     */
    private static final int TIME_NEVER_RETRY_AFTER_MIDNIGHT = 2;

    public TbmMonitoringDelayCalculator() {
    }

    /**
     * Returns a delay in milliseconds; unknown interval values give 0.
     */
    public long computeDelay(TbmMonitoringConfig monitoringConfig) {
        // In case 2 the clock is read twice, so the result can be off by the few milliseconds
        // between the two reads.
        switch (monitoringConfig.getInterval()) {
            case TIME_NEVER_RETRY_AFTER_MIDNIGHT:
                // Time left until the next midnight, e.g. 22:30 gives 1.5 h, 5,400,000 ms.
                return TimestampUtils.truncateToDay(System.currentTimeMillis()) + TimeUnit.DAYS.toMillis(1) - System.currentTimeMillis();
            case TIME_RETRY_WITHOUT_GPS:
                // One second per retry, e.g. 3 retries give 3000 ms.
                return monitoringConfig.getRetryCount() * 1000L;
            default:
                return 0;
        }
    }

}
