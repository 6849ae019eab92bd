/*
 * Static helpers of the product screens: telling real lines from marker rows, building the
 * product-description request map, looking up a plan's display values, counting lines for the
 * mono-card and portfolio checks, and formatting prices. Marker rows are recognised only by their
 * msisdn equalling one of the MSISDN_* keys, so isLine, checkIfMonoCard, trackClientPortfolio and
 * hasRow all depend on those strings. Lists passed as raw ArrayList are cast element by element to
 * SiblingAccountsProfile or ProductDescription.
 */
package com.orange.tariff.utils;

import android.content.Context;
import android.text.TextUtils;

import com.orange.models.ProductDescription;
import com.orange.models.SiblingAccountsProfile;
import com.orange.myorange.obe.R;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.NumberUtils;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Helpers of the product (tariff) screens. The MSISDN_* values are the keys of the list rows that
 * are not a line (header, load more, see all, security and digital news advantages).
 */
public class TariffUtils {

    /**
     * The keys are compared with equals, so case matters.
     */
    public static final String MSISDN_HEADER = "row_header";
    public static final String MSISDN_LOAD_MORE = "row_load_more";
    public static final String MSISDN_SEE_ALL_MY_PRODUCTS = "row_see_all_my_products";
    public static final String MSISDN_SECURITY = "row_security";
    public static final String MSISDN_DIGITAL_NEWS = "row_digital_news";

    public static boolean isLine(SiblingAccountsProfile profile) {
        String msisdn = profile.getMsisdn();
        // A null msisdn is never a line; any other value counts as a line unless it is one of the
        // five keys.
        return msisdn != null && !msisdn.equals(MSISDN_HEADER) && !msisdn.equals(MSISDN_LOAD_MORE)
                && !msisdn.equals(MSISDN_SEE_ALL_MY_PRODUCTS) && !msisdn.equals(MSISDN_SECURITY)
                && !msisdn.equals(MSISDN_DIGITAL_NEWS);
    }

    /**
     * Request 77 for the product descriptions of the "view products" screen; the answer goes to
     * the given screen.
     */
    public static HashMap<String, Object> getTariffDescription(Context listener) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("URL", MobistarConstants.TARIFF_DESCRIPTION);
        hashMap.put("REQUEST_ID", 77);
        hashMap.put("version", 4);
        hashMap.put("requestFor", "viewProducts");
        // The Context is stored as a plain Object under "LISTENER", next to the URL, request id,
        // version and requestFor entries.
        hashMap.put("LISTENER", listener);
        return hashMap;
    }

    /**
     * Display values of the product description whose tariff id is the given atomic offer id, or
     * null when there is none.
     */
    public static HashMap<String, String> getFiberPlan(ArrayList viewProducts, String atomicOfferId) {
        // A null list or an empty id returns null before any element is cast.
        if (viewProducts == null || TextUtils.isEmpty(atomicOfferId)) {
            return null;
        }
        for (Object item : viewProducts) {
            ProductDescription description = (ProductDescription) item;
            // Matching ignores case and the first matching description wins, so "ABC" finds a
            // description with tariff id "abc".
            if (atomicOfferId.equalsIgnoreCase(description.getTariffId())) {
                HashMap<String, String> plan = new HashMap<>();
                // Values come from the description as they are, so an entry can hold null.
                plan.put("tpDisplayName", description.getTariffDisplayPlanName());
                plan.put("tariffDescription", description.getTariffDescription());
                plan.put("tariffPlanImage", description.getTariffPlanImage());
                plan.put("tariffPlanAltImage", description.getTariffPlanAltImage());
                plan.put("moreInfo", description.getMoreInfo());
                return plan;
            }
        }
        return null;
    }

    /**
     * True when the customer has at most one line.
     */
    public static boolean checkIfMonoCard(ArrayList<SiblingAccountsProfile> profiles) {
        // Only real lines are counted: a header row plus one line gives 1 and so true, and an
        // empty list gives 0, also true.
        int lines = 0;
        for (SiblingAccountsProfile profile : profiles) {
            if (isLine(profile)) {
                lines++;
            }
        }
        return lines <= 1;
    }

    public static boolean isSerenityPresent(ArrayList profiles) {
        return hasRow(profiles, MSISDN_SECURITY);
    }

    public static boolean isDigitalNewsPresent(ArrayList profiles) {
        return hasRow(profiles, MSISDN_DIGITAL_NEWS);
    }

    /**
     * A null list gives false; key.equals also copes with a row whose msisdn is null.
     */
    private static boolean hasRow(ArrayList profiles, String key) {
        if (profiles != null) {
            for (Object profile : profiles) {
                if (key.equals(((SiblingAccountsProfile) profile).getMsisdn())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tracks how many lines of each customer type the customer holds.
     */
    public static void trackClientPortfolio(ArrayList<SiblingAccountsProfile> profiles) {
        HashMap<String, Object> params = new HashMap<>();
        int lines = 0;
        for (SiblingAccountsProfile profile : profiles) {
            if (isLine(profile)) {
                lines++;
                // A null or empty type is counted as "unknown"; other types are lower-cased with
                // the default locale.
                String type = TextUtils.isEmpty(profile.getCustomerType()) ? "unknown" : profile.getCustomerType().toLowerCase();
                Object count = params.get("portfolio." + type);
                // Two "B2C" lines and one untyped line give portfolio.b2c = 2, portfolio.unknown =
                // 1, and portfolio.lines = 3 below.
                params.put("portfolio." + type, count == null ? 1 : (int) count + 1);
            }
        }
        params.put("portfolio.lines", lines);
        TrackingHelper.trackEvent(params, "client_portfolio");
    }

    public static String getUnit(Context context, String unit) {
        // Empty, "EUR" in any case, or the € sign all become the localised euro string; any other
        // unit comes back unchanged.
        if (TextUtils.isEmpty(unit) || "EUR".equalsIgnoreCase(unit) || "€".equals(unit)) {
            return context.getString(R.string.euro);
        }
        return unit;
    }

    public static CharSequence updatePrice(Context context, double price) {
        // NumberUtils formats the amount, then it is put into the per-month text.
        return context.getString(R.string.euro_per_month, NumberUtils.formatPrice(price));
    }

    /**
     * The base price struck through beside the price after the promotions.
     */
    public static CharSequence updatePrice(Context context, double basePrice, double finalPrice) {
        // Both prices are formatted the same way, so the two strings differ only in their amounts.
        return MUtility.getPromoString(context.getString(R.string.euro_per_month, NumberUtils.formatPrice(basePrice)),
                context.getString(R.string.euro_per_month, NumberUtils.formatPrice(finalPrice)));
    }
}
