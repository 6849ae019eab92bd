/*
 * Shows a bottom sheet for requesting a new OTP code, with a radio group that switches its two
 * explanatory texts between mobile-data and Wi-Fi wording. The request button starts enabled or
 * disabled from the "isTimerFinished" argument and is enabled again by onTimerFinished. A click on
 * it dismisses the sheet, disables the button and notifies the listener given to setListener.
 * hostContext, set in onAttach, supplies strings, the header colour and the header image, so
 * onAttach must come before any of these are used.
 */
package com.orange.login.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.orange.general.ui.AbstractBottomSheetFragment;
import com.orange.login.listeners.RequestNewOtpListener;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentRequestOtpBinding;
import com.orange.utils.MMTextView;

public class RequestOtpFragment extends AbstractBottomSheetFragment implements View.OnClickListener {

  public MMTextView unableToReceiveCodeText;
  public MMTextView requestCodeText;
  public Button requestOtpButton;
  public ImageView closeIcon;
  public Context hostContext;
  /**
   * May be null; the request button then only dismisses the sheet.
   */
  public RequestNewOtpListener listener;
  public RadioGroup networkGroup;
  public FragmentRequestOtpBinding binding;

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The returned root belongs to this binding, and bindViews wires its listeners to this
    // binding's views.
    binding = FragmentRequestOtpBinding.inflate(inflater, container, false);
    View view = binding.getRoot();
    bindViews();

    // Without the argument, the button keeps whatever enabled state the layout gives it.
    if (getArguments() != null && getArguments().containsKey("isTimerFinished")) {
      if (getArguments().getBoolean("isTimerFinished")) {
        requestOtpButton.setEnabled(true);
      } else {
        requestOtpButton.setEnabled(false);
      }

    }
    return view;
  }

  private void bindViews() {
    unableToReceiveCodeText = binding.txtMsgUnableToReceiveCode;
    requestCodeText = binding.txtMsgRequestCode;
    requestOtpButton = binding.buttonRequestOtp;
    closeIcon = binding.imgClose;
    networkGroup = binding.networkGroup;

    // Both views route to onClick below, which tells them apart by view ID.
    closeIcon.setOnClickListener(this);
    requestOtpButton.setOnClickListener(this);
    networkGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rdInternet picks the mobile wording and rdWifi the Wi-Fi wording; any other ID leaves
        // both texts unchanged.
        switch (checkedId) {
          case R.id.rdInternet:

            unableToReceiveCodeText.setText(
                hostContext.getResources().getString(R.string.msg_unable_to_receive_code_mobile));
            requestCodeText.setText(
                hostContext.getResources().getString(R.string.msg_request_code_mobile));

            break;
          case R.id.rdWifi:
            unableToReceiveCodeText.setText(
                hostContext.getResources().getString(R.string.msg_unable_to_receive_code_wifi));
            requestCodeText.setText(
                hostContext.getResources().getString(R.string.msg_request_code_wifi));
            break;
          default:
            break;
        }
      }
    });

  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    hostContext = context;
  }

  @Override
  public int getLayout() {
    return R.layout.fragment_request_otp;
  }

  @Override
  public ViewBinding inflateLayout(LayoutInflater inflater, ViewGroup container) {

    return FragmentRequestOtpBinding.inflate(inflater, container, false);
  }

  @Override
  public int getHeaderColor() {
    // Relies on hostContext, so it must not be called before onAttach.
    return ContextCompat.getColor(hostContext, R.color.status_green);
  }

  @Override
  public Drawable getHeaderImage() {
    return ContextCompat.getDrawable(hostContext, R.drawable.ic_paid);
  }

  @Override
  public void onClick(View v) {
    // Clicks from any other view ID fall through and do nothing.
    switch (v.getId()) {
      case R.id.img_close:
        dismissAllowingStateLoss();
        break;

      case R.id.button_request_otp:
        // Dismissal comes first; the button is disabled and the listener notified afterwards, only
        // when a listener is set.
        dismissAllowingStateLoss();
        if (listener != null) {
          requestOtpButton.setEnabled(false);
          listener.onRequestOTP();
        }
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }


  public void setListener(RequestNewOtpListener listener) {
    this.listener = listener;
  }

  /**
   * Requires bindViews to have run, since requestOtpButton is assigned there.
   */
  public void onTimerFinished() {
    requestOtpButton.setEnabled(true);

  }
}
