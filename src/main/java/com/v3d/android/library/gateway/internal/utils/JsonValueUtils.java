package com.v3d.android.library.gateway.internal.utils;

/**
 * Reads the loosely typed values of gateway JSON answers: numbers may come as numbers or as
 * numeric text, and absent values as JSON null, an empty string or the text "null".
 */
public final class JsonValueUtils {

    private JsonValueUtils() {
    }

    /**
     * The trimmed text, or null when it is empty or reads "null".
     */
    public static String cleanValue(String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        // Case is ignored, so " NULL " also gives null.
        return trimmed.isEmpty() || "null".equalsIgnoreCase(trimmed) ? null : trimmed;
    }

    public static String asString(String value) {
        return cleanValue(value);
    }

    /**
     * A number, or numeric text, as a Long; anything else gives null.
     */
    public static Long toLong(Object value) {
        if (value instanceof Number) {
            // Fractions are cut off: 3.9 gives 3.
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            String text = cleanValue((String) value);
            if (text != null) {
                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException e) {
                    try {
                        // Reached for decimal or exponent text and for integers beyond the long
                        // range. "12.7" gives 12, "1e3" gives 1000, and a value that is too large
                        // gives Long.MAX_VALUE.
                        return (long) Double.parseDouble(text);
                    } catch (NumberFormatException ignored) {
                        return null;
                    }
                }
            }
        }
        // Booleans and any other type give null.
        return null;
    }

    /**
     * Like {@link #toLong(Object)}, as an Integer.
     */
    public static Integer toInteger(Object value) {
        Long result = toLong(value);
        // Only the low 32 bits are kept: 4294967297 gives 1.
        return result == null ? null : result.intValue();
    }

    public static Long asLong(Object value) {
        return toLong(value);
    }

    public static Integer asInteger(Object value) {
        return toInteger(value);
    }
}
