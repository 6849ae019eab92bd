/*
 * Picks a wait in milliseconds from the task's sample count. A count of 1 gives maxRetries
 * seconds, and 2 gives the time left until the next truncateToDay boundary. Any other count gives
 * zero.
 */
package com.v3d.equalcore;

public class DelayCalculator {

    public long computeDelay(ScheduledBatteryMonitoringTask scheduledTask) {
        switch (scheduledTask.getSampleCount()) {
            case 1:
                // For example, maxRetries 30 gives 30000 ms.
                return scheduledTask.getMaxRetries() * 1000L;
            case 2:
                // time left until the start of the next day
                long delay = (TimestampUtils.truncateToDay(System.currentTimeMillis()) + 86400000L) - System.currentTimeMillis();
                return delay;
            default:
                return 0;

        }
    }
}
