/*
 * Binds the listitem_home_oty_wow_event layout, whose RelativeLayout root must hold one parallax
 * image, two background layouts and two loyalty text views. inflate creates the tree and passes it
 * to bind. bind looks the children up in a fixed order and throws a NullPointerException naming
 * the first absent id. On success, each view is available as a final field, so callers avoid
 * repeated lookups.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.home.ui.views.ParallaxImageView;
import com.orange.myorange.obe.R;

public final class ListitemHomeOtyWowEventBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ParallaxImageView imageview;

  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final RelativeLayout layoutBackgroundDrawable;

  @NonNull
  public final TextView textviewLoyaltyDescription;

  @NonNull
  public final TextView textviewLoyaltyTitle;

  /**
   * Stores references unchecked. Non-null values are only guaranteed when the binding comes from
   * bind.
   */
  public ListitemHomeOtyWowEventBinding(@NonNull RelativeLayout rootView,
      @NonNull ParallaxImageView imageview, @NonNull RelativeLayout layoutBackground,
      @NonNull RelativeLayout layoutBackgroundDrawable,
      @NonNull TextView textviewLoyaltyDescription, @NonNull TextView textviewLoyaltyTitle) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.layoutBackground = layoutBackground;
    this.layoutBackgroundDrawable = layoutBackgroundDrawable;
    this.textviewLoyaltyDescription = textviewLoyaltyDescription;
    this.textviewLoyaltyTitle = textviewLoyaltyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeOtyWowEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeOtyWowEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the parent supply LayoutParams without adding
    // the view. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.listitem_home_oty_wow_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeOtyWowEventBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in declaration order. If layoutBackgroundDrawable and
      // textview_loyalty_description are both missing, the error names layoutBackgroundDrawable,
      // because it is checked first.
      id = R.id.imageview;
      // The search covers the children of rootView and their descendants, not rootView itself. A
      // non-ViewGroup root makes every lookup return null, so the first id is reported.
      ParallaxImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      RelativeLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.layoutBackgroundDrawable;
      RelativeLayout layoutBackgroundDrawable = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundDrawable == null) {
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

      // The root is cast only after all five children are found. A root that is not a
      // RelativeLayout fails with ClassCastException.
      return new ListitemHomeOtyWowEventBinding((RelativeLayout) rootView, imageview,
          layoutBackground, layoutBackgroundDrawable, textviewLoyaltyDescription,
          textviewLoyaltyTitle);
    }
    // getResourceName turns the failed id into a package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
