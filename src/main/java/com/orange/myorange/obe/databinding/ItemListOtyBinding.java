/*
 * Gives typed access to the views of the item_list_oty layout. The inflate overloads create the
 * tree and pass its root to bind. bind finds six required children by ID, fails with the name of
 * the first one absent, and otherwise builds the binding. loyaltyMainLayout and rootView hold the
 * same view, because bind takes loyaltyMainLayout from the root by cast. Fields are final and set
 * only by the constructor.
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

public final class ItemListOtyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final LinearLayout layoutPlanText;

  @NonNull
  public final FrameLayout layoutUsageSelector;

  /**
   * Same object as rootView; bind never searches for it, so it cannot trigger the missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout loyaltyMainLayout;

  @NonNull
  public final TextView textviewLoyaltyDescription;

  @NonNull
  public final TextView textviewLoyaltyTitle;

  /**
   * Takes the views as given; bind is where their presence is checked, so building a binding
   * directly skips that check.
   */
  public ItemListOtyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageview,
      @NonNull FrameLayout layoutImage, @NonNull LinearLayout layoutPlanText,
      @NonNull FrameLayout layoutUsageSelector, @NonNull RelativeLayout loyaltyMainLayout,
      @NonNull TextView textviewLoyaltyDescription, @NonNull TextView textviewLoyaltyTitle) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.layoutImage = layoutImage;
    this.layoutPlanText = layoutPlanText;
    this.layoutUsageSelector = layoutUsageSelector;
    this.loyaltyMainLayout = loyaltyMainLayout;
    this.textviewLoyaltyDescription = textviewLoyaltyDescription;
    this.textviewLoyaltyTitle = textviewLoyaltyTitle;
  }

  /**
   * Returns rootView typed as RelativeLayout instead of View, sparing callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOtyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container, so its
    // layout size attributes are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true; the parent still lets the
    // inflater build fitting layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.item_list_oty, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOtyBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, which is what the failure message reports after a
    // break.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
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

      // This cast sits between lookups and runs only after the first four views are found; a root
      // that is not a RelativeLayout then fails with ClassCastException rather than the
      // missing-view error.
      RelativeLayout loyaltyMainLayout = (RelativeLayout) rootView;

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

      return new ItemListOtyBinding((RelativeLayout) rootView, imageview, layoutImage,
          layoutPlanText, layoutUsageSelector, loyaltyMainLayout, textviewLoyaltyDescription,
          textviewLoyaltyTitle);
    }
    // For example, with layout_usage_selector missing, the first three lookups pass, id is
    // R.id.layout_usage_selector when the break happens, and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
