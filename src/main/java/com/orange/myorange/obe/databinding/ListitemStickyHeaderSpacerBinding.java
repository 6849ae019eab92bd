/*
 * Wraps the listitem_sticky_header_spacer layout, whose root is the view itself: a Space with no
 * bound children. inflate builds the view and optionally attaches it, then bind casts the root and
 * wraps it.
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

public final class ListitemStickyHeaderSpacerBinding implements ViewBinding {
  @NonNull
  public final Space rootView;

  public ListitemStickyHeaderSpacerBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemStickyHeaderSpacerBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attach, so the caller places the spacer later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemStickyHeaderSpacerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the Space, not the parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.listitem_sticky_header_spacer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemStickyHeaderSpacerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check reports a null
    // argument with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made, so bind succeeds for any Space. A root of another type throws
    // ClassCastException.
    return new ListitemStickyHeaderSpacerBinding((Space) rootView);
  }
}
