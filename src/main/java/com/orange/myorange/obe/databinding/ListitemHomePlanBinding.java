/*
 * Binds the listitem_home_plan layout, whose RelativeLayout root must hold eight child views: two
 * image views, three frame or relative layouts and three text views. inflate builds the tree, and
 * bind resolves each child by id in a fixed order. On success, bind returns an object exposing
 * every view as a final field. Otherwise it throws a NullPointerException that names the first id
 * not found.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ListitemHomePlanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final RelativeLayout layoutPlanText;

  @NonNull
  public final FrameLayout layoutUsageSelector;

  @NonNull
  public final TextView textviewNumber;

  @NonNull
  public final TextView textviewPlan;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Stores the nine references without checks. bind calls this constructor only once every lookup
   * has succeeded.
   */
  public ListitemHomePlanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageview,
      @NonNull ImageView imageviewArrow, @NonNull FrameLayout layoutImage,
      @NonNull RelativeLayout layoutPlanText, @NonNull FrameLayout layoutUsageSelector,
      @NonNull TextView textviewNumber, @NonNull TextView textviewPlan,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.imageviewArrow = imageviewArrow;
    this.layoutImage = layoutImage;
    this.layoutPlanText = layoutPlanText;
    this.layoutUsageSelector = layoutUsageSelector;
    this.textviewNumber = textviewNumber;
    this.textviewPlan = textviewPlan;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only shapes LayoutParams. Attaching is a
    // separate step.
    View root = inflater.inflate(R.layout.listitem_home_plan, parent, false);
    // A true attachToParent requires a non-null parent; a null one throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomePlanBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The eight checks run top to bottom. If only layout_usage_selector and textview_title are
      // absent, the message names layout_usage_selector, the fifth check, and the remaining
      // lookups never run.
      id = R.id.imageview;
      // The result type is inferred from the variable. A view with this id that is not an
      // ImageView fails the assignment with ClassCastException rather than being reported missing.
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      id = R.id.layout_image;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_plan_text;
      RelativeLayout layoutPlanText = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanText == null) {
        break missingId;
      }

      id = R.id.layout_usage_selector;
      FrameLayout layoutUsageSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageSelector == null) {
        break missingId;
      }

      id = R.id.textview_number;
      TextView textviewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewNumber == null) {
        break missingId;
      }

      id = R.id.textview_plan;
      TextView textviewPlan = ViewBindings.findChildViewById(rootView, id);
      if (textviewPlan == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A root that is not a RelativeLayout throws
      // ClassCastException.
      return new ListitemHomePlanBinding((RelativeLayout) rootView, imageview, imageviewArrow,
          layoutImage, layoutPlanText, layoutUsageSelector, textviewNumber, textviewPlan,
          textviewTitle);
    }
    // id still holds the failed lookup, and getResourceName renders it as package:id/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
