package com.orange.reload.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.orange.general.state.AppState;
import com.orange.general.ui.BaseActivity;
import com.orange.invoices.payment.BankAppSearchActivity;
import com.orange.models.ReloadModel;
import com.orange.models.WorldLineDetails;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityReloadInfoDetailsBinding;
import com.orange.otherapps.utils.Utils;
import com.orange.reload.utils.ReloadTracking;
import com.orange.reload.utils.ReloadUtils;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.List;

public class ReloadPaymentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key under which the whole input bundle travels; it names a bundle, not a URL
     * string.
     */
    public static final String RELOAD_URL = "reload_url";
    public ActivityReloadInfoDetailsBinding binding;
    public ImageButton backButton;
    public TextView titleView;
    public WebView webView;
    public String[] reloadErrors;
    public String reloadeeNumber;
    public String amount;
    public String amountValue;
    public String displayReloadeeNumber;
    /**
     * Becomes true at the first onPause; onResume does not clear it, so it stays true for the rest
     * of the activity's life.
     */
    public boolean paused = false;
    /**
     * Set by onReceivedError and never cleared here, so once any load fails, onPageFinished keeps
     * the WebView hidden.
     */
    public boolean loadFailed;
    public SavedReloadNumbers savedNumbers;
    public String enteredNumber;
    public ReloadModel reloadModel;
    /**
     * Set when the callback status matches the "ok" code, and sent back to the caller in
     * onSuccess.
     */
    public boolean reloadSuccessful = false;
    public String reloadUrl;

    @Override
    public void onBackPressed() {
        // Back never closes the payment page directly; the user has to confirm leaving in the
        // dialog.
        showExitConfirmation();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Publishes in the shared AppState flag whether this activity had been paused before
            // the button finished it.
            case R.id.btnLeft:
                if (paused) {
                    AppState.appInBackground = true;
                } else {
                    AppState.appInBackground = false;
                }
                finish();
                break;
            case R.id.button_left:
                showExitConfirmation();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before content is added, so this runs ahead of
        // setContentView; Android throws if it comes later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = ActivityReloadInfoDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void sendCurrentRequest(int type) {

    }

    /**
     * Returns the outcome to the starting screen. The keys match those ReloadSuccessFragment reads
     * from its arguments, and amount_value takes the model's amount label rather than the
     * amountValue field. reloadModel is dereferenced, so it must be set by now.
     */
    public void onSuccess() {
        final Intent data = new Intent();
        data.putExtra("reloadSuccessful", reloadSuccessful);
        data.putExtra("reloadeeNo", reloadeeNumber);
        data.putExtra("display_reloadeeNo", displayReloadeeNumber);
        data.putExtra("amount", amount);
        data.putExtra("ReloadSuccessData", reloadModel);
        data.putExtra("amount_value", reloadModel.getAmountLabel());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            Utils.openBrowser(this, getResources().getString(R.string.error_unidentified_more_info_link));

        }
        dialog.dismiss();
        finish();
    }

    private void initViews() {

        backButton = binding.toolbar.titleToolbar.findViewById(R.id.button_left);
        backButton.setOnClickListener(this::onBackButtonClick);
        titleView = binding.toolbar.titleToolbar.findViewById(R.id.textview_toolbar_title);
        titleView.setText(R.string.menu_reload);
        webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // Replaces the method-reference listener set above, so back clicks reach onClick(View)
        // under the button_left id, which also shows the exit confirmation.
        backButton.setOnClickListener(this);
        // Without the RELOAD_URL bundle, nothing is loaded into the WebView.
        if (getIntent().hasExtra(RELOAD_URL)) {
            Bundle bundle = getIntent().getBundleExtra(RELOAD_URL);

            if (bundle != null) {
                WorldLineDetails model = bundle.getParcelable("worldLineDetails");
                String reloaderNumber = bundle.getString("reloaderNo");
                displayReloadeeNumber = bundle.getString("display_reloadeeNo");
                reloadeeNumber = bundle.getString("reloadeeNo");
                amount = bundle.getString("amount");
                String androidLang = MUtility.getSetting(ReloadPaymentActivity.this, "lang", "en");
                String brand = bundle.getString("brand");
                amountValue = bundle.getString("amount_value");
                // reloadModel is used right away, so the bundle must carry it; it is given the
                // display form of the reloadee number, not the raw one.
                reloadModel = (ReloadModel) bundle.getSerializable("reloadModel");
                reloadModel.setReloadeeNumber(displayReloadeeNumber);
                savedNumbers = (SavedReloadNumbers) bundle.getSerializable("saveContactData");
                enteredNumber = bundle.getString("enteredNumber");

                reloadUrl = model.getWlReloadUrl() + "?msisdn_reloader=" + reloaderNumber + "&msisdn_reloadee=" +
                        reloadeeNumber + "&device=mobile&amount=" + amount + "&callbackurl=myorange://reload/&lg=" + androidLang + "&hash=" + model.getWlHash() + "&timestamp=" + model.getWlTimestamp() + "&scenario=APP&brand=" + brand;

                initWebView(reloadUrl);
            }
        }
    }

    private void onBackButtonClick(View viewBody) {
        showExitConfirmation();
    }

    /**
     * Only the positive button finishes the activity; any other choice leaves the payment page
     * open.
     */
    private void showExitConfirmation() {
        MUtility.showPaymentConfirmationDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    finish();
                }
            }
        });
    }

    /**
     * Callers start this screen through this factory. initViews reads the bundle back with
     * getBundleExtra(RELOAD_URL) and expects worldLineDetails, reloadModel and the number and
     * amount strings in it.
     */
    public static Intent getIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ReloadPaymentActivity.class);
        intent.putExtra(RELOAD_URL, bundle);
        return intent;
    }

    private void initWebView(String url) {
        // The progress shown here is hidden again in PaymentWebClient.onPageFinished. The client
        // is set before loadUrl, so the page callbacks and any redirects of this first load
        // already go through it.
        MUtility.showProgress(this);
        webView.setWebViewClient(new PaymentWebClient());
        MUtility.writeFileLogs("URL :" + url);
        webView.loadUrl(url);
    }

    /**
     * Returns true when the app takes over the URL, which stops the WebView from loading it; false
     * lets the page load normally.
     */
    private boolean processUri(String url) {
        MUtility.writeFileLogs("handleUri URL :" + url);

        if (url.startsWith("myorange://")) {

            String[] urlArray = null;
            String error = null;
            String errorCode = null;
            String errorMessage = null;
            urlArray = url.split("reload/");

            if (urlArray.length > 1) {
                error = urlArray[1].toLowerCase();
            }

            reloadErrors = getResources().getStringArray(R.array.reload_errors);

            // Matches by substring in array order: the first code in R.array.reload_errors that
            // the status contains wins, so the array order decides the result when several codes
            // appear.
            for (String reloadError : reloadErrors) {

                if (error != null && error.contains(reloadError)) {

                    errorCode = reloadError;
                    errorMessage = ReloadUtils.getReloadError(this, reloadError);
                    trackFeedback(reloadError);
                    if ("ok".equalsIgnoreCase(reloadError)) {
                        reloadSuccessful = true;
                    }
                    break;
                }
            }

            // When no code matches, errorMessage stays null: nothing is shown and the WebView
            // keeps its state, yet the navigation is still swallowed by returning true.
            if (errorMessage != null && !errorMessage.isEmpty()) {
                // Success is decided by comparing the resolved message with the error_OK text, not
                // by the reloadSuccessful flag.
                if (errorMessage.equalsIgnoreCase(getResources().getString(R.string.error_OK))) {
                    ReloadTracking.trackVPurchase(reloadModel.getAmount(), reloadModel.getAmountValue(), reloadModel.getAmountValue(), reloadModel.getAmount());
                    saveReloadNumber();
                    onSuccess();
                } else {
                    ReloadTracking.trackVPaymentError(errorCode, errorMessage, reloadModel.getAmountValue(), reloadModel.getAmountValue(), reloadModel.getAmount());
                    // The unidentified case gets a second button titled with the help text;
                    // pressing that negative button opens the help link in
                    // onClick(DialogInterface).
                    if (errorMessage.equalsIgnoreCase(getResources().getString(R.string.error_Unidentified))) {
                        MUtility.showErrorDialog(this, errorMessage, getResources().getString(R.string.help_moreinfo_title), this);
                    } else
                        MUtility.showErrorDialog(this, errorMessage, this);

                }
                webView.setVisibility(View.GONE);
            }

            return true;
        } else if (url.startsWith("bepgenapp://DoTx")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
            if (list != null && list.size() > 0) {
                TrackingHelper.trackEvent("Reload_Payment_Open_Banking_App");
                // This screen finishes here without calling onSuccess, so the number and the
                // reload data are stored through MUtility before leaving.
                saveReloadNumber();
                if (reloadModel != null) {
                    MUtility.saveReloadSuccessfulData(this, reloadModel);
                }
                startActivity(intent);
                finish();
            } else {
                TrackingHelper.trackEvent("Reload_Payment_No_Banking_App_Error");
                webView.setVisibility(View.GONE);
                // With no banking app installed, only the negative button acts here: it opens
                // BankAppSearchActivity and closes this screen.
                MUtility.showErrorDialog(this, getResources().getString(R.string.no_app), getResources().getString(R.string.help_moreinfo_title), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (i == DialogInterface.BUTTON_NEGATIVE) {
                            TrackingHelper.trackEvent("Reload_Payment_Search_Banking_App");

                            Intent webIntent = new Intent(ReloadPaymentActivity.this, BankAppSearchActivity.class);
                            startActivity(webIntent);
                            finish();
                        }
                    }
                });

            }
            return true;
        }
        return false;
    }

    /**
     * Keeps the saved number in step with what was entered. A chosen saved contact whose number
     * equals the entered one is stored with its title. Otherwise a non-empty entered number is
     * stored with a null title, and an empty entry saves nothing.
     */
    private void saveReloadNumber() {
        if (savedNumbers != null && savedNumbers.getNumber().equals(enteredNumber)) {
            MUtility.setSavedReloadNumber(this, savedNumbers);
        } else if (!TextUtils.isEmpty(enteredNumber)) {
            SavedReloadNumbers data = new SavedReloadNumbers(null, enteredNumber);
            MUtility.setSavedReloadNumber(this, data);
        }
    }

    /**
     * Maps a status code to a tracking event name. An unlisted code leaves the name empty, and the
     * empty name is still sent to trackEvent.
     */
    private void trackFeedback(String variable) {
        String eventName = "";
        switch (variable) {
            case "exception":
                eventName = "Reload_Feedback_Exception";
                break;
            case "cancel":
                eventName = "Reload_Feedback_Cancel";
                break;
            case "refused":
                eventName = "Reload_Feedback_Refused";
                break;
            case "uncertain":
                eventName = "Reload_Feedback_Uncertain";
                break;
            case "time-out":
                eventName = "Reload_Feedback_Time_Out";
                break;
            case "notelligible":
                eventName = "Reload_Feedback_Not_Eligible";
                break;
            case "fraud":
                eventName = "Reload_Feedback_Fraud";
                break;
            case "unidentified":
                eventName = "Reload_Feedback_Unidentified";
                break;
            case "ok":
                eventName = "Reload_Feedback_Ok";
                break;
        }
        TrackingHelper.trackEvent(eventName);
    }

    /**
     * Custom web client to handle web request of payment
     */
    public class PaymentWebClient extends WebViewClient {

        /**
         * Overload the WebView calls from API 24 on, passing a request object; older devices call
         * the String overload below. Both go through processUri.
         */
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request != null) {
                String url = request.getUrl().toString();
                return processUri(url);
            } else {
                return false;
            }
        }

        /**
         * Check if the request url is handled by the app
         *
         * @param view web view
         * @param url  request url
         * @return true if the app handled the url
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return processUri(url);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            MUtility.writeFileLogs("onPageFinished URL :" + url);
            super.onPageFinished(view, url);
            // If hideProgress throws, the current load is stopped and the error is printed,
            // instead of the callback failing.
            try {
                MUtility.hideProgress();
            } catch (Exception e) {
                if (webView != null) {
                    webView.stopLoading();
                }
                e.printStackTrace();
            }
            // The page is made visible only for web pages and only while no load error has been
            // seen; app-scheme URLs and failures keep it hidden.
            if (!url.startsWith("myorange://") && !url.startsWith("bepgenapp://") && !loadFailed) {

                webView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            MUtility.writeFileLogs("onPageStarted URL :" + url);
            try {
                MUtility.showProgress(ReloadPaymentActivity.this);
            } catch (Exception e) {
                if (webView != null) {
                    webView.stopLoading();
                }
                e.printStackTrace();
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            MUtility.writeFileLogs("onReceivedError URL :" + failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Marks the failure so onPageFinished will not show the page again, then shows the
            // generic "exception" message. The activity is the dialog's listener, so dismissing it
            // finishes the payment screen.
            loadFailed = true;
            String errorMessage = ReloadUtils.getReloadError(ReloadPaymentActivity.this, "exception");
            MUtility.showErrorDialog(ReloadPaymentActivity.this, errorMessage, ReloadPaymentActivity.this);
            webView.setVisibility(View.GONE);
        }

    }

}
