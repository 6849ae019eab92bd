/*
 * Wraps include_home_msg_oob_rect in a holder for a ParallaxImageView, a FrameLayout and the
 * RelativeLayout root, which also fills rlOutOfBundle. inflate passes the new tree to bind, which
 * looks up the image and then the frame. bind throws a NullPointerException naming whichever
 * lookup fails first; the root field needs no lookup.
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

public final class IncludeHomeMsgOobRectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ParallaxImageView imageview;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final RelativeLayout rlOutOfBundle;

  public IncludeHomeMsgOobRectBinding(@NonNull RelativeLayout rootView,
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
  public static IncludeHomeMsgOobRectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeMsgOobRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without adopting the view; attachToParent true adds
    // the root afterwards and so requires a non-null parent.
    View root = inflater.inflate(R.layout.include_home_msg_oob_rect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeMsgOobRectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imageview is checked first, so if both children are missing the message names imageview.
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

      // Taken from the root because findChildViewById only searches beneath it; this field and
      // rootView end up as the same object.
      RelativeLayout rlOutOfBundle = (RelativeLayout) rootView;

      return new IncludeHomeMsgOobRectBinding((RelativeLayout) rootView, imageview, layoutImage,
          rlOutOfBundle);
    }
    // id still holds the lookup that failed when control arrives here through break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
