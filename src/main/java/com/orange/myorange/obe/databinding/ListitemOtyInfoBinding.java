/*
 * Wraps the listitem_oty_info layout, whose RelativeLayout root holds a FrameLayout, a
 * ParallaxImageView, a LinearLayout and an MMTextView. bind is reached from both inflate methods
 * or called directly on an existing root. It looks up four children by id in a fixed order and
 * stores them with the root, and the first absent id stops it with a NullPointerException naming
 * that resource. incidentMainLayout needs no lookup because it is the root itself.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.home.ui.views.ParallaxImageView;
import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ListitemOtyInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ParallaxImageView imageview;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout incidentMainLayout;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final LinearLayout layoutPlanText;

  @NonNull
  public final MMTextView tvContent;

  public ListitemOtyInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ParallaxImageView imageview, @NonNull RelativeLayout incidentMainLayout,
      @NonNull FrameLayout layoutImage, @NonNull LinearLayout layoutPlanText,
      @NonNull MMTextView tvContent) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.incidentMainLayout = incidentMainLayout;
    this.layoutImage = layoutImage;
    this.layoutPlanText = layoutPlanText;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOtyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOtyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, and is added to parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.listitem_oty_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOtyInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ParallaxImageView imageview = ViewBindings.findChildViewById(rootView, R.id.imageview);
      if (imageview == null) {
        id = R.id.imageview;
        break missingId;
      }
      // No search is made for this field: the root view is taken as incidentMainLayout, so this
      // step can never fail and is not part of the missing-id chain.
      RelativeLayout incidentMainLayout = (RelativeLayout) rootView;

      // Example: with both layout_image and tv_content absent, the lookup leaves the block here,
      // so the message names layout_image and tv_content is never searched.
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, R.id.layout_image);
      if (layoutImage == null) {
        id = R.id.layout_image;
        break missingId;
      }

      LinearLayout layoutPlanText = ViewBindings.findChildViewById(rootView, R.id.layout_plan_text);
      if (layoutPlanText == null) {
        id = R.id.layout_plan_text;
        break missingId;
      }

      MMTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      return new ListitemOtyInfoBinding((RelativeLayout) rootView, imageview, incidentMainLayout,
          layoutImage, layoutPlanText, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
