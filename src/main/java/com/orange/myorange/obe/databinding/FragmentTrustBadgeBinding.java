/*
 * Wraps the fragment_trust_badge layout in a typed holder for its root LinearLayout, a nested
 * toolbar binding and a text view. Both inflate overloads end in bind. bind looks up each required
 * child by id and builds the nested toolbar binding from the view it finds. It then returns a
 * populated instance, or throws naming the first id it could not find.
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
import com.orange.utils.MMTextView;

public final class FragmentTrustBadgeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarWithCloseContactBinding toolbar;

  @NonNull
  public final MMTextView txtNoData;

  public FragmentTrustBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarWithCloseContactBinding toolbar, @NonNull MMTextView txtNoData) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrustBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrustBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the parent can supply layout parameters while
    // the returned view is still the layout root. Attaching is done by hand, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trust_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrustBadgeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so when the block is left by break it names the
    // missing view. For example, if the toolbar is found but txtNoData is not, the message names
    // txtNoData.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar != null) {
        // The nested binding is built before txtNoData is checked, so a fault inside the toolbar
        // layout surfaces from its own bind first.
        IncludeToolbarWithCloseContactBinding binding_toolbar = IncludeToolbarWithCloseContactBinding.bind(toolbar);
        id = R.id.txtNoData;
        MMTextView txtNoData = ViewBindings.findChildViewById(rootView, id);
        if (txtNoData != null) {
          // The cast assumes the layout root is a LinearLayout; any other root type fails here
          // with a ClassCastException.
          return new FragmentTrustBadgeBinding((LinearLayout) rootView, binding_toolbar, txtNoData);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
