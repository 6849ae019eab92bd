/*
 * Wraps the listitem_security_status layout, exposing its root RelativeLayout, two ImageViews, an
 * inner RelativeLayout and two TextViews as typed final fields. inflate builds the tree and
 * optionally attaches it to a parent, then hands the root to bind. bind resolves each child once,
 * so later access through the fields costs no lookups, and it throws if any required child is
 * absent.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ListitemSecurityStatusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final ImageView ivPlan;

  /**
   * A RelativeLayout nested somewhere below the root; it is found by id, not taken from the root
   * itself.
   */
  @NonNull
  public final RelativeLayout rlPlan;

  @NonNull
  public final TextView tvPlanDesc;

  @NonNull
  public final TextView tvPlanName;

  public ListitemSecurityStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull ImageView ivPlan, @NonNull RelativeLayout rlPlan,
      @NonNull TextView tvPlanDesc, @NonNull TextView tvPlanName) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.ivPlan = ivPlan;
    this.rlPlan = rlPlan;
    this.tvPlanDesc = tvPlanDesc;
    this.tvPlanName = tvPlanName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSecurityStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves, for example when a list
    // adapter returns it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSecurityStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind always receives the layout's own root, whether or
    // not it is attached afterwards.
    View root = inflater.inflate(R.layout.listitem_security_status, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSecurityStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Five ids are checked in sequence, and the first null stops the chain. A layout missing
      // only tv_plan_name passes the first four checks and then reports that id.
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

      id = R.id.rlPlan;
      RelativeLayout rlPlan = ViewBindings.findChildViewById(rootView, id);
      if (rlPlan == null) {
        break missingId;
      }

      id = R.id.tv_plan_desc;
      TextView tvPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDesc == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; another root type would throw ClassCastException,
      // not the missing-view error.
      return new ListitemSecurityStatusBinding((RelativeLayout) rootView, ivIndicator, ivPlan,
          rlPlan, tvPlanDesc, tvPlanName);
    }
    // The message is built from the resource name of whichever id was assigned last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
