/*
 * Gives typed access to the views of the fragment_helpsupport layout. inflate builds the view tree
 * from that resource and passes its top view to bind. bind looks up each required child by id and
 * either returns a binding holding them in final fields or throws naming the missing one. The
 * toolbar field holds the include's binding object built from the found view, and getRoot returns
 * the top RelativeLayout for the caller to display.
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

public final class FragmentHelpsupportBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewHelpSupport;

  @NonNull
  public final IncludeToolbarTitleBinding toolbar;

  public FragmentHelpsupportBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerviewHelpSupport, @NonNull IncludeToolbarTitleBinding toolbar) {
    this.rootView = rootView;
    this.recyclerviewHelpSupport = recyclerviewHelpSupport;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpsupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpsupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params suited to it.
    // Attaching happens separately below, so a caller passing attachToParent true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_helpsupport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpsupportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.recyclerview_help_support;
      RecyclerView recyclerviewHelpSupport = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHelpSupport == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The lookup yields a plain View, which is wrapped in the include's binding class. The null
      // check before it means that bind is never handed null.
      IncludeToolbarTitleBinding binding_toolbar = IncludeToolbarTitleBinding.bind(toolbar);

      return new FragmentHelpsupportBinding((RelativeLayout) rootView, recyclerviewHelpSupport,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
