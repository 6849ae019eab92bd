/*
 * Central store of app-wide settings: mutable mode flags shared as static fields, cookie and token
 * key names, backend error codes, and the address of each backend endpoint. BASE_URL is computed
 * once, by baseUrl(), when the class is first initialised. Each endpoint constant from
 * authenticate to faq is that base plus a relative path, so all of them stay fixed for the life of
 * the process by whatever baseUrl saw at that moment. Two enums map invoice states to their
 * string, icon and colour resources, and voucher code kinds to the names the backend sends.
 */
package com.orange.utils;

import com.orange.application.MMApplication;
import com.orange.myorange.obe.R;

/**
 * Backend addresses and mode flags. Every address is built on one base URL, a setting: the system
 * property "myorange.backend.url" when set, else the string resource backend_base_url.
 */
public class MobistarConstants {

    /** Online mode: the app talks to the backend (offline builds show the test profile buttons). */
    public static boolean MODE_ONLINE = true;
    /** Production mode: authenticates at start instead of asking for a test MSISDN. */
    public static boolean IS_PRODUCTION = true;
    /** Test network type chosen on the splash screen: 1 prepaid, 2 postpaid, 3 hybrid. */
    public static int TYPE_OF_NETWORK = 0;

    public static final String AUTHENTICATION_TOKEN = "authenticationToken";
    public static final String COOKIE_TYPE = "cookieType";

    /** Error code of a number that belongs to another operator's customer. */
    public static final String ERROR_MSG_HEY_CUSTOMERS = "SAL_0085";
    /** More-info content id of the message shown when options are blocked. */
    public static final String ERROR_MSG_SAL_CONTENT_ID_121 = "SAL_121";

    /**
     * Java runs static initialisers in textual order, and this call is not a compile-time
     * constant, so BASE_URL must stay above the endpoint constants; moved below them, they would
     * read it as null and become strings like "nullauthenticate". If the class loads before the
     * application instance exists and the system property is unset, BASE_URL is "" and each
     * endpoint is just its bare path.
     */
    public static final String BASE_URL = baseUrl();

    /**
     * Paths carry no leading slash; the separator comes from baseUrl, which ends a non-empty base
     * with "/".
     */
    public static final String SAUTHENTICATE_API = BASE_URL + "authenticate";
    public static final String SUSER_PROFILE_API = BASE_URL + "userProfile";
    public static final String SLOGIN_PHONE = BASE_URL + "login/phone";
    public static final String SLOGIN_OTP = BASE_URL + "login/otp";
    public static final String JWT_TOKEN_API = BASE_URL + "jwtToken";
    public static final String MOREINFO_API = BASE_URL + "moreInfoContent";
    public static final String SPOSTPAID_BALANCE_API = BASE_URL + "postpaidBalance";
    public static final String SPRETPAID_BALANCE_API = BASE_URL + "prepaidBalance";
    public static final String SINVOICES_API = BASE_URL + "invoices";
    public static final String SINVOICES_PDF_API = BASE_URL + "invoices/pdf";
    public static final String SINVOICES_EMAIL_API = BASE_URL + "invoices/email";
    public static final String SINVOICES_WL_HASH_API = BASE_URL + "invoices/wlHash";
    public static final String SINVOICES_CALLBACK_WL_HASH_API = BASE_URL + "invoices/callbackWlHash";
    public static final String SACTIVATE_E_INVOICE_API = BASE_URL + "einvoice/activate";
    public static final String SUPDATE_E_INVOICE_API = BASE_URL + "einvoice/update";
    public static final String SPREPAID_RELOAD_INFO_API = BASE_URL + "reload/info";
    public static final String SRELOAD_HELP_API = BASE_URL + "reload/help";
    public static final String TARIFF_DESCRIPTION = BASE_URL + "tariffDescription";
    public static final String PRODUCT_LOYALTY_INFO_API = BASE_URL + "productLoyaltyInfo";
    public static final String SGET_SIBLING_API = BASE_URL + "siblingAccounts";
    public static final String SHAND_GET_ACTIVATED_OPTIONS_API = BASE_URL + "options/activated";
    public static final String SHAND_GET_PREPAID_ACTIVATED_OPTIONS_API = BASE_URL + "options/prepaidActivated";
    public static final String SHAND_GET_OFFERED_OPTIONS_API = BASE_URL + "options/offered";
    public static final String SHAND_ADD_OPTIONS_API = BASE_URL + "options/add";
    public static final String SHAND_DEACTIVATE_OPTIONS_API = BASE_URL + "options/deactivate";
    public static final String SHAND_MODIFY_LIMIT_OPTIONS_API = BASE_URL + "options/modifyLimit";
    public static final String SMODIFY_OPTION_API = BASE_URL + "options/modify";
    public static final String SHAND_GET_TERMS_AND_CONDITIONS_API = BASE_URL + "options/terms";
    public static final String SHAND_ACCEPT_OFFER_API = BASE_URL + "loyalty/acceptOffer";
    public static final String SLOYALTY_PROGRAM_API = BASE_URL + "loyalty/program";
    public static final String SORANGEBOX_OFFERS_API = BASE_URL + "loyalty/orangeBoxOffers";
    public static final String SARCHIVED_OFFERS_API = BASE_URL + "loyalty/archivedOffers";
    public static final String SEXTENDED_LOYALTY_BADGES_API = BASE_URL + "loyalty/extendedBadges";
    public static final String SEXTENDED_REWARDS_API = BASE_URL + "loyalty/extendedRewards";
    public static final String SGIFT_SHARE_API = BASE_URL + "loyalty/shareGift";
    public static final String SFAMILY_MEMBERS_INFO_API = BASE_URL + "loyalty/familyMembers";
    public static final String SDISCOVERY_PROMOTION_API = BASE_URL + "promotions";
    public static final String SCUSTOMER_SERVICE_API = BASE_URL + "customerService";
    public static final String SABOUT_API = BASE_URL + "about";
    public static final String SFAQ_API = BASE_URL + "faq";

    /** Invoice states; stored in the database by ordinal, so the order stays. */
    public enum InvoiceStatus {
        PAID(R.string.home_card_invoices_paid, R.drawable.ic_paid, R.color.textcolor_home_card_invoice_status_paid),
        DUE(R.string.home_card_invoices_due, R.drawable.ic_invoices, R.color.orange),
        OVERDUE(R.string.home_card_invoices_overdue, R.drawable.ic_overdue, R.color.textcolor_home_card_invoice_status_overdue),
        /**
         * Shown exactly like OVERDUE (same text, icon and colour); only the constant and its
         * ordinal tell the two apart. PAID and CREDIT likewise share icon and colour.
         */
        AMOUNT_OVERDUE(R.string.home_card_invoices_overdue, R.drawable.ic_overdue, R.color.textcolor_home_card_invoice_status_overdue),
        DIRECTDEBIT(R.string.home_card_invoices_direct_debit, R.drawable.ic_invoices, R.color.textcolor_home_card_invoice_status_domiciliation),
        CREDIT(R.string.home_card_invoices_credit, R.drawable.ic_paid, R.color.textcolor_home_card_invoice_status_paid);

        /**
         * Holds a string resource id, so getName() returns an int and differs from the enum's
         * built-in name().
         */
        private final int name;
        private final int image;
        private final int color;

        InvoiceStatus(int name, int image, int color) {
            this.name = name;
            this.image = image;
            this.color = color;
        }

        /** The status text (string resource). */
        public int getName() {
            return name;
        }

        /** The status icon (drawable resource). */
        public int getImage() {
            return image;
        }

        /** The status colour (colour resource). */
        public int getColor() {
            return color;
        }
    }

    /** Kinds of voucher codes, as the backend names them. */
    public enum CodeType {
        /**
         * Each backend value is the constant's own name, so getValue() equals name() for every
         * entry.
         */
        PLAIN_TEXT("PLAIN_TEXT"),
        URL("URL"),
        QR_CODE("QR_CODE"),
        BAR_CODE("BAR_CODE"),
        BARCODE_EAN_8("BARCODE_EAN_8"),
        BARCODE_128("BARCODE_128"),
        AZTEC_CODE("AZTEC_CODE");

        private final String value;

        CodeType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Resolves the base address in three steps: the system property, then the backend_base_url
     * resource, then the empty string; a non-empty result always ends with "/".
     */
    public static String baseUrl() {
        String url = System.getProperty("myorange.backend.url");
        // An empty property counts as unset. The resource fallback needs the application instance,
        // so a lookup before it exists leaves url null.
        if ((url == null || url.isEmpty()) && MMApplication.getInstance() != null) {
            url = MMApplication.getInstance().getString(R.string.backend_base_url);
        }
        if (url == null) {
            url = "";
        }
        return url.endsWith("/") || url.isEmpty() ? url : url + "/";
    }
}
