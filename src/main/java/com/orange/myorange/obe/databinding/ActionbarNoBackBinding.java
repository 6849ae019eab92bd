/*
 * View binding for actionbar_no_back. inflate creates the layout detached and adds it to the
 * parent if asked; bind only wraps the root, since no child views are looked up.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.orange.myorange.obe.R;

/**
 * Binding for actionbar_no_back, whose layout is a bare RelativeLayout with no children to look up.
 */
public final class ActionbarNoBackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActionbarNoBackBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarNoBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionbarNoBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent manually below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.actionbar_no_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionbarNoBackBinding bind(@NonNull View rootView) {
    // Explicit check, so a null root fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ActionbarNoBackBinding((RelativeLayout) rootView);
  }
}
