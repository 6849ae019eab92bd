/*
 * Binds the listitem_home_top_margin layout, whose root is a single Space view with no children to
 * look up. inflate creates it, and bind wraps it after a null check.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.orange.myorange.obe.R;

public final class ListitemHomeTopMarginBinding implements ViewBinding {
  @NonNull
  public final Space rootView;

  public ListitemHomeTopMarginBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeTopMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeTopMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and attaches only if requested. That case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.listitem_home_top_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeTopMarginBinding bind(@NonNull View rootView) {
    // This null check is all bind verifies. A non-null root that is not a Space fails the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListitemHomeTopMarginBinding((Space) rootView);
  }
}
