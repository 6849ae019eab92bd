/*
 * Formats, parses and compares dates. Static SimpleDateFormat fields back the formatTo methods,
 * and they are shared by every caller. The parsing helpers build their own formatters on each
 * call. The static block creates the shared formatters through updateLocale, then gives
 * shorterFormat the CET zone. Parse failures end as null, zero or an empty string, depending on
 * the method.
 */
package com.orange.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.orange.models.PostpaidDetailsModel;
import com.orange.myorange.obe.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateUtils {
    /**
     * These use the default locale and zone, apart from shorterFormat's CET zone. isoFormat reads
     * minute-precision times with a numeric offset, and localeFormat writes yyyyMMdd.
     */
    public static SimpleDateFormat shorterFormat;
    public static SimpleDateFormat shortFormat;
    public static SimpleDateFormat fullFormat;
    public static SimpleDateFormat isoFormat;
    public static SimpleDateFormat expirationFormat;
    public static SimpleDateFormat fullDateFormat;
    public static SimpleDateFormat localeFormat;

    static {
        updateLocale();
        shorterFormat.setTimeZone(TimeZone.getTimeZone("CET"));
    }


    public static Age calculateAge(String dob) {
        int days = 0;
        int months = 0;
        int years;
        // Parses yyyyMMdd in the default zone. An unparseable string is printed and the method
        // returns null.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        try {
            Date birthdate = formatter.parse(dob);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(birthdate.getTime());
            Calendar todayDate = Calendar.getInstance();
            todayDate.setTimeInMillis(System.currentTimeMillis());

            // Example: birth month 10, day 20, and today month 3, day 5, with a 29-day previous
            // month. Months come to 3−10 = −7, so years drop by one and months become 12−10+3 = 5,
            // then 4 since 5 < 20. Days become 29−20+5 = 14.
            years = todayDate.get(Calendar.YEAR) - calendar.get(Calendar.YEAR);
            int currMonth = todayDate.get(Calendar.MONTH) + 1;
            int birthMonth = calendar.get(Calendar.MONTH) + 1;
            months = currMonth - birthMonth;
// check if date of birth month is greater than current month
            if (months < 0) {
                years--;
                months = 12 - birthMonth + currMonth;
                // check if current day of month is less than the birth day of month
                if (todayDate.get(Calendar.DAY_OF_MONTH) < calendar.get(Calendar.DAY_OF_MONTH))
                    months--;
            } else if (months == 0 && todayDate.get(Calendar.DAY_OF_MONTH) < calendar.get(Calendar.DAY_OF_MONTH)) {
                years--;
                months = 11;
            } else if (months > 0 && todayDate.get(Calendar.DAY_OF_MONTH) < calendar.get(Calendar.DAY_OF_MONTH)) {
                months--;
            }
// calculate date difference if current date is greater than birth date
            if (todayDate.get(Calendar.DAY_OF_MONTH) > calendar.get(Calendar.DAY_OF_MONTH)) {
                days = todayDate.get(Calendar.DAY_OF_MONTH)
                        - calendar.get(Calendar.DAY_OF_MONTH);
            }
// if birth day of month is greater than current day of month
            else if (todayDate.get(Calendar.DAY_OF_MONTH) < calendar.get(Calendar.DAY_OF_MONTH)) {
                int today = todayDate.get(Calendar.DAY_OF_MONTH);
                todayDate.add(Calendar.MONTH, -1);
                int days_in_month = todayDate.getActualMaximum(Calendar.DAY_OF_MONTH);
                days = days_in_month - calendar.get(Calendar.DAY_OF_MONTH)
                        + today;
            } else {
                days = 0;
                if (months == 12) {
                    years++;
                    months = 0;
                }
            }

            return new Age(days, months, years);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Converts a timestamp to the next invoice bill date, ten days after the timestamp
     *
     * @param timestamp The timestamp of Next Bill Date
     * @return the formatted Next Bill Date In the format "dd MMM"
     */
    public static String formatNextInvoiceBillDate(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        // Adding via Calendar.DATE rolls over month ends, so the 25th of a 31-day month becomes
        // the 4th of the next.
        calendar.add(Calendar.DATE, 10);
        return shortFormat.format(calendar.getTime());
    }

    public static String formatToExpirationFormat(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return expirationFormat.format(calendar.getTime());
    }

    public static String formatToFullDate(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return fullDateFormat.format(calendar.getTime());
    }

    public static String formatToFullFormat(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return fullFormat.format(calendar.getTime());
    }

    public static String formatToLocaleFormat(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return localeFormat.format(calendar.getTime());
    }

    public static String formatToShortFormat(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return shortFormat.format(calendar.getTime());
    }

    /**
     * Only this formatter carries the CET zone, so the day and month printed are those in CET.
     */
    public static String formatToShorterFormat(Date date) {
        return shorterFormat.format(date);
    }

    public static String formatUsagePeriod(Context context, PostpaidDetailsModel usage) {
        Date periodTo = new Date(usage.getmNextInvoiceClosing());
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("CET"));
        calendar.setTime(periodTo);
        // The period runs from one month before the closing instant to the day before it, with the
        // arithmetic done in CET. For example, closing on 15/03 gives from 15/02 to 14/03.
        // fullDateFormat prints these in the default zone.
        calendar.add(Calendar.MONTH, -1);
        String startDate = fullDateFormat.format(calendar.getTime());
        calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("CET"));
        calendar.setTime(periodTo);
        calendar.add(Calendar.DATE, -1);
        String endDate = fullDateFormat.format(calendar.getTime());
        return context.getResources().getString(R.string.from) + " " + startDate + " " + context.getResources().getString(R.string.to) + " " + endDate;
    }

    public static String getAwardedDateFormat(String date) {
        // Reorders year-month-day into day/month/year. Unparseable input is printed and gives an
        // empty string.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        try {
           Date  inputText = inputFormat.parse(date);
            return outputFormat.format(inputText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the number of whole hours elapsed since the given timestamp, or 0 if it cannot be parsed
     */
    public static int getCurrentTime(String startWhen) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        // The current time is formatted and then reparsed with the same pattern. startWhen must
        // follow that pattern with a numeric offset. Dividing by 3,600,000 truncates toward zero,
        // so 90 minutes gives 1 and a future start gives zero or less.
        String final_date_string = format.format(new Date());
        Date currentDate;
        long diff = 0;
        try {
            currentDate = format.parse(final_date_string);
            Date startDate = format.parse(startWhen);

//in milliseconds
            diff = currentDate.getTime() - startDate.getTime();

            diff = diff / 3600000;      // milliseconds to hours

        } catch (ParseException e) {
            e.printStackTrace();
        }


        return Integer.parseInt(String.valueOf(diff));
    }

    public static int getDaysLeftTillDate(long date) {
        long currentTime = System.currentTimeMillis();
        if (currentTime < date) {
            long diff = date - currentTime;
            // Whole days, truncated using a fixed 86,400,000 ms day. For example, 36 hours ahead
            // gives 1, and past or current times give 0.
            return (int) (diff / (24 * 60 * 60 * 1000));//86400000 3600000 * 24
        } else {
            return 0;
        }
    }

    public static String getESIMRequestedDate(long timeMillis){
        // The quoted 'Z' is printed as a letter, while the fields are in the default zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.ENGLISH);
        Date date = new Date(timeMillis);
        return format.format(date);
    }

    public static String getFormattedDaysLeftTillDate(Context context, long bonusEndDate) {
        int daysLeft = getDaysLeftTillDate(bonusEndDate);
        // Exactly one day uses the singular string. Every other count, including 0, fills the
        // {{amount}} placeholder.
        if (daysLeft == 1){
            return context.getString(R.string.home_card_usage_days_left_single);

        }else {
            return context.getString(R.string.home_card_usage_days_left_plural).replace("{{amount}}", Integer.toString(daysLeft));
        }
    }

    public static String getFullFormatDate() {
        // Current time with a numeric offset, in the pattern getCurrentTime parses.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
        long timeMillis = System.currentTimeMillis();
        Date date = new Date(timeMillis);
        return format.format(date);
    }

    /**
     * Gets the number of months between two dates
     *
     * @param startDate represents the ms of the current date
     * @param endDate   represents the end date in ms
     * @return a value of 12 if it falls 365 days later, 13 if it falls on 366 days later and so on. 11 months will be 334
     */
    public static int getMonths(long startDate, long endDate) {

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date(startDate));

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date(endDate));


        int diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
        // Raw month difference from the calendar fields, then adjusted by day of month. A later
        // end day rounds up: the 10th to the 15th two months on gives 3. Inside a single month the
        // result stays 0. An earlier end day lowers only a one-month gap to 0, so the 20th to the
        // 5th of the next month gives 0. For larger gaps with an earlier end day, the raw count is
        // kept.
        int diffMonth = diffYear * 12 + endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH);

        int diffDays = endCalendar.get(Calendar.DAY_OF_MONTH) - startCalendar.get(Calendar.DAY_OF_MONTH);

        if (diffDays < 0 && diffMonth == 1) {
            return --diffMonth;
        } else if (diffDays > 0) {
            if (diffMonth == 0 && diffDays < startCalendar.getActualMaximum(Calendar.DATE)) {
                return diffMonth;
            } else {
                return ++diffMonth;
            }
        }

        return diffMonth;
    }

    public static int getNumberOfDaysUntilIsoDate(Context context, String isoDate) {
        Date dateUntil = null;
        try {
            dateUntil = isoFormat.parse(isoDate);
            // "Now" is read from the HEADER_DATE setting as milliseconds, with
            // MUtility.getTodaysDate() passed as the default. The gap is truncated toward zero in
            // days, so 36 hours gives 1 and past dates give zero or less.
            Date currentDate = new Date(Long.parseLong(MUtility.getSetting(context, "HEADER_DATE", "" + MUtility.getTodaysDate())));

            long difference = dateUntil.getTime() - currentDate.getTime();
            return (int) TimeUnit.MILLISECONDS.toDays(difference);

        } catch (ParseException e) {
            CrashlyticsUtils.logException(e);
        }
        return 0;
    }

    public static String getProductLoyaltyDateFormat(String date) {
        // Returns the instant as epoch milliseconds in a string, with the fields read in the
        // default zone. Unparseable input gives an empty string.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
       String outputText="";
        try {
            Date  inputText = inputFormat.parse(date);
            outputText = String.valueOf(inputText.getTime());
            return outputText;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputText;
    }

    public static Date getPromoDateFormat(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        // The quoted 'Z' is matched as a letter, and the fields are read as CET time. Null or
        // empty input and parse failures all return null without logging.
        inputFormat.setTimeZone(TimeZone.getTimeZone("CET"));
        Date outputText = null;
        try {
            if (!TextUtils.isEmpty(date)) {
                outputText = inputFormat.parse(date);
            }
            return outputText;
        } catch (ParseException e) {
        }
        return outputText;
    }
    public static String getTariffSwapRequestDate(long timeMillis){
        // Same pattern and output as getESIMRequestedDate.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",Locale.ENGLISH);
        Date date = new Date(timeMillis);
        return format.format(date);
    }

    @VisibleForTesting
    public static boolean isInLast24Hours(long timestamp, long currentTimeMillis) {
        // The window includes exactly now but not exactly 24 hours ago, and future timestamps are
        // excluded. The 86,400,000 product fits in an int.
        return timestamp <= currentTimeMillis && timestamp > currentTimeMillis - 24 * 60 * 60 * 1000;

    }

    /**
     * Determines if the given timestamp is in the last 24 hours
     *
     * @param timestamp timestamp you want to check
     * @return true if the timestamp is in the last 24 hours, false otherwise
     */
    public static boolean isInLast24Hours(long timestamp) {
        return isInLast24Hours(timestamp, System.currentTimeMillis());
    }

    /**
     * Recreates the formatters with the current default locale
     */
    public static void updateLocale() {
        // Each call makes new instances, so any reference taken earlier keeps the old locale. The
        // new shorterFormat uses the default zone rather than CET.
        shorterFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
        shortFormat = new SimpleDateFormat("dd MMM", Locale.getDefault());
        fullFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        expirationFormat = new SimpleDateFormat("dd/MM/yy HH:mm", Locale.getDefault());
        isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.getDefault());
        fullDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        localeFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    }
}
