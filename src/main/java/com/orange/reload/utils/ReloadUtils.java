package com.orange.reload.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.orange.myorange.obe.R;
import com.orange.payment.data.PaymentDataManager;

import java.util.HashMap;

/**
 * Helpers of the reload screens: recipient number check, banking app presence, and the texts of
 * reload payment outcomes.
 */
public class ReloadUtils {

    /**
     * A mobile number typed as 04XX XX XX XX, or in international form +32 4XX XX XX XX or
     * 0032 4XX XX XX XX; spaces, dots, slashes and dashes are ignored.
     */
    public static boolean isNumberValid(String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        // "+32 470/12.34-56" flattens to "+32470123456". The international pattern makes the
        // prefix optional, so a bare "32470123456" passes too. 04 plus 8 digits is ten digits in
        // all.
        String flat = number.replaceAll("[\\s./-]", "");
        return flat.matches("04\\d{8}") || flat.matches("(\\+|00)?324\\d{8}");
    }

    /**
     * True when an installed app opens the banking app payment links.
     */
    public static boolean isBenGenAppInstalled(Context context) {
        // Any app that handles this scheme counts; the result does not say which app it is.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("bepgenapp://DoTx"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Message for an outcome code of the reload payment page (one of the reload_errors array).
     */
    public static String getReloadError(Context context, String reloadError) {
        // Matching ignores case. A null or unknown code gives the generic message.
        if ("ok".equalsIgnoreCase(reloadError)) {
            return context.getString(R.string.error_OK);
        } else if ("unidentified".equalsIgnoreCase(reloadError)) {
            return context.getString(R.string.error_Unidentified);
        }
        return context.getString(R.string.error_generic);
    }

    public static String getStatusTitle(Context context, PaymentDataManager.PaymentStatus status) {
        // The map is rebuilt on every call. A null status gives a null title.
        HashMap<PaymentDataManager.PaymentStatus, String> titles = new HashMap<>();
        titles.put(PaymentDataManager.PaymentStatus.PAYMENT_CREATED, context.getString(R.string.str_reload_payment_created));
        titles.put(PaymentDataManager.PaymentStatus.OTHER, context.getString(R.string.str_reload_other));
        titles.put(PaymentDataManager.PaymentStatus.IN_PROGRESS, context.getString(R.string.str_reload_inprogress));
        titles.put(PaymentDataManager.PaymentStatus.CANCELLED_BY_CONSUMER, context.getString(R.string.str_reload_cancelled));
        titles.put(PaymentDataManager.PaymentStatus.NO_BANKING_APP, context.getString(R.string.str_reload_nobankingapp));
        titles.put(PaymentDataManager.PaymentStatus.REFUSED, context.getString(R.string.str_reload_refused));
        return titles.get(status);
    }

    /**
     * The reload status screens share the explanations of the invoice payments.
     */
    public static String getStatusInfo(Context context, PaymentDataManager.PaymentStatus status) {
        // The reload and invoice screens therefore show the same explanation for each status.
        return com.orange.invoices.util.InvoicesUtils.getStatusInfo(context, status);
    }
}
