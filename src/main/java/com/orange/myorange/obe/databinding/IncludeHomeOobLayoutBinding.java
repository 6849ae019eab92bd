/*
 * Binds the include_home_oob_layout view tree to typed fields: a ParallaxImageView, a FrameLayout,
 * and the RelativeLayout root, which is exposed both as rootView and as rlOutOfBundle. The inflate
 * methods build the tree and hand the root to bind. bind looks up the children in a fixed order
 * and either returns a complete binding or throws.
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

import com.orange.home.ui.views.ParallaxImageView;
import com.orange.myorange.obe.R;

public final class IncludeHomeOobLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ParallaxImageView imageview;

  @NonNull
  public final FrameLayout layoutImage;

  /**
   * Not a child lookup: bind stores the cast root here, so this is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlOutOfBundle;

  public IncludeHomeOobLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ParallaxImageView imageview, @NonNull FrameLayout layoutImage,
      @NonNull RelativeLayout rlOutOfBundle) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.layoutImage = layoutImage;
    this.rlOutOfBundle = rlOutOfBundle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeOobLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the root, so the caller
    // must supply layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeOobLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_home_oob_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeOobLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this block to the shared throw below.
    // Only the first missing view is reported, so if imageview and layout_image are both absent,
    // the message names imageview.
    missingId: {
      ParallaxImageView imageview = ViewBindings.findChildViewById(rootView, R.id.imageview);
      if (imageview == null) {
        id = R.id.imageview;
        break missingId;
      }

      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, R.id.layout_image);
      if (layoutImage == null) {
        id = R.id.layout_image;
        break missingId;
      }

      RelativeLayout rlOutOfBundle = (RelativeLayout) rootView;

      return new IncludeHomeOobLayoutBinding((RelativeLayout) rootView, imageview, layoutImage,
          rlOutOfBundle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
