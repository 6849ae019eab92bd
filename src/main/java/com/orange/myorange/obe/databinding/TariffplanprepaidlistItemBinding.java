/*
 * Wraps the tariffplanprepaidlist_item layout: a LinearLayout root holding a divider container
 * plus title and subtitle text views. Each inflate overload inflates the layout and passes the
 * root to bind, which also serves roots inflated elsewhere, for example by an adapter. bind
 * resolves the three children in a fixed order and constructs the binding only when all are
 * present, so callers can use every field without null checks.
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

public final class TariffplanprepaidlistItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Unlike a simple View divider, this one is typed as a LinearLayout, so the lookup only succeeds
   * if the layout declares it as one.
   */
  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final MMTextView tarifflistSubtitle;

  @NonNull
  public final MMTextView tarifflistTitle;

  public TariffplanprepaidlistItemBinding(@NonNull LinearLayout rootView,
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
  public static TariffplanprepaidlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TariffplanprepaidlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards gives the same result as
    // attaching during inflation, but only when attachToParent is true; that case requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.tariffplanprepaidlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffplanprepaidlistItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is divider, subtitle, title; id keeps the id of the view being checked, so
    // a missing subtitle is reported even if the title is also absent.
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

      return new TariffplanprepaidlistItemBinding((LinearLayout) rootView, divider,
          tarifflistSubtitle, tarifflistTitle);
    }
    // Reached only after a break, so id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
