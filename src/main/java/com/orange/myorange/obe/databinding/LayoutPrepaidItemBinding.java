/*
 * Binds a prepaid item layout whose views are added straight into a caller's container, rather
 * than under a root of their own. inflate requires a parent, inflates the layout into it, and
 * binds the parent itself, so rootView is that container and every field is found among its
 * descendants. bind walks the ids in a fixed order and throws, naming the first one that is
 * absent.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class LayoutPrepaidItemBinding implements ViewBinding {
  /**
   * rootView is whatever view was passed to bind. When reached through inflate, it is the parent
   * container, not a view from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageviewPrepaidItem;

  @NonNull
  public final RelativeLayout layoutNumbers;

  @NonNull
  public final TextView textviewPrepaidItemAmount;

  @NonNull
  public final TextView textviewPrepaidItemExpiration;

  @NonNull
  public final TextView textviewPrepaidItemLastupdate;

  @NonNull
  public final TextView textviewPrepaidItemName;

  public LayoutPrepaidItemBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull ImageView imageviewPrepaidItem, @NonNull RelativeLayout layoutNumbers,
      @NonNull TextView textviewPrepaidItemAmount, @NonNull TextView textviewPrepaidItemExpiration,
      @NonNull TextView textviewPrepaidItemLastupdate, @NonNull TextView textviewPrepaidItemName) {
    this.rootView = rootView;
    this.divider = divider;
    this.imageviewPrepaidItem = imageviewPrepaidItem;
    this.layoutNumbers = layoutNumbers;
    this.textviewPrepaidItemAmount = textviewPrepaidItemAmount;
    this.textviewPrepaidItemExpiration = textviewPrepaidItemExpiration;
    this.textviewPrepaidItemLastupdate = textviewPrepaidItemLastupdate;
    this.textviewPrepaidItemName = textviewPrepaidItemName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrepaidItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check makes a null parent fail here with the message "parent", before inflate runs,
    // since the layout's views have nowhere to go without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because a non-null root is
    // given. Its return value is parent itself, so it is not kept.
    inflater.inflate(R.layout.layout_prepaid_item, parent);
    // Binding the parent means that if it already holds views with these ids, the lookups can
    // return those earlier views rather than the ones just added.
    return bind(parent);
  }

  @NonNull
  public static LayoutPrepaidItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is typed as a plain View, so any view with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageview_prepaid_item;
      ImageView imageviewPrepaidItem = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPrepaidItem == null) {
        break missingId;
      }

      id = R.id.layout_numbers;
      RelativeLayout layoutNumbers = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumbers == null) {
        break missingId;
      }

      id = R.id.textview_prepaid_item_amount;
      TextView textviewPrepaidItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewPrepaidItemAmount == null) {
        break missingId;
      }

      id = R.id.textview_prepaid_item_expiration;
      TextView textviewPrepaidItemExpiration = ViewBindings.findChildViewById(rootView, id);
      if (textviewPrepaidItemExpiration == null) {
        break missingId;
      }

      id = R.id.textview_prepaid_item_lastupdate;
      TextView textviewPrepaidItemLastupdate = ViewBindings.findChildViewById(rootView, id);
      if (textviewPrepaidItemLastupdate == null) {
        break missingId;
      }

      id = R.id.textview_prepaid_item_name;
      TextView textviewPrepaidItemName = ViewBindings.findChildViewById(rootView, id);
      if (textviewPrepaidItemName == null) {
        break missingId;
      }

      // No cast is applied to rootView, so bind accepts a root of any view type, unlike the
      // bindings whose root must be a LinearLayout or RelativeLayout.
      return new LayoutPrepaidItemBinding(rootView, divider, imageviewPrepaidItem, layoutNumbers,
          textviewPrepaidItemAmount, textviewPrepaidItemExpiration, textviewPrepaidItemLastupdate,
          textviewPrepaidItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
