/*
 * Keeps five boolean switches in a private SharedPreferences file, each with a setter and a getter
 * that reads false for a key never written. clearTariffFlags writes false to all five rather than
 * removing them. Every accessor goes through preferences, which returns null for a null context,
 * so a null context makes them throw NullPointerException.
 */
package com.orange.general.state;

import android.content.Context;
import android.content.SharedPreferences;

public final class B2bState {

    private static final String PREF_NAME = "orangeB2bPreferences";

    /**
     * These key names are public and not final, so reassigning one redirects all later reads and
     * writes to a different entry.
     */
    public static String usageKey      = "keyB2bUsage";
    public static String loyaltyKey    = "keyB2bHand";
    public static String invoicesKey   = "keyB2bInvoices";
    public static String addOptionKey  = "keyB2bAddOptions";
    public static String myOptionsKey  = "keyB2bMyOptions";

    public static SharedPreferences preferences(Context context) {
        if (context != null) {
            return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        }
        return null;
    }

    public static void clearTariffFlags(Context context) {
        // These are five separate edits, each applied on its own, not one batched transaction.
        setUsageEnabled(context, false);
        setLoyaltyEnabled(context, false);
        setInvoicesEnabled(context, false);
        setAddOptionEnabled(context, false);
        setMyOptionsEnabled(context, false);
    }

    public static void setUsageEnabled(Context context, boolean flag) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // getter called right after sees the new value.
        preferences(context).edit().putBoolean(usageKey, flag).apply();
    }

    public static boolean getUsageEnabled(Context context) {
        return preferences(context).getBoolean(usageKey, false);
    }

    public static void setLoyaltyEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(loyaltyKey, flag).apply();
    }

    public static boolean getLoyaltyEnabled(Context context) {
        return preferences(context).getBoolean(loyaltyKey, false);
    }

    public static void setInvoicesEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(invoicesKey, flag).apply();
    }

    public static boolean getInvoicesEnabled(Context context) {
        return preferences(context).getBoolean(invoicesKey, false);
    }

    public static void setAddOptionEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(addOptionKey, flag).apply();
    }

    public static boolean getAddOptionEnabled(Context context) {
        return preferences(context).getBoolean(addOptionKey, false);
    }

    public static void setMyOptionsEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(myOptionsKey, flag).apply();
    }

    public static boolean getMyOptionsEnabled(Context context) {
        return preferences(context).getBoolean(myOptionsKey, false);
    }
}
