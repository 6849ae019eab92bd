/*
 * Inflates the listitem_home_loyalty layout, or wraps an existing view from it, and keeps typed
 * references to its PercentRelativeLayout root and three descendants. Both inflate paths end in
 * bind, which resolves each required id in order and throws with the first one not found.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.home.ui.views.ParallaxImageView;
import com.orange.myorange.obe.R;

public final class ListitemHomeLoyaltyBinding implements ViewBinding {
  /**
   * Also passed in as layoutBackground, so both fields refer to the same root view.
   */
  public final PercentRelativeLayout rootView;

  @NonNull
  public final ParallaxImageView imageview;

  @NonNull
  public final PercentRelativeLayout layoutBackground;

  @NonNull
  public final TextView textviewLoyaltyDescription;

  @NonNull
  public final TextView textviewLoyaltyTitle;

  public ListitemHomeLoyaltyBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ParallaxImageView imageview, @NonNull PercentRelativeLayout layoutBackground,
      @NonNull TextView textviewLoyaltyDescription, @NonNull TextView textviewLoyaltyTitle) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.layoutBackground = layoutBackground;
    this.textviewLoyaltyDescription = textviewLoyaltyDescription;
    this.textviewLoyaltyTitle = textviewLoyaltyTitle;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps the parent's layout parameters on
    // the root while returning the root itself. Parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.listitem_home_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeLoyaltyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview;
      // The lookup result is cast to the declared type, so a view with this id but of another
      // class throws ClassCastException instead of taking the break.
      ParallaxImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, because the id search covers only descendants
      // of rootView.
      PercentRelativeLayout layoutBackground = (PercentRelativeLayout) rootView;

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

      return new ListitemHomeLoyaltyBinding((PercentRelativeLayout) rootView, imageview,
          layoutBackground, textviewLoyaltyDescription, textviewLoyaltyTitle);
    }
    // id still holds the last id tried. For example, when only the title view is absent, the
    // message names R.id.textview_loyalty_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
