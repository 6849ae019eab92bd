/*
 * Shows the terms for a tariff option as HTML, with the option name as a heading above the
 * confirmation details passed in the intent. It also raises an error dialog when an "errorMsg"
 * extra is present. Leaving through back or the left button resets
 * ConfirmationActivity.activityInBackground and AppState.appInBackground to false. If this screen
 * has been paused, the app is marked as in background instead.
 */
package com.orange.tariff.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.orange.general.state.AppState;
import com.orange.models.TariffPlansOptionsModel;
import com.orange.myorange.obe.R;
import com.orange.utils.MMActionBar;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

/**
 * Used to display the confirmation details of a specific Tariff Plan option.
 *
 */
public class TermsConditionsActivity extends Activity {

    public MMActionBar actionBar;

    public String errorMessage = null;

    public String confirmationDetails = null;

    public int callingActivity = 0;

    public WebView webView;

    public String itemId;

    public TariffPlansOptionsModel offer;

    /**
     * Set in onPause and never cleared, so after the first pause every exit from this screen marks
     * the app as in background.
     */
    public boolean paused = false;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (paused) {
            AppState.appInBackground = true;
        } else {
            ConfirmationActivity.activityInBackground = false;
            AppState.appInBackground = false;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Must come before setContentView for the title bar to be removed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_conditions);
        final Intent intent = getIntent();
        errorMessage = intent.getStringExtra("errorMsg");

        confirmationDetails = intent.getStringExtra("confirmationDetails");
        offer = (TariffPlansOptionsModel)intent.getSerializableExtra("offeredData");
        itemId = getIntent().getStringExtra("ItemId");
        callingActivity = getIntent().getIntExtra("callingActivity", 0);

        actionBar = new MMActionBar(this);
        actionBar.showTitle(true);
        actionBar.setTitle(R.string.confirmationdetails_actionbar_title);
        actionBar.setLeftButtonImage(R.drawable.btn_back_white_selector);
        actionBar.setOnLeftButtonClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                // Follows the same rule as onBackPressed, then finishes explicitly.
                if (paused) {
                    AppState.appInBackground = true;
                } else {
                    ConfirmationActivity.activityInBackground = false;
                    AppState.appInBackground = false;
                }
                finish();
            }
        });

        // Get the view from terms_conditions.xml
        webView = (WebView) findViewById(R.id.webView);
        // Requires the offeredData extra. For example, a name of Roam and details of <p>Text</p>
        // give <h3>Roam</h3><p>Text</p>, which createBasicHTML then wraps.
        final String details = "<h3>" + offer.getProdLocaleName() + "</h3>"
                + confirmationDetails;

        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadDataWithBaseURL("file:///android_asset/", MUtility.createBasicHTML(details), "text/html", "utf-8",
                null);

        // Shown over the terms already loaded, with no click listener attached.
        if (errorMessage != null) {

            MUtility.showErrorDialog(this, errorMessage, null);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("TariffAndOptions_TermsAndConditions");

    }

}
