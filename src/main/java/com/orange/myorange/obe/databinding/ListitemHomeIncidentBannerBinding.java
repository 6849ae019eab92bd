/*
 * Holds typed references to the views of listitem_home_incident_banner under a RelativeLayout
 * root: a close icon, a parallax image, containers for image, plan text and usage selector, and a
 * content text. inflate produces the view tree, and bind resolves six children by ID in a fixed
 * order. The first one that is missing ends binding with an exception that names it. The root
 * itself fills both rootView and incidentMainLayout.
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

import com.orange.home.ui.views.ParallaxImageView;
import com.orange.myorange.obe.R;

public final class ListitemHomeIncidentBannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ParallaxImageView imageview;

  /**
   * Same object as rootView: bind assigns it from the root rather than finding it by ID.
   */
  @NonNull
  public final RelativeLayout incidentMainLayout;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final LinearLayout layoutPlanText;

  @NonNull
  public final FrameLayout layoutUsageSelector;

  @NonNull
  public final TextView tvContent;

  public ListitemHomeIncidentBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewClose, @NonNull ParallaxImageView imageview,
      @NonNull RelativeLayout incidentMainLayout, @NonNull FrameLayout layoutImage,
      @NonNull LinearLayout layoutPlanText, @NonNull FrameLayout layoutUsageSelector,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.imageview = imageview;
    this.incidentMainLayout = incidentMainLayout;
    this.layoutImage = layoutImage;
    this.layoutPlanText = layoutPlanText;
    this.layoutUsageSelector = layoutUsageSelector;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeIncidentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeIncidentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and addView below does so only on request. Without it, a true
    // attachToParent would make the inflater return the parent instead of the banner root.
    View root = inflater.inflate(R.layout.listitem_home_incident_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeIncidentBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as close icon, image, image frame, plan text, usage selector, then content. If
      // both imageView_close and tv_content were missing, only imageView_close would be named.
      id = R.id.imageView_close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageview;
      ParallaxImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // Takes the root as incidentMainLayout without a search and without touching id, so this
      // step never triggers the missing-view exception. A root that is not a RelativeLayout fails
      // here with ClassCastException instead.
      RelativeLayout incidentMainLayout = (RelativeLayout) rootView;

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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ListitemHomeIncidentBannerBinding((RelativeLayout) rootView, imageViewClose,
          imageview, incidentMainLayout, layoutImage, layoutPlanText, layoutUsageSelector,
          tvContent);
    }
    // Example: with every view present except tv_content, the last check breaks with id equal to
    // R.id.tv_content, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
