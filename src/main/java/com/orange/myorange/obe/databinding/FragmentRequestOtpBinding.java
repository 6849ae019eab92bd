/*
 * Holds typed references to the fragment_request_otp layout: a request button, a close image, a
 * RadioGroup with two MMRadioButtons, two MMTextView messages, and a nested
 * IncludeSheetHeaderBinding for the included sheet header. Both inflate overloads funnel into
 * bind. bind looks up the IDs in field order, and the header is handed to
 * IncludeSheetHeaderBinding.bind before the later lookups run. The first ID that cannot be found
 * aborts the whole bind with a NullPointerException naming it, so no partly filled binding is ever
 * returned.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMRadioButton;
import com.orange.utils.MMTextView;

public final class FragmentRequestOtpBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button buttonRequestOtp;

  @NonNull
  public final ImageView imgClose;

  /**
   * This is a binding object rather than a View: the header's own children are reached through it,
   * and its root through its getRoot.
   */
  @NonNull
  public final IncludeSheetHeaderBinding layoutSheetHeader;

  @NonNull
  public final RadioGroup networkGroup;

  @NonNull
  public final MMRadioButton rdInternet;

  @NonNull
  public final MMRadioButton rdWifi;

  @NonNull
  public final MMTextView txtMsgRequestCode;

  @NonNull
  public final MMTextView txtMsgUnableToReceiveCode;

  /**
   * Stores the references as given without checks. Only bind verifies that each one was actually
   * found.
   */
  public FragmentRequestOtpBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonRequestOtp, @NonNull ImageView imgClose,
      @NonNull IncludeSheetHeaderBinding layoutSheetHeader, @NonNull RadioGroup networkGroup,
      @NonNull MMRadioButton rdInternet, @NonNull MMRadioButton rdWifi,
      @NonNull MMTextView txtMsgRequestCode, @NonNull MMTextView txtMsgUnableToReceiveCode) {
    this.rootView = rootView;
    this.buttonRequestOtp = buttonRequestOtp;
    this.imgClose = imgClose;
    this.layoutSheetHeader = layoutSheetHeader;
    this.networkGroup = networkGroup;
    this.rdInternet = rdInternet;
    this.rdWifi = rdWifi;
    this.txtMsgRequestCode = txtMsgRequestCode;
    this.txtMsgUnableToReceiveCode = txtMsgUnableToReceiveCode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the value returned is always the layout's root and
    // never parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_request_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestOtpBinding bind(@NonNull View rootView) {
    // Looks up each required child view; stops at the first one that is missing.
    int id;
    // Each failed check breaks here with id set to the ID just tried, and the code after the block
    // reports that ID.
    missingId: {
      id = R.id.button_request_otp;
      Button buttonRequestOtp = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestOtp == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.layout_sheet_header;
      // The included header is found as a plain View and only typed afterwards, by wrapping it in
      // its own binding.
      View layoutSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetHeader == null) {
        break missingId;
      }
      // This runs before networkGroup and the later views are looked up, so any exception thrown
      // inside the header's bind surfaces first and is not the missing-ID message below.
      IncludeSheetHeaderBinding binding_layoutSheetHeader = IncludeSheetHeaderBinding.bind(layoutSheetHeader);

      id = R.id.networkGroup;
      RadioGroup networkGroup = ViewBindings.findChildViewById(rootView, id);
      if (networkGroup == null) {
        break missingId;
      }

      id = R.id.rdInternet;
      MMRadioButton rdInternet = ViewBindings.findChildViewById(rootView, id);
      if (rdInternet == null) {
        break missingId;
      }

      id = R.id.rdWifi;
      MMRadioButton rdWifi = ViewBindings.findChildViewById(rootView, id);
      if (rdWifi == null) {
        break missingId;
      }

      id = R.id.txt_msg_request_code;
      MMTextView txtMsgRequestCode = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgRequestCode == null) {
        break missingId;
      }

      id = R.id.txt_msg_unable_to_receive_code;
      MMTextView txtMsgUnableToReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgUnableToReceiveCode == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed to bind is not a
      // NestedScrollView.
      return new FragmentRequestOtpBinding((NestedScrollView) rootView, buttonRequestOtp, imgClose,
          binding_layoutSheetHeader, networkGroup, rdInternet, rdWifi, txtMsgRequestCode,
          txtMsgUnableToReceiveCode);
    }
    // Converts the failed int ID to its resource name, for example pkg:id/rdWifi, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
