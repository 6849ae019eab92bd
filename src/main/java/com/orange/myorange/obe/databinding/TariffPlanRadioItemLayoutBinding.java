/*
 * Holds direct references to the views of one plan-choice row from
 * R.layout.tariff_plan_radio_item_layout, all under a LinearLayout root: a radio button, name,
 * description, current and old price texts, and the llPlanInfo container. inflate builds the row
 * and passes it to bind, which resolves the six children one after another and either returns a
 * fully populated binding or throws. Because every field is final and set once bind returns,
 * callers can use them without null checks. A layout that lacks any of these children fails at
 * bind time rather than at first use.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class TariffPlanRadioItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPlanInfo;

  @NonNull
  public final RadioButton radioPlanName;

  @NonNull
  public final MMTextView txtPlanDesc;

  @NonNull
  public final MMTextView txtPlanName;

  @NonNull
  public final MMTextView txtPlanOldPrice;

  @NonNull
  public final MMTextView txtPlanPrice;

  public TariffPlanRadioItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPlanInfo, @NonNull RadioButton radioPlanName,
      @NonNull MMTextView txtPlanDesc, @NonNull MMTextView txtPlanName,
      @NonNull MMTextView txtPlanOldPrice, @NonNull MMTextView txtPlanPrice) {
    this.rootView = rootView;
    this.llPlanInfo = llPlanInfo;
    this.radioPlanName = radioPlanName;
    this.txtPlanDesc = txtPlanDesc;
    this.txtPlanName = txtPlanName;
    this.txtPlanOldPrice = txtPlanOldPrice;
    this.txtPlanPrice = txtPlanPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffPlanRadioItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the row is added as the last child of parent and also returned.
   * When it is false, parent only supplies layout params and may be null.
   */
  @NonNull
  public static TariffPlanRadioItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tariff_plan_radio_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffPlanRadioItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from llPlanInfo through txtPlanPrice, and the break reports the
    // first missing one. With both the old price and the price absent, the message names
    // txtPlanOldPrice.
    missingId: {
      id = R.id.llPlanInfo;
      LinearLayout llPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPlanInfo == null) {
        break missingId;
      }

      id = R.id.radioPlanName;
      // findChildViewById takes its result type from this assignment, so a view with this id that
      // is not a RadioButton throws ClassCastException here instead of being reported as missing.
      RadioButton radioPlanName = ViewBindings.findChildViewById(rootView, id);
      if (radioPlanName == null) {
        break missingId;
      }

      id = R.id.txtPlanDesc;
      MMTextView txtPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanDesc == null) {
        break missingId;
      }

      id = R.id.txtPlanName;
      MMTextView txtPlanName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanName == null) {
        break missingId;
      }

      id = R.id.txtPlanOldPrice;
      MMTextView txtPlanOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanOldPrice == null) {
        break missingId;
      }

      id = R.id.txtPlanPrice;
      MMTextView txtPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanPrice == null) {
        break missingId;
      }

      return new TariffPlanRadioItemLayoutBinding((LinearLayout) rootView, llPlanInfo,
          radioPlanName, txtPlanDesc, txtPlanName, txtPlanOldPrice, txtPlanPrice);
    }
    // Reached only through a break, so id is always one that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
