/*
 * Binds the listitem_menu layout, whose root is a FrameLayout holding a TextView and a plain View.
 * inflate creates the tree, bind finds both children by id, and the constructor keeps them in
 * final fields next to the root.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ListitemMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textviewMenuItem;

  /**
   * Typed only as View, so callers get no widget-specific methods on it. The layout may use any
   * view class for this id.
   */
  @NonNull
  public final View viewMenuSelectionIndicator;

  public ListitemMenuBinding(@NonNull FrameLayout rootView, @NonNull TextView textviewMenuItem,
      @NonNull View viewMenuSelectionIndicator) {
    this.rootView = rootView;
    this.textviewMenuItem = textviewMenuItem;
    this.viewMenuSelectionIndicator = viewMenuSelectionIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only gives layout params. The root is added to it by hand so that bind
    // receives the FrameLayout itself, not the parent.
    View root = inflater.inflate(R.layout.listitem_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemMenuBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing.
    // textview_menu_item is checked first.
    missingId: {
      id = R.id.textview_menu_item;
      TextView textviewMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (textviewMenuItem == null) {
        break missingId;
      }

      id = R.id.view_menu_selection_indicator;
      View viewMenuSelectionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuSelectionIndicator == null) {
        break missingId;
      }

      // This cast holds only if the layout root is a FrameLayout; otherwise ClassCastException is
      // thrown here.
      return new ListitemMenuBinding((FrameLayout) rootView, textviewMenuItem,
          viewMenuSelectionIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
