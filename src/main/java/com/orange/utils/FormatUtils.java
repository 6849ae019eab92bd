package com.orange.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

/**
 * Joins an amount and its suffix (unit or currency) into one text, each in its own style.
 */
public class FormatUtils {

    public static CharSequence formatAmountWithSuffix(Context context, String amount, int amountStyle, String suffix, int suffixStyle) {
        // Null parts read as empty, so the span ranges stay inside the text.
        String base = amount == null ? "" : amount;
        String end = suffix == null ? "" : suffix;
        SpannableString text = new SpannableString(base + end);
        text.setSpan(new TextAppearanceSpan(context, amountStyle), 0, base.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Example: "12,50" and "€" give "12,50€", with the amount style on 0-5 and the suffix
        // style on 5-6. An empty suffix gets no span.
        if (!end.isEmpty()) {
            text.setSpan(new TextAppearanceSpan(context, suffixStyle), base.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
