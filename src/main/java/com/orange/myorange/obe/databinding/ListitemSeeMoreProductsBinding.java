/*
 * Wraps the listitem_see_more_products layout, exposing its root RelativeLayout plus six typed
 * children: two ImageViews, a LinearLayout, an inner RelativeLayout and two TextViews. The
 * single-argument inflate delegates to the three-argument one, which inflates, optionally
 * attaches, and passes the root to bind. bind checks the children in a fixed order and either
 * returns a complete binding or throws on the first missing id.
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

public final class ListitemSeeMoreProductsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivPlan;

  /**
   * Found by id below the root, so callers can add or clear child views in this container
   * directly.
   */
  @NonNull
  public final LinearLayout layoutGiftContent;

  @NonNull
  public final RelativeLayout rlPlan;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlanName;

  public ListitemSeeMoreProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivPlan,
      @NonNull LinearLayout layoutGiftContent, @NonNull RelativeLayout rlPlan,
      @NonNull TextView tvNumber, @NonNull TextView tvPlanName) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.ivPlan = ivPlan;
    this.layoutGiftContent = layoutGiftContent;
    this.rlPlan = rlPlan;
    this.tvNumber = tvNumber;
    this.tvPlanName = tvPlanName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSeeMoreProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root has no parent until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSeeMoreProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so that bind receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.listitem_see_more_products, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSeeMoreProductsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Because the lookups run in sequence, the reported id is the earliest missing one. Missing
      // ivPlan and tv_number together reports iv_plan.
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

      id = R.id.rlPlan;
      RelativeLayout rlPlan = ViewBindings.findChildViewById(rootView, id);
      if (rlPlan == null) {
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

      // Reached only when all six children were found. The root must be a RelativeLayout for the
      // cast to succeed.
      return new ListitemSeeMoreProductsBinding((RelativeLayout) rootView, ivIndicator, ivPlan,
          layoutGiftContent, rlPlan, tvNumber, tvPlanName);
    }
    // id holds the failing lookup's value, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
