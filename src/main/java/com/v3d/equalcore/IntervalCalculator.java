/*
 * Chooses a delay in milliseconds from a schedule profile's retry count; for example, count 1 with
 * a 30-second timeout gives 30000.
 */
package com.v3d.equalcore;

public class IntervalCalculator {

    public long computeIntervalMillis(ScheduleSettings profile) {
        int retry_count = profile.getRetryCount();

        switch(retry_count) {
            case 0:
                // 10 minutes
                return 600000L;
            case 1:
                // configured duration, in seconds
                return profile.getTimeoutSeconds() * 1000L;
            case 2:
                // 24 hours
                return 86400000L;
        }
        // Counts other than 0 to 2 return 0.
        return 0;
    }
}
