package com.v3d.equalcore;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Static helpers for dot-separated number formatting and throughput in kilobits per second.
 */
public abstract class NumericUtils {
    /**
     * Format the double number
     * @param number - double value
     * @return String or null
     */
    public static String formatDouble(Double number) {
        if (number != null) {
            // Language "en" with country "US", so the decimal separator is always a dot.
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            // At most three decimals and no grouping, so 1234.56789 gives "1234.568" and 2.0 gives
            // "2".
            decimalFormat.setMaximumFractionDigits(3);
            decimalFormat.setDecimalSeparatorAlwaysShown(false);
            decimalFormat.setGroupingUsed(false);
            return decimalFormat.format(number);
        }
        return null;
    }


    /**
     * Calculate the throughput as a Float
     * Throughput = ((numberOfByte / 1000) / (durationInMs / 1000)) * 8 (8 bits)
     *
     * @param numberOfByte number of bytes
     * @param durationInMs duration in milliseconds
     * @return throughput in kilobits per second, or null
     */
    public static Float bitsPerSecondFloat(Long numberOfByte, Long durationInMs) {
        // Zero or negative inputs give null rather than 0 or an infinite value. Example: 125000
        // bytes in 1000 ms gives 125 * 8 = 1000 kbit/s.
        if (numberOfByte != null && durationInMs != null && numberOfByte > 0 && durationInMs > 0) {
            return ((float) numberOfByte / 1000) / ((float) durationInMs / 1000) * 8L;
        }
        return null;
    }


    /**
     * Calculate the throughput as a double
     * Throughput = ((numberOfByte / 1000) / (durationInMs / 1000)) * 8 (8 bits)
     *
     * @param numberOfByte number of bytes
     * @param durationInMs duration in milliseconds
     * @return throughput in kilobits per second, or 0
     */
    public static double bitsPerSecondDouble(Long numberOfByte, Long durationInMs) {
        // Unlike the Float version, invalid input gives 0, so a real zero cannot be told apart
        // from missing data.
        if (numberOfByte != null && durationInMs != null && durationInMs > 0 && numberOfByte > 0) {
            return ((double) numberOfByte / 1000) / ((double) durationInMs / 1000) * 8;
        }
        return 0;
    }

    /**
     * Format the float number
     * @param number - float value
     * @return String or null
     */
    public static String formatFloat(Float number) {
        if (number != null) {
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            decimalFormat.setMaximumFractionDigits(3);
            decimalFormat.setDecimalSeparatorAlwaysShown(false);
            decimalFormat.setGroupingUsed(false);
            return decimalFormat.format(number);
        }
        return null;
    }
}
