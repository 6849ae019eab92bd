/*
 * Binds the item_local_promo layout, whose root is a LinearLayout holding three MMTextView
 * children. inflate creates the tree and calls bind. bind finds each child by ID, throws naming
 * the first one missing, and otherwise returns a binding whose fields are all final.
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
import com.orange.utils.MMTextView;

public final class ItemLocalPromoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MMTextView txtPromoExpiry;

  @NonNull
  public final MMTextView txtPromoName;

  @NonNull
  public final MMTextView txtPromoPrice;

  /**
   * Stores the views without checking them; their presence is checked in bind.
   */
  public ItemLocalPromoBinding(@NonNull LinearLayout rootView,
      @NonNull MMTextView txtPromoExpiry, @NonNull MMTextView txtPromoName,
      @NonNull MMTextView txtPromoPrice) {
    this.rootView = rootView;
    this.txtPromoExpiry = txtPromoExpiry;
    this.txtPromoName = txtPromoName;
    this.txtPromoPrice = txtPromoPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are created for the root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_local_promo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalPromoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves it on the missing view's ID.
    int id;
    missingId: {
      id = R.id.txtPromoExpiry;
      MMTextView txtPromoExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoExpiry == null) {
        break missingId;
      }

      id = R.id.txtPromoName;
      MMTextView txtPromoName = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoName == null) {
        break missingId;
      }

      id = R.id.txtPromoPrice;
      MMTextView txtPromoPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoPrice == null) {
        break missingId;
      }

      // Casts the root: a root other than a LinearLayout throws ClassCastException after all three
      // lookups pass.
      return new ItemLocalPromoBinding((LinearLayout) rootView, txtPromoExpiry, txtPromoName,
          txtPromoPrice);
    }
    // For example, if only txtPromoPrice is missing, the two earlier lookups pass and the message
    // names txtPromoPrice's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
