/*
 * Holds the three required child views of the bottom_sheet_invoices_p2p layout together with its
 * NestedScrollView root. inflate builds the layout and passes the root to bind. bind looks up
 * text_phonenumber, text_request_call_back and textview_description in that order and throws
 * NullPointerException at the first one missing, so a returned object always has all three.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMButton;
import com.orange.utils.MMTextView;

public final class BottomSheetInvoicesP2pBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MMButton textPhonenumber;

  @NonNull
  public final MMTextView textRequestCallBack;

  @NonNull
  public final MMTextView textviewDescription;

  public BottomSheetInvoicesP2pBinding(@NonNull NestedScrollView rootView,
      @NonNull MMButton textPhonenumber, @NonNull MMTextView textRequestCallBack,
      @NonNull MMTextView textviewDescription) {
    this.rootView = rootView;
    this.textPhonenumber = textPhonenumber;
    this.textRequestCallBack = textRequestCallBack;
    this.textviewDescription = textviewDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInvoicesP2pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInvoicesP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added with addView afterwards,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_invoices_p2p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInvoicesP2pBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // id always holds the view being searched, so a break leaves it pointing at the missing one.
    // For example, a missing textview_description skips the constructor, and its resource name
    // reaches the exception.
    missingId: {
      id = R.id.text_phonenumber;
      MMButton textPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhonenumber == null) {
        break missingId;
      }

      id = R.id.text_request_call_back;
      MMTextView textRequestCallBack = ViewBindings.findChildViewById(rootView, id);
      if (textRequestCallBack == null) {
        break missingId;
      }

      id = R.id.textview_description;
      MMTextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; a root of any other class fails
      // here with ClassCastException.
      return new BottomSheetInvoicesP2pBinding((NestedScrollView) rootView, textPhonenumber,
          textRequestCallBack, textviewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
