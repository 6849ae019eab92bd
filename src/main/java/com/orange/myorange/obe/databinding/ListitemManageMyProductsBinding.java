/*
 * Holds typed references to the views of the listitem_manage_my_products layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by
 * id, wraps the included section in its own IncludeHomeMsgOobSecAccBinding, and hands everything
 * to the constructor. All fields are final and set once, so an instance stays tied to the single
 * view tree it was made from. Callers that already hold an inflated row can call bind directly and
 * skip inflate.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ListitemManageMyProductsBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to RelativeLayout, so a layout whose root
   * is another type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Binding of the included section, built by calling that layout's own bind on the view found
   * under include_home_oob_sec_acc. Its children are reached through this object, not through
   * fields of this class.
   */
  @NonNull
  public final IncludeHomeMsgOobSecAccBinding includeHomeOobSecAcc;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final LinearLayout layoutGiftContent;

  @NonNull
  public final RelativeLayout rlOOB;

  @NonNull
  public final RelativeLayout rlOutOfBundle;

  @NonNull
  public final RelativeLayout rlPlan;

  @NonNull
  public final TextView tvCustomerCode;

  @NonNull
  public final TextView tvEasySwitchId;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlanName;

  /**
   * Stores references only and does no lookup or check. bind is the path that ensures every
   * argument came from the same view tree.
   */
  public ListitemManageMyProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeHomeMsgOobSecAccBinding includeHomeOobSecAcc, @NonNull ImageView ivIndicator,
      @NonNull ImageView ivPlan, @NonNull LinearLayout layoutGiftContent,
      @NonNull RelativeLayout rlOOB, @NonNull RelativeLayout rlOutOfBundle,
      @NonNull RelativeLayout rlPlan, @NonNull TextView tvCustomerCode,
      @NonNull TextView tvEasySwitchId, @NonNull TextView tvNumber, @NonNull TextView tvPlanName) {
    this.rootView = rootView;
    this.includeHomeOobSecAcc = includeHomeOobSecAcc;
    this.ivIndicator = ivIndicator;
    this.ivPlan = ivPlan;
    this.layoutGiftContent = layoutGiftContent;
    this.rlOOB = rlOOB;
    this.rlOutOfBundle = rlOutOfBundle;
    this.rlPlan = rlPlan;
    this.tvCustomerCode = tvCustomerCode;
    this.tvEasySwitchId = tvEasySwitchId;
    this.tvNumber = tvNumber;
    this.tvPlanName = tvPlanName;
  }

  /**
   * Returns the same RelativeLayout that was given at construction. This is the view to place into
   * a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemManageMyProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemManageMyProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when asked. The parent, if given, only supplies layout
    // params. The attach is done by hand below so that bind receives the layout's own root;
    // inflating with attach on would return the parent instead.
    View root = inflater.inflate(R.layout.listitem_manage_my_products, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemManageMyProductsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id holds the first
    // view that was not found. Lookups run in a fixed order; for example, if iv_plan and tv_number
    // are both absent, only iv_plan is reported.
    missingId: {
      id = R.id.include_home_oob_sec_acc;
      View includeHomeOobSecAcc = ViewBindings.findChildViewById(rootView, id);
      if (includeHomeOobSecAcc == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include view is found. Any failure inside it surfaces
      // before iv_indicator or any later id here is checked.
      IncludeHomeMsgOobSecAccBinding binding_includeHomeOobSecAcc = IncludeHomeMsgOobSecAccBinding.bind(includeHomeOobSecAcc);

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.layout_gift_content;
      LinearLayout layoutGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftContent == null) {
        break missingId;
      }

      id = R.id.rlOOB;
      RelativeLayout rlOOB = ViewBindings.findChildViewById(rootView, id);
      if (rlOOB == null) {
        break missingId;
      }

      id = R.id.rl_out_of_bundle;
      RelativeLayout rlOutOfBundle = ViewBindings.findChildViewById(rootView, id);
      if (rlOutOfBundle == null) {
        break missingId;
      }

      id = R.id.rlPlan;
      RelativeLayout rlPlan = ViewBindings.findChildViewById(rootView, id);
      if (rlPlan == null) {
        break missingId;
      }

      id = R.id.tv_customer_code;
      TextView tvCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerCode == null) {
        break missingId;
      }

      id = R.id.tv_easy_switch_id;
      TextView tvEasySwitchId = ViewBindings.findChildViewById(rootView, id);
      if (tvEasySwitchId == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast rather than searched because it
      // is the layout root itself.
      return new ListitemManageMyProductsBinding((RelativeLayout) rootView,
          binding_includeHomeOobSecAcc, ivIndicator, ivPlan, layoutGiftContent, rlOOB,
          rlOutOfBundle, rlPlan, tvCustomerCode, tvEasySwitchId, tvNumber, tvPlanName);
    }
    // getResourceName turns the numeric id left by the failing step into its resource name, so the
    // message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers get no compile-time prompt to handle a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
