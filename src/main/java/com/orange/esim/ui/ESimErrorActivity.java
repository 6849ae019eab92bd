/*
 * Shows an eSIM error screen built from intent extras. The extras hold either a ready-made
 * message, or an HTTP status plus an error code that is mapped to localized title, message, detail
 * and info strings. The static getIntent overloads build the two kinds of launch intent, and
 * initViews reads them back when the activity is created. For the mapped path, the title extra
 * picks one of two string sets, one per flow label. The back button ends with a cancelled result;
 * the try-again button either resets the app for error code 1 or returns result code 8.
 */
package com.orange.esim.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.orange.general.ui.BaseActivity;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityEsimErrorBinding;
import com.orange.splash.ui.OnboardingActivity;
import com.orange.utils.MMButton;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

public class ESimErrorActivity extends BaseActivity {

    public ActivityEsimErrorBinding binding;
    public ImageButton backButton;
    public TextView toolbarTitle;
    public TextView errorStatusText;
    public TextView errorDescText;
    public TextView errorDetailsText;
    public TextView errorInfoText;
    public MMButton tryAgainButton;
    public String title;

    /**
     * Both codes stay 0 unless the matching extra is present; getIntExtra yields -1 only when the
     * extra exists but is not an int.
     */
    public int errorCode;
    public int httpCode;

    /**
     * Filled by initViews, either from the message extra or from the resource lookup; a title or
     * message left null shows as empty text, and null details or info keep their views hidden.
     */
    public String errorMessage;
    public String errorTitle;
    public String errorDetails;
    public String errorInfo;

    /**
     * HTTP statuses and error codes matched by the switches in initViews; onRetry tests the
     * literal 1, which equals ERR_01.
     */
    public static final int HTTP_422 = 422;
    public static final int HTTP_201 = 201;
    public static final int ERR_01 = 1;
    public static final int ERR_32 = 32;
    public static final int ERR_33 = 33;
    public static final int ERR_34 = 34;
    public static final int ERR_35 = 35;
    public static final int ERR_36 = 36;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before initViews, which reaches every
        // view through it.
        binding = ActivityEsimErrorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {
        binding.toolbarEsim.viewStatusDummy.setVisibility(View.VISIBLE);
        backButton = binding.toolbarEsim.titleToolbarBack.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        toolbarTitle = binding.toolbarEsim.titleToolbarBack.findViewById(R.id.textview_toolbar_title_back);
        errorStatusText = binding.txtErrorStatus;
        errorDescText = binding.txtErrorDescSim;
        errorDetailsText = binding.txtErrorDetailsSim;
        errorInfoText = binding.txtErrorInfoSim;

        tryAgainButton = binding.buttonTryAgain;

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetry();
            }
        });

        // The title is kept in a field as well as shown, because the mapped branch below compares
        // it against the flow labels.
        if (getIntent().hasExtra(EXTRA_TITLE)) {
            toolbarTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
            title = getIntent().getStringExtra(EXTRA_TITLE);
        }
        // A ready-made message takes priority: the codes are never read, so errorCode stays 0 and
        // try-again takes the result-code-8 path.
        if (getIntent().hasExtra(EXTRA_ERROR_MESSAGE)) {
            errorMessage = getIntent().getStringExtra(EXTRA_ERROR_MESSAGE);
            errorDescText.setText(errorMessage);
        } else {
            if (getIntent().hasExtra(EXTRA_HTTP_CODE)) {
                httpCode = getIntent().getIntExtra(EXTRA_HTTP_CODE, -1);
            }
            if (getIntent().hasExtra(EXTRA_ERROR_CODE)) {
                errorCode = getIntent().getIntExtra(EXTRA_ERROR_CODE, -1);
            }

            // This branch calls a method on title, so launches on the mapped path need
            // EXTRA_TITLE. The case-insensitive match picks the f1 or f2 string set, and a title
            // matching neither label leaves every text unset.
            if (title.equalsIgnoreCase(getString(R.string.label_esim_on_device))) {
                switch (httpCode) {
                    case HTTP_422:
                        // An error code with no case here, for example 422 with 40, breaks out
                        // with title and message still null, so both texts show empty.
                        switch (errorCode) {
                            case ERR_32:
                                errorTitle = getResources().getString(R.string.esim_f1_err_code_title_422_32);
                                errorMessage = getResources().getString(R.string.esim_f1_err_code_sub_title_422_32);
                                break;

                            case ERR_33:
                                errorTitle = getResources().getString(R.string.esim_f1_err_code_title_422_33);
                                errorMessage = getResources().getString(R.string.esim_f1_err_code_sub_title_422_33);
                                break;
                            case ERR_34:
                                errorTitle = getResources().getString(R.string.esim_f1_err_code_title_422_34);
                                errorMessage = getResources().getString(R.string.esim_f1_err_code_sub_title_422_34);
                                break;
                            case ERR_01:
                                // The restriction case is the only one that tracks a screen, fills
                                // details and info, and relabels try-again as the app reset button
                                // handled in onRetry.
                                TrackingHelper.trackScreen(TRK_SCREEN_ESIM_EXPLICIT_RESTRICTION_PAGE);

                                errorTitle = getResources().getString(R.string.esim_err_code_title_422_01);
                                errorMessage = getResources().getString(R.string.esim_err_code_sub_title_422_01);
                                errorDetails = getResources().getString(R.string.esim_err_code_details_422_01);
                                errorInfo = getResources().getString(R.string.esim_err_code_ino_422_01);
                                tryAgainButton.setVisibility(View.VISIBLE);
                                tryAgainButton.setText(getResources().getString(R.string.reset_my_app_button));
                                break;
                        }
                        break;

                    case HTTP_201:
                        switch (errorCode) {
                            case ERR_35:
                                errorTitle = getResources().getString(R.string.esim_f1_err_code_title_201_35);
                                errorMessage = getResources().getString(R.string.esim_f1_err_code_sub_title_201_35);
                                break;

                            case ERR_36:
                                errorTitle = getResources().getString(R.string.esim_f1_err_code_title_201_36);
                                errorMessage = getResources().getString(R.string.esim_f1_err_code_sub_title_201_36);
                                break;
                        }
                        // In this set, every 201 response shows the try-again button, even when
                        // the error code matched neither case.
                        tryAgainButton.setVisibility(View.VISIBLE);
                        break;

                    default:
                        // Any other status, such as 500, gets only the generic message; errorTitle
                        // stays null, so the status text shows empty.
                        errorMessage = getResources().getString(R.string.technical_error_message_esim);
                        break;
                }

            } else if (title.equalsIgnoreCase(getString(R.string.label_esim_on_new_device))) {
                switch (httpCode) {
                    case HTTP_422:
                        switch (errorCode) {
                            case ERR_32:
                                errorTitle = getResources().getString(R.string.esim_f2_err_code_title_422_32);
                                errorMessage = getResources().getString(R.string.esim_f2_err_code_sub_title_422_32);
                                break;

                            case ERR_33:
                                errorTitle = getResources().getString(R.string.esim_f2_err_code_title_422_33);
                                errorMessage = getResources().getString(R.string.esim_f2_err_code_sub_title_422_33);
                                break;
                            case ERR_34:
                                errorTitle = getResources().getString(R.string.esim_f2_err_code_title_422_34);
                                errorMessage = getResources().getString(R.string.esim_f2_err_code_sub_title_422_34);
                                break;
                            case ERR_01:
                                TrackingHelper.trackScreen(TRK_SCREEN_ESIM_EXPLICIT_RESTRICTION_PAGE);

                                errorTitle = getResources().getString(R.string.esim_err_code_title_422_01);
                                errorMessage = getResources().getString(R.string.esim_err_code_sub_title_422_01);
                                errorDetails = getResources().getString(R.string.esim_err_code_details_422_01);
                                errorInfo = getResources().getString(R.string.esim_err_code_ino_422_01);
                                tryAgainButton.setVisibility(View.VISIBLE);
                                tryAgainButton.setText(getResources().getString(R.string.reset_my_app_button));
                                break;
                        }
                        break;

                    case HTTP_201:
                        switch (errorCode) {
                            case ERR_35:
                                errorTitle = getResources().getString(R.string.esim_f2_err_code_title_201_35);
                                errorMessage = getResources().getString(R.string.esim_f2_err_code_sub_title_201_35);
                                break;

                            case ERR_36:
                                errorTitle = getResources().getString(R.string.esim_f2_err_code_title_201_36);
                                errorMessage = getResources().getString(R.string.esim_f2_err_code_sub_title_201_36);
                                break;
                        }
                        // Unlike the first set, a 201 response here does not make the try-again
                        // button visible.
                        break;

                    default:
                        errorMessage = getResources().getString(R.string.technical_error_message_esim);
                        break;
                }

            }
            errorStatusText.setText(errorTitle);
            errorDescText.setText(errorMessage);
            // Details and info are only revealed when a case filled them, which in the switches
            // above is only the 422/01 case.
            if(!TextUtils.isEmpty(errorDetails)) {
                errorDetailsText.setVisibility(View.VISIBLE);
                errorDetailsText.setText(errorDetails);
            }
            if(!TextUtils.isEmpty(errorInfo)) {
                errorInfoText.setVisibility(View.VISIBLE);
                errorInfoText.setText(errorInfo);
            }
        }
    }

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_ERROR_MESSAGE = "extra_err_message";
    private static final String EXTRA_HTTP_CODE = "extra_http_code";
    private static final String EXTRA_ERROR_CODE = "extra_error_code";
    private static final String TRK_SCREEN_ESIM_EXPLICIT_RESTRICTION_PAGE = "eSIM_Explicit_Restriction_Page";
    private static final String TRK_EVENT_ESIM_RESET_APP_MOBILE_DATA = "eSIM_Reset_App_Mobile_Data";

    /**
     * The string is stored under the message extra, so the screen shows it verbatim and skips the
     * code mapping entirely.
     */
    public static Intent getIntent(Context context, String title, String errorCode) {
        Intent intent = new Intent(context, ESimErrorActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ERROR_MESSAGE, errorCode);
        return intent;
    }

    /**
     * Launch intent for the mapped path; title must equal one of the two flow labels, ignoring
     * case, for any text to be chosen.
     */
    public static Intent getIntent(Context context, String title, int httpCode, int errorCode) {
        Intent intent = new Intent(context, ESimErrorActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_HTTP_CODE, httpCode);
        intent.putExtra(EXTRA_ERROR_CODE, errorCode);
        return intent;
    }


    @Override
    public void sendCurrentRequest(int currentSendingRequest) {

    }

    /**
     * Reports RESULT_CANCELED so the caller can tell the user backed out rather than asked to
     * retry.
     */
    public void cancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    public void onRetry() {

        // Error code 1 turns the button into an app reset; every other code, including the 0 left
        // by the message path, takes the else branch.
        if(errorCode == 1) {
            // the reset is only allowed over mobile data
            if (MUtility.checkNetworkConnection(this) == 2) {
                // The saved authentication token and cookie type are removed before onboarding
                // restarts, so it finds neither stored value.
                MUtility.removeFromSetting(this, "authenticationToken");
                MUtility.removeFromSetting(this, "cookieType");
                resetApp();
            } else {
                // Any other result of the connection check shows a dialog with the reset message
                // instead of resetting.
                MUtility.showErrorDialog(this,
                        getResources().getString(R.string.reset_my_app_message),
                        getResources().getString(com.v3d.eps.R.string.app_name),
                        getResources().getString(R.string.alert_dialog_CTA_OK), this);
            }

        }  else  {
            Intent intent = new Intent();
            intent.putExtra("result", "result");
            // Finishes with the custom result code 8 for the launching activity to act on.
            setResult(8);
            finish();
        }
    }

    public void resetApp() {
        TrackingHelper.trackEvent(TRK_EVENT_ESIM_RESET_APP_MOBILE_DATA);
        Intent obeIntent = new Intent(this, OnboardingActivity.class);
        // NEW_TASK combined with CLEAR_TASK drops every activity in the current task, so
        // onboarding becomes the only screen and back cannot return here.
        obeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        obeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(obeIntent);
        finish();
    }
}
