package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

import java.util.List;

/**
 * Helper to split a time window into 1-hour chunks.
 */
public abstract class HourlySplitter
{

    /**
     * Splits a common data time window into 1-hour chunks.
     *
     * @param data common data to split.
     * @return list of date slices.
     */
    public static List splitByHour(EQCommonData data)
    {
        // Window is [date, date + duration] in milliseconds, cut into 3,600,000 ms slices. For
        // example a 90-minute duration from 10:00 spans one full hour plus a 30-minute remainder.
        return TimestampUtils.splitPeriods(

                data.getDate().getTime(),

                data.getDate().getTime() + data.getDuration(),

                1000L * 60 * 60
        );
    }


}
