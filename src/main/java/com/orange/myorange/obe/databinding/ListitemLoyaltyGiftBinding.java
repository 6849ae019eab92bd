/*
 * Holds typed references to the parts of one loyalty gift row: an arrow image, a gift image, a
 * LinearLayout content container and three text views for title, description and validity, under a
 * RelativeLayout root. inflate creates the row from listitem_loyalty_gift and passes it to bind.
 * bind checks six children in a fixed order and either builds the holder or throws, naming the
 * first id it could not find. The holder's fields are final and are set only in the constructor.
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

public final class ListitemLoyaltyGiftBinding implements ViewBinding {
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

  @NonNull
  public final TextView textviewGiftValidity;

  /**
   * Stores the views exactly as given, with no checks of its own; bind is the only code shown that
   * checks the views before calling it.
   */
  public ListitemLoyaltyGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewArrow, @NonNull ImageView imageviewGift,
      @NonNull LinearLayout layoutGiftContent, @NonNull TextView textviewGiftDescription,
      @NonNull TextView textviewGiftTitle, @NonNull TextView textviewGiftValidity) {
    this.rootView = rootView;
    this.imageviewArrow = imageviewArrow;
    this.imageviewGift = imageviewGift;
    this.layoutGiftContent = layoutGiftContent;
    this.textviewGiftDescription = textviewGiftDescription;
    this.textviewGiftTitle = textviewGiftTitle;
    this.textviewGiftValidity = textviewGiftValidity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLoyaltyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the row comes back unattached and its root's layout_ attributes get no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLoyaltyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.listitem_loyalty_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLoyaltyGiftBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view being sought. For example, if
    // textview_gift_description is absent, the block breaks with id on that view, and
    // textview_gift_title and textview_gift_validity are never searched.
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

      id = R.id.textview_gift_validity;
      TextView textviewGiftValidity = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftValidity == null) {
        break missingId;
      }

      // Reached only when all six lookups return views; a root that is not a RelativeLayout makes
      // this cast throw.
      return new ListitemLoyaltyGiftBinding((RelativeLayout) rootView, imageviewArrow, imageviewGift,
          layoutGiftContent, textviewGiftDescription, textviewGiftTitle, textviewGiftValidity);
    }
    // getResourceName maps the failing int id back to its name so the exception text identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
