package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class ScheduleFactory {
    public HandsFreeScheduleSettings createSchedule(HandsFreeConfig config) {
        // A count of 0 or less yields the default schedule.
        if (config.getCount() > 0)
        {
            //Create schedule criteria with correct start time at the next day
            final ScheduleCriteria criteria = new ScheduleCriteria();
            // Midnight of the next day as given by truncateToDay plus 86,400,000 ms (24 h). A DST
            // change can move the local start by an hour.
            long startTime = TimestampUtils.truncateToDay(System.currentTimeMillis()) + 86400000L;
            criteria.setStartTimestamp(startTime);
            criteria.setIsExactTimeRequired(true);
            criteria.setDozeAuthorized(true);
            criteria.setRequiredNetworkType(0);

            return new HandsFreeScheduleSettings(
                    config.getMode(),
                    config.getLevel(),
                    200,
                    config.getCount(),
                    config.getInterval(),
                    config.getDuration(),
                    criteria);
        }
        else {
            // On ne precise pas les parametres du schedule.
            // Valeur par defaut uniquement
            return new HandsFreeScheduleSettings();
        }
    }
}
