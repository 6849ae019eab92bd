/*
 * Collects a phone number, checks it, posts it to a phone-login endpoint and, when the reply
 * succeeds, opens the OTP screen with the number in two formats. Input flows from the keyboard
 * "done" action or the confirm button into validateAndSendNumber, then through sendCurrentRequest
 * into sendPhoneLoginRequest, and the business manager reports back to onUpdateUI because this
 * fragment is passed as the listener. Callbacks from the number field enable or disable the
 * confirm button and clear the error icon. onAttach must run before any click, and bindViews
 * before initUI, since both methods read the fields they set.
 */
package com.orange.login.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.orange.application.MMApplication;
import com.orange.general.state.AppState;
import com.orange.general.ui.BaseFragment;
import com.orange.home.listeners.HomeFeedClickListener;
import com.orange.home.ui.MainActivity;
import com.orange.home.util.Utils;
import com.orange.login.ui.views.NumberHintEditText;
import com.orange.managers.BusinessManagerFactory;
import com.orange.managers.ExplicitAuthBusinessManager;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentLoginNumberBinding;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;
import com.orange.utils.TrackingHelper;

import java.util.HashMap;

public class LoginPhoneNumberFragment extends BaseFragment implements NumberHintEditText.InputListener {

  public ImageView loginErrorIcon;
  public TextView troubleLoginText;
  public NumberHintEditText phoneNumberInput;
  public Button confirmButton;
  /**
   * Display form of the number, passed to LoginOtpActivity as "phone_number".
   */
  public String phoneNumber;
  /**
   * Converted form sent as the "msisdn" parameter and passed on as "phone_number_webservices".
   */
  public String webservicePhoneNumber;
  /**
   * Set to the activity in onAttach; used for dialogs, system services, the intent and resources.
   */
  public Context hostContext;
  /**
   * Stays null if the host is not a HomeFeedClickListener, and then the trouble-login link does
   * nothing.
   */
  public HomeFeedClickListener feedClickListener;
  public FragmentLoginNumberBinding binding;


  /**
   * Builds a map holding the URL, a POST with one msisdn parameter, request ID 48 and this
   * fragment as listener; onUpdateUI matches on that same ID 48 and hides the progress shown here.
   */
  private void sendPhoneLoginRequest() {
    ExplicitAuthBusinessManager businessManager = (ExplicitAuthBusinessManager)
        BusinessManagerFactory.getBusinessManager(10);

    HashMap<String, Object> requestMap = new HashMap<>();
    requestMap.put("URL", MobistarConstants.SLOGIN_PHONE);
    HashMap<String, String> params = new HashMap<>();
    params.put("msisdn", webservicePhoneNumber);
    requestMap.put("REQUEST_PARAMS", params);
    requestMap.put("REQUEST_TYPE", "post");
    requestMap.put("REQUEST_ID", 48);
    requestMap.put("LISTENER", this);
    businessManager.sendRequest(requestMap);
    MUtility.showProgress((MainActivity) getActivity());
  }

  /**
   * method to initialize views
   */
  public void initUI(View view) {

    // Through this registration, onInputComplete and onInputNoLongerComplete drive the confirm
    // button, and onInputChanged hides the error icon.
    phoneNumberInput.setInputListener(this);

    phoneNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // 6 is the IME "done" action
        if (actionId == 6) {
          validateAndSendNumber();
          return true;
        }
        // Other actions return false so the default editor handling still runs.
        return false;
      }
    });


    confirmButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Hiding the keyboard is best effort; any exception is ignored so that tracking and
        // validation still run.
        try {
          View currentFocusedView = requireActivity().getCurrentFocus();
          if (currentFocusedView != null) {
            InputMethodManager imm = (InputMethodManager) hostContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
          }
        } catch (Exception ignored) {
        }
        TrackingHelper.trackEvent("Explicit_Auth_Phone_Number");
        validateAndSendNumber();
      }
    });

    // 8 is the underline paint flag
    troubleLoginText.setPaintFlags(troubleLoginText.getPaintFlags() | 8);
    troubleLoginText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With no listener, the click is ignored entirely and the keyboard stays as it is.
        if (feedClickListener != null) {
          try {
            View currentFocusedView = requireActivity().getCurrentFocus();
            if (currentFocusedView != null) {
              InputMethodManager imm = (InputMethodManager) hostContext.getSystemService(
                  Context.INPUT_METHOD_SERVICE);
              imm.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
            }
          } catch (Exception ignored) {
          }
          feedClickListener.onFaqCardClicked();
        }
      }
    });
  }

  /**
   * Null text does nothing. Invalid text shows an error dialog and the error icon. Valid text
   * derives both number formats and sends the request.
   */
  private void validateAndSendNumber() {
    if (phoneNumberInput.getText() != null) {
      // Validation runs on the raw text, spaces included.
      boolean isValidNumber = MUtility.validateReloadNumber(phoneNumberInput.getText().toString());
      if (!isValidNumber) {
        MUtility.showErrorDialog(hostContext, getString(R.string.invalid_login_no), null);
        if (loginErrorIcon != null) {
          loginErrorIcon.setVisibility(View.VISIBLE);
        }
      } else {
        // Only plain spaces are removed, so "0470 12 34 56" becomes "0470123456" before both
        // formats are derived.
        String phoneNumberNoSpace = phoneNumberInput.getText().toString().replace(" ", "");
        phoneNumber = MUtility.formatPhoneNumber(phoneNumberNoSpace);
        webservicePhoneNumber = MUtility.convertNumber(phoneNumberNoSpace);
        // The ID argument is ignored by the override below; every call sends the phone login
        // request.
        sendCurrentRequest(48);
        TrackingHelper.trackEvent("Explicit_Auth_Phone_Number");
      }
    }
  }

  @Override
  public void onInputChanged() {
    // Any edit clears the error icon left by a failed attempt.
    if (loginErrorIcon != null) {
      loginErrorIcon.setVisibility(View.GONE);
    }
  }

  @Override
  public void onInputComplete() {
    // The button stays usable only while the input view reports a complete number.
    confirmButton.setEnabled(true);

  }

  @Override
  public void onInputNoLongerComplete() {
    confirmButton.setEnabled(false);

  }

  @Override
  public void sendCurrentRequest(int requestId) {
    sendPhoneLoginRequest();
  }

  /**
   * Callback method for configuring UI based on server response
   */
  @Override
  public void onUpdateUI(HashMap<String, Object> map) {
    MUtility.hideProgress();
    int requestId = (Integer) map.get("REQUEST_ID");
    int responseCode = (Integer) map.get("responseCode");
    if (requestId == 48) {
      switch (responseCode) {
        case 0:
          // The intent is built either way, but it is started only while the fragment is still
          // attached.
          Intent intent = new Intent(hostContext, LoginOtpActivity.class);
          intent.putExtra("phone_number", phoneNumber);
          intent.putExtra("phone_number_webservices", webservicePhoneNumber);
          if (hostContext != null && this.isAdded()) {
            startActivity(intent);
          }
          break;

        case -1:

          MUtility.hideProgress();


          // A result of 1 is logged as the Wi-Fi failure; any other value is logged as the
          // mobile-data failure.
          int connectionType = MUtility.checkNetworkConnection(hostContext);
          if (connectionType == 1) {

            TrackingHelper.trackEvent("WiFi_Explicit_Auth_Failed_Step1");

          } else {
            TrackingHelper.trackEvent("Mobile_Data_Explicit_Auth_Failed_Step1");


          }
          String errorCode = (String) map.get("errorCode");
          String errorMessage = (String) map.get("errorMessage");

          // The generic technical-error text is replaced by the newer wording before it is shown.
          if (errorMessage.equals(MMApplication.getInstance().getString(R.string.technical_error))) {
            errorMessage = MMApplication.getInstance().getString(R.string.technical_error_new);
          }
          // A case-insensitive match on this code shows a download-app dialog instead of the plain
          // error. Its positive button opens the store URL in a browser and its negative button
          // dismisses it.
          if (!TextUtils.isEmpty(errorCode)
              && (errorCode.equalsIgnoreCase(MobistarConstants.ERROR_MSG_HEY_CUSTOMERS))) {
            TrackingHelper.trackEvent("Hey_Customer_Login");
            MUtility.downloadAppDialog(hostContext, errorMessage, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                  TrackingHelper.trackEvent("Hey_Customer_Redirect_Store");
                  Utils.openBrowser(hostContext,
                      hostContext.getResources().getString(R.string.url_hey_customers));
                }
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                  dialog.dismiss();
                }

              }
            });
          } else {
            MUtility.showErrorDialog(hostContext, errorMessage, null);
          }

          // The icon is shown after either dialog and is cleared again by the next edit.
          if (loginErrorIcon != null) {
            loginErrorIcon.setVisibility(View.VISIBLE);
          }
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    try {
      // hostContext is set first, so it survives if the cast below throws ClassCastException; the
      // empty catch then leaves feedClickListener null.
      hostContext = getActivity();
      feedClickListener = (HomeFeedClickListener) context;
    } catch (Exception exception) {
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    AppState.appInBackground = true;
    // Keeps the soft keyboard hidden when the window gains focus.
    getActivity().getWindow()
        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    binding = FragmentLoginNumberBinding.inflate(inflater, container, false);
    View rootView = binding.getRoot();
    // Must run before initUI, which attaches listeners through these fields.
    bindViews();
    initUI(rootView);
    return rootView;
  }

  public final void bindViews() {
    phoneNumberInput = binding.edittextPhonenumber;
    confirmButton = binding.buttonConfirm;
    troubleLoginText = binding.tvTroubleLogin;
    loginErrorIcon = binding.imageviewLoginError;
  }

  /**
   * Lets tests set the listener without going through onAttach.
   */
  @VisibleForTesting
  public void setHomeFeedClickListener(Context context) {
    feedClickListener = (HomeFeedClickListener) context;
  }

  @Override
  public void onResume() {
    super.onResume();
    TrackingHelper.trackScreen("AuthenticationPhone");
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The binding is released with the view; the next onCreateView inflates a new one and
    // bindViews fills the fields again.
    binding = null;

  }
}
