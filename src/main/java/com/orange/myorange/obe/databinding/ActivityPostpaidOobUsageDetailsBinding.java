/*
 * Binds the activity_postpaid_oob_usage_details view tree, rooted in a RelativeLayout, to a
 * FrameLayout, a CardView, a RecyclerView and an included toolbar held as an
 * IncludeToolbarOobBinding. inflate creates the tree and hands it to bind, which looks up each
 * required id beneath the root in a fixed order. bind wraps the toolbar include as it is reached
 * and constructs the object only when all four lookups succeed. If one fails, it throws a
 * NullPointerException naming the first absent id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivityPostpaidOobUsageDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final CardView itemCardview;

  /**
   * Uses IncludeToolbarOobBinding rather than the back-button toolbar binding, so its fields
   * follow that included layout.
   */
  @NonNull
  public final IncludeToolbarOobBinding layoutToolbar;

  /**
   * Only the RecyclerView is bound here; its adapter and layout manager must be set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerviewUsage;

  public ActivityPostpaidOobUsageDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull CardView itemCardview,
      @NonNull IncludeToolbarOobBinding layoutToolbar, @NonNull RecyclerView recyclerviewUsage) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.itemCardview = itemCardview;
    this.layoutToolbar = layoutToolbar;
    this.recyclerviewUsage = recyclerviewUsage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostpaidOobUsageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostpaidOobUsageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation; the view is attached by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_postpaid_oob_usage_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostpaidOobUsageDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.item_cardview;
      CardView itemCardview = ViewBindings.findChildViewById(rootView, id);
      if (itemCardview == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Found as a plain View because the included layout defines its own root type; it is wrapped
      // in the binding on the next line.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // This runs before recyclerview_usage is checked, so an absent list still causes a
      // NullPointerException after the toolbar has been bound.
      IncludeToolbarOobBinding binding_layoutToolbar = IncludeToolbarOobBinding.bind(layoutToolbar);

      id = R.id.recyclerview_usage;
      RecyclerView recyclerviewUsage = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewUsage == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type raises ClassCastException
      // here.
      return new ActivityPostpaidOobUsageDetailsBinding((RelativeLayout) rootView, framelayout,
          itemCardview, binding_layoutToolbar, recyclerviewUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
