/*
 * Date and time arithmetic on epoch milliseconds: formatting in UTC or with a fixed pattern,
 * aligning to interval boundaries, and cutting a time range into interval or day pieces. The
 * day-based methods use the default time zone through Calendar. The boundary methods use plain
 * division, so they align to multiples counted from the epoch.
 */
package com.v3d.equalcore;

import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public abstract class TimestampUtils {
    public static String formatUtc(long timestamp, Locale locale) {
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        // The literal ".000" always writes zero milliseconds, even when the input has a
        // millisecond part.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000ZZZZZ", locale);
        simpleDateFormat.setTimeZone(timeZone);
        return simpleDateFormat.format(new Date(timestamp));
    }

    public static String formatDate(Date date, Locale locale) {
        // Uses the default time zone, unlike formatUtc. A new formatter is built on each call, so
        // no formatter is shared between threads.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", locale).format(date);
    }

    public static String formatDate(long timestamp, Locale locale) {
        return formatDate(new Date(timestamp), locale);
    }

    /**
     * Always moves forward: a value already on a boundary goes to the next one, e.g. (7200000,
     * 3600000) gives 10800000.
     */
    public static long nextBoundary(long timestamp, long interval) {
        return ((timestamp / interval) + 1) * interval;
    }

    public static long truncateToHour(long timestamp) {
        // Integer division rounds toward zero, so a negative timestamp is rounded up rather than
        // down; for example, -1 gives 0.
        return (timestamp / 3600000) * 3600000;
    }

    public static long floorTo(long timestamp, long interval) {
        // Rounds the same way as truncateToHour, for any interval; for example, (250, 100) gives
        // 200.
        return (timestamp / interval) * interval;
    }

    /**
     * Cuts [start, end) into buckets aligned on interval, e.g. start=90, end=250, interval=100
     * gives [90,100), [100,200), [200,250). Empty when start >= end; interval must be non-zero.
     */
    public static List splitPeriods(long start, long end, long interval) {
        ArrayList arrayList = new ArrayList();
        while (start < end) {
            // For non-negative values floorTo(start) is never above start, so each piece begins at
            // start itself, and Math.min cuts the last piece at end.
            arrayList.add(new DurationBucket(Math.max(start, floorTo(start, interval)), Math.min(nextBoundary(start, interval), end)));
            // nextBoundary moves to the next multiple, so every start after the first piece is
            // aligned.
            start = nextBoundary(start, interval);
        }
        return arrayList;
    }

    /**
     * Calendar fields 11 to 14 are hour of day, minute, second and millisecond, reset in the
     * default time zone.
     */
    public static long truncateToDay(long timestamp) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(timestamp);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }

    /**
     * Returns days+1 pairs of start and end; the first begins at start and the last ends at end, and
     * the pairs in between are split on local midnight.
     */
    public static long[][] splitByDay(long start, long end) {
        // days comes from daysBetween, so a start after end gives the single pair [start, end].
        int days = daysBetween(start, end);
        long[][] pairs = (long[][]) Array.newInstance(long.class, days + 1, 2);
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(start);
        // Milliseconds are not reset, so the inner boundaries keep the millisecond part of start.
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        int i = 0;
        while (i <= days) {
            long[] pair = pairs[i];
            pair[0] = start;
            if (i == days) {
                pair[1] = end;
            } else {
                // Each step moves the calendar one day on from the first midnight, so the end of
                // pair i is the start of pair i+1. For example, 10:00 on one day to 08:00 two days
                // later gives three pairs, split at the two midnights.
                instance.add(Calendar.DAY_OF_MONTH, 1);
                pairs[i][1] = instance.getTimeInMillis();
                start = instance.getTimeInMillis();
            }
            i++;
        }
        return pairs;
    }

    /**
     * Calendar days between the two instants in the default zone; 0 when start > end.
     */
    public static int daysBetween(long start, long end) {
        if (start > end) {
            return 0;
        }
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        instance.setTimeInMillis(start);
        instance2.setTimeInMillis(end);
        // In the same year, the result is the difference of the day-of-year numbers. For example,
        // 23:00 on one day to 00:30 the next gives 1, though only 90 minutes pass.
        if (instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR)) {
            return Math.abs(instance.get(Calendar.DAY_OF_YEAR) - instance2.get(Calendar.DAY_OF_YEAR));
        }
        // Because start <= end here and the years differ, this swap always runs; instance becomes
        // the later date.
        if (instance2.get(Calendar.YEAR) > instance.get(Calendar.YEAR)) {
            Calendar calendar = instance2;
            instance2 = instance;
            instance = calendar;
        }
        int i = 0;
        int dayOfYear = instance.get(Calendar.DAY_OF_YEAR);
        // Steps the later date back one year at a time and adds the length of each year it lands
        // in. For example, day 364 of a 365-day year to day 2 of the next year gives 365 + 2 - 364
        // = 3.
        while (instance.get(Calendar.YEAR) > instance2.get(Calendar.YEAR)) {
            instance.add(Calendar.YEAR, -1);
            i += instance.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        return (i + dayOfYear) - instance2.get(Calendar.DAY_OF_YEAR);
    }
}
