/*
 * Binds the faqitem_item row layout: an arrow image and a title text inside a RelativeLayout root.
 * bind requires the two child views and reuses the root itself as rlFaqItem. inflate creates the
 * layout and passes its root to bind.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FaqitemItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final TextView ivrTitle;

  @NonNull
  public final RelativeLayout rlFaqItem;

  /**
   * When built by bind, rlFaqItem and rootView are the same RelativeLayout.
   */
  public FaqitemItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageviewArrow,
      @NonNull TextView ivrTitle, @NonNull RelativeLayout rlFaqItem) {
    this.rootView = rootView;
    this.imageviewArrow = imageviewArrow;
    this.ivrTitle = ivrTitle;
    this.rlFaqItem = rlFaqItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqitemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqitemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the row is added to the parent below only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.faqitem_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqitemItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      id = R.id.ivr_title;
      TextView ivrTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivrTitle == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up by id. ViewBindings.findChildViewById
      // searches only below the root and would not match the root's own id, so rlFaqItem is simply
      // another reference to rootView.
      RelativeLayout rlFaqItem = (RelativeLayout) rootView;

      return new FaqitemItemBinding((RelativeLayout) rootView, imageviewArrow, ivrTitle, rlFaqItem);
    }
    // Reached only when imageview_arrow or ivr_title is missing; id names whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
