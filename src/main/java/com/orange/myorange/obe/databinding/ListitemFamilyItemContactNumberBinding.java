/*
 * Wraps a family contact number row, a RelativeLayout root holding an ImageView with id
 * btn_add_contact and a title TextView. The inflate overloads load
 * R.layout.listitem_family_item_contact_number and pass the root to bind. bind resolves the
 * ImageView first and then the title, and builds the binding only when both exist.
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

public final class ListitemFamilyItemContactNumberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field is typed as ImageView, so bind accepts any view with id btn_add_contact that is an
   * ImageView or a subclass of it. A view of another class fails with ClassCastException at the
   * lookup.
   */
  @NonNull
  public final ImageView btnAddContact;

  @NonNull
  public final TextView textviewContactTitle;

  public ListitemFamilyItemContactNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnAddContact, @NonNull TextView textviewContactTitle) {
    this.rootView = rootView;
    this.btnAddContact = btnAddContact;
    this.textviewContactTitle = textviewContactTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemFamilyItemContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemFamilyItemContactNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_family_item_contact_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemFamilyItemContactNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // If btn_add_contact is absent, the block exits at once and the title is never looked up, so
      // the exception reports btn_add_contact.
      id = R.id.btn_add_contact;
      ImageView btnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddContact == null) {
        break missingId;
      }

      id = R.id.textview_contact_title;
      TextView textviewContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewContactTitle == null) {
        break missingId;
      }

      return new ListitemFamilyItemContactNumberBinding((RelativeLayout) rootView, btnAddContact,
          textviewContactTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
