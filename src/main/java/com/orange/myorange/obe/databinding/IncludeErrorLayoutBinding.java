/*
 * Wraps include_error_layout in a holder for a divider, an error image, a message text view and
 * the root RelativeLayout. The root is exposed twice, as rootView and as layoutNoconnectionError.
 * inflate hands the new tree to bind, which looks up the three children in order and throws a
 * NullPointerException naming the first one absent. FragmentWebviewBindingImpl builds one of these
 * from the view it finds for its error panel.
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

public final class IncludeErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as plain View, so a view of any kind with this id passes the lookup.
   */
  @NonNull
  public final View dividerLayoutError;

  @NonNull
  public final ImageView imageviewError;

  @NonNull
  public final RelativeLayout layoutNoconnectionError;

  @NonNull
  public final TextView textviewUsageError;

  public IncludeErrorLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static IncludeErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; when attachToParent is true the parent must
    // be non-null, because the root is added to it here.
    View root = inflater.inflate(R.layout.include_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider_layout_error;
      View dividerLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayoutError == null) {
        break missingId;
      }

      id = R.id.imageview_error;
      ImageView imageviewError = ViewBindings.findChildViewById(rootView, id);
      if (imageviewError == null) {
        break missingId;
      }

      // The root itself fills this field, because findChildViewById searches only below the root
      // and cannot return the root.
      RelativeLayout layoutNoconnectionError = (RelativeLayout) rootView;

      id = R.id.textview_usage_error;
      TextView textviewUsageError = ViewBindings.findChildViewById(rootView, id);
      if (textviewUsageError == null) {
        break missingId;
      }

      // rootView and layoutNoconnectionError receive the same object, so changes made through
      // either field affect one view.
      return new IncludeErrorLayoutBinding((RelativeLayout) rootView, dividerLayoutError,
          imageviewError, layoutNoconnectionError, textviewUsageError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
