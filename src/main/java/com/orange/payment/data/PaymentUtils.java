package com.orange.payment.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Reads the payment return deep link and keeps the started checkouts, by merchant reference, so
 * that a return link carrying only the merchant reference finds its checkout again.
 */
public class PaymentUtils {
    public static final String PREFERENCES = "payment_checkouts";

    /**
     * Deep link as handed to the screen, without "myorange://", e.g.
     * "reload/?hostedCheckoutId=123&merchantReference=456". Null when it is not a payment return
     * of this host.
     */
    public static PaymentDeepLinkInfo handlePaymentDeepLink(PaymentDataManager.PaymentHost host, String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return null;
        }
        Uri uri = Uri.parse(deepLink.contains("://") ? deepLink : "myorange://" + deepLink);
        if (uri.getHost() == null || !uri.getHost().equalsIgnoreCase(host.getPath())) {
            return null;
        }
        String checkoutId = uri.getQueryParameter("hostedCheckoutId");
        String merchantId = uri.getQueryParameter("merchantReference");
        // One id is enough; the status is read by checkout id, and the merchant reference finds
        // the saved checkout.
        if (TextUtils.isEmpty(checkoutId) && TextUtils.isEmpty(merchantId)) {
            return null;
        }
        return new PaymentDeepLinkInfo(checkoutId, merchantId);
    }

    public static void saveCheckoutId(Context context, PaymentDeepLinkInfo info, String hostName) {
        if (context == null || info == null || TextUtils.isEmpty(info.getMerchantId())) {
            return;
        }
        // The key is the enum name plus the merchant reference, e.g. "RELOAD_456". A later
        // checkout with the same reference overwrites it, and one without a reference is not
        // saved.
        preferences(context).edit().putString(hostName + "_" + info.getMerchantId(), new Gson().toJson(info)).apply();
    }

    public static PaymentDeepLinkInfo getSavedCheckoutId(Context context, String merchantId, String hostName) {
        if (context == null || TextUtils.isEmpty(merchantId)) {
            return null;
        }
        String json = preferences(context).getString(hostName + "_" + merchantId, null);
        // Null when nothing is stored under this host and reference.
        return json == null ? null : new Gson().fromJson(json, PaymentDeepLinkInfo.class);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
