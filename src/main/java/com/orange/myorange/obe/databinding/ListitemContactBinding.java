/*
 * Wraps an inflated contact row, a RelativeLayout holding two ImageViews and two TextViews, so
 * callers reach those views through final fields instead of repeated lookups. Both inflate
 * overloads load R.layout.listitem_contact and hand the root to bind. bind resolves each child by
 * id and calls the constructor. getRoot returns that same root so a caller can place the row in a
 * list or screen, and the fields never change once the binding is built.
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

public final class ListitemContactBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final ImageView imageviewContact;

  @NonNull
  public final TextView textviewContactDesc;

  @NonNull
  public final TextView textviewContactTitle;

  public ListitemContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewArrow, @NonNull ImageView imageviewContact,
      @NonNull TextView textviewContactDesc, @NonNull TextView textviewContactTitle) {
    this.rootView = rootView;
    this.imageviewArrow = imageviewArrow;
    this.imageviewContact = imageviewContact;
    this.textviewContactDesc = textviewContactDesc;
    this.textviewContactTitle = textviewContactTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the row gets no layout params from a parent and
    // is returned detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done by hand below, so the result is always the inflated root and never the parent. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.listitem_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemContactBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      id = R.id.imageview_contact;
      ImageView imageviewContact = ViewBindings.findChildViewById(rootView, id);
      if (imageviewContact == null) {
        break missingId;
      }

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

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ListitemContactBinding((RelativeLayout) rootView, imageviewArrow, imageviewContact,
          textviewContactDesc, textviewContactTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
