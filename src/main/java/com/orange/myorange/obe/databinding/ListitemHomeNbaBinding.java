/*
 * Wraps an inflated listitem_home_nba layout in an object that holds typed references to its root
 * and four required child views. inflate builds the view tree and passes it to bind. bind finds
 * each child by id and then either builds the binding or throws, naming the first id it could not
 * find. Callers then use the public fields instead of looking views up again.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.home.ui.views.ParallaxImageView;
import com.orange.myorange.obe.R;

public final class ListitemHomeNbaBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final ParallaxImageView imageview;

  @NonNull
  public final FrameLayout layoutCardSelector;

  @NonNull
  public final RelativeLayout nbaMain;

  @NonNull
  public final RelativeLayout rlWebView;

  /**
   * Stores the references without checking them. bind confirms that each one was found before it
   * calls this constructor.
   */
  public ListitemHomeNbaBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ParallaxImageView imageview, @NonNull FrameLayout layoutCardSelector,
      @NonNull RelativeLayout nbaMain, @NonNull RelativeLayout rlWebView) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.layoutCardSelector = layoutCardSelector;
    this.nbaMain = nbaMain;
    this.rlWebView = rlWebView;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeNbaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeNbaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done separately below.
    View root = inflater.inflate(R.layout.listitem_home_nba, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeNbaBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imageview;
      ParallaxImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.layout_card_selector;
      FrameLayout layoutCardSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardSelector == null) {
        break missingId;
      }

      id = R.id.nbaMain;
      RelativeLayout nbaMain = ViewBindings.findChildViewById(rootView, id);
      if (nbaMain == null) {
        break missingId;
      }

      id = R.id.rlWebView;
      RelativeLayout rlWebView = ViewBindings.findChildViewById(rootView, id);
      if (rlWebView == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a
      // PercentRelativeLayout fails here with ClassCastException.
      return new ListitemHomeNbaBinding((PercentRelativeLayout) rootView, imageview,
          layoutCardSelector, nbaMain, rlWebView);
    }
    // id still holds the lookup that failed. For example, if imageview and layout_card_selector
    // were found, id is R.id.nbaMain. getResourceName turns it into a readable package:id/name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
