package com.v3d.equalcore;

/**
 * Turns the collection configuration into a delay before the next run.
 */
public class PeriodicDelayCalculator {

    /**
     * Compute delay according to the configuration to define the next algorithm execution
     * @return a delay in millis or 0 for immediate execution
     */
    public long getRefreshDelay(TbmCollectionConfig configuration) {
        // Any priority other than 1 or 2 gives 0, meaning immediate execution.
        long result = 0;
        switch (configuration.getPriority()){
            case 1:
                // Priority 1 waits one second per retry, for example 3 retries give 3000 ms.
                result = configuration.getRetryCount() * 1000L;
                break;
            case 2:
                // Delay until next midnight
                result = TimestampUtils.truncateToDay(System.currentTimeMillis()) + 86400000L - System.currentTimeMillis();
                break;
        }

        return result;
    }
}
