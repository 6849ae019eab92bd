/*
 * Wraps the listitem_oty_family_error layout, exposing its LinearLayout root and one nested
 * binding for the layoutContent child. Inflating goes through bind, as does binding a view that
 * already exists. bind looks up that one child, delegates it to ItemOtyFamilyBinding.bind and
 * returns the new instance, or throws a NullPointerException naming the id when the child is
 * absent.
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

public final class ListitemOtyFamilyErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemOtyFamilyBinding layoutContent;

  public ListitemOtyFamilyErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ItemOtyFamilyBinding layoutContent) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOtyFamilyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOtyFamilyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_oty_family_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOtyFamilyErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Reaching the end of this block means a lookup failed. id then holds the resource whose name
    // goes into the exception message.
    missingId: {
      View layoutContent = ViewBindings.findChildViewById(rootView, R.id.layoutContent);
      if (layoutContent == null) {
        id = R.id.layoutContent;
        break missingId;
      }
      ItemOtyFamilyBinding binding_layoutContent = ItemOtyFamilyBinding.bind(layoutContent);

      return new ListitemOtyFamilyErrorBinding((LinearLayout) rootView, binding_layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
