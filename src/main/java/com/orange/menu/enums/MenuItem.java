/*
 * Defines each navigation menu entry as a label string resource, a primary flag, a SIM-required
 * flag, a screen class and a suspended flag, and builds the ordered entry list for each user
 * situation. Each static builder returns a new ArrayList in a fixed order and leaves out entries
 * whose B2bState flag is off, whose my-profile feature state is HIDDEN, whose customer access
 * profile does not match, or, for FEEDBACK, when the device runs below Android O. getFragment
 * turns a chosen entry into a fresh screen instance by reflection.
 */
package com.orange.menu.enums;

import android.content.Context;
import android.os.Build;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.orange.about.ui.AboutFragment;
import com.orange.contact.ui.ContactFragment;
import com.orange.eshoponline.ui.EshopFragment;
import com.orange.feedback.ui.FeedbackFragment;
import com.orange.general.enums.AccessProfile;
import com.orange.general.enums.Feature;
import com.orange.general.enums.FeatureState;
import com.orange.general.faq.ui.FaqFragment;
import com.orange.general.state.B2bState;
import com.orange.helpandsupport.ui.HelpAndSupportFragment;
import com.orange.home.data.FeatureAccessDataManager;
import com.orange.home.ui.HomeFragment;
import com.orange.invoices.ui.InvoicesFragment;
import com.orange.login.ui.LoginPhoneNumberFragment;
import com.orange.myorange.obe.R;
import com.orange.myprofile.ui.MyProfileFragment;
import com.orange.networkinfo.view.NetworkInfoFragment;
import com.orange.orangethankyou.OTYFragment;
import com.orange.otherapps.ui.OtherAppsFragment;
import com.orange.reload.ui.ReloadActivity;
import com.orange.reload.ui.ReloadFragment;
import com.orange.settings.ui.SettingsFragment;
import com.orange.shops.ui.MobistarCentersFragment;
import com.orange.tariff.ui.TariffPlanOptionsB2CFragment;
import com.orange.trustbadge.ui.TrustBadgeFragment;
import com.orange.usage.postpaid.ui.PostpaidUsageDetailsFragment;
import com.orange.usage.prepaid.ui.PrepaidUsageFragment;
import com.orange.utils.CrashlyticsUtils;

import java.util.ArrayList;

/**
 * Used to :
 * 1) specify the different elements of the menu
 * 2) list the menu items linked to each user status
 */
public enum MenuItem {

    /**
     * Arguments follow the constructor order: label, primary, requiresSim, screen class,
     * suspended. Primary comes before requiresSim, so RELOADPOSTPAID(…, false, true, …) is a
     * non-primary entry that needs a SIM.
     */
    HOME(R.string.menu_home, true, true, HomeFragment.class, false),
    LOGIN(R.string.menu_login, true, true, LoginPhoneNumberFragment.class, false),
    USAGEPOSTPAID(R.string.menu_usage, true, true, PostpaidUsageDetailsFragment.class, false),
    USAGEPREPAID(R.string.menu_usage, true, true, PrepaidUsageFragment.class, false),
    TARIFF_PREPAID(R.string.menu_manage_my_product, true, true, TariffPlanOptionsB2CFragment.class, true),
    TARIFF_B2C(R.string.menu_manage_my_product, true, true, TariffPlanOptionsB2CFragment.class, true),
    INVOICES(R.string.menu_invoices, true, true, InvoicesFragment.class, false),
    LOYALTY(R.string.menu_loyalty, true, true, OTYFragment.class, true),
    RELOADPOSTPAID(R.string.menu_reload, false, true, ReloadFragment.class, false),
    RELOADPREPAID(R.string.menu_reload, false, true, ReloadActivity.class, false),
    SETTINGS(R.string.menu_settings, false, false, SettingsFragment.class, false),
    SHOPS(R.string.menu_shops, false, true, MobistarCentersFragment.class, false),
    SUPPORT(R.string.menu_support, true, true, FaqFragment.class, false),
    ESHOP(R.string.home_card_eshop_title, true, true, EshopFragment.class, false),
    MENUSUPPORT(R.string.menu_help_support, true, true, HelpAndSupportFragment.class, false),
    TRUSTBADGE(R.string.menu_privacy_settings, false, false, TrustBadgeFragment.class, false),
    ABOUT(R.string.menu_about, false, false, AboutFragment.class, false),
    CONTACT(R.string.label_contact, false, false, ContactFragment.class, false),
    OTHERAPPS(R.string.menu_other_apps_and_services, false, true, OtherAppsFragment.class, false),
    STORE(R.string.menu_store, false, false, EshopFragment.class, false),
    MY_PROFILE(R.string.menu_my_profile, true, true, MyProfileFragment.class, true),
    FEEDBACK(R.string.menu_feedback, false, true, FeedbackFragment.class, false),
    NETWORK_INFO(R.string.menu_network_info, false, false, NetworkInfoFragment.class, false);


    /**
     * Holds a string resource id, not text, so it must be resolved through a Context before
     * display.
     */
    private int name;
    private boolean requiresSim;
    private boolean primary;
    private Class fragmentClass;
    /**
     * Set by the constant's declaration with no setter, so it never changes at runtime; only
     * TARIFF_PREPAID, TARIFF_B2C, LOYALTY and MY_PROFILE are declared true.
     */
    private boolean suspended; // False = active ; true = inactive

    MenuItem(@StringRes int name, boolean primary, boolean requiresSim, Class fragmentClass, boolean suspended) {
        this.name = name;
        this.primary = primary;
        this.requiresSim = requiresSim;
        this.fragmentClass = fragmentClass;
        this.suspended = suspended;
    }

    public int getName() {
        return name;
    }

    public boolean ifSuspended() {
        return suspended;
    }

    public boolean requiresSim() {
        return requiresSim;
    }

    public boolean isPrimary() {
        return primary;
    }

    /**
     * Calls the class's no-argument constructor each time, so every call yields a separate
     * instance rather than a shared one.
     */
    public Fragment getFragment() {

        try {
            return (Fragment) fragmentClass.newInstance();
        } catch (IllegalAccessException e) {
            CrashlyticsUtils.logException(e);
        } catch (InstantiationException e) {
            CrashlyticsUtils.logException(e);
        }

        // Reached only after an access or instantiation failure has been logged, so callers must
        // handle a null result.
        return null;
    }

    /**
     * Needs no Context and checks no state, so every entry, including STORE, is always present;
     * FEEDBACK and MY_PROFILE are never included.
     */
    public static ArrayList<MenuItem> getNoSimMenuItems() {
        ArrayList<MenuItem> items = new ArrayList<>();
        items.add(HOME);
        items.add(USAGEPOSTPAID);
        items.add(TARIFF_B2C);
        items.add(INVOICES);
        items.add(LOYALTY);
        items.add(MENUSUPPORT);
        items.add(RELOADPOSTPAID);
        items.add(NETWORK_INFO);
        items.add(SHOPS);
        items.add(STORE);
        items.add(TRUSTBADGE);
        items.add(OTHERAPPS);
        items.add(ABOUT);
        items.add(SETTINGS);

        return items;
    }


    /**
     * Unlike the plain postpaid list, STORE is never added and MY_PROFILE is not offered.
     */
    public static ArrayList<MenuItem> getPostpaidB2BMenuItems(Context context) {
        ArrayList<MenuItem> items = new ArrayList<>();

        items.add(HOME);

        // B2bState is read on every call, so the list reflects the flags at build time; it has to
        // be rebuilt after they change.
        if (B2bState.getUsageEnabled(context)) {
            items.add(USAGEPOSTPAID);
        }

        items.add(TARIFF_B2C);

        if (B2bState.getInvoicesEnabled(context)) {
            items.add(INVOICES);
        }

        if (B2bState.getLoyaltyEnabled(context)) {
            items.add(LOYALTY);
        }
        items.add(MENUSUPPORT);

        items.add(RELOADPOSTPAID);
        items.add(NETWORK_INFO);

        items.add(SHOPS);

        items.add(TRUSTBADGE);

        items.add(OTHERAPPS);

        items.add(SETTINGS);

        // FEEDBACK appears only on API level 26 and above, and it is placed between SETTINGS and
        // ABOUT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            items.add(FEEDBACK);
        }

        items.add(ABOUT);

        return items;
    }

    /**
     * Mixes both families: the prepaid usage screen with the B2C tariff and invoices;
     * RELOADPOSTPAID is not added.
     */
    public static ArrayList<MenuItem> getHybridItems(Context context) {
        ArrayList<MenuItem> items = new ArrayList<>();

        items.add(HOME);

        if (B2bState.getUsageEnabled(context)) {
            items.add(USAGEPREPAID);
        }

        items.add(TARIFF_B2C);

        if (B2bState.getInvoicesEnabled(context)) {
            items.add(INVOICES);
        }

        if (B2bState.getLoyaltyEnabled(context)) {
            items.add(LOYALTY);
        }
        items.add(MENUSUPPORT);

        items.add(NETWORK_INFO);

        items.add(SHOPS);
        items.add(STORE);

        items.add(TRUSTBADGE);

        items.add(OTHERAPPS);

        items.add(SETTINGS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            items.add(FEEDBACK);
        }

        items.add(ABOUT);

        return items;
    }

    /**
     * Uses TARIFF_PREPAID instead of TARIFF_B2C, and has no invoices or reload entry.
     */
    public static ArrayList<MenuItem> getPrepaidItems(Context context) {
        ArrayList<MenuItem> items = new ArrayList<>();
        items.add(HOME);
        if (B2bState.getUsageEnabled(context)) {
            items.add(USAGEPREPAID);
        }
        items.add(TARIFF_PREPAID);
        if (B2bState.getLoyaltyEnabled(context)) {
            items.add(LOYALTY);
        }
        items.add(MENUSUPPORT);
        // Only HIDDEN removes the entry, so any other feature state still shows MY_PROFILE.
        if (FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureMyProfile) != FeatureState.HIDDEN) {
            items.add(MY_PROFILE);
        }
        items.add(NETWORK_INFO);
        items.add(SHOPS);
        items.add(STORE);


        items.add(TRUSTBADGE);

        items.add(OTHERAPPS);

        items.add(SETTINGS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            items.add(FEEDBACK);
        }

        items.add(ABOUT);
        return items;
    }

    /**
     * Adds MY_PROFILE and RELOADPOSTPAID on top of the B2B postpaid set, and adds STORE only for
     * certain access profiles.
     */
    public static ArrayList<MenuItem> getPostpaidMenuItems(Context context) {
        ArrayList<MenuItem> items = new ArrayList<>();
        items.add(HOME);
        if (B2bState.getUsageEnabled(context)) {
            items.add(USAGEPOSTPAID);
        }
        items.add(TARIFF_B2C);
        if (B2bState.getInvoicesEnabled(context)) {
            items.add(INVOICES);
        }

        if (B2bState.getLoyaltyEnabled(context)) {
            items.add(LOYALTY);
        }
        items.add(MENUSUPPORT);
        if (FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureMyProfile) != FeatureState.HIDDEN) {
            items.add(MY_PROFILE);
        }
        items.add(RELOADPOSTPAID);
        items.add(NETWORK_INFO);
        items.add(SHOPS);
        // STORE is added only when the customer access profile is ProfileB2CPaymentResponsible or
        // ProfilePrepaid; for example, ProfilePrepaid adds it, and any other profile skips it.
        if (FeatureAccessDataManager.getInstance(context).getCustomerAccessProfile() == AccessProfile.ProfileB2CPaymentResponsible
                || FeatureAccessDataManager.getInstance(context).getCustomerAccessProfile() == AccessProfile.ProfilePrepaid) {
            items.add(STORE);
        }
        items.add(TRUSTBADGE);

        items.add(OTHERAPPS);

        items.add(SETTINGS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            items.add(FEEDBACK);
        }

        items.add(ABOUT);
        return items;
    }

    /**
     * Same sequence and conditions as getPostpaidMenuItems, except that STORE is always added
     * whatever the access profile.
     */
    public static ArrayList<MenuItem> getPostpaidGoMenuItems(Context context) {
        ArrayList<MenuItem> items = new ArrayList<>();
        items.add(HOME);
        if (B2bState.getUsageEnabled(context)) {
            items.add(USAGEPOSTPAID);
        }
        items.add(TARIFF_B2C);
        if (B2bState.getInvoicesEnabled(context)) {
            items.add(INVOICES);
        }
        if (B2bState.getLoyaltyEnabled(context)) {
            items.add(LOYALTY);
        }
        items.add(MENUSUPPORT);
        if (FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureMyProfile) != FeatureState.HIDDEN) {
            items.add(MY_PROFILE);
        }
        items.add(RELOADPOSTPAID);
        items.add(NETWORK_INFO);
        items.add(SHOPS);
        items.add(STORE);
        items.add(TRUSTBADGE);

        items.add(OTHERAPPS);

        items.add(SETTINGS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            items.add(FEEDBACK);
        }

        items.add(ABOUT);
        return items;
    }

    /**
     * Needs no Context; LOGIN takes the place of HOME, and no usage, tariff, invoice, loyalty or
     * reload entry is offered.
     */
    public static ArrayList<MenuItem> getExplicitAuthMenuItems() {
        ArrayList<MenuItem> items = new ArrayList<>();
        items.add(LOGIN);
        items.add(MENUSUPPORT);
        items.add(NETWORK_INFO);
        items.add(SHOPS);
        items.add(STORE);
        items.add(TRUSTBADGE);
        items.add(SETTINGS);
        items.add(ABOUT);
        return items;
    }
}
