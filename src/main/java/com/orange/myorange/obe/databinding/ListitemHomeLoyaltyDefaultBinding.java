/*
 * Inflates the listitem_home_loyalty_default layout, or wraps a view already built from it, and
 * exposes its RelativeLayout root and seven descendants as typed final fields. The inflate
 * overloads delegate to bind, which checks every required id in a set order. On the first id it
 * cannot find, bind throws with that id instead of returning a partial binding.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ListitemHomeLoyaltyDefaultBinding implements ViewBinding {
  /**
   * Refers to the same view as invoiceMainLayout; bind casts the root for both.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final RelativeLayout invoiceMainLayout;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final LinearLayout layoutPlanText;

  @NonNull
  public final FrameLayout layoutUsageSelector;

  @NonNull
  public final TextView textviewLoyaltyDescription;

  @NonNull
  public final TextView textviewLoyaltyTitle;

  /**
   * Arguments are positional, and several share a type, so swapping two ImageViews or two
   * TextViews would still compile but wire the wrong views.
   */
  public ListitemHomeLoyaltyDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageview, @NonNull ImageView imageviewArrow,
      @NonNull RelativeLayout invoiceMainLayout, @NonNull FrameLayout layoutImage,
      @NonNull LinearLayout layoutPlanText, @NonNull FrameLayout layoutUsageSelector,
      @NonNull TextView textviewLoyaltyDescription, @NonNull TextView textviewLoyaltyTitle) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.imageviewArrow = imageviewArrow;
    this.invoiceMainLayout = invoiceMainLayout;
    this.layoutImage = layoutImage;
    this.layoutPlanText = layoutPlanText;
    this.layoutUsageSelector = layoutUsageSelector;
    this.textviewLoyaltyDescription = textviewLoyaltyDescription;
    this.textviewLoyaltyTitle = textviewLoyaltyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeLoyaltyDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeLoyaltyDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets the parent provide layout
    // parameters while bind still receives the item root. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.listitem_home_loyalty_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeLoyaltyDefaultBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the code after the labelled block knows which id failed.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      // Not found by id, because ViewBindings.findChildViewById only searches below the root. If
      // the root is not a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout invoiceMainLayout = (RelativeLayout) rootView;

      id = R.id.layout_image;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_plan_text;
      LinearLayout layoutPlanText = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanText == null) {
        break missingId;
      }

      id = R.id.layout_usage_selector;
      FrameLayout layoutUsageSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageSelector == null) {
        break missingId;
      }

      id = R.id.textview_loyalty_description;
      TextView textviewLoyaltyDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewLoyaltyDescription == null) {
        break missingId;
      }

      id = R.id.textview_loyalty_title;
      TextView textviewLoyaltyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewLoyaltyTitle == null) {
        break missingId;
      }

      return new ListitemHomeLoyaltyDefaultBinding((RelativeLayout) rootView, imageview,
          imageviewArrow, invoiceMainLayout, layoutImage, layoutPlanText, layoutUsageSelector,
          textviewLoyaltyDescription, textviewLoyaltyTitle);
    }
    // If both layout_image and textview_loyalty_title were missing, only R.id.layout_image is
    // reported, because the first break ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
