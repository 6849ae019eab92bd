/*
 * Holds typed references into the include_noconnection_home_usage_header layout: a divider, an
 * error ImageView and an error TextView under a RelativeLayout root. Callers get an instance from
 * inflate, which creates the tree and delegates to bind, or from bind called directly on an
 * existing root. bind resolves the three children in a fixed order, stops at the first one that is
 * absent, and throws with its resource name.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class IncludeNoconnectionHomeUsageHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View dividerLayoutError;

  @NonNull
  public final ImageView imageviewError;

  /**
   * Same object as rootView, because bind assigns both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout layoutNoconnectionError;

  @NonNull
  public final TextView textviewUsageError;

  public IncludeNoconnectionHomeUsageHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerLayoutError, @NonNull ImageView imageviewError,
      @NonNull RelativeLayout layoutNoconnectionError, @NonNull TextView textviewUsageError) {
    this.rootView = rootView;
    this.dividerLayoutError = dividerLayoutError;
    this.imageviewError = imageviewError;
    this.layoutNoconnectionError = layoutNoconnectionError;
    this.textviewUsageError = textviewUsageError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNoconnectionHomeUsageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNoconnectionHomeUsageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_noconnection_home_usage_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNoconnectionHomeUsageHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. If the divider and the text view are both
    // missing, the exception names divider_layout_error, because the break happens before
    // textview_usage_error is checked.
    missingId: {
      View dividerLayoutError = ViewBindings.findChildViewById(rootView, R.id.divider_layout_error);
      if (dividerLayoutError == null) {
        id = R.id.divider_layout_error;
        break missingId;
      }

      ImageView imageviewError = ViewBindings.findChildViewById(rootView, R.id.imageview_error);
      if (imageviewError == null) {
        id = R.id.imageview_error;
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the divider and image checks have passed.
      RelativeLayout layoutNoconnectionError = (RelativeLayout) rootView;

      TextView textviewUsageError = ViewBindings.findChildViewById(rootView, R.id.textview_usage_error);
      if (textviewUsageError == null) {
        id = R.id.textview_usage_error;
        break missingId;
      }

      return new IncludeNoconnectionHomeUsageHeaderBinding((RelativeLayout) rootView,
          dividerLayoutError, imageviewError, layoutNoconnectionError, textviewUsageError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
