/*
 * Binds the listitem_oty_advantage layout, a LinearLayout root whose two children are themselves
 * bound layouts. bind finds the views under item_advantage and item_oty_card_header and wraps each
 * with its own binding's bind. It then passes both to the constructor, and their inner views are
 * reached through those nested objects. A view missing here stops binding with a
 * NullPointerException.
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

public final class ListitemOtyAdvantageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the view under item_advantage. The fields of this nested object, not of this class, give
   * its children.
   */
  @NonNull
  public final ItemAdvantageBinding itemAdvantage;

  @NonNull
  public final ItemOtyCardHeaderBinding itemOtyCardHeader;

  public ListitemOtyAdvantageBinding(@NonNull LinearLayout rootView,
      @NonNull ItemAdvantageBinding itemAdvantage,
      @NonNull ItemOtyCardHeaderBinding itemOtyCardHeader) {
    this.rootView = rootView;
    this.itemAdvantage = itemAdvantage;
    this.itemOtyCardHeader = itemOtyCardHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOtyAdvantageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOtyAdvantageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind requires.
    // Attaching, done next, requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_oty_advantage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOtyAdvantageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.item_advantage;
      View itemAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (itemAdvantage == null) {
        break missingId;
      }
      // This nested bind runs right after its view is found and before item_oty_card_header is
      // looked up, so any failure inside it comes first.
      ItemAdvantageBinding binding_itemAdvantage = ItemAdvantageBinding.bind(itemAdvantage);

      id = R.id.item_oty_card_header;
      View itemOtyCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemOtyCardHeader == null) {
        break missingId;
      }
      ItemOtyCardHeaderBinding binding_itemOtyCardHeader = ItemOtyCardHeaderBinding.bind(itemOtyCardHeader);

      return new ListitemOtyAdvantageBinding((LinearLayout) rootView, binding_itemAdvantage,
          binding_itemOtyCardHeader);
    }
    // id still holds whichever of the two ids was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
