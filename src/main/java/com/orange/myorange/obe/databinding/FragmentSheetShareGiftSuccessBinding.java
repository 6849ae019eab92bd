/*
 * Binds the fragment_sheet_share_gift_success layout, a NestedScrollView root with a close
 * TextView and a title TextView. bind finds both children by id and builds the binding, throwing
 * with the name of the first missing id otherwise; the inflate methods only create the view tree
 * and then call bind.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentSheetShareGiftSuccessBinding implements ViewBinding {
  /**
   * Root of the layout as cast in bind; any other root class fails there with ClassCastException.
   */
  public final NestedScrollView rootView;

  @NonNull
  public final TextView textviewClose;

  @NonNull
  public final TextView textviewGiftDetailTitle;

  /**
   * The two TextViews are positional and share a type, so swapping them in bind's call would
   * compile yet mix up close and title.
   */
  public FragmentSheetShareGiftSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView textviewClose, @NonNull TextView textviewGiftDetailTitle) {
    this.rootView = rootView;
    this.textviewClose = textviewClose;
    this.textviewGiftDetailTitle = textviewGiftDetailTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetShareGiftSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetShareGiftSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; it is attached below, and a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sheet_share_gift_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetShareGiftSuccessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.textview_close;
      TextView textviewClose = ViewBindings.findChildViewById(rootView, id);
      if (textviewClose == null) {
        break missingId;
      }

      id = R.id.textview_gift_detail_title;
      TextView textviewGiftDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftDetailTitle == null) {
        break missingId;
      }

      return new FragmentSheetShareGiftSuccessBinding((NestedScrollView) rootView, textviewClose,
          textviewGiftDetailTitle);
    }
    // If textview_close is absent the second lookup never runs, and the message names
    // package:id/textview_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
