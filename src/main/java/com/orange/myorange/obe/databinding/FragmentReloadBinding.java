/*
 * Binds the fragment_reload layout, exposing its ExpandableListView and its LinearLayout root.
 * inflate builds the tree and hands its root to bind, which requires only the list by id and
 * reuses the root itself for the main layout field.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentReloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExpandableListView reloadExplist;

  /**
   * Holds the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout reloadMainLayout;

  public FragmentReloadBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView reloadExplist, @NonNull LinearLayout reloadMainLayout) {
    this.rootView = rootView;
    this.reloadExplist = reloadExplist;
    this.reloadMainLayout = reloadMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the new root as the result; a parent, if given, only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReloadBinding bind(@NonNull View rootView) {
    int id;
    // Only reload_explist is looked up, so it is the only id the error path can report.
    missingId: {
      id = R.id.reload_explist;
      ExpandableListView reloadExplist = ViewBindings.findChildViewById(rootView, id);
      if (reloadExplist == null) {
        break missingId;
      }

      // The root layout doubles as the main layout
      LinearLayout reloadMainLayout = (LinearLayout) rootView;

      // The root and the main layout argument are the same cast view, so a root that is not a
      // LinearLayout throws ClassCastException before the constructor runs.
      return new FragmentReloadBinding((LinearLayout) rootView, reloadExplist, reloadMainLayout);
    }
    // Reached only when reload_explist is absent; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
