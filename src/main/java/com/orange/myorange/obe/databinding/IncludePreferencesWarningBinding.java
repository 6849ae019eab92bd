/*
 * Binds the include_preferences_warning layout to typed fields: the RelativeLayout root, kept
 * again as layoutPreferenceWarning, and the ImageView imageview_error. inflate creates the tree
 * and calls bind. bind can also be called on a tree inflated elsewhere.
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

public final class IncludePreferencesWarningBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewError;

  /**
   * Not a looked-up child: bind assigns the cast root here, so this field and rootView are one
   * object.
   */
  @NonNull
  public final RelativeLayout layoutPreferenceWarning;

  public IncludePreferencesWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewError, @NonNull RelativeLayout layoutPreferenceWarning) {
    this.rootView = rootView;
    this.imageviewError = imageviewError;
    this.layoutPreferenceWarning = layoutPreferenceWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePreferencesWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached, and the layout_ attributes on its root
    // are not applied until the caller gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePreferencesWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_preferences_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePreferencesWarningBinding bind(@NonNull View rootView) {
    // A missing imageview_error ends bind here, with its resource name in the message, and the
    // root cast below is never reached in that case.
    ImageView imageviewError = ViewBindings.findChildViewById(rootView, R.id.imageview_error);
    if (imageviewError == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageview_error)));
    }

    RelativeLayout layoutPreferenceWarning = (RelativeLayout) rootView;

    return new IncludePreferencesWarningBinding((RelativeLayout) rootView, imageviewError,
        layoutPreferenceWarning);
  }
}
