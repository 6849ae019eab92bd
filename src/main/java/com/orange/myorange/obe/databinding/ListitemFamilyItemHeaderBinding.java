/*
 * Wraps a family header row that exposes only its LinearLayout root and has no child views to look
 * up. inflate loads R.layout.listitem_family_item_header and passes the root to bind, which only
 * checks it and casts it.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.orange.myorange.obe.R;

public final class ListitemFamilyItemHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ListitemFamilyItemHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFamilyItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFamilyItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_family_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFamilyItemHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups that can fail, this null check is the only validation. The cast below
    // still throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListitemFamilyItemHeaderBinding((LinearLayout) rootView);
  }
}
