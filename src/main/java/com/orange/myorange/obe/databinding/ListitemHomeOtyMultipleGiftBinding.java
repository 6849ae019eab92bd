/*
 * Binds the listitem_home_oty_multiple_gift layout: one parallax image and two loyalty text views
 * found by id, plus a background field that reuses the root. inflate creates the tree and hands it
 * to bind. bind either returns the full binding or throws a NullPointerException naming the first
 * absent id.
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

public final class ListitemHomeOtyMultipleGiftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ParallaxImageView imageview;

  /**
   * Refers to the same object as rootView, so any change made through either field affects one
   * view.
   */
  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final TextView textviewLoyaltyDescription;

  @NonNull
  public final TextView textviewLoyaltyTitle;

  public ListitemHomeOtyMultipleGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ParallaxImageView imageview, @NonNull RelativeLayout layoutBackground,
      @NonNull TextView textviewLoyaltyDescription, @NonNull TextView textviewLoyaltyTitle) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.layoutBackground = layoutBackground;
    this.textviewLoyaltyDescription = textviewLoyaltyDescription;
    this.textviewLoyaltyTitle = textviewLoyaltyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeOtyMultipleGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeOtyMultipleGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies LayoutParams. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.listitem_home_oty_multiple_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeOtyMultipleGiftBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imageview;
      ParallaxImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // The background layout is the root view itself.
      RelativeLayout layoutBackground = (RelativeLayout) rootView;

      // Because layoutBackground is taken from the root without a lookup, only imageview and the
      // two text views can ever be reported missing.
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

      // rootView is cast both here and for layoutBackground. A root of any other type than
      // RelativeLayout fails with ClassCastException before a binding exists.
      return new ListitemHomeOtyMultipleGiftBinding((RelativeLayout) rootView, imageview,
          layoutBackground, textviewLoyaltyDescription, textviewLoyaltyTitle);
    }
    // id holds the last lookup attempted. For example, if imageview and the description were
    // found, the message names textview_loyalty_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
