/*
 * Holds typed references to the views of the fragment_add_internet_tv layout, built either by
 * inflating that layout or by binding a tree that is already inflated. Both inflate overloads end
 * in bind. bind looks up each required child by resource ID in a fixed order, wraps the included
 * toolbar in its own binding, and only then builds the instance, so a built object has no null
 * field. The first ID that cannot be found stops the lookup and is named in a
 * NullPointerException. The root must be a RelativeLayout, because bind casts it without a check.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class FragmentAddInternetTvBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns this same object, and bind also passes it in as
   * invoiceMainLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MMTextView btnBecomeLove;

  @NonNull
  public final RelativeLayout invoiceMainLayout;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final LinearLayout layoutAdvantage;

  @NonNull
  public final LinearLayout layoutPlans;

  @NonNull
  public final LinearLayout layoutTempDiscount;

  /**
   * Binding for the included toolbar layout rather than a raw view, so its children are reached
   * through this object.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding layoutTop;

  @NonNull
  public final LinearLayout llAdvantage;

  @NonNull
  public final LinearLayout llTvPlans;

  @NonNull
  public final RecyclerView rvAdvantages;

  @NonNull
  public final RecyclerView rvTariffPlans;

  @NonNull
  public final RecyclerView rvTvTariffPlans;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final MMTextView textTempDiscount;

  @NonNull
  public final MMTextView textWarning;

  @NonNull
  public final MMTextView txtPlanDesc;

  @NonNull
  public final MMTextView txtTotalDiscountPrice;

  /**
   * Stores each reference as given, with no checks. Only bind guarantees that every argument is
   * non-null.
   */
  public FragmentAddInternetTvBinding(@NonNull RelativeLayout rootView,
      @NonNull MMTextView btnBecomeLove, @NonNull RelativeLayout invoiceMainLayout,
      @NonNull ImageView ivDiscount, @NonNull LinearLayout layoutAdvantage,
      @NonNull LinearLayout layoutPlans, @NonNull LinearLayout layoutTempDiscount,
      @NonNull IncludeToolbarWithBackBinding layoutTop, @NonNull LinearLayout llAdvantage,
      @NonNull LinearLayout llTvPlans, @NonNull RecyclerView rvAdvantages,
      @NonNull RecyclerView rvTariffPlans, @NonNull RecyclerView rvTvTariffPlans,
      @NonNull NestedScrollView scroll, @NonNull MMTextView textTempDiscount,
      @NonNull MMTextView textWarning, @NonNull MMTextView txtPlanDesc,
      @NonNull MMTextView txtTotalDiscountPrice) {
    this.rootView = rootView;
    this.btnBecomeLove = btnBecomeLove;
    this.invoiceMainLayout = invoiceMainLayout;
    this.ivDiscount = ivDiscount;
    this.layoutAdvantage = layoutAdvantage;
    this.layoutPlans = layoutPlans;
    this.layoutTempDiscount = layoutTempDiscount;
    this.layoutTop = layoutTop;
    this.llAdvantage = llAdvantage;
    this.llTvPlans = llTvPlans;
    this.rvAdvantages = rvAdvantages;
    this.rvTariffPlans = rvTariffPlans;
    this.rvTvTariffPlans = rvTvTariffPlans;
    this.scroll = scroll;
    this.textTempDiscount = textTempDiscount;
    this.textWarning = textWarning;
    this.txtPlanDesc = txtPlanDesc;
    this.txtTotalDiscountPrice = txtTotalDiscountPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddInternetTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against any container
    // and the view stays detached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddInternetTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent here only supplies layout
    // params. This makes inflate return the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_add_internet_tv, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddInternetTvBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that when a lookup fails and control leaves the labelled
    // block, the message below names exactly that view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view. For example, if both
      // iv_discount and scroll are absent, only iv_discount is reported.
      id = R.id.btnBecomeLove;
      MMTextView btnBecomeLove = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomeLove == null) {
        break missingId;
      }

      // No lookup here: invoiceMainLayout is the root itself cast to RelativeLayout, so it and
      // rootView are the same object. A root of any other class throws ClassCastException.
      RelativeLayout invoiceMainLayout = (RelativeLayout) rootView;

      id = R.id.iv_discount;
      ImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.layout_advantage;
      LinearLayout layoutAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvantage == null) {
        break missingId;
      }

      id = R.id.layout_plans;
      LinearLayout layoutPlans = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlans == null) {
        break missingId;
      }

      id = R.id.layoutTempDiscount;
      LinearLayout layoutTempDiscount = ViewBindings.findChildViewById(rootView, id);
      if (layoutTempDiscount == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The include's root is found as a plain View and handed to the toolbar binding's own bind,
      // which resolves the children inside it.
      IncludeToolbarWithBackBinding binding_layoutTop = IncludeToolbarWithBackBinding.bind(layoutTop);

      id = R.id.llAdvantage;
      LinearLayout llAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (llAdvantage == null) {
        break missingId;
      }

      id = R.id.llTvPlans;
      LinearLayout llTvPlans = ViewBindings.findChildViewById(rootView, id);
      if (llTvPlans == null) {
        break missingId;
      }

      id = R.id.rvAdvantages;
      RecyclerView rvAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvantages == null) {
        break missingId;
      }

      id = R.id.rvTariffPlans;
      RecyclerView rvTariffPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvTariffPlans == null) {
        break missingId;
      }

      id = R.id.rvTvTariffPlans;
      RecyclerView rvTvTariffPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvTvTariffPlans == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_temp_discount;
      MMTextView textTempDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textTempDiscount == null) {
        break missingId;
      }

      id = R.id.text_warning;
      MMTextView textWarning = ViewBindings.findChildViewById(rootView, id);
      if (textWarning == null) {
        break missingId;
      }

      id = R.id.txtPlanDesc;
      MMTextView txtPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanDesc == null) {
        break missingId;
      }

      id = R.id.txtTotalDiscountPrice;
      MMTextView txtTotalDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDiscountPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null.
      return new FragmentAddInternetTvBinding((RelativeLayout) rootView, btnBecomeLove,
          invoiceMainLayout, ivDiscount, layoutAdvantage, layoutPlans, layoutTempDiscount,
          binding_layoutTop, llAdvantage, llTvPlans, rvAdvantages, rvTariffPlans, rvTvTariffPlans,
          scroll, textTempDiscount, textWarning, txtPlanDesc, txtTotalDiscountPrice);
    }
    // Reached only through a break, with id still holding the lookup that failed; its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
