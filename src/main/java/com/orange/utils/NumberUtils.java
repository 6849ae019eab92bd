package com.orange.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;

import com.orange.myorange.obe.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats amounts the Belgian way (comma decimals, euro sign after the amount), with the amount
 * and the sign each in their own text style.
 */
public class NumberUtils {

    /**
     * France's symbols give a comma decimal mark, and the patterns below have no grouping: 1234.5
     * becomes "1234,50".
     */
    public static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.FRANCE);

    public static String formatPrice(double price) {
        return new DecimalFormat("0.00", SYMBOLS).format(price);
    }

    public static String formatFloatAmount(float amount) {
        return new DecimalFormat("0.00", SYMBOLS).format(amount);
    }

    public static String formatMBData(float amount) {
        // No decimals, and DecimalFormat rounds half to even: 2.5 gives "2" and 3.5 gives "4".
        return new DecimalFormat("0", SYMBOLS).format(amount);
    }

    /** The number in a text with a comma or a point as decimal mark; 0 when there is none. */
    public static float parseString(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // "1,5" and " 1.5 " both give 1.5. Text with a thousands mark, like "1.234,5", does
            // not parse and gives 0.
            return Float.parseFloat(value.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String addEuroSign(Context context, String amount) {
        return amount + " " + context.getString(R.string.euro);
    }

    public static CharSequence formatEuroAmount(Context context, float amount, int amountStyle, int signStyle) {
        return formatEuroAmountWithFormattedAmount(context, formatFloatAmount(amount), amountStyle, signStyle);
    }

    public static CharSequence formatEuroAmountWithFormattedAmount(Context context, String amount, int amountStyle, int signStyle) {
        // The space is part of the suffix, so it goes with signStyle rather than amountStyle.
        return FormatUtils.formatAmountWithSuffix(context, amount, amountStyle, " " + context.getString(R.string.euro), signStyle);
    }
}
