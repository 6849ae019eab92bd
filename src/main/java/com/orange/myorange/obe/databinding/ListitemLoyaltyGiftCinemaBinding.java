/*
 * Holds typed references to the parts of one cinema gift row under a RelativeLayout root. It uses
 * the same child ids as ListitemLoyaltyGiftBinding, except that textview_gift_validity is not
 * required. inflate builds the row from listitem_loyalty_gift_cinema and optionally attaches it
 * before calling bind. bind checks five children in order and either returns the holder or throws
 * with the first missing id's name.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ListitemLoyaltyGiftCinemaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final ImageView imageviewGift;

  @NonNull
  public final LinearLayout layoutGiftContent;

  @NonNull
  public final TextView textviewGiftDescription;

  @NonNull
  public final TextView textviewGiftTitle;

  public ListitemLoyaltyGiftCinemaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewArrow, @NonNull ImageView imageviewGift,
      @NonNull LinearLayout layoutGiftContent, @NonNull TextView textviewGiftDescription,
      @NonNull TextView textviewGiftTitle) {
    this.rootView = rootView;
    this.imageviewArrow = imageviewArrow;
    this.imageviewGift = imageviewGift;
    this.layoutGiftContent = layoutGiftContent;
    this.textviewGiftDescription = textviewGiftDescription;
    this.textviewGiftTitle = textviewGiftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLoyaltyGiftCinemaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the row is returned unattached and its root's layout params have no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLoyaltyGiftCinemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true. The row is added before bind runs, so a
    // bind failure leaves it attached.
    View root = inflater.inflate(R.layout.listitem_loyalty_gift_cinema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLoyaltyGiftCinemaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so the exception names the earliest absent view. For
    // example, if layout_gift_content is missing, the two text views after it are never checked.
    missingId: {
      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      id = R.id.imageview_gift;
      ImageView imageviewGift = ViewBindings.findChildViewById(rootView, id);
      if (imageviewGift == null) {
        break missingId;
      }

      id = R.id.layout_gift_content;
      LinearLayout layoutGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftContent == null) {
        break missingId;
      }

      id = R.id.textview_gift_description;
      TextView textviewGiftDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftDescription == null) {
        break missingId;
      }

      id = R.id.textview_gift_title;
      TextView textviewGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftTitle == null) {
        break missingId;
      }

      // All five children were found by this point; the cast still fails with ClassCastException
      // unless the root is a RelativeLayout.
      return new ListitemLoyaltyGiftCinemaBinding((RelativeLayout) rootView, imageviewArrow,
          imageviewGift, layoutGiftContent, textviewGiftDescription, textviewGiftTitle);
    }
    // Reached only by a break from the block above; the id is converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
