package com.orange.addproducts.utils;

import android.text.TextUtils;

/**
 * Helpers of the add-a-product flows. A discount is held as text, an amount then its unit, as
 * "5 €" or "-5€".
 */
public class AddProductUtil {

    /**
     * Product offering ids of the Go plans, whose tariff is changed through the bottom sheet.
     */
    public static final String[] goPlanTariffIds = {"GO_LIGHT", "GO_INTENSE", "GO_PLUS", "GO_UNLIMITED"};

    /**
     * Whole amount of a discount, without its sign; 0 when there is none.
     */
    public static int getDiscountValue(String discount) {
        if (TextUtils.isEmpty(discount)) {
            return 0;
        }
        // "-5€" gives "5"; "4,50 €" gives "4.50", which rounds to 5. Text with both a thousands
        // mark and a decimal mark fails to parse and gives 0.
        String number = discount.replaceAll("[^0-9.,]", "").replace(',', '.');
        try {
            return (int) Math.round(Double.parseDouble(number));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Unit of a discount, what follows its amount ("€" for "5 €").
     */
    public static String getDiscountUnit(String discount) {
        if (TextUtils.isEmpty(discount)) {
            return "";
        }
        // Signs and digits are removed, so "-5€" gives "€".
        return discount.replaceAll("[-+0-9.,]", "").trim();
    }
}
