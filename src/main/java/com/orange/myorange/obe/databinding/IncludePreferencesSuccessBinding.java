/*
 * Wraps the include_preferences_success layout. It exposes the RelativeLayout root, which is also
 * kept as layoutPreferenceSuccess, and the ImageView with id imageview_error. Both inflate
 * overloads end in bind, which throws a NullPointerException naming the id when the image view is
 * missing.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class IncludePreferencesSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewError;

  /**
   * The same view as rootView, taken from the root cast in bind.
   */
  @NonNull
  public final RelativeLayout layoutPreferenceSuccess;

  public IncludePreferencesSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewError, @NonNull RelativeLayout layoutPreferenceSuccess) {
    this.rootView = rootView;
    this.imageviewError = imageviewError;
    this.layoutPreferenceSuccess = layoutPreferenceSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePreferencesSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePreferencesSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. addView attaches the view when asked, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_preferences_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePreferencesSuccessBinding bind(@NonNull View rootView) {
    // The image check runs before the cast, so a missing imageview_error is reported as a
    // NullPointerException even when the root is also of the wrong type.
    ImageView imageviewError = ViewBindings.findChildViewById(rootView, R.id.imageview_error);
    if (imageviewError == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageview_error)));
    }

    RelativeLayout layoutPreferenceSuccess = (RelativeLayout) rootView;

    return new IncludePreferencesSuccessBinding((RelativeLayout) rootView, imageviewError,
        layoutPreferenceSuccess);
  }
}
