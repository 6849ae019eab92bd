/*
 * Binds the listitem_oty_badges layout: a LinearLayout root with an included badge section under
 * badgeContent and an included error layout under layout_noconnection_error. bind finds each
 * include, hands it to that layout's own bind, and passes the two nested bindings to the
 * constructor. The first include not found ends binding with a NullPointerException naming its id.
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

public final class ListitemOtyBadgesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the view under badgeContent. Its own fields give the badge views.
   */
  @NonNull
  public final ItemBadgesBinding badgeContent;

  @NonNull
  public final IncludeErrorLayoutBinding layoutNoconnectionError;

  public ListitemOtyBadgesBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBadgesBinding badgeContent,
      @NonNull IncludeErrorLayoutBinding layoutNoconnectionError) {
    this.rootView = rootView;
    this.badgeContent = badgeContent;
    this.layoutNoconnectionError = layoutNoconnectionError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOtyBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOtyBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the layout root. An attach, if asked for, is done
    // next and requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_oty_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOtyBadgesBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // id is set before each lookup, so a break reports whichever include was not found first.
      // badgeContent is checked before the error layout.
      id = R.id.badgeContent;
      View badgeContent = ViewBindings.findChildViewById(rootView, id);
      if (badgeContent == null) {
        break missingId;
      }
      ItemBadgesBinding binding_badgeContent = ItemBadgesBinding.bind(badgeContent);

      id = R.id.layout_noconnection_error;
      View layoutNoconnectionError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoconnectionError == null) {
        break missingId;
      }
      IncludeErrorLayoutBinding binding_layoutNoconnectionError = IncludeErrorLayoutBinding.bind(layoutNoconnectionError);

      // Reached only after both lookups and both nested binds succeed. The root cast requires the
      // layout root to be a LinearLayout.
      return new ListitemOtyBadgesBinding((LinearLayout) rootView, binding_badgeContent,
          binding_layoutNoconnectionError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
