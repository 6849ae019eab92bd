/*
 * Holds typed references to the parts of one loyalty badge row: an arrow image, a badge image
 * inside a FrameLayout, and a text view under a RelativeLayout root. inflate builds the row from
 * listitem_loyalty_badge, optionally attaches it, then calls bind. bind checks four children in
 * order and either builds the holder or throws with the name of the first missing id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ListitemLoyaltyBadgeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final ImageView imageviewBadge;

  @NonNull
  public final FrameLayout layoutBadgeIcon;

  @NonNull
  public final TextView textviewBadge;

  public ListitemLoyaltyBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewArrow, @NonNull ImageView imageviewBadge,
      @NonNull FrameLayout layoutBadgeIcon, @NonNull TextView textviewBadge) {
    this.rootView = rootView;
    this.imageviewArrow = imageviewArrow;
    this.imageviewBadge = imageviewBadge;
    this.layoutBadgeIcon = layoutBadgeIcon;
    this.textviewBadge = textviewBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLoyaltyBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the row detached and gives its root no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLoyaltyBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null. The row is attached before bind, so a
    // bind failure leaves it in the parent.
    View root = inflater.inflate(R.layout.listitem_loyalty_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLoyaltyBadgeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failing view. For example, if imageview_arrow and imageview_badge
    // are found but layout_badge_icon is not, the message names layout_badge_icon and
    // textview_badge is never looked up.
    missingId: {
      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      id = R.id.imageview_badge;
      ImageView imageviewBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBadge == null) {
        break missingId;
      }

      id = R.id.layout_badge_icon;
      FrameLayout layoutBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgeIcon == null) {
        break missingId;
      }

      id = R.id.textview_badge;
      TextView textviewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textviewBadge == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and fails with ClassCastException otherwise.
      return new ListitemLoyaltyBadgeBinding((RelativeLayout) rootView, imageviewArrow,
          imageviewBadge, layoutBadgeIcon, textviewBadge);
    }
    // Reached only after a break; the id is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
