package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Mapper between ReverseGeocodingTask and ScheduleRequest
 */
public class ScheduleCriteriaMapper {

    /**
     * Transforms a ScheduleRequest to a ReverseGeocodingTask
     */
    public ReverseGeocodingTask toTaskRecord(ScheduleRequest item) {
        // Constructor arguments are positional: persistent, delay, retry count, exact time,
        // roaming mode.
        return new ReverseGeocodingTask(item.isPersistent(), item.getDelayMs(), item.getRetryCount(), item.isExactTime(), item.getRoamingMode());
    }

    /**
     * Transforms a ReverseGeocodingTask to a ScheduleRequest with the given criteria
     */
    public ScheduleRequest toTaskEntry(ReverseGeocodingTask record, ScheduleCriteria geocodingInfos) {
       // The criteria come from the caller, and the other fields are copied from the record in
       // constructor order.
       return new ScheduleRequest(geocodingInfos, record.isEnabled(), record.getIntervalMillis(), record.getRetryCount(), record.isRoamingAllowed(), record.getRoamingMode());
    }
}
