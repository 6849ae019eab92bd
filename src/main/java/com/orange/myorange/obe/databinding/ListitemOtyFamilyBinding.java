/*
 * Wraps the listitem_oty_family layout in an object whose final fields hold its root and two
 * nested bindings, so callers reach those views without doing their own id lookups. Both inflate
 * methods create the view tree and pass it to bind, which is also the entry point for a root
 * inflated elsewhere. bind finds each child by id and hands it to that nested binding's own bind
 * before building the instance. The first id it cannot find ends the call with a
 * NullPointerException naming that resource.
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

public final class ListitemOtyFamilyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemOtyFamilyBinding layoutContent;

  @NonNull
  public final IncludeErrorLayoutBinding layoutNoconnectionError;

  public ListitemOtyFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull ItemOtyFamilyBinding layoutContent,
      @NonNull IncludeErrorLayoutBinding layoutNoconnectionError) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutNoconnectionError = layoutNoconnectionError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOtyFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOtyFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params suited to it.
    // Attaching is left to addView below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_oty_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOtyFamilyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      View layoutContent = ViewBindings.findChildViewById(rootView, R.id.layoutContent);
      if (layoutContent == null) {
        id = R.id.layoutContent;
        break missingId;
      }
      ItemOtyFamilyBinding binding_layoutContent = ItemOtyFamilyBinding.bind(layoutContent);

      // Ids are checked in order, so a layout missing both children is reported as missing
      // layoutContent.
      View layoutNoconnectionError = ViewBindings.findChildViewById(rootView, R.id.layout_noconnection_error);
      if (layoutNoconnectionError == null) {
        id = R.id.layout_noconnection_error;
        break missingId;
      }
      IncludeErrorLayoutBinding binding_layoutNoconnectionError = IncludeErrorLayoutBinding.bind(layoutNoconnectionError);

      return new ListitemOtyFamilyBinding((LinearLayout) rootView, binding_layoutContent,
          binding_layoutNoconnectionError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
