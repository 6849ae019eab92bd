/*
 * Binds the fragment_eshop layout: a RelativeLayout root with an included title toolbar and one
 * RecyclerView. bind requires both, wraps the toolbar include in its own binding, and throws a
 * NullPointerException naming the first missing ID. The inflate overloads inflate the layout and
 * call bind.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentEshopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Title-toolbar binding for the include with ID layout_top; its views are reached through this
   * object.
   */
  @NonNull
  public final IncludeToolbarTitleBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerview;

  public FragmentEshopBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeToolbarTitleBinding layoutTop, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the root's layout params. Attaching happens separately, so
    // the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_eshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEshopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      IncludeToolbarTitleBinding binding_layoutTop = IncludeToolbarTitleBinding.bind(layoutTop);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Both lookups succeeded. The root cast throws ClassCastException unless the layout root is
      // a RelativeLayout.
      return new FragmentEshopBinding((RelativeLayout) rootView, binding_layoutTop, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
