/*
 * Binds the SMS call-me-back layout to typed fields: a request button, an inner container and
 * three text views, with the root also exposed as layoutSmsCallback. Either inflate overload
 * inflates the layout detached, optionally adds it to the parent, and passes it to bind. bind
 * looks up each child by id in order, then either builds the holder or throws, naming the first
 * missing id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMButton;

public final class LayoutSmsCallMeBackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MMButton btnRequestCallback;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout layoutSmsCallback;

  @NonNull
  public final RelativeLayout rlSmsCallback;

  @NonNull
  public final TextView textviewOutOfCredit;

  @NonNull
  public final TextView txtCallbackLimit;

  @NonNull
  public final TextView txtCallbackMsg;

  public LayoutSmsCallMeBackBinding(@NonNull RelativeLayout rootView,
      @NonNull MMButton btnRequestCallback, @NonNull RelativeLayout layoutSmsCallback,
      @NonNull RelativeLayout rlSmsCallback, @NonNull TextView textviewOutOfCredit,
      @NonNull TextView txtCallbackLimit, @NonNull TextView txtCallbackMsg) {
    this.rootView = rootView;
    this.btnRequestCallback = btnRequestCallback;
    this.layoutSmsCallback = layoutSmsCallback;
    this.rlSmsCallback = rlSmsCallback;
    this.textviewOutOfCredit = textviewOutOfCredit;
    this.txtCallbackLimit = txtCallbackLimit;
    this.txtCallbackMsg = txtCallbackMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmsCallMeBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the result is detached, and the layout_ attributes on the layout's root are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmsCallMeBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sms_call_me_back, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the returned view as the layout root; parent must be non-null
      // on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmsCallMeBackBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btn_request_callback;
      // findChildViewById casts its result to the declared type. A view with this id but of a
      // different class therefore fails with ClassCastException rather than a missing-view error.
      MMButton btnRequestCallback = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestCallback == null) {
        break missingId;
      }

      // The root needs no lookup, so id keeps R.id.btn_request_callback until the next assignment.
      // A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout layoutSmsCallback = (RelativeLayout) rootView;

      id = R.id.rl_sms_callback;
      RelativeLayout rlSmsCallback = ViewBindings.findChildViewById(rootView, id);
      if (rlSmsCallback == null) {
        break missingId;
      }

      id = R.id.textview_out_of_credit;
      TextView textviewOutOfCredit = ViewBindings.findChildViewById(rootView, id);
      if (textviewOutOfCredit == null) {
        break missingId;
      }

      id = R.id.txt_callback_limit;
      TextView txtCallbackLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtCallbackLimit == null) {
        break missingId;
      }

      id = R.id.txt_callback_msg;
      TextView txtCallbackMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtCallbackMsg == null) {
        break missingId;
      }

      return new LayoutSmsCallMeBackBinding((RelativeLayout) rootView, btnRequestCallback,
          layoutSmsCallback, rlSmsCallback, textviewOutOfCredit, txtCallbackLimit, txtCallbackMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
