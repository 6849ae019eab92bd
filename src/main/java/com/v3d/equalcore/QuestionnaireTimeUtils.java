/*
 * Derives the time bounds of an event questionnaire from its items and its validity, and keeps no
 * state. getStartDate scans the items for the first timestamp trigger that has a date. getEndDate
 * adds the validity in days to that start, or to the caller's time when there is none.
 * getCurrentDay truncates the current time to local midnight.
 */
package com.v3d.equalcore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Time helpers of the event questionnaires. A questionnaire (an {@link ItemGroup}) starts at the
 * date of its date-time trigger and stays valid for its validity duration, in days, from then.
 */
public final class QuestionnaireTimeUtils {

    private QuestionnaireTimeUtils() {
    }

    /**
     * The date of the first date-time trigger of the questionnaire, or null when it has none or
     * its date could not be read.
     */
    public static Long getStartDate(ItemGroup group) {
        // getItems must hold an ArrayList, because the cast below throws ClassCastException for
        // any other type; null items give null.
        if (group.getItems() != null) {
            for (Object item : (ArrayList<?>) group.getItems()) {
                // A timestamp item with a null date is skipped and the scan goes on, so a later
                // item with a date can still be the start.
                if (item instanceof TimestampItem && ((TimestampItem) item).date != null) {
                    return ((TimestampItem) item).date.getTime();
                }
            }
        }
        return null;
    }

    /**
     * The date, in milliseconds, until which a questionnaire shown at the given time stays open:
     * the end of its validity (counted from its start date, or from the given time without one).
     * The survey timeout alarm is set at this date.
     */
    public static long getEndDate(long time, ItemGroup group) {
        Long start = getStartDate(group);
        // Example: start 1,000,000 and level 2 give 1,000,000 + 172,800,000 = 173,800,000; without
        // a start, time takes the place of 1,000,000.
        return (start != null ? start : time) + TimeUnit.DAYS.toMillis(group.getLevel());
    }

    /**
     * Midnight of the current day, in local time: every display of a same day records this value.
     */
    public static long getCurrentDay() {
        // Calendar.getInstance uses the default time zone, so 14:35:20.123 becomes 00:00:00.000 of
        // that local day.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
