/*
 * Stores server-delivered feature switches as booleans in a private SharedPreferences file. For a
 * non-empty list, saveFeatureFlags records a last-modified time, wipes the file, then maps each
 * entry's server name to one setter. Afterwards the file holds only the recognised flags named in
 * that list. The is...Enabled getters read false for anything absent. For some flags, is...Present
 * tells an absent flag apart from one stored as false. Every accessor goes through preferences,
 * which returns null for a null context, so a null context throws NullPointerException.
 */
package com.orange.general.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.orange.models.FeatureFlagModel;
import com.orange.utils.DateUtils;
import com.orange.utils.MUtility;

import java.util.List;

public final class FeatureFlagState {

    /**
     * These local preference keys differ from the server feature names. The mapping between them
     * is the switch in saveFeatureFlags.
     */
    private static final String keyMyProfile = "keyMyProfile";
    private static final String keySmsCallback = "keySmsCallback";
    private static final String keyNetflix = "keyNetflix";
    /**
     * The stored string is keyPayInvoices, not the constant's name, which matters when reading the
     * preference file by hand.
     */
    private static final String keyInvoicePay = "keyPayInvoices";
    private static final String keyAddInternetAndTv = "keyAddInternetAndTv";
    private static final String keyMultimediaPurchases = "keyMultimediaPurchases";
    private static final String keyPaymentMethodChange = "keyPaymentMethodChange";
    private static final String keyAddNewCard = "keyAddNewCard";
    private static final String keyInvoiceOptions = "keyInvoiceOptions";
    private static final String keyAddMoreProducts = "keyAddMoreProducts";
    private static final String keyESim = "keyESim";
    private static final String keyOrderNewDevice = "keyOrderNewDevice";
    private static final String keyPrepaidTariffSwap = "keyPrepaidTariffSwap";
    private static final String keyForceUpgrade = "keyForceUpgrade";
    private static final String keyIncidentBanner = "keyIncidentBanner";
    private static final String keyPrepaidTariffInfo = "keyPrepaidTariffInfo";
    private static final String keyMigrateToPostpaid = "keyMigrateToPostpaid";

    /**
     * The file is looked up on each call rather than cached, and a null context yields null.
     */
    public static SharedPreferences preferences(Context context) {
        if (context != null) {
            return context.getSharedPreferences("orangeFeatureFlagPref", Context.MODE_PRIVATE);
        }
        return null;
    }

    /**
     * My profile, multimedia purchases, payment method change, invoice options, add more products
     * and prepaid tariff info have only a setter and an enabled getter, with no presence check.
     */
    public static void setMyProfileEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(keyMyProfile, flag).apply();
    }

    /**
     * Getters default to false, so a flag that the last saved list did not include reads as
     * disabled.
     */
    public static boolean isMyProfileEnabled(Context context) {
        return preferences(context).getBoolean(keyMyProfile, false);
    }

    /**
     * The setter and both getters spell it CallBack or Callback, but all three share
     * keySmsCallback.
     */
    public static void setCallBackSmsEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(keySmsCallback, flag).apply();
    }

    /**
     * contains separates never-stored from stored-false. Because saveFeatureFlags clears the file
     * first, after a save true here means that list had a prepaid_sms_callme_back entry, whatever
     * its active value.
     */
    public static boolean isCallBackSmsPresent(Context context) {
        return preferences(context).contains(keySmsCallback);
    }

    public static boolean isCallBackSmsEnabled(Context context) {
        return preferences(context).getBoolean(keySmsCallback, false);
    }

    public static void setNetflixEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(keyNetflix, flag).apply();
    }

    public static boolean isNetflixPresent(Context context) {
        return preferences(context).contains(keyNetflix);
    }

    public static boolean isNetflixEnabled(Context context) {
        return preferences(context).getBoolean(keyNetflix, false);
    }

    public static void setInvoicePayEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(keyInvoicePay, flag).apply();
    }

    public static boolean isInvoicePayPresent(Context context) {
        return preferences(context).contains(keyInvoicePay);
    }

    public static boolean isInvoicePayEnabled(Context context) {
        return preferences(context).getBoolean(keyInvoicePay, false);
    }

    public static void setAddInternetTvEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(keyAddInternetAndTv, flag).apply();
    }

    public static boolean isAddInternetTvEnabled(Context context) {
        return preferences(context).getBoolean(keyAddInternetAndTv, false);
    }

    public static boolean isAddInternetTvPresent(Context context) {
        return preferences(context).contains(keyAddInternetAndTv);
    }

    public static void setMultimediaPurchaseEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(keyMultimediaPurchases, flag).apply();
    }

    public static boolean isMultimediaPurchaseEnabled(Context context) {
        return preferences(context).getBoolean(keyMultimediaPurchases, false);
    }

    public static void setPaymentMethodChangeEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(keyPaymentMethodChange, flag).apply();
    }

    public static boolean isPaymentMethodChangeEnabled(Context context) {
        return preferences(context).getBoolean(keyPaymentMethodChange, false);
    }

    public static void setAddNewCardEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(keyAddNewCard, flag).apply();
    }

    public static boolean isAddNewCardEnabled(Context context) {
        return preferences(context).getBoolean(keyAddNewCard, false);
    }

    public static boolean isAddNewCardPresent(Context context) {
        return preferences(context).contains(keyAddNewCard);
    }

    public static void setInvoiceOptionsEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(keyInvoiceOptions, flag).apply();
    }

    public static boolean isInvoiceOptionsEnabled(Context context) {
        return preferences(context).getBoolean(keyInvoiceOptions, false);
    }

    public static void setAddMoreProductsEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(keyAddMoreProducts, flag).apply();
    }

    public static boolean isAddMoreProductsEnabled(Context context) {
        return preferences(context).getBoolean(keyAddMoreProducts, false);
    }

    public static void setEsimEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(keyESim, flag).apply();
    }

    public static boolean isESimEnabled(Context context) {
        return preferences(context).getBoolean(keyESim, false);
    }

    public static boolean isESimPresent(Context context) {
        return preferences(context).contains(keyESim);
    }

    public static void setOrderNewDeviceEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(keyOrderNewDevice, flag).apply();
    }

    public static boolean isOrderNewDeviceEnabled(Context context) {
        return preferences(context).getBoolean(keyOrderNewDevice, false);
    }

    public static boolean isOrderNewDevicePresent(Context context) {
        return preferences(context).contains(keyOrderNewDevice);
    }

    /**
     * Despite the name, this writes the prepaid tariff swap flag, which is filled from the server
     * name prepaid_tariff_swap.
     */
    public static void setChangePrepaidTariffPlan(Context context, boolean flag) {
        preferences(context).edit().putBoolean(keyPrepaidTariffSwap, flag).apply();
    }

    public static boolean isChangePrepaidTariffPlanEnabled(Context context) {
        return preferences(context).getBoolean(keyPrepaidTariffSwap, false);
    }

    public static boolean isChangePrepaidTariffPlanPresent(Context context) {
        return preferences(context).contains(keyPrepaidTariffSwap);
    }

    /**
     * Like eSim, the server name for this flag, forceUpgrade, is camel case, while the other names
     * use underscores.
     */
    public static void setForceUpgradeEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(keyForceUpgrade, flag).apply();
    }

    public static boolean isForceUpgradeEnabled(Context context) {
        return preferences(context).getBoolean(keyForceUpgrade, false);
    }

    /**
     * False here means either nothing has been saved yet or the last saved list had no
     * forceUpgrade entry.
     */
    public static boolean isForceUpgradePresent(Context context) {
        return preferences(context).contains(keyForceUpgrade);
    }

    public static void setIncidentBannerEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(keyIncidentBanner, flag).apply();
    }

    public static boolean isIncidentBannerEnabled(Context context) {
        return preferences(context).getBoolean(keyIncidentBanner, false);
    }

    public static boolean isIncidentBannerPresent(Context context) {
        return preferences(context).contains(keyIncidentBanner);
    }

    /**
     * This setter also lacks the Enabled suffix. It is filled from prepaid_swap_tp_info_display
     * and has no presence check.
     */
    public static void setPrepaidTariffInfo(Context context, boolean flag) {
        preferences(context).edit().putBoolean(keyPrepaidTariffInfo, flag).apply();
    }

    public static boolean isPrepaidTariffInfoEnabled(Context context) {
        return preferences(context).getBoolean(keyPrepaidTariffInfo, false);
    }

    public static void setMigrateToPostpaidEnabled(Context context, boolean flag) {
        preferences(context).edit().putBoolean(keyMigrateToPostpaid, flag).apply();
    }

    public static boolean isMigrateToPostpaidEnabled(Context context) {
        return preferences(context).getBoolean(keyMigrateToPostpaid, false);
    }

    public static boolean isMigrateToPostpaidPresent(Context context) {
        return preferences(context).contains(keyMigrateToPostpaid);
    }

    public static void clearFeatureFlags(Context context) {
        // commit writes synchronously, and its success result is ignored. clear removes every key
        // in the file, including any not declared in this class.
        preferences(context).edit().clear().commit();
    }

    public static void saveFeatureFlags(Context context, List<FeatureFlagModel> featuresList) {
        // A null or empty list changes nothing: the previous flags and the last-modified setting
        // both stay as they were.
        if (featuresList != null && !featuresList.isEmpty()) {
            // The last-modified time is written before the flags are cleared and set, so it is
            // updated even if a later step throws.
            MUtility.setSetting(context, "featureFlagsLastModified", DateUtils.getFullFormatDate());
            // Clearing first means a flag left out of the list becomes absent rather than false,
            // and the Present checks rely on that difference.
            FeatureFlagState.clearFeatureFlags(context);
            for (int i = 0; i < featuresList.size(); i++) {
                // A null name makes the switch throw NullPointerException. Names match exactly and
                // case-sensitively, and an unknown name writes nothing. If a name appears twice,
                // the later entry wins: eSim true followed by eSim false leaves isESimEnabled
                // false and isESimPresent true.
                switch (featuresList.get(i).getName()) {
                    // Example: a list holding only eSim active and forceUpgrade inactive leaves
                    // isESimEnabled true, isForceUpgradePresent true with isForceUpgradeEnabled
                    // false, and isIncidentBannerPresent false.
                    case "eSim":
                        setEsimEnabled(context, featuresList.get(i).isActive());
                        break;
                    case "my_profile":
                        setMyProfileEnabled(context, featuresList.get(i).isActive());
                        break;
                    case "add_new_card":
                        setAddNewCardEnabled(context, featuresList.get(i).isActive());
                        break;
                    case "invoice_pay":
                        setInvoicePayEnabled(context, featuresList.get(i).isActive());
                        break;
                    case "add_netflix":
                        setNetflixEnabled(context, featuresList.get(i).isActive());
                        break;
                    case "add_internet_tv":
                        setAddInternetTvEnabled(context, featuresList.get(i).isActive());
                        break;
                    case "add_more_products":
                        setAddMoreProductsEnabled(context, featuresList.get(i).isActive());
                        break;
                    case "order_new_device":
                        setOrderNewDeviceEnabled(context, featuresList.get(i).isActive());
                        break;
                    case "multimedia_purchases":
                        setMultimediaPurchaseEnabled(context, featuresList.get(i).isActive());
                        break;
                    case "payment_method_change":
                        setPaymentMethodChangeEnabled(context, featuresList.get(i).isActive());
                        break;
                    case "payment_options_invoice":
                        setInvoiceOptionsEnabled(context, featuresList.get(i).isActive());
                        break;
                    case "prepaid_tariff_swap":
                        setChangePrepaidTariffPlan(context, featuresList.get(i).isActive());
                        break;
                    case "forceUpgrade":
                        setForceUpgradeEnabled(context, featuresList.get(i).isActive());
                        break;
                    // The SMS callback flag read by isCallBackSmsEnabled and isCallBackSmsPresent
                    // comes from this server name.
                    case "prepaid_sms_callme_back":
                        setCallBackSmsEnabled(context, featuresList.get(i).isActive());
                        break;
                    case "incident_banner":
                        setIncidentBannerEnabled(context, featuresList.get(i).isActive());
                        break;
                    case "prepaid_swap_tp_info_display":
                        setPrepaidTariffInfo(context, featuresList.get(i).isActive());
                        break;
                    // This entry feeds both isMigrateToPostpaidEnabled and
                    // isMigrateToPostpaidPresent.
                    case "prepaid_postpaid_migration":
                        setMigrateToPostpaidEnabled(context, featuresList.get(i).isActive());
                        break;
                }
            }
        }
    }
}
