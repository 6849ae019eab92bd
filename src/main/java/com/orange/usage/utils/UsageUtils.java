/*
 * Turns usage and balance models into display values for usage screens. Each balance is sorted
 * into voice, SMS, data or purchases, and that type picks its icon through getDrawableForType.
 * Consumed-amount maps hold string values under "amount", "hours" and "minutes". A value that
 * fails to parse is passed to the exception logger and replaced by zero. Two methods change the
 * caller's list: getFeedPostPaidUsageData removes the first element, and
 * removeAndReturnGeneralBalance removes the matching entry.
 */
package com.orange.usage.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.orange.home.models.PostPaidUsage;
import com.orange.models.PostpaidDetailsModel;
import com.orange.models.PrepaidDetailsModel;
import com.orange.myorange.obe.R;
import com.orange.usage.FormattedDataUsage;
import com.orange.utils.CrashlyticsUtils;
import com.orange.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class UsageUtils {

    /**
     * Key that formatData reads the consumed amount from. The amount is taken as megabytes, and
     * values of 1024 or more are shown in gigabytes.
     */
    public static final String KEY_AMOUNT = "amount";

    /**
     * The classifiers here only ever return DATA, SMS or VOICE. PURCHASES is chosen only from a
     * postpaid balance definition id.
     */
    public enum UsageType {
        VOICE,
        SMS,
        DATA,
        PURCHASES
    }

    /**
     * Find hours in the HashMap
     *
     * @param usage usage HashMap
     * @return the integer value of the hours from the string or 0 if none found
     */
    public static int getHours(HashMap usage) {
        // A missing key, a null value or a non-numeric value all give 0. The cast expects a
        // String, so a value of another type throws ClassCastException instead.
        if (usage.containsKey("hours")) {
            try {
                return Integer.parseInt((String) usage.get("hours"));
            } catch (NumberFormatException exception) {
                CrashlyticsUtils.logException(exception);
            }
        }
        return 0;
    }

    public static Drawable getDrawableForType(Context context, UsageType usageType) {
        int drawableId;
        switch (usageType) {
            case DATA:
            default:
                drawableId = R.drawable.ic_data;
                break;
            case VOICE:
                drawableId = R.drawable.ic_calls;
                break;
            case SMS:
                drawableId = R.drawable.ic_sms;
                break;
            case PURCHASES:
                drawableId = R.drawable.ic_icon_usage_purchases_1;
                break;
        }

        return ContextCompat.getDrawable(context, drawableId);
    }

    /**
     * Find minutes in the HashMap
     *
     * @param usage usage HashMap
     * @return the integer value of the minutes from the string or 0 if none found
     */
    public static int getMinutes(HashMap usage) {
        // Same rules as getHours: absent or unparseable minutes give 0.
        if (usage.containsKey("minutes")) {
            try {
                return Integer.parseInt((String) usage.get("minutes"));
            } catch (NumberFormatException exception) {
                CrashlyticsUtils.logException(exception);
            }
        }
        return 0;
    }

    public static UsageType getUsageTypeForPrepaid(PrepaidDetailsModel prepaid) {
        // The lowercase unit is tested in order: SMS words first, then "byte", "mb" or "gb", and
        // anything else counts as voice. For example, "GB" maps to DATA and "min" maps to VOICE.
        String service = prepaid.getUnit().toLowerCase();
        if (service.contains("sms") || service.contains("message")) {
            return UsageType.SMS;
        } else if (service.contains("byte") || service.contains("mb") || service.contains("gb")) {
            return UsageType.DATA;
        } else {
            return UsageType.VOICE;
        }
    }

    public static FormattedDataUsage formatData(Context context, HashMap<String, String> consumedAmount) {
        // A null, empty or key-less map, or an unparseable amount, falls through to the
        // zero-gigabyte result at the end.
        if (consumedAmount != null && consumedAmount.size() > 0 && consumedAmount.containsKey(KEY_AMOUNT)) {
            String amount = consumedAmount.get(KEY_AMOUNT);
            try {
                float actualAmount = Float.parseFloat(amount);
                String dataUnit;
                // For example, 1536 becomes 1.5 with the gigabyte label, while 512 keeps the
                // megabyte label unchanged.
                if (actualAmount >= 1024) {
                    dataUnit = context.getString(R.string.home_card_usage_gb);
                    actualAmount = actualAmount / 1024;
                } else {
                    dataUnit = context.getString(R.string.home_card_usage_mb);
                }

                String formattedDataAmount;
                // The float formatter is used only when the resolved gigabyte string is exactly
                // "GB". Any other label goes through formatMBData.
                if (dataUnit.equals("GB")) {
                    formattedDataAmount = NumberUtils.formatFloatAmount(actualAmount);
                } else {
                    formattedDataAmount = NumberUtils.formatMBData(actualAmount);
                }

                return new FormattedDataUsage(formattedDataAmount, dataUnit);

            } catch (NumberFormatException exception) {
                CrashlyticsUtils.logException(exception);
            }
        }

        return new FormattedDataUsage("0", context.getString(R.string.home_card_usage_gb));
    }

    public static CharSequence formatPrepaidBalance(Context context, PrepaidDetailsModel prepaidGeneralBalance) {
        // An unparseable balance is logged and shown as a zero euro amount. The two style
        // resources style the amount and its sign.
        String stringValue = prepaidGeneralBalance.getValue();
        float floatValue;
        try {
            floatValue = Float.parseFloat(stringValue);
        } catch (NumberFormatException exception) {
            floatValue = 0f;
            CrashlyticsUtils.logException(exception);
        }
        return NumberUtils.formatEuroAmount(context, floatValue,
                R.style.AppBaseTheme_TextView_PrePaid_StickyHeader_Amount,
                R.style.AppBaseTheme_TextView_PrePaid_StickyHeader_Amount_Sign);
    }

    public static String formatPrepaidDetailsModelBalance(PrepaidDetailsModel prepaid) {
        // Returns null both for a real null and for the text "null" in any case. Otherwise it
        // keeps the first two space-separated words. For example, "10.50 EUR extra" gives "10.50
        // EUR", and "5" gives "5 " with a trailing space.
        String balanceUnit = prepaid.getBalanceUnitDisplayString();
        if (balanceUnit == null) {
            return null;
        }
        if (balanceUnit.equalsIgnoreCase("null")) {
            return null;
        }
        String[] splitArray = balanceUnit.split(" ");
        return splitArray[0] + " " + (splitArray.length > 1 ? splitArray[1] : "");
    }

    public static Pair<String, String> formatProgressCircleVoice(Context context, HashMap<String, String> consumedAmount, boolean shouldSplitHoursAndMinutes) {
        String hourLabel = context.getString(R.string.home_card_usage_h);
        String minutesLabel = context.getString(R.string.home_card_usage_min);

        int hours = getHours(consumedAmount);
        int minutes = getMinutes(consumedAmount);

        String largeString;
        String smallString;
        // When the flag is true, everything goes into the large string and the small string stays
        // empty. For example, 2 h 5 gives "2"+hour label+"5", and 0 h 45 gives "45"+minute label.
        // When the flag is false, the pair is (hours+hour label, minutes+minute label).
        if (shouldSplitHoursAndMinutes) {
            smallString = "";
            if (hours > 0) {
                largeString = hours + hourLabel + minutes;

            } else {
                largeString = String.valueOf(minutes) + minutesLabel;
            }
        } else {
            largeString = hours + hourLabel;
            smallString = String.valueOf(minutes) + minutesLabel;

        }

        return new Pair<>(largeString, smallString);
    }

    public static String formatVoiceUsageAmount(Context context, HashMap<String, String> consumedAmount) {
        String hourLabel = context.getString(R.string.home_card_usage_h);
        String minutesLabel = context.getString(R.string.home_card_usage_min);

        int hours = getHours(consumedAmount);
        int minutes = getMinutes(consumedAmount);
        // With hours, the result is hour count, hour label, then minute count with no minute
        // label. Without hours, it is minutes plus the minute label.
        if (hours > 0) {
            return hours + hourLabel + minutes;

        } else {
            return minutes + minutesLabel;
        }
    }

    /**
     * Takes the first balance out of the list and picks the first voice, SMS and data usages
     * that are not out of bundle.
     *
     * @param balances the postpaid balances
     * @return A populated PostPaidUsage, or null if balances is null
     */

    public static PostPaidUsage getFeedPostPaidUsageData(ArrayList<PostpaidDetailsModel> balances) {

        // Null input returns null. An empty list yields a PostPaidUsage whose fields are all null.
        if (balances == null) {
            return null;
        }
        PostpaidDetailsModel remainingOutOfBundle = null;
        PostpaidDetailsModel remainingUsageVoice = null;
        PostpaidDetailsModel remainingUsageMessages = null;
        PostpaidDetailsModel remainingUsageData = null;

        // Take the first balance out of the list
        if (balances.size() > 0) {
            // This removes the element from the caller's own list. The shortened list is then
            // passed on to PostPaidUsage.
            remainingOutOfBundle = balances.remove(0);
        }

        if (balances.size() > 0) {
            for (PostpaidDetailsModel usage : balances) {
                // Out-of-bundle entries are skipped. For each type, only the first match in list
                // order is kept.
                if (!UsageUtils.isOutOfBundle(usage)) {
                    switch (UsageUtils.getUsageTypeForUsage(usage)) {
                        case DATA:
                            if (remainingUsageData == null) {
                                remainingUsageData = usage;
                            }
                            break;
                        case VOICE:
                            if (remainingUsageVoice == null) {
                                remainingUsageVoice = usage;
                            }
                            break;
                        case SMS:
                            if (remainingUsageMessages == null) {
                                remainingUsageMessages = usage;
                            }
                            break;
                        case PURCHASES:
                        default:
                            break;
                    }
                }
            }
        }
        return new PostPaidUsage(remainingOutOfBundle, balances, remainingUsageVoice, remainingUsageMessages, remainingUsageData);
    }

    public static Drawable getIconForUsage(Context context, PrepaidDetailsModel prepaid) {
        return getDrawableForType(context, getUsageTypeForPrepaid(prepaid));
    }

    public static UsageType getUsageTypeForUsage(PostpaidDetailsModel usage) {
        // Category is checked before quantity type. "data" or "session" in any case means DATA,
        // then "MessageQuantity" means SMS, and everything else is VOICE. Both getters must return
        // non-null strings.
        String category = usage.getmCategory();
        if (category.equalsIgnoreCase("data") || category.equalsIgnoreCase("session")) {
            return UsageType.DATA;
        }
        String quantityType = usage.getmQuantityType();
        if (quantityType.equalsIgnoreCase("MessageQuantity")) {
            return UsageType.SMS;
        }
        return UsageType.VOICE;
    }

    public static boolean isB2bVoice(PostpaidDetailsModel usage) {
        // True when a consumed map exists but lacks hours, minutes or both. A null map gives
        // false.
        HashMap<String, String> consumedAmount = usage.getmConsumedAmount();
        return consumedAmount != null &&
                (!consumedAmount.containsKey("hours") || !consumedAmount.containsKey("minutes"));
    }

    public static boolean isLimitedAmount(PostpaidDetailsModel remainingUsage) {
        // isLimitedAmount tests row type 0 and isUnLimitedAmount tests row type 1, so any other
        // row type makes both false.
        return remainingUsage.getRowType() == 0;
    }

    public static boolean isOutOfBundle(PostpaidDetailsModel remainingUsage) {
        // toLowerCase runs before the emptiness check, so the balance type must not be null. The
        // test is a case-insensitive search for "oob".
        String type = remainingUsage.getBalanceType().toLowerCase();
        return !TextUtils.isEmpty(type) && type.contains("oob");
    }

    public static boolean isUnLimitedAmount(PostpaidDetailsModel remainingUsage) {
        return remainingUsage.getRowType() == 1;
    }

    public static PrepaidDetailsModel removeAndReturnGeneralBalance(ArrayList<PrepaidDetailsModel> prepaidDetailsModels) {
        PrepaidDetailsModel generalBalance = null;
        // Scans the whole list and keeps the last entry whose type is "COR" in any case. That
        // entry is removed with List.remove(Object). If nothing matches, null is returned and the
        // list is untouched.
        for (PrepaidDetailsModel prepaid : prepaidDetailsModels) {
            if (prepaid.getType().equalsIgnoreCase("COR")) {
                generalBalance = prepaid;
            }
        }
        if (generalBalance != null) {
            prepaidDetailsModels.remove(generalBalance);
        }
        return generalBalance;
    }

    public static Drawable getIconForUsage(Context context, PostpaidDetailsModel usage) {
        UsageType usageType;
        // If the balance definition id equals the configured purchase id, the purchases icon wins.
        // Otherwise the category rules decide.
        if (usage.getmBalanceDefinitionId().equals(context.getResources().getString(R.string.purchase_balance_defination_id))) {
            usageType = UsageType.PURCHASES;
        } else {
            usageType = getUsageTypeForUsage(usage);
        }
        return getDrawableForType(context, usageType);
    }
}
