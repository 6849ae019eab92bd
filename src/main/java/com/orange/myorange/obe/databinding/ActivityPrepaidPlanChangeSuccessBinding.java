/*
 * Wraps the views of the activity_prepaid_plan_change_success layout in one object, so callers
 * reach them as typed final fields instead of repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each required child by ID in a fixed order,
 * turns the top include into its own nested binding, and then constructs the instance. A missing
 * child stops binding with a NullPointerException. The constructor sets every field once, and none
 * of them change afterwards.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ActivityPrepaidPlanChangeSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSuccess;

  /**
   * Nested binding built from the view with ID layout_top, kept instead of the raw View.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding layoutTop;

  @NonNull
  public final MMTextView txtGotoDashboard;

  @NonNull
  public final MMTextView txtSubTitle;

  @NonNull
  public final MMTextView txtTitle;

  public ActivityPrepaidPlanChangeSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSuccess, @NonNull IncludeToolbarWithBackBinding layoutTop,
      @NonNull MMTextView txtGotoDashboard, @NonNull MMTextView txtSubTitle,
      @NonNull MMTextView txtTitle) {
    this.rootView = rootView;
    this.imgSuccess = imgSuccess;
    this.layoutTop = layoutTop;
    this.txtGotoDashboard = txtGotoDashboard;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrepaidPlanChangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidPlanChangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so the view that is attached is the same root that bind receives, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_prepaid_plan_change_success, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepaidPlanChangeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor to the error code below. id
    // always holds the ID of the lookup that failed. For example, if imgSuccess is found but
    // layout_top is not, id is R.id.layout_top when the break runs.
    missingId: {
      id = R.id.imgSuccess;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      IncludeToolbarWithBackBinding binding_layoutTop = IncludeToolbarWithBackBinding.bind(layoutTop);

      id = R.id.txt_goto_dashboard;
      MMTextView txtGotoDashboard = ViewBindings.findChildViewById(rootView, id);
      if (txtGotoDashboard == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      MMTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MMTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new ActivityPrepaidPlanChangeSuccessBinding((RelativeLayout) rootView, imgSuccess,
          binding_layoutTop, txtGotoDashboard, txtSubTitle, txtTitle);
    }
    // Converts the numeric ID to its package:type/entry resource name, so the message identifies
    // the missing view, for example ending in id/txtSubTitle when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
