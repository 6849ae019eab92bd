/*
 * Binds the item_oty_card_header layout. inflate builds the tree and hands the root to bind. bind
 * looks up an ImageView, a RelativeLayout and two MMTextView children by ID and throws with the
 * name of the first one absent. llHeader is filled with the root itself, so llHeader and rootView
 * are one view, and all fields are final.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ItemOtyCardHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewArrow;

  /**
   * Not found by lookup: bind assigns the root view, so changes made through llHeader apply to
   * rootView.
   */
  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final RelativeLayout llTitleRight;

  @NonNull
  public final MMTextView txtHeaderRight;

  @NonNull
  public final MMTextView txtOtyHeader;

  /**
   * Stores what it is given; no presence checks happen here.
   */
  public ItemOtyCardHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewArrow, @NonNull RelativeLayout llHeader,
      @NonNull RelativeLayout llTitleRight, @NonNull MMTextView txtHeaderRight,
      @NonNull MMTextView txtOtyHeader) {
    this.rootView = rootView;
    this.imageviewArrow = imageviewArrow;
    this.llHeader = llHeader;
    this.llTitleRight = llTitleRight;
    this.txtHeaderRight = txtHeaderRight;
    this.txtOtyHeader = txtOtyHeader;
  }

  /**
   * Returns the root typed as RelativeLayout, sparing callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtyCardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params are created for the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtyCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only shapes layout params, and addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.item_oty_card_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtyCardHeaderBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path knows which ID failed.
    int id;
    missingId: {
      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      // Runs after imageview_arrow is found; a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups.
      RelativeLayout llHeader = (RelativeLayout) rootView;

      id = R.id.llTitleRight;
      RelativeLayout llTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (llTitleRight == null) {
        break missingId;
      }

      id = R.id.txt_header_right;
      MMTextView txtHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderRight == null) {
        break missingId;
      }

      id = R.id.txt_oty_header;
      MMTextView txtOtyHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtOtyHeader == null) {
        break missingId;
      }

      return new ItemOtyCardHeaderBinding((RelativeLayout) rootView, imageviewArrow, llHeader,
          llTitleRight, txtHeaderRight, txtOtyHeader);
    }
    // For example, a missing txt_oty_header lets the first three lookups pass, leaves id at
    // R.id.txt_oty_header, and puts its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
