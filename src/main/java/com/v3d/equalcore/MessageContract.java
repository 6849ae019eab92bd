/*
 * Supplies a DateFormat for the message table that writes a date as its millisecond count since
 * the epoch and reads such a count back from text.
 */
package com.v3d.equalcore;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.util.Date;

/**
 * Storage form of the message table (see {@link MessageDatabase}).
 */
public final class MessageContract {

    /**
     * Dates are stored as milliseconds since the epoch; a missing date does not parse.
     */
    public static final DateFormat DATE_FORMAT = new DateFormat() {
        @Override
        public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
            return toAppendTo.append(date.getTime());
        }

        @Override
        public Date parse(String source, ParsePosition pos) {
            // The scan starts at the caller's ParsePosition, so a number can be read from the
            // middle of a longer string; for "123abc" from index 0 the loop stops at index 3.
            int start = pos.getIndex();
            int end = start;
            // A minus sign is accepted only as the first character, so "-5" reads as a negative
            // count, while "5-" stops before the minus.
            while (source != null && end < source.length()
                    && (Character.isDigit(source.charAt(end)) || (end == start && source.charAt(end) == '-'))) {
                end++;
            }
            // No digits, or a lone minus, is a failure: the error index marks where parsing began
            // and null is returned, so DateFormat.parse(String) then throws ParseException.
            if (end == start || (end == start + 1 && source.charAt(start) == '-')) {
                pos.setErrorIndex(start);
                return null;
            }
            pos.setIndex(end);
            return new Date(Long.parseLong(source.substring(start, end)));
        }
    };

    private MessageContract() {
    }
}
