/*
 * Binds the bottomsheet_tariff_change layout: a NestedScrollView root with btn_call, text_info and
 * txt_more_info. inflate builds the layout and hands its root to bind. bind finds the three
 * children in that order and throws NullPointerException naming the first that is absent;
 * otherwise it returns an object holding all three.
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

public final class BottomsheetTariffChangeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MMButton btnCall;

  @NonNull
  public final MMTextView textInfo;

  @NonNull
  public final MMTextView txtMoreInfo;

  public BottomsheetTariffChangeBinding(@NonNull NestedScrollView rootView,
      @NonNull MMButton btnCall, @NonNull MMTextView textInfo, @NonNull MMTextView txtMoreInfo) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.textInfo = textInfo;
    this.txtMoreInfo = txtMoreInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTariffChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTariffChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind receives this layout's root. addView
    // below attaches it when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_tariff_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTariffChangeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Leaving the labeled block by break skips the return. id keeps the value of the failed
    // search, so a missing text_info is reported by its name and txt_more_info is never searched.
    missingId: {
      id = R.id.btn_call;
      MMButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.text_info;
      MMTextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.txt_more_info;
      MMTextView txtMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreInfo == null) {
        break missingId;
      }

      return new BottomsheetTariffChangeBinding((NestedScrollView) rootView, btnCall, textInfo,
          txtMoreInfo);
    }
    // Builds the message from the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
