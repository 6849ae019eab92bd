/*
 * Wraps the tariffplanoptions_message layout, a text view and a divider under a RelativeLayout
 * root. Callers get an instance either from an inflate overload, which inflates and then calls
 * bind, or by passing an existing root to bind. bind checks detailItem and then divider by id and
 * throws naming the first missing one, so every field of a built binding is set.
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

public final class TariffplanoptionsMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MMTextView detailItem;

  /**
   * Held as a plain View, so any widget type with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  public TariffplanoptionsMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull MMTextView detailItem, @NonNull View divider) {
    this.rootView = rootView;
    this.detailItem = detailItem;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffplanoptionsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TariffplanoptionsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that attachment depends only on attachToParent; with that
    // flag true a null parent fails in addView.
    View root = inflater.inflate(R.layout.tariffplanoptions_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffplanoptionsMessageBinding bind(@NonNull View rootView) {
    int id;
    // If detailItem is missing, divider is never looked up and the exception reports detailItem's
    // id.
    missingId: {
      id = R.id.detailItem;
      MMTextView detailItem = ViewBindings.findChildViewById(rootView, id);
      if (detailItem == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's root to be that type, or a
      // ClassCastException is thrown.
      return new TariffplanoptionsMessageBinding((RelativeLayout) rootView, detailItem, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
