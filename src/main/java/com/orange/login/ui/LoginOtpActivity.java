/*
 * Drives the second login step: the user enters a one-time code sent to the phone number from the
 * launching intent, the activity posts it for validation, then fetches the user profile. Requests
 * go out through business managers from BusinessManagerFactory, each tagged with a request id and
 * this activity as LISTENER, and results come back through onUpdateUI, which switches on that id.
 * A 30-second CountDownTimer, shared with RequestOtpFragment through the timerFinished flag and
 * onTimerFinished, governs resending the code, and a resend goes through otpRequestListener. A
 * profile with a supported customer type and no NoAccess flag leads on to SplashActivity.
 */
package com.orange.login.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.orange.application.MMApplication;
import com.orange.general.ui.BaseActivity;
import com.orange.handlers.WebRequestResponseHandler;
import com.orange.login.listeners.RequestNewOtpListener;
import com.orange.login.ui.views.NumberHintEditText;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.ExplicitAuthBusinessManager;
import com.orange.managers.MainBusinessManager;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityLoginCodeBinding;
import com.orange.splash.ui.SplashActivity;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.util.HashMap;

/**
 * Receives code-entry events from NumberHintEditText and clicks from the back button and
 * request-code link; the confirm button and the editor action use their own anonymous listeners.
 */
public class LoginOtpActivity extends BaseActivity
        implements View.OnClickListener, NumberHintEditText.InputListener {
    public ImageButton buttonBack;
    public TextView toolbarTitle;
    public NumberHintEditText codeInput;
    public ImageView errorIcon;
    public TextView errorText, requestCodeText;
    public Button confirmButton;
    /**
     * phoneNumber comes from the intent in onCreate; otp is filled only by validateOtpInput just
     * before the validation request is sent.
     */
    public String phoneNumber, otp;
    public ActivityLoginCodeBinding binding;
    public RequestOtpFragment requestOtpFragment;
    /**
     * Holds the customer type of the last profile response, set through setTypeOfNetwork, and may
     * be null.
     */
    public String customerType;
    /**
     * Set to true when a profile carries a NoAccess tariff flag; nothing resets it, so it stays
     * true for later profile responses in this activity.
     */
    public boolean noAccess = false;
    /**
     * Counts 30 seconds after each startOtpTimer call.
     */
    public CountDownTimer countDownTimer;
    /**
     * True once the timer ends and false again each time startOtpTimer runs; its value is passed
     * to RequestOtpFragment when that dialog opens.
     */
    public boolean timerFinished;
    /**
     * Set when a profile's customer type is outside prepaid, postpaid and hybrid; like noAccess it
     * is never set back to false.
     */
    public boolean unsupportedCustomerType=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Read before initViews because both login requests send it as msisdn; it is null if the
        // extra is absent.
        phoneNumber = getIntent().getStringExtra("phone_number_webservices");
        binding = ActivityLoginCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the code timer so onFinish does not fire after leaving by the system back action;
        // the toolbar back button goes through onBackClicked, which does not cancel it.
        countDownTimer.cancel();
    }

    // On click method
    @Override
    public void onClick(View v) {
        // Only the back button and request-code text use this listener, as set in initViews; other
        // ids do nothing.
        int id = v.getId();
        if (id == R.id.button_back) {
            onBackClicked();
        } else if (id == R.id.tv_request_code) {
            showRequestOtpFragment();
        }
    }

    private void initViews() {

        toolbarTitle = binding.toolbar.textviewToolbarTitle;
        buttonBack = binding.toolbar.buttonBack;
        buttonBack.setOnClickListener(this);
        codeInput = binding.edittextCode;
        errorIcon = binding.imageviewLoginError;
        errorText = binding.textviewCodeError;
        confirmButton = binding.buttonConfirm;
        requestCodeText = binding.tvRequestCode;
        requestCodeText.setOnClickListener(this);

        // Runs 30000 ms with a 3000 ms interval, so about ten ticks, all ignored; only onFinish
        // matters. It must exist before startOtpTimer below, which starts it.
        countDownTimer = new CountDownTimer(30000L, 3000L){
             @Override
             public void onTick(long millisUntilFinished) {

             }
             @Override
             public void onFinish(){
                 // Recorded so a RequestOtpFragment opened later receives isTimerFinished as true.
                 timerFinished = true;
                 // A fragment already open is told directly, because its arguments were fixed when
                 // it was shown.
                 if (requestOtpFragment!=null && requestOtpFragment.isAdded()){
                     requestOtpFragment.onTimerFinished();
                 }
             }
         };

        codeInput.setInputListener(this);
        // Needs codeInput and countDownTimer assigned above; it pre-fills the code field and
        // starts the first countdown.
        startOtpTimer();
        toolbarTitle.setText(com.v3d.eps.R.string.app_name);

        // The keyboard's Done action validates like the confirm button but skips hiding the
        // keyboard and the click tracking event.
        codeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    validateOtpInput();
                    return true;
                }
                return false;
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the keyboard needs the focused view's window token; with no focused view
                // there is nothing to hide.
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                // validateOtpInput tracks this same event again when the code is long enough, so a
                // click with a full code records it twice.
                TrackingHelper.trackEvent("Explicit_Auth_Otp_Validation");
                validateOtpInput();
            }
        });

        // Adds the underline flag to the existing paint flags so the request-code text reads as a
        // link.
        requestCodeText.setPaintFlags(requestCodeText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void onBackClicked() {
        // Closes the screen without cancelling countDownTimer, unlike onBackPressed.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("AuthenticationCode");
    }

    @Override
    public void onInputChanged() {
        // Any edit clears the icon and message of a failed attempt as soon as the user types.
        errorIcon.setVisibility(View.GONE);
        errorText.setText(null);
        errorText.setVisibility(View.GONE);
    }

    @Override
    public void onInputComplete() {
        // The input reports a complete code here; validateOtpInput still checks the length itself.
        confirmButton.setEnabled(true);
    }

    @Override
    public void onInputNoLongerComplete() {
        confirmButton.setEnabled(false);
    }

    @Override
    public void sendCurrentRequest(int requestId) {

    }

    @Override
    public void onUpdateUI(HashMap<String, Object> responseMsgMap) {
        // Any response ends the progress shown when its request was sent.
        MUtility.hideProgress();
        int nResponseCode = -1;
        String strMessage = null;
        int requestId = (int) responseMsgMap.get("REQUEST_ID");
        nResponseCode = (int) responseMsgMap.get("responseCode");
        switch (requestId) {
            // phone login request (sends a new code)
            case 48:
                if (nResponseCode == -1) {
                    errorIcon.setVisibility(View.VISIBLE);
                    strMessage = (String) responseMsgMap.get("errorMessage");
                    // The generic technical error is replaced by a dialog with the newer wording;
                    // any other message appears inline under the code field.
                    if (strMessage.equals(MMApplication.getInstance().getString(R.string.technical_error))) {
                        MUtility.showErrorDialog(LoginOtpActivity.this, MMApplication.getInstance().getString(R.string.technical_error_new), null);
                    }else {
                        errorText.setText(strMessage);
                        errorText.setVisibility(View.VISIBLE);
                    }
                } else if (nResponseCode == 0) {
                    // A successful resend restarts the 30-second timer, which refills the code
                    // field and clears timerFinished, and reuses the error text view for the
                    // resend notice.
                    startOtpTimer();
                    errorText.setText(getResources().getString(R.string.description_login_resend_code));
                    errorText.setVisibility(View.VISIBLE);
                }

                break;

            // code validation request
            case 49:

                if (nResponseCode == -1) {
                    MUtility.hideProgress();
                    // The network type only picks which failure event is tracked: 1 is reported as
                    // WiFi and 2 as mobile data; other values track nothing.
                    int nNetworkType = MUtility.checkNetworkConnection(LoginOtpActivity.this);
                    switch (nNetworkType){
                        case 1:
                            TrackingHelper.trackEvent("WiFi_Explicit_Auth_Failed_Step2");
                            break;
                        case 2:
                            TrackingHelper.trackEvent("Mobile_Data_Explicit_Auth_Failed_Step2");
                            break;
                        default:
                            break;
                    }
                    errorIcon.setVisibility(View.VISIBLE);
                    strMessage = (String) responseMsgMap.get("errorMessage");
                    if (strMessage.equals(MMApplication.getInstance().getString(R.string.technical_error)))
                        MUtility.showErrorDialog(LoginOtpActivity.this, MMApplication.getInstance().getString(R.string.technical_error_new), null);
                    else {
                        errorText.setText(strMessage);
                        errorText.setVisibility(View.VISIBLE);
                    }
                } else if (nResponseCode == 0) {
                    int nNetworkType = MUtility.checkNetworkConnection(LoginOtpActivity.this);
                    switch (nNetworkType){
                        case 1:
                            TrackingHelper.trackEvent("WiFi_Explicit_Success");
                            break;
                        case 2:
                            TrackingHelper.trackEvent("Mobile_Data_Explicit_Success");
                            break;
                        default:
                            break;
                    }
                    // A valid code leads straight to the profile request with no auth type, whose
                    // reply returns here as request id 2.
                    requestUserProfile(null);
                }
                break;

            // user profile request
            case 2:
                // Both success and failure carry a UserProfileModel under response and are
                // processed the same way; the message is empty on success.
                if (nResponseCode == 0 || nResponseCode == -1) {

                    if (nResponseCode == -1) {
                        strMessage = (String) responseMsgMap.get("errorMessage");
                        if (strMessage.equals(MMApplication.getInstance().getString(R.string.technical_error))) {
                            // Swapped for the newer wording so the dialogs below show that text
                            // instead.
                            strMessage = MMApplication.getInstance().getString(R.string.technical_error_new);
                        }
                        errorIcon.setVisibility(View.VISIBLE);
                    } else {
                        strMessage = "";
                    }
                    UserProfileModel oUserProfile = (UserProfileModel) responseMsgMap.get("response");
                    // Stored before the null check, so a profile without a customer type leaves
                    // customerType null.
                    setTypeOfNetwork(oUserProfile.getCustomerType());
                    // A missing customer type offers a retry: Try again resends the profile
                    // request, while cancel just closes the dialog and leaves the user on this
                    // screen.
                    if (oUserProfile.getCustomerType() == null) {
                        Dialog dialog = new AlertDialog.Builder(LoginOtpActivity.this)
                                .setMessage(strMessage).setTitle(getString(com.v3d.eps.R.string.app_name))
                                .setNeutralButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        //if this button is clicked, just close
                                        // the dialog box and do nothing
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("Try again.", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        requestUserProfile(null);
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                        // The title and divider views are found by their framework names; the null
                        // checks below skip recoloring when a view is not found.
                        int textViewId = dialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
                        int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
                        TextView tv = (TextView) dialog.findViewById(textViewId);
                        View divider = dialog.findViewById(dividerId);
                        if (tv != null) {
                            tv.setTextColor(getResources().getColor(R.color.black));
                        }
                        if (divider != null) {
                            divider.setBackgroundColor(getResources().getColor(R.color.black));
                        }

                    } else {
                        // Any "NoAccess" flag blocks entry, whatever its case. A profile without a
                        // tariff flag list has no flags.
                        for (String aTariffList : oUserProfile.getTariffFlagList() != null ? oUserProfile.getTariffFlagList() : new String[0]) {
                            if ("NoAccess".equalsIgnoreCase(aTariffList)) {
                                noAccess = true;
                                break;
                            }
                        }
                        // The type matches ignoring case, so prepaid or Hybrid pass, while any
                        // other value, for example BUSINESS, marks it unsupported.
                        if ((!(oUserProfile.getCustomerType().equalsIgnoreCase("PREPAID")
                                    || oUserProfile.getCustomerType().equalsIgnoreCase("POSTPAID")
                                    || oUserProfile.getCustomerType().equalsIgnoreCase("HYBRID")))) {
                            unsupportedCustomerType = true;
                        }
                        // With access and a supported type, a failure response still shows its
                        // message before leaving, and success goes straight on.
                        if (!noAccess && !unsupportedCustomerType) {
                            if (nResponseCode == -1) {
                                Dialog dialog = new AlertDialog.Builder(LoginOtpActivity.this)
                                        .setMessage(strMessage).setTitle(getString(com.v3d.eps.R.string.app_name))
                                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Even after an error the user continues to
                                                // SplashActivity once the message is acknowledged,
                                                // and this activity finishes.
                                                Intent intent = new Intent(LoginOtpActivity.this, SplashActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        })
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .show();
                                int textViewId = dialog.getContext().getResources().getIdentifier("android:id/alertTitle", null, null);
                                int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
                                TextView tv = (TextView) dialog.findViewById(textViewId);
                                View divider = dialog.findViewById(dividerId);
                                if (tv != null) {
                                    tv.setTextColor(getResources().getColor(R.color.black));
                                }
                                if (divider != null) {
                                    divider.setBackgroundColor(getResources().getColor(R.color.black));
                                }

                            } else {
                                // Cancels the timer before leaving so its onFinish does not run
                                // for a finished activity.
                                countDownTimer.cancel();
                                startActivity(new Intent(LoginOtpActivity.this, SplashActivity.class));
                                finish();
                            }
                        } else {
                            // Blocked or unsupported users get the noaccess message and stay on
                            // this screen.
                            MUtility.showErrorDialog(this, getString(R.string.noaccess), null);
                        }
                    }
                }
        }

    }

    /**
     * Asks the server to send a new code to phoneNumber; in this class only otpRequestListener
     * calls it. The reply arrives in onUpdateUI as request id 48.
     */
    public final void sendPhoneLoginRequest() {
        // Factory id 10 must yield an ExplicitAuthBusinessManager, or the cast throws
        // ClassCastException.
        ExplicitAuthBusinessManager explicitAuthBusinessManager = (ExplicitAuthBusinessManager) BusinessManagerFactory.getBusinessManager(10);
        HashMap<String, Object> requestMsgMap = new HashMap<>();
        requestMsgMap.put("URL", MobistarConstants.SLOGIN_PHONE);
        HashMap<String, String> requestMsgParams = new HashMap<>();
        requestMsgParams.put("msisdn", phoneNumber);
        requestMsgMap.put("REQUEST_PARAMS", requestMsgParams);
        requestMsgMap.put("REQUEST_TYPE", "post");
        requestMsgMap.put("REQUEST_ID", 48);
        requestMsgMap.put("LISTENER",this);
        explicitAuthBusinessManager.sendRequest(requestMsgMap);
        // Progress is shown after the request is handed off and hidden at the start of onUpdateUI.
        MUtility.showProgress(this);
    }

    /**
     * Posts the msisdn with the entered code; otp must already be set by validateOtpInput, its
     * only caller here. The reply arrives as request id 49.
     */
    public final void sendOtpValidationRequest() {
        ExplicitAuthBusinessManager explicitAuthBusinessManager = (ExplicitAuthBusinessManager) BusinessManagerFactory.getBusinessManager(10);
        HashMap<String, Object> requestMsgMap = new HashMap<>();
        requestMsgMap.put("URL", MobistarConstants.SLOGIN_OTP);
        HashMap<String, String> requestMsgParams = new HashMap<>();
        requestMsgParams.put("msisdn", phoneNumber);
        requestMsgParams.put("otp", otp);
        requestMsgMap.put("REQUEST_PARAMS", requestMsgParams);
        requestMsgMap.put("REQUEST_TYPE", "post");
        requestMsgMap.put("REQUEST_ID", 49);
        requestMsgMap.put("LISTENER",this);
        explicitAuthBusinessManager.sendRequest(requestMsgMap);
        MUtility.showProgress(this);
    }

    /**
     * Codes shorter than 6 characters show invalid_otp without a request; 6 or more, for example
     * 123456, are stored in otp and sent. A null text does nothing.
     */
    public final void validateOtpInput() {
        if (codeInput.getText() != null) {
            if ((codeInput.getText()).toString().length() < 6) {
                errorIcon.setVisibility(View.VISIBLE);
                errorText.setText(R.string.invalid_otp);
                errorText.setVisibility(View.VISIBLE);
            } else {
                otp = codeInput.getText().toString();
                TrackingHelper.trackEvent("Explicit_Auth_Otp_Validation");
                sendOtpValidationRequest();
            }
        }
    }

    public void showRequestOtpFragment(){
        // A new fragment is created on each opening, replacing the reference that onFinish checks.
        requestOtpFragment = new RequestOtpFragment();
        Bundle bundle = new Bundle();
        // Tells the fragment whether the 30-second wait had already ended when it opened.
        bundle.putBoolean("isTimerFinished", timerFinished);
        requestOtpFragment.setArguments(bundle);
        // The fragment's request for a new code comes back through sendPhoneLoginRequest.
        requestOtpFragment.setListener(otpRequestListener);
        requestOtpFragment.show(getSupportFragmentManager(), requestOtpFragment.getClass().getSimpleName());
    }

    public void setTypeOfNetwork(String typeofNetwork) {
        this.customerType = typeofNetwork;
    }

    public String getTypeOfNetwork() {
        return customerType;
    }

    /**
     * Given to each RequestOtpFragment so a new-code request from the dialog runs
     * sendPhoneLoginRequest in this activity.
     */
    public RequestNewOtpListener otpRequestListener = new RequestNewOtpListener() {

        @Override
        public void onRequestOTP() {
            sendPhoneLoginRequest();
        }
    };

    /**
     * Uses the manager from factory id 0 and adds a type entry only when auth is non-null; every
     * caller here passes null. No REQUEST_TYPE is set, unlike the two login requests.
     */
    private void requestUserProfile(String auth) {
        HashMap<String, Object> requestMsgMap = new HashMap<String, Object>();
        requestMsgMap.put("URL", MobistarConstants.SUSER_PROFILE_API);
        requestMsgMap.put("REQUEST_ID", 2);
        if (auth != null) {
            requestMsgMap.put("type", auth);
        }
        requestMsgMap.put("LISTENER",this);
        MainBusinessManager mainBusinessManager = (MainBusinessManager) BusinessManagerFactory.getBusinessManager(0);
        mainBusinessManager.sendRequest(requestMsgMap);
        MUtility.showProgress(this);
    }

    public final void startOtpTimer() {
        // Fills the code field with the code held locally by WebRequestResponseHandler, then
        // clears timerFinished and starts the countdown.
        codeInput.setText(WebRequestResponseHandler.getInstance().getGetLocalOtp());
        timerFinished = false;
        countDownTimer.start();
    }
}
