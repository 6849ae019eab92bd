/*
 * Binds the contact_orange_sticky_note layout, exposing its arrow image, its two text views and
 * its RelativeLayout root. Both inflate overloads inflate the layout detached and pass its root to
 * bind, which can also be called on an existing view. bind checks each required child in turn and
 * throws a NullPointerException carrying the resource name of the first one missing. The rootView
 * and stickyBottomContact fields hold the same object.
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

public final class ContactOrangeStickyNoteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final RelativeLayout stickyBottomContact;

  @NonNull
  public final TextView textviewContactDesc;

  @NonNull
  public final TextView textviewContactTitle;

  public ContactOrangeStickyNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewArrow, @NonNull RelativeLayout stickyBottomContact,
      @NonNull TextView textviewContactDesc, @NonNull TextView textviewContactTitle) {
    this.rootView = rootView;
    this.imageviewArrow = imageviewArrow;
    this.stickyBottomContact = stickyBottomContact;
    this.textviewContactDesc = textviewContactDesc;
    this.textviewContactTitle = textviewContactTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactOrangeStickyNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactOrangeStickyNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind casts.
    // The parent, when given, only shapes layout params until the addView below.
    View root = inflater.inflate(R.layout.contact_orange_sticky_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactOrangeStickyNoteBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      // There is no lookup here: the root view itself fills stickyBottomContact. This cast throws
      // ClassCastException unless the root is a RelativeLayout, and id is not updated for it.
      RelativeLayout stickyBottomContact = (RelativeLayout) rootView;

      id = R.id.textview_contact_desc;
      TextView textviewContactDesc = ViewBindings.findChildViewById(rootView, id);
      if (textviewContactDesc == null) {
        break missingId;
      }

      id = R.id.textview_contact_title;
      TextView textviewContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewContactTitle == null) {
        break missingId;
      }

      return new ContactOrangeStickyNoteBinding((RelativeLayout) rootView, imageviewArrow,
          stickyBottomContact, textviewContactDesc, textviewContactTitle);
    }
    // Reached only through a break, when id names the failed lookup. Example:
    // textview_contact_desc is reported when the arrow was found but the description was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
