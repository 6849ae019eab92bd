/*
 * Describes a table column by its name and default value and maps Java value types to SQL. Long
 * maps to INTEGER, String to VARCHAR(64) and Double to REAL, both for the column type and for
 * literal text, and any other type throws InvalidTypeException. A static helper also splits a time
 * span into slices aligned to a calendar field.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.cube.exception.InvalidTypeException;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public abstract class SqlColumn {

    protected final String name;
    public final Object defaultValue;

    public SqlColumn(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
        // Called only as a check: a default of another type, or null, makes construction throw
        // InvalidTypeException, and the result is discarded.
        getSqlType();
    }

    public Object getDefaultValue() {
        return defaultValue;
    }

    public String getSqlType() {
        if (defaultValue instanceof Long)
            return "INTEGER";
        else if (defaultValue instanceof String)
            return "VARCHAR(64)";
        else if (defaultValue instanceof Double)
            return "REAL";
        else
            throw new InvalidTypeException();
    }

    public String getName() {
        return name;
    }

    public static String toSqlLiteral(Object defaultValue) {

        if (defaultValue instanceof Long)
            return String.valueOf(defaultValue);
        else if (defaultValue instanceof String)
            return String.format(Locale.US, "'%s'", ((String) defaultValue).replace("'", "\\'"));
        else if (defaultValue instanceof Double)
            return String.valueOf(defaultValue);
        else
            throw new InvalidTypeException();

    }

    /**
     * Maps each tick's start Date to its slice length in milliseconds, capped by the time left.
     * Example: start 00:00, duration 90 minutes, step Calendar.HOUR gives {00:00 → 3600000, 01:00
     * → 1800000}, and the next tick, 02:00, is past stop.
     */
    public static Map splitIntoIntervals(Date start, long duration, int step) {
            Map slices = new HashMap(1);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(start);
            // UTC has no daylight-saving shifts, so adding an hour or a day never skips or repeats
            // local time.
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            long limit = duration;
            calendar.setTimeInMillis(calendar.getTimeInMillis() + limit);
            Date stop = calendar.getTime();

            calendar.setTime(start);
            calendar.setTimeZone(TimeZone.getTimeZone("UTC"));

            // The check is inclusive, so when the duration is a whole number of steps a final
            // zero-length slice starting at stop is added; a duration of 0 gives one entry of 0.
            while (calendar.getTimeInMillis() <= stop.getTime()) {
            	Date tick = calendar.getTime();
            	calendar.add(step, 1);

                // Compute the difference through which we're ticking...
                long tickDuration = calendar.getTimeInMillis() - tick.getTime();
                slices.put(tick, Math.min(tickDuration, limit));
                // limit goes negative after the last slice, and the loop ends on the time check,
                // not on limit.
                limit -= tickDuration;
            }
        return slices;
    }

}
