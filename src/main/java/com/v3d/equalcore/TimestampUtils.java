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
    public static String formatUtc(long j, Locale locale) {
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        // The literal ".000" always writes zero milliseconds, even when the input has a
        // millisecond part.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000ZZZZZ", locale);
        simpleDateFormat.setTimeZone(timeZone);
        return simpleDateFormat.format(new Date(j));
    }

    public static String formatDate(Date date, Locale locale) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", locale).format(date);
    }

    public static String formatDate(long j, Locale locale) {
        return formatDate(new Date(j), locale);
    }

    /**
     * Always moves forward: a value already on a boundary goes to the next one, e.g. (7200000,
     * 3600000) gives 10800000.
     */
    public static long nextBoundary(long j, long j2) {
        return ((j / j2) + 1) * j2;
    }

    public static long truncateToHour(long j) {
        return (j / 3600000) * 3600000;
    }

    public static long floorTo(long j, long j2) {
        return (j / j2) * j2;
    }

    /**
     * Cuts [j, j2) into buckets aligned on j3, e.g. j=90, j2=250, j3=100 gives [90,100),
     * [100,200), [200,250). Empty when j >= j2; j3 must be non-zero.
     */
    public static List splitPeriods(long j, long j2, long j3) {
        ArrayList arrayList = new ArrayList();
        while (j < j2) {
            arrayList.add(new DurationBucket(Math.max(j, floorTo(j, j3)), Math.min(nextBoundary(j, j3), j2)));
            j = nextBoundary(j, j3);
        }
        return arrayList;
    }

    /**
     * Calendar fields 11 to 14 are hour of day, minute, second and millisecond, reset in the
     * default time zone.
     */
    public static long truncateToDay(long j) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    /**
     * Returns days+1 pairs of start and end; the first starts at j and the last ends at j2, and
     * the pairs in between are split on local midnight.
     */
    public static long[][] splitByDay(long j, long j2) {
        int days = daysBetween(j, j2);
        long[][] jArr = (long[][]) Array.newInstance(long.class, days + 1, 2);
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        // Milliseconds are not reset, so the inner boundaries keep the millisecond part of j.
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(11, 0);
        int i = 0;
        while (i <= days) {
            long[] jArr2 = jArr[i];
            jArr2[0] = j;
            if (i == days) {
                jArr2[1] = j2;
            } else {
                instance.add(5, 1);
                jArr[i][1] = instance.getTimeInMillis();
                j = instance.getTimeInMillis();
            }
            i++;
        }
        return jArr;
    }

    /**
     * Calendar days between the two instants in the default zone; 0 when j > j2.
     */
    public static int daysBetween(long j, long j2) {
        if (j > j2) {
            return 0;
        }
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        instance.setTimeInMillis(j);
        instance2.setTimeInMillis(j2);
        if (instance.get(1) == instance2.get(1)) {
            return Math.abs(instance.get(6) - instance2.get(6));
        }
        // Because j <= j2 here, this swap never runs; instance stays the earlier date.
        if (instance2.get(1) > instance.get(1)) {
            Calendar calendar = instance2;
            instance2 = instance;
            instance = calendar;
        }
        int i = 0;
        int i2 = instance.get(6);
        while (instance.get(1) > instance2.get(1)) {
            instance.add(1, -1);
            i += instance.getActualMaximum(6);
        }
        return (i + i2) - instance2.get(6);
    }
}
