/*
 * Binds fragment_add_a_product: a RelativeLayout holding an included title toolbar and a
 * RecyclerView. inflate creates the layout and passes its root to bind. bind first locates the
 * include and wraps it in its own binding, then finds the RecyclerView. If either is missing, bind
 * throws a NullPointerException naming that view.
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

public final class FragmentAddAProductBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IncludeToolbarTitleBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerview;

  public FragmentAddAProductBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentAddAProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false; a non-null parent only provides layout parameters, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.fragment_add_a_product, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_top;
      // The include is fetched as a plain View, because the field stores the nested
      // IncludeToolbarTitleBinding rather than the view.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // The nested binding is built before the RecyclerView lookup, so it runs even when the
      // RecyclerView later turns out to be missing.
      IncludeToolbarTitleBinding binding_layoutTop = IncludeToolbarTitleBinding.bind(layoutTop);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; another root type throws a ClassCastException.
      return new FragmentAddAProductBinding((RelativeLayout) rootView, binding_layoutTop,
          recyclerview);
    }
    // id is R.id.layout_top or R.id.recyclerview, depending on which lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
