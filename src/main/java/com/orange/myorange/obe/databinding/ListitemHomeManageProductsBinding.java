/*
 * Inflates the listitem_home_manage_products layout, or wraps a view already built from it, and
 * exposes its PercentRelativeLayout root and eighteen descendants as typed final fields. Both
 * inflate overloads delegate to bind. bind resolves every required id in a fixed order: cards,
 * icons, card layouts, then card text views. It either returns a complete binding or throws with
 * the first id it could not find. Unlike the root-backed fields in similar bindings, every field
 * here except rootView comes from an id lookup.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ListitemHomeManageProductsBinding implements ViewBinding {
  /**
   * Set only from the cast root in bind; no other field refers to the root itself.
   */
  public final PercentRelativeLayout rootView;

  @NonNull
  public final LinearLayout card1;

  @NonNull
  public final LinearLayout card2;

  @NonNull
  public final LinearLayout card3;

  @NonNull
  public final LinearLayout card4;

  /**
   * card5 and card6 are CardView while card1 to card4 are LinearLayout, and bind casts each lookup
   * to these declared types. The layout's view classes must therefore match, or binding throws
   * ClassCastException.
   */
  @NonNull
  public final CardView card5;

  @NonNull
  public final CardView card6;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout layoutCard1;

  @NonNull
  public final LinearLayout layoutCard2;

  @NonNull
  public final LinearLayout layoutCard3;

  /**
   * MMTextView fields require views of that class under these ids, because the lookup result is
   * cast to it.
   */
  @NonNull
  public final MMTextView textviewCard;

  @NonNull
  public final MMTextView textviewCard1;

  @NonNull
  public final MMTextView textviewCard2;

  @NonNull
  public final MMTextView textviewCard3;

  /**
   * Nineteen positional arguments, many of the same type; swapping card1 and card2, or two
   * MMTextViews, would compile but bind the wrong views, so the order must match the fields.
   */
  public ListitemHomeManageProductsBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull LinearLayout card1, @NonNull LinearLayout card2, @NonNull LinearLayout card3,
      @NonNull LinearLayout card4, @NonNull CardView card5, @NonNull CardView card6,
      @NonNull ImageView icon, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull LinearLayout layoutCard, @NonNull LinearLayout layoutCard1,
      @NonNull LinearLayout layoutCard2, @NonNull LinearLayout layoutCard3,
      @NonNull MMTextView textviewCard, @NonNull MMTextView textviewCard1,
      @NonNull MMTextView textviewCard2, @NonNull MMTextView textviewCard3) {
    this.rootView = rootView;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.card5 = card5;
    this.card6 = card6;
    this.icon = icon;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.layoutCard = layoutCard;
    this.layoutCard1 = layoutCard1;
    this.layoutCard2 = layoutCard2;
    this.layoutCard3 = layoutCard3;
    this.textviewCard = textviewCard;
    this.textviewCard1 = textviewCard1;
    this.textviewCard2 = textviewCard2;
    this.textviewCard3 = textviewCard3;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeManageProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeManageProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding manually lets the parent provide layout parameters while
    // bind still gets the item root. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.listitem_home_manage_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeManageProductsBinding bind(@NonNull View rootView) {
    // Reassigned before each of the eighteen lookups, so after a break it holds the id that
    // failed.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent view. If card3 and icon2 were both
      // missing, only R.id.card3 would be reported.
      id = R.id.card1;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, so
      // none of these ids may sit on the PercentRelativeLayout root.
      LinearLayout card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      LinearLayout card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      LinearLayout card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      LinearLayout card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card5;
      CardView card5 = ViewBindings.findChildViewById(rootView, id);
      if (card5 == null) {
        break missingId;
      }

      id = R.id.card6;
      CardView card6 = ViewBindings.findChildViewById(rootView, id);
      if (card6 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      // layout_card is the unnumbered member of its group, matching icon and textview_card, which
      // are also unnumbered.
      id = R.id.layout_card;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_card1;
      LinearLayout layoutCard1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard1 == null) {
        break missingId;
      }

      id = R.id.layout_card2;
      LinearLayout layoutCard2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard2 == null) {
        break missingId;
      }

      id = R.id.layout_card3;
      LinearLayout layoutCard3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard3 == null) {
        break missingId;
      }

      id = R.id.textview_card;
      MMTextView textviewCard = ViewBindings.findChildViewById(rootView, id);
      if (textviewCard == null) {
        break missingId;
      }

      id = R.id.textview_card1;
      MMTextView textviewCard1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewCard1 == null) {
        break missingId;
      }

      id = R.id.textview_card2;
      MMTextView textviewCard2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewCard2 == null) {
        break missingId;
      }

      id = R.id.textview_card3;
      MMTextView textviewCard3 = ViewBindings.findChildViewById(rootView, id);
      if (textviewCard3 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The root cast throws ClassCastException if
      // the inflated root is not a PercentRelativeLayout.
      return new ListitemHomeManageProductsBinding((PercentRelativeLayout) rootView, card1, card2,
          card3, card4, card5, card6, icon, icon1, icon2, icon3, layoutCard, layoutCard1,
          layoutCard2, layoutCard3, textviewCard, textviewCard1, textviewCard2, textviewCard3);
    }
    // getResourceName converts the numeric id into its resource name for the message; the
    // exception type is NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
