/*
 * Binds the listitem_manage_product_header layout. inflate builds the view tree, then bind looks
 * up the two MMTextView children, tv_desc and tv_header, and stores them with the RelativeLayout
 * root in final fields. A missing child stops binding with a NullPointerException naming that id.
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

public final class ListitemManageProductHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The lookup result is assigned straight to MMTextView, so a view of another class under tv_desc
   * fails with ClassCastException.
   */
  @NonNull
  public final MMTextView tvDesc;

  @NonNull
  public final MMTextView tvHeader;

  public ListitemManageProductHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull MMTextView tvDesc, @NonNull MMTextView tvHeader) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemManageProductHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemManageProductHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below so that bind gets the
    // layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_manage_product_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemManageProductHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // tv_desc is checked before tv_header, so if both are absent the error names tv_desc. id is
    // assigned before each lookup so that it still holds the failing id after the break.
    missingId: {
      id = R.id.tv_desc;
      MMTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_header;
      MMTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new ListitemManageProductHeaderBinding((RelativeLayout) rootView, tvDesc, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
