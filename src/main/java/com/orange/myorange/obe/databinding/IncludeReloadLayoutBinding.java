/*
 * Binds the include_reload_layout tree: a LinearLayout root that holds six included sections and
 * the MMTextView txtNoData. Three sections get a ReloadGroupItemBinding each. The other three use
 * ItemReloadChooseAmountBinding, ItemReloadPaymentOptionsListBinding and
 * ItemReloadRecipientBinding. bind finds each section view, wraps it at once in its nested
 * binding, and gathers the results into one instance; a failure here or in any nested bind aborts
 * the whole binding.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class IncludeReloadLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemReloadChooseAmountBinding llchildchoseamount;

  @NonNull
  public final ItemReloadPaymentOptionsListBinding llchildpay;

  @NonNull
  public final ItemReloadRecipientBinding llchildrecipient;

  /**
   * llchoseamount, llpay and llrecipient share one binding type but wrap three different views,
   * found by three different ids.
   */
  @NonNull
  public final ReloadGroupItemBinding llchoseamount;

  @NonNull
  public final ReloadGroupItemBinding llpay;

  @NonNull
  public final ReloadGroupItemBinding llrecipient;

  @NonNull
  public final MMTextView txtNoData;

  public IncludeReloadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ItemReloadChooseAmountBinding llchildchoseamount,
      @NonNull ItemReloadPaymentOptionsListBinding llchildpay,
      @NonNull ItemReloadRecipientBinding llchildrecipient,
      @NonNull ReloadGroupItemBinding llchoseamount, @NonNull ReloadGroupItemBinding llpay,
      @NonNull ReloadGroupItemBinding llrecipient, @NonNull MMTextView txtNoData) {
    this.rootView = rootView;
    this.llchildchoseamount = llchildchoseamount;
    this.llchildpay = llchildpay;
    this.llchildrecipient = llchildrecipient;
    this.llchoseamount = llchoseamount;
    this.llpay = llpay;
    this.llrecipient = llrecipient;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeReloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeReloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are separate steps. The parent lends layout params first, and
    // addView attaches the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.include_reload_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeReloadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ids are resolved in field order. The first absent id is stored and the break skips the rest,
    // so if llchildpay and txtNoData are both missing, the message names llchildpay.
    missingId: {
      View llchildchoseamount = ViewBindings.findChildViewById(rootView, R.id.llchildchoseamount);
      if (llchildchoseamount == null) {
        id = R.id.llchildchoseamount;
        break missingId;
      }
      // The nested bind runs before the next lookup. A view missing inside this section therefore
      // throws from ItemReloadChooseAmountBinding.bind, and the sections after it are never
      // checked.
      ItemReloadChooseAmountBinding binding_llchildchoseamount = ItemReloadChooseAmountBinding.bind(llchildchoseamount);

      View llchildpay = ViewBindings.findChildViewById(rootView, R.id.llchildpay);
      if (llchildpay == null) {
        id = R.id.llchildpay;
        break missingId;
      }
      ItemReloadPaymentOptionsListBinding binding_llchildpay = ItemReloadPaymentOptionsListBinding.bind(llchildpay);

      View llchildrecipient = ViewBindings.findChildViewById(rootView, R.id.llchildrecipient);
      if (llchildrecipient == null) {
        id = R.id.llchildrecipient;
        break missingId;
      }
      ItemReloadRecipientBinding binding_llchildrecipient = ItemReloadRecipientBinding.bind(llchildrecipient);

      View llchoseamount = ViewBindings.findChildViewById(rootView, R.id.llchoseamount);
      if (llchoseamount == null) {
        id = R.id.llchoseamount;
        break missingId;
      }
      // Each ReloadGroupItemBinding.bind call checks its own section, giving three separate
      // instances, one per id.
      ReloadGroupItemBinding binding_llchoseamount = ReloadGroupItemBinding.bind(llchoseamount);

      View llpay = ViewBindings.findChildViewById(rootView, R.id.llpay);
      if (llpay == null) {
        id = R.id.llpay;
        break missingId;
      }
      ReloadGroupItemBinding binding_llpay = ReloadGroupItemBinding.bind(llpay);

      View llrecipient = ViewBindings.findChildViewById(rootView, R.id.llrecipient);
      if (llrecipient == null) {
        id = R.id.llrecipient;
        break missingId;
      }
      ReloadGroupItemBinding binding_llrecipient = ReloadGroupItemBinding.bind(llrecipient);

      MMTextView txtNoData = ViewBindings.findChildViewById(rootView, R.id.txtNoData);
      if (txtNoData == null) {
        id = R.id.txtNoData;
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a root of the wrong type
      // shows up as a ClassCastException last.
      return new IncludeReloadLayoutBinding((LinearLayout) rootView, binding_llchildchoseamount,
          binding_llchildpay, binding_llchildrecipient, binding_llchoseamount, binding_llpay,
          binding_llrecipient, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
