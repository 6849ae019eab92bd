/*
 * Wraps the bottom_sheet_order_tariff_plan_by_phone layout: its NestedScrollView root plus one
 * MMButton and two MMTextView children. inflate creates the layout and forwards the root to bind.
 * bind resolves text_phonenumber, text_request_call_back and textview_number_info in that order
 * and constructs the object only once all three are found.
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

public final class BottomSheetOrderTariffPlanByPhoneBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MMButton textPhonenumber;

  @NonNull
  public final MMTextView textRequestCallBack;

  @NonNull
  public final MMTextView textviewNumberInfo;

  public BottomSheetOrderTariffPlanByPhoneBinding(@NonNull NestedScrollView rootView,
      @NonNull MMButton textPhonenumber, @NonNull MMTextView textRequestCallBack,
      @NonNull MMTextView textviewNumberInfo) {
    this.rootView = rootView;
    this.textPhonenumber = textPhonenumber;
    this.textRequestCallBack = textRequestCallBack;
    this.textviewNumberInfo = textviewNumberInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderTariffPlanByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent layout params are applied and
    // the caller must add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderTariffPlanByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_order_tariff_plan_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderTariffPlanByPhoneBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A null lookup breaks out with id still set to that view, skipping the return. When
    // text_phonenumber is absent, for instance, the later two are never searched and its name is
    // the one reported.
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

      id = R.id.textview_number_info;
      MMTextView textviewNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewNumberInfo == null) {
        break missingId;
      }

      return new BottomSheetOrderTariffPlanByPhoneBinding((NestedScrollView) rootView,
          textPhonenumber, textRequestCallBack, textviewNumberInfo);
    }
    // Only the first absent view is named; getResourceName turns its numeric id into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
