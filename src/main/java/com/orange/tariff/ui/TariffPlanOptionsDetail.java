/*
 * Shows one tariff option's descriptions in a WebView with a single action button whose role
 * depends on the "myOptions" extra. For an option not yet held, the button opens
 * ConfirmationActivity with the offer. For a held option, it shows a confirmation dialog, and
 * accepting the dialog sends a deactivation POST through TariffBusinessManager. The reply comes
 * back in onUpdateUI, matched on request id 9, where success and failure are tracked and success
 * ends the activity after a notice. The static activityInBackground, cleared in onCreate and set
 * in onPause, decides what is copied into AppState.appInBackground when the screen is left by back
 * or the left button.
 */
package com.orange.tariff.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.orange.database.UserProfileDataSource;
import com.orange.general.state.AppState;
import com.orange.general.state.B2bState;
import com.orange.general.ui.BaseActivity;
import com.orange.listeners.IUIListener;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.TariffBusinessManager;
import com.orange.models.SiblingAccountsProfile;
import com.orange.models.TariffPlansOptionsModel;
import com.orange.myorange.obe.R;
import com.orange.utils.MMActionBar;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.util.HashMap;

/**
 * Used to display the details of a specific Tariff Plan option.
 *
 */
public class TariffPlanOptionsDetail extends BaseActivity implements
        View.OnClickListener, IUIListener {

    /**
     * Static, so it is shared by all instances of this activity. It is true once an instance has
     * been paused since the last onCreate.
     */
    public static boolean activityInBackground;
    public MMActionBar actionBar;
    public Button actionButton;
    public TariffPlansOptionsModel offer;
    public WebView webView;
    public TariffBusinessManager businessManager;
    public AlertDialog dialog = null;
    public boolean isMyOptions = false;
    public String fromScreen = null;
    /**
     * Stays true, and the button stays visible, unless the offer is a held option whose own
     * eligibility flag is false.
     */
    public boolean deactivateEligibility = true;
    public SiblingAccountsProfile secondaryAccount;
    public String productName;

    public final void showDeactivateDialog() {
        // A new dialog is built only when none exists or the last one is no longer showing, so
        // repeated taps do not stack dialogs.
        if (dialog == null
                || (dialog != null && (!dialog.isShowing()))) {
            final String title = getString(com.v3d.eps.R.string.app_name);
            final String msg = getString(R.string.goeurope_deactivate_msg);

            /********* Construct a dialog **********/
            final AlertDialog.Builder alert = new AlertDialog.Builder(this)
                    .setTitle(title).setMessage(msg);
            alert.setPositiveButton(getString(R.string.ok_str),
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog,
                                            final int whichButton) {
                            dialog.dismiss();
                            // The dialog is dismissed first, then the request starts and shows its
                            // own progress indicator.
                            deactivateOption(offer);
                        }
                    });
            alert.setNegativeButton(getString(R.string.cancel_str),
                    new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog,
                                            final int whichButton) {
                            dialog.dismiss();
                        }
                    });
            dialog = alert.create();
            dialog.show();

            // Styling on dialog
            final int titleId = getResources().getIdentifier("android:id/alertTitle", null, null);
            final int dividerID = getResources().getIdentifier(
                    "android:id/titleDivider", null, null);
            final TextView titleText = (TextView) dialog.findViewById(titleId);
            final View dividerView = dialog.findViewById(dividerID);
            if (titleText != null) {
                titleText.setTextColor(getResources().getColor(R.color.black));
            }
            if (dividerView != null) {
                dividerView.setBackgroundColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Shows progress and hands a request map to the business manager. The LISTENER entry routes
     * the reply to onUpdateUI, where REQUEST_ID 9 picks it out.
     */
    public void deactivateOption(final TariffPlansOptionsModel offerdData) {
        MUtility.showProgress(this);
        businessManager = (TariffBusinessManager) BusinessManagerFactory
                .getBusinessManager(3);

        final HashMap<String, Object> request = new HashMap<>();
        request.put("URL",
                MobistarConstants.SHAND_DEACTIVATE_OPTIONS_API);
        request.put("REQUEST_ID", 9);
        request.put("LISTENER", this);
        request.put("REQUEST_TYPE", "post");

        /* Adding attribute params to Request */
        final HashMap<String, Object> params = new HashMap<>();
        params.put("offerId", offerdData.getProductId());
        params.put("offerName", offerdData.getProductName());
        params.put("customerType", UserProfileDataSource.getUserProfileData().getCustomerType());
        // The secondary number is sent only when the screen was opened for a secondary account, so
        // a primary-account request carries no such key.
        if (secondaryAccount != null)
            params.put("secondaryMsisdn", secondaryAccount.getMsisdn());
        request.put("REQUEST_PARAMS", params);

        /* sending request */
        businessManager.sendRequest(request);

        // Kept in a field so that onUpdateUI can tag the success or failure event with the same
        // product name.
        productName = offerdData.getProductName();
        TrackingHelper.trackEvent("TariffAndOptions_Remove_Start", "app_event_option", productName);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Copies the shared flag into AppState; the left button in onClick does the same before
        // finishing.
        if (activityInBackground) {
            AppState.appInBackground = true;
        } else {
            AppState.appInBackground = false;
        }
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        if (id == R.id.btnLeft) {
            if (activityInBackground) {
                AppState.appInBackground = true;
            } else {
                AppState.appInBackground = false;
            }
            finish();
        } else if (id == R.id.code_btn) {
            // Held options get the deactivate dialog, and any other offer goes to
            // ConfirmationActivity to be added. This branch is reached only if B2bState allowed
            // the listener to be set in onCreate.
            if (isMyOptions) {
                showDeactivateDialog();
            } else {

                final Intent intent = new Intent(
                        TariffPlanOptionsDetail.this,
                        ConfirmationActivity.class);
                // callingActivity 3 and an empty ItemId are passed to ConfirmationActivity as
                // given. The secondary account key matches the one read in onCreate and in
                // SecondaryAccUsageFragment.
                intent.putExtra("offeredData", offer);
                intent.putExtra("callingActivity", 3);
                intent.putExtra("ItemId", "");
                intent.putExtra("fromScreen", fromScreen);
                if (secondaryAccount != null)
                    intent.putExtra("secondayAccData", secondaryAccount);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // requestWindowFeature must be called before setContentView, or the platform rejects it at
        // runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        activityInBackground = false;
        setContentView(R.layout.tariffplanoptions_detail);
        final Intent mIntent = getIntent();
        offer = (TariffPlansOptionsModel) mIntent.getSerializableExtra("offeredData");
        if (mIntent.hasExtra("fromScreen"))
            fromScreen = mIntent.getStringExtra("fromScreen");

        if (getIntent().hasExtra("secondayAccData")) {
            secondaryAccount = getIntent().getParcelableExtra("secondayAccData");
        }

        // Get the view from tariffplanoptions_detail.xml
        webView = (WebView) findViewById(R.id.web);
        actionBar = new MMActionBar(this);
        actionBar.showTitle(true);
        actionBar.setLeftButtonImage(R.drawable.btn_back_white_selector);
        actionBar.setOnLeftButtonClickListener(this);

        actionButton = (Button) findViewById(R.id.code_btn);
        isMyOptions = mIntent.getBooleanExtra("myOptions", false);

        // When adding options is not enabled, no click listener is set and tapping the button does
        // nothing.
        if (B2bState.getAddOptionEnabled(this))
            actionButton.setOnClickListener(this);

        if (offer != null) {
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            // The asset base URL lets relative references in the generated HTML load from the
            // app's assets. Two line breaks separate the short description from the long one.
            webView.loadDataWithBaseURL(
                    "file:///android_asset/",
                    MUtility.createTariffPlanDetail(offer.getShortDescription() + "<br /><br />", offer.getLongDescription()), "text/html", "utf-8", null);

            actionBar.setTitle(offer.getProdLocaleName());
        }
        if (isMyOptions) {
            actionButton
                    .setText(getString(R.string.goeurope_btn_deactivate));
        } else {
            // For example, a price of "9.99" labels the button with the option text followed by "
            // (9.99)". A null price leaves the text as it is.
            String price = "";
            if (offer.getPrice() != null) {
                price = " (" + offer.getPrice() + ")";
            }
            actionButton.setText(getString(R.string.goeurope_btn) + price);
        }

        // Only held options read eligibility from the offer, so offers not yet held keep the
        // default of true and show the button.
        if (isMyOptions) {
            deactivateEligibility = offer.getmDeactivateEligibility();
        }

        if (deactivateEligibility) {
            actionButton.setVisibility(View.VISIBLE);
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        activityInBackground = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 255 is full opacity.
        actionBar.setActionBarBackgroundAlpha(255);

        TrackingHelper.trackScreen("TariffAndOptions_Detail");
    }

    @Override
    public void onUpdateUI(final HashMap<String, Object> response) {
        // Progress is hidden before anything else, so it clears on every reply, including
        // failures.
        MUtility.hideProgress();
        super.setCurrentActivity(this);
        super.onUpdateUI(response);

        // Get Response Code and Request ID
        final int responseCode = (Integer) response.get("responseCode");
        final int requestId = (Integer) response.get("REQUEST_ID");

        if (requestId == 9) {
            // A response code of 0 is the success path. Any other code only records the failure
            // event in this method.
            if (responseCode == 0) {

                TrackingHelper.trackEvent("TariffAndOptions_Remove_Success", "app_event_option", productName);
                MUtility.showErrorDialog(TariffPlanOptionsDetail.this, getString(R.string.option_deactivated_shortly), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Marks the app as in background before finishing, unlike the back path,
                        // which uses the shared flag.
                        AppState.appInBackground = true;
                        TariffPlanOptionsDetail.this.finish();
                    }
                });
            } else  {

                TrackingHelper.trackEvent("TariffAndOptions_Remove_Failure", "app_event_option", productName);
            }
        }
    }

    /**
     * Runs the deactivation again for the offer currently shown.
     */
    @Override
    public void sendCurrentRequest(int mRequestId) {
        deactivateOption(offer);
    }
}
