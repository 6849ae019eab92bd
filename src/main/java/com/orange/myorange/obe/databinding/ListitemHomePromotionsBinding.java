/*
 * Binds the listitem_home_promotions layout, whose RelativeLayout root must contain a parallax
 * image, an image frame and a custom view pager. inflate creates the tree and passes it to bind.
 * bind resolves the three children in order and throws a NullPointerException naming the first
 * absent id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.home.ui.views.CustomViewPager;
import com.orange.home.ui.views.ParallaxImageView;
import com.orange.myorange.obe.R;

public final class ListitemHomePromotionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ParallaxImageView imageview;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final CustomViewPager pager;

  public ListitemHomePromotionsBinding(@NonNull RelativeLayout rootView,
      @NonNull ParallaxImageView imageview, @NonNull FrameLayout layoutImage,
      @NonNull CustomViewPager pager) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.layoutImage = layoutImage;
    this.pager = pager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomePromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomePromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies LayoutParams. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.listitem_home_promotions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomePromotionsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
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

      // Checked last, so a layout missing both layout_image and pager reports layout_image.
      id = R.id.pager;
      CustomViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root cast follows all three lookups. A root that is not a RelativeLayout fails with
      // ClassCastException.
      return new ListitemHomePromotionsBinding((RelativeLayout) rootView, imageview, layoutImage,
          pager);
    }
    // Turns the failed id into a package:id/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
