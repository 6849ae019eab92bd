/*
 * Wraps the listitem_oty_preference layout, holding its LinearLayout root and a nested binding for
 * the child with the id layout_noconnection_error. Both inflate paths end in bind, which finds
 * that child, passes it to IncludeErrorLayoutBinding.bind and builds the instance. If the child is
 * missing, the id's resource name is put in a NullPointerException message.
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

public final class ListitemOtyPreferenceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeErrorLayoutBinding layoutNoconnectionError;

  public ListitemOtyPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeErrorLayoutBinding layoutNoconnectionError) {
    this.rootView = rootView;
    this.layoutNoconnectionError = layoutNoconnectionError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOtyPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching; the root then gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOtyPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_oty_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOtyPreferenceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      View layoutNoconnectionError = ViewBindings.findChildViewById(rootView, R.id.layout_noconnection_error);
      if (layoutNoconnectionError == null) {
        id = R.id.layout_noconnection_error;
        break missingId;
      }
      IncludeErrorLayoutBinding binding_layoutNoconnectionError = IncludeErrorLayoutBinding.bind(layoutNoconnectionError);

      return new ListitemOtyPreferenceBinding((LinearLayout) rootView, binding_layoutNoconnectionError);
    }
    // Only reached after a break, so id is always assigned here. getResourceName turns the int id
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
