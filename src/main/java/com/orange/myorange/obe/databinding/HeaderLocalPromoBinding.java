/*
 * Wraps header_local_promo in a holder for its RelativeLayout root and one header text view.
 * inflate creates the tree, and bind either finds that text view under the root or throws a
 * NullPointerException carrying the id's resource name.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class HeaderLocalPromoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MMTextView txtHeaderName;

  public HeaderLocalPromoBinding(@NonNull RelativeLayout rootView,
      @NonNull MMTextView txtHeaderName) {
    this.rootView = rootView;
    this.txtHeaderName = txtHeaderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLocalPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent-less overload delegates here with null and false, so it returns a detached root.
   * When attachToParent is true the caller must pass a parent, because the view is added to it
   * after inflating.
   */
  @NonNull
  public static HeaderLocalPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_local_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLocalPromoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtHeaderName;
      MMTextView txtHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderName == null) {
        break missingId;
      }

      // Reached only when the lookup succeeds; the root must be a RelativeLayout for the cast to
      // hold.
      return new HeaderLocalPromoBinding((RelativeLayout) rootView, txtHeaderName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
