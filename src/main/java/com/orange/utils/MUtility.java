/*
 * Static helpers that share a little state. There is a single progressDialog field. Settings and
 * saved JSON (reload numbers, the last reload and invoice results, other-apps data) go to the
 * default SharedPreferences. Tokens go to a SecurePreferences file opened with a secret built from
 * the package name and device id. The dialog helpers check canShowDialog first, and a given
 * listener receives every button. The phone helpers convert between the national 0… form and the
 * 32… backend form, and the invoice helpers turn an InvoiceModel and timestamps into an
 * InvoiceStatus.
 */
package com.orange.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orange.application.MMApplication;
import com.orange.general.state.FeatureFlagState;
import com.orange.invoices.data.InvoiceDataManager;
import com.orange.models.CentersList;
import com.orange.models.InvoiceModel;
import com.orange.models.MobistarCenter;
import com.orange.models.ReloadModel;
import com.orange.myorange.obe.R;
import com.orange.reload.ui.SavedReloadNumbers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

/**
 * App-wide helpers: the settings (default shared preferences), the tokens (encrypted preferences),
 * progress and message dialogs, logs, phone-number, amount and date formatting, and the small
 * HTML and PDF helpers the screens share.
 */
public class MUtility {

    /**
     * Log tag for writeFileLogs and its failure warnings.
     */
    public static final String TAG = "MyOrange";
    /**
     * Created in the app files directory and only ever appended to.
     */
    public static final String LOG_FILE = "myorange_logs.txt";
    public static final String TOKEN_PREFERENCES = "myorange_tokens";
    /**
     * Preference keys for the JSON of the saved reload numbers, the last reload and invoice
     * results, and the other-apps data.
     */
    public static final String SAVED_RELOAD_NUMBERS = "savedReloadNumbers";
    public static final String RELOAD_SUCCESS_DATA = "reloadSuccessData";
    public static final String INVOICE_SUCCESS_DATA = "invoiceSuccessData";
    public static final String OTHER_APPS_DATA = "otherAppsServicesData";
    /**
     * Alphabet of getRandomAlphaCharacters: 26 lower-case letters and 10 digits, each equally
     * likely to be drawn.
     */
    public static final String ALPHA_CHARACTERS = "abcdefghijklmnopqrstuvwxyz0123456789";

    /**
     * The one progress dialog tracked app-wide. showProgress replaces it and hideProgress clears
     * it, so only the latest one shown can be hidden through here.
     */
    public static ProgressDialog progressDialog;

    // Settings

    public static SharedPreferences preferences(Context context) {
        // Every setting helper goes through the package's default preferences file, so the keys of
        // all screens share one namespace.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Each getter returns the default when the key is missing. A key stored with a different type
     * makes the getter throw ClassCastException.
     */
    public static String getSetting(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static boolean getSetting(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static int getSetting(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static long getSetting(Context context, String key, long defaultValue) {
        return preferences(context).getLong(key, defaultValue);
    }

    /**
     * putString with a null value acts as remove. Passing null here, for example from
     * setSuccessInvoiceData or saveReloadSuccessfulData, therefore deletes the stored entry.
     */
    public static void setSetting(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void setSetting(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    public static void setSetting(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static void setSetting(Context context, String key, long value) {
        preferences(context).edit().putLong(key, value).apply();
    }

    public static void removeFromSetting(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }

    public static boolean isKeyPresent(Context context, String key) {
        return preferences(context).contains(key);
    }

    /**
     * commit() writes synchronously, so the file is cleared by the time this returns, unlike the
     * apply() calls of the setters.
     */
    public static void deletePreferences(Context context) {
        preferences(context).edit().clear().commit();
    }

    // Tokens, kept encrypted

    public static SecurePreferences tokenPreferences(Context context) {
        // A new SecurePreferences is built on every token call, with the package name followed by
        // the device id as its secret.
        return new SecurePreferences(context, TOKEN_PREFERENCES, context.getPackageName() + MMApplication.getAndroidId(), true);
    }

    public static String getToken(Context context, String key, String defaultValue) {
        SecurePreferences preferences = tokenPreferences(context);
        // A missing key and a stored null both give the default.
        String value = preferences.containsKey(key) ? preferences.getString(key) : null;
        return value != null ? value : defaultValue;
    }

    public static void setToken(Context context, String key, String value) {
        SecurePreferences preferences = tokenPreferences(context);
        // A null value removes the token instead of storing null.
        if (value == null) {
            preferences.removeValue(key);
        } else {
            preferences.put(key, value);
        }
    }

    public static Context getContext() {
        return MMApplication.getInstance();
    }

    // Logs

    public static void writeToLog(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Only delegates to writeToLog.
     */
    public static void writeToLog3(String tag, String message) {
        writeToLog(tag, message);
    }

    /**
     * synchronized so that two threads appending at once do not interleave their lines. Each line
     * starts with a yyyy-MM-dd HH:mm:ss time in device time.
     */
    public static synchronized void writeFileLogs(String message) {
        Log.d(TAG, message);
        MMApplication application = MMApplication.getInstance();
        // Without the application there is no files directory, so the message goes to logcat only.
        if (application == null) {
            return;
        }
        // true opens the file in append mode. A write failure is logged and swallowed, so logging
        // never breaks the caller.
        try (FileWriter writer = new FileWriter(new File(application.getFilesDir(), LOG_FILE), true)) {
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + message + "\n");
        } catch (Exception e) {
            Log.w(TAG, "log file not written", e);
        }
    }

    // Dialogs

    public static void showProgress(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Any earlier dialog is dismissed first, since the shared field can track only one.
        hideProgress();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null) {
            try {
                // Dismissing a dialog whose activity window is gone throws
                // IllegalArgumentException, which is caught below. The field is cleared either
                // way.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // the window of the activity that showed it is gone already
            }
            progressDialog = null;
        }
    }

    /** Shows the technical error with an OK button. */
    public static void showErrorDialog(Context context, DialogInterface.OnClickListener listener) {
        // Checked here because getString would fail on a null context before the other overload's
        // own check runs.
        if (context == null) {
            return;
        }
        showErrorDialog(context, context.getString(R.string.technical_error), listener);
    }

    /** Shows a message with an OK button; the listener, when given, gets the button. */
    public static void showErrorDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        // Returns silently for a null context or a finishing activity, where no window can be
        // shown.
        if (!canShowDialog(context)) {
            return;
        }
        // Not cancelable, so the dialog closes only through its button. Without a listener, the
        // button just dismisses it.
        new AlertDialog.Builder(context)
                .setTitle(com.v3d.eps.R.string.app_name)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener != null ? listener : (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Shows a message with OK and a second button of the given label, both to the listener. */
    public static void showErrorDialog(Context context, String message, String negativeLabel, DialogInterface.OnClickListener listener) {
        // The title falls back to the app name and the positive label to OK. The listener tells
        // the buttons apart by which (BUTTON_POSITIVE or BUTTON_NEGATIVE).
        showErrorDialog(context, message, null, null, negativeLabel, listener);
    }

    /** Shows a message under the title, with one button of the given label. */
    public static void showErrorDialog(Context context, String message, String title, String positiveLabel, DialogInterface.OnClickListener listener) {
        // A null negative label leaves the dialog with a single button.
        showErrorDialog(context, message, title, positiveLabel, null, listener);
    }

    /**
     * Shows a message under the title (the app name when empty) with a positive button (OK when
     * its label is empty) and, when labelled, a negative one; both go to the listener.
     */
    public static void showErrorDialog(Context context, String message, String title, String positiveLabel, String negativeLabel, DialogInterface.OnClickListener listener) {
        if (!canShowDialog(context)) {
            return;
        }
        // One listener serves both buttons; the default one only dismisses.
        DialogInterface.OnClickListener onClick = listener != null ? listener : (dialog, which) -> dialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(TextUtils.isEmpty(title) ? context.getString(com.v3d.eps.R.string.app_name) : title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(TextUtils.isEmpty(positiveLabel) ? context.getString(android.R.string.ok) : positiveLabel, onClick);
        // An empty or null label means there is no negative button at all.
        if (!TextUtils.isEmpty(negativeLabel)) {
            builder.setNegativeButton(negativeLabel, onClick);
        }
        builder.show();
    }

    /**
     * Unlike the error dialogs, this one stays cancelable, so back or an outside tap closes it
     * without calling the listener. A null listener makes both buttons just close it.
     */
    public static void showConfirmationDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        if (!canShowDialog(context)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(com.v3d.eps.R.string.app_name)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
    }

    /** Asks whether to leave the payment; the listener gets BUTTON_POSITIVE for yes. */
    public static void showPaymentConfirmationDialog(Context context, DialogInterface.OnClickListener listener) {
        // The string is read before any check, so the context must not be null here.
        showConfirmationDialog(context, context.getString(R.string.payment_cancel_confirmation), listener);
    }

    /** Offers the store page of the app the message is about: BUTTON_POSITIVE opens it. */
    public static void downloadAppDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        // Cancelable as well, and both buttons go to the listener, which must tell them apart by
        // which.
        if (!canShowDialog(context)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(com.v3d.eps.R.string.app_name)
                .setMessage(message)
                .setPositiveButton(R.string.download, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
    }

    /**
     * Warns that the map uses mobile data; on OK the map of the given centres opens, and the
     * checkbox of the dialog view stops the warning for later.
     */
    public static void showDataWarningDialog(final Activity activity, final View view, final LinkedList<MobistarCenter> centers, final double myLat, final double myLong) {
        if (!canShowDialog(activity)) {
            return;
        }
        // view must not be null. If it has no such checkbox, the warning is never turned off.
        final CheckBox doNotShow = view.findViewById(R.id.do_not_show_preference);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.data_warning_title)
                .setMessage(R.string.data_warning_message)
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (doNotShow != null && doNotShow.isChecked()) {
                        // Stored in the default settings under the same name as the checkbox id.
                        setSetting(activity.getApplicationContext(), "do_not_show_preference", true);
                    }
                    // The map screen is started by class name, and the centres travel as a
                    // CentersList extra together with the caller's latitude and longitude.
                    Intent intent = new Intent().setClassName(activity, "com.orange.shops.ui.MobistarCenterMapActivity");
                    CentersList list = new CentersList();
                    list.setArrayList(centers);
                    intent.putExtra("centers", list);
                    intent.putExtra("myLat", myLat);
                    intent.putExtra("myLong", myLong);
                    activity.startActivity(intent);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static boolean canShowDialog(Context context) {
        // A non-activity context always passes; an activity passes only while it is not finishing.
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }

    // Network and device

    /** 1 on Wi-Fi, 2 on mobile data, 0 without a connection. */
    public static int checkNetworkConnection(Context context) {
        // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transports reports 1.
        // Other transports, such as Ethernet, report 0 like no network at all.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : cm.getNetworkCapabilities(network);
        if (capabilities == null) {
            return 0;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 1;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 2;
        }
        return 0;
    }

    /**
     * True on API 23 and later.
     */
    public static boolean isVersionAboveMarshmellow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Only delegates to the feature flag state.
     */
    public static boolean isMyProfileFeatureAvailable(Context context) {
        return FeatureFlagState.isMyProfileEnabled(context);
    }

    /** Removes the cookies the web views stored for a host or URL. */
    public static void deleteCookies(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        String url = host.startsWith("http") ? host : "https://" + host;
        String cookies = cookieManager.getCookie(url);
        if (cookies != null) {
            String domain = Uri.parse(url).getHost();
            for (String cookie : cookies.split(";")) {
                // Each cookie is expired by writing it back empty with Max-Age=0, once host-only
                // and once for the host's domain, so both ways it may have been set are covered.
                String name = cookie.split("=")[0].trim();
                cookieManager.setCookie(url, name + "=; Max-Age=0");
                cookieManager.setCookie(url, name + "=; Max-Age=0; Domain=" + domain);
            }
        }
        // flush() writes the removals to storage right away.
        cookieManager.flush();
    }

    public static int getViewHeight(View view) {
        // UNSPECIFIED in both directions measures the view at its natural size, whatever its
        // parent allows. As a side effect, the view's measured size is overwritten.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    // Phone numbers (Belgian: 0470 12 34 56, or 32470123456 for the backend)

    /** The backend form of a number: digits only, with the 32 country code instead of the 0. */
    public static String convertNumber(String number) {
        if (number == null) {
            return null;
        }
        // "0470 12 34 56" becomes "0470123456" and then "32470123456". "+32 470 12 34 56" loses
        // only the plus and stays "32470123456".
        String digits = number.replaceAll("[^0-9]", "");
        // "0032470123456" drops its two leading zeros and becomes "32470123456".
        if (digits.startsWith("0032")) {
            digits = digits.substring(2);
        } else if (digits.startsWith("0")) {
            digits = "32" + digits.substring(1);
        }
        return digits;
    }

    /** The national display form, 0470 12 34 56. */
    public static String formatNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        // "+32470123456" and "0032470123456" both become "0470123456" here.
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.startsWith("0032")) {
            digits = "0" + digits.substring(4);
        } else if (digits.startsWith("32")) {
            digits = "0" + digits.substring(2);
        }
        // Anything that is not then ten digits starting with 0 is returned as given; a nine-digit
        // landline like "02 123 45 67" stays as it is.
        if (digits.length() != 10 || !digits.startsWith("0")) {
            return number;
        }
        // "0470123456" is split 4-2-2-2 into "0470 12 34 56".
        return digits.substring(0, 4) + " " + digits.substring(4, 6) + " " + digits.substring(6, 8) + " " + digits.substring(8);
    }

    /**
     * Delegates to formatNumber.
     */
    public static String formatPhoneNumber(String number) {
        return formatNumber(number);
    }

    /**
     * Delegates to formatNumber.
     */
    public static String formatReloadPhoneNumber(String number) {
        return formatNumber(number);
    }

    /** A Belgian mobile number: 04xx xx xx xx, in national or international form. */
    public static boolean validateReloadNumber(String number) {
        String converted = convertNumber(number);
        // After conversion, a mobile number is 32, then 4, then eight digits. "0470 12 34 56"
        // passes, the landline "02 123 45 67" ("3221234567") fails, and null fails.
        return converted != null && converted.matches("324[0-9]{8}");
    }

    // Amounts and texts

    public static String formatAmount(double amount) {
        // The French symbols give a comma decimal mark, and the pattern has no grouping: 12.5
        // becomes "12,50" and 1234.567 becomes "1234,57".
        DecimalFormat format = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.FRANCE));
        return format.format(amount);
    }

    /** An amount given as text (a point or comma decimal mark); text that is no number stays. */
    public static String formatAmount(String amount) {
        try {
            // A comma is turned into a point first so that Double.parseDouble accepts it, so
            // "12,5" becomes "12,50". A null is caught and returned as null.
            return formatAmount(Double.parseDouble(amount.trim().replace(',', '.')));
        } catch (NumberFormatException | NullPointerException e) {
            return amount;
        }
    }

    /** The number in a price text such as "€ 12,50 /month", as 12.50. */
    public static String extractPrice(String price) {
        if (price == null) {
            return null;
        }
        // Every character except digits, comma and point is dropped, then the comma becomes a
        // point: "€ 12,50 /month" gives "12.50". Text with no digits is returned whole.
        String number = price.replaceAll("[^0-9,.]", "").replace(',', '.');
        return number.isEmpty() ? price : number;
    }

    /**
     * A count of 0 gives an empty string. A negative count throws from the StringBuilder capacity.
     */
    public static String getRandomAlphaCharacters(int count) {
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            builder.append(ALPHA_CHARACTERS.charAt(random.nextInt(ALPHA_CHARACTERS.length())));
        }
        return builder.toString();
    }

    /** The bonus line of a reload amount, bold. */
    public static CharSequence getBonusString(String bonus) {
        // Null gives empty text rather than null, so the result can go straight into a TextView.
        if (bonus == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(bonus);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, bonus.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** The promotional price, bold, then the normal price struck through. */
    public static CharSequence getPromoString(String promoPrice, String normalPrice) {
        // The space sits at index promoPrice.length(), so the strikethrough starts one past it.
        // For "5,00" and "7,00" the text is "5,00 7,00", with 0–4 bold and 5–9 struck through.
        String text = promoPrice + " " + normalPrice;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, promoPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StrikethroughSpan(), promoPrice.length() + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** The text with the part after the last colon in the brand colour. */
    public static CharSequence getColoredString(String text, Context context) {
        SpannableString spannable = new SpannableString(text);
        // Without a colon, lastIndexOf gives -1 and start is 0, so the whole text is coloured.
        // "Balance: 12" colours " 12", space included.
        int start = text.lastIndexOf(':') + 1;
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange)), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** The text with its first line (up to the first colon or line break) bold. */
    public static CharSequence getBoldString(String text, Context context) {
        SpannableString spannable = new SpannableString(text);
        // A colon wins over a line break even when the break comes first: "Data", a line break,
        // then "Left: 1GB" bolds everything up to "Left".
        int end = text.indexOf(':');
        if (end < 0) {
            end = text.indexOf('\n');
        }
        if (end < 0) {
            end = text.length();
        }
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    // Dates and invoices

    public static long getTodaysDate() {
        return System.currentTimeMillis();
    }

    /**
     * Uses the device locale, so month and day names follow the phone's language.
     */
    public static String formatDate(long timestamp, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timestamp));
    }

    /**
     * Nothing left to pay gives PAID, or CREDIT for a negative bill; a direct-debit customer owes
     * nothing by hand; otherwise the due date against today (a millisecond timestamp) gives DUE or
     * OVERDUE, and AMOUNT_OVERDUE when only part of an overdue bill is left.
     */
    public static MobistarConstants.InvoiceStatus getInvoiceStatus(InvoiceModel invoice, String today) {
        // The outstanding amounts are summed, skipping null entries; a null list counts as 0.
        float outstanding = 0;
        if (invoice.getOutstandingAmount() != null) {
            for (Float amount : invoice.getOutstandingAmount()) {
                if (amount != null) {
                    outstanding += amount;
                }
            }
        }
        // A negative bill is CREDIT before anything else, even when amounts are outstanding.
        if (invoice.getBillAmount() < 0) {
            return MobistarConstants.InvoiceStatus.CREDIT;
        }
        if (outstanding <= 0) {
            return MobistarConstants.InvoiceStatus.PAID;
        }
        // Read from a static field set elsewhere. Only "D", in any case, counts as direct debit.
        String paymentType = com.orange.general.state.PaymentType.paymentType;
        if ("D".equalsIgnoreCase(paymentType)) {
            return MobistarConstants.InvoiceStatus.DIRECTDEBIT;
        }
        long now;
        try {
            // today is a millisecond timestamp as text; anything that does not parse falls back to
            // the current time.
            now = Long.parseLong(today);
        } catch (NumberFormatException e) {
            now = getTodaysDate();
        }
        long dueDate;
        try {
            // A due date that is not a number gives DUE, and so does null, since parseLong throws
            // NumberFormatException for null.
            dueDate = Long.parseLong(invoice.getPaymentDueDate());
        } catch (NumberFormatException e) {
            return MobistarConstants.InvoiceStatus.DUE;
        }
        // Equal timestamps pass this test, so the due moment itself still counts as DUE.
        if (dueDate >= now) {
            return MobistarConstants.InvoiceStatus.DUE;
        }
        // A bill of 50 with 20 outstanding past the due date gives AMOUNT_OVERDUE. With 50
        // outstanding it gives OVERDUE, as does any amount above the bill.
        return outstanding < invoice.getBillAmount() ? MobistarConstants.InvoiceStatus.AMOUNT_OVERDUE : MobistarConstants.InvoiceStatus.OVERDUE;
    }

    public static MobistarConstants.InvoiceStatus getInvoiceStatusFromOrdinal(String ordinal) {
        try {
            // Null, non-numeric and out-of-range ordinals all throw a RuntimeException and fall
            // back to PAID. The result depends on the declaration order of InvoiceStatus, so
            // reordering that enum changes what stored ordinals mean.
            return MobistarConstants.InvoiceStatus.values()[Integer.parseInt(ordinal.trim())];
        } catch (RuntimeException e) {
            return MobistarConstants.InvoiceStatus.PAID;
        }
    }

    public static void setSuccessInvoiceData(Context context, JSONObject data) {
        // Null data stores null, which removes the key.
        setSetting(context, INVOICE_SUCCESS_DATA, data == null ? null : data.toString());
    }

    /**
     * The values of the query of a payment deep link, in order: feedBackParam, callBackTimestamp,
     * callBackHash (for example "invoices?OK&1700000000&ab12" or with name=value pairs).
     */
    public static String[] getResultAndData(String deepLink) {
        String[] result = new String[]{"", "", ""};
        if (deepLink == null || !deepLink.contains("?")) {
            return result;
        }
        // Only the text after the first '?' is split on '&'. At most three pieces are kept, and
        // missing ones stay empty: "invoices?feedBackParam=OK&callBackTimestamp=17" gives "OK",
        // "17" and "".
        String[] parts = deepLink.substring(deepLink.indexOf('?') + 1).split("&");
        for (int i = 0; i < parts.length && i < 3; i++) {
            String part = parts[i];
            // Each pair is split at its first '=' and only the value is kept, so names are not
            // checked and position alone decides the meaning. Values are percent-decoded by
            // Uri.decode.
            result[i] = part.contains("=") ? Uri.decode(part.substring(part.indexOf('=') + 1)) : Uri.decode(part);
        }
        return result;
    }

    /** Sends the payment result of a deep link back for validation, when the link carries one. */
    public static void checkArgumentsToFireRequest(String deepLink, InvoiceDataManager dataManager) {
        if (deepLink == null || !deepLink.contains("?")) {
            return;
        }
        String[] arguments = getResultAndData(deepLink);
        // The timestamp may be empty; only the feedback and the hash are needed before the request
        // is sent.
        if (!TextUtils.isEmpty(arguments[0]) && !TextUtils.isEmpty(arguments[2])) {
            dataManager.sendValidateCallbackWLHash(arguments[0], arguments[1], arguments[2]);
        }
    }

    // Reload numbers

    public static ArrayList<SavedReloadNumbers> getSavedReloadList(Context context) {
        String json = getSetting(context, SAVED_RELOAD_NUMBERS, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // Gson gives null for a stored JSON null, which is handled below. Malformed JSON throws
        // from fromJson.
        ArrayList<SavedReloadNumbers> list = new Gson().fromJson(json, new TypeToken<ArrayList<SavedReloadNumbers>>() {
        }.getType());
        return list != null ? list : new ArrayList<>();
    }

    /** Adds the number to the saved list, last; a number already there is moved to the end. */
    public static void setSavedReloadNumber(Context context, SavedReloadNumbers entry) {
        ArrayList<SavedReloadNumbers> list = getSavedReloadList(context);
        // remove uses SavedReloadNumbers.equals, so whether an entry counts as already saved
        // depends on that method. Without a match nothing is removed and the list grows.
        list.remove(entry);
        list.add(entry);
        // The whole list is written back as one JSON string each time.
        setSetting(context, SAVED_RELOAD_NUMBERS, new Gson().toJson(list));
    }

    public static void saveReloadSuccessfulData(Context context, ReloadModel reload) {
        // Null removes the stored reload.
        setSetting(context, RELOAD_SUCCESS_DATA, reload == null ? null : new Gson().toJson(reload));
    }

    // Other apps and services

    public static void setOtherAppandServicesData(Context context, JSONObject data) {
        // Null data keeps the earlier stored value instead of removing it.
        if (data != null) {
            setSetting(context, OTHER_APPS_DATA, data.toString());
        }
    }

    public static String getOtherAppandServicesData(Context context) {
        return getSetting(context, OTHER_APPS_DATA, null);
    }

    // HTML and PDF

    public static String createBasicHTML(String body) {
        // Both wrappers add a viewport meta tag so the web view fits the page to the device width.
        // This one has no padding and a smaller dark-grey font.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>"
                + "<style>body{font-family:sans-serif;font-size:14px;color:#333333;margin:0;}</style></head><body>"
                + (body == null ? "" : body) + "</body></html>";
    }

    /**
     * Adds 8px padding and colours links in the brand orange.
     */
    public static String createHTML(String body) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>"
                + "<style>body{font-family:sans-serif;font-size:15px;color:#000000;padding:8px;} a{color:#ff7900;}</style></head><body>"
                + (body == null ? "" : body) + "</body></html>";
    }

    public static String createTariffPlanDetail(String shortDescription, String longDescription) {
        // The two descriptions are joined with nothing between them, and a null one counts as
        // empty.
        return createHTML((shortDescription == null ? "" : shortDescription) + (longDescription == null ? "" : longDescription));
    }

    /**
     * Script for web pages that hand a PDF back as Base64: every link to a blob or PDF is read and
     * passed to the page's Android interface, showPdf(base64).
     */
    public static String strPdfJs() {
        // Hooks only the links present when the script runs. A link matches when its href starts
        // with "blob:" or contains ".pdf" after its first character. The page must expose a
        // JavaScript interface named Android with showPdf. The data-URL prefix up to the first
        // comma is cut off, so only the Base64 part is passed.
        return "(function(){var links=document.querySelectorAll('a');for(var i=0;i<links.length;i++){"
                + "var a=links[i];var h=a.getAttribute('href')||'';if(h.indexOf('blob:')==0||h.toLowerCase().indexOf('.pdf')>0){"
                + "a.addEventListener('click',function(e){e.preventDefault();var x=new XMLHttpRequest();x.open('GET',this.href,true);"
                + "x.responseType='blob';x.onload=function(){var r=new FileReader();r.onloadend=function(){"
                + "Android.showPdf(r.result.substring(r.result.indexOf(',')+1));};r.readAsDataURL(x.response);};x.send();});}}})();";
    }

    public static byte[] parseContractSummaryPDF(String base64) {
        if (base64 == null) {
            return new byte[0];
        }
        // A data-URL prefix such as "data:application/pdf;base64," is cut at the first comma, and
        // plain Base64 is decoded as it is. Invalid Base64 throws IllegalArgumentException.
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        return Base64.decode(data, Base64.DEFAULT);
    }

    /** Opens a PDF of the app files directory in a PDF viewer. */
    public static void showPDF(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared for the files directory, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        // The viewer gets read access to this one URI, and NEW_TASK lets a non-activity context
        // start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showErrorDialog(context, context.getString(R.string.no_app), null);
        }
    }

    /** Writes the PDF to the app files directory and opens it. */
    public static void showPDF(Context context, byte[] pdf) {
        // The fixed name means each PDF overwrites the previous one.
        String fileName = "document.pdf";
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            out.write(pdf);
        } catch (Exception e) {
            // On a write failure the technical error is shown and no viewer is opened.
            showErrorDialog(context, null);
            return;
        }
        showPDF(context, fileName);
    }

    // Bitmaps

    public static Bitmap StringToBitMap(String encoded) {
        try {
            // Null or invalid Base64 throws, and null is returned. Data that is not an image makes
            // decodeByteArray return null.
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius) {
        // The result goes into a new ARGB bitmap of the same size, and the input bitmap is left
        // unchanged.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.BLACK);
        // The black rounded rectangle acts as a mask. With SRC_IN, the bitmap is then drawn only
        // where the mask is opaque, so the corners stay transparent.
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
