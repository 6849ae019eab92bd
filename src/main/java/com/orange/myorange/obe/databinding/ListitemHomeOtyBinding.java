/*
 * Binds the listitem_home_oty layout, whose RelativeLayout root must contain six child views: two
 * parallax images, two background layouts and two loyalty text views. inflate creates the tree and
 * bind resolves every child by id in a fixed order. When a child is absent, bind throws a
 * NullPointerException that names the first absent id. The resulting object exposes each view as a
 * final field.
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

public final class ListitemHomeOtyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ParallaxImageView imageview;

  @NonNull
  public final ParallaxImageView imageview1;

  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final RelativeLayout layoutBackgroundDrawable;

  @NonNull
  public final TextView textviewLoyaltyDescription;

  @NonNull
  public final TextView textviewLoyaltyTitle;

  public ListitemHomeOtyBinding(@NonNull RelativeLayout rootView,
      @NonNull ParallaxImageView imageview, @NonNull ParallaxImageView imageview1,
      @NonNull RelativeLayout layoutBackground, @NonNull RelativeLayout layoutBackgroundDrawable,
      @NonNull TextView textviewLoyaltyDescription, @NonNull TextView textviewLoyaltyTitle) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.imageview1 = imageview1;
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
  public static ListitemHomeOtyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams. Use the
    // three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeOtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent shape the LayoutParams. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.listitem_home_oty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeOtyBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The order of these lookups decides which id the error reports. If both imageview1 and
      // textview_loyalty_title are absent, the message names imageview1, because its check runs
      // first.
      id = R.id.imageview;
      // findChildViewById returns null when rootView is not a ViewGroup. Otherwise it searches
      // inside each direct child, so rootView's own id never matches.
      ParallaxImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ParallaxImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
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

      // The root cast runs only after all six children are found. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new ListitemHomeOtyBinding((RelativeLayout) rootView, imageview, imageview1,
          layoutBackground, layoutBackgroundDrawable, textviewLoyaltyDescription,
          textviewLoyaltyTitle);
    }
    // Converts the failed id into its resource name, such as package:id/imageview1, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
