/*
 * Binds the listitem_oty_archievedgifts layout: a LinearLayout root with an included archived gift
 * item and an included error layout under layout_noconnection_error. bind finds each include by
 * id, wraps it with its own binding class, and passes both to the constructor. Both sections are
 * required; if either is not found, binding fails with a NullPointerException naming its id.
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

public final class ListitemOtyArchievedgiftsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemArchivedGiftBinding layoutArchivedGift;

  /**
   * bind requires this include to exist in the tree, so it cannot be removed from the layout
   * without bind failing.
   */
  @NonNull
  public final IncludeErrorLayoutBinding layoutNoconnectionError;

  public ListitemOtyArchievedgiftsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemArchivedGiftBinding layoutArchivedGift,
      @NonNull IncludeErrorLayoutBinding layoutNoconnectionError) {
    this.rootView = rootView;
    this.layoutArchivedGift = layoutArchivedGift;
    this.layoutNoconnectionError = layoutNoconnectionError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOtyArchievedgiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOtyArchievedgiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params. The manual attach below keeps the returned view as the
    // LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.listitem_oty_archievedgifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOtyArchievedgiftsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Order matters for reporting: layout_archived_gift is found and bound before
    // layout_noconnection_error is looked up.
    missingId: {
      id = R.id.layout_archived_gift;
      View layoutArchivedGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutArchivedGift == null) {
        break missingId;
      }
      ItemArchivedGiftBinding binding_layoutArchivedGift = ItemArchivedGiftBinding.bind(layoutArchivedGift);

      id = R.id.layout_noconnection_error;
      View layoutNoconnectionError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoconnectionError == null) {
        break missingId;
      }
      IncludeErrorLayoutBinding binding_layoutNoconnectionError = IncludeErrorLayoutBinding.bind(layoutNoconnectionError);

      return new ListitemOtyArchievedgiftsBinding((LinearLayout) rootView, binding_layoutArchivedGift,
          binding_layoutNoconnectionError);
    }
    // id still holds the step that broke out, and getResourceName turns it into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
