/*
 * Wraps the usage header layout, whose root must be a FrameLayout holding one date TextView.
 * Either inflate overload builds the view tree and hands its root to bind, which finds the date
 * view or fails with an exception naming the missing id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ViewUsageInHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textviewDate;

  public ViewUsageInHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView textviewDate) {
    this.rootView = rootView;
    this.textviewDate = textviewDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUsageInHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUsageInHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params without
    // adding the view. Attaching is done separately below, so attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.view_usage_in_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUsageInHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textview_date;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if a caller binds a root that is not a FrameLayout.
      return new ViewUsageInHeaderBinding((FrameLayout) rootView, textviewDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
