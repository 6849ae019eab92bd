package com.v3d.equalcore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers of the scheduling periods.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * The timestamp of the given day of the current week (Calendar.DAY_OF_WEEK, 1 for Sunday) at
     * the given time of day ("HH:mm").
     */
    public static long getTimestampForDayAndTime(int day, String time) throws ParseException {
        if (time == null) {
            throw new ParseException("No time of day", 0);
        }
        // A new formatter each call, since SimpleDateFormat keeps parse state and is not
        // thread-safe. Only the hour and minute of the result are used.
        Date parsed = new SimpleDateFormat("HH:mm", Locale.US).parse(time);
        Calendar timeOfDay = Calendar.getInstance();
        timeOfDay.setTime(parsed);

        Calendar calendar = Calendar.getInstance();
        // Stays within the current week as the default locale defines it, so the result can be in
        // the past. On a Thursday, day 2 with "08:15" gives this week's Monday at 08:15:00.000.
        calendar.set(Calendar.DAY_OF_WEEK, day);
        calendar.set(Calendar.HOUR_OF_DAY, timeOfDay.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, timeOfDay.get(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
