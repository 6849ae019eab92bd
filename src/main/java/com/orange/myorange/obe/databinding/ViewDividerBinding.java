/*
 * Wraps the view_divider layout, which has no child views with ids, so the binding holds just its
 * root. The inflate overloads inflate the layout and pass the root to bind, which only checks it
 * for null before wrapping it.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.orange.myorange.obe.R;

public final class ViewDividerBinding implements ViewBinding {
  /**
   * Typed as plain View, so any root element type from the layout is accepted without a cast.
   */
  @NonNull
  public final View rootView;

  public ViewDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to it just when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDividerBinding bind(@NonNull View rootView) {
// @NonNull is not enforced at runtime, so this explicit check turns a null root into an exception
// naming rootView; with no child lookups, this is the only failure bind can raise.
if (rootView == null) {
throw new NullPointerException("rootView");
}

      return new ViewDividerBinding(rootView);
  }
}
