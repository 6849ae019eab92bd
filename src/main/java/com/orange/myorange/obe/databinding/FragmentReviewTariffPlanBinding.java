/*
 * Binds the fragment_review_tariff_plan layout to fourteen typed child references under a
 * RelativeLayout root. These include a confirm-order text, a terms CheckBox, old and new price
 * texts, plan name and description texts, and a nested IncludeToolbarWithBackBinding for the top
 * toolbar. Callers go through either inflate overload or call bind directly; both paths end in
 * bind. bind checks each ID in field order and builds the object only if every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing ID, so later missing views
 * stay unreported until that one is fixed.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class FragmentReviewTariffPlanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as MMTextView, not Button, so only text view and plain View APIs, such as click
   * listeners, apply to it.
   */
  @NonNull
  public final MMTextView buttonConfirmOrder;

  @NonNull
  public final CheckBox checkBoxTerms;

  /**
   * Binding of the included toolbar rather than a View. Reach the toolbar's children through this
   * object.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding layoutTop;

  @NonNull
  public final MMTextView newPrice;

  @NonNull
  public final MMTextView oldPrice;

  /**
   * rlMain is a LinearLayout, unlike rlPrice, which is a RelativeLayout. The types differ even
   * though the names share a prefix.
   */
  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final MMTextView textDiscount;

  @NonNull
  public final MMTextView textPlanDesc;

  @NonNull
  public final MMTextView textPlanName;

  @NonNull
  public final MMTextView textPrice;

  @NonNull
  public final MMTextView textTerms;

  @NonNull
  public final MMTextView textWebonly;

  @NonNull
  public final MMTextView txtTitle;

  /**
   * Fields are assigned exactly as passed. Nothing here checks for null; bind is the path that
   * guarantees each view exists.
   */
  public FragmentReviewTariffPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull MMTextView buttonConfirmOrder, @NonNull CheckBox checkBoxTerms,
      @NonNull IncludeToolbarWithBackBinding layoutTop, @NonNull MMTextView newPrice,
      @NonNull MMTextView oldPrice, @NonNull LinearLayout rlMain, @NonNull RelativeLayout rlPrice,
      @NonNull MMTextView textDiscount, @NonNull MMTextView textPlanDesc,
      @NonNull MMTextView textPlanName, @NonNull MMTextView textPrice, @NonNull MMTextView textTerms,
      @NonNull MMTextView textWebonly, @NonNull MMTextView txtTitle) {
    this.rootView = rootView;
    this.buttonConfirmOrder = buttonConfirmOrder;
    this.checkBoxTerms = checkBoxTerms;
    this.layoutTop = layoutTop;
    this.newPrice = newPrice;
    this.oldPrice = oldPrice;
    this.rlMain = rlMain;
    this.rlPrice = rlPrice;
    this.textDiscount = textDiscount;
    this.textPlanDesc = textPlanDesc;
    this.textPlanName = textPlanName;
    this.textPrice = textPrice;
    this.textTerms = textTerms;
    this.textWebonly = textWebonly;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewTariffPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewTariffPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root to parent by hand, so bind sees the
    // layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review_tariff_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewTariffPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child view; stops at the first one that is missing.
    int id;
    // id is updated before each lookup, so on a break it identifies the failing view. For example,
    // if text_price is absent, id equals R.id.text_price when control leaves the block.
    missingId: {
      id = R.id.buttonConfirmOrder;
      MMTextView buttonConfirmOrder = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmOrder == null) {
        break missingId;
      }

      id = R.id.checkBoxTerms;
      CheckBox checkBoxTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTerms == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // The include is located as a plain View and then converted by its own binding class on the
      // next step.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // Binding the toolbar happens mid-sequence, so an exception from inside the toolbar's bind
      // stops the process before newPrice and the rest are checked.
      IncludeToolbarWithBackBinding binding_layoutTop = IncludeToolbarWithBackBinding.bind(layoutTop);

      id = R.id.newPrice;
      MMTextView newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      MMTextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.rlMain;
      LinearLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlPrice;
      RelativeLayout rlPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.text_discount;
      MMTextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.text_plan_desc;
      MMTextView textPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (textPlanDesc == null) {
        break missingId;
      }

      id = R.id.text_plan_name;
      MMTextView textPlanName = ViewBindings.findChildViewById(rootView, id);
      if (textPlanName == null) {
        break missingId;
      }

      id = R.id.text_price;
      MMTextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textTerms;
      MMTextView textTerms = ViewBindings.findChildViewById(rootView, id);
      if (textTerms == null) {
        break missingId;
      }

      id = R.id.text_webonly;
      MMTextView textWebonly = ViewBindings.findChildViewById(rootView, id);
      if (textWebonly == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MMTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException if bind was given a
      // differently typed root.
      return new FragmentReviewTariffPlanBinding((RelativeLayout) rootView, buttonConfirmOrder,
          checkBoxTerms, binding_layoutTop, newPrice, oldPrice, rlMain, rlPrice, textDiscount,
          textPlanDesc, textPlanName, textPrice, textTerms, textWebonly, txtTitle);
    }
    // Reports the missing view by full resource name, such as pkg:id/txtTitle, which is resolved
    // through the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
