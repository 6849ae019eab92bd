/*
 * Binds the fragment_reload_alternate layout, whose LinearLayout root holds two required included
 * layouts. inflate creates the tree and calls bind. bind finds each include by id, wraps it in its
 * own binding, and then stores both together with the root.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentReloadAlternateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeReloadLayoutBinding layoutReload;

  /**
   * Included toolbar found under the id toolbar, unlike the other bindings here that use
   * included_toolbar, though it is bound by the same IncludeToolbarTitleBinding.
   */
  @NonNull
  public final IncludeToolbarTitleBinding toolbar;

  public FragmentReloadAlternateBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeReloadLayoutBinding layoutReload,
      @NonNull IncludeToolbarTitleBinding toolbar) {
    this.rootView = rootView;
    this.layoutReload = layoutReload;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReloadAlternateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReloadAlternateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the new root; attaching to a non-null parent happens next
    // when requested.
    View root = inflater.inflate(R.layout.fragment_reload_alternate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReloadAlternateBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a missing include breaks out with it set; layout_reload
    // is checked first, then toolbar.
    missingId: {
      id = R.id.layout_reload;
      View layoutReload = ViewBindings.findChildViewById(rootView, id);
      if (layoutReload == null) {
        break missingId;
      }
      IncludeReloadLayoutBinding binding_layoutReload = IncludeReloadLayoutBinding.bind(layoutReload);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarTitleBinding binding_toolbar = IncludeToolbarTitleBinding.bind(toolbar);

      // The LinearLayout cast runs only after both includes are found; any other root type throws
      // ClassCastException.
      return new FragmentReloadAlternateBinding((LinearLayout) rootView, binding_layoutReload,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
