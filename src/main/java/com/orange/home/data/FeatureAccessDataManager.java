/*
 * Decides, for the signed-in customer, whether each Feature is VISIBLE, DISABLED or HIDDEN. init
 * sorts a UserProfileModel into one AccessProfile, and initFeatures hands that profile to its
 * matching build method. Each build method walks every Feature value and derives a state from
 * fixed rules for that profile and from runtime flags read through B2bState, FeatureFlagState,
 * PRState and MUtility. The profile and the list are kept in the accessProfile and featuresList
 * fields, usually on the shared instance from getInstance, and getFeatureState and getFeaturesSet
 * read them back. init must run first: before it, accessProfile is null and getFeatureState
 * answers HIDDEN for every feature.
 */
package com.orange.home.data;

import android.content.Context;
import android.text.TextUtils;

import com.orange.general.enums.AccessProfile;
import com.orange.general.enums.Feature;
import com.orange.general.enums.FeatureState;
import com.orange.general.state.B2bState;
import com.orange.general.state.FeatureFlagState;
import com.orange.general.state.PRState;
import com.orange.models.UserProfileModel;
import com.orange.models.ViewTypeModel;
import com.orange.myorange.obe.R;
import com.orange.utils.Age;
import com.orange.utils.DateUtils;
import com.orange.utils.MUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds the current customer's access profile and its feature-state list. Every build method
 * returns the same shape: one single-entry map per Feature value, in enum declaration order.
 */
public class FeatureAccessDataManager {

    /**
     * Shared instance, created lazily by getInstance and kept for the life of the process.
     */
    public static FeatureAccessDataManager instance;
    public Context context;
    /**
     * Set only by init. It stays null until init runs, and getFeaturesSet compares against it.
     */
    public AccessProfile accessProfile;
    /**
     * Raw list that in practice holds HashMap<Feature, FeatureState> entries from the build
     * methods. It is null until init or initFeatures runs, and getFeatureState treats null as
     * "everything hidden".
     */
    public ArrayList featuresList;
    /**
     * Stores the context that every flag lookup in the build methods receives. The constructor is
     * public, so instances other than the shared one can exist, each with its own profile and
     * list.
     */
    public FeatureAccessDataManager(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two threads calling it at once cannot each create an instance. The
     * context is used only on the first call; later calls return the existing instance and ignore
     * their argument.
     */
    public static synchronized FeatureAccessDataManager getInstance(Context context) {
        if (instance == null) {
            instance = new FeatureAccessDataManager(context);
        }
        return instance;
    }

    /**
     * Rules for a B2C postpaid customer who pays the bills: the widest set of unconditional
     * VISIBLE features. Each listed case either checks a single flag (VISIBLE when true, else the
     * HIDDEN default) or uses a present/enabled flag pair.
     */
    public final ArrayList buildB2CPaymentFeatures() {

        ArrayList<HashMap<Feature, FeatureState>> b2cPaymentList = new ArrayList<>();
        HashMap<Feature, FeatureState> featureFeatureStateMap = new HashMap<>();
        FeatureState featureState;
        for (Feature feature : Feature.values()) {
            // A fresh map per feature keeps each list entry independent. Reusing one map would
            // make every entry the same object holding all pairs.
            featureFeatureStateMap = new HashMap<>();
            // Any Feature not named in the switch keeps this default, so new enum values stay
            // HIDDEN here until a case is added for them.
            featureState = FeatureState.HIDDEN;
            switch (feature) {
                case FeatureInfoconso:
                    if (B2bState.getUsageEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureInvoices:
                    if (B2bState.getInvoicesEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureOTY:
                    if (B2bState.getLoyaltyEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                // These nine features are VISIBLE for this profile no matter what the flags say.
                case FeaturePromotions:
                case FeatureNBA:
                case FeatureLoyaltySection:
                case FeatureSiblingAccounts:
                case FeatureManageMyProducts:
                case FeatureManageOptions:
                case FeatureTariffChange:
                case FeatureEmailUpdate:
                case FeatureP2P:
                    featureState = FeatureState.VISIBLE;
                    break;
                // Present/enabled pair, used the same way by the following pair-based cases: if
                // the flag is not present the state stays HIDDEN; if it is present and enabled,
                // VISIBLE; if it is present but not enabled, DISABLED. For example, present=true
                // and enabled=false yields DISABLED.
                case FeatureNetflix: {
                    if (FeatureFlagState.isNetflixPresent(context)) {
                        featureState = (FeatureFlagState.isNetflixEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                    break;
                }
                case FeatureAddOption:
                    if (B2bState.getAddOptionEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureViewOption: {
                    if (B2bState.getMyOptionsEnabled(context)) {
                        featureState = FeatureState.VISIBLE;
                    }
                    break;
                }
                case FeatureAddCard: {
                    if (FeatureFlagState.isAddNewCardPresent(context)) {
                        featureState = (FeatureFlagState.isAddNewCardEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                    break;
                }
                case FeatureOrderDevice: {
                    if (FeatureFlagState.isOrderNewDevicePresent(context)) {
                        featureState = (FeatureFlagState.isOrderNewDeviceEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                    break;
                }
                case FeatureAddInternetTV: {
                    if (FeatureFlagState.isAddInternetTvPresent(context)) {
                        featureState = (FeatureFlagState.isAddInternetTvEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                    break;
                }
                // Unlike its neighbours, only the enabled flag is checked, so this feature can
                // only be VISIBLE or HIDDEN, never DISABLED.
                case FeatureAddMoreProducts: {
                    if (FeatureFlagState.isAddMoreProductsEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                }
                case FeaturePayInvoices: {
                    if (FeatureFlagState.isInvoicePayPresent(context)) {
                        featureState = (FeatureFlagState.isInvoicePayEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                    break;
                }
                case FeatureESim: {
                    if (FeatureFlagState.isESimPresent(context)) {
                        featureState = (FeatureFlagState.isESimEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                    break;
                }
                // Needs both the feature flag and MUtility's availability check. If either is
                // false the state stays HIDDEN; the non-payment, prepaid and hybrid rules give
                // DISABLED in that case instead.
                case FeatureMyProfile: {
                    if (FeatureFlagState.isMyProfileEnabled(context) && MUtility.isMyProfileFeatureAvailable(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                }
                // Both branches are written out, but the false branch only restates the HIDDEN
                // default.
                case FeatureIncidentBanner: {
                    if (!FeatureFlagState.isIncidentBannerEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.VISIBLE;
                    break;
                }
                case FeatureDCB: {
                    if (!FeatureFlagState.isMultimediaPurchaseEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.VISIBLE;
                    break;
                }
                case FeaturePaymentMethodChange: {
                    if (!FeatureFlagState.isPaymentMethodChangeEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.VISIBLE;
                    break;
                }
            }
            // Each Feature value adds exactly one entry, so the list length equals
            // Feature.values().length.
            featureFeatureStateMap.put(feature, featureState);
            b2cPaymentList.add(featureFeatureStateMap);
        }
        return b2cPaymentList;

    }

    /**
     * Rules for a B2C postpaid customer who is not payment responsible. Most shared features match
     * the payment rules, but payment-related entries are downgraded to DISABLED rather than
     * VISIBLE.
     */
    public final ArrayList buildB2CNonPaymentFeatures() {

        // Initialize local variables
        ArrayList<HashMap<Feature, FeatureState>> b2cNonPaymentList = new ArrayList<>();
        HashMap<Feature, FeatureState> featureFeatureStateMap = new HashMap<>();
        FeatureState featureState;

        for (Feature feature : Feature.values()) {
            featureFeatureStateMap = new HashMap<>();
            featureState = FeatureState.HIDDEN;
            switch (feature) {
                case FeatureInfoconso:
                    if (B2bState.getUsageEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureInvoices:
                    if (B2bState.getInvoicesEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureLoyaltySection:
                case FeaturePromotions:
                case FeatureNBA:
                case FeatureOTY:
                case FeatureManageOptions:
                case FeatureTariffChange:
                case FeatureManageMyProducts:
                    // These seven features are unconditionally VISIBLE. Here FeatureOTY sits in
                    // this group, whereas the payment rules gate it on the loyalty flag.
                    featureState = FeatureState.VISIBLE;
                    break;
                case FeatureNetflix: {
                    if (FeatureFlagState.isNetflixPresent(context)) {
                        featureState = (FeatureFlagState.isNetflixEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                    break;
                }
                case FeatureESim: {
                    if (FeatureFlagState.isESimPresent(context)) {
                        featureState = (FeatureFlagState.isESimEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                    break;
                }
                // When MyProfile is unavailable the result is DISABLED rather than HIDDEN, so the
                // entry still appears but inactive.
                case FeatureMyProfile: {
                    if (FeatureFlagState.isMyProfileEnabled(context) && MUtility.isMyProfileFeatureAvailable(context))
                        featureState = FeatureState.VISIBLE;
                    else
                        featureState = FeatureState.DISABLED;
                    break;
                }

                case FeatureIncidentBanner: {
                    if (!FeatureFlagState.isIncidentBannerEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.VISIBLE;
                    break;
                }
                // When the flag is on, this profile gets DISABLED, never VISIBLE. Flag off gives
                // HIDDEN.
                case FeatureDCB: {
                    if (!FeatureFlagState.isMultimediaPurchaseEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.DISABLED;
                    break;
                }
                // Same rule as the DCB case: flag on gives DISABLED and flag off gives HIDDEN.
                case FeaturePaymentMethodChange: {
                    if (!FeatureFlagState.isPaymentMethodChangeEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.DISABLED;
                    break;
                }
                // Always DISABLED for this profile, with no flag involved.
                case FeatureEmailUpdate:
                case FeatureP2P: {
                    featureState = FeatureState.DISABLED;
                    break;
                }
                case FeaturePayInvoices: {
                    if (FeatureFlagState.isInvoicePayPresent(context)) {
                        featureState = (FeatureFlagState.isInvoicePayEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                    break;
                }
            }
            featureFeatureStateMap.put(feature, featureState);
            b2cNonPaymentList.add(featureFeatureStateMap);
        }

        return b2cNonPaymentList;


    }

    /**
     * Rules for a suspended customer, which init checks before every other profile. Only nine
     * features are handled; everything else, including promotions and NBA, stays HIDDEN.
     */
    public final ArrayList buildSuspendedFeatures() {
        ArrayList<HashMap<Feature, FeatureState>> suspendedList = new ArrayList<>();
        HashMap<Feature, FeatureState> featureFeatureStateMap = new HashMap<>();
        FeatureState featureState;
        for (Feature feature : Feature.values()) {
            featureFeatureStateMap = new HashMap<>();
            featureState = FeatureState.HIDDEN;
            switch (feature) {
                case FeatureInfoconso:
                    if (B2bState.getUsageEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureInvoices:
                    if (B2bState.getInvoicesEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureESim: {
                    if (FeatureFlagState.isESimPresent(context)) {
                        featureState = (FeatureFlagState.isESimEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                    break;
                }

                // The result is DISABLED when MyProfile is available and HIDDEN otherwise, so this
                // feature is never VISIBLE for a suspended customer.
                case FeatureMyProfile: {
                    if (FeatureFlagState.isMyProfileEnabled(context) && MUtility.isMyProfileFeatureAvailable(context))
                        featureState = FeatureState.DISABLED;
                    break;
                }

                // PRState.paymentResponsible is read when the list is built. If it changes later,
                // the stored state keeps the old value until initFeatures runs again. For example,
                // flag on and paymentResponsible=false gives DISABLED.
                case FeatureDCB: {
                    if (FeatureFlagState.isMultimediaPurchaseEnabled(context))
                        featureState = PRState.paymentResponsible ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    break;
                }
                case FeaturePaymentMethodChange: {
                    // Same rule as the DCB case: the flag gates presence, and
                    // PRState.paymentResponsible picks VISIBLE or DISABLED.
                    if (FeatureFlagState.isPaymentMethodChangeEnabled(context))
                        featureState = PRState.paymentResponsible ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    break;
                }

                case FeatureEmailUpdate:
                case FeatureP2P: {
                    // There is no feature flag here; the state depends only on payment
                    // responsibility.
                    featureState = PRState.paymentResponsible ? FeatureState.VISIBLE : FeatureState.DISABLED;
                }
                // The break sits outside the braces but still ends this case, so there is no
                // fall-through into FeaturePayInvoices.
                break;
                case FeaturePayInvoices: {
                    if (FeatureFlagState.isInvoicePayPresent(context)) {
                        featureState = (FeatureFlagState.isInvoicePayEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                    break;
                }
            }
            featureFeatureStateMap.put(feature, featureState);
            suspendedList.add(featureFeatureStateMap);

        }
        return suspendedList;
    }

    /**
     * Rules for a child customer: init picks this profile for customers under 18 or on a kids
     * plan. Content features stay VISIBLE, while account-changing ones are held at DISABLED.
     */
    public final ArrayList buildChildrenFeatures() {

        ArrayList<HashMap<Feature, FeatureState>> childrenList = new ArrayList<>();
        HashMap<Feature, FeatureState> featureFeatureStateMap = new HashMap<>();
        FeatureState featureState;
        for (Feature feature : Feature.values()) {
            featureFeatureStateMap = new HashMap<>();
            featureState = FeatureState.HIDDEN;
            switch (feature) {
                case FeatureInfoconso:
                    if (B2bState.getUsageEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureInvoices:
                    if (B2bState.getInvoicesEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeaturePromotions:
                case FeatureLoyaltySection:
                case FeatureOTY:
                case FeatureNBA:
                case FeatureManageMyProducts:
                    featureState = FeatureState.VISIBLE;
                    break;
                case FeatureEmailUpdate:
                case FeatureTariffChange:
                case FeatureManageOptions:
                case FeatureP2P:
                    // These four are always DISABLED for children, so they are shown but cannot be
                    // used.
                    featureState = FeatureState.DISABLED;
                    break;

                case FeatureESim: {
                    // Both flags must be true, and even then the result is only DISABLED. If
                    // either is false it stays HIDDEN, so eSIM is never VISIBLE for this profile.
                    if (FeatureFlagState.isESimPresent(context) && FeatureFlagState.isESimEnabled(context)) {
                        featureState = FeatureState.DISABLED;
                    }
                    break;
                }
                case FeatureIncidentBanner: {
                    // Written as a ternary but gives the same result as the if/else form used
                    // elsewhere: flag on gives VISIBLE, flag off gives HIDDEN.
                    featureState = (FeatureFlagState.isIncidentBannerEnabled(context)) ? FeatureState.VISIBLE : FeatureState.HIDDEN;
                    break;
                }
                // Flag on gives DISABLED, flag off gives HIDDEN; never VISIBLE for children.
                case FeatureDCB: {
                    if (!FeatureFlagState.isMultimediaPurchaseEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.DISABLED;
                    break;
                }
                case FeaturePaymentMethodChange: {
                    if (!FeatureFlagState.isPaymentMethodChangeEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.DISABLED;
                    break;
                }
                // Last case in the switch, so control leaves the switch after it either way.
                case FeaturePayInvoices: {
                    if (FeatureFlagState.isInvoicePayPresent(context)) {
                        featureState = (FeatureFlagState.isInvoicePayEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                }
            }
            featureFeatureStateMap.put(feature, featureState);
            childrenList.add(featureFeatureStateMap);
        }
        return childrenList;

    }

    /**
     * Rules for a B2B postpaid customer whose tariff flags lack "invoice". Promotions, loyalty
     * (FeatureOTY) and MyProfile are absent here, so they stay HIDDEN.
     */
    public final ArrayList buildB2BNonSplitFeatures() {
        // Initialize local variables
        ArrayList<HashMap<Feature, FeatureState>> b2bNonSplitList = new ArrayList<>();
        HashMap<Feature, FeatureState> featureFeatureStateMap = new HashMap<>();
        FeatureState featureState;

        for (Feature feature : Feature.values()) {
            featureFeatureStateMap = new HashMap<>();
            featureState = FeatureState.HIDDEN;
            switch (feature) {
                case FeatureInfoconso:
                    if (B2bState.getUsageEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureInvoices:
                    if (B2bState.getInvoicesEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureAddOption:
                    if (B2bState.getAddOptionEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureViewOption: {
                    if (B2bState.getMyOptionsEnabled(context)) {
                        featureState = FeatureState.VISIBLE;
                    }
                    break;
                }
                // These three features are the only unconditional VISIBLE entries for this
                // profile.
                case FeatureNBA:
                case FeatureManageOptions:
                case FeatureManageMyProducts:
                    featureState = FeatureState.VISIBLE;
                    break;
                case FeatureESim: {
                    if (FeatureFlagState.isESimPresent(context)) {
                        featureState = (FeatureFlagState.isESimEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                    break;
                }
                case FeatureIncidentBanner: {
                    if (!FeatureFlagState.isIncidentBannerEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.VISIBLE;
                    break;
                }
                // Flag on gives DISABLED, matching the B2C non-payment rule.
                case FeatureDCB: {
                    if (!FeatureFlagState.isMultimediaPurchaseEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.DISABLED;
                    break;
                }
                case FeaturePaymentMethodChange: {
                    if (!FeatureFlagState.isPaymentMethodChangeEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.DISABLED;
                    break;
                }
                // Always DISABLED, as in the B2C non-payment rules.
                case FeatureEmailUpdate:
                case FeatureP2P:
                    featureState = FeatureState.DISABLED;
                    break;


            }

            featureFeatureStateMap.put(feature, featureState);
            b2bNonSplitList.add(featureFeatureStateMap);
        }


        return b2bNonSplitList;

    }

    /**
     * Rules for a B2B postpaid customer whose tariff flag list contains "invoice". Compared with
     * the non-split rules, more features are VISIBLE, and payment-related ones become VISIBLE
     * rather than DISABLED when their flags are on.
     */
    public final ArrayList buildB2BSplitFeatures() {
        // Initialize local variables
        ArrayList<HashMap<Feature, FeatureState>> b2bSplitList = new ArrayList<>();
        HashMap<Feature, FeatureState> featureFeatureStateMap = new HashMap<>();
        FeatureState featureState;

        // The enum values are taken once into an array and iterated in declaration order, which
        // fixes the order of the returned list.
        Feature[] featureList = Feature.values();

        // Writes a line to standard output on every call; it has no effect on the result.
        System.out.println("Contents of the Feature are: ");
        for (Feature feature : featureList) {
            featureFeatureStateMap = new HashMap<>();
            featureState = FeatureState.HIDDEN;

            switch (feature) {
                case FeatureInfoconso:
                    if (B2bState.getUsageEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureInvoices:
                    if (B2bState.getInvoicesEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureOTY:
                    if (B2bState.getLoyaltyEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                // These six features are unconditionally VISIBLE for split-billed B2B customers.
                case FeatureManageOptions:
                case FeatureEmailUpdate:
                case FeatureP2P:
                case FeatureNBA:
                case FeaturePromotions:
                case FeatureManageMyProducts:
                    featureState = FeatureState.VISIBLE;
                    break;
                case FeatureAddOption:
                    if (B2bState.getAddOptionEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureViewOption: {
                    if (B2bState.getMyOptionsEnabled(context)) {
                        featureState = FeatureState.VISIBLE;
                    }
                    break;

                }
                case FeatureESim: {
                    if (FeatureFlagState.isESimPresent(context)) {
                        featureState = (FeatureFlagState.isESimEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                    break;
                }
                case FeatureIncidentBanner: {
                    if (!FeatureFlagState.isIncidentBannerEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.VISIBLE;
                    break;
                }
                // Flag on gives VISIBLE here, while the non-split rules give DISABLED for the same
                // flag.
                case FeatureDCB: {
                    if (!FeatureFlagState.isMultimediaPurchaseEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.VISIBLE;
                    break;
                }
                case FeaturePaymentMethodChange: {
                    if (!FeatureFlagState.isPaymentMethodChangeEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.VISIBLE;
                    break;
                }
                case FeaturePayInvoices: {
                    if (FeatureFlagState.isInvoicePayPresent(context)) {
                        featureState = (FeatureFlagState.isInvoicePayEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                    break;
                }
            }

            featureFeatureStateMap.put(feature, featureState);
            b2bSplitList.add(featureFeatureStateMap);
        }


        return b2bSplitList;

    }

    /**
     * Rules for a prepaid customer. It is the only builder that handles
     * FeatureChangePrepaidTariffPlan and FeatureSMSCallBack, so those two are HIDDEN under every
     * other profile.
     */
    public final ArrayList buildPrepaidFeatures() {
        // Initialize local variables
        ArrayList<HashMap<Feature, FeatureState>> prepaidList = new ArrayList<>();
        HashMap<Feature, FeatureState> featureFeatureStateMap = new HashMap<>();
        FeatureState featureState;

        for (Feature feature : Feature.values()) {
            featureFeatureStateMap = new HashMap<>();
            featureState = FeatureState.HIDDEN;

            switch (feature) {
                case FeatureInfoconso:
                    if (B2bState.getUsageEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureInvoices:
                    if (B2bState.getInvoicesEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureOTY:
                    if (B2bState.getLoyaltyEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                // These five features are unconditionally VISIBLE for prepaid customers.
                case FeatureP2P:
                case FeaturePromotions:
                case FeatureManageMyProducts:
                case FeatureNBA:
                case FeatureManageOptions:
                    featureState = FeatureState.VISIBLE;
                    break;
                case FeatureAddOption:
                    if (B2bState.getAddOptionEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureViewOption: {
                    if (B2bState.getMyOptionsEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                }
                // Present/enabled pair: absent gives HIDDEN, present and enabled gives VISIBLE,
                // present and not enabled gives DISABLED.
                case FeatureChangePrepaidTariffPlan: {
                    if (FeatureFlagState.isChangePrepaidTariffPlanPresent(context))
                        featureState = FeatureFlagState.isChangePrepaidTariffPlanEnabled(context) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    break;
                }
                case FeatureESim: {
                    if (FeatureFlagState.isESimPresent(context)) {
                        featureState = (FeatureFlagState.isESimEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                    break;
                }
                // Unavailable MyProfile gives DISABLED, as in the B2C non-payment and hybrid
                // rules.
                case FeatureMyProfile: {
                    if (FeatureFlagState.isMyProfileEnabled(context) && MUtility.isMyProfileFeatureAvailable(context))
                        featureState = FeatureState.VISIBLE;
                    else
                        featureState = FeatureState.DISABLED;
                    break;
                }
                case FeatureIncidentBanner: {
                    if (!FeatureFlagState.isIncidentBannerEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.VISIBLE;
                    break;
                }
                // Present/enabled pair. This builder and the hybrid one are the only builders that
                // handle FeatureMigrateToPostpaid.
                case FeatureMigrateToPostpaid: {
                    if (FeatureFlagState.isMigrateToPostpaidPresent(context)) {
                        featureState = (FeatureFlagState.isMigrateToPostpaidEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                    break;
                }
                case FeatureDCB: {
                    if (!FeatureFlagState.isMultimediaPurchaseEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.VISIBLE;
                    break;
                }
                case FeaturePaymentMethodChange: {
                    if (!FeatureFlagState.isPaymentMethodChangeEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.VISIBLE;
                    break;
                }
                // A single flag decides: on gives VISIBLE, off gives HIDDEN.
                case FeatureSMSCallBack: {
                    if (!FeatureFlagState.isCallBackSmsEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.VISIBLE;
                    break;
                }

            }

            featureFeatureStateMap.put(feature, featureState);
            prepaidList.add(featureFeatureStateMap);
        }


        return prepaidList;


    }

    /**
     * Used for AccessProfile.None and any profile initFeatures does not list. An empty list makes
     * getFeatureState fall through to HIDDEN for every feature.
     */
    public final ArrayList buildEmptyFeatures() {

        return new ArrayList();
    }

    /**
     * Rules for a HYBRID customer type. Only FeatureManageOptions is unconditionally VISIBLE; the
     * rest depend on flags or stay HIDDEN.
     */
    public final ArrayList buildHybridFeatures() {
        // Initialize local variables
        ArrayList<HashMap<Feature, FeatureState>> hybridFeatureList = new ArrayList<>();
        HashMap<Feature, FeatureState> featureFeatureStateMap = new HashMap<>();
        FeatureState featureState;

        for (Feature feature : Feature.values()) {
            featureFeatureStateMap = new HashMap<>();
            featureState = FeatureState.HIDDEN;

            switch (feature) {
                case FeatureInfoconso:
                    if (B2bState.getUsageEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureInvoices:
                    if (B2bState.getInvoicesEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureOTY:
                    if (B2bState.getLoyaltyEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                // This is the only unconditional VISIBLE feature for hybrid customers.
                case FeatureManageOptions:

                    featureState = FeatureState.VISIBLE;
                    break;
                case FeatureAddOption:
                    if (B2bState.getAddOptionEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                case FeatureViewOption: {
                    if (B2bState.getMyOptionsEnabled(context))
                        featureState = FeatureState.VISIBLE;
                    break;
                }
                case FeatureESim: {
                    if (FeatureFlagState.isESimPresent(context)) {
                        featureState = (FeatureFlagState.isESimEnabled(context)) ? FeatureState.VISIBLE : FeatureState.DISABLED;
                    }
                    break;
                }
                // Unavailable MyProfile gives DISABLED rather than HIDDEN.
                case FeatureMyProfile: {
                    if (FeatureFlagState.isMyProfileEnabled(context) && MUtility.isMyProfileFeatureAvailable(context))
                        featureState = FeatureState.VISIBLE;
                    else
                        featureState = FeatureState.DISABLED;
                    break;
                }
                case FeatureIncidentBanner: {
                    if (!FeatureFlagState.isIncidentBannerEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.VISIBLE;
                    break;
                }
                case FeatureDCB: {
                    if (!FeatureFlagState.isMultimediaPurchaseEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.VISIBLE;
                    break;
                }
                case FeaturePaymentMethodChange: {
                    if (!FeatureFlagState.isPaymentMethodChangeEnabled(context))
                        featureState = FeatureState.HIDDEN;
                    else
                        featureState = FeatureState.VISIBLE;
                    break;
                }
                // Always DISABLED for hybrid customers, with no flag check. Prepaid customers, by
                // contrast, get it through the present/enabled pair.
                case FeatureMigrateToPostpaid: {
                    featureState = FeatureState.DISABLED;
                    break;
                }

            }

            featureFeatureStateMap.put(feature, featureState);
            hybridFeatureList.add(featureFeatureStateMap);
        }


        return hybridFeatureList;
    }

    /**
     * Returns null until init has run.
     */
    public AccessProfile getCustomerAccessProfile() {
        return accessProfile;
    }

    /**
     * Classifies the profile and then rebuilds featuresList. The checks run in a fixed priority
     * order, and the first match wins: suspended, then child, prepaid, B2C postpaid, B2B postpaid,
     * hybrid, and finally None.
     */
    public void init(UserProfileModel userProfileModel) {

        // The age is computed before any branch, even when the customer is suspended and age is
        // never used. The child check guards against a null result.
        Age age = DateUtils.calculateAge(userProfileModel.getBirthDate());
        // Check for the AccessProfile for Suspended Party
        if (userProfileModel.isSuspendedCustomer()) {
            // Suspension overrides every other attribute, so a suspended prepaid child still gets
            // ProfileSuspended.
            accessProfile = AccessProfile.ProfileSuspended;
        }
        // Check for the AccessProfile for Child Party
        else if ((!TextUtils.isEmpty(userProfileModel.getBirthDate()) && age != null && age.getYears() < 18) || userProfileModel.isIsKidsPlan()) {
            // Either test on its own is enough. For example, a 16-year-old with a non-empty birth
            // date gets ProfileChildren even with customer type "PREPAID", and a kids-plan
            // customer qualifies even when the birth date is empty.
            accessProfile = AccessProfile.ProfileChildren;
        }
        // Check for the AccessProfile for Prepaid Customer Type
        else if (userProfileModel.getCustomerType().equalsIgnoreCase("PREPAID")) {
            // The customer type is matched without regard to case, so "prepaid" and "Prepaid" both
            // select this profile.
            accessProfile = AccessProfile.ProfilePrepaid;
        }
        // Check for the AccessProfile for B2C Payment Responsible Party
        else if (userProfileModel.getCustomerType().equalsIgnoreCase("POSTPAID") && userProfileModel.getCustomerGroup() == null) {  //customerGroup = B2C

            // The payment-responsible flag is a string compared to "true" without regard to case.
            // A null or any other value, such as "yes", falls to the non-payment profile.
            if (userProfileModel.getmPaymentResponsible() != null && userProfileModel.getmPaymentResponsible().equalsIgnoreCase("true")) {
                accessProfile = AccessProfile.ProfileB2CPaymentResponsible;

            }

            // Check for the AccessProfile for B2C Non Payment Responsible Party
            else {
                accessProfile = AccessProfile.ProfileB2CNonPaymentResponsible;
            }
        }
        // Check for the AccessProfile for B2B Split Billed Party
        else if (userProfileModel.getCustomerType().equalsIgnoreCase("POSTPAID") && userProfileModel.getCustomerGroup() != null && "B2B".equals(userProfileModel.getCustomerGroup())) {
            // Split billing is chosen when the tariff flag list has an entry exactly equal to
            // "invoice". Matching is case-sensitive and compares whole elements, not substrings.
            // A profile without a tariff flag list has no flags.
            if (userProfileModel.getTariffFlagList() != null && Arrays.asList(userProfileModel.getTariffFlagList()).contains("invoice")) {
                // Split billing is chosen only under customer group "B2B", which is compared
                // case-sensitively with equals. A POSTPAID customer with group "b2b" skips both
                // B2B profiles and ends in the hybrid test, then None.
                accessProfile = AccessProfile.ProfileB2BSplitBilled;
            }
            // Check for the AccessProfile for B2B NonSplit Billed Party
            else {
                accessProfile = AccessProfile.ProfileB2BNonSplitBilled;
            }
        } else if (userProfileModel.getCustomerType().equalsIgnoreCase("HYBRID")) {
            // HYBRID is matched without regard to case. Any type not matched so far, including
            // POSTPAID with a non-B2B group, yields None.
            accessProfile = AccessProfile.ProfileHybrid;
        } else {
            accessProfile = AccessProfile.None;
        }

        // initFeatures also assigns featuresList itself; this assignment stores the same list it
        // returns.
        featuresList = initFeatures(accessProfile);


    }

    /**
     * Returns null before any initialization. The stored list is returned as-is, so callers that
     * modify it change what getFeatureState reads.
     */
    public ArrayList<HashMap<Feature, FeatureState>> getFeaturesList() {
        return featuresList;
    }

    /**
     * Synchronized so that concurrent rebuilds on one instance do not interleave their assignments
     * to featuresList. It can also be called directly to rebuild for a different profile without
     * changing accessProfile.
     */
    public synchronized ArrayList<HashMap<Feature, FeatureState>> initFeatures(AccessProfile profile) {

        // Every branch of the switch reassigns the field, so this empty list is always replaced
        // before returning.
        featuresList = new ArrayList<>();

        // Dispatch is by profile only; the builders read the current flag values, so calling this
        // again after the flags change gives updated states.
        switch (profile) {
            case ProfileB2CPaymentResponsible:
                featuresList = buildB2CPaymentFeatures();
                break;
            case ProfileB2CNonPaymentResponsible:
                featuresList = buildB2CNonPaymentFeatures();
                break;
            case ProfileSuspended:
                featuresList = buildSuspendedFeatures();
                break;
            case ProfileChildren:
                featuresList = buildChildrenFeatures();
                break;
            case ProfilePrepaid:
                featuresList = buildPrepaidFeatures();
                break;
            case ProfileB2BSplitBilled:
                featuresList = buildB2BSplitFeatures();
                break;
            case ProfileB2BNonSplitBilled:
                featuresList = buildB2BNonSplitFeatures();
                break;
            case ProfileHybrid:
                featuresList = buildHybridFeatures();
                break;
            // Covers AccessProfile.None and any profile without its own case, giving an empty
            // list.
            default:
                featuresList = buildEmptyFeatures();
                break;

        }
        return featuresList;

    }

    /**
     * A null list, meaning init has not run, reads as HIDDEN for every feature.
     */
    public FeatureState getFeatureState(Feature feature) {
        if (featuresList == null)
            return FeatureState.HIDDEN;

        // Linear scan that returns the first map containing the key. Each map holds one pair, so
        // the feature's own entry is found after at most Feature.values().length checks.
        for (HashMap<Feature, FeatureState> element : (ArrayList<HashMap<Feature, FeatureState>>) featuresList) {

            if (element.containsKey(feature))
                return element.get(feature);

        }

        // Reached with the empty list from buildEmptyFeatures, because every builder adds an entry
        // for every Feature value.
        return FeatureState.HIDDEN;
    }

    /**
     * Builds the fixed four-tile menu and then trims it by profile. Only the loyalty tile's state
     * comes from the feature list; the other three are always VISIBLE.
     */
    public ArrayList<ViewTypeModel> getFeaturesSet(Context context) {

        ArrayList<ViewTypeModel> viewTypeModelList = new ArrayList<>();

        // The state is looked up on the shared instance, so it reflects whatever profile the last
        // init on that instance produced.
        viewTypeModelList.add(new ViewTypeModel(context.getResources().getString(R.string.menu_loyalty), R.drawable.feature_oty, FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureOTY)));
        viewTypeModelList.add(new ViewTypeModel(context.getResources().getString(R.string.menu_manage_my_product), R.drawable.feature_manage_products, FeatureState.VISIBLE));
        viewTypeModelList.add(new ViewTypeModel(context.getResources().getString(R.string.menu_network_info), R.drawable.feature_network, FeatureState.VISIBLE));
        viewTypeModelList.add(new ViewTypeModel(context.getResources().getString(R.string.menu_help_support1), R.drawable.feature_help_support, FeatureState.VISIBLE));

        // Removals come after all four adds and rely on that insertion order. Inserting a tile
        // before these would shift which tiles get dropped.
        if (FeatureAccessDataManager.getInstance(context).getCustomerAccessProfile() == AccessProfile.ProfileSuspended) {
            // Removing index 0 twice drops the first two tiles: [loyalty, manage, network, help]
            // becomes [manage, network, help] and then [network, help].
            viewTypeModelList.remove(0);//FeatureOTY
            viewTypeModelList.remove(0);//FeatureManageMyProduct
        } else if (accessProfile == AccessProfile.ProfileB2BSplitBilled || accessProfile == AccessProfile.ProfileB2BNonSplitBilled) {
            //REMOVE the "Loyalty" Icon
            viewTypeModelList.remove(0);//FeatureOTY
        }
        // The result has four tiles for most profiles, three for either B2B profile and two for
        // suspended customers.
        return viewTypeModelList;
    }
}
