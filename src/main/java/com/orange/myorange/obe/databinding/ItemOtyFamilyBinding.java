/*
 * Binds the item_oty_family layout, whose root is a RelativeLayout. Either inflate overload builds
 * the view tree and passes the root to bind. bind finds seven required children by ID in a fixed
 * order, stops at the first one absent with a NullPointerException naming it, and otherwise calls
 * the constructor. loyaltyMainLayout is the root itself, taken by cast, while rlMainLayout comes
 * from an ID lookup like the other children. Every field is final and set only in the constructor.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.home.ui.views.ParallaxImageView;
import com.orange.myorange.obe.R;

public final class ItemOtyFamilyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ParallaxImageView imageview;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final LinearLayout layoutPlanText;

  @NonNull
  public final FrameLayout layoutUsageSelector;

  /**
   * Same object as rootView: bind assigns it from the root by cast instead of an ID search, so it
   * is never reported missing.
   */
  @NonNull
  public final RelativeLayout loyaltyMainLayout;

  /**
   * Unlike loyaltyMainLayout, this is found by ID, and its absence makes bind throw.
   */
  @NonNull
  public final RelativeLayout rlMainLayout;

  @NonNull
  public final TextView textviewLoyaltyDescription;

  @NonNull
  public final TextView textviewLoyaltyTitle;

  /**
   * Assigns the given views unchecked; only bind verifies that each one exists.
   */
  public ItemOtyFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull ParallaxImageView imageview, @NonNull FrameLayout layoutImage,
      @NonNull LinearLayout layoutPlanText, @NonNull FrameLayout layoutUsageSelector,
      @NonNull RelativeLayout loyaltyMainLayout, @NonNull RelativeLayout rlMainLayout,
      @NonNull TextView textviewLoyaltyDescription, @NonNull TextView textviewLoyaltyTitle) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.layoutImage = layoutImage;
    this.layoutPlanText = layoutPlanText;
    this.layoutUsageSelector = layoutUsageSelector;
    this.loyaltyMainLayout = loyaltyMainLayout;
    this.rlMainLayout = rlMainLayout;
    this.textviewLoyaltyDescription = textviewLoyaltyDescription;
    this.textviewLoyaltyTitle = textviewLoyaltyTitle;
  }

  /**
   * Returns rootView as a RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtyFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater creates no container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtyFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; the parent is passed only so layout params can be
    // built, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_oty_family, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtyFamilyBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; after a break it holds the failed view's ID for the message.
    int id;
    missingId: {
      id = R.id.imageview;
      ParallaxImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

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

      // This cast runs only after the first four lookups pass; a root that is not a RelativeLayout
      // then throws ClassCastException instead of the missing-view error.
      RelativeLayout loyaltyMainLayout = (RelativeLayout) rootView;

      id = R.id.rlMainLayout;
      RelativeLayout rlMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlMainLayout == null) {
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

      return new ItemOtyFamilyBinding((RelativeLayout) rootView, imageview, layoutImage,
          layoutPlanText, layoutUsageSelector, loyaltyMainLayout, rlMainLayout,
          textviewLoyaltyDescription, textviewLoyaltyTitle);
    }
    // For example, if rlMainLayout is absent, the four lookups before it pass, id equals
    // R.id.rlMainLayout at the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
