package com.v3d.equalcore;

/**
 * Calculates the delay to be applied to the schedule.
 */
public class RetryDelayCalculator {
    /**
     * Calculates delay for default schedule.
     * The calculated value depends on the schedule settings.
     *
     * @param settings service schedule settings
     */
    public long getDelay(HandsFreeScheduleSettings settings) {
        long delay;
        // The minimum battery level setting selects the mode: 100 waits maxRetries seconds, 200
        // waits until the next day, and any other value gives no delay.
        switch (settings.getMinBatteryLevel()) {
            case 100:
                delay = settings.getMaxRetries() * 1000L;
                break;
            case 200:
                // time left until the next day starts
                delay = TimestampUtils.truncateToDay(System.currentTimeMillis()) + 86400000L - System.currentTimeMillis();
                break;
            default:
                delay = 0;
                break;
        }
        return delay;
    }
}
