/*
 * Turns loyalty models into display text. getDescription builds a tenure sentence from localized
 * plural and string resources, and getSubscriberName packs a badge's title and content into a map.
 */
package com.orange.orangethankyou.data;

import android.content.Context;
import android.text.TextUtils;

import com.orange.models.BadgesModel;
import com.orange.models.LoyaltySubscriberDetails;
import com.orange.myorange.obe.R;

import java.util.HashMap;

public class SubscribersInformation {

    /**
     * Years and months stay -1 when the tenure is missing, empty or not an integer, and the result
     * is "" whenever either one is -1. For example, years "2" with months "0" gives the year-only
     * label with {{years}} replaced by 2; years "0" with months "0" gives the new-customer label;
     * years "1" with months "x" gives "".
     */
    public static String getDescription(Context context, LoyaltySubscriberDetails loyaltySubscriberDetails) {
        int years = -1, months = -1;
        if (loyaltySubscriberDetails != null && loyaltySubscriberDetails.getTenure() != null) {
            if (!TextUtils.isEmpty(loyaltySubscriberDetails.getTenure().getYears())) {
                try {
                    years = Integer.parseInt(loyaltySubscriberDetails.getTenure().getYears());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            if (!TextUtils.isEmpty(loyaltySubscriberDetails.getTenure().getMonths())) {
                try {
                    months = Integer.parseInt(loyaltySubscriberDetails.getTenure().getMonths());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        // Both plural strings are looked up before the -1 checks, so they are fetched even when
        // the method then returns "".
        String yearsStr = context.getResources().getQuantityString(R.plurals.years, years);
        String monthsStr = context.getResources().getQuantityString(R.plurals.months, months);
        if (years == -1) {
            return "";
        } else if (years == 0) {
            if (months == -1) {
                return "";
            } else {
                // The resource is formatted with the plural string, then any {{months}}
                // placeholder is replaced with the number.
                return months == 0 ? context.getResources().getString(R.string.label_loyalty_new_customer)
                        : context.getResources().getString(R.string.label_loyalty_desc_month, monthsStr)
                        .replace("{{months}}", Integer.toString(months));
            }

        } else {
            if (months == -1) {
                return "";
            } else {
                if (months == 0) {
                    return context.getResources().getString(R.string.label_loyalty_desc_year, yearsStr)
                            .replace("{{years}}", Integer.toString(years));
                } else {
                    return context.getResources().getString(R.string.label_loyalty_description, yearsStr, monthsStr)
                            .replace("{{years}}", Integer.toString(years))
                            .replace("{{months}}", Integer.toString(months));
                }
            }
        }
    }

    /**
     * The map always holds both "title" and "content" keys, each null when the badge is null or
     * that field is empty. The title is the label resource followed directly by the name, with no
     * separator added.
     */
    public static HashMap<String, String> getSubscriberName(Context context, BadgesModel loyaltyBadge) {
        String title = null;
        String content = null;
        if (loyaltyBadge != null) {
            if (!TextUtils.isEmpty(loyaltyBadge.getName())) {
                title = context.getResources().getString(R.string.label_loyalty_title).concat(loyaltyBadge.getName());
            }
            if (!TextUtils.isEmpty(loyaltyBadge.getContent())) {
                content = loyaltyBadge.getContent();
            }
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("content", content);
        return map;
    }
}
