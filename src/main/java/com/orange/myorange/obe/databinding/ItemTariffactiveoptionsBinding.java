/*
 * Binds the item_tariffactiveoptions layout to typed fields for its LinearLayout root and three
 * child views. The inflate overloads create the tree and pass its root to bind. bind looks up the
 * divider, subtitle and title by id in that order and builds the binding only if all three exist.
 * Otherwise it throws, naming the first missing id.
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

public final class ItemTariffactiveoptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as LinearLayout; bind assigns the lookup result to this type, so the view with id
   * divider must be a LinearLayout or a ClassCastException follows.
   */
  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final MMTextView tarifflistSubtitle;

  @NonNull
  public final MMTextView tarifflistTitle;

  public ItemTariffactiveoptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout divider, @NonNull MMTextView tarifflistSubtitle,
      @NonNull MMTextView tarifflistTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.tarifflistSubtitle = tarifflistSubtitle;
    this.tarifflistTitle = tarifflistTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTariffactiveoptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTariffactiveoptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root. The manual addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tariffactiveoptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTariffactiveoptionsBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, the break skips the constructor call and leaves id set to the id that
    // was missing.
    missingId: {
      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tarifflist_subtitle;
      MMTextView tarifflistSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tarifflistSubtitle == null) {
        break missingId;
      }

      id = R.id.tarifflist_title;
      MMTextView tarifflistTitle = ViewBindings.findChildViewById(rootView, id);
      if (tarifflistTitle == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a LinearLayout.
      return new ItemTariffactiveoptionsBinding((LinearLayout) rootView, divider,
          tarifflistSubtitle, tarifflistTitle);
    }
    // The thrown NullPointerException carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
