/*
 * Wraps the listitem_oty_loyalty layout: a LinearLayout root and one child, found by the id
 * layoutContent, whose views are bound in turn by ItemListOtyBinding. Whether the tree comes from
 * an inflate method or from the caller, bind performs the lookup. It either returns a complete
 * instance or throws a NullPointerException naming the missing id.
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

public final class ListitemOtyLoyaltyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemListOtyBinding layoutContent;

  public ListitemOtyLoyaltyBinding(@NonNull LinearLayout rootView,
      @NonNull ItemListOtyBinding layoutContent) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOtyLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOtyLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false yields layout params from the parent without adding
    // the root. addView below then does the attaching, so parent must be set whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_oty_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOtyLoyaltyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      View layoutContent = ViewBindings.findChildViewById(rootView, R.id.layoutContent);
      if (layoutContent == null) {
        id = R.id.layoutContent;
        break missingId;
      }
      // The nested binding is built from the found child rather than from the root.
      ItemListOtyBinding binding_layoutContent = ItemListOtyBinding.bind(layoutContent);

      return new ListitemOtyLoyaltyBinding((LinearLayout) rootView, binding_layoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
