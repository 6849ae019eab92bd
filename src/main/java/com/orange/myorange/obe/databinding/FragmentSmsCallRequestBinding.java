/*
 * Binds the fragment_sms_call_request layout: a RelativeLayout root with a send Button, a clear
 * ImageButton, a number container, an MMEditText for the number, four MMTextView labels, and an
 * included toolbar exposed through its own IncludeToolbarWithBackBinding. Inflation always ends in
 * bind, which looks up each id under the root in a fixed order and wraps the toolbar view in its
 * own binding before checking the remaining ids. If any lookup returns null, a
 * NullPointerException naming that id is thrown and no binding is built.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMEditText;
import com.orange.utils.MMTextView;

public final class FragmentSmsCallRequestBinding implements ViewBinding {
  /**
   * Root as cast in bind; any other root class in the layout fails with ClassCastException.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final ImageButton imBtnClear;

  @NonNull
  public final LinearLayout layoutNumber;

  /**
   * Nested binding, not a view: the toolbar's own children are reached through it, and its root is
   * the view found under R.id.layout_top.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding layoutTop;

  @NonNull
  public final MMEditText number;

  @NonNull
  public final MMTextView textError;

  @NonNull
  public final MMTextView textLabelPhonenumber;

  @NonNull
  public final MMTextView textOpenPhonebook;

  @NonNull
  public final MMTextView txtLabelFormat;

  /**
   * Positional parameters, with four MMTextViews next to each other; the call in bind must keep
   * this order or labels end up in the wrong fields without a compile error.
   */
  public FragmentSmsCallRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSend, @NonNull ImageButton imBtnClear,
      @NonNull LinearLayout layoutNumber, @NonNull IncludeToolbarWithBackBinding layoutTop,
      @NonNull MMEditText number, @NonNull MMTextView textError,
      @NonNull MMTextView textLabelPhonenumber, @NonNull MMTextView textOpenPhonebook,
      @NonNull MMTextView txtLabelFormat) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.imBtnClear = imBtnClear;
    this.layoutNumber = layoutNumber;
    this.layoutTop = layoutTop;
    this.number = number;
    this.textError = textError;
    this.textLabelPhonenumber = textLabelPhonenumber;
    this.textOpenPhonebook = textOpenPhonebook;
    this.txtLabelFormat = txtLabelFormat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsCallRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsCallRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only provides layout params, and attaching is done
    // below when asked for.
    View root = inflater.inflate(R.layout.fragment_sms_call_request, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsCallRequestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button_send;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.imBtnClear;
      ImageButton imBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (imBtnClear == null) {
        break missingId;
      }

      id = R.id.layout_number;
      LinearLayout layoutNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumber == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Fetched as a plain View because only the included layout's binding needs its concrete
      // type.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Built right after the null check and before the later ids are checked, so any exception
      // thrown by the toolbar binding's own bind surfaces ahead of this method's missing-view
      // check on number and the rest.
      IncludeToolbarWithBackBinding binding_layoutTop = IncludeToolbarWithBackBinding.bind(layoutTop);

      id = R.id.number;
      MMEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.text_error;
      MMTextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_label_phonenumber;
      MMTextView textLabelPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (textLabelPhonenumber == null) {
        break missingId;
      }

      id = R.id.text_open_phonebook;
      MMTextView textOpenPhonebook = ViewBindings.findChildViewById(rootView, id);
      if (textOpenPhonebook == null) {
        break missingId;
      }

      id = R.id.txt_label_format;
      MMTextView txtLabelFormat = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelFormat == null) {
        break missingId;
      }

      return new FragmentSmsCallRequestBinding((RelativeLayout) rootView, buttonSend, imBtnClear,
          layoutNumber, binding_layoutTop, number, textError, textLabelPhonenumber,
          textOpenPhonebook, txtLabelFormat);
    }
    // For example, if text_error is missing, the earlier lookups and the toolbar binding have
    // already run, id is R.id.text_error, and the message names package:id/text_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
