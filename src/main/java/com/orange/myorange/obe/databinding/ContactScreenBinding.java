/*
 * Binds the contact_screen layout: a LinearLayout root holding a RecyclerView and an included
 * toolbar. inflate inflates the layout without attaching it and calls bind. bind finds the
 * RecyclerView, then the toolbar view, and hands that toolbar view to
 * IncludeToolbarWithBackBinding.bind so the nested layout's children become a child binding
 * object. Any missing id ends in a NullPointerException naming it.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ContactScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewContact;

  /**
   * Nested binding for the included toolbar layout; the toolbar's own views are reached through
   * it, not through fields here.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  public ContactScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewContact, @NonNull IncludeToolbarWithBackBinding toolbar) {
    this.rootView = rootView;
    this.recyclerviewContact = recyclerviewContact;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactScreenBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.recyclerview_contact;
      RecyclerView recyclerviewContact = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewContact == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include's root is only checked for presence here. The nested bind performs its own
      // lookups and, if a toolbar child is missing, throws its own exception without changing id.
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      return new ContactScreenBinding((LinearLayout) rootView, recyclerviewContact,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
