/*
 * Binds the item_reload_payment_options_list layout: a root LinearLayout with four LinearLayout
 * containers and nine TextViews. The inflate overloads create the view tree and hand it to bind,
 * which resolves all thirteen children in a fixed order. It constructs the binding only if every
 * child is present and throws at the first absent one. Callers then reach each container or label
 * through the final fields, none of which can be null after construction.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ItemReloadPaymentOptionsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bankapp;

  @NonNull
  public final TextView bankappBel;

  @NonNull
  public final TextView choosepaymentmethod;

  @NonNull
  public final TextView debitcard;

  @NonNull
  public final TextView debitcardBelow;

  @NonNull
  public final TextView mastercard;

  @NonNull
  public final TextView mastercardBelow;

  @NonNull
  public final LinearLayout paywithbank;

  @NonNull
  public final LinearLayout paywithdebitcard;

  @NonNull
  public final LinearLayout paywithmastercard;

  @NonNull
  public final LinearLayout paywithvisacard;

  @NonNull
  public final TextView visacard;

  @NonNull
  public final TextView visacardBelow;

  /**
   * Stores the views exactly as passed. Most parameters share the TextView or LinearLayout type,
   * so a swapped argument in bind's call still compiles and would silently wire a field to the
   * wrong view; keep both lists in the same order.
   */
  public ItemReloadPaymentOptionsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankapp, @NonNull TextView bankappBel,
      @NonNull TextView choosepaymentmethod, @NonNull TextView debitcard,
      @NonNull TextView debitcardBelow, @NonNull TextView mastercard,
      @NonNull TextView mastercardBelow, @NonNull LinearLayout paywithbank,
      @NonNull LinearLayout paywithdebitcard, @NonNull LinearLayout paywithmastercard,
      @NonNull LinearLayout paywithvisacard, @NonNull TextView visacard,
      @NonNull TextView visacardBelow) {
    this.rootView = rootView;
    this.bankapp = bankapp;
    this.bankappBel = bankappBel;
    this.choosepaymentmethod = choosepaymentmethod;
    this.debitcard = debitcard;
    this.debitcardBelow = debitcardBelow;
    this.mastercard = mastercard;
    this.mastercardBelow = mastercardBelow;
    this.paywithbank = paywithbank;
    this.paywithdebitcard = paywithdebitcard;
    this.paywithmastercard = paywithmastercard;
    this.paywithvisacard = paywithvisacard;
    this.visacard = visacard;
    this.visacardBelow = visacardBelow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReloadPaymentOptionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReloadPaymentOptionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so only addView below attaches. The parent still lets the inflater
    // derive layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reload_payment_options_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReloadPaymentOptionsListBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress: each step assigns it before searching, so a break leaves
    // it on the failing view. If only paywithbank were absent, the seven TextView lookups before
    // it succeed and the exception reports paywithbank.
    int id;
    missingId: {
      id = R.id.bankapp;
      TextView bankapp = ViewBindings.findChildViewById(rootView, id);
      if (bankapp == null) {
        break missingId;
      }

      // The resource ID bankapp_bel maps to the field bankappBel; every snake_case ID in this
      // layout becomes a camelCase field in the same way.
      id = R.id.bankapp_bel;
      TextView bankappBel = ViewBindings.findChildViewById(rootView, id);
      if (bankappBel == null) {
        break missingId;
      }

      id = R.id.choosepaymentmethod;
      TextView choosepaymentmethod = ViewBindings.findChildViewById(rootView, id);
      if (choosepaymentmethod == null) {
        break missingId;
      }

      id = R.id.debitcard;
      TextView debitcard = ViewBindings.findChildViewById(rootView, id);
      if (debitcard == null) {
        break missingId;
      }

      id = R.id.debitcard_below;
      TextView debitcardBelow = ViewBindings.findChildViewById(rootView, id);
      if (debitcardBelow == null) {
        break missingId;
      }

      id = R.id.mastercard;
      TextView mastercard = ViewBindings.findChildViewById(rootView, id);
      if (mastercard == null) {
        break missingId;
      }

      id = R.id.mastercard_below;
      TextView mastercardBelow = ViewBindings.findChildViewById(rootView, id);
      if (mastercardBelow == null) {
        break missingId;
      }

      id = R.id.paywithbank;
      LinearLayout paywithbank = ViewBindings.findChildViewById(rootView, id);
      if (paywithbank == null) {
        break missingId;
      }

      id = R.id.paywithdebitcard;
      LinearLayout paywithdebitcard = ViewBindings.findChildViewById(rootView, id);
      if (paywithdebitcard == null) {
        break missingId;
      }

      id = R.id.paywithmastercard;
      LinearLayout paywithmastercard = ViewBindings.findChildViewById(rootView, id);
      if (paywithmastercard == null) {
        break missingId;
      }

      id = R.id.paywithvisacard;
      LinearLayout paywithvisacard = ViewBindings.findChildViewById(rootView, id);
      if (paywithvisacard == null) {
        break missingId;
      }

      id = R.id.visacard;
      TextView visacard = ViewBindings.findChildViewById(rootView, id);
      if (visacard == null) {
        break missingId;
      }

      id = R.id.visacard_below;
      TextView visacardBelow = ViewBindings.findChildViewById(rootView, id);
      if (visacardBelow == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ItemReloadPaymentOptionsListBinding((LinearLayout) rootView, bankapp, bankappBel,
          choosepaymentmethod, debitcard, debitcardBelow, mastercard, mastercardBelow, paywithbank,
          paywithdebitcard, paywithmastercard, paywithvisacard, visacard, visacardBelow);
    }
    // The message carries the resource name of whichever ID id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
